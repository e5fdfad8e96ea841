/*
 * Shows a grid of VideoPhoto items, each with its thumbnail and play length, and reports a tapped
 * item to the registered listener. Each bind tags the holder with its item, and a background job
 * reads the length and builds a content Uri. The main-thread callback then fills the cell only if
 * the tag still matches. The whole bind sits in a try block that prints and swallows exceptions.
 */
package com.peltalin.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * 勾选视频内容
 */

public class GridRecyclerViewAdapter extends RecyclerView.Adapter<GridRecyclerViewAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount never sees null when the constructor or
     * setVideoPhotos is given nothing.
     */
    private List<VideoPhoto> videoPhotos = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener mOnItemClickListener;

    private HashMap<String, Disposable> cacheDisposable = new HashMap<String, Disposable>();

    public GridRecyclerViewAdapter(Context context, List<VideoPhoto> videoPhotos) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        // An empty list is not kept and the adapter keeps its own empty list instead, so items
        // later added to the caller's list won't appear until setVideoPhotos is called.
        if (videoPhotos != null && videoPhotos.size() > 0) {
            this.videoPhotos = videoPhotos;
        }
    }

    /**
     * 更新适配器数据
     */
    public void setVideoPhotos(List<VideoPhoto> videoPhotos) {
        // A null list is ignored and nothing is redrawn; an empty one replaces the current list
        // and clears the grid.
        if (videoPhotos != null) {
            this.videoPhotos = videoPhotos;
            notifyDataSetChanged();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.alretra_new_cut_creat_show_grideview_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Catches only what goes wrong during this call, such as get on a position past the end;
        // the background job and its callbacks run later and are outside this block.
        try {
            final VideoPhoto videoPhoto = videoPhotos.get(position);
            holder.itemView.setTag(videoPhoto);

            Observable.create(new ObservableOnSubscribe<VideoPhoto>() {
                @Override
                public void subscribe(ObservableEmitter<VideoPhoto> e) throws Exception {
                    String videoPath = videoPhoto.getPhotoVideoPath();

                    long time = CutUtil.INSTANCE.getVideoLongTime(videoPath);
                    // Example: 125400 ms gives 125 seconds before formatting, and the leftover 400
                    // ms is dropped.
                    int min = (int) time / 1000;   //传入的是毫秒，将其转换成秒
                    String result = CutUtil.INSTANCE.secToTimeInt(min);

                    videoPhoto.setPhotoVideoPlayTime(result);

                    videoPhoto.setDurring(time);

                    Uri imgUri = null;
                    // A plain file Uri below API 24, and from 24 on a FileProvider Uri with
                    // authority packageName + ".fileprovider". Anything thrown in this method
                    // reaches onError.
                    if (Build.VERSION.SDK_INT < 24) {
                        imgUri = Uri.fromFile(new File(videoPath));
                    } else {
                        imgUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(videoPath));
                    }
                    videoPhoto.setImageUri(imgUri);

                    // The emitted object is videoPhoto itself, so the copies in onNext write
                    // values back onto the same instance.
                    e.onNext(videoPhoto);
                    e.onComplete();


                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VideoPhoto>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Keyed by file path, so a later bind of the same path overwrites this
                            // entry.
                            cacheDisposable.put(videoPhoto.getPhotoVideoPath(), d);
                        }

                        @Override
                        public void onNext(VideoPhoto videoPhoto2) {

                            videoPhoto.setPhotoVideoPlayTime(videoPhoto2.getPhotoVideoPlayTime());
                            videoPhoto.setDurring(videoPhoto2.getDurring());
                            // The holder is captured at bind time; skip it if it now shows a
                            // different item.
                            if (holder.itemView.getTag() != videoPhoto) {
                                return;
                            }
                            // Sets the time text from the result, then loads the image for the Uri
                            // at half the target size.
                            holder.cutVideoPlayerTime.setText(videoPhoto2.getPhotoVideoPlayTime());

                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(videoPhoto2.getImageUri())
                                    .sizeMultiplier(0.5f)
                                    .apply(Utils.getRequestPicturesNo())
                                    .into(holder.cutVideoImage);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Disposes and nulls the entry for this path; the cell's text and
                            // image are left as they were.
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

            // Reports the item captured at this bind; the listener must be set before a tap or
            // this throws NullPointerException.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClickListener(videoPhoto);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return videoPhotos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView cutVideoImage;
        public TextView cutVideoPlayerTime;
        public TextView cutVideoCreatDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            cutVideoImage = itemView.findViewById(R.id.cutVideoImage);
            cutVideoPlayerTime = itemView.findViewById(R.id.cutVideoPlayerTime);
            cutVideoCreatDate = itemView.findViewById(R.id.cutVideoCreatDate);
            // Every holder hides the creation-date label once, when it is made, and nothing here
            // makes it visible again.
            cutVideoCreatDate.setVisibility(View.GONE);

        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(VideoPhoto videoPhoto);
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onOrderItemClickListener) {
        this.mOnItemClickListener = onOrderItemClickListener;
    }
}
