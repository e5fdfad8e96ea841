/*
 * Adapts a list of picture URLs to fragments for a ViewPager: getItem creates one
 * ImageDetailFragment per position, and that fragment loads its URL into a PhotoView. The state
 * adapter can destroy and recreate fragments, so each fragment keeps its URL in its arguments
 * rather than in a field.
 */
package com.quaneno.widgets.imagezoom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * One zoomable page per picture URL of a post.
 */
public class ImageViewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> urls;

    public ImageViewPagerAdapter(FragmentManager fm, List<String> urls) {
        // Only the visible page's fragment reaches the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.urls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageDetailFragment.newInstance(urls.get(position));
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    /** Shows one picture, zoomable. */
    public static class ImageDetailFragment extends Fragment {
        private static final String URL = "url";

        /**
         * The framework recreates fragments through the no-argument constructor, and the arguments
         * survive that, so the URL must travel through them.
         */
        static ImageDetailFragment newInstance(String url) {
            ImageDetailFragment fragment = new ImageDetailFragment();
            Bundle args = new Bundle();
            args.putString(URL, url);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            PhotoView photoView = new PhotoView(inflater.getContext());
            String url = getArguments() == null ? null : getArguments().getString(URL);
            // Glide ties the request to this fragment's lifecycle, so the load is cancelled when
            // the fragment goes away.
            Glide.with(this).load(url).into(photoView);
            return photoView;
        }
    }
}
