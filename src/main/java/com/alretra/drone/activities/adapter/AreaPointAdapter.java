/*
 * Binds an editable list of latitude/longitude string pairs to rows that each hold two text fields
 * and a delete button, and copies every edit straight back into the bound item. The constructor
 * keeps the caller's list by reference, so typed values land in the caller's own objects with no
 * save step. A delete tap only reports the row's position to the DeleteItemListener; removing the
 * item and notifying the adapter is left to that listener.
 */
package com.alretra.drone.activities.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.R;
import com.alretra.drone.activities.dialog.NoFlyApplyAreaEditDialog;

import java.util.ArrayList;
import java.util.List;

public class AreaPointAdapter extends RecyclerView.Adapter<AreaPointAdapter.ViewHolder> {
    /**
     * Replaced by the constructor argument; a null list there makes getItemCount and
     * onBindViewHolder throw NullPointerException.
     */
    private List<NoFlyApplyAreaEditDialog.LatLonString> data = new ArrayList<>();
    /**
     * May be null, in which case delete taps do nothing.
     */
    private DeleteItemListener deleteItemListener;

    public AreaPointAdapter(List<NoFlyApplyAreaEditDialog.LatLonString> data, DeleteItemListener deleteItemListener) {
        this.data = data;
        this.deleteItemListener = deleteItemListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout deleteBtn;
        public EditText latEdit,lonEdit;
        /**
         * Watchers attached by the most recent bind, kept so the next bind can remove them; both
         * are null before the first bind.
         */
        public TextWatcher latWatcher, lonWatcher;

        public ViewHolder(@NonNull  View itemView) {
            super(itemView);
            deleteBtn = itemView.findViewById(R.id.deleteBtn);
            latEdit = itemView.findViewById(R.id.latEdit);
            lonEdit = itemView.findViewById(R.id.lonEdit);
        }
    }

    @NonNull
    @Override
    public AreaPointAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_area_point, parent, false);
        return new AreaPointAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaPointAdapter.ViewHolder holder, final int position) {
        // Final so the watchers and click listener created below act on this row's item.
        final NoFlyApplyAreaEditDialog.LatLonString item = data.get(position);
        holder.latEdit.removeTextChangedListener(holder.latWatcher);
        holder.lonEdit.removeTextChangedListener(holder.lonWatcher);
        holder.latEdit.setText(item.getLat());
        holder.lonEdit.setText(item.getLon());
        // The listener receives the position value captured at this bind.
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(deleteItemListener != null)
                    deleteItemListener.result(position);
            }
        });
        // The watchers of the holder's previous bind are removed above, before setText, so that
        // they write nothing into the items it showed before.
        holder.latEdit.addTextChangedListener(holder.latWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field text rather than the changed span, so each keystroke
                // overwrites lat with the complete current value; clearing the field stores an
                // empty string.
                item.setLat(holder.latEdit.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        holder.lonEdit.addTextChangedListener(holder.lonWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same as the latitude watcher, but for lon.
                item.setLon(holder.lonEdit.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Delete is enabled only while the list holds more than three points: with 4 points every
        // bound row gets an enabled, opaque button, and with 3 or fewer it is disabled and dimmed
        // to 0.6 alpha. The state comes from the list size at bind time.
        if(data.size() > 3) {
            holder.deleteBtn.setEnabled(true);
            holder.deleteBtn.setAlpha(1);
        }else{
            holder.deleteBtn.setEnabled(false);
            holder.deleteBtn.setAlpha(0.6f);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface DeleteItemListener {
        void result(int position);
    }

}
