/*
 * The adapter holds the caller's own list rather than a copy, so deletions show up in the caller's
 * data. Each bind attaches two click handlers: tapping the text passes the url captured at bind
 * time, and the delete button looks up the row's current position when tapped. After a delete the
 * whole list is refreshed and the listener is told which index went.
 */
package com.alretra.drone.activities.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.databinding.AdapterFileListBinding;

import java.util.List;

/**
 * Rows of uploaded file urls. Tapping a row asks the listener to show the file; its delete button
 * removes the url from the caller's list and then tells the listener.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ViewHolder> {
    /**
     * The caller's list itself; its size drives getItemCount().
     */
    private final List<String> data;
    private final DeleteItemListener deleteItemListener;

    public FileListAdapter(List<String> data, DeleteItemListener deleteItemListener) {
        this.data = data;
        this.deleteItemListener = deleteItemListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final AdapterFileListBinding binding;

        public ViewHolder(@NonNull AdapterFileListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterFileListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String url = data.get(position);
        holder.binding.content.setText(url);
        // The url is captured at bind time; the full refresh after any delete rebinds every row,
        // so it stays current.
        holder.binding.content.setOnClickListener(v -> {
            if (deleteItemListener != null) {
                deleteItemListener.showImage(url);
            }
        });
        holder.binding.deleteBtn.setOnClickListener(v -> {
            // The position is read at tap time because rows shift after removals; NO_POSITION or a
            // stale index ends the tap with no change.
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION || index >= data.size()) {
                return;
            }
            data.remove(index);
            notifyDataSetChanged();
            if (deleteItemListener != null) {
                // Called after the removal, so the list is already shorter: deleting "b" from [a,
                // b, c] gives index 1 and leaves [a, c].
                deleteItemListener.result(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface DeleteItemListener {
        void showImage(String url);

        void result(int position);
    }
}
