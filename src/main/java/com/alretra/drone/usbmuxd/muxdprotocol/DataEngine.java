/*
 * Connects the USB accessory link and two RTM message channels to the app's video and MAVLink
 * consumers. start() registers a callback that spawns a ReciveTask on the USB input stream,
 * attaches both RTM listeners to the MAVLink client, and routes ReceiveUSBData bytes back out over
 * USB. Each USB read goes through uncodedata, which rebuilds framed packets across reads in retBuf
 * using parser fields kept between calls. sendReallyData then sends video payloads to album
 * preview, the decoder, the local socket and the app model, and sends MAVLink payloads to the
 * MAVLink client. Video packets on the live path restart a main-looper watchdog that hides the FPV
 * view when video stops.
 */
package com.alretra.drone.usbmuxd.muxdprotocol;

import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonutils.rxusb.ConnectStatus;
import com.alretra.decode.DataReceive;
import com.alretra.decode.H264VideoProcessor;
import com.alretra.drone.Communication4G.model.RTMSendMessageBus;
import com.alretra.drone.Communication4G.utils.RTMManager;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h517A.picPre.bean.TypeCommon;
import com.alretra.drone.h517A.picPre.service.PicUDPSendSocket;
import com.alretra.drone.usbmuxd.muxdprotocol.utils.USBConstant;
import com.alretra.drone.usbmuxd.usb.OnUSBConnStatusChanged;
import com.alretra.drone.usbmuxd.usb.USBHelper;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.service.MAVLinkReceiveClient;
import com.bridalor.service.VideoLocalSocket;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Map;

public class DataEngine implements ISimpleTcpManager {
	/**
	 * Size of each read from the USB input stream; retBuf is larger so a partial frame plus one
	 * more read can be held.
	 */
	private static final int RECIVE_BUF_SIZE =200 * 1024;//接受数据的大小

	private USBHelper mUSBHelper;//USB  获取工具

	private Thread mRecieveThread;//读取消息线程

	private ReciveTask mReciveTask;//接受消息线程

	private Context mContext;

	private DecodeData decodeData;

	private byte[] mReciveBuffer;

	private RTMManager mRTMManager;

	/**
	 * Shared by every reader thread: run() sets it true, and closeUSB or a new stream handover
	 * sets it false to end the read loop.
	 */
	private boolean mReadTaskRun=false;//是否开启了读取线程·

	private AlretraDrone drone;
	private AlretraDroneApplication app;

	/**
	 * Holds bytes from the start of the current search up to the unfinished frame; retBufTemp
	 * takes the bytes left after a complete frame so they can be fed back in.
	 */
	private byte[] retBuf = new byte[500 * 1024];
	private byte[] retBufTemp = new byte[500 * 1024];
	private int index = 0;
	/**
	 * Parser state kept across uncodedata calls: offset of the frame's start marker, whether a new
	 * header must be parsed, and how many bytes retBuf already holds.
	 */
	private int startPosition = 0;
	private boolean needSearchHead = true;
	private int bufferedLength = 0;
	private byte[] startMarker;
	private boolean headFound = false;
	private int moreLength = 0;
	private int dataLength = 0;
	private int packetType;
	private byte[] packetTypeBytes;
	private int payloadLength;
	private byte[] payloadLengthBytes;
	private byte[] endMarker;
	private long dataNumber;
	private byte[] dataNumberB;

	/**
	 * Set after a failure or disconnect so the next unforced openUSBAsync call still opens the
	 * link.
	 */
	private boolean mForceOpenUSB=false;

	public DataEngine(Context context) {
		this.mContext = context;
		LogX.e("USB_TAG ->  初始化DataEngine");
		mUSBHelper = new USBHelper(this.mContext);

		decodeData = new DecodeData(mContext);
		VideoLocalSocket.getInstance().setContext(this.mContext);

		app = (AlretraDroneApplication) AlretraApplication.getApplication();
		this.drone = app.drone;
	}

	/**
	 * Only registers callbacks; the reader thread is created later, when the helper hands over the
	 * accessory streams.
	 */
	public void   start(){
		mUSBHelper.setOnDataTranPrepared(new USBHelper.OnDataTranPrepared() {
			@Override
			public void onDataTranPrepared(FileInputStream fis, FileOutputStream fos) {
				LogX.e("USB_TAG ->  创建读取数据的线程accessory  ");
				// Cleared before the new thread starts; the new thread's run() sets it true again.
				mReadTaskRun = false;
				mReciveTask = new ReciveTask(fis);
				mRecieveThread = new Thread(mReciveTask);
				mRecieveThread.start();
			}
		});
		mRTMManager = AlretraDroneApplication.getRTMManager();
		mRTMManager.registerRtmMAVLinkListener(new mClientListener());
		//操作杆UDP发送
		mRTMManager.registerRtmMAVLinkUDPListener(new mJoysticClientListener());
		myReceiveMavThread();
	}

	/**
	 * RTM listener for the MAVLink channel: raw messages go to the MAVLink client as source 1,
	 * while USB MAVLink uses source 0.
	 */
	class mClientListener implements RtmClientListener{

		/**
		 * 监听到连接状态更新
		 * @param state
		 * @param reason
		 */
		@Override
		public void onConnectionStateChanged(int state, int reason) {
			// Sticky post so a subscriber that registers later still gets the latest state; the
			// last argument 0 marks this channel.
			RxBus.getDefault().postSticky(new RTMSendMessageBus(new ErrorInfo(state), 4,0));
		}

		/**
		 * 接受到数据的回调
		 * @param rtmMessage
		 * @param s
		 */
		@Override
		public void onMessageReceived(RtmMessage rtmMessage, String s) {
			byte[] bytes = rtmMessage.getRawMessage();

			MAVLinkReceiveClient.getInstance().receiveData(1,bytes);

			drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_MESSAGE_RECEIVED, CommonNotify.DEFAUL);
		}

		@Override
		public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {
		}

		@Override
		public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {
		}

		@Override
		public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

		}

		@Override
		public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

		}

		@Override
		public void onTokenExpired() {
		}

		@Override
		public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

		}
	}

	/**
	 * Same handling as mClientListener for the joystick channel, except that state posts carry 2
	 * as the last argument.
	 */
	class mJoysticClientListener implements RtmClientListener{

		/**
		 * 监听到连接状态更新
		 * @param state
		 * @param reason
		 */
		@Override
		public void onConnectionStateChanged(int state, int reason) {
			RxBus.getDefault().postSticky(new RTMSendMessageBus(new ErrorInfo(state), 4,2));
		}

		/**
		 * 接受到数据的回调
		 * @param rtmMessage
		 * @param s
		 */
		@Override
		public void onMessageReceived(RtmMessage rtmMessage, String s) {
			byte[] bytes = rtmMessage.getRawMessage();
			MAVLinkReceiveClient.getInstance().receiveData(1,bytes);

			drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_MESSAGE_RECEIVED, CommonNotify.DEFAUL);
		}

		@Override
		public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {
		}

		@Override
		public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {
		}

		@Override
		public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

		}

		@Override
		public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

		}

		@Override
		public void onTokenExpired() {
		}

		@Override
		public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

		}
	}

	/**
	 * usb连接打开
	 * @param force		是否强制打开
	 */
	public void openUSBAsync(boolean force){
		LogX.e("USB_TAG ->  在服务中调用打开======================："+force);
		// Unforced calls do nothing unless a prior failure or disconnect set mForceOpenUSB;
		// clearing it here makes repeated calls open only once.
		if (!mForceOpenUSB && !force) return;
		mForceOpenUSB = false;
		mUSBHelper.openAsync(new OnUSBConnStatusChanged() {
			@Override
			public void onUSBConnect(UsbAccessory accessory) {
				LogX.e("USB_TAG ->  DataEngine======================onUSBConnect");
			}

			@Override
			public void onUSBConnectFailed(UsbAccessory accessory) {
				LogX.e("USB_TAG ->  connect state ### onUSBConnectFailed ###");
				mUSBHelper.close();
				mForceOpenUSB = true;
			}

			@Override
			public void onUSBDisconnect(UsbAccessory accessory) {
				LogX.e("USB_TAG ->  connect state ### onUSBDisconnect ###");
				mUSBHelper.close();
				mForceOpenUSB = true;
				// Also stops the reader thread and marks the connection stopped; mForceOpenUSB
				// stays true so the next unforced open goes through.
				closeUSB();
			}
		});
	}

	/**
	 * 关闭USB连接
	 */
	public void closeUSB() {
		LogX.e("USB_TAG ->  ================================在服务中调用关闭==closeUSB=================");
		ConnectStatus.mIsStoped =true;
		// The read loop ends after its current read returns; the thread is interrupted only when
		// BLOCKED or TIMED_WAITING, for example during the 200 ms retry sleep.
		mReadTaskRun = false;
		if(mRecieveThread != null) {
			Thread.State threadState = mRecieveThread.getState();
			if (threadState == Thread.State.BLOCKED || threadState == Thread.State.TIMED_WAITING) {
				mRecieveThread.interrupt();
			}
			mRecieveThread = null;
		}

		if(mUSBHelper !=null){
			mUSBHelper.close();
		}
	}

	/**
	 * Routes ReceiveUSBData.receiveData to a blocking write on the USB output stream; called from
	 * start().
	 */
	public void myReceiveMavThread(){
		ReceiveUSBData.getInstance().setListener(new ReceiveUSBData.ReceiveUSBDataListener() {
			@Override
			public void sendReceiveData(byte[] bytes) {
				mUSBHelper.writeSyncToUSB(bytes,0,bytes.length);
			}
		});
	}

	/**
	 * 解析小包
	 * @param ret
	 * @param offset
	 * @param len
	 * @param flag
	 */
	public void uncodedata(byte[] ret, int offset, int len, int flag){
		try {
			// Appends the new chunk after the bytes already buffered; a chunk that would overflow
			// retBuf, or a negative len, throws and lands in the catch below, which resets the
			// parser.
			System.arraycopy(ret, offset , retBuf,bufferedLength, len);
			if (needSearchHead) {
				//找开始的符合
				index = 0;
				// Scans the whole buffer in 4-byte steps, so a start marker is matched only at
				// offsets 0, 4, 8 and so on; with no match the buffered bytes are dropped.
				while (index < retBuf.length -4) {
					startMarker = Arrays.copyOfRange(retBuf, index, index+4);
					if (USBConstant.mav_startFix.equals(new String(startMarker)) || USBConstant.img_startFix.equals(new String(startMarker))) {
						startPosition = index;
						headFound = true;
						break;
					}
					index += 4;
				}
				//没有找到头重新找
				if (!headFound) {
					LogX.e("USB_TAG ->  异常数据===没找到开始符合");
					bufferedLength = 0;
					return;
				}
				// Header layout after the 4-byte start marker: one ASCII digit for type, five
				// ASCII digits for payload length and three ASCII digits for sequence number, so
				// the payload starts 13 bytes after the marker; non-digit text throws and resets
				// the parser.
				headFound = false;
				//解析数据类型
				packetTypeBytes = Arrays.copyOfRange(retBuf, startPosition+4, startPosition+5);
				packetType = Integer.valueOf(new String(packetTypeBytes));
				//解析数据长度
				payloadLengthBytes = Arrays.copyOfRange(retBuf, startPosition+5, startPosition+10);
				payloadLength = Integer.valueOf(new String(payloadLengthBytes));
				//解析数据编号  可以用来校验是否漏包
				dataNumberB = Arrays.copyOfRange(retBuf, startPosition+10, startPosition+13);
				dataNumber = Integer.valueOf(new String(dataNumberB));
			}
			// The end marker sits at startPosition+13+payloadLength and needs 4 more bytes before it
			// can be checked.
			if (bufferedLength + len  >= startPosition+payloadLength+13+4) {//要超出17个数据才能找尾部分
				// Example: with the marker at 0 and a payload length of 100, the payload is bytes
				// 13..112, the end marker is bytes 113..116, and 117 buffered bytes are needed
				// before this check can run.
				endMarker = Arrays.copyOfRange(retBuf, startPosition+payloadLength+13, startPosition+payloadLength+13+4);
				if (USBConstant.mav_endFix.equals(new String(endMarker) ) || USBConstant.img_endFix.equals(new String(endMarker))) {//有这个才能一个一个的处理，这样验证了尾部是否正确来验证整个数据包是否正确，而不采用校验的方式。
					needSearchHead = true;
					if (payloadLength > 0) {
						//向应用发送数据
						sendReallyData(Arrays.copyOfRange(retBuf, startPosition+13, startPosition+13 + payloadLength), packetType,dataNumber);
					}
					// Bytes past the end marker belong to the next frame: they are copied to
					// retBufTemp and parsed again from offset 0 with bufferedLength reset.
					// Example: 150 bytes buffered against a 117-byte frame leaves 33 bytes to
					// reparse.
					if (bufferedLength + len > startPosition+payloadLength+13+4 ) {
						moreLength = bufferedLength + len - (startPosition+payloadLength+13+4);
						System.arraycopy(retBuf, startPosition+payloadLength+13+4, retBufTemp, 0, moreLength);//如果超出了靠前的
						bufferedLength = 0;
						uncodedata(retBufTemp, 0, moreLength, 2);
					} else{
						bufferedLength = 0;
					}
				} else {
					// A wrong end marker throws away the whole frame and every buffered byte, and
					// the search starts again with the next read.
					needSearchHead = true;
					bufferedLength = 0;

					LogX.e(endMarker+"USB_TAG ->  异常数据 尾部不对 重新找头" + new String(retBuf));
				}
			} else {
				// The frame is incomplete, so the header fields parsed above are kept and the next
				// call only appends bytes and checks again for the end marker.
				needSearchHead = false;
				bufferedLength = bufferedLength + len;
			}
		} catch (Exception e) {
			// Any parse exception drops everything buffered and forces a fresh header search.
			needSearchHead = true;
			bufferedLength = 0;
			LogX.e("USB_TAG -> 解析异常");
		}
	}

	/**
	 *
	 * @param realData
	 * @param type 1：实时视频  3：mavlink实时信息
	 * @param dataNumber
	 */
	private void sendReallyData(byte[] realData, int type, long dataNumber) {
		dataLength = realData.length;
		if (type == 1) {//图片数据包
			// While the album preview is open, video payloads go only to the picture socket and
			// bypass the FPV path.
			if (TypeCommon.isInAblum) {//预览相册界面
				PicUDPSendSocket.getInstance().decodeDatas.sendData(realData);
				return;
			}
			if (USBConstant.openFpvCalculation) {
				H517Constant.INSTANCE.setFpvDataLength(H517Constant.INSTANCE.getFpvDataLength() + dataLength);
				// The running FPV byte counter goes back to 0 once it passes the fixed ceiling.
				if (H517Constant.INSTANCE.getFpvDataLength() > 8070450532247928831l) H517Constant.INSTANCE.setFpvDataLength(0);
			}
			// When the 4G view is shown, the bytes are counted but not displayed and the watchdog
			// is not reset.
			if (drone.air4GData.isShow4G()) return;
			// Each displayed packet restarts the no-video watchdog and posts a message to show the
			// FPV view.
			resetRefreshVideoTimeout();
			if (DataReceive.getInstance().isNeedDecoding) H264VideoProcessor.getInstance().addH264Data(realData, dataLength);

			VideoLocalSocket.getInstance().sendData(realData,dataLength,2);
			app.model.sendData(realData);
		} else if (type == 3) {//mavlink数据包
			// Other type values are ignored.
			MAVLinkReceiveClient.getInstance().receiveData(0,realData);
		}
	}

	public void sendVideoByte(byte[] videoByte) {
		count++;

		try {
			InetAddress address = InetAddress.getByName("172.26.155.11");

			// The socket is created lazily with a 1 MB send buffer; on any send error it is closed
			// and set to null so the next call builds a new one.
			if (socket == null) {
				socket = new DatagramSocket();
				socket.setSendBufferSize(1024 * 1024);
				socket.setSoTimeout(3000);
			}
			sendPacket = new DatagramPacket(videoByte, videoByte.length, address,8815);
			socket.send(sendPacket);
			sendPacket = null;
			// Only every 100th packet is logged, counted by the shared count field.
			if (count % 100 == 0) LogX.e("USB_TAG -> 发送UDP数据");
		} catch (Exception e) {
			LogX.e("USB_TAG -> 发送UDP数据Exception--->  " + e);
			e.printStackTrace();
			if (null != socket) socket.close();
			sendPacket = null;
			socket = null;
		}
	}
	private DatagramSocket socket;
	private DatagramPacket sendPacket;

	/**
	 * usb读取消息线程
	 */
	public class ReciveTask implements Runnable {
		private FileInputStream mInputStream;

		public ReciveTask(FileInputStream is) {
			mInputStream = is;
		}

		@Override
		public void run() {
			// Each thread allocates its own read buffer but stores it in the shared mReciveBuffer
			// field.
			mReciveBuffer = new byte[RECIVE_BUF_SIZE];
			mReadTaskRun = true;
			LogX.e("USB_TAG ->  接收数据线程运行,等待usb数据····");
			while (mReadTaskRun) {
				try {
					int len = mInputStream.read(mReciveBuffer, 0, RECIVE_BUF_SIZE);
					// A full read buffer is handed to the parser in one call; the parser handles
					// partial and joined frames.
					uncodedata(mReciveBuffer,0,len, 1);
				} catch (Exception e) {
					// A failed read is retried after 200 ms for as long as mReadTaskRun stays
					// true.
					try {
						Thread.sleep(200);
					} catch (InterruptedException e1) {
						e.printStackTrace();
					}
				}
			}
			LogX.e("USB_TAG ->  接收数据线程关闭");
		}
	}

	@Override
	public void writeRawData(byte[] data, int size) {
	}

	@Override
	public int readTcpData(byte[] data, int size) {
		// Always reports 0 bytes read and leaves data untouched.
		return 0;
	}
	
	//========================================
	// UDP发送计数
	int count=0;

	//========================================
	private static final int REFRESH_TIME = 1000;//milliseconds
	/**
	 * Number of one-second ticks since the last displayed video packet.
	 */
	private long refreshVideoTimeout = 0;
	private static final int RESET_VIDEO_VIEW = 2;
	private Handler refreshVideoHandler = new Handler(Looper.getMainLooper());
	private Runnable refreshVideoRunnable = new Runnable() {

		@Override
		public void run() {
			// Each tick sends message 1 and schedules the next tick one second later.
			refreshVideoViewHandler.sendEmptyMessage(1);
			refreshVideoHandler.postDelayed(this, REFRESH_TIME);
		}
	};

	private Handler refreshVideoViewHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// Timing: after the last packet, ticks at 1, 2 and 3 s raise the count to 3,
					// and the tick at 4 s finds count ≥ 3, hides FPV and removes the tick already
					// queued; the count then ends at 1.
					if (refreshVideoTimeout >= 3) {
						refreshVideoTimeout = 0;

						drone.airBaseParameters.setShowFpv(false);
						removeRefreshVideoTimeoutRunnable();
					}

					refreshVideoTimeout ++;
					break;
				case RESET_VIDEO_VIEW:
					drone.airBaseParameters.setShowFpv(true);
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Must run on each displayed packet: it cancels the pending tick before scheduling a new one,
	 * so only one tick chain is active.
	 */
	protected void resetRefreshVideoTimeout() {
		removeRefreshVideoTimeoutRunnable();
		refreshVideoTimeout = 0;
		refreshVideoViewHandler.sendEmptyMessage(RESET_VIDEO_VIEW);
		refreshVideoHandler.postDelayed(refreshVideoRunnable, REFRESH_TIME);
	}

	private void removeRefreshVideoTimeoutRunnable() {
		refreshVideoHandler.removeCallbacks(refreshVideoRunnable);
	}
	//========================================
}
