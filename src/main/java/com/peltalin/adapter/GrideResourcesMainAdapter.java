/*
 * Shows a grid of media items held as VideoPhoto. Type "0" items show a duration label and get
 * their duration and URI read on an io thread. Type "1" items have their file loaded into the
 * thumbnail directly. mEditMode hides the selection views in check mode; in the other mode a
 * selected item shows a checked box or a running number, depending on isNumShow. cacheDisposable
 * keeps each pending duration read keyed by file path until it finishes or fails. A tap on an
 * item's layout passes the whole list to the listener, along with whether CutUtil is in
 * multi-select mode.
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
import com.briverel.hubsanlib.commonutils.LogX;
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

public class GrideResourcesMainAdapter extends RecyclerView.Adapter<GrideResourcesMainAdapter.ViewHolder>{
    /**
     * mEditMode value that hides both the checkbox and the number on every item.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;
    private List<VideoPhoto> videoPhotoList;
    //item的点击
    private OnItemClickListener mOnItemClickListener;

    /**
     * Keyed by file path, so two items with the same path share one entry and the later
     * subscription replaces the earlier one. Finished entries are set to null rather than removed.
     */
    private HashMap<String, Disposable> cacheDisposable = new HashMap<String, Disposable>();

    public GrideResourcesMainAdapter(Activity activity, List<VideoPhoto> videoPhotoList) {
        mActivity = activity;
        mLayoutInflater = LayoutInflater.from(mActivity);
        this.videoPhotoList = videoPhotoList;
    }

    public interface OnItemClickListener {
        /**
         * isDown is true when CutUtil reports multi-select mode; the list passed is the adapter's
         * own list, not a copy.
         */
        void onItemClickListener(int position,List<VideoPhoto> videoPhotoList,boolean isDown);
    }

    /**
     * 获取原始数据，不要轻易修改获取的资源
     */
    public List<VideoPhoto> getVideoPhotoList(){
        if(videoPhotoList == null){
            videoPhotoList = new ArrayList<>();
        }
        return videoPhotoList;
    }

    /**
     * With is true the items are appended. With false the held list is cleared and refilled in
     * place, so the adapter keeps the same list instance and outside references to it stay
     * current.
     */
    public void notifiAdapter(List<VideoPhoto> videoPhotoList, boolean is) {
        if (is) {
            this.videoPhotoList.addAll(videoPhotoList);
        } else {
            this.videoPhotoList.clear();
            this.videoPhotoList.addAll(videoPhotoList);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place and rebinds, leaving an empty grid.
     */
    public void cancelAdapter() {
        if(videoPhotoList != null){
            videoPhotoList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alretra_new_cut_main_grideview_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final VideoPhoto videoPhoto = videoPhotoList.get(position);
        String type = videoPhoto.getType();
        String isCollect = videoPhoto.getIsCollect();
        
        // Only types "0" and "1" change the duration label's visibility; any other type keeps
        // whatever a recycled view last had.
        if (type.equals("0")) {
            holder.cutReourcesVideoTime.setVisibility(View.VISIBLE);
        } else if (type.equals("1")) {
            holder.cutReourcesVideoTime.setVisibility(View.GONE);
        } else if (type.equals("2")) {

        }
        // Check mode hides both selection views regardless of selection. Other modes show either
        // the checkbox or the number, chosen by isNumShow.
        if (mEditMode == MYLIVE_MODE_CHECK) {
            holder.cutReourcesCheckImage.setVisibility(View.GONE);
            holder.cutResourceText.setVisibility(View.GONE);
        } else {
            holder.cutResourceText.setVisibility(View.VISIBLE);
            if (videoPhoto.isSelect()) {
                holder.cutReourcesCheckImage.setImageResource(R.drawable.quaneno_new_post_checkbox_pressed);
                // Numbers selected items by position: startIndex for the first selected item,
                // one more for each selected item before this one, so rebinding or scrolling
                // shows the same number.
                int number = startIndex;
                for (int i = 0; i < position; i++) {
                    if (videoPhotoList.get(i).isSelect()) number++;
                }
                holder.cutResourceText.setText(number + "");
            } else {
                holder.cutReourcesCheckImage.setImageResource(R.drawable.quaneno_new_post_checkbox_normal);
                holder.cutResourceText.setText("");
            }
            if (!isNumShow) {
                holder.cutReourcesCheckImage.setVisibility(View.VISIBLE);
                holder.cutResourceText.setVisibility(View.GONE);
            } else {
                holder.cutReourcesCheckImage.setVisibility(View.GONE);
                holder.cutResourceText.setVisibility(View.VISIBLE);
            }
        }
        // Only the string "1" shows the collection marker.
        if (isCollect.equals("1")) {
            holder.cutReourcesCollect.setVisibility(View.VISIBLE);
        } else {
            holder.cutReourcesCollect.setVisibility(View.GONE);
        }
        // Reading the duration and building the URI run on the io thread, and the result is
        // applied on the main thread. A result for a holder rebound to another item by then
        // leaves its views alone.
        if (type.equals("0")) {
            //采用rxjava在子线程中获取视频时长与地址
            Observable.create(new ObservableOnSubscribe<VideoPhoto>() {
                @Override
                public void subscribe(ObservableEmitter<VideoPhoto> e) throws Exception {
                    String path = videoPhoto.getPhotoVideoPath();
                    long time = CutUtil.INSTANCE.getVideoLongTime(path);//获取到毫秒
                    // The cast applies before the division, so time is truncated to int as
                    // milliseconds and then whole seconds are passed, e.g. 65400 ms gives 65 s.
                    videoPhoto.setPhotoVideoPlayTime(CutUtil.INSTANCE.secToTimeInt((int) time / 1000));//设置时间，用于展示给用户
                    videoPhoto.setDurring(time);//设置时间，用于后续处理

                    Uri photoUri;
                    // Below API 24 a plain file URI is used. From 24 on, the URI comes from the
                    // app's FileProvider, whose authority is the package name plus
                    // ".fileprovider".
                    if (Build.VERSION.SDK_INT < 24) {
                        photoUri = Uri.fromFile(new File(path));
                    } else {
                        photoUri = FileProvider.getUriForFile(
                                mActivity, mActivity.getPackageName() + ".fileprovider",
                                new File(path));
                    }
                    videoPhoto.setImageUri(photoUri);//设置图片地址
                    e.onNext(videoPhoto);//进入下一个环节
                    e.onComplete();//结束
                }
            }).subscribeOn(Schedulers.io()).//将当前事件设置为子线程
                    observeOn(AndroidSchedulers.mainThread()).//将后续事件设置为主线程
                    subscribe(new Observer<VideoPhoto>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stores the subscription under the item's path so onError and
                            // onComplete can dispose it later.
                            if (!mActivity.isFinishing()) {
                                cacheDisposable.put(videoPhoto.getPhotoVideoPath(), d);
                            }
                        }

                        @Override
                        public void onNext(VideoPhoto value) {
                            if (mActivity.isFinishing()) {
                                return;
                            }
                            videoPhoto.setPhotoVideoPlayTime(value.getPhotoVideoPlayTime());
                            videoPhoto.setDurring(value.getDurring());
                            int boundPos = holder.getBindingAdapterPosition();
                            if (boundPos == RecyclerView.NO_POSITION || boundPos >= videoPhotoList.size() || videoPhotoList.get(boundPos) != videoPhoto) {
                                return;
                            }
                            holder.cutReourcesVideoTime.setText(value.getPhotoVideoPlayTime());
                            // Loaded as a bitmap at half size; for type "0" items this shows a
                            // frame of the video at the resolved URI.
                            Glide.with(mActivity)
                                    .asBitmap()
                                    .load(value.getImageUri())
                                    .sizeMultiplier(0.5f)
                                    .apply(Utils.getRequestPicturesNo())
                                    .into(holder.cutReourcesImage);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (!mActivity.isFinishing()) {
                                // Disposes the stored subscription if it is still active and nulls
                                // its entry, leaving the path key in the map.
                                if (cacheDisposable.get(videoPhoto.getPhotoVideoPath()) != null && !cacheDisposable.get(videoPhoto.getPhotoVideoPath()).isDisposed()) {
                                    cacheDisposable.get(videoPhoto.getPhotoVideoPath()).dispose();
                                    cacheDisposable.put(videoPhoto.getPhotoVideoPath(), null);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (!mActivity.isFinishing()) {
                                // Same cleanup as onError, so the entry for this path ends up null
                                // after either outcome.
                                if (cacheDisposable.get(videoPhoto.getPhotoVideoPath()) != null && !cacheDisposable.get(videoPhoto.getPhotoVideoPath()).isDisposed()) {
                                    cacheDisposable.get(videoPhoto.getPhotoVideoPath()).dispose();
                                    cacheDisposable.put(videoPhoto.getPhotoVideoPath(), null);
                                }
                            }

                        }
                    });
        } else if (type.equals("1")) {
            File file = new File(videoPhoto.getPhotoVideoPath());
            boolean is = file.exists();
            // A missing file still issues a Glide request into the image view, which replaces any
            // earlier request on this recycled view.
            if (is) {
                Uri photoUri;
                        if (Build.VERSION.SDK_INT < 24) {
                            photoUri = Uri.fromFile(file);
                        } else {
                            photoUri = FileProvider.getUriForFile(
                                    mActivity, mActivity.getPackageName() + ".fileprovider",
                                    file);
                        }
                Glide.with(mActivity)
                        .load(photoUri)
                        .sizeMultiplier(0.5f)
                        .apply(Utils.getRequestPicturesNo())
                        .into(holder.cutReourcesImage);
            } else {
                Glide.with(mActivity)
                        .load("")
                        .sizeMultiplier(0.5f)
                        .apply(Utils.getRequestPicturesNo())
                        .into(holder.cutReourcesImage);
            }
        }
        // Set on every bind so recycled views always crop to fill the cell.
        holder.cutReourcesImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The listener gets the position at tap time, while the log shows the position captured at
        // bind. The listener must be set before any tap, since it is called without a check.
        holder.cutReourcesCheckLay.setOnClickListener(view -> {
            if (CutUtil.INSTANCE.isDownSelece()){
                //多选不跳转操作
                mOnItemClickListener.onItemClickListener(holder.getBindingAdapterPosition(),videoPhotoList,true);
                LogX.e("多选不跳转操作："+position);
            }else{
                //点击单个跳转操作
                mOnItemClickListener.onItemClickListener(holder.getBindingAdapterPosition(),videoPhotoList,false);
                LogX.e("点击跳转预览："+position);
            }
        });
    }


    /**
     * Rebinds every item so the checkbox and number views follow the new mode at once.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return videoPhotoList.size();
    }

    /**
     * 外部设置item的点击
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView cutReourcesImage;

        public ImageView cutReourcesCollect;

        public ImageView cutReourcesCheckImage;

        public TextView cutResourceText;

        public TextView cutReourcesVideoTime;

        public LinearLayout cutReourcesCheckLay;

        public ViewHolder(View itemView) {
            super(itemView);
            cutReourcesImage = itemView.findViewById(R.id.cutReourcesImage);
            cutReourcesCollect = itemView.findViewById(R.id.cutReourcesCollect);
            cutReourcesCheckImage = itemView.findViewById(R.id.cutReourcesCheckImage);
            cutResourceText = itemView.findViewById(R.id.cutResourceText);
            cutReourcesVideoTime = itemView.findViewById(R.id.cutReourcesVideoTime);
            cutReourcesCheckLay = itemView.findViewById(R.id.cutReourcesCheckLay);
        }
    }

    /**
     * Number shown on the first selected item; later selected items count up from it.
     */
    public int startIndex = 1;
    private int mEditMode = MYLIVE_MODE_CHECK;

    boolean isNumShow = true;

    /**
     * Does not rebind; the new choice shows on items as they are next bound.
     */
    public void setSelectViewModel(boolean isNumShow) {
        this.isNumShow = isNumShow;
    }
}
