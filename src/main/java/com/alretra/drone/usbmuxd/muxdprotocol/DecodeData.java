/*
 * Checks sequence numbers per packet type and forwards payloads: type 1 goes to the local video
 * socket and type 3 goes to the USB broadcast. Gaps are only logged; the packet is still
 * delivered.
 */
package com.alretra.drone.usbmuxd.muxdprotocol;

import android.content.Context;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.usbmuxd.muxdprotocol.utils.USBComm;
import com.bridalor.service.VideoLocalSocket;

public class DecodeData {
	Context mContext;
	
	public DecodeData(Context context) {
		this.mContext = context;
	}
	
	public native void deCodeBufData(byte[] ret, int length);
	
	int dataLength = 0;
	long tempNumberPic = 0;
	long tempNumber = 0;
	
	/**
	 * type说明
	 * ? 1  图片数据包
	 * ? 3  mavlink数据包
	 */
	public void sendReallyData(byte[] realData, int type, long dataNumber) {
		dataLength = realData.length;
		if (type == 1) {//图片数据包
			// A gap is logged when the number is not the previous one plus one, unless the
			// previous was 998. Example: previous 41, incoming 43 is logged; previous 998,
			// incoming 0 is not.
			if (dataNumber != tempNumberPic+1 && tempNumberPic!=998){
				LogX.e("USSB--> SJYIC  漏数据啦~~  type = 1  tempNumberPic="+tempNumberPic+"    dataNumber"+dataNumber);
			}
			tempNumberPic = dataNumber;
		}
		
		if (type == 3) {//mavlink数据包
			if (dataNumber != tempNumber+1 && tempNumber!=998){
				LogX.e("USSB--> SJYIC  漏数据啦~~ type = 3 tempNumber="+tempNumber+"    dataNumber"+dataNumber);
			}
			tempNumber = dataNumber;
		}
		
		if (type == 1) {//图片数据包
			VideoLocalSocket.getInstance().sendData(realData, dataLength, 2);
		} else if (type == 3) {//mavlink数据包
			USBComm.INSTANCE.broadcastUSBData(mContext, realData);
		}
	}

}
