/*
 * Sorts a group of Android runtime permissions, picked by an integer type, into one of three
 * states, then shows a settings dialog or a toast, or runs caller callbacks. isProhibit checks
 * each permission in the type's group, using the three media permissions on API 33 and above and
 * the external-storage pair below. It returns 1 when every member is held, 0 when every missing
 * member may still be asked for with a rationale, 2 when any missing member has no rationale, and
 * -1 for types it does not handle. The three showGoSetDialog overloads turn that state into a
 * CommonDialog (text from getDialogMessage, settings intent from getAppDetailSettingIntent), a
 * toast, or a callback. No state is kept between calls, so each call reads the grants as they are
 * at that moment.
 */
package com.briverel.hubsanlib.commonutils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;

public class PermissionUtil {
    /**
     * Callbacks for the third showGoSetDialog overload. goApply runs when isProhibit returns 0,
     * and finishApply runs when it returns 1 or -1. Neither runs on the settings-dialog path
     * (state 2) or when either dialog button is pressed.
     */
    public interface OnGoApply{
        void goApply();
        void finishApply();
    }

    //type ：权限类型
    public static void showGoSetDialog(final Activity activity, int type){
        // State 2 means the permission can now be granted only in system settings, so a two-button
        // dialog is shown: the left button only dismisses it and the right one opens this app's
        // details page. When the first result is not 2, the else-if calls isProhibit again, so
        // every permission check runs a second time.
        if (isProhibit(activity, type) == 2){
            new CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                    .setTitle(R.string.permission_set_title)
                    .setContent(getDialogMessage(activity, type))
                    .setLeftButton(activity.getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setRightButton(activity.getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // startActivity is called before dismiss, so the dialog stays up until
                            // the settings screen has been launched; the intent carries
                            // FLAG_ACTIVITY_NEW_TASK from getAppDetailSettingIntent.
                            activity.startActivity(getAppDetailSettingIntent(activity));
                            dialog.dismiss();
                        }
                    })
                    .setDisListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .build().show();
        }else if (isProhibit(activity, type) == 0){
            // State 0 shows a toast naming the group for types 1, 2, 3 and 5, and types 4, 6, 7,
            // 9, 11 and 12 all get the generic text. State 1 or -1 matches neither branch, so this
            // overload then does nothing.
            if (type == 1){
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_location_title));
            }else if (type == 2){
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_storage_title));
            }else if (type == 3){
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_camera_title));
            }else if (type == 5){//多个权限
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_title));
            }else {
                // Types 8 and 10 never reach this toast, because isProhibit returns -1 for them.
                ToastUitl.showShort(activity.getResources().getString(R.string.permission_set_context0));
            }
        }
    }
    //type ：权限类型
    public static void showGoSetDialog(final Activity activity, int type, final OnActionFinish finish){
        // Follows the same flow as the two-argument overload, but also calls finish.actionFinish()
        // after the state-0 toast. It is not called for states 1, 2 or -1, or from either dialog
        // button, so it marks only the state-0 path.
        if (isProhibit(activity, type) == 2){
            new CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                    .setTitle(R.string.permission_set_title)
                    .setContent(getDialogMessage(activity, type))
                    .setLeftButton(activity.getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setRightButton(activity.getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.startActivity(getAppDetailSettingIntent(activity));
                            dialog.dismiss();
                        }
                    })
                    .setDisListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .build().show();
        }else if (isProhibit(activity, type) == 0){
            if (type == 1){
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_location_title));
            }else if (type == 2){
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_storage_title));
            }else if (type == 3){
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_camera_title));
            }else if (type == 5){//多个权限
                ToastUitl.showShort(activity.getResources().getString(R.string.permissions_title));
            }else {
                ToastUitl.showShort(activity.getResources().getString(R.string.permission_set_context0));
            }
            // A null finish is accepted; the toast has already been shown by this point.
            if(finish!=null)
                finish.actionFinish();
        }
    }
    //type ：权限类型
    public static void showGoSetDialog(Activity activity, int type, final OnGoApply finish){
        // In this overload every state leads to an action: 2 shows the settings dialog, 0 calls
        // goApply, and 1 or -1 call finishApply. No toast is shown here. activity is not declared
        // final, but it is never reassigned, so the anonymous listeners can capture it as
        // effectively final.
        if (isProhibit(activity, type) == 2){
            new CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                    .setTitle(R.string.permission_set_title)
                    .setContent(getDialogMessage(activity, type))
                    .setLeftButton(activity.getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setRightButton(activity.getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.startActivity(getAppDetailSettingIntent(activity));
                            dialog.dismiss();
                        }
                    })
                    .setDisListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .build().show();
        }else if (isProhibit(activity, type) == 0){
            // With a null finish, states 0, 1 and -1 produce no visible effect.
            if(finish!=null)
                finish.goApply();
        } else{
            if(finish!=null){
                finish.finishApply();
            }
        }
    }

    /**
     * Called only by the second showGoSetDialog overload, and only after the state-0 toast.
     */
    public interface OnActionFinish{
        void actionFinish();
    }
    /**
     * 0 需要，应该提示说明
     * 1 允许，无需提示
     * 2 拒绝，去设置
     * -1 未知类型
     */
    public static int isProhibit(Activity context, int type){
        // In each branch, the first test treats anything other than PERMISSION_DENIED as held, so
        // 1 requires every member of the group. Otherwise the result is 0 only if heldOrRationale
        // is true for each member, and a single missing permission whose rationale flag is false
        // makes the whole group 2. Example for type 1: coarse granted and fine denied with
        // rationale true gives 0; the same with fine's rationale false gives 2.
        if (type == 1){//Manifest.permission.ACCESS_COARSE_LOCATION 粗略权限
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_DENIED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED
            ) {
                return 1;
            }else {
                // 没有权限。是否选择了拒绝并且不再提醒
                if (heldOrRationale(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        && heldOrRationale(context, Manifest.permission.ACCESS_FINE_LOCATION)
                ) {
                    return 0;
                }else {
                    return 2;
                }
            }
        }else if (type == 2){
            // On API 33 and above the storage group is READ_MEDIA_VIDEO, READ_MEDIA_IMAGES and
            // READ_MEDIA_AUDIO instead of the external-storage pair, and all three must be held
            // for 1.
            if (Build.VERSION.SDK_INT >= 33){ // android 13
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_DENIED
                ) {
                    return 1;
                }else {
                    // 没有权限。是否选择了拒绝并且不再提醒
                    if (heldOrRationale(context, Manifest.permission.READ_MEDIA_VIDEO)
                            && heldOrRationale(context, Manifest.permission.READ_MEDIA_IMAGES)
                            && heldOrRationale(context, Manifest.permission.READ_MEDIA_AUDIO)
                    ) {
                        // Example on API 33: images granted, video and audio denied with rationale
                        // true gives 0; if audio's rationale flag were false, the result would be
                        // 2.
                        return 0;
                    }else {
                        return 2;
                    }
                }
            }else if (Build.VERSION.SDK_INT >= 33){ // android 13
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_DENIED
                ) {
                    return 1;
                }else {
                    // 没有权限。是否选择了拒绝并且不再提醒
                    if (heldOrRationale(context, Manifest.permission.READ_MEDIA_VIDEO)
                            && heldOrRationale(context, Manifest.permission.READ_MEDIA_IMAGES)
                            && heldOrRationale(context, Manifest.permission.READ_MEDIA_AUDIO)
                    ) {
                        return 0;
                    }else {
                        return 2;
                    }
                }
            }else {
                // Below API 33, both WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE must be held
                // for 1, and both must pass heldOrRationale for 0.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                ) {
                    return 1;
                }else {
                    // 没有权限。是否选择了拒绝并且不再提醒
                    if (heldOrRationale(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && heldOrRationale(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    ) {
                        return 0;
                    }else {
                        return 2;
                    }
                }
            }

        }else if (type == 3){
            // Single-permission types 3, 6, 7 and 9 use shouldShowRequestPermissionRationale
            // directly, since the permission is already known to be denied. The platform also
            // returns false for a permission that has never been requested, so checking before any
            // request gives 2 as well.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED) {
                return 1;
            }else {
                // 没有权限。是否选择了拒绝并且不再提醒
                if (!ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.CAMERA)) {
                    //去设置
                    return 2;
                }else {
                    return 0;
                }
            }
        }else if (type == 4){//多个权限
            // Type 4 is type 2's storage or media group plus CAMERA: four permissions on API 33
            // and above, three below.
            if (Build.VERSION.SDK_INT >= 33){ // android 13
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED
                ) {
                    return 1;
                }else {
                    // 没有权限。是否选择了拒绝并且不再提醒
                    if (heldOrRationale(context, Manifest.permission.READ_MEDIA_VIDEO)
                            && heldOrRationale(context, Manifest.permission.READ_MEDIA_IMAGES)
                            && heldOrRationale(context, Manifest.permission.READ_MEDIA_AUDIO)
                            && heldOrRationale(context, Manifest.permission.CAMERA)
                    ) {
                        // For 0, CAMERA must also be held or have a rationale; a camera denial
                        // marked never-ask-again gives 2 even if every media permission is fine.
                        return 0;
                    }else {
                        return 2;
                    }
                }
            }else {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED
                ) {
                    return 1;
                }else {
                    // 没有权限。是否选择了拒绝并且不再提醒
                    if (heldOrRationale(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && heldOrRationale(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                            && heldOrRationale(context, Manifest.permission.CAMERA)
                    ) {
                        return 0;
                    }else {
                        return 2;
                    }
                }
            }
        }else if (type == 5){//多个权限
            // Type 5 is type 4's set plus both location permissions: six on API 33 and above, five
            // below.
            if (Build.VERSION.SDK_INT >= 33){ // android 13
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED
                ) {
                    return 1;
                }else {
                    // 没有权限。是否选择了拒绝并且不再提醒
                    if (heldOrRationale(context, Manifest.permission.READ_MEDIA_VIDEO)
                            && heldOrRationale(context, Manifest.permission.READ_MEDIA_IMAGES)
                            && heldOrRationale(context, Manifest.permission.READ_MEDIA_AUDIO)
                            && heldOrRationale(context, Manifest.permission.CAMERA)
                            && heldOrRationale(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                            && heldOrRationale(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    ) {
                        return 0;
                    }else {
                        return 2;
                    }
                }
            }else {
                // Below API 33, type 5 checks the storage pair, CAMERA, and both location
                // permissions.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED
                ) {
                    return 1;
                }else {
                    // 没有权限。是否选择了拒绝并且不再提醒
                    if (heldOrRationale(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && heldOrRationale(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                            && heldOrRationale(context, Manifest.permission.CAMERA)
                            && heldOrRationale(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                            && heldOrRationale(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    ) {
                        return 0;
                    }else {
                        return 2;
                    }
                }
            }
        }else if (type == 6){
            // Type 6 checks only GET_ACCOUNTS and follows the same three-way rule as type 3.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_DENIED) {
                return 1;
            }else {
                // 没有权限。是否选择了拒绝并且不再提醒
                if (!ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.GET_ACCOUNTS)) {
                    //去设置
                    return 2;
                }else {
                    return 0;
                }
            }
        }else if (type == 7){
            // Type 7 checks only RECORD_AUDIO and follows the same rule.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_DENIED) {
                return 1;
            }else {
                // 没有权限。是否选择了拒绝并且不再提醒
                if (!ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.RECORD_AUDIO)) {
                    //去设置
                    return 2;
                }else {
                    return 0;
                }
            }
        }else if (type == 9){
            // Type 9 checks only READ_CONTACTS and follows the same rule.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_DENIED) {
                return 1;
            }else {
                // 没有权限。是否选择了拒绝并且不再提醒
                if (!ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.READ_CONTACTS)) {
                    //去设置
                    return 2;
                }else {
                    return 0;
                }
            }
        }else if (type == 11){
            // Type 11 is the storage or media group plus both location permissions, without
            // CAMERA: five permissions on API 33 and above, four below.
            if (Build.VERSION.SDK_INT >= 33){ // android 13
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED
                ) {
                    return 1;
                }else {
                    // 没有权限。是否选择了拒绝并且不再提醒
                    if (heldOrRationale(context, Manifest.permission.READ_MEDIA_VIDEO)
                            && heldOrRationale(context, Manifest.permission.READ_MEDIA_IMAGES)
                            && heldOrRationale(context, Manifest.permission.READ_MEDIA_AUDIO)
                            && heldOrRationale(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                            && heldOrRationale(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    ) {
                        return 0;
                    }else {
                        return 2;
                    }
                }
            }else {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED
                ) {
                    return 1;
                }else {
                    // 没有权限。是否选择了拒绝并且不再提醒
                    if (heldOrRationale(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && heldOrRationale(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                            && heldOrRationale(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                            && heldOrRationale(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    ) {
                        return 0;
                    }else {
                        return 2;
                    }
                }
            }

        }else if (type == 12){
            // Type 12 is the largest set: the type 5 permissions plus RECORD_AUDIO. For 0, each
            // of the seven (six below API 33) must be held or want a rationale.
            if (Build.VERSION.SDK_INT >= 33){ // android 13
                // Example on API 33: all seven held gives 1; RECORD_AUDIO alone denied with
                // rationale true gives 0; the same with rationale false gives 2.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_DENIED
                ) {
                    return 1;
                }else {
                    // 没有权限。是否选择了拒绝并且不再提醒
                    if (heldOrRationale(context, Manifest.permission.READ_MEDIA_VIDEO)
                            && heldOrRationale(context, Manifest.permission.READ_MEDIA_IMAGES)
                            && heldOrRationale(context, Manifest.permission.READ_MEDIA_AUDIO)
                            && heldOrRationale(context, Manifest.permission.CAMERA)
                            && heldOrRationale(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                            && heldOrRationale(context, Manifest.permission.ACCESS_FINE_LOCATION)
                            && heldOrRationale(context, Manifest.permission.RECORD_AUDIO)
                    ) {
                        return 0;
                    }else {
                        return 2;
                    }
                }
            }else {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_DENIED
                ) {
                    return 1;
                }else {
                    // 没有权限。是否选择了拒绝并且不再提醒
                    if (heldOrRationale(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && heldOrRationale(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                            && heldOrRationale(context, Manifest.permission.CAMERA)
                            && heldOrRationale(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                            && heldOrRationale(context, Manifest.permission.ACCESS_FINE_LOCATION)
                            && heldOrRationale(context, Manifest.permission.RECORD_AUDIO)
                    ) {
                        return 0;
                    }else {
                        return 2;
                    }
                }
            }
        }else {
            // Any other type, including 8 and 10, returns -1. The first two showGoSetDialog
            // overloads then do nothing, and the third calls finishApply.
            return -1;
        }
    }

    /**
     * Returns true when the permission is held, or when the system would show a rationale for it,
     * meaning a denied permission the user has not blocked from further requests. A denied
     * permission with rationale false gives false, which makes its whole group 2 in isProhibit.
     */
    private static boolean heldOrRationale(Activity context, String permission){
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_DENIED
                || ActivityCompat.shouldShowRequestPermissionRationale(context, permission);
    }

    /**
     * Maps a type to the body text of the settings dialog. The resource numbers are offset from
     * the types: type 6 uses permission_set_context5 and type 11 uses permission_set_context10.
     * Type 5 reuses the permissions_title toast text, and type 12, like any unlisted value, falls
     * to permission_set_context0.
     */
    public static String getDialogMessage(Context context, int type){
        switch (type){
            case 1:
                return context.getResources().getString(R.string.permission_set_context1);
            case 2:
                return context.getResources().getString(R.string.permission_set_context2);
            case 3:
                return context.getResources().getString(R.string.permission_set_context3);
            case 4:
                return context.getResources().getString(R.string.permission_set_context4);
            case 5:
                return context.getResources().getString(R.string.permissions_title);
            case 6:
                return context.getResources().getString(R.string.permission_set_context5);
            case 7:
                return context.getResources().getString(R.string.permission_set_context6);
            case 8:
                return context.getResources().getString(R.string.permission_set_context7);
            case 9:
                return context.getResources().getString(R.string.permission_set_context8);
            case 10:
                return context.getResources().getString(R.string.permission_set_context9);
            case 11:
                return context.getResources().getString(R.string.permission_set_context10);
            default:
                return context.getResources().getString(R.string.permission_set_context0);
        }
    }

    /**
     * 获取应用详情页面intent
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        // The action string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS, which
        // opens the system app-info screen. FLAG_ACTIVITY_NEW_TASK lets the intent be started from
        // a non-Activity Context.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package: URI built from getPackageName selects this app's own details page; without
        // data, the action has no app to show.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
