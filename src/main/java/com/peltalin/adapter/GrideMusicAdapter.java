/*
 * Lists music items with their durations. Tapping a row collapses every other row and toggles a
 * cut panel on that row. An expanded row is handed to the static EditCutVideoActivity instance as
 * the music for this edit. Tapping a row's play button reads the start and end times from its
 * CutMusicLinearView, stores them on the bean and reports them to the listener. click_posi tracks
 * which single row shows the pause icon, so every row is rebound when that changes.
 */
package com.peltalin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.R;
import com.priroLin.bean.SourceMusicBean;
import com.priroLin.ui.EditCutVideoActivity;
import com.priroLin.widget.CutMusicLinearView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GrideMusicAdapter extends RecyclerView.Adapter<GrideMusicAdapter.ViewHolder>{
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<SourceMusicBean> musicList;
    private Random random = new Random();
    //item的点击
    private OnItemClickListener mOnItemClickListener;
    public static boolean isPlay= false;
    public GrideMusicAdapter(Context context, List<SourceMusicBean> musicList) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.musicList = musicList;
    }

    /**
     * Receives the start and end times from the row's cut seek view; isPositon is true when the
     * tapped row is not the one currently marked as playing.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, SourceMusicBean musicBean, long star_time, long end_time,boolean isPositon);
    }

    /**
     * 获取原始数据，不要轻易修改获取的资源
     */
    public List<SourceMusicBean> getVideoPhotoList(){
        if(musicList == null){
            musicList = new ArrayList<>();
        }
        return musicList;
    }

    /**
     * With is true the items are appended to the held list; with false the adapter switches to the
     * caller's own list object, so later changes the caller makes to it show up on the next bind.
     */
    public void notifiAdapter(List<SourceMusicBean> musicList, boolean is) {
        if (is) {
            this.musicList.addAll(musicList);
        } else {
            this.musicList = musicList;
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, so anyone holding the same list instance sees it emptied
     * too.
     */
    public void cancelAdapter() {
        if(musicList != null){
            musicList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alretra_new_cut_music_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Converts milliseconds to mm:ss, padding each part to two digits. Example: 125000 ms gives
     * 125 s, 2 minutes and 5 seconds, so "02:05". Minutes are not capped, so 6000000 ms gives
     * "100:00".
     */
    private String caleTimeFormatStr(long time) {
        long l = time / 1000;
        int minutes = (int) l / 60;
        int seconds = (int) (l - minutes * 60);
        String _minutes = "" + minutes;
        String _seconds = "" + seconds;
        if (_minutes.length() == 1) {
            _minutes = "0" + _minutes;
        }
        if (_seconds.length() == 1) {
            _seconds = "0" + _seconds;
        }
        return _minutes + ":" + _seconds;
    }

    /**
     * Draws a 1000x60 gray bar pattern with random bar heights as the row's waveform-like
     * background, and marks the image view so it is drawn only once.
     */
    private void drawMusicImage(final RelativeLayout layout,final ImageView music_image_view) {
        try {
            int wid = 1000;
            int hie = 60;
            Bitmap bmp = Bitmap.createBitmap(wid, hie, Bitmap.Config.ARGB_8888);
            Canvas cs = new Canvas(bmp);
            cs.drawColor(Color.TRANSPARENT);
            Paint paint = new Paint();
            paint.setColor(Color.GRAY);
            // Bars are 3 px wide at a 3 px step (x = 0, 3, ... 999), giving 334 bars. barTop is
            // 0..44, so each bar is between 16 and 60 px tall.
            for (int i = 0; i < wid; i = i + 3) {
                int barTop = random.nextInt(45);
                cs.drawRect(i, barTop, i + 3, hie, paint);
            }
            // The tag marks the view as drawn; rebinding skips redrawing, so the random pattern
            // stays the same while the view lives.
            music_image_view.setTag(true);
            music_image_view.setImageBitmap(bmp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SourceMusicBean musicBean = musicList.get(holder.getBindingAdapterPosition());
        if (musicBean.isShowSeek()) {
            holder.cut_music_rela.setVisibility(View.VISIBLE);
            holder.music_show_click.setBackgroundResource(R.drawable.alretra_501_video_cut_music_background);
            if (holder.fill_draw_image.getTag() == null) {
                drawMusicImage(holder.cut_music_rela, holder.fill_draw_image);
            }
            // Requires the static activity instance to be set whenever an expanded row is bound;
            // the last expanded row bound wins.
            EditCutVideoActivity.editCutVideoActivity.music = musicBean;//设置这次编辑需要带入的音频
        } else {
            holder.cut_music_rela.setVisibility(View.GONE);
            holder.music_show_click.setBackgroundResource(R.color.transparent3);
        }
        // Only the row at click_posi shows pause. The tag mirrors the icon, and the play click
        // handler reads it to decide which way to toggle.
        if (position == click_posi) {
            holder.music_play.setImageResource(R.drawable.alretra_cut_pause_);
            holder.music_play.setTag(true);
        } else {
            holder.music_play.setImageResource(R.drawable.alretra_cut_play);
            holder.music_play.setTag(null);
        }
        holder.music_name.setText(musicBean.getName());
        holder.music_playtime.setText(caleTimeFormatStr(musicBean.getDurring()));
        holder.music_show_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses all other rows first, then flips this one, so tapping an expanded row
                // collapses it and at most one row stays expanded.
                setSeekView(holder.getBindingAdapterPosition());
                musicBean.setShowSeek(!musicBean.isShowSeek());
                notifyDataSetChanged();
            }
        });

        holder.music_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The needed duration is end minus start, both from the seek view against the
                // bean's full duration.
                musicBean.setStartSecond(holder.music_cut_seek.getLeftStartTime(musicBean.getDurring()));
                musicBean.setNeedDurring(holder.music_cut_seek.getRightEndTime(musicBean.getDurring()) - holder.music_cut_seek.getLeftStartTime(musicBean.getDurring()));
                // Compares against the position captured at bind time, not the current binding
                // position.
                boolean is = click_posi == position ? false : true;
                // The listener must be set before any play tap, since it is called without a
                // check.
                mOnItemClickListener.onItemClickListener(holder.getBindingAdapterPosition(), musicBean, holder.music_cut_seek.getLeftStartTime(musicBean.getDurring()), holder.music_cut_seek.getRightEndTime(musicBean.getDurring()), is);
                if (holder.music_play.getTag() == null) {
                    holder.music_play.setImageResource(R.drawable.alretra_cut_pause_);
                    holder.music_play.setTag(true);
                    click_posi = position;
                    // Rebinds all rows so the previously playing row returns to the play icon.
                    notifyDataSetChanged();
                } else {
                    // Only this row changes here, so updating its icon directly is enough without
                    // a rebind.
                    click_posi = -1;
                    holder.music_play.setImageResource(R.drawable.alretra_cut_play);
                    holder.music_play.setTag(null);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout music_show_click;
        public RelativeLayout cut_music_rela;
        public ImageView fill_draw_image;
        public TextView music_name;
        public TextView music_playtime;
        public ImageView music_play;
        public CutMusicLinearView music_cut_seek;

        public ViewHolder(View itemView) {
            super(itemView);
            music_show_click = itemView.findViewById(R.id.music_show_click);
            cut_music_rela = itemView.findViewById(R.id.cut_music_rela);
            fill_draw_image = itemView.findViewById(R.id.fill_draw_image);
            music_name = itemView.findViewById(R.id.music_name);
            music_playtime = itemView.findViewById(R.id.music_playtime);
            music_play = itemView.findViewById(R.id.music_play);
            music_cut_seek = itemView.findViewById(R.id.music_cut_seek);
        }
    }

    /**
     * Turns off the cut panel flag for every item except postion; the caller then toggles that
     * one.
     */
    private void setSeekView(int postion) {
        for (int i = 0; i < musicList.size(); i++) {
            if (i != postion) {
                SourceMusicBean musicBean = musicList.get(i);
                musicBean.setShowSeek(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    /**
     * Position of the row marked as playing, or -1 when none is.
     */
    int click_posi = -1;

    /**
     * 外部设置item的点击
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
