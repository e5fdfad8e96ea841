/*
 * Process-wide holder that passes outgoing bytes to one registered listener, set by DataEngine to
 * write them to USB.
 */
package com.alretra.drone.usbmuxd.muxdprotocol;

public class ReceiveUSBData {

    private static class SingletonInstance {
        private static final ReceiveUSBData INSTANCE = new ReceiveUSBData();
    }

    public static ReceiveUSBData getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public void  receiveData(byte[] bytes){
        // Throws NullPointerException if setListener has not been called yet.
        listener.sendReceiveData(bytes);

    }

    ReceiveUSBDataListener listener;

    public void setListener(ReceiveUSBDataListener listener) {
        this.listener = listener;
    }

    public  interface ReceiveUSBDataListener{
        void sendReceiveData(byte[] bytes);
    }
}
