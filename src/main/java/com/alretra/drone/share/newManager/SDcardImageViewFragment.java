/*
 * Shows the phone's stored drone photos and videos in a grid with sticky headers, one header per
 * calendar day, and handles selecting, opening and deleting those items. onCreateView sends
 * message 1 through getmMyhandler(). handleMessage then loads the list and posts a Runnable
 * through getmMyhandlerMain that builds StickyGrigAdapter on the same list object as mList. Files
 * added later arrive either as a drone download event or as a temp path read in onResume, and both
 * go through updateAdapterData. Selection state lives in four collections that are shared by the
 * fragment and the adapter: indexList, selectDateMap, dateTempMap and mImage_bs.
 */
package com.alretra.drone.share.newManager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.cut.widgets.CropVideoDialog;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.PreferenceUtils;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersGridView;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersSimpleAdapter;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

public class SDcardImageViewFragment extends ShareBaseFragment implements AlretraDroneInterfaces.OnDroneListener {
    private FrameLayout alretraAirDialogLay;
    private StickyGridHeadersGridView sGridView;
    private List<SDcardImageBean> mList;
    /**
     * Static, so one adapter reference is shared by every instance of this fragment.
     * updateAdapterData and the load Runnable replace it.
     */
    private static StickyGrigAdapter mAdapter;

    private AlretraDrone drone;
    private AlretraDroneApplication app;
    private boolean isPrepared;

    private LinearLayout alretraVideoPhotoFrameLayout;
    private TextView alretraShareGridViewBottom;

    private TextView alretraCancelSelectPic;
    private TextView alretraSelectPicNumber;
    private ImageView alretraDeletePicNumber;

    private boolean mHasLoadedOnce;

    public static final String SDCARD_FRAGMENT_INDEX = "sdcard_fragment_sd";

    /**
     * Configures the instance passed in rather than creating one, storing tag in its arguments
     * under SDCARD_FRAGMENT_INDEX.
     */
    public static SDcardImageViewFragment newSDInstance(int tag, SDcardImageViewFragment mSDcardImageViewFragment) {
        Bundle bundle = new Bundle();
        bundle.putInt(SDCARD_FRAGMENT_INDEX, tag);
        mSDcardImageViewFragment.setArguments(bundle);
        return mSDcardImageViewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach(Context) also calls setNewThread. This check lets only one overload do it: the
        // Activity overload on versions before M, and the Context overload from M on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setNewThread(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setNewThread(true);
    }

    /**
     * Once set, it stops onCreateView from queuing a second load when the view is rebuilt for the
     * same instance. It stays false if no handler was available.
     */
    private boolean mCurIndex = false;

    /**
     * Holds the days (yyyy-MM-dd strings, each used as both key and value) that have at least one
     * selected item or were selected whole from a header. A day in this map shows its item
     * checkboxes and the cancel label on its header.
     */
    private Map<String, String> dateTempMap = new HashMap<String, String>();
    /**
     * Maps each selected position, as a string, to its day string. changeState uses it to tell
     * whether a day still has another selected item after one is deselected.
     */
    private Map<String, String> selectDateMap = new HashMap<String, String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alretra_603_share_read_sdcard_image_mover, container,
                false);
        initViews(view);
        if (!mCurIndex) {
            if (getmMyhandler() != null) {
                getmMyhandler().sendEmptyMessage(1);
                // The overlay stays visible until the load Runnable in handleMessage hides it.
                // Tapping it also hides it.
                alretraAirDialogLay.setVisibility(View.VISIBLE);
                mCurIndex = true;
            }
        }
        // Starts with the 5-column layout. isConfiguration resets the layout for the actual
        // orientation once loading finishes.
        setGridViewSize(false);
        return view;
    }

    /**
     * Replaces mList with a fresh list and returns true only if it has at least one item.
     */
    public boolean getSDCardDate() {
        mList = app.getUtils().getImageVideoData(getActivity());
        if (mList.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty temp path names a file added while this fragment was not resumed.
        // updateAdapterData clears the path after using it, so the file is added only once.
        String path = app.getSDcardImageBean().getTempImageViewPath();
        LogX.e("onResume paths:" + path);
        if (!path.equals("")) {
            updateAdapterData(path);
        }
    }

    private void updateAdapterData(String path) {
        LogX.e("paths:" + path + "   ,getFileDtae:" + Utils.getFileDtae(path));
        // A date of 0 is replaced with the current time below, so the new item sorts and groups
        // under today.
        long dtae = Utils.getFileDtae(path);
        String paths = path;
        if (!paths.equals("") || paths != "") {
            String paths_end = paths.substring(paths.lastIndexOf("/"), paths.length());
            // Only the name after the last slash is tested. A lower-cased .mp4 suffix builds a
            // video bean, and anything else is built as an image bean.
            if (paths_end.trim().toLowerCase().endsWith(".mp4") || paths_end.trim().toLowerCase().endsWith(".MP4")) {
                SDcardImageBean image = app.getUtils().getSdcardVideo(getActivity(), paths);
                if (dtae == 0) {
                    image.setDate(System.currentTimeMillis());
                }
                if (mList != null) {
                    mList.add(image);
                }
            } else {
                SDcardImageBean image = app.getUtils().getSdcardImage(getActivity(), paths);
                if (dtae == 0) {
                    image.setDate(System.currentTimeMillis());
                }
                if (mList != null) {
                    mList.add(image);
                }
            }

            if (mList != null) {
                LogX.e("mList:" + mList.size());
                // The list is re-sorted after the append so that positions, and the day groups
                // computed from them, stay in comparator order.
                Collections.sort(mList, new Utils.VideoManagerComparator());
                if (mList.size() > 0) {
                    // A new adapter starts with empty selection lists, so any selection in
                    // progress is dropped. updataIsCheck then sizes the checked flags to the new
                    // list.
                    mAdapter = new StickyGrigAdapter(getActivity(), mList);
                    sGridView.setAdapter(mAdapter);
                    mAdapter.updataIsCheck();
                    mAdapter.notifyDataSetChanged();
                }
            }
            app.getSDcardImageBean().setTempImageViewPath("");
        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message 1 is the one sent from onCreateView. The list load runs in this handler, and
        // view changes are posted separately through getmMyhandlerMain.
        if (msg.what == 1) {
            getSDCardDate();
            getmMyhandlerMain().post(new Runnable() {

                @Override
                public void run() {
                    // A fragment that is no longer attached skips all view updates.
                    if (getActivity() != null) {
                        LogX.e("---->mAdapter:" + mAdapter + "    ，mList.size()：" + mList.size());
                        if (mList.size() > 0) {
                            mAdapter = new StickyGrigAdapter(getActivity(), mList);
                            sGridView.setAdapter(mAdapter);
                        }
                        // Tells PhotoManagerActivity that loading has finished. onDestroy resets
                        // the flag to false.
                        PhotoManagerActivity.sdcardResLadingOver = true;
                        alretraAirDialogLay.setVisibility(View.GONE);
                        isConfiguration();
                        LogX.e("---->mAdapter111111111:" + mAdapter + "    ，mList.size()：" + mList.size());
                        if (mAdapter != null) {
                            mAdapter.updataIsCheck();
                        }
                    }
                }
            });
        }
        // Returns false whatever the message.
        return false;
    }

    /**
     * 初始化视图
     */
    public void initViews(View myView) {
        sGridView = myView.findViewById(R.id.alretraShareGridView);
        alretraVideoPhotoFrameLayout = myView.findViewById(R.id.alretraVideoPhotoFrameLayout);
        alretraCancelSelectPic = myView.findViewById(R.id.alretraCancelSelectPic);
        alretraSelectPicNumber = myView.findViewById(R.id.alretraSelectPicNumber);
        alretraDeletePicNumber = myView.findViewById(R.id.alretraDeletePicNumber);
        alretraShareGridViewBottom = myView.findViewById(R.id.alretraShareGridViewBottom);
        alretraAirDialogLay = myView.findViewById(R.id.alretraAirDialogLay);

        alretraCancelSelectPic.setOnClickListener(onClickListener);
        alretraDeletePicNumber.setOnClickListener(onClickListener);
        alretraAirDialogLay.setOnClickListener(onClickListener);

        // The delete button stays disabled until changeState records at least one selected item.
        alretraDeletePicNumber.setEnabled(false);
        alretraShareGridViewBottom.setVisibility(View.GONE);
        lazyLoad();
        // Registers for drone events so that onDroneEvent can append downloaded files. onDestroy
        // removes the listener.
        drone.events.addDroneListener(this);
    }

    /**
     * false gives 5 columns, used for landscape. true gives 3 columns on layouts where
     * R.bool.portrait_only is set and 4 columns otherwise, used for portrait.
     */
    public void setGridViewSize(boolean is) {
        if (!is) {
            if (sGridView != null) {
                sGridView.setNumColumns(5);
                sGridView.setColumnWidth(90);
                sGridView.setHorizontalSpacing(5);
                sGridView.setVerticalSpacing(5);
            }
        } else if (sGridView != null && getActivity() != null) {
            if (getActivity().getResources().getBoolean(R.bool.portrait_only)) {
                sGridView.setNumColumns(3);
                sGridView.setColumnWidth(45);
                sGridView.setHorizontalSpacing(2);
                sGridView.setVerticalSpacing(5);
            } else {
                sGridView.setNumColumns(4);
                sGridView.setColumnWidth(45);
                sGridView.setHorizontalSpacing(2);
                sGridView.setVerticalSpacing(5);
            }

        }
    }

    /**
     * Portrait orientation picks the narrow grid and any other orientation picks the 5-column
     * grid.
     */
    private void isConfiguration() {
        if (getActivity() != null) {
            if (getActivity().getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_PORTRAIT) {
                setGridViewSize(true);
            } else {
                setGridViewSize(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        // The viewers are started with request code 0, and a result code of 0 carrying a position
        // removes that item. 10000 is the default for a missing extra, and that default means
        // nothing is removed.
        if (resultCode == 0 && data != null) {
            int pos = data.getIntExtra("position", 10000);
            if (pos != 10000) {
                // mList is the same object the adapter reads, so removing from it and notifying is
                // enough to refresh the grid.
                mList.remove(pos);
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Caches the child views of one grid cell in its tag, so recycled cells skip findViewById.
     */
    class ItemViewHodler {
        public ImageView ivPhoto;
        public ImageView ivPlay;
        public TextView playTime;
        public CheckBox checkbox;
    }

    /**
     * Keeps its own reference to the list it is given, which is the fragment's mList. Positions
     * into that list key every selection structure, so they are valid only until the list changes.
     */
    class StickyGrigAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

        private List<SDcardImageBean> list;
        private LayoutInflater inflater;
        private int size;

        /**
         * Selected positions stored as strings, in the order they were selected. getNameList turns
         * them back into beans.
         */
        private List<String> indexList = new ArrayList<String>();//选中图片的list集合
        /**
         * One checked flag per list position. It must be the same size as the list, and
         * updataIsCheck or cancelList rebuild it after the list changes.
         */
        private Vector<Boolean> mImage_bs = new Vector<Boolean>();
        private String dateTemp;
        private boolean isShowSelectTag = false;

        public StickyGrigAdapter(Context context, List<SDcardImageBean> list) {
            this.list = list;
            // size is only read and written through setSize and getSize and plays no part in
            // layout here.
            size = 100;
            inflater = LayoutInflater.from(context);
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }

        @Override
        public int getCount() {
            if (list == null)
                return 0;
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            if (list == null)
                return null;
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rebuilds the flags as one false per item, so no checkbox appears checked.
         */
        public void updataIsCheck() {
            mImage_bs.clear();
            for (int i = 0; i < list.size(); i++) {
                mImage_bs.add(i, false);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (list == null || position >= list.size()) {
                return null;
            }

            ItemViewHodler holder;
            if (convertView == null) {
                holder = new ItemViewHodler();
                convertView = inflater.inflate(
                        R.layout.alretra_shar_list_sub_item_camera_photo_sdcard, parent, false);
                holder.ivPhoto = convertView.findViewById(R.id.alretraVideoImageviewBg);
                holder.ivPlay = convertView.findViewById(R.id.alretraVideoPlayImage);
                holder.playTime = convertView.findViewById(R.id.alretraVideoPlayTime);
                holder.checkbox = convertView.findViewById(R.id.alretraVideoCheckbox);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHodler) convertView.getTag();
            }

            // An isPicture of 0 hides the play icon and the duration. Any other value shows both,
            // with the duration taken from the bean.
            if (list.get(position).getIsPicture() == 0) {
                holder.playTime.setVisibility(View.GONE);
                holder.ivPlay.setVisibility(View.GONE);
            } else {
                holder.playTime.setVisibility(View.VISIBLE);
                holder.ivPlay.setVisibility(View.VISIBLE);
                holder.playTime.setText(list.get(position).getPlayTime());
            }
            String path = list.get(position).getPath();

            // The photo view remembers the bean it last loaded. A recycled cell that already shows
            // this bean skips another Glide request.
            if (!list.get(position).equals(holder.ivPhoto.getTag(R.id.alretraVideoImageviewBg))) {
                holder.ivPhoto.setTag(R.id.alretraVideoImageviewBg, list.get(position));
                if (path.contains(".mp4") || path.contains(".MP4")) {

                    Glide.with(SDcardImageViewFragment.this.getActivity()).load(Uri.fromFile(new File(path))).apply(SambaUtil.getRequestOptions()).into(holder.ivPhoto);
                } else {
                    LogX.e("---------------设置图片:" + list.get(position).getPath());
                    Glide.with(SDcardImageViewFragment.this.getActivity()).load(list.get(position).getPath()).apply(SambaUtil.getRequestOptions()).into(holder.ivPhoto);
                }
            }
            try {
                // elementAt throws when the flags are shorter than the list. In that case the
                // catch below resets every flag to false instead of failing the cell.
                if (mImage_bs.elementAt(position)) {
                    holder.checkbox.setChecked(true);
                } else {
                    holder.checkbox.setChecked(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mImage_bs.clear();
                for (int n = 0; n < list.size(); n++) {
                    mImage_bs.add(n, false);
                }
            }
            // Checkboxes show for items whose day is in dateTempMap. The block below can then
            // override that from the global checkbox flag.
            if (dateTempMap.containsValue(formatDate(list.get(position).getDate()))) {
                holder.checkbox.setVisibility(View.VISIBLE);
            } else {
                holder.checkbox.setVisibility(View.GONE);
            }

            if (SDcardImageBean.checkboxVisibility) {
                // Checkboxes are forced visible only when selectNumber is exactly 1. For example,
                // one setStatus(true) call gives 1 and shows them, while a second call gives 2 and
                // no longer forces them.
                if (selectNumber == 1) {
                    holder.checkbox.setVisibility(View.VISIBLE);
                }
            } else {
                holder.checkbox.setVisibility(View.GONE);
            }

            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // While any day is selected or select mode is on, a tap toggles selection.
                    // Otherwise it opens a viewer.
                    if (dateTempMap.size() > 0) {
                        String selecDate = formatDate(list.get(position).getDate());
                        changeState(position, selecDate);
                    } else if (SDcardImageBean.checkboxVisibility) {
                        String selecDate = formatDate(list.get(position).getDate());
                        changeState(position, selecDate);
                    } else {
                        // Both viewers receive tag 0 and this position, and the position can come
                        // back in onActivityResult to remove the item.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("tag", 0);
                        bundle.putInt("position", position);
                        String path = list.get(position).getPath();
                        if (path.trim().toLowerCase().endsWith(".mp4")) {
                            int startPoint = path.lastIndexOf("/");
                            int endPoint = path.length();
                            path.substring(startPoint + 1, endPoint);
                            bundle.putString("path", path);
                            bundle.putInt("PICORVIDEO", 1);
                            intent.putExtras(bundle);
                            intent.setClass(getActivity(), VideoViewPlayer.class);
                        } else {
                            bundle.putString("path", path);
                            bundle.putInt("PICORVIDEO", 0);
                            bundle.putString("time", formatDate(list.get(position).getDate()));
                            String address = "";
                            bundle.putString("address", address);
                            intent.putExtras(bundle);
                            LogX.e("======path===" + path);
                            intent.setClass(getActivity(), AlretraShare.class);
                        }
                        startActivityForResult(intent, 0);
                    }
                }

            });
            // The checkbox toggles selection the same way a tap on the photo does in select mode.
            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String selecDate = formatDate(list.get(position).getDate());
                    changeState(position, selecDate);
                }
            });
            return convertView;

        }

        /**
         * 用以区分组（按天）
         */
        @Override
        public long getHeaderId(int position) {
            // Groups items into sticky headers by whole days since the epoch in the device time
            // zone, e.g. a date of 172800000 ms gives header id 2 in UTC. The header text comes from
            // formatDate, which uses the device time zone too, so the label matches the grouping.
            long date = list.get(position).getDate();
            return (date + TimeZone.getDefault().getOffset(date)) / 1000 / 60 / 60 / 24;
        }

        @Override
        public View getHeaderView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(
                        R.layout.alretra_shar_sticky_grid_header_sdcard, parent, false);
                holder.tvPhotoAlbumDate = convertView.findViewById(R.id.tvDate);
                holder.selectListItemBtn = convertView.findViewById(R.id.selectListItemBtn);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The per-day select button appears only after setIsShowSelectTag(true) has been
            // called, from setStatus or sdcardSelectAll.
            if (isShowSelectTag) {
                holder.selectListItemBtn.setVisibility(View.VISIBLE);
            } else {
                holder.selectListItemBtn.setVisibility(View.GONE);
            }

            String selectBtnTitle = SDcardImageViewFragment.this.getResources().getString(R.string.alretra_share_title_select_all);
            String noSelectBtnTitle = SDcardImageViewFragment.this.getResources().getString(R.string.alretra_501_video_corp_cancel);
            // The label shows the cancel string when the day is already selected and the
            // select-all string otherwise.
            if (dateTempMap.containsValue(formatDate(list.get(position).getDate()))) {
                holder.selectListItemBtn.setText(noSelectBtnTitle);
            } else {
                holder.selectListItemBtn.setText(selectBtnTitle);
            }
            try {
                if (list.size() > position) {
                    holder.tvPhotoAlbumDate.setText(formatDate(list.get(position).getDate()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.selectListItemBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // dateTemp is the adapter field and holds the day of the header that was
                    // tapped.
                    dateTemp = formatDate(list.get(position).getDate());
                    boolean hasSelect = dateTempMap.containsValue(dateTemp);
                    // Deselects each selected item of this day. If this was the last selected day,
                    // cancelList resets every selection structure.
                    if (hasSelect) {
                        for (int i = 0; i < list.size(); i++) {
                            String selecDate = formatDate(list.get(i).getDate());
                            if (selecDate.equals(dateTemp)) {
                                changeHasSelect(i, selecDate);
                            }
                        }
                        dateTempMap.remove(dateTemp);
                        if (dateTempMap.size() <= 0) {
                            cancelList();
                        }
                        LogX.e("*********111111111111*************");
                    } else {
                        // When the day is absent from dateTempMap, none of its items are selected,
                        // because changeState adds the day whenever it selects one. Toggling each
                        // item of the day therefore selects all of them.
                        dateTempMap.put(dateTemp, dateTemp);
                        if (dateTempMap.containsValue(dateTemp)) {
                            for (int i = 0; i < list.size(); i++) {
                                String selecDate = formatDate(list.get(i).getDate());
                                if (selecDate.equals(dateTemp)) {
                                    changeState(i, selecDate);
                                }
                            }
                            LogX.e("*********2222222222222*************");
                        }
                    }
                    notifyDataSetChanged();
                }
            });


            return convertView;
        }

        class ViewHolder {
            public TextView tvPhotoAlbumDate;
            public TextView selectListItemBtn;
        }

        public void setIsShowSelectTag(boolean isShowSelectTag) {
            this.isShowSelectTag = isShowSelectTag;
        }

        /**
         * Returns the selected beans in the order they were selected. Each index must still be
         * valid in the current list.
         */
        public List<SDcardImageBean> getNameList() {
            List<SDcardImageBean> nlist = new ArrayList<SDcardImageBean>();
            for (int i = 0; i < indexList.size(); i++) {
                int index = Integer.parseInt(indexList.get(i));
                nlist.add(list.get(index));
            }
            return nlist;
        }

        /**
         * Toggles one position. Deselecting removes its day from dateTempMap only when no other
         * selected position shares that day. For example, with positions 2 and 3 selected on the
         * same day, deselecting 2 keeps the day because selectDateMap still maps 3 to it.
         */
        public void changeState(int index, String selecDate) {
            String ind = String.valueOf(index);
            if (indexList.contains(ind)) {
                indexList.remove(ind);
                selectDateMap.remove(ind);
                boolean cancel = selectDateMap.containsValue(selecDate);
                if (!cancel) {
                    dateTempMap.remove(selecDate);
                }
            } else {
                indexList.add(ind);
                selectDateMap.put(ind, selecDate);
                if (!dateTempMap.containsValue(selecDate)) {
                    dateTempMap.put(selecDate, selecDate);
                }
            }
            // The bottom bar and the delete button follow whether anything is selected.
            if (indexList.size() > 0) {
                alretraVideoPhotoFrameLayout.setVisibility(View.VISIBLE);
                alretraShareGridViewBottom.setVisibility(View.VISIBLE);
                alretraDeletePicNumber.setEnabled(true);
            } else {
                alretraVideoPhotoFrameLayout.setVisibility(View.GONE);
                alretraShareGridViewBottom.setVisibility(View.GONE);
                alretraDeletePicNumber.setEnabled(false);
            }
            try {
                // The count text is the number of selected items followed by a string resource.
                alretraSelectPicNumber.setText(indexList.size() + getResources().getString(R.string.alretra_share_show_check_number));
                // Flips the stored flag. Any error while updating the text or flag is only
                // printed, and the refresh below still runs.
                mImage_bs.setElementAt(!mImage_bs.elementAt(index), index);
            } catch (Exception e) {
                e.printStackTrace();
            }

            notifyDataSetChanged();
        }

        /**
         * Only ever deselects: positions that are not selected are left alone. Unlike changeState,
         * it neither updates the bottom bar nor refreshes the grid.
         */
        public void changeHasSelect(int index, String selecDate) {
            try {
                String ind = String.valueOf(index);
                if (indexList.contains(ind)) {
                    indexList.remove(ind);
                    selectDateMap.remove(ind);
                    boolean cancel = selectDateMap.containsValue(selecDate);
                    if (!cancel) {
                        dateTempMap.remove(selecDate);
                    }
                    mImage_bs.setElementAt(!mImage_bs.elementAt(index), index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Clears all four selection structures and hides the bars. Callers must call
         * notifyDataSetChanged themselves.
         */
        public void cancelList() {
            indexList.clear();
            selectDateMap.clear();
            dateTempMap.clear();
            mImage_bs.clear();
            try {
                for (int i = 0; i < list.size(); i++) {
                    // This rebuilds a false flag at each index 0..n-1 after the vector is cleared.
                    // The catch clears it if an insert throws.
                    mImage_bs.add(i, false);
                }
            } catch (Exception e) {
                mImage_bs.clear();
                e.printStackTrace();
            }
            alretraShareGridViewBottom.setVisibility(View.GONE);
            alretraVideoPhotoFrameLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Handles the cancel-selection button, the delete button and taps on the loading overlay.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.alretraCancelSelectPic:
                    LogX.e("-------------------->alretraCancelSelectPic");
                    mAdapter.cancelList();
                    mAdapter.notifyDataSetChanged();
                    alretraShareGridViewBottom.setVisibility(View.GONE);
                    alretraVideoPhotoFrameLayout.setVisibility(View.GONE);
                    break;
                case R.id.alretraDeletePicNumber:  //delete
                    // With nothing selected, no dialog is shown.
                    if (mAdapter.getNameList().size() <= 0) {
                        return;
                    }
                    CropVideoDialog.Builder bulider = new CropVideoDialog.Builder(
                            getActivity());
                    bulider.setTitle(getResources().getString(R.string.alretra_501_video_corp_delet_file));
                    // The positive button carries the cancel label and only closes the dialog. The
                    // negative button, labelled OK, does the deletion.
                    bulider.setPositiveButton(
                            getResources().getString(R.string.alretra_501_video_corp_cancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    bulider.setNegativeButton(
                            getResources().getString(R.string.alretra_501_video_corp_ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Beans are removed from mList by identity rather than by
                                    // position, so earlier removals do not shift later ones. Each
                                    // file is then deleted through Utils.deleteSDCardImage.
                                    List<SDcardImageBean> nameList = mAdapter.getNameList();
                                    for (int i = 0; i < nameList.size(); i++) {
                                        mList.remove(nameList.get(i));
                                        SDcardImageBean sb = new SDcardImageBean();

                                        String path = nameList.get(i).getPath();
                                        path.substring(path.lastIndexOf("/") + 1);
                                        Utils utils = app.getUtils();
                                        Utils.deleteSDCardImage(path, getActivity());
                                    }
                                    // Deleting shifts positions, so the selection is cleared
                                    // before the grid refreshes.
                                    mAdapter.cancelList();
                                    mAdapter.notifyDataSetChanged();
                                    dialog.dismiss();
                                    // Fires ALRETRA_SDCARD_CANCEL_SELECT with "1" to other drone
                                    // listeners once the files are removed.
                                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SDCARD_CANCEL_SELECT, "1");
                                }
                            });
                    // Devices that have a navigation bar use the show overload that takes the
                    // activity.
                    if (!Utils.checkDeviceHasNavigationBar(getActivity())) {
                        bulider.create().show();
                    } else {
                        bulider.create().show(getActivity());
                    }
                    bulider.setCancelable(false);
                    break;
                case R.id.alretraAirDialogLay:
                    alretraAirDialogLay.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    protected void lazyLoad() {
    }

    public int selectNumber = 0;

    /**
     * Turns select mode on or off. selectNumber counts each call, including calls that return
     * early before the views or adapter exist. Turning it off resets the count to 0 and clears all
     * selection.
     */
    public void setStatus(boolean flag) {
        selectNumber++;
        // getView reads the global SDcardImageBean.checkboxVisibility flag to decide whether
        // checkboxes may show.
        new SDcardImageBean().setCheckboxVisibility(flag);
        if (alretraShareGridViewBottom == null || mAdapter == null) {
            return;
        }
        if (flag) {
            alretraShareGridViewBottom.setVisibility(View.VISIBLE);
            alretraVideoPhotoFrameLayout.setVisibility(View.VISIBLE);
            mAdapter.setIsShowSelectTag(true);
        } else {
            selectNumber = 0;
            dateTempMap.clear();
            mAdapter.cancelList();
            alretraShareGridViewBottom.setVisibility(View.GONE);
            alretraVideoPhotoFrameLayout.setVisibility(View.GONE);
            mAdapter.setIsShowSelectTag(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The first pass deselects every selected position and the second toggles every position on.
     * Together they leave all items selected, and every day in dateTempMap, whatever was selected
     * before.
     */
    public void sdcardSelectAll() {
        if (mAdapter != null) {
            alretraShareGridViewBottom.setVisibility(View.VISIBLE);
            alretraVideoPhotoFrameLayout.setVisibility(View.VISIBLE);
            mAdapter.setIsShowSelectTag(true);
            if (mList != null) {
                for (int i2 = 0; i2 < mList.size(); i2++) {
                    String selecDate = formatDate(mList.get(i2).getDate());
                    mAdapter.changeHasSelect(i2, selecDate);
                }
                for (int i = 0; i < mList.size(); i++) {
                    String selecDate = formatDate(mList.get(i).getDate());
                    mAdapter.changeState(i, selecDate);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        drone.events.removeDroneListener(this);
        // Resets the loading flag that handleMessage set. The selection maps belong to the
        // fragment and are cleared along with it.
        PhotoManagerActivity.sdcardResLadingOver = false;
        dateTempMap.clear();
        selectDateMap.clear();
        super.onDestroy();
    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object msg) {
        switch (event) {
            case ALRETRA_SHARE_DOWNLOAD_UODATE:
                String paths = (String) msg;
                LogX.e("------------->sdcard ALRETRA_SHARE_DOWNLOAD_UODATE:" + paths);
                // A message of "1" carries no path and is ignored. Any other string is taken as a
                // downloaded file's path, appended, and recorded in the DOWNLOAD_FILE_UPDATE
                // preference.
                if (!paths.equals("1")) {
                    updateAdapterData(paths);
                    PreferenceUtils.setPrefBoolean(AlretraDroneApplication.getApplication(), Constants.DOWNLOAD_FILE_UPDATE, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Formats with the yyyy-MM-dd pattern in the device time zone, so two timestamps get the same
     * string exactly when they fall on the same local day. Day grouping, header labels and
     * selection keys all compare these strings.
     */
    public String formatDate(long currenTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(currenTime);
        String strTime = formatter.format(date);
        LogX.e("sdcard  日期：" + strTime);
        return strTime;
    }
}
