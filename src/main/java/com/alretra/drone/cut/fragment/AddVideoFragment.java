/*
 * Shows the videos from CutUtils.getAllVideoData in a grid grouped under date headers and lets the
 * user tick them by their checkboxes. On confirm, it copies each ticked file into
 * CutConstants.ALRETRA_SOURCE_VIDEO and appends a SourceVideoBean to CutUtils.dataTopSource. The
 * inner adapter owns the selection state: indexList holds ticked positions as strings and
 * mImage_bs holds a flag per position, and changeState updates both together. Both buttons end by
 * calling onAddCancelListener on the hosting activity, which must implement
 * OnAddVideoFragmentListener because onAttach casts it.
 */
package com.alretra.drone.cut.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;
import com.alretra.drone.cut.bean.AddSourceVideoBean;
import com.alretra.drone.cut.bean.SourceVideoBean;
import com.alretra.drone.cut.uitls.CutConstants;
import com.alretra.drone.cut.uitls.CutUtils;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersSimpleAdapter;
import com.alretra.drone.databinding.Alretra501VideoCropHasAddVideoBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

// 添加视频Fragment
public class AddVideoFragment extends BaseFragment<BasePresenter, Alretra501VideoCropHasAddVideoBinding> implements AdapterView.OnItemClickListener {
    private List<AddSourceVideoBean> mAddSourceVideoBean;
    private StickyGrigAdapter mAdapter;
    private OnAddVideoFragmentListener mOnAddVideoFragmentListener;

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alretraVideoAddVideoBack://返回
                    mOnAddVideoFragmentListener.onAddCancelListener();
                    break;
                case R.id.alretraVideoAddVideo://确认添加
                    // Beans come back in the order their positions were ticked, since getNameList
                    // walks indexList in insertion order.
                    List<AddSourceVideoBean> nameList = mAdapter.getNameList();
                    for (int index = 0; index < nameList.size(); index++) {
                        SourceVideoBean sourceVideoBean = new SourceVideoBean();
                        String path = nameList.get(index).getPath();
                        // picName is the text after the last slash, so /storage/DCIM/a.mp4 gives
                        // a.mp4; with no slash, lastIndexOf returns -1 and the whole path is kept.
                        String picName = path.substring(path.lastIndexOf("/") + 1);

                        LogX.e("select path:" + path + "   ,picName:" + picName);
                        // The copy is made for every ticked file, even one already listed in
                        // dataTopSource; only the list add below is skipped for duplicates.
                        CutUtils.copyFile(path, CutConstants.ALRETRA_SOURCE_VIDEO + picName, getActivity(), CutConstants.ALRETRA_SOURCE_VIDEO);

                        sourceVideoBean.setPath(path);
                        sourceVideoBean.setDate(nameList.get(index).getDate());
                        sourceVideoBean.setmBitmap(nameList.get(index).getmBitmap());
                        sourceVideoBean.setPlayTime(nameList.get(index).getPlayTime());
                        List<SourceVideoBean> dataTopSource = CutUtils.getTopData();
                        // Adds the new bean once, only if no existing entry's path ends with this path.
                        boolean exists = false;
                        for (int i = 0; i < dataTopSource.size(); i++) {
                            // Because this is a suffix test, an entry at /x/a.mp4 blocks a new
                            // path of a.mp4, but an entry at a.mp4 does not block /x/a.mp4.
                            if (dataTopSource.get(i).getPath().endsWith(path)) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            CutUtils.dataTopSource.add(sourceVideoBean);
                        }
                    }
                    // The selection is cleared and the grid redrawn before the host is told to
                    // close.
                    mAdapter.cancelList();
                    mAdapter.notifyDataSetChanged();
                    mOnAddVideoFragmentListener.onAddCancelListener();

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initWidget() {
        initViews();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The API check keeps this overload from assigning the listener on 23 and above, where
        // onAttach(Context) is relied on instead.
        if (Build.VERSION.SDK_INT < 23) {
            mOnAddVideoFragmentListener = (OnAddVideoFragmentListener) getActivity();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity is cast directly, so a host that does not implement
        // OnAddVideoFragmentListener throws ClassCastException here.
        mOnAddVideoFragmentListener = (OnAddVideoFragmentListener) getActivity();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    public void initViews() {
        mVBind.alretraVideoManagerVideoGridView.setOnItemClickListener(this);
        mVBind.alretraVideoAddVideoBack.setOnClickListener(onClickListener);
        mVBind.alretraVideoAddVideo.setOnClickListener(onClickListener);
        // The counter starts at 0, and changeState rewrites it with the ticked count on every
        // toggle.
        mVBind.alretraVideoAddVideoNumber.setText(String.format(getResources().getString(R.string.alretra_501_video_manager_video_number), "0"));

        mAdapter = new StickyGrigAdapter(getActivity());
        mVBind.alretraVideoManagerVideoGridView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogX.e("" + position);
    }


    public interface OnAddVideoFragmentListener {

        void onAddCancelListener();
    }

    /**
     * Loads the video list with CutUtils.initAllVideo off the main thread, then builds a new
     * adapter on the main thread so that its constructor reads the loaded data.
     */
    AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
        @Override
        protected Void doInBackground(Void... params) {
            CutUtils.initAllVideo(context);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mAdapter = new StickyGrigAdapter(context);
            mVBind.alretraVideoManagerVideoGridView.setAdapter(mAdapter);
        }
    };

    /**
     * Serves both grid cells and sticky date headers from one list; the header id tells the grid
     * which neighbouring items share a header.
     */
    class StickyGrigAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
        private int size;
        private List<AddSourceVideoBean> list;
        private LayoutInflater inflater;
        private List<String> indexList = new ArrayList<>();//选中的position存储进来
        /**
         * For each position p, elementAt(p) must agree with whether p is in indexList; getView
         * reads this flag to set each checkbox.
         */
        private Vector<Boolean> mImage_bs = new Vector<>();//选中状态的集合

        public StickyGrigAdapter(Context context) {
            list = CutUtils.getAllVideoData();
            //每次进入都重新设置一遍状态
            for (int i = 0; i < list.size(); i++) {
                // One false flag per item, so elementAt works for every position getView can be
                // asked for.
                mImage_bs.add(i, false);
            }
            size = 100;
            // Without a context the inflater stays null, so a non-null context is needed before
            // any cell or header is inflated.
            if (context != null) {
                inflater = LayoutInflater.from(context);
            }
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }

        @Override
        public int getCount() {
            if (list == null) {
                return 0;
            } else {
                return list.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (list == null) {
                return null;
            } else {
                return list.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHodler vh;
            if (list == null || position >= list.size()) {
                return null;
            }
            // Cells are reused: a recycled convertView carries its holder as its tag, so
            // findViewById runs once per cell.
            if (convertView == null) {
                vh = new ItemViewHodler();
                convertView = inflater.inflate(R.layout.alretra_501_video_list_sub_item_camera_photo, parent, false);
                vh.ivPhoto = convertView.findViewById(R.id.alretraVideoImageviewBg);
                vh.playTime = convertView.findViewById(R.id.alretraVideoPlayTime);
                vh.videoType = convertView.findViewById(R.id.alretraVideoVideoType);
                vh.checkbox = convertView.findViewById(R.id.alretraVideoCheckbox);
                convertView.setTag(vh);
            } else {
                vh = (ItemViewHodler) convertView.getTag();
            }

            vh.playTime.setText(list.get(position).getPlayTime());

            Bitmap mBitmap = list.get(position).getmBitmap();
            if (mBitmap != null) {
                vh.ivPhoto.setImageBitmap(mBitmap);
            }
            vh.checkbox.setChecked(mImage_bs.elementAt(position));
            // The listener is replaced on each bind, so a recycled checkbox toggles its current
            // position rather than the one the cell was first built for.
            vh.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeState(position);
                }
            });
            return convertView;
        }

        @Override
        public long getHeaderId(int position) {
            // Groups items by local day: milliseconds shifted by the local offset, then to seconds
            // to days, so items sharing that number share a header.
            long date = list.get(position).getDate();
            // For example, in UTC+8, 1700000000000 ms plus 28800000 gives 1700028800000; divided
            // by 1000 that is 1700028800 s, and integer division by 86400 gives 19676.
            return (date + TimeZone.getDefault().getOffset(date)) / 1000 / 86400;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.alretra_501_video_sticky_grid_header, parent, false);
                holder.tvPhotoAlbumDate = convertView.findViewById(R.id.tvDate);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            try {
                String date = "";
                // A position past the list leaves the header's previous text in place.
                if (list.size() > position) {
                    AddSourceVideoBean addSourceVideoBean = list.get(position);
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                    // The header text uses the local time zone, as the grouping does.
                    date = sf.format(new Date(addSourceVideoBean.getDate()));
                    holder.tvPhotoAlbumDate.setText(date);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        public List<AddSourceVideoBean> getNameList() {//获取选中的数据
            List<AddSourceVideoBean> nameList = new ArrayList<>();
            for (int i = 0; i < indexList.size(); i++) {
                // Positions are stored as decimal strings and parsed back here, so "3" selects
                // list.get(3).
                int index = Integer.parseInt(indexList.get(i));
                nameList.add(list.get(index));
            }
            return nameList;
        }

        public void changeState(int position) {    //改变选中状态
            // Positions are kept as strings so that remove("" + position) removes by value; with a
            // List<Integer>, an int argument would pick the remove(int index) overload instead.
            if (indexList.contains("" + position)) {
                indexList.remove("" + position);
            } else {
                indexList.add("" + position);
            }
            final int size = indexList.size();
            mVBind.alretraVideoAddVideoNumber.setText(String.format(getResources().getString(R.string.alretra_501_video_manager_video_number), "" + indexList.size()));
            // The flag is flipped rather than set, so it follows the list membership toggled just
            // above.
            mImage_bs.setElementAt(!mImage_bs.elementAt(position), position);
            StickyGrigAdapter.this.notifyDataSetChanged();
        }

        public void cancelList() {//选中后重置选中的状态，否则会记录上一次的值
            if (indexList.size() > 0) {
                if (indexList.size() > 0) {
                    // After this, getNameList returns an empty list until new items are ticked.
                    indexList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        mImage_bs.add(i, false);
                    }
                }
            }
        }
    }

    /**
     * Holds one grid cell's child views, found once and stored as that cell's tag.
     */
    class ItemViewHodler {
        public ImageView ivPhoto;
        public CheckBox checkbox;
        public TextView playTime;
        public TextView videoType;
    }

    /**
     * Holds a header's date view, stored as the header view's tag so reused headers skip the
     * lookup.
     */
    class ViewHolder {
        public TextView tvPhotoAlbumDate;
        public GridView gvPhotos;
    }
}
