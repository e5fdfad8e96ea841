/*
 * Uploads local images and videos one at a time to S3 through TransferUtility, then reports the
 * batch to the app's own server. setAWSUploadList starts with the head of imgPathList, and
 * beginUpload keys each object as userId/timestamp plus extension; for videos it also records the
 * cover name and duration and saves a thumbnail. UploadListener posts progress and result events
 * on EventBus, and synUploadFile then records the finished name, removes the path and either
 * starts the next upload or syncs the joined names. transferUtility, mAWSUtil and observers are
 * static, so each new instance replaces them for all.
 */
package com.quaneno.aws;

import android.graphics.Bitmap;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.utils.Utils;
import com.quaneno.selectpic.UploadImageEvent;
import com.quaneno.utils.AWSUtil;
import com.quaneno.utils.RequestUtil;
import com.quaneno.utils.TVUtil;
import com.quaneno.vodupload.bean.EventType;
import com.quaneno.vodupload.bean.OSSMessageEvent;
import com.quaneno.vodupload.util.VodUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AWSUplaod {

	static AWSUtil mAWSUtil;
	private AlretraDroneApplication app;
	public ArrayList<String> imgPathList = new ArrayList<>();
	/**
	 * Names of finished uploads in the current batch, each followed by a comma until the batch
	 * ends.
	 */
	private StringBuffer imgName = new StringBuffer();
	static TransferUtility transferUtility;
	/**
	 * Key suffix and source path of the upload in flight, set by beginUpload and read by
	 * synUploadFile.
	 */
	private String fileName;
	private String filePath;
	private boolean uploadType = false;
	/**
	 * Path of the saved video cover, non-empty from saveVideoPic until uploadVideoPicToAWS; the
	 * listener uses it to choose which success event to post.
	 */
	public String videoPicPath = "";
	public AWSUplaod() {
		app = (AlretraDroneApplication) AlretraDroneApplication.getInstance();
		mAWSUtil = new AWSUtil();
		transferUtility = mAWSUtil.getTransferUtility(app);
	}
	static List<TransferObserver> observers;
	/**
	 * Reloads every upload transfer known to transferUtility into the static list and refreshes
	 * each one; cleanObserver later walks this list.
	 */
	public void initObservers() {

		observers= transferUtility.getTransfersWithType(TransferType.UPLOAD);
		LogX.e("observers1111："+observers.size()+"    ,transferUtility:"+transferUtility);
		for (TransferObserver observer : observers) {
			observer.refresh();
			HashMap<String, Object> map = new HashMap<String, Object>();
			mAWSUtil.fillMap(map, observer, false);
			LogX.e("===observers=====>" + observers.size());
		}
	}
	//把上传列表赋值
	public void setAWSUploadList(ArrayList<String> imgPathList){
		this.imgPathList = imgPathList;
		LogX.e("上传文件的大小：" + imgPathList.size());
		forImagePathUpload();
	}
	//开始同步数据到自己的服务器
	public void synUploadFile(String des) {
		imgName.append(fileName + ",");
		imgPathList.remove(filePath);
		if(filePath.contains(".mp4")){
			uploadType = true;
		}else if(filePath.contains(".avi")){
			uploadType = true;
		}else{
			uploadType = false;
		}
		if (imgPathList.size()<=0) {
			// Drops the trailing comma, which needs at least one recorded name.
			imgName.deleteCharAt(imgName.length()-1);	
			LogX.e("开始同步数据到服务器：" + imgName.toString()+"     ,uploadType:"+uploadType);
			if(!uploadType){
				LogX.e("=======同步到自己服务:"+imgName.toString());
				RequestUtil.INSTANCE.synDataToServer("1", des,"", imgName.toString(),1);
			}else if(uploadType){
					RequestUtil.INSTANCE.synDataToServer("2", des,imgName.toString(),"",1);
			}
			imgName.setLength(0);
		}else{
			forImagePathUpload();
			LogX.e("继续遍历上传到亚马逊服务器");
		}
	}

	/**
	 * Clears videoPicPath before the cover's own upload finishes, so its completion posts
	 * OSS_UPLOAD_SUCCESS rather than SYN_UPLOAD_SUCCESS.
	 */
	public void uploadVideoPicToAWS() {
		LogX.e("===>111:" + videoPicPath + "      ,getCoverimageName:" + VodUtil.INSTANCE.getCoverimageName());
		File file = new File(videoPicPath);
		TransferObserver observer=transferUtility.upload(VodUtil.INSTANCE.getUserId()+"/"+VodUtil.INSTANCE.getCoverimageName(),file);
		videoPicPath = "";
		observer.setTransferListener(new UploadListener());//监听
		initObservers();
		LogX.e("===>222:" + videoPicPath);
	}

	/**
	 * Starts only the head of the list; the rest follow one by one as synUploadFile removes each
	 * finished path.
	 */
	public void forImagePathUpload() {
		if (imgPathList.size()>0&&imgPathList.size()>0) {
			LogX.e("遍历并开始上传图片----> " + imgPathList.get(0));
			beginUpload(imgPathList.get(0).toString());
		}
	}

	private void beginUpload(String filePath) {
		if (filePath == null) {
			LogX.e("Could not find the filepath of the selected file");
			return;
		}
		TransferNetworkLossHandler.getInstance(app);
		Date dt=new Date();
		// Millisecond resolution: two uploads started in the same second get different keys.
		SimpleDateFormat sim = new  SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
		String timestamp = sim.format(dt);
		// Uses contains, so a path holding .mp4 anywhere is taken as a video; video keys get a
		// cover name built from the same timestamp.
		if(filePath.contains(".mp4")){
			fileName = timestamp + ".mp4";
			VodUtil.INSTANCE.setCoverimageName(timestamp + "_cover.jpg");
			VodUtil.INSTANCE.setDurationVideo(""+Utils.getVideoDetial(filePath));
			saveVideoPic(filePath);
		}else if(filePath.contains(".avi")){
			fileName = timestamp + ".avi";
			VodUtil.INSTANCE.setCoverimageName(timestamp + "_cover.jpg");
			VodUtil.INSTANCE.setDurationVideo(""+Utils.getVideoDetial(filePath));
			saveVideoPic(filePath);
		}else{
			fileName = timestamp + ".jpg";
			LogX.e("fileName:" +fileName);
		}
		File file = new File(filePath);
		this.filePath = filePath;
		LogX.e("fileName:" +VodUtil.INSTANCE.getUserId() +"/"+ fileName+",filePath："+filePath);
		// Object key has the form userId/timestamp.ext, and the new listener reports on this
		// transfer.
		TransferObserver observer=transferUtility.upload(VodUtil.INSTANCE.getUserId() +"/"+ fileName,file);
		observer.setTransferListener(new UploadListener());//监听
		initObservers();
	}

	class UploadListener implements TransferListener {
		@Override
		public void onError(int id, Exception e) {
			LogX.e("Error during upload: " + id + "  ,e:" + e);
		}

		@Override
		public void onProgressChanged(int id, long current, long total) {
			// Percent from bytes: 512 of 2048 gives 25. With a total of 0 the double division
			// gives NaN or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
			int $progress = (int) ((double) (100L * current) / total);
			EventBus.getDefault().post(new UploadImageEvent(EventType.OSS_UPLOAD_UPLOAD_SIZE.toString(),2, $progress));
			LogX.e(
					String.format(
							"onProgressChanged: %d, total: %d, current: %d", id,
							total, current) + "     ,$progress:" + $progress);
		}

		@Override
		public void onStateChanged(int id, TransferState state) {
			LogX.e("onStateChanged: " + id + ", " + state.name());
			String uploadState = state.name();
			// Only COMPLETED and FAILED post events; every other state is only logged.
			if (uploadState.equals("COMPLETED") || uploadState == "COMPLETED") {
				LogX.e("=======>:" + videoPicPath);
				if (videoPicPath == "" && videoPicPath.equals("")) {
					EventBus.getDefault().post(new OSSMessageEvent(EventType.OSS_UPLOAD_SUCCESS.toString(), ""));							
				} else {
					EventBus.getDefault().post(new OSSMessageEvent(EventType.SYN_UPLOAD_SUCCESS.toString(), "1"));					
				}
			} else if (uploadState.equals("FAILED") || uploadState == "FAILED") {
				EventBus.getDefault().post(new OSSMessageEvent(EventType.OSS_UPLOAD_FAILURE.toString(), ""));
			}
		}
	}
	/**
	 * Drops the rest of the batch and its collected names, so the next setAWSUploadList starts
	 * fresh.
	 */
	public void uploadFailed(){
		imgPathList.clear();
		imgName.setLength(0);
		filePath = "";
	}
	/**
	 * 清除所有监听
	 * */
	public void cleanObserver() {
		// Removes the listeners from the transfers gathered by the last initObservers call.
		if (observers != null && !observers.isEmpty()) {
			LogX.e("---->observers:" + observers.size());
			for (TransferObserver observer : observers) {
				observer.cleanTransferListener();
			}
		}
	}
	/**
	 * 保存视频截图封面
	 * */
	public String saveVideoPic(String videoFilePath) {
		Bitmap pic = TVUtil.INSTANCE.getVideoThumbnail(videoFilePath);
		if(pic!=null){
			String path = TVUtil.INSTANCE.saveFile(app,pic,Utils.SAVE_WAYPOINT_FILE_LOG+"aws/" ,"temp.jpg");
			videoPicPath = path;
			return path;
		}
		return "";
	}
}
