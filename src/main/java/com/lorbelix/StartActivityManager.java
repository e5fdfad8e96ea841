/*
 * Opens aircraft control screens only after runtime permissions are granted. On grant it stores
 * the aircraft name and a window tag in preferences; on denial it shows a go-to-settings dialog.
 * One shared instance comes from getActivityManager. startH501MActivity picks its permission set
 * by Android version, and startControlActivity asks only for location, first showing an
 * explanation dialog unless PermissionUtil.isProhibit returns 1.
 */
package com.lorbelix;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.R;
import com.alretra.drone.h517A.H517AActivity;
import com.alretra.drone.h717A.H717AActivity;
import com.alretra.drone.alretraDrone.ActivitysManager;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.utils.AirType;

public class StartActivityManager {
    /**
     * Created on the first getActivityManager call and reused after that.
     */
    private static StartActivityManager startActivityManager;
    /**
     * Permission set for devices below Android 13, including broad external storage access.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * From Android 13 (TIRAMISU) the storage permissions are replaced by separate read permissions
     * for video, images and audio.
     */
    protected String[] needPermissionsUp13 = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.CAMERA};

    protected String[] cameraPermissions = {
            Manifest.permission.CAMERA,};

    public static StartActivityManager getActivityManager() {
        if (startActivityManager == null) {
            startActivityManager = new StartActivityManager();
        }
        return startActivityManager;
    }

    public void selectmap(Context context) {
    }


    public void startH501MActivity(Activity activity, boolean isFinish) {

        String[] permissions;
        // Chooses the set from the running SDK level, so devices on Android 13 or later never
        // request the storage permissions above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            permissions = needPermissionsUp13;
        } else {

            permissions = needPermissions;
        }
        PermissionReq.with(activity).permissions(permissions).result(new ResultListener() {
            @Override
            public void onGranted() {
                super.onGranted();

                // Runs only once every requested permission is granted; it stores the window tag 2
                // and the name "H501M", and passes the type in a bundle to the screen launcher.
                PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", 2);
                Bundle bundle = new Bundle();
                bundle.putString("airType", "H501M");
                ActivitysManager.startH501MActivity(activity, bundle);
                PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", "H501M");
                // Finishing after the launch removes the calling screen from the back stack.
                if (isFinish) {
                    activity.finish();
                }

            }

            @Override
            public void onDenied() {

                // The code 5 passed here tells this dialog apart from the code 1 used by
                // startControlActivity.
                PermissionUtil.showGoSetDialog(activity, 5);

            }
        }).request();

    }

    /**
     * Requests only coarse and fine location, so the screen can open without storage or camera
     * access.
     */
    public void startControlActivity(Activity activity, String droneName, boolean isFinish) {
        String[] needPermissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};


        // Unless isProhibit returns 1, an explanation dialog comes first. Its deny button only
        // dismisses it, so nothing is launched; the accept button starts the permission request.
        // The dialog cannot be cancelled, so one of the buttons must be chosen.
        if (PermissionUtil.isProhibit(activity, 1) != 1) {
            CommonDialog dialog = new CommonDialog
                    .BuilderType(activity)
                    .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                    .setTitle(R.string.permission_set_title)
                    .setContent(activity.getString(R.string.google_shelves_updata_tip))
                    .setLeftButton(activity.getResources().getString(R.string.google_shelves_updata_deny), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setRightButton(activity.getResources().getString(R.string.google_shelves_updata_accept)
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PermissionReq.with(activity).permissions(needPermissions)
                                            .result(new ResultListener() {
                                                @Override
                                                public void onGranted() {
                                                    super.onGranted();

                                                    PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", droneName);
                                                    // The tag is written as 1 and then as 2, so 2 is
                                                    // what remains stored.
                                                    PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", 1);
                                                    PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", 2);
                                                    // The passed name is stored first, but both branches
                                                    // then overwrite it with "H517A" or "H817D". The
                                                    // final preference is one of those two fixed names,
                                                    // chosen by the AirType check.
                                                    if (AirType.isDetect517or117PlaneType(droneName)) {

                                                        activity.startActivity(new Intent(activity, H517AActivity.class));

                                                        PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", "H517A");

                                                    } else {
                                                        activity.startActivity(new Intent(activity, H717AActivity.class));

                                                        PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", "H817D");
                                                    }
                                                    if (isFinish) {

                                                        activity.finish();

                                                    }


                                                }

                                                @Override
                                                public void onDenied() {
                                                    PermissionUtil.showGoSetDialog(activity, 1);

                                                }
                                            }).request();

                                }
                            }).setDisListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    }).build();
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // Same grant and deny handling as the dialog path, reached directly when isProhibit
            // returns 1.
            PermissionReq.with(activity).permissions(needPermissions)
                    .result(new ResultListener() {
                        @Override
                        public void onGranted() {
                            super.onGranted();

                            PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", droneName);
                            PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", 2);
                            if (AirType.isDetect517or117PlaneType(droneName)) {

                                activity.startActivity(new Intent(activity, H517AActivity.class));

                                PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", "H517A");

                            } else {
                                activity.startActivity(new Intent(activity, H717AActivity.class));

                                PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", "H817D");
                            }
                            if (isFinish) {
                                activity.finish();
                            }


                        }

                        @Override
                        public void onDenied() {
                            // Denial leads to the settings dialog with code 1; no screen is
                            // started.
                            PermissionUtil.showGoSetDialog(activity, 1);

                        }
                    }).request();
        }

    }


}
