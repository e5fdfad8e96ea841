/*
 * Lists the photos CutUtils gathers in a grid, groups them under one sticky header per local day,
 * lets the user tick photos and copies the ticked files into the crop image folder. InitData runs
 * CutUtils.initPhoto in the background, then builds the adapter, or refreshes it if it already
 * exists. Ticking a checkbox records its position and keeps the action frame visible while
 * anything is ticked. Import copies each ticked file, clears the selection and calls the host;
 * Cancel only clears the selection. The fragment also registers with the drone event source in
 * initWidget and unregisters in onDestroy.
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
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.cut.bean.HasPhotoBean;
import com.alretra.drone.cut.bean.PhotoBean;
import com.alretra.drone.cut.uitls.CutConstants;
import com.alretra.drone.cut.uitls.CutUtils;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersSimpleAdapter;
import com.alretra.drone.databinding.Alretra501VideoSelectPhotoBinding;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

/**
 * The host must implement OnPhotoFragmentListener, because onAttach casts it to that type.
 */
public class PhotosFragment extends BaseFragment<BasePresenter,Alretra501VideoSelectPhotoBinding> implements AdapterView.OnItemClickListener,
        AlretraDroneInterfaces.OnDroneListener{
    private StickyGrigAdapter mAdapter;
    private AlretraDroneApplication app;
    /**
     * Taken from the application in onAttach; initWidget and onDestroy use it to add and remove
     * this fragment as a drone listener, so onAttach must run first.
     */
    private AlretraDrone drone;
    /**
     * Static, so it is shared by every instance and holds whichever host attached last.
     */
    private static OnPhotoFragmentListener mOnPhotoFragmentListener;
    /**
     * Host callbacks: one runs after an import, the other when Back is pressed.
     */
    public interface OnPhotoFragmentListener {
        public void onImportPhotoListener();

        public void onCancelPhotoListener();
    }

    @Override
    protected void initWidget() {
        mVBind.sghgview.setOnItemClickListener(this);
        mVBind.alretraVideoPhotoBack.setOnClickListener(onClickListener);
        mVBind.alretraVideoImportSelectPic.setOnClickListener(onClickListener);
        mVBind.alretraVideoCancelSelectPic.setOnClickListener(onClickListener);
        // This registration needs the drone set in onAttach; onDestroy removes it again.
        drone.events.addDroneListener(this);
        // Starts the background load of the photo data, which creates the adapter when it
        // finishes.
        getInitData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API level 23 the listener and drone are also assigned here; a host that does not
        // implement the interface makes the cast throw ClassCastException.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.mOnPhotoFragmentListener = (OnPhotoFragmentListener) context;
            app = (AlretraDroneApplication)AlretraDroneApplication.getApplication();
            drone = app.drone;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assigned on every API level, along with the app and drone references.
        this.mOnPhotoFragmentListener = (OnPhotoFragmentListener) context;
        app = (AlretraDroneApplication)AlretraDroneApplication.getApplication();
        drone = app.drone;
    }


    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.alretraVideoCancelSelectPic) {
                // Cancel clears the ticks and hides the action frame without calling the host.
                mAdapter.cancelList();
                mAdapter.notifyDataSetChanged();
            } else if (id == R.id.alretraVideoImportSelectPic) {
                // Relies on mAdapter, which InitData creates only once it has finished.
                List<PhotoBean> nameList = mAdapter.getNameList();
                for (int i = 0; i < nameList.size(); i++) {
                    HasPhotoBean bean = new HasPhotoBean();
                    /**复制到本地*/
                    String path = nameList.get(i).path;
                    // The copy keeps the source file name, for example "/x/y/img.jpg" is copied to
                    // ALRETRA_CROP_IMAGE + "img.jpg".
                    String picName = path.substring(path.lastIndexOf("/") + 1);
                    LogX.e("select path:" + path + "   ,picName:" + picName);
                    CutUtils.copyFile(path, CutConstants.ALRETRA_CROP_IMAGE + picName, getActivity(), CutConstants.ALRETRA_CROP_IMAGE);
                    bean.setBitmap(nameList.get(i).getBitmap());
                    bean.setDate(CutUtils.getDateTime());
                    bean.setPath(nameList.get(i).getPath());
                    List<PhotoBean> photoData = CutUtils.getPhotoData();
                    for(int k=0;k<photoData.size();k++){
                        if(photoData.get(k).getPath().endsWith(path)){
                        }
                    }
                }
                // The selection is cleared only after every ticked file has been copied; then the
                // host is notified.
                mAdapter.cancelList();
                mAdapter.notifyDataSetChanged();
                mOnPhotoFragmentListener.onImportPhotoListener();
            } else if (id == R.id.alretraVideoPhotoBack) {
                // Back only hands control to the host; the ticks are left as they are.
                mOnPhotoFragmentListener.onCancelPhotoListener();
            }
        }
    };


    /**
     * 数据适配器
     */
    class StickyGrigAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
        /**
         * The list CutUtils.getPhotoData returns at construction; cells and headers read from it
         * by position.
         */
        private List<PhotoBean> list;
        private LayoutInflater inflater;
        private int size;
        /**
         * Ticked positions stored as decimal strings, in the order they were ticked.
         */
        private List<String> indexList = new ArrayList<>();
        /**
         * One checkbox flag per list position, filled with false by the constructor.
         */
        private Vector<Boolean> mImage_bs = new Vector<>();

        public StickyGrigAdapter(Context context) {
            // Read after InitData has run initPhoto, because the adapter is built in
            // onPostExecute.
            this.list = CutUtils.getPhotoData();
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
            return list == null ? null : list.get(position);
        }

        @Override
        public long getHeaderId(int position) {
            // Header id is the local-time day number of the photo date, e.g. 86400000 ms gives day 1
            // in UTC.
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
            // Photo cells reuse the video cell layout, so the duration and type labels are hidden
            // on every bind.
            itemViewHodler.playTime.setVisibility(View.GONE);
            itemViewHodler.videoType.setVisibility(View.GONE);
            //显示绘制图
            Bitmap bitmap = list.get(position).getBitmap();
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
            // Any exception while formatting is printed and the header keeps its old text.
            try {
                if (list.size() > position) {
                    PhotoBean photoAlbum = list.get(position);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    // Formatted in local time, as the header id is.
                    String dateString = simpleDateFormat.format(new Date(photoAlbum.date));
                    holder.tvPhotoAlbumDate.setText(dateString);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Returns the ticked photos in tick order, for example ["5","2"] yields photo 5 and then
         * photo 2.
         */
        public List<PhotoBean> getNameList() {
            List<PhotoBean> list = new ArrayList<>();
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
            // The action frame shows while at least one photo is ticked, so ticking one photo and
            // then unticking it shows the frame and then hides it.
            if(numberSize>0){
                mVBind.alretraVideoPhotoFrameLayout.setVisibility(View.VISIBLE);
            }else {
                mVBind.alretraVideoPhotoFrameLayout.setVisibility(View.GONE);
            }
            // The flag is flipped together with the indexList change so the checkbox and the
            // selection agree.
            mImage_bs.setElementAt(!mImage_bs.elementAt(position),position);
            notifyDataSetChanged();
        }

        /**
         * Clears the selection and hides the action frame; both Cancel and Import call it.
         */
        public void cancelList() {
            indexList.clear();
            for (int i = 0; i < list.size(); i++) {
                mImage_bs.add(i, false);
            }
            mVBind.alretraVideoPhotoFrameLayout.setVisibility(View.GONE);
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on grid cells only log the position; selection goes through each cell's checkbox.
        LogX.e("" + position);
    }

    /**
     * The most recent load task; getInitData cancels it before starting a new one.
     */
    private InitData mInitData;

    private class InitData extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... strings) {
            //图片的处理
            CutUtils.initPhoto(getActivity());
            // Returns nothing; the adapter reads the loaded data itself in onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The first completed run creates and installs the adapter; later runs only notify it,
            // which keeps the existing list reference and the ticks.
            if (mAdapter == null) {
                mAdapter = new StickyGrigAdapter(getActivity());
                mVBind.sghgview.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object extra) {
        // Only the download-update event is handled, and it only logs; all other events are
        // ignored.
        switch (event) {
            case ALRETRA_SHARE_DOWNLOAD_UODATE:
                LogX.e("-------编辑图片的界面------>");
                break;
        }
    }


    public void getInitData() {
        if (mInitData != null) {
            // cancel(true) asks the running task to stop, and a cancelled AsyncTask gets
            // onCancelled instead of onPostExecute, so it does not touch the adapter.
            mInitData.cancel(true);
            mInitData = null;
        }
        mInitData = new InitData();
        mInitData.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the drone listener that initWidget added.
        drone.events.removeDroneListener(this);
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

}
