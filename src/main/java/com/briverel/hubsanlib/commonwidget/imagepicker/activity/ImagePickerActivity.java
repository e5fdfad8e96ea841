/*
 * Shows device images, and optionally videos, in a four-column grid and returns the chosen file
 * paths to the caller. onCreate reads the options from the launch Intent, fills paths from
 * MediaStore queries and attaches an inner adapter that shares paths, selected and maxCount with
 * the activity. Tapping a cell toggles it in selected up to maxCount, and the action-bar button
 * returns selected through commit. The optional first camera cell instead shoots a photo into
 * captureFile and returns just that one path.
 */
package com.briverel.hubsanlib.commonwidget.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.briverel.hubsanlib.commonwidget.imagepicker.ImagePicker;
import com.briverel.hubsanlib.commonwidget.imagepicker.utils.ImageLoader;
import com.briverel.hubsanlib.databinding.ActivityImagepickerBinding;
import com.briverel.hubsanlib.databinding.ItemRecyclerviewCameraBinding;
import com.briverel.hubsanlib.databinding.ItemRecyclerviewImageBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择页：网格列出媒体库中的图片（可选视频），首格可为拍照；最多选 maxCount 张，
 * 点“完成”把所选路径以 {@link ImagePicker#EXTRA_SELECT_IMAGES} 返回。
 */
public class ImagePickerActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SHOW_CAMERA = "showCamera";
    public static final String EXTRA_SHOW_IMAGE = "showImage";
    public static final String EXTRA_SHOW_VIDEO = "showVideo";
    public static final String EXTRA_MAX_COUNT = "maxCount";
    private static final int REQUEST_CAPTURE = 0x2001;
    private static final String STATE_CAPTURE_FILE = "captureFile";

    private ActivityImagepickerBinding binding;
    /**
     * Paths of all listed media in grid order: every image row first, then every video row, each
     * query newest first.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Chosen paths in tap order; this list is what commit puts in the result Intent.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean showCamera;
    private int maxCount;
    /**
     * Target file of the pending camera shot; kept across recreation through onSaveInstanceState.
     */
    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first so that a capture result arriving after the activity was recreated still
        // finds its file.
        if (savedInstanceState != null) {
            String capturePath = savedInstanceState.getString(STATE_CAPTURE_FILE);
            if (capturePath != null) captureFile = new File(capturePath);
        }
        binding = ActivityImagepickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        // Zero or a negative count becomes 1, so at least one item can always be picked.
        maxCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_COUNT, 1));
        String title = intent.getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) binding.tvActionBarTitle.setText(title);
        binding.ivActionBarBack.setOnClickListener(v -> finish());
        binding.tvActionBarCommit.setOnClickListener(v -> commit());
        // Images are loaded before videos, which fixes their order in paths and so in the grid.
        if (intent.getBooleanExtra(EXTRA_SHOW_IMAGE, true)) {
            load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        if (intent.getBooleanExtra(EXTRA_SHOW_VIDEO, false)) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        }
        binding.rvMainImages.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvMainImages.setAdapter(new Adapter());
        updateCommit();
    }

    /**
     * Appends the DATA column of each row to paths. A null cursor adds nothing, and a
     * SecurityException shows its message and keeps whatever was read so far.
     */
    private void load(Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path)) paths.add(path);
            }
        } catch (SecurityException e) {
            ToastUitl.showShort(e.getMessage());
        }
    }

    private void updateCommit() {
        // Shows count over limit, e.g. "2/9", and disables the button while nothing is chosen so
        // an empty result can't be sent.
        binding.tvActionBarCommit.setText(selected.size() + "/" + maxCount);
        binding.tvActionBarCommit.setEnabled(!selected.isEmpty());
    }

    private void commit() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, selected));
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureFile != null) outState.putString(STATE_CAPTURE_FILE, captureFile.getAbsolutePath());
    }

    private void capture() {
        // Falls back to internal storage when the external files dir is unavailable; the file name
        // carries the current time in milliseconds.
        File dir = getExternalFilesDir("Pictures");
        captureFile = new File(dir != null ? dir : getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".fileprovider", which must match a FileProvider
        // declared for the app or this call throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", captureFile);
        // The write-permission flag lets the camera app write the photo to the content URI.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful shot replaces any grid selection and finishes at once with just that one
        // path. A cancelled shot or a missing file leaves the screen as it was.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && captureFile != null && captureFile.exists()) {
            selected.clear();
            selected.add(captureFile.getAbsolutePath());
            commit();
        }
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_CAMERA = 0;
        private static final int TYPE_IMAGE = 1;

        @Override
        public int getItemViewType(int position) {
            // Only position 0, and only when showCamera is set, is the camera cell.
            return showCamera && position == 0 ? TYPE_CAMERA : TYPE_IMAGE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == TYPE_CAMERA
                    ? ItemRecyclerviewCameraBinding.inflate(inflater, parent, false).getRoot()
                    : ItemRecyclerviewImageBinding.inflate(inflater, parent, false).getRoot();
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_CAMERA) {
                holder.itemView.setOnClickListener(v -> capture());
                return;
            }
            // Shifts past the camera cell: with showCamera on, grid position 3 reads paths[2].
            String path = paths.get(showCamera ? position - 1 : position);
            ItemRecyclerviewImageBinding item = ItemRecyclerviewImageBinding.bind(holder.itemView);
            ImageLoader loader = ImagePicker.getImageLoader();
            if (loader != null) loader.loadImage(item.ivItemImage, path);
            // Marks GIF files by their extension, case-insensitive.
            item.ivItemGif.setVisibility(path.toLowerCase().endsWith(".gif") ? View.VISIBLE : View.GONE);
            item.ivItemCheck.setSelected(selected.contains(path));
            // Tapping a chosen path removes it, and a new path is added only while below maxCount.
            // At the limit a toast shows maxCount and the check mark stays as it was.
            holder.itemView.setOnClickListener(v -> {
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < maxCount) {
                    selected.add(path);
                } else {
                    ToastUitl.showShort(String.valueOf(maxCount));
                    return;
                }
                // Updates only this cell and the button text, since no other cell's state changed.
                item.ivItemCheck.setSelected(selected.contains(path));
                updateCommit();
            });
        }

        @Override
        public int getItemCount() {
            // One extra cell when the camera entry is shown.
            return paths.size() + (showCamera ? 1 : 0);
        }
    }
}
