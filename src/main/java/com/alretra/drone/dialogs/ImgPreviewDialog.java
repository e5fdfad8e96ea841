/*
 * newInstance packs the position and a copy of the path list into the fragment arguments, and
 * onCreateView reads them back to load one image with Glide. Tap and long press each tell the
 * optional listener and then dismiss. The listener is a plain field and is not saved in the
 * arguments, so a fragment the system recreates has none, and its gestures only close it.
 */
package com.alretra.drone.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.alretra.drone.R;
import com.alretra.drone.databinding.BigPicDialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of one picked case image. A tap closes it (cancel); a long press asks the
 * listener to delete the image at its position and closes it.
 */
public class ImgPreviewDialog extends DialogFragment {

    private static final String KEY_POSITION = "position";
    private static final String KEY_PATHS = "paths";

    public abstract static class DialogOnClickListener {
        public abstract void onDeleteClickL(View view, int pos);

        public abstract void onCancelClickL(View view);
    }

    private DialogOnClickListener listener;

    public static ImgPreviewDialog newInstance(int pos, List<String> paths) {
        ImgPreviewDialog dialog = new ImgPreviewDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, pos);
        // Copied into an ArrayList because the bundle stores an ArrayList, and so that later
        // changes to the caller's list do not reach the dialog.
        args.putStringArrayList(KEY_PATHS, new ArrayList<>(paths));
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "ImgPreviewDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A plain Dialog with the shared style; its content comes from onCreateView.
        return new Dialog(requireContext(), R.style.CommonDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BigPicDialogBinding binding = BigPicDialogBinding.inflate(inflater, container, false);
        int pos = requireArguments().getInt(KEY_POSITION);
        List<String> paths = requireArguments().getStringArrayList(KEY_PATHS);
        // An out-of-range position or a missing list loads nothing, yet the long press still
        // reports that same position.
        if (paths != null && pos >= 0 && pos < paths.size()) {
            Glide.with(this).load(paths.get(pos)).into(binding.showPic);
        }
        binding.showPic.setOnViewTapListener((view, x, y) -> {
            if (listener != null) {
                listener.onCancelClickL(view);
            }
            dismiss();
        });
        binding.showPic.setOnLongClickListener(view -> {
            if (listener != null) {
                listener.onDeleteClickL(view, pos);
            }
            dismiss();
            // Returning true consumes the long press.
            return true;
        });
        return binding.getRoot();
    }
}
