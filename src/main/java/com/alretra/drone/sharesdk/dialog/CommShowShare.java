/*
 * Opens the share flow: showShare wraps the resource description and the activity in a new
 * ShareTypeManager and asks it to show its share choices.
 */
package com.alretra.drone.sharesdk.dialog;

import android.app.Activity;
import android.content.Context;

import com.alretra.drone.sharesdk.bean.ResourcesManager;
import com.alretra.drone.sharesdk.utils.ShareTypeManager;

public class CommShowShare {

    private Context mContext;

    public CommShowShare(Context mContext) {
        this.mContext = mContext;
    }

    public void showShare(ResourcesManager res, Activity activity) {

        final ShareTypeManager shareManager = new ShareTypeManager(activity, res);
        shareManager.shareShow();
    }
}
