/*
 * Finds H.264 start codes in a byte array and classifies the NAL unit type byte that follows them.
 * TestDecodeThread uses findHead to split its buffer and the type tests to pick out SPS, PPS and
 * IDR units.
 */
package com.alretra.decode.saveVideo.decodeUtils;

/**
 * @Description: h264帧解析工具类
 */
public class DecodeUtil {

	//是否帧头
	public static boolean isHead(byte[] pData, int offset) {
		boolean bHead = false;
		// A start code counts only if the next byte has a known type. The 4-byte form reads up to
		// offset+4.
		boolean bHead_4 = (pData[offset] == 0 && pData[offset + 1] == 0 && pData[offset + 2] == 0 && pData[offset + 3] == 1) &&
				isVideoFrameHeadType(pData[offset + 4]);
		boolean bHead_3 = (pData[offset] == 0 && pData[offset + 1] == 0 && pData[offset + 2] == 1) &&
				isVideoFrameHeadType(pData[offset + 3]);
		bHead = bHead_4 || bHead_3;
		return bHead;
	}

	//是否视频I帧头
	public static boolean isIFram(byte head) {
		// The low five bits of an H.264 NAL header are the unit type; 5 is an IDR slice.
		head = (byte) (head & 0x1F);
		return head == 0x05;
	}

	//是否视频PPS头
	public static boolean isPPSFram(byte head) {
		head = (byte) (head & 0x1F);
		return head == 0x08;
	}

	//是否视频SPS头
	public static boolean isSPSFram(byte head) {
		head = (byte) (head & 0x1F);
		return head == 0x07;
	}

	//是否是已知的视频PPS/SPS/I帧/P帧/SEI的帧类型
	public static boolean isVideoFrameHeadType(byte head) {
		head = (byte) (head & 0x1F);
		// Accepts SPS (7), PPS (8), IDR slice (5), non-IDR slice (1) and SEI (6).
		return head == 0x07 || head == 0x08 || head == 0x05 || head == 0x01 || head == 0x06;
	}

	//查找下一个帧头的位置
	public static int findHead(byte[] pData, int startOffset, int dataSize) {
		int i = startOffset;
		// Only positions below dataSize-3 are tried, so a match needs at least the 3-byte code
		// within dataSize.
		for (; i < dataSize - 3; i++) {
			if (isHead(pData, i))
				break;
		}

		// When no head is found, -1 is returned.
		if (i >= dataSize - 3)
			return -1;
		else
			return i;
	}
}
