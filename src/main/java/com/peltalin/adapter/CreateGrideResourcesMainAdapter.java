/*
 * Shows VideoPhoto items as a grid and tracks which ones are picked and in what order. Each bind
 * tags the holder with its item and starts a background job that reads the video's length, formats
 * it, builds a content Uri for the file and writes both onto the item. Back on the main thread,
 * the result fills the thumbnail and time label unless the holder now shows another item. Pick
 * order lives in selectedMap, and the edit mode decides whether each cell shows its 1-based pick
 * number. Clicks are passed to the registered listener with a flag read from CutUtil.
 */
package com.peltalin.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peltalin.db.VideoPhoto;
import com.peltalin.util.CutUtil;
import com.alretra.drone.R;
import com.alretra.drone.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 根据创建视频主界面资源，显示的视频
 */

public class CreateGrideResourcesMainAdapter extends RecyclerView.Adapter<CreateGrideResourcesMainAdapter.ViewHolder> {

    /**
     * Mode value that hides the pick-number label; setEditMode with any other value shows it.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private List<VideoPhoto> videoPhotoList;
    private LayoutInflater mLayoutInflater;
    private Activity mActivity;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Raised by one each time a selected item is bound in edit mode, so rebinding the same cell
     * raises it again.
     */
    public int startIndex = 1;

    /**
     * An ordered list, not a map: an item's index here plus one is the number its cell shows.
     * Example: pick A then B and they read 1 and 2; remove A and B reads 1 on its next bind.
     */
    public ArrayList<VideoPhoto> selectedMap = new ArrayList<>();

    /**
     * Expects the caller to have updated the item's select flag first. A newly selected item is
     * appended and takes the next number; an unselected one is removed, shifting every later item
     * down by one.
     */
    public void setSelectedVideoPhoto(VideoPhoto videoPhoto) {
        if (videoPhoto.isSelect() && !selectedMap.contains(videoPhoto)) {
            selectedMap.add(videoPhoto);
        } else {
            selectedMap.remove(videoPhoto);
        }
    }

    /**
     * Keeps the caller's list by reference, so later appends and clears here change that same
     * list.
     */
    public CreateGrideResourcesMainAdapter(Activity activity, List<VideoPhoto> videoPhotoList) {
        this.mActivity = activity;
        this.mLayoutInflater = LayoutInflater.from(activity);
        this.videoPhotoList = videoPhotoList;
    }

    private int mEditMode = MYLIVE_MODE_CHECK;

    /**
     * @param videoPhotoList
     * @param flag 是否为滑动加载
     */
    public void notifiAdapter(List<VideoPhoto> videoPhotoList, boolean flag) {
        // true means a further page, so items are appended to the current list in place; false
        // swaps in the given list object. Either way every cell is rebound.
        if (flag == true) {

            this.videoPhotoList.addAll(videoPhotoList);
        } else {
            this.videoPhotoList = videoPhotoList;
        }
        notifyDataSetChanged();
    }


    public void cancelAdapter() {
        // Empties the held list in place rather than replacing it.
        if (videoPhotoList != null) videoPhotoList.clear();
        notifyDataSetChanged();
    }

    /**
     * Running background jobs keyed by file path; a second bind of the same path overwrites the
     * earlier entry.
     */
    private HashMap<String, Disposable> cacheDisposable = new HashMap<String, Disposable>();


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alretra_new_cut_main_grideview_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final VideoPhoto videoPhoto = videoPhotoList.get(position);

        String resourcesType = videoPhoto.getType();
        String isCollect = videoPhoto.getIsCollect();

        // Type "0" shows the duration label and "1" hides it. "2" changes nothing, so the cell
        // keeps the visibility left by its previous item. A null type throws NullPointerException
        // here.
        if (resourcesType.equals("0") ) {  //视频
            holder.cutReourcesVideoTime.setVisibility(View.VISIBLE);
        } else if (resourcesType.equals("1")) {
            holder.cutReourcesVideoTime.setVisibility(View.GONE);
        } else if (resourcesType.equals("2")) {
        }


//选择的顺序序号
        if (mEditMode == MYLIVE_MODE_CHECK) {
            holder.cutResourceText.setVisibility(View.GONE);
        } else {

            holder.cutResourceText.setVisibility(View.VISIBLE);
            if (videoPhoto.isSelect()) {
                // indexOf gives -1 if the item is flagged selected but missing from selectedMap,
                // so the label would read 0.
                int index = selectedMap.indexOf(videoPhoto);
                holder.cutResourceText.setText((index + 1) + "");
                startIndex++;
            } else {
                holder.cutResourceText.setText("");
            }
        }

        // Only the exact string "1" shows the collect mark; a null value throws
        // NullPointerException.
        if (isCollect.equals("1")) {
            holder.cutReourcesCollect.setVisibility(View.VISIBLE);
        } else {
            holder.cutReourcesCollect.setVisibility(View.GONE);
        }


        // Records which item this holder shows; onNext compares against it to drop results that
        // arrive after the holder is reused.
        holder.itemView.setTag(videoPhoto);
        Observable.create(new ObservableOnSubscribe<VideoPhoto>() {
            @Override
            public void subscribe(ObservableEmitter<VideoPhoto> e) throws Exception {
                String videoPath = videoPhoto.getPhotoVideoPath();


                long time = CutUtil.INSTANCE.getVideoLongTime(videoPath);
                // Example: 125400 ms gives 125 seconds, and the remaining 400 ms is dropped before
                // formatting.
                int min = (int) time / 1000;   //传入的是毫秒，将其转换成秒
                String result =  CutUtil.INSTANCE.secToTimeInt(min);
                // Writes to the item captured at bind time, independent of later list changes.
                videoPhoto.setPhotoVideoPlayTime(result);
                videoPhoto.setDurring(time);


                Uri imgUri = null;
                // Below API 24 a plain file Uri is used. From 24 on, the Uri comes from
                // FileProvider with authority packageName + ".fileprovider", which throws
                // IllegalArgumentException if the path isn't covered by that provider, ending the
                // job in onError.
                if (Build.VERSION.SDK_INT < 24) {
                    imgUri = Uri.fromFile(new File(videoPath));
                } else {
                    imgUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", new File(videoPath));
                }
                videoPhoto.setImageUri(imgUri);

                // Emits the very instance it filled in, so onNext receives the same object as
                // videoPhoto.
                e.onNext(videoPhoto);
                e.onComplete();


            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoPhoto>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        cacheDisposable.put(videoPhoto.getPhotoVideoPath(), d);
                    }

                    @Override
                    public void onNext(VideoPhoto photo) {
                        // Skips UI work once the activity is closing, since Glide rejects loads
                        // for a destroyed activity.
                        if (mActivity.isFinishing()) {
                            return;
                        }

                        videoPhoto.setPhotoVideoThumbnail(photo.getPhotoVideoThumbnail());
                        videoPhoto.setPhotoVideoPlayTime(photo.getPhotoVideoPlayTime());
                        videoPhoto.setDurring(photo.getDurring());
                        // The holder may be rebound to another item by now; skip the views then.
                        if (holder.itemView.getTag() != videoPhoto) {
                            return;
                        }
                        // Loads the image for the Uri built above into the cell at half the target
                        // size.
                        Glide.with(mActivity)
                                .asBitmap()
                                .load(photo.getImageUri())
                                .sizeMultiplier(0.5f)
                                .apply(Utils.getRequestPicturesNo())
                                .into(holder.cutReourcesImage);
                        holder.cutReourcesVideoTime.setText(photo.getPhotoVideoPlayTime());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Disposes the stored job for this path and leaves the key mapped to null;
                        // the cell's labels stay as they were.
                        if (cacheDisposable.get(videoPhoto.getPhotoVideoPath()) != null && !cacheDisposable.get(videoPhoto.getPhotoVideoPath()).isDisposed()) {
                            cacheDisposable.get(videoPhoto.getPhotoVideoPath()).dispose();
                            cacheDisposable.put(videoPhoto.getPhotoVideoPath(), null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (cacheDisposable.get(videoPhoto.getPhotoVideoPath()) != null && !cacheDisposable.get(videoPhoto.getPhotoVideoPath()).isDisposed()) {
                            cacheDisposable.get(videoPhoto.getPhotoVideoPath()).dispose();
                            cacheDisposable.put(videoPhoto.getPhotoVideoPath(), null);
                        }
                    }
                });


        holder.cutReourcesImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Replaced on every bind. The position is the one at bind time, and the listener must be
        // set before the first click or this throws NullPointerException.
        holder.cutReourcesCheckLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The flag passed on is whatever CutUtil reports at click time, not at bind time.
                if (CutUtil.INSTANCE.isDownSelece()) {
                    mOnItemClickListener.onItemClickListener(position, videoPhoto, true);
                } else {
                    mOnItemClickListener.onItemClickListener(position, videoPhoto, false);
                }
            }
        });

    }

    /**
     * Rebinds every cell so the pick-number labels appear or vanish at once.
     */
    public void setEditMode(int mode) {
        this.mEditMode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videoPhotoList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView cutReourcesImage;
        public ImageView cutReourcesCollect;
        public TextView cutResourceText;
        public TextView cutReourcesVideoTime;
        public LinearLayout cutReourcesCheckLay;

        public ViewHolder(View itemView) {
            super(itemView);
            cutReourcesImage = itemView.findViewById(R.id.cutReourcesImage);
            cutReourcesCollect = itemView.findViewById(R.id.cutReourcesCollect);
            cutResourceText = itemView.findViewById(R.id.cutResourceText);
            cutReourcesVideoTime = itemView.findViewById(R.id.cutReourcesVideoTime);
            cutReourcesCheckLay = itemView.findViewById(R.id.cutReourcesCheckLay);

        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, VideoPhoto videoPhoto, boolean flag);
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onOrderItemClickListener) {
        this.mOnItemClickListener = onOrderItemClickListener;
    }
}
