/*
 * Holds constants and small enums shared by the picture-transfer protocol: storage paths taken
 * from Constants, the head and tail markers PicDecodeDatas matches on each frame, control strings,
 * request ids, network settings and stream states. Each enum maps to an int code through getValue
 * and back through getByValue, which returns null when no constant has that code.
 */
package com.alretra.drone.h517A.picPre.service.picProtocol;

import com.alretra.drone.utils.Constants;

public class PicFileParameter {
	
	// 文件的存放地址
	public static final String filePath=Constants.ALBUMTEMP;
	public static final String tempFilePath = Constants.TEMP_DOWNLOADFILE;
	public static final String filePath_big=Constants.ALBUMTEMP_BIG;
	public static final String filePath_video=Constants.ALBUMTEMP_VIDEO;
	
	 
	/**
	 * PicDecodeDatas compares these with new String over 4 buffered bytes, so their length must
	 * stay equal to its head_len and tail_len.
	 */
	public static final String Pack_head="C0XF";
	public static final String Pack_tail="FX0C";
	public static final String File_EndMark="TRANSCOMPLETE";
	public static final String TRANSSTART="TRANSSTART";
	
	public static final String UDP_ACK_HEADER="FF";
	public static final String UDP_ACK_TAIL="EE";
	
	public static final int ID_PIC_LIST_REQUEST=113+82;
	public static final int ID_VIDEO_LIST_REQUEST=114+82;
	
	public static final int DATA_PORT = 8857; 
	public static final int ACK_PORT = 8866;
	
	public static final String Link_IP = "192.168.31.251";
	
	//视频流开启与关闭状态标识
	public static final String STR_STREAM_OFF = "STREAM_OFF";
	public static final String STR_STREAM_ON = "STREAM_ON";
	
	// 文件信息 通知
	public static final String STR_FILE_TIME = "TIME";
	public static final String STR_FILE_SIZE = "FSIZE";
	public static final String STR_FILE_DUR = "DUR";
	public static final String STR_FILE_SCALE = "SCALE";
	
	
	//缩略图命令
	public static final String STR_THUMB_READY = "THUMBREADY";
	public static final String STR_THUMB_ERROR = "THUMBERROR";
	public static final String STR_FILE_NOTEXIST = "NOTEXIST";
	public static final String STR_FILE_REMOVED = "FREMOVED";
	
	
	/**
	 * 下载图片、视频类型 
	 * 1.图片 
	 * 2.缩略图 
	 * 3.视频
	 */
	public static enum FILETYPE {
		/**
		 * Codes start at 1, so getByValue(0) returns null.
		 */
		FILE_PIC(1),FILE_THUMB(2),FILE_VIDEO(3), FILE_UNKOWN(4);
		int value;
		private FILETYPE(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * A linear scan over values(); the Integer argument is unboxed for the == comparison, so
		 * passing null throws NullPointerException.
		 */
		public static FILETYPE getByValue(Integer value) {
			FILETYPE[] modes = FILETYPE.values();
			for (FILETYPE mode : modes) {
				if (mode.getValue() == value) {
					return mode;
				}
			}
			return null;
		}
	}

	public static enum TRANSTYPE {
		TRANS_TYPE_FMETA(0), 
		TRANS_TYPE_FDATA(1), 
		TRANS_TYPE_FRMOV(2),
		TRANS_TYPE_FADD(3), 
		TRANS_TYPE_FCANCEL(4), 
		TRANS_TYPE_FSTREAM(5), 
		TRANS_TYPE_FPLAY(6),
		TRANS_TYPE_FPAUSE(7), 
		TRANS_TYPE_FSEEK(8), 
		TRANS_TYPE_INVALID(9);

		private int value;

		private TRANSTYPE(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		public static TRANSTYPE getByValue(Integer value) {
			TRANSTYPE[] modes = TRANSTYPE.values();

			for (TRANSTYPE mode : modes) {
				if (mode.getValue() == value) {
					return mode;
				}
			}
			return null;

		}
	}

	/**
	 * Codes here differ from TRANSTYPE for similarly named entries, for example FDATA is 1 in
	 * TRANSTYPE and 2 here, so the two enums must not be mixed.
	 */
	public static enum DATATYPE {
		DATA_TYPE_MAV(0), 
		DATA_TYPE_FMETA(1), 
		DATA_TYPE_FDATA(2),
		DATA_TYPE_FSTREAM(3),
		DATA_TYPE_INVALID(4);

		private int value;

		private DATATYPE(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		public static DATATYPE getByValue(Integer value) {
			DATATYPE[] modes = DATATYPE.values();

			for (DATATYPE mode : modes) {
				if (mode.getValue() == value) {
					return mode;
				}
			}
			return null;

		}
	}
	
	/**
	 * Codes run from 0 to 2; getByValue of any other int returns null.
	 */
	public static enum STREAM_ON_OFF {
		STREAM_OFF(0), 
		STREAM_ON(1), 
		STREAM_INVALID(2);

		private int value;

		private STREAM_ON_OFF(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		public static STREAM_ON_OFF getByValue(Integer value) {
			STREAM_ON_OFF[] modes = STREAM_ON_OFF.values();

			for (STREAM_ON_OFF mode : modes) {
				if (mode.getValue() == value) {
					return mode;
				}
			}
			return null;

		}
	}

}
