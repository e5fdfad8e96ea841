/*
 * Runs a two-page media album: a ViewPager holding an SD-card page and an air page, plus a
 * download-manager fragment that starts hidden. Tab clicks and page swipes both go through
 * setSDCardText or setAirText, which reapply each page's own select-mode flag (sdIsShow,
 * airIsShow) to the shared header buttons. The activity registers as a drone listener in
 * initTextView and removes itself in onDestroy. Drone events and fragment callbacks pass download
 * progress, path lists and cancel requests between the air page and the download fragment. Select
 * and cancel only act once the static loading flag of the current page is true.
 */
package com.alretra.drone.share.newManager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.briverel.hubsanlib.commonutils.NetWorkUtils;
import com.alretra.drone.alretraDrone.view.widgets.ZINOAlbumCheckDialog;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

import java.util.ArrayList;
import java.util.List;

public class PhotoManagerActivity extends FragmentActivity implements
		AlretraDroneInterfaces.OnDroneListener, AirImageViewFragment.OnDownloadManagerListener,DownloadFragment.OnDownloadFragmentListener{

	private AlretraDroneApplication app;
	private AlretraDrone drone;
	private RadioGroup alretraShareTitleGroup;
	private RadioButton alretraShareSD;
	private RadioButton alretraShareAir;
	private LinearLayout alretraSeleteAll;
	private TextView alretraSeleteText;
	private ImageView alretraShareHomeBack;
	private TextView alretraShareCancelSelect;
	private ImageView alretraDelete;

	private ViewPager mViewPager; // viewpager
	private SDcardImageViewFragment mSDcardImageViewFragment;
	private AirImageViewFragment mAirListFragment;
	private List<Fragment> mFragments = new ArrayList<Fragment>();
	private final int FIRST_FRAGMENT = 0;
	private final int SECOND_FRAGMENT = 1;
	public int tag=0;
	private ListFragmentPagerAdapter mPagerAdapter;
	private int selectTableTag = 0;
	private boolean sdIsShow = false;
	private boolean airIsShow = false;
	private int blueColor;
	private int whiteColor;
	private MyOrientoinListener myOrientoinListener;
	ZINOAlbumCheckDialog takeOffDialog;
	public static boolean sdcardResLadingOver=false;
	public static boolean airResLadingOver=false;
	private FrameLayout alretraShareDelLay;
	private DownloadFragment downloadFragment;//下载管理界面

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Utils.hideNavigationBar(this);
		super.onCreate(savedInstanceState);
		app = (AlretraDroneApplication) AlretraDroneApplication
				.getApplication();
		// initTextView dereferences drone.events right away, so the application must already hold
		// a drone here.
		drone = app.drone;
		setContentView(R.layout.alretra_603_share_main);
		initTextView();

	}

	/**
	 * Registers the drone listener, binds the header views and builds both pages. The fields
	 * mSDcardImageViewFragment and mAirListFragment keep the instances handed to the factory
	 * methods, and every later setStatus or selectAll call goes through these fields.
	 */
	public void initTextView() {
		// 注册监听接口
		drone.events.addDroneListener(this);
		alretraShareTitleGroup = findViewById(R.id.alretraShareTitleGroup);
		alretraShareSD = findViewById(R.id.alretraShareSD);
		alretraShareAir = findViewById(R.id.alretraShareAir);
		alretraSeleteAll = findViewById(R.id.alretraSeleteAll);
		alretraSeleteText = findViewById(R.id.alretraSeleteText);
		alretraShareHomeBack = findViewById(R.id.alretraShareHomeBack);
		alretraShareCancelSelect = findViewById(R.id.alretraShareCancelSelect);
		alretraDelete = findViewById(R.id.alretraDelete);
		mViewPager = findViewById(R.id.viewpager);
		alretraShareDelLay = findViewById(R.id.alretraShareDelLay);
		mViewPager.addOnPageChangeListener(onPageChangeListener);
		alretraShareHomeBack.setOnClickListener(mClickListener);
		alretraShareSD.setOnClickListener(mClickListener);
		alretraShareAir.setOnClickListener(mClickListener);
		alretraSeleteAll.setOnClickListener(mClickListener);
		alretraDelete.setOnClickListener(mClickListener);
		alretraShareCancelSelect.setOnClickListener(mClickListener);

		blueColor=ContextCompat.getColor(app,R.color.hubasn_share_title_text_pressed);
		whiteColor=ContextCompat.getColor(app,R.color.white);

		alretraShareSD.setTextColor(blueColor);
		alretraShareAir.setTextColor(whiteColor);
		alretraSeleteText.setText(getResources().getString(R.string.alretra_share_title_select_all));
		mSDcardImageViewFragment = new SDcardImageViewFragment();
		mAirListFragment = new AirImageViewFragment();
		mFragments.add(SDcardImageViewFragment.newSDInstance(FIRST_FRAGMENT, mSDcardImageViewFragment));
		mFragments.add(AirImageViewFragment.newInstance(SECOND_FRAGMENT,mAirListFragment));
		mAirListFragment.setNewThread(true);
		// ViewPager raises a limit below 1 to 1, so the one neighbouring page is still kept alive.
		mViewPager.setOffscreenPageLimit(0);
		mPagerAdapter = new ListFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
		mViewPager.setAdapter(mPagerAdapter);
		alretraShareSD.setTextColor(blueColor);
		alretraShareSD.setBackgroundResource(R.drawable.alretra_501_share_title_tab_bg);

		// Since sdcardResLadingOver is static, a value left true by an earlier instance makes
		// startup enter SD select mode at once.
		setTitleSelectBtnStatus();
		// The add and hide transactions both commit asynchronously and run in queue order, so the
		// fragment ends up added but hidden.
		addManagerFragment();//只用于获取下载路径用,不显示
		hideManagerFragment();
	}

	/**
	 * 表图标中的‘全选’按钮的响应事件
	 */
	public void setTitleSelectBtnStatus() {
		// Works as a toggle per page: the first press with the loading flag set enters select
		// mode, and later presses while the mode flag stays true call the fragment's
		// sdcardSelectAll instead.
		if (selectTableTag == 0) {
			// 照片中的返回和全选
			if(sdcardResLadingOver){//sdcard资源加载完才可以点击
				if (!sdIsShow) {// 点击‘全选’时，
					sdcardSelect();
				} else {// 点击‘取消全选’时，
					mSDcardImageViewFragment.sdcardSelectAll();
				}
			}


		} else if (selectTableTag == 1) {
			// 录像中的返回和全选取消全选
			if(airResLadingOver){//air资源加载完才可以点击
				if (!airIsShow) {// 点击‘全选’时，
					airSelect();
				} else {// 点击‘取消全选’时，
					mAirListFragment.sdcardSelectAll();
				}
			}

		}
	}

	/**
	 * 图标中的取消按钮的响应事件
	 */
	private void sdcardOrAirCancelAll() {
		// Acts on whichever page selectTableTag names, not on the caller. The SD branch calls
		// sdcardSelectAll before leaving select mode, while the air branch only leaves select
		// mode.
		if (selectTableTag == 0) {
			if(sdcardResLadingOver){//sdcard资源加载完才可以点击
				//照片取消全选
				if (sdIsShow) {
					mSDcardImageViewFragment.sdcardSelectAll();
					sdcardCancelSelect();
				}
			}

		} else if (selectTableTag == 1) {
			if(airResLadingOver){//air资源加载完才可以点击
				if (airIsShow) {
					airCancelSelect();
				}
			}

		}

	}

	/**
	 * 取消全选后的设置
	 */
	private void airCancelSelect() {
		// Mirror of airSelect: clears the flag, restores the "select all" text and swaps the
		// cancel button back for the home button.
		airIsShow = false;
		mAirListFragment.setStatus(false);
		alretraSeleteText.setText(getResources().getString(R.string.alretra_share_title_select_all));
		alretraShareCancelSelect.setVisibility(View.GONE);
		alretraShareHomeBack.setVisibility(View.VISIBLE);
	}

	/**
	 * 全选后的设置
	 */
	private void sdcardSelect() {
		sdIsShow = true;
		mSDcardImageViewFragment.setStatus(true);
		alretraSeleteText.setText(getResources().getString(R.string.alretra_share_select_all));
		alretraShareCancelSelect.setVisibility(View.VISIBLE);
		alretraShareHomeBack.setVisibility(View.GONE);
	}

	/**
	 * 取消全选后的设置
	 */
	private void sdcardCancelSelect() {
		sdIsShow = false;
		mSDcardImageViewFragment.setStatus(false);
		alretraSeleteText.setText(getResources().getString(R.string.alretra_share_title_select_all));
		alretraShareCancelSelect.setVisibility(View.GONE);
		alretraShareHomeBack.setVisibility(View.VISIBLE);

	}


	/**
	 * Keeps the radio buttons and selectTableTag in step with swipes. A tab click calls
	 * setCurrentItem, which also fires onPageSelected when the page changes, so setSDCardText or
	 * setAirText can run twice for one click.
	 */
	private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			LogX.e("onPageChangeListener:" + position);
			switch (position) {
			case 0:
				setSDCardText();
				alretraShareSD.setChecked(true);
				alretraShareAir.setChecked(false);
				selectTableTag=0;
				break;

			case 1:
				setAirText();
				alretraShareSD.setChecked(false);
				alretraShareAir.setChecked(true);
				selectTableTag=1;
				break;

			default:
				break;
			}

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	/**
	 * sdcard的UI修改
	 */
	public void setSDCardText() {
		alretraShareSD.setTextColor(blueColor);
		alretraShareSD.setBackgroundResource(R.drawable.alretra_501_share_title_tab_bg);
		alretraShareAir.setTextColor(whiteColor);
		alretraShareAir.setBackgroundResource(R.color.transparent);
		// The selection count resets on every switch. The header is then rebuilt from this page's
		// own flag, so each page keeps its select mode across tab changes.
		mSDcardImageViewFragment.selectNumber=0;
		if (sdIsShow) {
			sdcardSelect();
		} else {
			sdcardCancelSelect();
		}
	}

	/**
	 * air的UI修改
	 */
	public void setAirText() {
		alretraShareSD.setTextColor(whiteColor);
		alretraShareSD.setBackgroundResource(R.color.transparent);
		alretraShareAir.setTextColor(blueColor);
		alretraShareAir.setBackgroundResource(R.drawable.alretra_501_share_title_tab_bg);
		mAirListFragment.selectNumber=0;
		if (airIsShow) {
			airSelect();
		} else {
			airCancelSelect();
		}
		//判断是否连接上zion
		if(!NetWorkUtils.isAlretraWifi(this)){
			// Runs on every switch to the air page while isAlretraWifi reports false.
			// zionShowAirPic's isShowing check stops a repeated call from stacking a second
			// dialog.
			zionShowAirPic();
		}
	}

	/**
	 * 全选后的设置
	 */
	private void airSelect() {
		airIsShow = true;
		mAirListFragment.setStatus(true);
		alretraSeleteText
				.setText(getResources().getString(R.string.alretra_share_select_all));
		alretraShareCancelSelect.setVisibility(View.VISIBLE);
		alretraShareHomeBack.setVisibility(View.GONE);
	}

	public View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// The two tab cases set selectTableTag before paging, so the header handlers already
			// see the new page even if onPageSelected does not fire, for example when the tab is
			// already current.
			case R.id.alretraShareHomeBack:
				LogX.e("--------------->主界面返回按钮!!!!");
				exitFrafmentMain();
				break;
			case R.id.alretraShareSD:
				selectTableTag = 0;
				mViewPager.setCurrentItem(0);
				setSDCardText();

				break;
			case R.id.alretraShareAir:
				selectTableTag = 1;
				mViewPager.setCurrentItem(1);
				setAirText();

				break;

			case R.id.alretraSeleteAll:
				setTitleSelectBtnStatus();

				break;
			case R.id.alretraShareCancelSelect:// 取消按钮
				LogX.e("-----取消-------->");
				sdcardOrAirCancelAll();
				break;
			case R.id.alretraDelete:// 删除按钮
				if (Utils.isFastClick()) {
				}
				break;

			default:
				break;
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first hides a visible download manager. Otherwise it leaves through
		// exitFrafmentMain and returns true to consume the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(downloadFragment != null){
				LogX.e("isVisible:"+downloadFragment.isVisible()+"    ,isHidden:"+downloadFragment.isHidden());
				if(!downloadFragment.isHidden()) {
					hideManagerFragment();
					return false;
				}
				exitFrafmentMain();
			}else{
				exitFrafmentMain();
			}
			return true;
		}
		return false;
	}

	/**
	 * Stops the download thread, resets the SD selection, then returns result code 2 with an empty
	 * "data" extra. The static exit tag is set after finish(), which only schedules teardown, so
	 * the assignment still runs.
	 */
	private void exitFrafmentMain(){
		//销毁下载管理的线程
		if(downloadFragment != null){
			downloadFragment.exitDownloadThread();
		}
		// 退出之前把选中的重置
		try {
			if(mSDcardImageViewFragment!=null){
				mSDcardImageViewFragment.sdcardSelectAll();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent intent = new Intent();
		intent.putExtra("data", "");
		setResult(2, intent);
		finish();
		Constants.ALRETRA_ACTIVITY_EXIT_TAG = 2;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		// removeManagerFragment only acts while isFinishing() is true, so a plain stop keeps the
		// fragment for when the activity returns.
		removeManagerFragment();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		LogX.e("==============退出相册管理=============>");
		// The exit event is sent while this activity is still registered, before the listener is
		// removed.
		drone.events.notifyDroneEvent(
				AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXITE_PHOTE_MANAGER, 0);
		// 注销注册事件
		drone.events.removeDroneListener(this);
		super.onDestroy();
		Intent intent = new Intent();
		setResult(2, intent);
		finish();
		// Only the instance flags are cleared; the static loading flags are never reset in this
		// class and carry over to the next instance.
		sdIsShow=false;
		airIsShow=false;
		System.gc();// 清除内存垃圾

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			Utils.hideNavigationBar(this);
		}
	}

	/**
	 * Both cancel events go through sdcardOrAirCancelAll, so they cancel the page currently
	 * selected, whichever page raised the event.
	 */
	@Override
	public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone,
							 Object extraData) {
		switch (event) {
		case ALRETRA_GET_VIDEO_IMAGE:
			if(mAirListFragment!=null){
				mAirListFragment.updateVideoImage();
			}
			break;

			case QUANENO_SELECT_PIC_EXIT:
				exitFrafmentMain();
				break;
		case ALRETRA_SHARE_CANCEL_AIR_SELECT_PIC:
			sdcardOrAirCancelAll();
			break;
		case ALRETRA_SDCARD_CANCEL_SELECT:
			sdcardOrAirCancelAll();
			break;

		default:
			break;
		}
	}

	/**
	 * 显示下载管理界面
	 */
	@Override
	public void onClickManager() {
		addManagerFragment();
	}

	/**
	 * 下载管理中点击取消按钮
	 */
	@Override
	public void onClickBackHome() {
		// Assumes addManagerFragment has already created downloadFragment, since the log line
		// dereferences it.
		LogX.e("退出下载管理界面 isVisible:"+downloadFragment.isVisible()+"    ,isHidden:"+downloadFragment.isHidden());
		hideManagerFragment();
	}

	/**
	 * 点击下载后，把新增的下载路径加入下载管理列表
	 */
	@Override
	public void onClickDownlaod() {
		//界面管理需要更新的列表内容
		List<String> list = new ArrayList<>();
		// Sends only paths the fragment does not list yet. For example, pathList [a,b,c] with
		// tempList [a] gives [b,c], which is passed to setTempPathList and then
		// updateDownloadList. Selections are cancelled only when pathList is non-empty, and
		// tempList must be non-null.
		if(downloadFragment!=null){
			//把下载界面的集合，与当前Activity的下载界面集合对比，然后把下载全新的文件显示到列表中。
			List<String> pathList=app.getSambaDownloadBean().getDownloadPathList();
			List<String> tempList=downloadFragment.getTempPathList();
			LogX.e("tempList:"+tempList.size());
			if(pathList!=null&&pathList.size()>0){
				for(String path:pathList){
					if(!tempList.contains(path)){
						LogX.e("pathList 不包含："+path);
						list.add(path);
					}else{
						LogX.e("集合中已经存在。。。。。。");
					}
				}

				if(list.size()>0){
					downloadFragment.setTempPathList(list);
					downloadFragment.updateDownloadList();
				}

				//让页面管理的所有选中全部取消。
				sdcardOrAirCancelAll();
			}

		}
	}

	/**
	 * 接收到删除的路径
	 * @param deleteList
	 */
	@Override
	public void onDeleteAirPath(List<String> deleteList) {
		if(downloadFragment!=null){
			downloadFragment.deleteAirPath(deleteList);
		}
	}

	@Override
	public void onDownloadFileSize(int downloadFileSize, String dowloadPath) {
		// Relays per-file download progress from the download fragment to the air page.
		if(mAirListFragment!=null){
			mAirListFragment.updateDownloadingSize(downloadFileSize,dowloadPath);
		}
	}

	/**
	 * 下载管理显示后，新加了文件
	 */
	@Override
	public void onDownloadFileList(List<String> tempDwonloadList) {
		if(mAirListFragment!=null){
			mAirListFragment.updateDownloadPathList(tempDwonloadList);
		}
	}

	/**
	 * 添加管理下载的fragment
	 */
	private void addManagerFragment(){
		// The first call adds the fragment with its visible hint off, and this is how initTextView
		// creates it. Later calls show the existing instance and turn the hint on.
		if(downloadFragment ==null){
			downloadFragment = new DownloadFragment();
			//先不显示
			downloadFragment.setUserVisibleHint(false);
			getSupportFragmentManager().beginTransaction()
					.add(R.id.alretraShareManager,downloadFragment).commit();
		}else{
			//再次显示
			getSupportFragmentManager().beginTransaction()
					.show(downloadFragment).commit();
			downloadFragment.setUserVisibleHint(true);
		}

	}

	/**
	 * The visible-hint flag is cleared together with the hide so the fragment's state matches what
	 * is on screen.
	 */
	private void hideManagerFragment(){
		if(downloadFragment!=null){
			downloadFragment.setUserVisibleHint(false);
			getSupportFragmentManager().beginTransaction()
					.hide(downloadFragment).commit();
		}
	}

	/**
	 * 删除下载管理的fragment
	 */
	private void removeManagerFragment(){
		try {
			// Setting the field to null makes a later addManagerFragment build a fresh fragment.
			// commit() throws IllegalStateException once instance state is saved, and the catch
			// absorbs it.
			if(downloadFragment!=null && this.isFinishing()) {
				downloadFragment.setUserVisibleHint(false);
				getSupportFragmentManager().beginTransaction()
						.remove(downloadFragment).commit();
				downloadFragment=null;
			}

		}catch(Exception e){
			e.printStackTrace();
		}
	}

	private void zionShowAirPic() {
		// A new dialog is built only when none exists or the current one is not showing. Confirm
		// opens the system Wi-Fi settings screen through the platform settings action, then
		// dismisses.
		if(takeOffDialog == null || !takeOffDialog.isShowing()) {
			takeOffDialog = new ZINOAlbumCheckDialog(this, getResources().getString(R.string.title_alert),
					getResources().getString(R.string.zino_album_check), getResources().getString(R.string.zino_album_to_set),
					getResources().getString(R.string.cancel), 0, 0);

			takeOffDialog.show(this);
			takeOffDialog.setClicklistener(new ZINOAlbumCheckDialog.OnCommonClickListenerInterface() {
				@Override
				public void doConfirm() {
					//跳转到WiFi设置页面
					Intent intent = new Intent("android.settings.WIFI_SETTINGS");
					startActivity(intent);
					takeOffDialog.dismiss();
				}

				@Override
				public void doCancel() {
					takeOffDialog.dismiss();
				}
			});
		}
	}


	/**
	 * Maps sensor degrees to four bands: below 45 or above 315 gives portrait, 45 to 135 reverse
	 * landscape, 135 to 225 reverse portrait, 225 to 315 landscape. For example, 300 requests
	 * landscape and a wide grid. Exactly 45, 135, 225 or 315, and -1 for unknown, match no band.
	 * Portrait bands pass true to setGridViewSize and landscape bands pass false.
	 */
	class MyOrientoinListener extends OrientationEventListener {

		public MyOrientoinListener(Context context) {
			super(context);

		}

		public MyOrientoinListener(Context context, int rate) {
			super(context, rate);

		}

		@Override
		public void onOrientationChanged(int orientation) {
			final int screenOrientation =getResources(). getConfiguration().orientation;
			if ((orientation >= 0 && orientation < 45) || orientation > 315) {
				if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT&&orientation!=ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					mSDcardImageViewFragment.setGridViewSize(true);
					mAirListFragment.setGridViewSize(true);

				}
			} else if (orientation > 225 && orientation < 315) {
				if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					mSDcardImageViewFragment.setGridViewSize(false);
					mAirListFragment.setGridViewSize(false);
				}
			} else if (orientation > 45 && orientation < 135) {
				if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
					mSDcardImageViewFragment.setGridViewSize(false);
					mAirListFragment.setGridViewSize(false);
				}
			} else if (orientation > 135 && orientation < 225) {
				if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
					mSDcardImageViewFragment.setGridViewSize(true);
					mAirListFragment.setGridViewSize(true);
				}
			}
		}
	}
}
