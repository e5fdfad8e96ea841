/*
 * Extends a ListAdapter with the two lookups a sticky-header grid needs: the group id of each
 * position and the header view built for that position.
 */
package com.alretra.drone.widgets.StickyGrid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A grid adapter whose items fall into groups: neighbouring items with the same header id share
 * one header, drawn by getHeaderView for the first item of the group.
 */
public interface StickyGridHeadersSimpleAdapter extends ListAdapter {

    long getHeaderId(int position);

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
