/*
 * Downloads an image over HTTP and saves it as a JPEG file, and offers stream-reading helpers used
 * by the ad check. getImageFromNet starts a worker thread that fetches and decodes the bytes into
 * the shared mBitmap field through getImageOne and getImage. The worker then hands the directory
 * and file name to a MyHandler on a new HandlerThread, whose saveFile writes mBitmap out. The
 * message is sent only after decoding finishes, so the save sees the bitmap just decoded.
 */
package com.alretra.drone.ad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SaveImageNative {
	protected static final String TAG = "SaveImageOne";



	/**
	 * Written by the download thread and read by the handler thread. It keeps its previous value
	 * when a download fails and stays null until one succeeds.
	 */
	private Bitmap mBitmap;

	public void getImageFromNet(final String fileURL, final String dirPath, final String fileName) {
		new Thread() {
			public void run() {
				try {
					getImageOne(fileURL);
					// A new HandlerThread is started for each download, and its looper quits once
					// the save message has been handled.
					HandlerThread handlerThread = new HandlerThread("handlerThread");
					handlerThread.start();
					MyHandler myHandler = new MyHandler(handlerThread.getLooper());
					Message message = myHandler.obtainMessage();
					Bundle bundle=new Bundle();
					bundle.putString("dirPath",dirPath);
					bundle.putString("fileName",fileName);
					message.setData(bundle);
					message.sendToTarget();

				} catch (Exception e) {
					e.printStackTrace();
				}
			};

		}.start();

	}

	class MyHandler extends Handler {

		public MyHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle data = msg.getData();
			String dirPath = data.getString("dirPath");
			String fileName = data.getString("fileName");
			try {
				saveFile(dirPath,fileName);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Quitting the looper ends the HandlerThread that was made for this single save.
				getLooper().quit();
			}
		}
	}

	/**
	 * Any download error is printed and swallowed, leaving mBitmap unchanged.
	 */
	public void getImageOne(String fileUrl) {
		byte[] imageData = null;
		try {
			imageData = getImage(fileUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (imageData != null) {
			mBitmap = BitmapFactory
					.decodeByteArray(imageData, 0, imageData.length);
		}
	}

	/**
	 * Returns the whole body for a 200 response. For any other code it waits until at least 2
	 * seconds have passed since the start and returns null; for example, a reply after 500 ms
	 * sleeps 1500 ms.
	 */
	public byte[] getImage(String fileURL)throws Exception {
		long startTime = System.currentTimeMillis();
		URL url = new URL(fileURL);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// Connect timeout is in milliseconds, so 30 seconds is given as 30 * 1000.
		conn.setConnectTimeout(30 * 1000);
		conn.setRequestMethod("GET");

		InputStream inStream = conn.getInputStream();
		if (conn.getResponseCode() == 200) {


			return readStream(inStream);
		}else{
            long endTime = System.currentTimeMillis();
            int dtime = (int) (endTime - startTime);
            if (dtime < 2000) {
                try {
                    Thread.sleep(2000 - dtime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
		return null;
	}

	/**
	 * Copies the stream in 1024-byte chunks until read returns -1, then closes both streams, so
	 * the whole body is held in memory.
	 */
	public static byte[] readStream(InputStream inStream)throws Exception {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		outStream.close();
		inStream.close();
		return outStream.toByteArray();
	}

	public void saveFile(String dirPath, String fileName) throws IOException {
		try {
			File myFilePath = new File(dirPath);
			if (!myFilePath.exists()) {
				myFilePath.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// dirPath is joined to fileName without a separator, so it must end with one.
		File file = new File(dirPath + fileName);
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(file));
		// With no bitmap the file is still created but left empty.
		if (mBitmap != null) {
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
		}
		bos.flush();
		bos.close();
	}

	/**
	 * Uses the same chunked read as readStream but returns text, decoded with the platform default
	 * charset by ByteArrayOutputStream.toString().
	 */
	public static String readFromInputstream(InputStream inputStream)
			throws IOException {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;
		while ((len = inputStream.read(buffer)) != -1) {
			byteArrayOutputStream.write(buffer, 0, len);
		}
		inputStream.close();
		String text = byteArrayOutputStream.toString();
		byteArrayOutputStream.close();
		return text;
	}
}
