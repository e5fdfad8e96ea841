/*
 * Binder IPC interface with three calls that each take an int fd: one returns a
 * ParcelFileDescriptor, and two open or close a USB port and return an int. On the service side,
 * Stub decodes incoming transactions and dispatches them to the implementation. On the client
 * side, Proxy writes the arguments into a Parcel and reads back the reply. Both sides rely on the
 * same DESCRIPTOR token and transaction codes. Default returns null or 0 for every call.
 */
package com.alretra.drone;

/**
 * IRemoteConnector
 */
public interface IRemoteConnector extends android.os.IInterface
{
  /** Default implementation for IRemoteConnector. */
  class Default implements IRemoteConnector
  {
    /**
     * The no-op Default returns null here and 0 from the two USB calls.
     */
    @Override public android.os.ParcelFileDescriptor getFileDescriptor(int fd) throws android.os.RemoteException
    {
      return null;
    }

    @Override public int openUSBAsync(int fd) throws android.os.RemoteException
    {
      return 0;
    }

    @Override public int closeUSBAsync(int fd) throws android.os.RemoteException
    {
      return 0;
    }

    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }

  abstract class Stub extends android.os.Binder implements IRemoteConnector
  {
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering this object under DESCRIPTOR lets queryLocalInterface return it directly to
      // callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an com.alretra.drone.IRemoteConnector interface,
     * generating a proxy if needed.
     */
    public static IRemoteConnector asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // A same-process binder yields the implementation itself; any other binder is wrapped in a
      // Proxy that makes IPC calls.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof IRemoteConnector))) {
        return ((IRemoteConnector)iin);
      }
      return new Proxy(obj);
    }

    @Override public android.os.IBinder asBinder()
    {
      return this;
    }

    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      // Only user call codes must carry the interface token that Proxy writes with
      // writeInterfaceToken; system codes such as INTERFACE_TRANSACTION skip this check.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getFileDescriptor:
        {
          int _arg0;
          _arg0 = data.readInt();
          android.os.ParcelFileDescriptor _result = this.getFileDescriptor(_arg0);
          reply.writeNoException();
          // Writes a marker of 1 followed by the descriptor, or only 0 for null, which matches
          // readTypedObject in Proxy.
          _Parcel.writeTypedObject(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_openUSBAsync:
        {
          int _arg0;
          _arg0 = data.readInt();
          int _result = this.openUSBAsync(_arg0);
          // writeNoException must come before the result so the Proxy call to readException finds
          // the expected header.
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_closeUSBAsync:
        {
          int _arg0;
          _arg0 = data.readInt();
          int _result = this.closeUSBAsync(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        default:
        {
          // Codes this interface does not define go to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    private static class Proxy implements IRemoteConnector
    {
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }

      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }

      // Open USB Port
      @Override public int openUSBAsync(int fd) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(fd);
          // Flags 0 make a two-way call that blocks until the service writes its reply.
          mRemote.transact(Stub.TRANSACTION_openUSBAsync, _data, _reply, 0);
          // Rethrows on the client any exception that the service wrote into the reply.
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          // Both parcels go back to the pool even when transact or readException throws.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      // Close USB port
      @Override public int closeUSBAsync(int fd) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(fd);
          mRemote.transact(Stub.TRANSACTION_closeUSBAsync, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override public android.os.ParcelFileDescriptor getFileDescriptor(int fd) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.os.ParcelFileDescriptor _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(fd);
          mRemote.transact(Stub.TRANSACTION_getFileDescriptor, _data, _reply, 0);
          _reply.readException();
          // A leading 0 in the reply decodes to null; otherwise the descriptor is built from the
          // rest.
          _result = _Parcel.readTypedObject(_reply, android.os.ParcelFileDescriptor.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }

    /**
     * Stub and Proxy must use the same codes; renumbering one side without the other would
     * dispatch calls to the wrong method.
     */
    static final int TRANSACTION_openUSBAsync = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_closeUSBAsync = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getFileDescriptor = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
  }

  /**
   * Nullable Parcelable helpers that both Stub and Proxy use, writing an int presence marker ahead
   * of the object.
   */
  class _Parcel {
    private static <T extends android.os.Parcelable>
    void writeTypedObject(android.os.Parcel parcel, T value, int parcelableFlags) {
      if (value != null) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, parcelableFlags);
      } else {
        parcel.writeInt(0);
      }
    }

    private static <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
      if (parcel.readInt() != 0) {
        return c.createFromParcel(parcel);
      } else {
        return null;
      }
    }

  }

  /**
   * Interface token that is written into each request and checked by enforceInterface before
   * dispatch.
   */
  java.lang.String DESCRIPTOR = "com.alretra.drone.IRemoteConnector";

  android.os.ParcelFileDescriptor getFileDescriptor(int fd) throws android.os.RemoteException;

  int openUSBAsync(int fd) throws android.os.RemoteException;

  int closeUSBAsync(int fd) throws android.os.RemoteException;
}
