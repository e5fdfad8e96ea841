/*
 * Lists the user's cut clips in a grid with a sticky header for each day, and the source videos in
 * a one-row horizontal strip. An InitData task loads both lists off the UI thread. Its
 * onPostExecute replaces the shared lists mHasCropBean and sourceList, sizes the strip through
 * getFirstDate, and installs a fresh VideoStickyGrigAdapter. Selection state lives in that adapter
 * and is read through getNameList by the make, delete and preview-finished paths. Drone events do
 * two jobs: incoming ones trigger reloads or cleanup, and outgoing SHOW/HIDE_MAIN_TABLE events
 * tell the host whether a selection is active.
 */
package com.alretra.drone.cut.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.cut.bean.HasCropBean;
import com.alretra.drone.cut.bean.MakeMovieBean;
import com.alretra.drone.cut.bean.SourceVideoBean;
import com.alretra.drone.cut.db.IVideoCropDao;
import com.alretra.drone.cut.db.VideoCropDaoImpl;
import com.alretra.drone.cut.ui.CutVideoActivity;
import com.alretra.drone.cut.ui.MakeMovieActivity;
import com.alretra.drone.cut.ui.PreviewVideoActivity;
import com.alretra.drone.cut.uitls.CutConstants;
import com.alretra.drone.cut.uitls.CutUtils;
import com.alretra.drone.cut.widgets.CropVideoDialog;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersSimpleAdapter;
import com.alretra.drone.databinding.Alretra501VideoCorpSourceBinding;
import com.alretra.drone.utils.PreferenceUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.bridalor.drone.bean.CommonNotify;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Fragment that owns the two video lists and listens to drone events for as long as it lives. It
 * registers the listener in initWidget and removes it in onDestroy.
 */
public class VideoAddDataFragement extends BaseFragment<BasePresenter, Alretra501VideoCorpSourceBinding> implements AlretraDroneInterfaces.OnDroneListener {
    /**
     * Static so the adapter's preview path can pass it to CutUtils.getVideoPic. It is assigned in
     * initWidget after initView has already started loading.
     */
    public static IVideoCropDao pictureDao;

    private AlretraDrone drone;
    private AlretraDroneApplication app;
    private ViewNewSelectAdapter adapter;
    /**
     * Backing list of cut clips shared by the sticky adapter, deleteFile and onDroneEvent.
     * Positions stored in the adapter's indexList refer to this list, so any removal makes those
     * stored positions stale.
     */
    private List<HasCropBean> mHasCropBean = new ArrayList<>();
    private VideoStickyGrigAdapter mStickyGrigAdapter;
    private InitData mInitData;
    /**
     * Filled only in InitData.onPostExecute and handed by reference to ViewNewSelectAdapter.
     */
    private List<SourceVideoBean> sourceList = new ArrayList<>();
    /**
     * When true, the next lazyLoad or setUpdateVideo starts a reload. onPostExecute sets it back
     * to false once data is shown.
     */
    private boolean isUpdateVideo = false;
    LinearLayout.LayoutParams params;
    float density = 0;
    private List<HasCropBean> selectList;


    @Override
    protected void initWidget() {
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
        initView();
        // initView has already run by this point, so getInitData must not depend on pictureDao.
        // Only click handlers and deleteFile use it, and they run later.
        pictureDao = new VideoCropDaoImpl(context);
        drone.events.addDroneListener(this);
    }

    @Override
    protected void lazyLoad() {
        // Reloads only when another screen has flagged the data as stale. getInitData still
        // ignores the call if a load is already running.
        if (isUpdateVideo) {
            getInitData();
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    public void initView() {
        // Tells listeners to show the main table, because nothing is selected at startup.
        drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_CUT_SHOW_MAIN_TABLE, CommonNotify.DEFAUL);
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Density scales the strip width that getFirstDate computes.
        density = dm.density;
        getInitData();
        // The empty listener makes the loading overlay clickable, so taps on it are consumed and
        // do not reach the grids beneath while data loads.
        mVBind.videoAddMainLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void getInitData() {
        // mInitData doubles as an in-progress guard: a second call while a task exists does
        // nothing. It is set back to null in getFirstDate and at the end of onPostExecute, which
        // re-enables loading.
        if (mInitData == null) {
            mVBind.videoAddMainLay.setVisibility(View.VISIBLE);
            mInitData = new InitData();
            mInitData.execute();
        }
    }

    private void notifyUI() {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mVBind.alretraVideoHeaderGrideView.post(new Runnable() {
                    @Override
                    public void run() {
                        mStickyGrigAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }


    public void makeSelectVideo() {
        // Debounce: the method returns early when CutUtils.clickToActivty(500) reports true, so a
        // fast double tap opens MakeMovieActivity once.
        if (CutUtils.clickToActivty(500)) {
            return;
        }
        if (CutConstants.makeMovieBeans != null) {
            CutConstants.makeMovieBeans.clear();
        }
        // This clears the list object that selectListMake currently points to before the field is
        // pointed at a new selection list from getNameList.
        CutConstants.selectListMake.clear();
        CutConstants.selectListMake = mStickyGrigAdapter.getNameList();
        openActivity(MakeMovieActivity.class);
    }

    public void deleteSelectList() {
        CropVideoDialog.Builder builder = new CropVideoDialog.Builder(context);
        builder.setTitle(this.getResources().getString(R.string.
                alretra_501_video_corp_delet_item_video));
        // The positive button carries the cancel label and only dismisses. The negative button
        // carries the ok label and performs the deletion.
        builder.setPositiveButton(this.getResources().getString(R.string.
                alretra_501_video_corp_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(this.getResources().getString(R.string.
                alretra_501_video_corp_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteFile();
                dialog.dismiss();
            }
        });

        CropVideoDialog dialog2 = builder.create();
        dialog2.show(context);
        builder.setCancelable(false);
    }


    public void cancelSelectList() {
        // Drops the selection and refreshes on the next frame, so checkboxes are redrawn from the
        // adapter's state.
        mStickyGrigAdapter.cancelList();
        mVBind.alretraVideoHeaderGrideView.post(new Runnable() {
            @Override
            public void run() {
                mStickyGrigAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sizes the horizontal strip so all source videos sit in one row, one column per video.
     * Afterwards it releases the loading guard mInitData.
     */
    public void getFirstDate(List<SourceVideoBean> sourceList) {
        try {
            int size = sourceList.size();

            // Width is 114 dp per item converted with the screen density. For example, 3 videos at
            // density 2.0 give 114 * 3 * 2.0 = 684 px. That covers the 110 dp column plus spacing.
            int itemWidth = (int) (114 * size * density);
            params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            mVBind.alretraSourceVideo.setLayoutParams(params);
            mVBind.alretraSourceVideo.setColumnWidth(DisplayUtil.dip2px(110));
            mVBind.alretraSourceVideo.setHorizontalSpacing(DisplayUtil.dip2px(5.0f));
            mVBind.alretraSourceVideo.setStretchMode(GridView.NO_STRETCH);
            // One column per video keeps the grid to a single row. NO_STRETCH keeps columns at 110
            // dp instead of filling the width.
            mVBind.alretraSourceVideo.setNumColumns(size);
            adapter = new ViewNewSelectAdapter(context, sourceList);
            mVBind.alretraSourceVideo.setAdapter(adapter);
            mVBind.alretraSourceVideo.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
            // The empty-state view shows only when no source video was found.
            if (size <= 0) {
                mVBind.alretraVideoNoSourceVideo.setVisibility(View.VISIBLE);
            } else {
                mVBind.alretraVideoNoSourceVideo.setVisibility(View.GONE);
            }
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        // Cancelling a finished task has no effect, but nulling the field lets the next
        // getInitData start a new load.
        if (mInitData != null) {
            mInitData.cancel(true);
            mInitData = null;
        }
    }

    public void deleteFile() {
        // The selection must be resolved to beans before mHasCropBean is changed, because
        // getNameList looks up stored positions in the current list.
        List<HasCropBean> selectList = mStickyGrigAdapter.getNameList();
        LogX.e("selectList.size()：" + selectList.size() + "   ,mHasCropBean:" + mHasCropBean.size());
        mVBind.videoAddMainLay.setVisibility(View.VISIBLE);
        try {
            for (int i = 0; i < selectList.size(); i++) {
                // The list is changed by object rather than index, so earlier removals in this
                // loop do not shift later lookups.
                mHasCropBean.remove(selectList.get(i));
                CutUtils.delFile(selectList.get(i).path, context);
                //删除数据库中的内容
                int id = pictureDao.selectId(selectList.get(i).path);
                // selectId returns -1 when no row matches the path. In that case only the file and
                // the list entry are removed.
                if (id != -1) {
                    pictureDao.delete(id);
                }
            }
        } catch (Exception ce) {
            ce.printStackTrace();
        }
        // Clears the selection, which also sends SHOW_MAIN_TABLE. The grid redraws on the next
        // frame without the deleted items.
        mStickyGrigAdapter.cancelList();
        mVBind.alretraVideoHeaderGrideView.post(new Runnable() {
            @Override
            public void run() {
                mStickyGrigAdapter.notifyDataSetChanged();
            }
        });
        // Hides the overlay shown at the start of this method. The work in between runs on the
        // calling thread.
        mVBind.videoAddMainLay.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        LogX.e("---------------->加载视频数据  onResume");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no drone event reaches the views after destruction. Then any
        // running load is cancelled.
        drone.events.removeDroneListener(this);
        if (mInitData != null) {
            mInitData.cancel(true);
            mInitData = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDroneEvent(DroneEventsType event, AlretraDrone drone, Object obj) {
        switch (event) {
            case ALRETRA_CUT_PREVIEW_VIDEO_FINISH:
                // platPath is written when a clip is opened in PreviewVideoActivity, so it names
                // the clip that was last previewed.
                String path = PreferenceUtils.getPrefString(context, "platPath", "");
                LogX.e("path:" + path + ",name:");
                selectList = mStickyGrigAdapter.getNameList();
                // Every selected bean is taken out of mHasCropBean. The file is deleted only for
                // the bean whose path equals the stored preview path.
                for (int i = 0; i < selectList.size(); i++) {
                    LogX.e("path:" + path + ",selectList.get(i).path:" + selectList.get(i).path + ",name:");
                    mHasCropBean.remove(selectList.get(i));
                    if (path.equals(selectList.get(i).path) || path == selectList.get(i).path) {
                        CutUtils.delFile(selectList.get(i).path, context);
                        mHasCropBean.remove(selectList.get(i));
                    }
                }
                mStickyGrigAdapter.cancelList();
                mVBind.alretraVideoHeaderGrideView.post(new Runnable() {
                    @Override
                    public void run() {
                        mStickyGrigAdapter.notifyDataSetChanged();
                    }
                });
                break;
            // A finished cut or leaving the photo manager can change the files on disk, so the
            // lists are reloaded. The call does nothing if a load is already running.
            case ALRETRA_CUT_CUTVIDEO_FINISH:
                getInitData();
                break;
            case ALRETRA_EXITE_PHOTE_MANAGER:
                getInitData();
                break;
        }
    }

    public boolean isUpdateVideo() {
        return isUpdateVideo;
    }

    /**
     * The setter also starts a reload at once when given true, not only on the next lazyLoad.
     */
    public void setUpdateVideo(boolean updateVideo) {
        this.isUpdateVideo = updateVideo;
        LogX.e("--------------------->加载视频数据！");
        if (isUpdateVideo) {
            getInitData();
        }
    }

    /**
     * Adapter for the horizontal source-video strip. Tapping a thumbnail opens that video in
     * CutVideoActivity for cutting.
     */
    private class ViewNewSelectAdapter extends BaseAdapter {

        private Context context;
        private List<SourceVideoBean> sourceList = new ArrayList<>();

        /**
         * The list is kept by reference, so later edits to the fragment's sourceList show up after
         * notifyDataSetChanged.
         */
        public ViewNewSelectAdapter(Context context, List<SourceVideoBean> mSourceList) {
            this.sourceList = mSourceList;
            this.context = context;
        }


        @Override
        public int getCount() {
            return sourceList.size();
        }

        @Override
        public Object getItem(int position) {
            return sourceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            final SourceVideoBean bean = sourceList.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated without a parent, so the item's root layout params come from the
                // GridView rather than the XML.
                convertView = LayoutInflater.from(context).inflate(R.layout.alretra_501_video_crop_first_grideview_item, null);
                holder.txt = convertView.findViewById(R.id.alretraViewItemName);
                holder.time = convertView.findViewById(R.id.alretraViewItemTime);
                holder.img = convertView.findViewById(R.id.alretraVideoGrideViewImage);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.img.setImageBitmap(bean.getmBitmap());
            holder.time.setText(bean.getPlayTime());
            // The listener is rebound on every getView, so a recycled view always opens the bean
            // for its current position.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CutUtils.clickToActivty(500)) {
                        return;
                    }
                    String path = bean.getPath();
                    Bundle bundle = new Bundle();
                    bundle.putString("playPath", path);
                    // Duration is passed as a string built from bean.getDuration().
                    bundle.putString("Duration", bean.getDuration() + "");
                    openActivity(CutVideoActivity.class, bundle);
                }
            });
            return convertView;
        }

        private class ViewHolder {
            private TextView txt;
            private TextView time;
            private ImageView img;
        }
    }

    /**
     * Adapter for the cut-clip grid with day headers. It reads the fragment's mHasCropBean
     * directly and keeps the selection in two parallel structures: indexList holds selected
     * positions as decimal strings, and mImage_bs holds one checked flag per position.
     */
    private class VideoStickyGrigAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

        /**
         * Positions are stored as strings, such as "3", in the order they were tapped. getNameList
         * parses them back to ints.
         */
        public List<String> indexList = new ArrayList<>();

        /**
         * Indexed by item position. getView reads it to set each checkbox, and changeState flips
         * it.
         */
        private Vector<Boolean> mImage_bs = new Vector<>();
        int white = ContextCompat.getColor(app, R.color.white);
        int transparent = ContextCompat.getColor(app, R.color.transparent);

        /**
         * Both parameters are ignored: the adapter always uses mHasCropBean. The header background
         * is white when clips exist and transparent when the list is empty.
         */
        public VideoStickyGrigAdapter(Context mc, List<HasCropBean> hasCropBean) {
            if (mHasCropBean.size()>0){
                mVBind.alretraVideoHeaderLay.setBackgroundColor(white);
            }else{
                mVBind.alretraVideoHeaderLay.setBackgroundColor(transparent);
            }

            // Starts with one unchecked flag per clip. For example, 4 clips give [false, false,
            // false, false].
            for (int i = 0; i < mHasCropBean.size(); i++) {
                mImage_bs.add(i, false);
            }
        }

        @Override
        public int getCount() {
            if (mHasCropBean.size() > 0) {
                return mHasCropBean.size();
            } else {
                return 0;
            }

        }

        @Override
        public Object getItem(int position) {
            if (mHasCropBean.size() > 0) {
                return mHasCropBean.get(position);
            } else {
                return 0;
            }

        }

        @Override
        public long getItemId(int position) {
            if (mHasCropBean.size() > 0) {
                return mHasCropBean.get(position).hashCode();
            } else {
                return 0;
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHodler holder;
            View view;
            if (convertView == null) {
                holder = new ItemViewHodler();
                view = LayoutInflater.from(context).inflate(R.layout.alretra_501_video_list_sub_item_camera_photo, parent, false);

                holder.ivPhoto = view.findViewById(R.id.alretraVideoImageviewBg);
                holder.playTime = view.findViewById(R.id.alretraVideoPlayTime);
                holder.videoType = view.findViewById(R.id.alretraVideoVideoType);
                holder.checkbox = view.findViewById(R.id.alretraVideoCheckbox);
                holder.alretraVideoCheckboxLay = view.findViewById(R.id.alretraVideoCheckboxLay);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ItemViewHodler) view.getTag();
            }
            try {
                holder.playTime.setText(mHasCropBean.get(position).playTime);
                Bitmap bitmap = mHasCropBean.get(position).mImages;
                // The bean is stored as a tag on the image view, so the bitmap is set again only
                // when a recycled view is showing a different clip. This avoids redundant
                // setImageBitmap calls while scrolling.
                if (!mHasCropBean.get(position).equals(holder.ivPhoto.getTag(R.id.alretraVideoImageviewBg))) {
                    holder.ivPhoto.setTag(R.id.alretraVideoImageviewBg, mHasCropBean.get(position));
                    if (null != bitmap) {
                        holder.ivPhoto.setImageBitmap(bitmap);
                    }
                }
                // An index missing from mImage_bs throws here. The catch below keeps the row from
                // crashing, but its checkbox keeps its old state.
                if (mImage_bs.elementAt(position).booleanValue()) {
                    holder.checkbox.setChecked(true);
                } else {
                    holder.checkbox.setChecked(false);
                }

            } catch (Exception ce) {
                ce.printStackTrace();
            }
            // A checkbox tap always toggles selection. An image tap toggles only in selection
            // mode.
            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeState(position);
                }
            });
            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Once any item is selected, image taps extend or shrink the selection instead
                    // of opening a preview.
                    if (indexList.size() > 0) {
                        changeState(position);
                    } else {
                        try {
                            if (CutUtils.clickToActivty(500)) {
                                return;
                            }
                            // Builds the single MakeMovieBean for the preview from the clip's
                            // path, duration and frame images. makeMovieBeans is emptied first, so
                            // it holds exactly this clip.
                            String path = mHasCropBean.get(position).path;
                            MakeMovieBean bean = new MakeMovieBean();
                            bean.setMovieId(position);
                            bean.setMoviePath(path);
                            bean.setMovieTimes(CutUtils.getVideoDetial(path));
                            bean.setBitmaps(CutUtils.getVideoPic(path, context, pictureDao));
                            if (CutConstants.makeMovieBeans.size() > 0) {
                                CutConstants.makeMovieBeans.clear();
                            }
                            CutConstants.makeMovieBeans.add(bean);
                            Bundle bundle = new Bundle();
                            bundle.putString("playPath", path);
                            // Stores the previewed path so the ALRETRA_CUT_PREVIEW_VIDEO_FINISH
                            // handler can find this clip.
                            PreferenceUtils.setPrefString(context, "platPath", path);
                            openActivity(PreviewVideoActivity.class, bundle);
                        } catch (Exception ce) {
                            ce.printStackTrace();
                        }
                    }
                }
            });
            return view;
        }

        @Override
        public long getHeaderId(int position) {
            // Header id is whole days since the epoch, so items from the same day share one
            // header. Dates are in milliseconds: 172800000 / 1000 / 86400 = 2 in UTC. The date is
            // shifted to the default time zone first, as getHeaderView formats it there.
            long date = mHasCropBean.get(position).date;
            return (date + TimeZone.getDefault().getOffset(date)) / 1000 / (60 * 60 * 24);
        }

        /**
         * Formats the first item's date as yyyy-MM-dd in the default time zone. That is the same
         * zone getHeaderId uses to group items.
         */
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.alretra_501_video_sticky_grid_header,
                        parent, false);
                holder.tvPhotoAlbumDate = convertView.findViewById(R.id.tvDate);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            try {
                HasCropBean user = mHasCropBean.get(position);
                SimpleDateFormat mSimpleDateFormat =
                        new SimpleDateFormat("yyyy-MM-dd");
                String username = mSimpleDateFormat.format(new Date(user.date));
                holder.tvPhotoAlbumDate.setText(username);
            } catch (Exception ce) {
                ce.printStackTrace();
            }
            return convertView;
        }

        /**
         * @Description 获取选中的图片列表
         */
        public List<HasCropBean> getNameList() {
            // Returns the selected beans in tap order. For example, indexList ["3","1"] yields the
            // beans at positions 3 and 1 of mHasCropBean as it is at this moment.
            List<HasCropBean> selectList = new ArrayList<>();
            for (int i = 0; i < indexList.size(); i++) {
                int index = Integer.parseInt(indexList.get(i));
                selectList.add(mHasCropBean.get(index));
            }
            return selectList;
        }

        /**
         * @Description 清空已选列表
         */
        public void cancelList() {
            try {
                // Clearing indexList leaves selection mode, and the host is told to show the main
                // table again.
                indexList.clear();
                for (int i = 0; i < mHasCropBean.size(); i++) {
                    mImage_bs.add(i, false);
                }
                drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_CUT_SHOW_MAIN_TABLE, CommonNotify.DEFAUL);
            } catch (Exception ce) {
                ce.printStackTrace();
            }
        }

        /**
         * @Description 改变选中状态
         */
        public void changeState(int position) {
            // String equality makes the toggle work: tapping position 2 twice adds "2" and then
            // removes it.
            if (indexList.contains("" + position)) {
                indexList.remove("" + position);
            } else {
                indexList.add("" + position);
            }

            // HIDE_MAIN_TABLE is sent while at least one item is selected, and SHOW_MAIN_TABLE
            // once the selection becomes empty.
            if (indexList.size() > 0) {
                drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_CUT_HIDE_MAIN_TABLE, CommonNotify.DEFAUL);
            } else {
                drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_CUT_SHOW_MAIN_TABLE, CommonNotify.DEFAUL);
            }

            // The checked flag is flipped in step with indexList, so getView draws the same state
            // that getNameList reports.
            mImage_bs.setElementAt(!mImage_bs.elementAt(position), position);
        }

        class ViewHolder {
            public TextView tvPhotoAlbumDate;
            public GridView gvPhotos;
        }

        class ItemViewHodler {
            public ImageView ivPhoto;
            public TextView playTime;
            public TextView videoType;
            public CheckBox checkbox;
            public LinearLayout alretraVideoCheckboxLay;
        }
    }

    /**
     * Loads cut clips and source videos in the background. The results are kept in task fields and
     * copied into the fragment's lists only in onPostExecute, so the adapters never see a list
     * change off the UI thread.
     */
    private class InitData extends AsyncTask<Void, Void, Boolean> {
        private List<HasCropBean> loadedCrop;
        private List<SourceVideoBean> loadedSource;

        @Override
        protected Boolean doInBackground(Void... strings) {
            // With no context, nothing is loaded and both fields stay null. onPostExecute then
            // keeps the old lists.
            if (context != null) {
                List<HasCropBean> cropList = new ArrayList<>();
                try {
                    List<HasCropBean> mList = CutUtils.getSourceData(context);
                    for (int i = 0; i < mList.size(); i++) {
                        cropList.add(mList.get(i));
                    }
                } catch (Exception ce) {
                    ce.printStackTrace();
                    LogX.e("得到了已剪切视频的大小Exception：" + ce.toString());
                }

                // This load sits outside the try block. An exception here ends the task without
                // running onPostExecute, so mInitData is never set back to null.
                List<SourceVideoBean> sourceVideoData = CutUtils.getSourceVideoData(context);
                loadedSource = new ArrayList<>(sourceVideoData);
                // loadedCrop is assigned only in this branch, which is why onPostExecute uses it
                // as the signal that the load ran.
                loadedCrop = cropList;
                LogX.d("sourceList.size()----->" + loadedSource.size());
            } else {
                LogX.d("sourceList.size()----->" + context + "");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Boolean b) {
            super.onPostExecute(b);
            // The lists are replaced in place so ViewNewSelectAdapter, which holds sourceList by
            // reference, sees the new data.
            if (loadedCrop != null) {
                mHasCropBean.clear();
                mHasCropBean.addAll(loadedCrop);
                sourceList.clear();
                sourceList.addAll(loadedSource);
            }
            // getFirstDate also sets mInitData back to null, so a reload can start again from this
            // point.
            getFirstDate(sourceList);
            // Clears this fragment's stale flag and the static one on VideoCropFragment together,
            // so neither triggers a second load.
            if (isUpdateVideo) {
                isUpdateVideo = false;
                VideoCropFragment.isUpdateVideo = false;
            }
            // Hides the loading overlay that getInitData or deleteFile showed.
            mVBind.videoAddMainLay.setVisibility(View.GONE);

            if (context != null) {
                // A new adapter is created on each load, which starts with an empty selection and
                // one unchecked flag for each new clip.
                mStickyGrigAdapter = new VideoStickyGrigAdapter(context, mHasCropBean);
                mVBind.alretraVideoHeaderGrideView.setAdapter(mStickyGrigAdapter);
                mVBind.alretraVideoHeaderGrideView.post(new Runnable() {
                    @Override
                    public void run() {
                        mStickyGrigAdapter.notifyDataSetChanged();
                    }
                });
            }

            // Normally already null at this point because getFirstDate has run. This is a second
            // release of the loading guard.
            if (mInitData != null) {
                mInitData.cancel(true);
                mInitData = null;
            }
        }
    }
}
