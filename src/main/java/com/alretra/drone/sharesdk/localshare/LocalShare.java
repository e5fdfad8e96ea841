/*
 * Collects share content through a Builder, then turns it into one send intent wrapped in a
 * chooser. The values are copied from the Builder at build(), but the intent is only made when
 * shareBySystem runs. The TEXT type sends text only. Any other type sends the image list when it
 * has entries, and otherwise the single file Uri.
 */
package com.alretra.drone.sharesdk.localshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Hands text, one file or several images to the system share sheet (ACTION_SEND /
 * ACTION_SEND_MULTIPLE through a chooser).
 */
public class LocalShare {

    private final Activity activity;
    private final String contentType;
    private final String title;
    private final String textContent;
    private final Uri shareFileUri;
    private final ArrayList<Uri> imageUris;

    private LocalShare(Builder builder) {
        this.activity = builder.activity;
        this.contentType = builder.contentType;
        this.title = builder.title;
        this.textContent = builder.textContent;
        this.shareFileUri = builder.shareFileUri;
        this.imageUris = builder.imageUris;
    }

    /**
     * Builds the share intent and starts the chooser. Nothing starts when there is nothing to share
     * (no text for TEXT, no file or images otherwise).
     */
    public void shareBySystem() {
        Intent intent = createShareIntent();
        // A null activity also ends quietly, because the Builder accepts one without checking.
        if (intent == null || activity == null) {
            return;
        }
        // A missing title is shown as an empty chooser heading.
        Intent chooser = Intent.createChooser(intent, title == null ? "" : title);
        try {
            activity.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private Intent createShareIntent() {
        Intent intent = new Intent();
        // The MIME type is the content-type string as given, for all three cases.
        intent.setType(contentType);
        if (ShareContentType.TEXT.equals(contentType)) {
            if (TextUtils.isEmpty(textContent)) {
                return null;
            }
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, textContent);
            return intent;
        }
        // Images win over the single file: with two image Uris and a file Uri set,
        // ACTION_SEND_MULTIPLE carries only the two images.
        if (imageUris != null && !imageUris.isEmpty()) {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        } else if (shareFileUri != null) {
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
        } else {
            return null;
        }
        // Lets the app picked in the chooser read the content Uris it receives; text shares return
        // earlier and never get this flag.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static class Builder {
        private final Activity activity;
        /**
         * FILE by default, so a builder given only text shares nothing unless setContentType(TEXT)
         * is called: with no file and no images, createShareIntent returns null.
         */
        private String contentType = ShareContentType.FILE;
        private String title;
        private String textContent;
        private Uri shareFileUri;
        private ArrayList<Uri> imageUris;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(@ShareContentType String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Builder setImageUris(ArrayList<Uri> imageUris) {
            this.imageUris = imageUris;
            return this;
        }

        /**
         * No checks happen here; empty or conflicting content is only sorted out in
         * createShareIntent.
         */
        public LocalShare build() {
            return new LocalShare(this);
        }
    }
}
