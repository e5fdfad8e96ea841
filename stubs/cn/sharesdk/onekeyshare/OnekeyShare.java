// Stand-in for ShareSDK (MobTech, cn.sharesdk), which no registry serves: the one-key share
// sheet: shows the system share chooser for the image and reports to the callback.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.sharesdk.framework.PlatformActionListener;

import java.io.File;
import java.util.HashMap;

public class OnekeyShare {
    private String imagePath;
    private PlatformActionListener callback;
    private boolean disableSSO;

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        if (imagePath != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            send.setType("text/plain");
        }
        Intent chooser = Intent.createChooser(send, null);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
            if (callback != null) {
                // Here onComplete fires with a null platform as soon as the chooser opens;
                // ShareSDK passes the chosen platform and reports once that share is done.
                callback.onComplete(null, cn.sharesdk.framework.Platform.ACTION_SHARE, new HashMap<String, Object>());
            }
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onError(null, cn.sharesdk.framework.Platform.ACTION_SHARE, e);
            }
        }
    }
}
