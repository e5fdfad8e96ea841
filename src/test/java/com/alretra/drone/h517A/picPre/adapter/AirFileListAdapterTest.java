/*
 * Checks AirFileListAdapter's delegate dispatch with Recorder delegates that only note the beans
 * they bind. A header bean (setHeader(true)) is created and bound by the delegate registered for
 * TYPE_HEADER, and a plain bean by the one for TYPE_ITEM. A row whose view type has no registered
 * delegate makes onCreateViewHolder throw IllegalStateException.
 */
package com.alretra.drone.h517A.picPre.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.h517A.picPre.adapter.delegate.IAdapterDelegate;
import com.alretra.drone.h517A.picPre.bean.PicBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Robolectric supplies the application context that the real FrameLayout and View instances need.
 */
@RunWith(RobolectricTestRunner.class)
public class AirFileListAdapterTest {

    /** Records what it was asked to bind. */
    private static class Recorder implements IAdapterDelegate<RecyclerView.ViewHolder, PicBean> {
        /**
         * The adapter picks this delegate when getViewType() equals a row's getItemViewType.
         */
        final int type;
        final List<PicBean> bound = new ArrayList<>();

        Recorder(int type) {
            this.type = type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass around a plain View.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, PicBean bean, int position) {
            // Records the exact bean instance, so the test can check identity with assertSame.
            bound.add(bean);
        }

        @Override
        public int getViewType() {
            return type;
        }
    }

    @Test
    public void headerAndFileRowsGoToTheirOwnDelegate() {
        PicBean header = new PicBean();
        header.setHeader(true);
        PicBean file = new PicBean();
        AirFileListAdapter adapter = new AirFileListAdapter(Arrays.asList(header, file));
        Recorder headers = new Recorder(AirFileListAdapter.TYPE_HEADER);
        Recorder files = new Recorder(AirFileListAdapter.TYPE_ITEM);
        // Both delegates are registered before any holder is created. Order of registration does
        // not decide dispatch, only the view type does.
        adapter.addDelegate(headers);
        adapter.addDelegate(files);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Mimics RecyclerView: create a holder by the row's type, then bind by position.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
        }

        assertEquals(2, adapter.getItemCount());
        assertEquals(1, headers.bound.size());
        assertSame(header, headers.bound.get(0));
        assertEquals(1, files.bound.size());
        assertSame(file, files.bound.get(0));
    }

    @Test(expected = IllegalStateException.class)
    public void rowWithoutDelegateIsRefused() {
        PicBean file = new PicBean();
        // No delegate is added at all, so even the item type has nowhere to go.
        AirFileListAdapter adapter = new AirFileListAdapter(Arrays.asList(file));
        adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
    }
}
