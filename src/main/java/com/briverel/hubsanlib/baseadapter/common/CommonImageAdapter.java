/*
 * ListView or GridView adapter that shows a list of image paths or URLs as square center-cropped
 * thumbnails. Tapping one opens BigImagePagerActivity on the whole list at that index.
 */
package com.briverel.hubsanlib.baseadapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils;
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake;
import com.briverel.hubsanlib.imagePager.BigImagePagerActivity;

import java.util.List;

/**
 * 事务变更照片
 */
public class CommonImageAdapter extends BaseAdapter {
    private List<String> listData;
    private Context mContext;
    public CommonImageAdapter(List<String> listData, Context mContext) {
        this.listData = listData;
        this.mContext = mContext;
    }
    @Override
    public int getCount() {
        return listData.size();
    }
    @Override
    public Object getItem(int i) {
        return listData.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Hodler hodler;
        // The holder is stored in the view's tag, so recycled rows skip inflation and the
        // findViewById lookups.
        if (view == null) {
            hodler = new Hodler();
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_change_list, null);
            hodler.imageView = view.findViewById(R.id.img_change_list_item);
            hodler.tv_pic_num = view.findViewById(R.id.tv_pic_num);
            view.setTag(hodler);
        } else {
            hodler = (Hodler) view.getTag();
        }
        RelativeLayout.LayoutParams lp = null;
        // The size depends on how many images there are, not on the position: 1, 2 or 4 images get
        // dp162 squares, and any other count gets dp107, for example 3 images give dp107 each.
        if (getCount() != 1 && getCount() != 2 && getCount() != 4) {
            lp = new RelativeLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.dp107), (int) mContext.getResources().getDimension(R.dimen.dp107));
        } else {
            lp = new RelativeLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.dp162), (int) mContext.getResources().getDimension(R.dimen.dp162));
        }
        // The count label is always hidden in this adapter, and this is set again on each bind
        // because recycled views are reused.
        hodler.tv_pic_num.setVisibility(View.GONE);
        hodler.imageView.setLayoutParams(lp);
        ImageLoaderUtils.displayCenterCrop(hodler.imageView, listData.get(i));
        hodler.imageView.setOnClickListener(view1 -> {
            // AntiShake ignores repeated taps on the same view id in quick succession, so only one
            // pager activity is opened.
            if (AntiShake.check(view1.getId())) {//判断是否多次点击
                return;
            }
            // The full list and the tapped index i are passed, so the pager opens on the image
            // that was tapped.
            BigImagePagerActivity.startImagePagerActivity(mContext, listData, i);
        });
        return view;
    }
    class Hodler {
        ImageView imageView;
        TextView tv_pic_num;
    }
}
