/*
 * Renders an RvCommonAdapter inside a RecyclerView with no window, using the wait dialog layout as
 * the row and a convert that writes a numbered label. showList measures the list 480 px wide with
 * unbounded height, so every row is created and bound during measurement. The tests then count the
 * child views and read one row's text. The empty case checks both the adapter count and that no
 * row view was made.
 */
package com.briverel.hubsanlib.baseadapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter;
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list built on RvCommonAdapter shows one row per item, bound by convert; an empty list shows
 * no row.
 */
@RunWith(RobolectricTestRunner.class)
public class RvCommonAdapterTest {

    private RecyclerView showList(List<String> items) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RvCommonAdapter<String>(activity, items, R.layout.wait_dialog) {
            @Override
            protected void convert(RvViewHolder holder, String item, int position) {
                // position is zero-based, so the first item is labelled 1 and the second 2.
                holder.setText(R.id.message, (position + 1) + ". " + item);
            }
        });
        // An unbounded height makes the list lay out every row while it measures itself.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return list;
    }

    @Test
    public void listShowsItsItems() {
        RecyclerView list = showList(Arrays.asList("Mavic", "Zino", "Ace"));

        // All three rows exist only because the unbounded height let them be laid out; an exact
        // height could leave some rows out.
        assertEquals(3, list.getChildCount());
        // Child 1 is the second item, which convert labels "2. " followed by its text.
        TextView second = list.getChildAt(1).findViewById(R.id.message);
        assertEquals("2. Zino", second.getText().toString());
    }

    @Test
    public void emptyListShowsNoRow() {
        RecyclerView list = showList(new ArrayList<>());

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, list.getChildCount());
    }
}
