package com.priroLin.ui;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.peltalin.adapter.GrideMusicAdapter;
import com.peltalin.db.VideoPhoto;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.bean.UpdateAppBus;
import com.alretra.drone.databinding.Alretra501JoinCutVideoBinding;
import com.bridalor.drone.AlretraDrone;
import com.priroLin.bean.SourceMusicBean;
import com.priroLin.bean.VideoPhotoBus;
import com.priroLin.model.ImageBindInfo;
import com.priroLin.utils.CutUtils;
import com.priroLin.utils.ExtractFrameWorkThread;
import com.priroLin.widget.StretchLinearView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EditCutVideoActivity extends BaseActivity<BasePresenter, Alretra501JoinCutVideoBinding>
		implements GrideMusicAdapter.OnItemClickListener {


	public static int IMAGEWIDTH=240;
	/**
	 * This map is static, so bindings outlive the activity and are shared by every instance.
	 */
	public static Map<ImageView, ImageBindInfo> imageTargetMap = new LinkedHashMap<>();
	private String OutPutFileDirPath;
	private AlretraDroneApplication app;
	private AlretraDrone drone;
	private VideoPhoto center_img_tag;

	private long current;
	private ImageBindInfo currentImageInfo;
	int insertLocation;
	List<Integer> leftStartTime;
	List<SourceMusicBean> list;
	List<VideoPhoto> managerVideoPhoto;
	int statu_lin_height=0;

	long time=0;//当前选中片段真实的 毫秒值

	private long mDuration =0;
	boolean isPause=false;//true 暂停状态。
	public boolean isMoveStatus=false;//是否露珠状态
	private int BASE_ID=0;
	int insertImageStartIndex=0;
	List<ExtractFrameWorkThread> managerThread=new ArrayList<>();
	public List<Integer> initCutIndex=new ArrayList<>();
	public List<ImageView> allImage=new ArrayList<>();
	public List<ImageView> forWardindexCut=new ArrayList<>();
	public List<StretchLinearView> allLinearLayout=new ArrayList<>();
	List<ImageView> initCutImageList=new ArrayList<>();
	List<OperTask> forbackTask=new ArrayList<>();
	List<OperTask> forwardTask=new ArrayList<>();


	@Override
	public void initWidget() {
		initBar(mVBind.cutVideoRoot);
		app= (AlretraDroneApplication) AlretraDroneApplication.getApplication();
		drone=app.drone;
		findViews();
		init();
		onWidgetListener();
		// Sticky subscriptions also receive the last event posted before subscribing.
		addSubscription(RxBus.getDefault().toObservableSticky(UpdateAppBus.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bus -> {
			// finish is posted rather than called directly, so it runs after the current dispatch.
			mUIHandler.postDelayed(() -> finish(),0);
		}));
		addSubscription(RxBus.getDefault().toObservableSticky(VideoPhotoBus.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(bus -> {
			if (bus==null||bus.getList()==null||bus.getList().size()==0)return;
			List<VideoPhoto> list=bus.getList();

			insertImageStartIndex=0;//初始化  插入图片起始位置角标
			// Sum the image counts of all segments before the insertion point to get the index in
			// allImage where the new images start. For example, segments holding 3 and 2 images
			// give a start index of 5.
			for (int i = 0; i < insertLocation; i++) {
				insertImageStartIndex+=allLinearLayout.get(i).rootLin.getChildCount();
			}
			//---插入图片---
			boolean isResetFW_index_status=false;//true 需要跟新forWardindexCut集合
			//插入位置在集合尾部时，把当前最后一张图片添加到 forWardindexCut。
			if (insertImageStartIndex==allImage.size()){
				isResetFW_index_status=true;
				int last_index=allImage.size()-1;
				ImageView last_imageView = allImage.get(last_index);
				if (!forWardindexCut.contains(last_imageView)){//判断是否包含。如果不包含添加到集合
					forWardindexCut.add(last_imageView);
				}
			}


			// 需要生成 图片个数集合
			int sumCount=0;
			List<Integer> needCutImageCountList =new ArrayList<>();
			//此片段 跟新view  需要增加在 那些片段后面。
			int toLocation = insertLocation;
			for (int i = 0; i < list.size(); i++) { //生成图片张数 (durring/6s) +1
				//list生成视频生成图片张数
				int count;
				// Image count per clip: a clip of exactly 6000 ms gets 1 image; any other duration
				// gets duration/6000 + 1. For example, 13000 ms gives 2 + 1 = 3 and 12000 ms also
				// gives 3.
				if (list.get(i).getDurring()==6000){//如果时长就是 6s.
					count= (int) (list.get(i).getDurring()/6000);
				}else {
					count= (int) (list.get(i).getDurring()/6000 )+ 1;
				}

				needCutImageCountList.add(count);//每个视频需要生成多少张图的集合
				sumCount+=count;

				//视频集合跟新
				managerVideoPhoto.add(toLocation,list.get(i));
				leftStartTime.add(toLocation,0);
				toLocation++;

			}
			// 需要顶部图片
			List<ImageView> needTopImaegViewList =new ArrayList<>();
			//allImage 插入起始位置
			int fromLocation=insertImageStartIndex;
			//定制底部图片
			for (int i = 0; i < sumCount; i++) {

				ImageView imageView = new ImageView(mBContext);
				LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(IMAGEWIDTH,-1);
				// BASE_ID only increments, so every generated ImageView gets a distinct id.
				imageView.setId(BASE_ID);//设置 imageview 的 Id
				BASE_ID++;
				imageView.setBackgroundColor(Color.parseColor("#000000"));
				imageView.setLayoutParams(params);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

				needTopImaegViewList.add(imageView);//底部图片集合 跟新
				// Insertion at fromLocation keeps allImage in strip order.
				allImage.add(fromLocation,imageView);
				fromLocation++;


			}
			// 跟新 initCutIndex  initCutImageList ,包括之后角标。用新的底部图片的imageView比较是否相等

			int frontSumCount=0;//初始化 frontSumCount
			fromLocation=insertImageStartIndex;
			toLocation = insertLocation;
			try {
				if (isResetFW_index_status){
					// In the append case the last new clip gets no initCutIndex entry. The loop
					// stops one short because the new last image closes the strip.
					for (int i = 0; i < needCutImageCountList.size()-1; i++) {
						// When the insert position is past the end of initCutIndex, the entry is
						// appended and holds the image just before this clip, not this clip's last
						// image.
						if (toLocation>initCutIndex.size()){
							initCutIndex.add(initCutIndex.size(),fromLocation-1);
						}else {
							initCutIndex.add(toLocation,fromLocation+needCutImageCountList.get(i)-1);
						}

						// Each new clip's last image is recorded as a cut image only once, even if
						// this event repeats.
						if (!initCutImageList.contains(allImage.get(fromLocation+needCutImageCountList.get(i)-1))){
							initCutImageList.add(allImage.get(fromLocation+needCutImageCountList.get(i)-1));
						}
						fromLocation=fromLocation+needCutImageCountList.get(i);
						frontSumCount+=needCutImageCountList.get(i);
						toLocation++;
					}
				}else {
					for (int i = 0; i < needCutImageCountList.size(); i++) {
						if (toLocation>initCutIndex.size()){
							initCutIndex.add(initCutIndex.size(),fromLocation-1);
						}else {
							initCutIndex.add(toLocation,fromLocation+needCutImageCountList.get(i)-1);
						}

						if (!initCutImageList.contains(allImage.get(fromLocation+needCutImageCountList.get(i)-1))){
							initCutImageList.add(allImage.get(fromLocation+needCutImageCountList.get(i)-1));
						}
						fromLocation=fromLocation+needCutImageCountList.get(i);
						frontSumCount+=needCutImageCountList.get(i);
						toLocation++;
					}
				}

			}catch (Exception e){
				e.printStackTrace();
			}

			// Cut indices after the inserted clips point into allImage, which grew by
			// frontSumCount images. Shift them so they still name the same images. For example,
			// with 4 images inserted, index 7 becomes 11.
			for (int i = toLocation; i < initCutIndex.size(); i++) {
				initCutIndex.set(i,initCutIndex.get(i)+frontSumCount);
			}

			// The cut indices and allImage must already be updated here, because the segment views
			// read from them below.
			cut(true);

			//开启线程拆取图片
			ExtractFrameWorkThread extractFrameWorkThread=new ExtractFrameWorkThread(0,0,mUIHandler,list, OutPutFileDirPath,0L,0L,needCutImageCountList,needTopImaegViewList);
			extractFrameWorkThread.start();
			managerThread.add(extractFrameWorkThread);

			//跟新片段
			toLocation=insertLocation;

			List<StretchLinearView> allLinearLayout_FlagAdd=new ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				// This relies on cut(true) having created one StretchLinearView per inserted clip
				// at insertLocation onward in videoCutParents.
				StretchLinearView stretchLinearView = (StretchLinearView) mVBind.videoCutParents.getChildAt(toLocation);
				stretchLinearView.parent_index=toLocation;//跟新 索引位置
				// 跟新 (视图集合) allImage _index initCutImageList_index
				int newAdd_start_index=-1;
				for (int j = 0; j < stretchLinearView.rootLin.getChildCount(); j++) {
					ImageView childAt = (ImageView)stretchLinearView.rootLin.getChildAt(j);
					// Only the first child of the segment gives the segment's start index into
					// allImage.
					if (j==0&&allImage.contains(childAt)){
						newAdd_start_index=allImage.indexOf(childAt);
					}

				}
				if (newAdd_start_index!=-1)stretchLinearView.allImage_index=newAdd_start_index;

				ImageView lastImage = (ImageView)stretchLinearView.rootLin.getChildAt(stretchLinearView.rootLin.getChildCount()-1);
				if (initCutImageList.contains(lastImage))stretchLinearView.initCutImageList_index=initCutImageList.indexOf(lastImage);
				if (forWardindexCut.contains(lastImage))stretchLinearView.forWardindexCut_index=forWardindexCut.indexOf(lastImage);


				// Backup is taken after all indices are set, so undo restores the updated
				// positions.
				stretchLinearView.backupImg();

				allLinearLayout_FlagAdd.add(stretchLinearView);


				toLocation++;
			}

			//记录操作，用于撤销
			OperTask operTask = new OperTask("Add",allLinearLayout_FlagAdd);
			forbackTask.add(operTask);

			// The undo button always shows as pressed here, because a task was just added.
			if (forbackTask.size()>0){
				mVBind.lastEvent.setImageResource(R.drawable.alretra_501_video_cut_last_press);
			}else {
				mVBind.lastEvent.setImageResource(R.drawable.alretra_501_video_cut_last);
			}

			if (forwardTask.size()>0){
				mVBind.nextEvent.setImageResource(R.drawable.alretra_501_video_cut_next_press);
			}else {
				mVBind.nextEvent.setImageResource(R.drawable.alretra_501_video_cut_next);
			}
			// The time label and preview are refreshed for the changed strip.
			getTimeText(current,mDuration,false);


		}));
	}

	protected void findViews(){
		allLinearLayout.add(mVBind.videoCutStretchLine);
		//获取状态栏高度
		statu_lin_height = StatusBarUtil.getStatusBarHeight(mBContext);

	}

	int line_x;
	/***
	 *
	 * 通过预览显示的时间，跟换视频，*
	 *2.1 跟换图片显示。
	 *3.判断播放暂停状态。
	 *
	 ****/
	public StretchLinearView linStretchMove;
	private void getTimeText(long currentMTime,long currentSTime,boolean isShowCurrentTime)
	{
		try {

			StretchLinearView curretLinStrecthView = null;
			VideoPhoto currentCurrentMediaBean = null;
			for (int i = 0; i < allLinearLayout.size(); i++) {
				int[] location = new int[2];
				allLinearLayout.get(i).blank.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
				long startX=location[0];
				long endX=location[0]+allLinearLayout.get(i).blank.getWidth();
				long time_line_x_left=line_x;
				// The interval is half-open, so a line exactly on a boundary belongs to the
				// right-hand segment.
				if (startX<=time_line_x_left&&endX>time_line_x_left)
				{
					curretLinStrecthView = allLinearLayout.get(i);//根据当前线条的x坐标，便利所有布局里面的白色块。
					time = curretLinStrecthView.currentVideoPhoto.getDurring();
					currentCurrentMediaBean = curretLinStrecthView.currentVideoPhoto;
					break;
				}

			}

			long seekOffset=0;
			int index=-1;//选取图片角标。
			double currentImageSeekPercent=0;


			for (int i = 0; i < allImage.size(); i++) {
				try {
					int[] location = new int[2];
					allImage.get(i).getLocationInWindow(location);//获取在当前窗口内的绝对坐标
					// The chosen image is the one whose span strictly contains line_x.
					// currentImageSeekPercent is the fraction across it. For example, line_x 60 px
					// into a 240 px image gives 0.25, and for an image covering 0–6000 ms the seek
					// offset is 1500 ms.
					if (location[0]>=line_x)continue;
					else {
						if ((location[0]+allImage.get(i).getWidth())<=line_x)continue;
						else {
							float currentImageSeekX=line_x-location[0]+0f;
							currentImageSeekPercent = currentImageSeekX/allImage.get(i).getWidth();
							index=i;
							break;
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			if (index!=-1){
				ImageBindInfo selectImageInfo=imageTargetMap.get(allImage.get(index));
				seekOffset=(long)((selectImageInfo.getEndTime()-selectImageInfo.getStartTime())*currentImageSeekPercent);//选择图片对应的滑动偏移
				// currentImageInfo is replaced only when the source path or the image start time
				// changes. This keeps the preview from reloading for the same frame.
				if (currentImageInfo!=null&&currentImageInfo.getVideoPhot().getPhotoVideoPath().equals(selectImageInfo.getVideoPhot().getPhotoVideoPath())){
					if (currentImageInfo.getStartTime()!=selectImageInfo.getStartTime())currentImageInfo=selectImageInfo;
				}else {
					currentImageInfo=selectImageInfo;
				}
			}
			if (curretLinStrecthView!=null&&linStretchMove!=curretLinStrecthView){//如果视屏不为null 相等跳过
				// Two adjacent segments cut from the same VideoPhoto share one loaded video, so
				// only a seek to startTime plus the left-trim offset is needed.
				if (linStretchMove!=null&&linStretchMove.currentVideoPhoto==curretLinStrecthView.currentVideoPhoto){
					int videoProre=(int) curretLinStrecthView.startTime+(int) (curretLinStrecthView.leftWeiget*time);
					mVBind.centerVideo.seekTo(videoProre);
					currentMTime=videoProre;
					linStretchMove = curretLinStrecthView;
				}else {
					currentMTime = currentMTime+(long) (curretLinStrecthView.leftWeiget*time) ;//计算当前选择的增加长度 ms
					linStretchMove = curretLinStrecthView;
					if (curretLinStrecthView.currentVideoPhoto!=null){
						if (curretLinStrecthView.currentVideoPhoto.getType().equals("0")){
							mVBind.centerVideo.setVideoPathData(currentCurrentMediaBean);
							int currentPosition = allLinearLayout.indexOf(linStretchMove);
							// The tag combines path and segment position with "____". This tells
							// apart two segments that use the same file.
							mVBind.centerVideo.setTag(currentCurrentMediaBean.getPhotoVideoPath()+"____"+currentPosition);
							mVBind.centerVideo.start();
							if (currentImageInfo!=null)mVBind.centerVideo.seekTo((int) (currentImageInfo.getStartTime()+seekOffset)); //添加视屏seekTo
							mVBind.centerVideo.requestFocus();

						}


					}



				}


			}
			// If no image has been selected yet, currentImageInfo is null here. The exception is
			// caught by the outer try and the rest of the update is skipped.
			if (isPause){//暂停状态
				if (currentImageInfo.getVideoPhot().getType().equals("1")){ //说明当前为图片预览

					mVBind.centerImg.setVisibility(View.VISIBLE);
					mVBind.alretraPreviewPauseImg.setVisibility(View.VISIBLE);
					if (center_img_tag==null||center_img_tag!=currentImageInfo.getVideoPhot())
					{
						Glide.with(mBContext).load(currentImageInfo.getVideoPhot().getPhotoVideoPath()).placeholder(R.drawable.alretra_photo_bg).error(R.drawable.alretra_photo_bg).into(mVBind.centerImg);
						center_img_tag=currentImageInfo.getVideoPhot();
					}
				}else {
					mVBind.centerImg.setVisibility(View.GONE);
					// While paused, the video is only seeked when the drag handle is moving. A
					// plain pause leaves the position alone.
					if (isMoveStatus==false&&mVBind.centerVideo.isPlaying())
						mVBind.centerVideo.pause();
					else if (isMoveStatus){//拖动露珠
						mVBind.alretraPreviewPauseImg.setVisibility(View.VISIBLE);
						mVBind.centerVideo.seekTo((int) (currentImageInfo.getStartTime()+seekOffset)); //添加视屏seekTo
						mVBind.centerVideo.pause();
					}else {//说明点击了暂停。
						mVBind.centerVideo.pause();
					}
				}
			}else {//播放预览
				if (currentImageInfo.getVideoPhot().getType().equals("1")){ //说明当前为图片预览
					mVBind.centerImg.setVisibility(View.VISIBLE);

					// The photo is reloaded only when the VideoPhoto object changes, so repeated
					// calls do not restart Glide.
					if (center_img_tag==null||center_img_tag!=currentImageInfo.getVideoPhot())
					{
						Glide.with(mBContext).load(currentImageInfo.getVideoPhot().getPhotoVideoPath()).placeholder(R.drawable.alretra_photo_bg).error(R.drawable.alretra_photo_bg).into(mVBind.centerImg);
						center_img_tag=currentImageInfo.getVideoPhot();
						mVBind.centerVideo.pause();//如果跟换图片 暂停视屏播放

					}

				}else {//隐藏图片界面
					mVBind.centerImg.setVisibility(View.GONE);
					if (!mVBind.centerVideo.isPlaying())
						mVBind.centerVideo.start();

				}
			}

			// The displayed current time is clamped so it never exceeds the total.
			if (currentMTime>currentSTime){//选定当前时间，不得大于总量。
				currentMTime=currentSTime;
			}

			if (mVBind.showSelectTimeWeiget.getVisibility()==View.GONE){
				mVBind.alretraShearPlayTime.setText(CutUtils.caleTimeFormatStr(currentMTime)+"/"+CutUtils.caleTimeFormatStr(currentSTime));
			}else {//剪辑的时候需要注意实时刷新时间
				// While a clip is being trimmed, the live player position can be shown instead of
				// the computed time.
				if (isShowCurrentTime){
					int currentPosition = mVBind.centerVideo.getCurrentPosition();
					mVBind.alretraShearPlayTime.setText(CutUtils.caleTimeFormatStr(currentPosition)+"/"+CutUtils.caleTimeFormatStr(currentSTime));
				}else {
					mVBind.alretraShearPlayTime.setText(CutUtils.caleTimeFormatStr(currentMTime)+"/"+CutUtils.caleTimeFormatStr(currentSTime));
				}

			}

			//dragTextView 数据同步

			if (mVBind.dragTextView.getVisibility() == View.VISIBLE){
				mVBind.dragTextView.setEtFocusable();
			}

		}catch (Exception e){
			e.printStackTrace();
		}


	}

	@Override
	protected void onResume() {
		super.onResume();
		monitorPlayProgress();//开启监听。
	}

	/**
	 * An undo/redo record: tag names the operation, and tagObject holds the affected views.
	 */
	class OperTask{
		public String tag;
		public Object tagObject;

		public OperTask(String tag, Object tagObject) {
			this.tag = tag;
			this.tagObject = tagObject;
		}
	}
}
