/*
 * Shows the photos and videos found on the device's storage in a grid grouped under per-day date
 * headers, with checkbox selection, batch deletion and opening an item in AlretraShare. The first
 * onCreateView sends message 1 to the worker handler set up by ShareBaseFragment. handleMessage
 * queries the media into mList on that thread, then posts back to the main handler to attach a
 * StickyGrigAdapter and hide the loading overlay. The adapter holds the same list object as mList,
 * so additions, removals and sorting done in onResume, the delete dialog and onActivityResult
 * appear after notifyDataSetChanged. Selection state lives in the adapter, both as position
 * strings in indexList and as per-position flags in mImage_bs.
 */
package com.alretra.drone.share.oldManager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.cut.widgets.CropVideoDialog;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersGridView;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersSimpleAdapter;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

/**
 * 显示SD卡上的照片
 */
public class SDcardImageViewFragment extends ShareBaseFragment {

    /**
     * Bundle key under which newSDInstance stores the index argument.
     */
    public static final String SDCARD_FRAGMENT_INDEX = "sdcard_fragment_sd";

    private LinearLayout alretraVideoPhotoFrameLayout;
    private TextView alretraCancelSelectPic;
    private TextView alretraSelectPicNumber;
    private TextView alretraDeletePicNumber;

    private StickyGridHeadersGridView sGridView;
    /**
     * Static so that cancelSdcardSelectList can reach the most recently created adapter without a
     * fragment reference; each load or reload replaces it.
     */
    private static StickyGrigAdapter mAdapter;

    private AlretraDrone drone;
    private List<SDcardImageBean> mList;
    /**
     * Set once the load message has been sent, so a later onCreateView on this instance does not
     * query storage again.
     */
    private boolean mCurIndex = false;

    private AlretraDroneApplication app;

    private static OnSDCardFragmentListener mOnSDCardFragmentListener;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;

    private FrameLayout alretraAirDialogLay;

    /**
     * Creates no fragment: it puts the index into a new arguments Bundle on the given instance and
     * returns that same instance.
     */
    public static SDcardImageViewFragment newSDInstance(int index, SDcardImageViewFragment mSDcardImageViewFragment) {
        Bundle bundle = new Bundle();
        bundle.putInt(SDCARD_FRAGMENT_INDEX, index);
        mSDcardImageViewFragment.setArguments(bundle);
        return mSDcardImageViewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alretra_603_share_read_sdcard_image_mover_old, container, false);
        initViews(view);
        // The worker handler exists only if setNewThread(true) ran before
        // ShareBaseFragment.onCreate, which the onAttach overrides below do; without it nothing is
        // loaded here.
        if (!mCurIndex && getmMyhandler() != null) {
            // read the SD card media on the worker thread
            getmMyhandler().sendEmptyMessage(1);
            // The overlay stays up until the posted runnable in handleMessage hides it, or until
            // the user taps it.
            alretraAirDialogLay.setVisibility(View.VISIBLE);
            mCurIndex = true;
        }
        return view;
    }

    /**
     * Both attach callbacks set the flag, so that ShareBaseFragment.onCreate, which runs after
     * attach, builds the worker and main handlers.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            setNewThread(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setNewThread(true);
    }

    /**
     * Replaces mList with a fresh query result rather than merging, and reports whether anything
     * was found; handleMessage calls it on the worker thread.
     */
    public boolean getSDCardDate() {
        mList = ImageUtil.getImageVideoData(getActivity());
        return mList.size() > 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A path left in the application's SDcardImageBean is consumed here and cleared at the
        // end, so each resume adds that file at most once.
        String tempImageViewPath = app.getSDcardImageBean().getTempImageViewPath();
        if (tempImageViewPath.equals("") && tempImageViewPath == "") {

        } else {
            // check is a video or image
            String substring = tempImageViewPath.substring(tempImageViewPath.lastIndexOf("/"), tempImageViewPath.length());
            // Only the last path segment is tested, ignoring case: for /DCIM/a.MP4 the segment
            // /a.MP4 lowercases to /a.mp4 and counts as a video; anything else is treated as an
            // image.
            boolean isVideo = substring.trim().toLowerCase().endsWith(".mp4");
            if (isVideo) {
                SDcardImageBean sdcardVideo = ImageUtil.getSdcardVideo(getActivity(), tempImageViewPath);
                if (mList != null) {
                    mList.add(sdcardVideo);
                }
            } else {
                SDcardImageBean sdcardImage = ImageUtil.getSdcardImage(getActivity(), tempImageViewPath);
                if (mList != null) {
                    mList.add(sdcardImage);
                }
            }
            // With at most one entry, mList (including the entry just added) is replaced by a
            // fresh query, and a new adapter is attached when the result is non-empty.
            if (mList != null && mList.size() <= 1) {
                getSDCardDate();
                if (mList.size() > 0) {
                    mAdapter = new StickyGrigAdapter(getActivity(), mList);
                    sGridView.setAdapter(mAdapter);
                }
            }
            if (mList != null) {
                // Sorting in place keeps the adapter's shared reference valid, so
                // notifyDataSetChanged alone redraws the items in the new order.
                Collections.sort(mList, new ImageUtil.VideoManagerComparator());
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            app.getSDcardImageBean().setTempImageViewPath("");
        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        // The base class handles the loading-dialog messages. Both handlers dispatch into this
        // method, and message 1 is only ever sent to the worker handler.
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Runs on the worker thread; the view updates are posted to the main handler
                // because Android views may only be touched on the main thread.
                getSDCardDate();
                getmMyhandlerMain().post(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the view updates if the fragment was detached while the query ran.
                        if (getActivity() != null) {
                            if (mList.size() > 0) {
                                mAdapter = new StickyGrigAdapter(getActivity(), mList);
                                sGridView.setAdapter(mAdapter);
                            }
                            // Marks the storage scan as finished; onDestroy resets it.
                            FragmentMain.sdcardResLadingOver = true;
                            alretraAirDialogLay.setVisibility(View.GONE);
                        }

                    }
                });
                break;
        }
        return false;
    }

    public void initViews(View view) {
        // app and drone are cached here, so the click handlers and onResume rely on initViews
        // having run in onCreateView.
        app = ((AlretraDroneApplication) getActivity().getApplication());
        drone = app.drone;
        sGridView = view.findViewById(R.id.alretraShareGridView);
        alretraVideoPhotoFrameLayout = view.findViewById(R.id.alretraVideoPhotoFrameLayout);
        alretraCancelSelectPic = view.findViewById(R.id.alretraCancelSelectPic);
        alretraSelectPicNumber = view.findViewById(R.id.alretraSelectPicNumber);
        alretraDeletePicNumber = view.findViewById(R.id.alretraDeletePicNumber);

        alretraAirDialogLay = view.findViewById(R.id.alretraAirDialogLay);

        alretraCancelSelectPic.setOnClickListener(onClickListener);
        alretraDeletePicNumber.setOnClickListener(onClickListener);
        alretraAirDialogLay.setOnClickListener(onClickListener);

        // lazyLoad is empty in this class, so this call does nothing.
        lazyLoad();

    }

    /**
     * One listener serves the cancel, delete and overlay views, switching on the view id.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alretraCancelSelectPic:
                    // Clears the adapter's selection and hides the selection bar.
                    mAdapter.cancelList();
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.alretraDeletePicNumber:
                    final CropVideoDialog.Builder builder = new CropVideoDialog.Builder(getActivity());
                    builder.setTitle(getResources().getString(R.string.alretra_501_video_corp_delet_file));
                    // The positive button carries the cancel text and only dismisses; the negative
                    // button below carries the ok text and performs the deletion.
                    builder.setPositiveButton(getResources().getString(R.string.alretra_501_video_corp_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(getResources().getString(R.string.alretra_501_video_corp_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The selected beans are resolved before cancelList clears indexList,
                            // since getNameList maps the stored positions through the adapter's
                            // list.
                            List<SDcardImageBean> nameList = mAdapter.getNameList();
                            for (int i = 0; i < nameList.size(); i++) {
                                // Removes by object from mList, which is also the adapter's list,
                                // so index shifts caused by earlier removals do not affect this
                                // loop.
                                mList.remove(nameList.get(i));
                                SDcardImageBean SDcardImageBean = new SDcardImageBean();
                                String fileName = nameList.get(i).getPath();
                                String substring = fileName.substring(fileName.lastIndexOf("/") + 1);
                                app.getUtils().deleteSDCardImage(fileName, getActivity());
                            }
                            mAdapter.cancelList();
                            mAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                            // Tells listeners on the drone event bus that the SD card selection
                            // was cleared.
                            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SDCARD_CANCEL_SELECT, CommonNotify.DEFAUL);
                        }
                    });
                    // Picks the show variant by whether the device has a navigation bar; the
                    // overload taking the activity is used when it does.
                    if (!Utils.checkDeviceHasNavigationBar(app)) {
                        builder.create().show();
                    } else {
                        builder.create().show(getActivity());
                    }
                    builder.setCancelable(false);
                    break;
                case R.id.alretraAirDialogLay:
                    alretraAirDialogLay.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Grid adapter with sticky day headers over the shared media list. Selection is tracked twice:
     * as position strings in indexList for deletion, and as per-position flags in mImage_bs for
     * drawing checkboxes.
     */
    class StickyGrigAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

        private LayoutInflater inflater;

        private List<SDcardImageBean> list;

        /**
         * Checked flag per position; the constructor fills it with false for every item.
         */
        private Vector<Boolean> mImage_bs = new Vector<>();

        /**
         * Selected positions stored as decimal strings, in the order they were checked.
         */
        private List<String> indexList = new ArrayList<>();

        private int size;

        public void setSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }


        public StickyGrigAdapter(Context context, List<SDcardImageBean> list) {
            this.list = list;
            for (int i = 0; i < this.list.size(); i++) {
                mImage_bs.add(i, false);
            }
            size = 100;
            inflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            if (list == null) {
                return null;
            }
            return list.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Guards against positions at or beyond the current list size.
            if (list == null || position >= list.size()) {
                return null;
            }
            ItemViewHodler hodler;
            View view;
            // Recycled rows reuse the holder kept in their view tag; new rows inflate the item
            // layout and store a holder.
            if (null == convertView) {
                hodler = new ItemViewHodler();
                view = inflater.inflate(R.layout.alretra_shar_list_sub_item_camera_photo_sdcard_old, parent, false);

                hodler.ivPhoto = view.findViewById(R.id.alretraVideoImageviewBg);
                hodler.ivPlay = view.findViewById(R.id.alretraVideoPlayImage);
                hodler.playTime = view.findViewById(R.id.alretraVideoPlayTime);
                hodler.checkbox = view.findViewById(R.id.alretraVideoCheckbox);
                view.setTag(hodler);
            } else {
                hodler = (ItemViewHodler) convertView.getTag();
                view = convertView;
            }

            // getIsPicture 0 hides the play icon and duration; any other value shows them with the
            // item's play time.
            if (list.get(position).getIsPicture() == 0) {
                hodler.playTime.setVisibility(View.GONE);
                hodler.ivPlay.setVisibility(View.GONE);
            } else {
                hodler.playTime.setVisibility(View.VISIBLE);
                hodler.ivPlay.setVisibility(View.VISIBLE);
                hodler.playTime.setText(list.get(position).getPlayTime());
            }

            Bitmap bitmap = list.get(position).getBitmap();
            if (null != bitmap) {
                hodler.ivPhoto.setImageBitmap(bitmap);
            }

            // elementAt throws if the position is beyond mImage_bs; the exception is printed and
            // the checkbox keeps its previous state.
            try {
                if (mImage_bs.elementAt(position)) {
                    hodler.checkbox.setChecked(true);
                } else {
                    hodler.checkbox.setChecked(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // While checkboxes are hidden, every row that is bound also clears the selection, so
            // leaving select mode drops all checked items.
            if (SDcardImageBean.checkboxVisibility) {
                hodler.checkbox.setVisibility(View.VISIBLE);
            } else {
                hodler.checkbox.setVisibility(View.GONE);
                cancelList();
            }

            // Opens the item in AlretraShare with its position, path and a PICORVIDEO flag (1 for
            // .mp4, 0 otherwise). Request code 0 returns the result to onActivityResult, which can
            // remove that position.
            hodler.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("tag", 0);
                    mBundle.putInt("position", position);//position
                    String path = list.get(position).getPath();
                    if (path.trim().toLowerCase().endsWith(".mp4")) {
                        String substring = path.substring(path.lastIndexOf("/") + 1, path.length());
                        mBundle.putString("path", path);
                        mBundle.putInt("PICORVIDEO", 1);//video
                        intent.putExtras(mBundle);
                    } else {
                        mBundle.putString("path", path);
                        mBundle.putInt("PICORVIDEO", 0);//picture
                        intent.putExtras(mBundle);
                    }
                    intent.setClass(getActivity(), AlretraShare.class);
                    startActivityForResult(intent, 0);
                }
            });

            hodler.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the final value captured when getView bound this row, so the
                    // toggle applies to that item.
                    changeState(position);
                }
            });

            return view;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public long getHeaderId(int position) {
            // Buckets items by local day: milliseconds shifted by the local offset / 1000 / 86400.
            // For example, 172800000 ms maps to header 2 in UTC.
            long date = list.get(position).getDate();
            return (date + TimeZone.getDefault().getOffset(date)) / 1000 / 86400;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            if (null == convertView) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.alretra_shar_sticky_grid_header_sdcard_old, parent, false);
                holder.tvPhotoAlbumDate = view.findViewById(R.id.tvDate);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            SDcardImageBean SDcardImageBean;
            try {
                // The position is checked against the list size and any error is caught, so a
                // stale header position leaves the previous date text in place.
                if (list.size() > position) {
                    SDcardImageBean = list.get(position);
                    // The date is formatted in the device's time zone, as the bucket in
                    // getHeaderId is.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String format = simpleDateFormat.format(new Date(SDcardImageBean.getDate()));
                    holder.tvPhotoAlbumDate.setText(format);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return view;
        }

        /**
         * Maps each stored position string back to the bean at that index, in selection order; the
         * positions must still be valid, so this runs before items are removed from the list.
         */
        public List<SDcardImageBean> getNameList() {
            List<SDcardImageBean> mlist = new ArrayList<>();
            for (int i = 0; i < indexList.size(); i++) {
                int index = Integer.parseInt(indexList.get(i));
                mlist.add(list.get(index));
            }
            return mlist;
        }

        // 改变Item的SELECTED状态
        public void changeState(int position) {
            // Positions are stored as strings so that indexList.remove uses the object overload
            // and removes the matching value rather than the element at that index: position 3 is
            // added as "3", and a second tap removes "3".
            if (indexList.contains("" + position)) {
                indexList.remove("" + position);
            } else {
                indexList.add("" + position);
            }

            // The selection bar shows only while at least one item is selected; its label is the
            // count followed by a localized suffix.
            if (indexList.size() > 0) {
                alretraVideoPhotoFrameLayout.setVisibility(View.VISIBLE);
            } else {
                alretraVideoPhotoFrameLayout.setVisibility(View.GONE);
            }
            alretraSelectPicNumber.setText(indexList.size() + getResources().getString(R.string.alretra_share_show_check_number));
            try {
                // Flips the drawn checkbox flag; an out-of-range position is caught and printed.
                mImage_bs.setElementAt(!mImage_bs.elementAt(position), position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyDataSetChanged();
        }

        // 清除所有Item的SELECTED状态
        public void cancelList() {
            // After this, a false flag is inserted at each index from 0 up to the list size, so
            // all current positions read as unchecked.
            indexList.clear();
            for (int i = 0; i < this.list.size(); i++) {
                mImage_bs.add(i, false);
            }
            alretraVideoPhotoFrameLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Passes the flag to SDcardImageBean's setter, then redraws so getView re-reads
     * SDcardImageBean.checkboxVisibility for each visible row.
     */
    public void setStatus(boolean noteStatus) {
        new SDcardImageBean().setCheckboxVisibility(noteStatus);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // resultCode 0 is the value of Activity.RESULT_CANCELED. The viewer's position extra
        // selects the item to drop, and the default 10000 means no position was sent.
        if (resultCode == 0) {
            if (data != null) {
                int position = data.getIntExtra("position", 10000);
                if (position != 10000) {
                    // Removes by index (position 3 removes the fourth item), then clears the
                    // selection because stored positions may now point at other items.
                    mList.remove(position);
                    mAdapter.cancelList();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    class ItemViewHodler {
        public ImageView ivPhoto;
        public ImageView ivPlay;
        public TextView playTime;
        public CheckBox checkbox;
    }

    class ViewHolder {
        public TextView tvPhotoAlbumDate;
        public GridView gvPhotos;
    }

    /**
     * Static entry point through which other code can clear the selection; it does nothing until
     * an adapter has been created.
     */
    public static void cancelSdcardSelectList() {
        if (mAdapter != null) {
            mAdapter.cancelList();
            mAdapter.notifyDataSetChanged();
        }
    }

    public interface OnSDCardFragmentListener {
        void onDeleteSDCardFileListener();
    }

    @Override
    public void onDestroy() {
        // Resets the scan-finished flag that the load runnable sets.
        FragmentMain.sdcardResLadingOver = false;
        super.onDestroy();
    }

    /**
     * Required by ShareBaseFragment, which calls it when the fragment becomes visible; initViews
     * also calls it, and it does nothing here.
     */
    @Override
    protected void lazyLoad() {
    }
}
