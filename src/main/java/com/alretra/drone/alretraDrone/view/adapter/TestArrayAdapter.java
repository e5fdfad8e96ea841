/*
 * Sets both of the debug screen's spinner row layouts in one constructor, so callers pass only a
 * context and labels. Because the adapter is built on an array, its list has a fixed size and add
 * or remove calls fail.
 */
package com.alretra.drone.alretraDrone.view.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.alretra.drone.R;

/**
 * Spinner adapter of the debug screen: each item is a plain text row, shown with
 * debug_spinner_list_item when closed and debug_spinner_dropdown_item in the open list.
 */
public class TestArrayAdapter extends ArrayAdapter<String> {

    public TestArrayAdapter(Context context, String[] items) {
        super(context, R.layout.debug_spinner_list_item, items);
        setDropDownViewResource(R.layout.debug_spinner_dropdown_item);
    }
}
