/*
 * Shows the stored photos in a grid with sticky day headers, and lets the user select photos to
 * edit, preview or delete. Loading runs in the InitData background task, whose onPostExecute
 * refills photoList and builds a new PhotoStickyGrigAdapter. mAdapter stays null until that first
 * load finishes, so the methods that reach the grid need the load done first. The adapter keeps
 * the selection as positions stored in indexList plus a per-position Boolean vector that drives
 * the checkboxes. Drone events link this screen to others: it reacts to new-photo,
 * preview-finished and reload notices, and it sends hide or show main-table notices as the
 * selection becomes non-empty or empty.
 */
package com.alretra.drone.cut.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.cut.bean.HasPhotoBean;
import com.alretra.drone.cut.ui.PhotoEditorActivity;
import com.alretra.drone.cut.ui.PreviewPhotoActivity;
import com.alretra.drone.cut.uitls.CutUtils;
import com.alretra.drone.cut.widgets.CropVideoDialog;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersSimpleAdapter;
import com.alretra.drone.databinding.Alretra501VideoCropHasPhotosBinding;
import com.alretra.drone.utils.PreferenceUtils;
import com.alretra.drone.utils.Utils;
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

public class HasPhotosFragment extends BaseFragment<BasePresenter, Alretra501VideoCropHasPhotosBinding> implements AdapterView.OnItemClickListener, AlretraDroneInterfaces.OnDroneListener {
    private AlretraDroneApplication app;
    /**
     * Shared drone object whose events bus carries every cross-screen notice used here; it is set
     * in initWidget.
     */
    private AlretraDrone drone;
    /**
     * Handed to the adapter by reference, so adds and removals on this list change what the grid
     * shows once notifyDataSetChanged runs.
     */
    private List<HasPhotoBean> photoList = new ArrayList<>();
    /**
     * Filled alongside photoList on each load; selection and deletion here never change it.
     */
    private List<HasPhotoBean> photoListTemp = new ArrayList<>();
    private PhotoStickyGrigAdapter mAdapter;
    /**
     * Path of the photo chosen when the selection last dropped to exactly one item; makeSelectPic
     * passes it to the editor.
     */
    private String picturePath;

    /**
     * Pending load task, or null when none is pending; initAllData checks it to avoid starting a
     * second task.
     */
    private InitData mInitData;
    /**
     * True from the start of a load until onPostExecute finishes it, so repeated reload requests
     * in that time are ignored.
     */
    private boolean isUpdatePhoto = false;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initWidget() {
        // Registers for drone events before the first load so update and reload notices are heard;
        // onDestroy removes the listener again.
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
        drone.events.addDroneListener(this);
        mVBind.alretraHasPhoto.setOnItemClickListener(this);
        initAllData();
    }

    /**
     * change listview data
     */
    public void initAllData() {
        // Both guards must pass: isUpdatePhoto blocks a reload while one is in flight, and
        // onPostExecute clears mInitData, so each finished load lets the next call start a new
        // task.
        if (!isUpdatePhoto) {
            isUpdatePhoto = true;
            if (mInitData == null) {
                mInitData = new InitData();
                mInitData.execute();
            }
        }
    }

    /**
     * cancel selected Image.
     */
    public void cancelSelectPic() {
        LogX.e("---->cancelSelectPic");
        // Clearing the selection also sends the show-main-table notice when something was
        // selected.
        mAdapter.cancelList();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * edit selected image
     */
    public void makeSelectPic() {
        // Sends whatever picturePath holds, which is the photo chosen when the selection last
        // shrank to one item.
        Bundle bundle = new Bundle();
        bundle.putString("picturePath", picturePath);
        openActivity(PhotoEditorActivity.class, bundle);
        //cancel selected Image.
        mAdapter.cancelList();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * delete selected Image
     */
    public void deleteSelectPic() {
        CropVideoDialog.Builder builder = new CropVideoDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.alretra_501_video_corp_delet_file));
        // The positive button only closes the dialog; the delete runs from the negative button,
        // which carries the OK label.
        builder.setPositiveButton(getResources().getString(R.string.alretra_501_video_corp_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.alretra_501_video_corp_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Selected beans are resolved from their stored positions before anything is
                // removed, so the positions still match the list; removing from photoList also
                // removes them from the adapter, which holds the same list.
                List<HasPhotoBean> list = mAdapter.getNameList();
                for (int i = 0; i < list.size(); i++) {
                    photoList.remove(list.get(i));
                    String path = list.get(i).path;
                    //delete the physical file path
                    CutUtils.delFile(path, getActivity());
                    LogX.e("delet path is:" + list.get(i).path);
                }
                //clear the selection
                mAdapter.cancelList();
                mAdapter.notifyDataSetChanged();

                dialog.dismiss();
            }
        });
        builder.create().show(context);
        builder.setCancelable(false);

    }


    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone, Object object) {
        switch (event) {
            /**
             * A new image has been saved; add it to the list.
             */
            case ALRETRA_CUT_UPDATE_VIDEO_PIC:
                // The saved image's path is read from a static slot on HasPhotoBean;
                // getTempPathPic ignores an empty path and empties the slot after adding the
                // photo.
                String tempPath = HasPhotoBean.getTempPicPath();
                LogX.e("tempPath:" + tempPath);
                mAdapter.getTempPathPic(tempPath);
                break;
             /**
             * The previewed photo was deleted: remove the selected photos from the list,
             * and delete the previewed photo's file.
             */
            case ALRETRA_CUT_PREVIEW_PHOTO_FINISH:
                // Reads the path that the grid's photo click stored before opening the preview;
                // the default is an empty string.
                String path = PreferenceUtils.getPrefString(getActivity(), "picturePath", "");
                LogX.e("path:" + path + ",name:");
                List<HasPhotoBean> list = mAdapter.getNameList();
                // Every selected photo is dropped from the list, but only a photo whose path
                // matches the previewed one has its file deleted.
                for (int i = 0; i < list.size(); i++) {
                    photoList.remove(list.get(i));
                    if (path.equals(list.get(i).path) || path == list.get(i).path) {
                        CutUtils.delFile(list.get(i).path, getActivity());
                    }
                }
                mAdapter.cancelList();
                mAdapter.notifyDataSetChanged();
                break;
            /**
             * Reload the photo list.
             */
            case ALRETRA_EXITE_PHOTE_MANAGER:
                // Goes through initAllData, so it has no effect while a load is still running.
                initAllData();
                break;


        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only logs; selection and preview are handled by the listeners that getView sets on each
        // row.
        LogX.e(position + "");
    }

    /**
     * Grid adapter with sticky day headers that works on photoList itself and tracks selection
     * twice: indexList holds selected positions as decimal strings, and mImage_bs holds the
     * checked flag read when a row is bound.
     */
    class PhotoStickyGrigAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
        private List<HasPhotoBean> listHasPhotoBean = new ArrayList<>();
        public List<String> indexList = new ArrayList<String>();
        /**
         * changeState flips one entry by position, while cancelList and getTempPathPic insert a
         * run of fresh flags at the front rather than replacing the old ones.
         */
        private Vector<Boolean> mImage_bs = new Vector<>();
        /**
         * Set to 100 by the constructor only when the list is non-empty; setSize and getSize
         * expose it.
         */
        private int size;

        public PhotoStickyGrigAdapter(Context context, List<HasPhotoBean> listPhotoBean) {
            listHasPhotoBean.clear();
            // Keeps the caller's list itself, not a copy, so later changes to photoList show
            // through this adapter.
            this.listHasPhotoBean = listPhotoBean;
            // An empty list returns early, leaving no checked flags and size at 0.
            if (listPhotoBean.size() <= 0) {
                return;
            }
            for (int i = 0; i < listHasPhotoBean.size(); i++) {
                mImage_bs.add(i, false);
            }
            size = 100;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getSize() {

            return size;
        }

        //New image data
        public void getTempPathPic(String tempPath) {
            // An empty path means no new image is waiting, so nothing is added.
            if ("".equals(tempPath)) {
                return;
            }
            HasPhotoBean hasPhotoBean = CutUtils.getSdcardHasPhotoBean(tempPath);
            LogX.e("list.size():" + listHasPhotoBean.size());

            // Selected beans are captured before the add and sort, then indexList is rebuilt from
            // their new positions; e.g. if position 2 was selected and the new photo sorts to
            // position 0, the selection becomes 3.
            List<HasPhotoBean> selected = getNameList();
            listHasPhotoBean.add(hasPhotoBean);
            Collections.sort(listHasPhotoBean, new Utils.VideoManagerComparator());
            indexList.clear();
            for (int i = 0; i < selected.size(); i++) {
                indexList.add("" + listHasPhotoBean.indexOf(selected.get(i)));
            }
            LogX.e("hasPhotoBean:" + hasPhotoBean + "   ,list.size():" + listHasPhotoBean.size());

            for (int i = 0; i < listHasPhotoBean.size(); i++) {
                // As in cancelList, insertion at the front grows the vector by the list size so
                // every visible position, including the new one, reflects the current selection.
                mImage_bs.add(i, indexList.contains("" + i));
            }
            mAdapter.notifyDataSetChanged();
            //emtpy temp path.
            HasPhotoBean.setTempPicPath("");
        }

        @Override
        public int getCount() {
            return listHasPhotoBean == null ? 0 : listHasPhotoBean.size();
        }

        @Override
        public Object getItem(int position) {
            return listHasPhotoBean == null ? null : listHasPhotoBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHodler hodler;
            // Positions past the end of the list give null instead of a view.
            if (listHasPhotoBean == null || position >= listHasPhotoBean.size())
                return null;

            // A recycled row reuses its holder from the tag, so the child lookups run only when a
            // row is first inflated.
            if (convertView == null) {
                hodler = new ItemViewHodler();
                convertView = LayoutInflater.from(context).inflate(R.layout.alretra_501_video_list_sub_item_camera_photo, parent, false);
                hodler.ivPhoto = convertView.findViewById(R.id.alretraVideoImageviewBg);
                hodler.playTime = convertView.findViewById(R.id.alretraVideoPlayTime);
                hodler.videoType = convertView.findViewById(R.id.alretraVideoVideoType);
                hodler.checkbox = convertView.findViewById(R.id.alretraVideoCheckbox);
                convertView.setTag(hodler);
            } else {
                hodler = (ItemViewHodler) convertView.getTag();
            }

            // The duration and type labels are hidden on every photo row.
            hodler.playTime.setVisibility(View.GONE);
            hodler.videoType.setVisibility(View.GONE);

            String path = listHasPhotoBean.get(position).path;

            LogX.e("path:" + path);

            // Glide shows a thumbnail at a tenth of the size while the full image loads, using
            // options from Utils.
            Glide.with(context).load(path).apply(Utils.getRequestOptions()).
                    thumbnail(0.1f).into(hodler.ivPhoto);

            if (mImage_bs.elementAt(position)) {
                hodler.checkbox.setChecked(true);
            } else {
                hodler.checkbox.setChecked(false);
            }
            // Listeners are set again on every bind so a recycled row acts on its current
            // position, not the one it was first made for.
            hodler.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeState(position);
                }
            });
            hodler.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While any item is selected, a tap on a photo toggles it instead of opening
                    // the preview.
                    if (indexList.size() > 0) {
                        changeState(position);
                        return;
                    }
                    String picURL = listHasPhotoBean.get(position).path;
                    LogX.e("圖片路径：" + picURL);
                    Bundle bundle = new Bundle();
                    bundle.putString("picturePath", picURL);

                    // The path is also stored in preferences because
                    // ALRETRA_CUT_PREVIEW_PHOTO_FINISH reads it back from there to know which file
                    // the preview deleted.
                    PreferenceUtils.setPrefString(context, "picturePath", picURL);

                    openActivity(PreviewPhotoActivity.class, bundle);
                }
            });
            return convertView;

        }

        /**
         * items are grouped by day
         */
        @Override
        public long getHeaderId(int position) {
            // Buckets by whole local-time days since the epoch, e.g. a date of 172800000 ms gives 2
            // in UTC, so every photo taken on the same local day shares one header; the list must
            // stay sorted by date for the sticky headers to group contiguously.
            long date = listHasPhotoBean.get(position).getDate();
            return (date + TimeZone.getDefault().getOffset(date)) / 1000 / 60 / 60 / 24;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.alretra_501_video_sticky_grid_header, parent, false);
                holder.tvPhotoAlbumDate = convertView.findViewById(R.id.tvDate);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Any exception while formatting is caught and printed, leaving whatever text the
            // header view already had.
            try {
                if (listHasPhotoBean.size() > position) {
                    HasPhotoBean tPalbum = listHasPhotoBean.get(position);
                    // The header text uses the device's default time zone, as getHeaderId does.
                    String simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd").format(new Date(tPalbum.getDate()));
                    holder.tvPhotoAlbumDate.setText(simpleDateFormat);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Maps each stored position string back to its bean in selection order; an empty selection
         * gives an empty list. The positions refer to the list as it was when selected, so callers
         * read this before changing the list.
         */
        public List<HasPhotoBean> getNameList() {
            List<HasPhotoBean> list = new ArrayList<>();
            for (int i = 0; i < indexList.size(); i++) {
                int index = Integer.parseInt(indexList.get(i));
                list.add(listHasPhotoBean.get(index));
            }
            return list;

        }

        public void changeState(int position) {
            // Positions are kept as strings, so remove here takes the Object overload and removes
            // the matching entry, not an index.
            if (indexList.contains("" + position)) {
                indexList.remove("" + position);
            } else {
                indexList.add("" + position);
            }

            // hide the main table while any item is selected
            if (indexList.size() > 0) {
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CUT_HIDE_MAIN_TABLE, CommonNotify.DEFAUL);
                // picturePath is taken whenever exactly one item remains selected, so makeSelectPic
                // edits that selected photo.
                if (indexList.size() <= 1) {
                    //Remember the picture path
                    picturePath = listHasPhotoBean.get(Integer.parseInt(indexList.get(0))).getPath();
                }
            } else {
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CUT_SHOW_MAIN_TABLE, CommonNotify.DEFAUL);
            }

            // The checkbox flag is flipped separately from indexList; notifyDataSetChanged then
            // rebinds the rows so the checkboxes show the new state.
            mImage_bs.setElementAt(!mImage_bs.elementAt(position), position);
            notifyDataSetChanged();

        }

        /**
         * clear the current selection.
         */
        public void cancelList() {
            // Does nothing when nothing is selected, so no show-main-table notice is sent in that
            // case.
            if (indexList.size() > 0) {
                //Clear the index list
                indexList.clear();
                for (int i = 0; i < listHasPhotoBean.size(); i++) {
                    mImage_bs.add(i, false);
                }
                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CUT_SHOW_MAIN_TABLE, CommonNotify.DEFAUL);
            }

        }
    }

    /**
     * Caches the header's date label on the recycled header view through setTag.
     */
    class ViewHolder {
        public TextView tvPhotoAlbumDate;
        public GridView gvPhotos;
    }

    /**
     * Caches a grid row's child views on the row through setTag.
     */
    class ItemViewHodler {
        public ImageView ivPhoto;
        public TextView playTime,videoType;
        public CheckBox checkbox;
    }

    @Override
    public void onDestroy() {
        // Removes the listener added in initWidget, then cancels any pending load, since a
        // cancelled AsyncTask does not run onPostExecute.
        drone.events.removeDroneListener(this);
        if (mInitData != null) {
            mInitData.cancel(true);
            mInitData = null;
        }
        super.onDestroy();
    }


    /**
     * Loads all images in the background; its Boolean result is always true and is never read.
     */
    private class InitData extends AsyncTask<String, Void, Boolean> {
        /**
         * Written on the worker thread and read in onPostExecute, which AsyncTask runs on the main
         * thread after doInBackground returns.
         */
        private List<HasPhotoBean> loadedList;

        @Override
        protected Boolean doInBackground(String... strings) {
            // Runs off the main thread; the query result is kept aside and photoList is replaced
            // wholesale on the main thread in onPostExecute before being handed to a new adapter.
            loadedList = CutUtils.queryHasAllImage(AlretraDroneApplication.getApplication());
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Both lists are cleared and refilled in place, so photoList stays the same object.
            photoList.clear();
            photoListTemp.clear();

            photoList.addAll(loadedList);
            photoListTemp.addAll(loadedList);
            LogX.e("photoList.size()：" + photoList.size());
            // The show notice goes out because the new adapter starts with nothing selected.
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CUT_SHOW_MAIN_TABLE, CommonNotify.DEFAUL);
            // A new adapter replaces the old one, dropping any selection and checked flags.
            mAdapter = new PhotoStickyGrigAdapter(getActivity(), photoList);
            mVBind.alretraHasPhoto.setAdapter(mAdapter);
            // Clearing mInitData lets the next initAllData call start a new task; cancelling a
            // task that has already finished has no effect.
            if (mInitData != null) {
                mInitData.cancel(true);
                mInitData = null;
            }
            // Ends the load by resetting this fragment's flag and VideoCropFragment's static flag
            // of the same name, so later reload requests are accepted.
            if (isUpdatePhoto) {
                isUpdatePhoto = false;
                VideoCropFragment.isUpdatePhoto = false;
            }
        }
    }
}
