/*
 * startImagePagerActivity packs a URL list and a start index into the Intent, and onCreate reads
 * them back into a PagerAdapter. Each page of that adapter inflates its own item binding and loads
 * one URL with Glide. After the adapter is set, the pager jumps to the start index. Both the
 * page-change listener and that first jump go through showPageNum, so the counter tracks the page
 * on screen.
 */
package com.briverel.hubsanlib.imagePager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.briverel.hubsanlib.databinding.ActImagePagerBinding;
import com.briverel.hubsanlib.databinding.ItemPagerImageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览：左右翻看一组图片（可缩放），顶部显示“当前/总数”，单击图片关闭。
 */
public class BigImagePagerActivity extends Activity {
    /**
     * Extra keys shared by startImagePagerActivity and onCreate; both must use the same strings.
     */
    private static final String INTENT_IMGURLS = "imgurls";
    private static final String INTENT_POSITION = "position";

    private ActImagePagerBinding binding;

    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position) {
        // The list is copied into a new ArrayList, because putStringArrayListExtra accepts only an
        // ArrayList.
        Intent intent = new Intent(context, BigImagePagerActivity.class)
                .putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls))
                .putExtra(INTENT_POSITION, position);
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActImagePagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final ArrayList<String> urls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        // A missing extra becomes an empty list, so getCount returns 0 and the pager shows no
        // pages instead of failing on null.
        final List<String> images = urls != null ? urls : new ArrayList<>();
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        binding.pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is keyed by its own root view, which instantiateItem returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                // The item is not attached during inflation because ViewPager expects
                // instantiateItem to add the page itself, which happens just below.
                ItemPagerImageBinding item = ItemPagerImageBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
                // Glide is tied to this activity, so its pending loads are cleared when the
                // activity is destroyed.
                Glide.with(BigImagePagerActivity.this).load(images.get(index)).into(item.bigShowImage);
                item.bigShowImage.setOnViewTapListener((view, x, y) -> finish());
                container.addView(item.getRoot());
                return item.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                // Removes the same root view that instantiateItem returned as the key.
                container.removeView((View) object);
            }
        });
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showPageNum(index, images.size());
            }
        });
        // This must run after setAdapter; without an adapter there are no pages to move to.
        binding.pager.setCurrentItem(position);
        // onPageSelected fires only when the page actually changes, so for a start position of 0
        // nothing else would set the counter.
        showPageNum(position, images.size());
    }

    private void showPageNum(int index, int total) {
        // The counter is one-based: index 2 of 5 images reads "3/5".
        binding.tvPageNum.setText((index + 1) + "/" + total);
        // With one image or none, the counter is hidden.
        binding.tvPageNum.setVisibility(total > 1 ? View.VISIBLE : View.GONE);
    }
}
