/*
 * Lists the photos and videos held on the drone's SMB share in a grid with one header per day, and
 * deletes or opens selected items. Once per fragment instance and only while the drone is
 * connected, onStart sends code 1 to the worker handler from the base class. getAirCardDate then
 * scans the share and pushes sorted copies of the list to the main-thread handler as it goes, and
 * the final list is installed on the main looper. Deleting goes from a confirmation dialog through
 * code 2 to deletePic on the worker, which hides items on the main thread and sends code 1 back to
 * clear the selection. Nothing loads unless setNewThread(true) was called before onCreate, since
 * the worker handler is null otherwise.
 */
package com.alretra.drone.share.oldManager;

import com.bridalor.drone.bean.CommonUrl;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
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

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.cut.widgets.CropVideoDialog;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersGridView;
import com.alretra.drone.widgets.StickyGrid.StickyGridHeadersSimpleAdapter;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

import jcifs.smb.SmbFile;

/**
 * Description:online sdCard image Fragment
 */
public class AirImageViewFragment extends AirBaseFragment {

    private StickyGridHeadersGridView sGridView;
    private LinearLayout alretraVideoPhotoFrameLayout;
    private StickyGrigAdapter mAdapter;
    public static final String AIR_FRAGMENT_INDEX = "air_fragment_sd";
    private FrameLayout alretraAirDialogLay;
    private TextView alretraCancelSelectPic;
    private TextView alretraSelectPicNumber, alretraDeletePicNumber;
    private boolean mCurIndex = false;//whether the initial load has been requested

    /**
     * Set in onDestroy; the worker loops in getAirCardDate and deletePic check it before each file
     * and return early, skipping their final steps.
     */
    private boolean isExite = false;

    private SmbFile mSmbFile;
    /**
     * Filled on the worker by getAirCardDate; once the scan ends the adapter holds this same list,
     * so removals here in deletePic and onActivityResult change what the grid shows.
     */
    private List<AirImageBean> mImageList;
    private boolean hasLoadedOnce;
    private boolean isPrepared;

    /**
     * Listings from the last scan; if listing throws, the scan reuses whatever these held before,
     * which is null on the first run.
     */
    private SmbFile[] domains;
    private SmbFile[] videos;

    private AlretraDrone drone = null;
    private AlretraDroneApplication app = null;
    /**
     * The overlay layout also gets this listener; its id matches no case, so its clicks do
     * nothing, but having a listener makes it clickable so it takes touches while shown.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.alretraCancelSelectPic:
                    mAdapter.cancelList();
                    mAdapter.notifyDataSetChanged();
                    break;
                case R.id.alretraDeletePicNumber:
                    CropVideoDialog.Builder builder = new CropVideoDialog.Builder(getActivity());
                    builder.setTitle(getResources().getString(R.string.alretra_501_video_corp_delet_file));
                    // The positive button carries the cancel label and only closes the dialog; the
                    // negative button, labelled OK, starts the delete.
                    builder.setPositiveButton(getResources().getString(R.string.alretra_501_video_corp_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.setNegativeButton(getResources().getString(R.string.alretra_501_video_corp_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Code 2 reaches handleMessage on the worker thread and runs deletePic
                            // there; with no worker handler nothing is deleted.
                            if (getmMyhandler() != null)
                                getmMyhandler().sendEmptyMessage(2);
                            dialog.dismiss();
                        }
                    });
                    if (!Utils.checkDeviceHasNavigationBar(getActivity()))
                        builder.create().show();
                    else
                        builder.create().show(getActivity());
                    builder.setCancelable(false);
                    break;
            }
        }
    };

    /**
     * Does not create a fragment: it stores pos in the given instance's arguments and returns that
     * same instance.
     */
    public static AirImageViewFragment newInstance(int pos, AirImageViewFragment mAirListFragment) {
        Bundle args = new Bundle();
        args.putInt(AIR_FRAGMENT_INDEX, pos);
        mAirListFragment.setArguments(args);
        return mAirListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alretra_603_share_read_sdcard_image_mover_old, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // drone is assigned in initViews, which runs from onCreateView before onStart. If the
        // drone is not connected, mCurIndex stays false and the next onStart tries again.
        if (drone.airConnectionStatus.isAirConnection()) {
            if (!mCurIndex) {
                if (getmMyhandler() != null) {
                    getmMyhandler().sendEmptyMessage(1);
                }
                mCurIndex = true;
                // The overlay stays until the load's final main-thread step hides it.
                alretraAirDialogLay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the fragment; its cases touch views, so that must be the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Progressive snapshots from getAirCardDate; an empty one is ignored, and the
                // first non-empty one creates the adapter.
                case 2:
                    List<AirImageBean> snapshot = (List<AirImageBean>) msg.obj;
                    if (snapshot.size() > 0) {
                        if (mAdapter == null) {
                            mAdapter = new StickyGrigAdapter(getActivity(), snapshot);
                            sGridView.setAdapter(mAdapter);
                        } else {
                            mAdapter.updataAdapterList(snapshot);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // Sent at the end of deletePic, after its removals were posted ahead of it on this
                // same handler, so the grid is already trimmed when the selection is cleared.
                case 1:
                    mAdapter.cancelList();
                    mAdapter.notifyDataSetChanged();
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SDCARD_CANCEL_SELECT, CommonNotify.DEFAUL);
                    break;
                default:
                    break;
            }
        }

        ;
    };

    public void initViews(View view) {
        // Also captures the application's drone, which onStart reads, so this must run before
        // onStart.
        app = (AlretraDroneApplication) getActivity().getApplication();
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
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Runs on the worker thread. Selected items are queued for removal from the model on the main
     * thread before their remote files are deleted, so a failed delete still hides the item.
     */
    public void deletePic() {
        // Selected beans are collected before anything is removed, so the loop is not affected by
        // positions shifting as items leave the list.
        List<AirImageBean> selectList = mAdapter.getNameList();
        for (int i = 0; i < selectList.size(); i++) {
            if (isExite) {
                return;
            }
            String path = selectList.get(i).getPath();
            final AirImageBean removedBean = selectList.get(i);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mImageList.remove(removedBean);
                    mAdapter.notifyDataSetChanged();
                }
            });
            // Takes the file name and strips its extension, e.g. .../video/clip01.mp4 gives
            // clip01.mp4 and then clip01; the name must contain a dot or substring throws.
            String picAndVideoName = path.substring(path.lastIndexOf("/") + 1, path.length());
            String cutIndex = picAndVideoName.substring(0, picAndVideoName.lastIndexOf("."));
            // A video item removes three files sharing its base name, clip01.jpg, clip01.mp4 and
            // clip01_small.mp4; they share one try, so a failure on one skips the ones after it.
            if (path.trim().toLowerCase().endsWith(".mp4")) {
                try {
                    SmbFile picDomain = new SmbFile("smb://" + CommonUrl.picIp + "/alretra/video/" + cutIndex + ".jpg");
                    picDomain.delete();
                    SmbFile videoDomain = new SmbFile("smb://" + CommonUrl.picIp + "/alretra/video/" + cutIndex + ".mp4");
                    videoDomain.delete();
                    SmbFile descVedioDomain = new SmbFile("smb://" + CommonUrl.picIp + "/alretra/video/" + cutIndex + "_small.mp4");
                    descVedioDomain.delete();
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    SmbFile domain = new SmbFile(path);
                    domain.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Not reached when isExite stops the loop, so then the selection is left as it is.
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * Child views of one grid cell, kept as the cell view's tag so recycled cells skip
     * findViewById.
     */
    class ItemViewHodler {
        public ImageView ivPhoto,ivPlay;
        public CheckBox checkbox;
        public TextView playTime;
    }

    /**
     * Holds the date text of one sticky header view.
     */
    class ViewHolder {
        public GridView gvPhotos;
        public TextView tvPhotoAlbumDate;
    }

    /**
     * Selection is kept twice: indexList holds selected positions as strings in click order, and
     * mImage_bs holds one checked flag per position, read by getView.
     */
    class StickyGrigAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
        private LayoutInflater inflater;
        private List<AirImageBean> list;
        private int size;
        private List<String> indexList = new ArrayList<>();
        private Vector<Boolean> mImage_bs = new Vector<Boolean>();

        /**
         * Starts with list.size() false flags, one per item, so nothing is checked.
         */
        public StickyGrigAdapter(Context context, List<AirImageBean> list) {
            this.list = list;
            for (int i = 0; i < list.size(); i++) {
                mImage_bs.add(i,false);
            }
            this.size = 100;
            inflater = LayoutInflater.from(context);
        }


        public void setSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }

        /**
         * Inserts list.size() false flags at the front rather than replacing the old ones, so
         * positions 0 to size-1 all read as unchecked afterwards; indexList is left unchanged.
         */
        public void updataAdapterList(List<AirImageBean> list) {
            this.list = list;
            for (int i = 0; i < list.size(); i++) {
                mImage_bs.add(i,false);
            }
        }

        @Override
        public int getCount() {
            if (null == list) {
                return 0;
            } else {
                return list.size();
            }
        }

        @Override
        public Object getItem(int position) {
            if (null == list) {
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

            // Positions past the end of the list get no view.
            if (list == null || position >= list.size()) {
                return null;
            }

            final ItemViewHodler holder;
            View view;
            if (convertView == null) {
                holder = new ItemViewHodler();
                view = inflater.inflate(R.layout.alretra_shar_list_sub_item_camera_photo_air_old, parent,
                        false);
                holder.ivPhoto = view.findViewById(R.id.alretraVideoImageviewBgAir);
                holder.ivPlay = view.findViewById(R.id.alretraVideoPlayImageAir);
                holder.playTime = view.findViewById(R.id.alretraVideoPlayTimeAir);
                holder.checkbox = view.findViewById(R.id.alretraVideoCheckboxAir);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ItemViewHodler) view.getTag();
            }
            // isPicture is 0 for photos from the small folder and 1 for video thumbnails, as set
            // in getAirCardDate; only videos show the play icon.
            if (list.get(position).getIsPicture() == 0){
                holder.playTime.setVisibility(View.GONE);
                holder.ivPlay.setVisibility(View.GONE);
            }else {
                holder.playTime.setVisibility(View.GONE);
                holder.ivPlay.setVisibility(View.VISIBLE);
                holder.playTime.setText(list.get(position).getPlayTime());
            }
            final Bitmap bitmap = list.get(position).getBitmap();
            if (bitmap != null) {
                holder.ivPhoto.setImageBitmap(bitmap);
            }

            if (mImage_bs.elementAt(position).booleanValue()) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }

            // AirImageBean.checkboxVisibility is a shared flag switched through setStatus; while
            // it is off, every bound cell also clears the whole selection.
            if (AirImageBean.checkboxVisibility) {
                holder.checkbox.setVisibility(View.VISIBLE);
            } else {
                holder.checkbox.setVisibility(View.GONE);
                cancelList();
            }

            holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("tag", 1);
                    bundle.putInt("position", position);
                    String itemPath = list.get(position).getPath();
                    // Videos are opened over HTTP on port 8080 from the video folder, using only
                    // the file name, e.g. clip01.mp4, appended after the host in CommonUrl.picIp.
                    if (itemPath.trim().toLowerCase().endsWith(".mp4")) {
                        String vodeoName = itemPath.substring(itemPath.lastIndexOf("/") + 1, (itemPath.length()));
                        String videoPath = "http://" + CommonUrl.picIp + ":8080/video/" + vodeoName;
                        bundle.putString("path", videoPath);
                        bundle.putInt("PICORVIDEO", 1);
                        intent.putExtras(bundle);
                    } else {
                        // Photos open their full-size copy: cutting six characters before the last
                        // slash drops a five-letter folder with its slash, so
                        // .../alretra/small/a.jpg gives .../alretra plus /big/a.jpg.
                        String paths = itemPath.substring(0, itemPath.lastIndexOf("/") - 6);
                        String name = itemPath.substring(itemPath.lastIndexOf("/"), itemPath.length());
                        String picPath = paths + "/big" + name;
                        LogX.e("paths:" + paths + " ,name:" + name + "    ,picPath:" + picPath);
                        bundle.putString("path", picPath);
                        bundle.putInt("PICORVIDEO", 0);
                        intent.putExtras(bundle);
                    }
                    intent.setClass(getActivity(), AlretraShare.class);
                    // Request code 1; onActivityResult acts on result code 1 with a position
                    // extra.
                    startActivityForResult(intent, 1);
                }
            });

            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeState(position);
                }
            });
            return view;
        }

        @Override
        public long getHeaderId(int position) {
            // Rows share a header when their timestamps fall on the same local day; with 86400000
            // ms per day, 90000000 ms maps to day 1 in UTC.
            long date = list.get(position).getDate();
            return (date + TimeZone.getDefault().getOffset(date)) / 1000 / (60 * 60 * 24);
        }

        /**
         * The date is formatted in the device's default time zone, the same local day used by
         * getHeaderId; a failure is printed and the header keeps its recycled text.
         */
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater
                        .inflate(R.layout.alretra_shar_sticky_grid_header_air_old, parent, false);
                holder.tvPhotoAlbumDate = view.findViewById(R.id.tvDateAir);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            try {
                if (list.size() > position) {
                    AirImageBean data = list.get(position);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String timeString = sdf.format(new Date(data.getDate()));
                    holder.tvPhotoAlbumDate.setText(timeString);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        /**
         * Turns the stored string positions back into beans, in the order they were selected; each
         * stored position must still be inside the list.
         */
        public List<AirImageBean> getNameList() {
            List<AirImageBean> nameList = new ArrayList<>();
            for (int i = 0; i < indexList.size(); i++) {
                int index = Integer.parseInt(indexList.get(i));
                nameList.add(list.get(index));
            }
            return nameList;
        }

        /**
         * Toggles p in indexList, shows the action bar only while something is selected, writes
         * the count followed by a localized suffix, then flips the flag for p and rebinds.
         */
        public void changeState(int p) {
            if (indexList.contains("" + p)) {
                indexList.remove("" + p);
            } else {
                indexList.add("" + p);
            }

            if (indexList.size() > 0) {
                alretraVideoPhotoFrameLayout.setVisibility(View.VISIBLE);
            } else {
                alretraVideoPhotoFrameLayout.setVisibility(View.GONE);
            }

            alretraSelectPicNumber.setText(indexList.size() + getResources().getString(R.string.alretra_share_show_check_number));

            mImage_bs.setElementAt(!mImage_bs.elementAt(p), p);
            notifyDataSetChanged();
        }

        /**
         * Keeps the selection aligned after item p left the list: p is dropped and higher
         * positions move down by one, e.g. selection 2 and 5 with p 2 becomes 4; the flag at p is
         * removed too.
         */
        private void removePosition(int p) {
            indexList.remove("" + p);
            for (int i = 0; i < indexList.size(); i++) {
                int index = Integer.parseInt(indexList.get(i));
                if (index > p) {
                    indexList.set(i, "" + (index - 1));
                }
            }
            mImage_bs.remove(p);
            alretraSelectPicNumber.setText(indexList.size() + getResources().getString(R.string.alretra_share_show_check_number));
            if (indexList.isEmpty()) {
                alretraVideoPhotoFrameLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Empties indexList and, like updataAdapterList, inserts size() false flags at the front;
         * the count text is not updated here.
         */
        public void cancelList() {
            indexList.clear();
            for (int i = 0; i < list.size(); i++) {
                mImage_bs.add(i,false);
            }
            alretraVideoPhotoFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a temporary bean only to call setCheckboxVisibility, then rebinds so getView reads
     * AirImageBean.checkboxVisibility again.
     */
    public void setStatus(boolean isSee) {
        AirImageBean mBean = new AirImageBean();
        mBean.setCheckboxVisibility(isSee);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        // Makes running scans and deletes stop at their next file, and resets the loaded flag that
        // the scan's final step sets.
        isExite = true;
        FragmentMain.airResLadingOver = false;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        if (resultCode == 1) {
            if (data != null) {
                // 10000 is the default when the extra is missing, and such results are ignored.
                int position = data.getIntExtra("position", 10000);
                if (position != 10000) {
                    // Removes by index from the shared list; the selection is shifted with it.
                    mImageList.remove(position);
                    mAdapter.removePosition(position);
                    mAdapter.notifyDataSetChanged();
                }

            }

        }
    }

    /**
     * Runs on the worker. Photos come from the small folder; in the video folder only .jpg
     * thumbnails become items, each pointing at the .mp4 with the same base name. Each accepted
     * file triggers a sort and a what 2 message carrying a copy, so the main thread never iterates
     * the list the worker is changing.
     */
    public void getAirCardDate() {
        mImageList = new ArrayList<AirImageBean>();
        if (mImageList.size() > 0) {
            mImageList.clear();
        }
        AirImageBean imageBean;
        try {
            mSmbFile = new SmbFile("smb://" + CommonUrl.picIp + "/alretra/small/");
            domains = mSmbFile.listFiles();
            videos = new SmbFile("smb://" + CommonUrl.picIp + "/alretra/video/").listFiles();
        } catch (Exception e) {
            e.printStackTrace();
            LogX.e("getAirCardDate Exception");
        }
        if (domains != null) {
            for (int i = 0; i < domains.length; i++) {

                if (isExite) {
                    return;
                }

                String path = domains[i].getPath();
                // Characters 34-39 of the full path must read "alretra"; this filters entries by a
                // fixed prefix length of the share path.
                String fileTag = path.substring(34, 40);
                if (fileTag.equals("alretra")) {
                    imageBean = new AirImageBean();
                    // The id is the index within the listing, not within mImageList.
                    imageBean.setId(i);
                    imageBean.setPath(path);
                    imageBean.setDate(Utils.getSmbaFileDate(path));
                    imageBean.setBitmap(Utils.showImage(path));
                    imageBean.setIsPicture(0);
                    imageBean.setCheck(false);
                    mImageList.add(imageBean);

                    // Sorted and pushed to the UI after each file so the grid fills in
                    // progressively; the main thread receives a copy of the list.
                    Collections.sort(mImageList,new ImageUtil.SambaFileComparator());
                    Message message = new Message();
                    message.what = 2;
                    message.obj = new ArrayList<AirImageBean>(mImageList);
                    handler.sendMessage(message);
                }
            }
        }

        if (videos != null) {
            for (int j = 0; j < videos.length; j++) {

                if (isExite) {
                    return;
                }

                String video = videos[j].getPath();
                String videoTag = video.substring(34, 40);
                if (videoTag.equals("alretra")) {
                    final AirImageBean airImageBean = new AirImageBean();
                    airImageBean.setId(j);
                    airImageBean.setDate(Utils.getSmbaFileDate(video));
                    // E.g. .../video/clip01.jpg gives base name clip01 and item path
                    // .../video/clip01.mp4, so the .mp4 files themselves never become items.
                    if (video.trim().toLowerCase().endsWith(".jpg")) {
                        String picPath = video.substring(video.lastIndexOf("/") + 1, video.length());
                        final String videoName = picPath.substring(0, picPath.lastIndexOf("."));
                        videoName.substring(videoName.lastIndexOf("_") + 1);
                        airImageBean.setBitmap(Utils.showImage(video));
                        airImageBean.setPath("smb://" + CommonUrl.picIp + "/alretra/video/" + videoName + ".mp4");
                        airImageBean.setIsPicture(1);
                        airImageBean.setCheck(false);

                        // Play time is read on an io thread and set on the main thread, possibly
                        // after the bean was already shown, so the text appears only on a later
                        // rebind; errors are ignored.
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                String playTime = Utils.secToTimeInt((int) Utils.getVideoDetial(video));
                                emitter.onNext(playTime);
                                emitter.onComplete();
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String s) {
                                airImageBean.setPlayTime(s);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                        mImageList.add(airImageBean);

                        Collections.sort(mImageList,new ImageUtil.SambaFileComparator());
                        Message message = new Message();
                        message.what = 2;
                        message.obj = new ArrayList<AirImageBean>(mImageList);
                        handler.sendMessage(message);
                    }
                }
            }
        }

        // Final sort, skipped when isExite returns early.
        Collections.sort(mImageList,new ImageUtil.SambaFileComparator());
    }

    /**
     * Runs on the worker thread for messages sent through getmMyhandler; super handles the
     * loading-dialog codes first.
     */
    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                getAirCardDate();
                // A posted Runnable runs itself instead of going through handleMessage, so this
                // block runs once on the UI thread after the scan returns.
                getmMyhandlerMain().post(new Runnable() {
                    @Override
                    public void run() {
                        // If the fragment has lost its activity by then, the loaded flag is not
                        // set and the overlay is not hidden.
                        if (getActivity() != null) {
                            if (mImageList.size() > 0) {
                                if (mAdapter == null) {
                                    mAdapter = new StickyGrigAdapter(getActivity(), mImageList);
                                    sGridView.setAdapter(mAdapter);
                                } else {
                                    // The scan is done, so the adapter now takes the scanned list.
                                    mAdapter.updataAdapterList(mImageList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            // Marks loading as finished; onDestroy sets it back to false.
                            FragmentMain.airResLadingOver = true;
                            alretraAirDialogLay.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case 2:
                deletePic();
                break;
        }
        return false;
    }
}
