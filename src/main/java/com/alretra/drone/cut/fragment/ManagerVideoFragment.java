/*
 * Shows the locally stored videos that CutUtils holds in a grid, groups them under one sticky date
 * header per local day, lets the user tick items and deletes the ticked ones. initViews starts a
 * background task that loads the data through CutUtils.initTop while a loading dialog is shown.
 * When that task finishes, the adapter is built over the list CutUtils.getTopData returns. Ticking
 * a checkbox records the position in the adapter and refreshes the count label. The delete button
 * turns the ticked positions into beans and removes each one's file, its entry in
 * CutUtils.dataTopSource and its database row, then clears the selection and asks the host to
 * close this screen.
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
import com.alretra.drone.cut.bean.SourceVideoBean;
import com.alretra.drone.cut.db.IVideoCropDao;
import com.alretra.drone.cut.db.VideoCropDaoImpl;
import com.alretra.drone.cut.uitls.CutUtils;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersSimpleAdapter;
import com.alretra.drone.databinding.Alretra501VideoCropHasManagerViderBinding;
import com.alretra.drone.dialogs.UIHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

/**
 * The host activity must implement OnManagerVideoFragmentListener, because both onAttach overloads
 * cast it to that type.
 */
public class ManagerVideoFragment extends BaseFragment<BasePresenter,Alretra501VideoCropHasManagerViderBinding> implements AdapterView.OnItemClickListener{

    /**
     * Set from CutUtils.getTopData when loading ends; the adapter reads that source itself rather
     * than this field.
     */
    private List<SourceVideoBean> mSourceVideoBean;
    private StickyGrigAdapter mAdapter;

    private IVideoCropDao pictureDao;
    /**
     * Called on Back and after a successful delete; assigned in onAttach.
     */
    private OnManagerVideoFragmentListener mOnManagerVideoFragmentListener;

    /**
     * Callback the host implements to close or hide this screen.
     */
    public interface OnManagerVideoFragmentListener {
        public void onManagerCancelListener();
    }

    @Override
    protected void initWidget() {
        initViews();
        // The DAO is used only by the delete handler below.
        pictureDao =  new VideoCropDaoImpl(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API level 23 the listener is assigned here as well; a host that does not implement
        // the interface makes the cast throw ClassCastException.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.mOnManagerVideoFragmentListener = (OnManagerVideoFragmentListener) context;
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assigned on every API level; the same cast rule applies.
        this.mOnManagerVideoFragmentListener = (OnManagerVideoFragmentListener) context;
    }

    public void initViews() {
        mVBind.alretraVideoManagerVideoGridView.setOnItemClickListener(this);
        mVBind.alretraVideoManagerVideoBack.setOnClickListener(onClickListener);
        mVBind.alretraVideoManagerVideoDetele.setOnClickListener(onClickListener);
        // The count label starts at zero, and changeState rewrites it with the number of ticked
        // items.
        mVBind.alretraVideoManagerVideoNumber.setText(String.format(getResources().getString(R.string.alretra_501_video_manager_video_number), "0"));
        // The task field holds a single AsyncTask instance, and Android lets an AsyncTask execute
        // only once, so initViews must not run twice on the same fragment.
        task.execute();
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.alretraVideoManagerVideoBack) {
                // Back only asks the host to close; the current selection is left as it is.
                mOnManagerVideoFragmentListener.onManagerCancelListener();
            } else if (id == R.id.alretraVideoManagerVideoDetele) {
                // Relies on mAdapter, which exists only after the load task has finished.
                List<SourceVideoBean> nameList = mAdapter.getNameList();
                // With nothing ticked, a toast asks the user to select a file and nothing is
                // deleted.
                if (nameList.size() != 0) {
                    for (int i = 0; i < nameList.size(); i++) {
                        String path = nameList.get(i).getPath();
                        // For example "/a/b/clip.mp4" gives "clip.mp4"; the name is used only in
                        // the log line.
                        String picName = path.substring(path.lastIndexOf("/") + 1);
                        // The row id is looked up before the file is removed; an id of 0 is taken
                        // to mean there is no matching row, so only non-zero ids are deleted from
                        // the database.
                        int delfileId = pictureDao.selectId(path);
                        LogX.e("select path:" + path + "   ,picName:" + picName);
                        //删除这个：file
                        CutUtils.delFile(path, getActivity());
                        // Removing the bean from the shared source keeps it out of the data
                        // CutUtils hands out later.
                        CutUtils.dataTopSource.remove(nameList.get(i));
                        if (delfileId != 0) {
                            pictureDao.delete(delfileId);
                        }

                    }
                    // The selection is cleared before the refresh so the removed positions no
                    // longer count as ticked.
                    mAdapter.cancelList();
                    mAdapter.notifyDataSetChanged();
                    // After a delete the host is told to close, just as Back does.
                    mOnManagerVideoFragmentListener.onManagerCancelListener();
                } else {
                    showShortToast(getResources().getString(R.string.alretra_501_video_pls_select_file));
                }
            }

        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on grid cells only log the position; selection goes through each cell's checkbox.
        LogX.e("" + position);
    }


    /**
     * Feeds grid cells and sticky day headers from the CutUtils top list. The selection is kept in
     * two forms: as position strings in indexList, in the order they were ticked, and as
     * per-position flags in mImage_bs, which drive the checkboxes.
     */
    class StickyGrigAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
        private List<SourceVideoBean> list;
        private LayoutInflater inflater;
        private int size;
        /**
         * Ticked positions stored as decimal strings, for example ticking 3 and then 1 gives
         * ["3","1"].
         */
        private List<String> indexList = new ArrayList<>();
        /**
         * One flag per list position, filled with false by the constructor; getView reads the flag
         * at the row's position.
         */
        private Vector<Boolean> mImage_bs = new Vector<>();

        public StickyGrigAdapter(Context context) {
            // Keeps the list that getTopData returns at construction; every cell and header reads
            // from it by position.
            this.list = CutUtils.getTopData();
            for (int i = 0; i < list.size(); i++) {
                mImage_bs.add(i, false);
            }
            this.size = 100;
            if (context != null) {
                inflater = LayoutInflater.from(context);
            }
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return this.size;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            // Expects a position within range, because list.get throws otherwise.
            return list == null ? null : list.get(position);
        }

        @Override
        public long getHeaderId(int position) {
            // Header id is the whole local-time day number of the item date in milliseconds, e.g.
            // 172800000 ms / 86400000 = day 2; items on the same day share one sticky header.
            long date = list.get(position).getDate();
            return (date + TimeZone.getDefault().getOffset(date)) / 1000 / 60 / 60 / 24;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHodler itemViewHodler;
            // A position past the end of the list gets no view.
            if (list == null || position >= list.size()) {
                return null;
            }
            // A fresh cell is inflated and its view lookups are cached in a holder; a recycled
            // cell reuses the holder stored in its tag.
            if (convertView == null) {
                itemViewHodler = new ItemViewHodler();
                convertView = inflater.inflate(R.layout.alretra_501_video_list_sub_item_camera_photo, parent, false);
                itemViewHodler.ivPhoto = convertView.findViewById(R.id.alretraVideoImageviewBg);
                itemViewHodler.playTime = convertView.findViewById(R.id.alretraVideoPlayTime);
                itemViewHodler.videoType = convertView.findViewById(R.id.alretraVideoVideoType);
                itemViewHodler.checkbox = convertView.findViewById(R.id.alretraVideoCheckbox);
                convertView.setTag(itemViewHodler);
            } else {
                itemViewHodler = (ItemViewHodler) convertView.getTag();
            }
            itemViewHodler.playTime.setText(list.get(position).getPlayTime());
            //显示绘制图
            Bitmap bitmap = list.get(position).getmBitmap();
            if (bitmap != null) {
                itemViewHodler.ivPhoto.setImageBitmap(bitmap);
            }
            // The checkbox state is set on every bind, because a recycled cell still shows the
            // state of its previous row.
            if(mImage_bs.elementAt(position)){
                itemViewHodler.checkbox.setChecked(true);
            }else {
                itemViewHodler.checkbox.setChecked(false);
            }
            // A new listener is set on each bind so the captured position matches the row the cell
            // now shows.
            itemViewHodler.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeState(position);
                }
            });
            return convertView;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.alretra_501_video_sticky_grid_header, parent, false);
                holder.tvPhotoAlbumDate = convertView.findViewById(R.id.tvDate);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Any exception while formatting is printed and the header keeps whatever text it had
            // before.
            try {
                // Header text uses the local-time date, as does the header id day number,
                // so the label matches the grouping.
                if (list.size() > position) {
                    SourceVideoBean photoAlbum = list.get(position);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String dateString = simpleDateFormat.format(new Date(photoAlbum.getDate()));
                    holder.tvPhotoAlbumDate.setText(dateString);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Maps ticked positions back to beans in tick order, so ["3","1"] yields item 3 and then
         * item 1; a stored position past the end of the list makes get throw.
         */
        public List<SourceVideoBean> getNameList() {
            List<SourceVideoBean> list = new ArrayList<>();
            for (int i = 0; i < indexList.size(); i++) {
                int index = Integer.parseInt(indexList.get(i));
                list.add(this.list.get(index));
            }
            return list;
        }

        public void changeState(int position) {
            // Positions are strings, so remove uses the Object overload and drops the matching
            // entry, not the element at that index.
            if (indexList.contains(""+position)) {
                indexList.remove(""+position);
            }else {
                indexList.add(""+position);
            }
            int numberSize = indexList.size();
            // With two ticked items, for example, "2" is placed into the count format string.
            mVBind.alretraVideoManagerVideoNumber.setText(String.format(getResources().getString(R.string.alretra_501_video_manager_video_number), ""+indexList.size()));
            // The flag is flipped together with the indexList change so the checkbox and the
            // selection agree.
            mImage_bs.setElementAt(!mImage_bs.elementAt(position),position);
            notifyDataSetChanged();
        }

        /**
         * Clears the ticked positions; it does nothing when no item is ticked.
         */
        public void cancelList() {
            if (indexList.size() > 0) {
                indexList.clear();
                for (int i = 0; i < list.size(); i++) {
                    mImage_bs.add(i, false);
                }
            }
        }

    }

    /**
     * Header holder; only tvPhotoAlbumDate is filled.
     */
    class ViewHolder {
        public GridView gvPhotos;
        public TextView tvPhotoAlbumDate;
    }

    /**
     * Cell holder, filled once per inflated cell and stored in the cell's tag.
     */
    class ItemViewHodler {
        public CheckBox checkbox;
        public ImageView ivPhoto;
        public TextView playTime;
        public TextView videoType;
    }

    /**
     * Shows a loading dialog, loads the video data off the main thread and installs the adapter
     * back on the main thread.
     */
    AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIHelper.showDialogForLoading(getActivity(), getResources().getString(
                    R.string.alretra_comm_dialog_loding), false);
        }


        @Override
        protected Boolean doInBackground(Void... params) {
            // getActivity returns null once the fragment is detached; loading is skipped then, but
            // the task still reports success.
            if (getActivity() != null) {
                CutUtils.initTop(getActivity());
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // doInBackground always returns true, so this branch always runs; the dialog is hidden
            // after it in either case.
            if (result) {
                mSourceVideoBean = CutUtils.getTopData();
                mAdapter = new StickyGrigAdapter(getActivity());
                mVBind.alretraVideoManagerVideoGridView.setAdapter(mAdapter);
                UIHelper.hideDialogForLoading();
            }
            UIHelper.hideDialogForLoading();
        }
    };
    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
