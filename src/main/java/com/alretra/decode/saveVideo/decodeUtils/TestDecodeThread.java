/*
 * Joins queued chunks in a 5 MB buffer, splits it at start codes into NAL units and passes them to
 * VideoToMp4. Until an SPS, a PPS and an IDR frame have been seen, units are only recorded. The
 * first time all three are present they are joined and sent as one sample, and every complete unit
 * after that is forwarded. A unit counts as complete only once the next start code is in the
 * buffer. sps and pps are static so VideoToMp4 can read them when it builds its track format.
 */
package com.alretra.decode.saveVideo.decodeUtils;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.decode.saveVideo.VideoToMp4;

import java.util.Arrays;

/**
 * @Description: 拆分帧，并送进mp4合成
 */
public class TestDecodeThread extends Thread {

	//log标识
	private String TAG = "sam.lee log ";

	/**
	 * Each array keeps its start code, because it is copied from startPos, and the latest unit of
	 * each type replaces the earlier one.
	 */
	public static byte[] sps, pps, iFrame;

	//结束标志
	private boolean isFinish = false;

	//帧的最小长度和最大长度
	private int FRAME_MIN_LEN = 4;
	/**
	 * 5 * 1024 * 1024 = 5242880 bytes, the size of the buffer that joins chunks.
	 */
	private int FRAME_MAX_LEN = 5 * 1024 * 1024;

	//已经设置了pps的标识
	private boolean hasSetPPS = false;

	//写入mp4的处理对象
	VideoToMp4 vd;

	//测试找I帧的个数
	int findCound = 0;

	public TestDecodeThread( VideoToMp4 vd ) {
		this.vd = vd;
	}

	@Override
	public void run() {
		super.run();
		try {
			LogX.e(TAG + " 开始解析数据");
			int offset = 0;

			byte[] frame = new byte[FRAME_MAX_LEN];

			//通过队列获取接收到的物理帧
			while (!isFinish) {
				// take blocks until a chunk arrives, so setFinish(true) takes effect only after
				// the next chunk is taken.
				byte[] chunk = ReceiveH264Data.getInstance().mOutputDatasQueue.take();

				if (ReceiveH264Data.getInstance().mOutputDatasQueue.size() == 0) {
					 LogX.e(TAG + " 解析完成");
				}

				//下一个读取的位置，即当前位置+已读取的长度
				int nextIndex = offset + chunk.length;
				//大于最大帧长度，丢弃已缓存的数据
				if (nextIndex >= frame.length) {
					// Both the buffered bytes and this chunk are discarded, and the buffer
					// restarts empty.
					offset = 0;
					continue;
				}
				//合并后的帧（包括之前可能残留的帧，不完整的帧，和当前拿到的帧组成一个完整的帧】，从0复制到offset，复制temp的所有数据
				System.arraycopy(chunk, 0, frame, offset, chunk.length);
				offset += chunk.length;

				//解析帧
				//头帧下标
				int startPos = DecodeUtil.findHead(frame, 0, offset);
				//能找到头且是头帧时循环解析
				while (startPos >= 0 && DecodeUtil.isHead(frame, startPos)) {
					//下一帧帧头
					int nextFrameStart = DecodeUtil.findHead(frame, startPos + FRAME_MIN_LEN, offset);
					//如果找到，并且找到的下一个帧头不是文件尾
					if (nextFrameStart > 0 && DecodeUtil.isHead(frame, nextFrameStart)) {

						// The type byte sits after either a 3-byte or a 4-byte start code, so its
						// index is computed rather than fixed.
						int nalPos = nalHeaderIndex(frame, startPos);
						if (DecodeUtil.isSPSFram(frame[nalPos])) {
							sps = Arrays.copyOfRange(frame, startPos, nextFrameStart);
						} else if (DecodeUtil.isPPSFram(frame[nalPos])) {
							pps = Arrays.copyOfRange(frame, startPos, nextFrameStart);
						} else if (DecodeUtil.isIFram(frame[nalPos])) {
							iFrame = Arrays.copyOfRange(frame, startPos, nextFrameStart);
						}

						//已设置pps阶段
						if (hasSetPPS) {
							onFrame(frame, startPos, nextFrameStart - startPos,frame[startPos + 4]);
						} else {
							//sps、pps、iFrame都已找到时设置参数
							if (sps != null && pps != null && iFrame != null) {
								// From here on every complete unit is forwarded directly,
								// including the current one only on later passes.
								hasSetPPS = true;
								//插入SPS、PPS、I帧
								byte[] data_pps = new byte[sps.length + pps.length + iFrame.length];
								System.arraycopy(sps, 0, data_pps, 0, sps.length);
								System.arraycopy(pps, 0, data_pps, sps.length, pps.length);
								System.arraycopy(iFrame, 0, data_pps, sps.length + pps.length, iFrame.length);
								LogX.e(TAG + "设置完参数：sps:" + sps.length + " pps:" + pps.length + " iFrame:" + iFrame.length + " ");

								onFrame(data_pps, 0, sps.length + pps.length + iFrame.length,frame[startPos + 4]);
								LogX.e(TAG+" 找到一次 "+findCound);
								findCound = 0;
							}
						}

						//将除startPos之前的可能残留的帧删除，并重新赋值给frame，残留帧从0到,剩下（offset - nextStart）的帧，
						byte[] remaining = Arrays.copyOfRange(frame, nextFrameStart, offset);
						// Example: with offset 1000 and nextFrameStart 600, the 400 bytes from 600
						// move to index 0 and offset becomes 400.
						System.arraycopy(remaining, 0, frame, 0, remaining.length);
						offset = remaining.length;

						startPos = DecodeUtil.findHead(frame, 0, offset);
					} else {
						// No following start code yet, so the partial unit stays buffered until
						// more chunks arrive.
						break;
					}
				}
			}

			//接收完数据
			ReceiveH264Data.getInstance().mOutputDatasQueue.clear();
			// Clearing the statics and the flag lets a later thread start from an empty state.
			sps = null;
			pps = null;
			iFrame = null;
			hasSetPPS = false;
			LogX.e(TAG + " 数据解析结束");
		}catch (Exception e){
			e .printStackTrace();
		}
	}



	// Index of the unit type byte after a 3-byte (00 00 01) or 4-byte (00 00 00 01) start code.
	private static int nalHeaderIndex(byte[] frame, int startPos) {
		// Example: for 00 00 01 65, frame[startPos+2] is 1, giving startPos+3. For 00 00 00 01 it
		// is 0, giving startPos+4.
		return frame[startPos + 2] == 1 ? startPos + 3 : startPos + 4;
	}

	private void onFrame(byte[] frame, int offset, int length,int flag) {
		// The unit is copied out because frame is overwritten when the buffer is compacted.
		byte[] data = Arrays.copyOfRange(frame, offset, offset + length);
		vd.VideoToMp(data, 0, length);
	}

	public boolean isFinish() {
		return isFinish;
	}

	public void setFinish(boolean finish) {
		isFinish = finish;
	}

}
