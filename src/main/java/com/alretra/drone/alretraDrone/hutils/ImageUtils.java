/*
 * Builds bottom-anchored action-sheet dialogs for choosing a photo source, and downloads a remote
 * image in the background. Each dialog button posts a Message whose what code tells the caller's
 * Handler which choice was made, then dismisses the dialog; cancel only dismisses. Codes 1 and 2
 * appear in both sheets and code 3 only in the file sheet. The download saves copies of the image
 * to disk, then posts code 10 with the decoded Bitmap. Messages are handled on the thread that
 * owns the given Handler.
 */
package com.alretra.drone.alretraDrone.hutils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alretra.drone.R;
import com.alretra.drone.databinding.DialogPhotoSheetFileBinding;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.utils.Utils;
import com.elnotix.file.FileRecord;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUtils {


    /**
     * 头像的对话框
     *
     * @param context
     */
    public static Dialog showSheetPic(Context context, final Handler handler) {
        // The dialog is returned already shown so the caller can dismiss it later; a touch outside
        // it does not close it.
        final Dialog dlg = new Dialog(context, R.style.PicActionSheet);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.dialog_photo_sheet, null);
        // A minimum width far larger than any screen stretches the sheet to the widest its window
        // allows.
        final int cFullFillWidth = 10000;
        layout.setMinimumWidth(cFullFillWidth);
        TextView tv_take_photo = layout.findViewById(R.id.content);
        // The view with id content sends code 1 and the view with id title sends code 2.
        tv_take_photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
                dlg.dismiss();
            }
        });

        TextView tv_choose_photo = layout.findViewById(R.id.title);
        tv_choose_photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 2;
                handler.sendMessage(msg);
                dlg.dismiss();
            }
        });
        TextView btnCancel = layout.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        // Bottom gravity with x 0 and the fixed negative y offset anchor the sheet at the bottom
        // edge. These attributes are applied through onWindowAttributesChanged before the content
        // is set and the dialog shown.
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int cMakeBottom = -1000;
        lp.y = cMakeBottom;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setContentView(layout);
        dlg.show();
        return dlg;
    }

    /**
     * 获取网络图片
     * @param imageurl
     */
    public static void GetImageInputStream(final String imageurl, final String path, final Handler mHandler, final UserInfoResponse userInfoResponse){
        // The network work runs on a new thread; the 12 s connect and 6 s read timeouts limit how
        // long it can block.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                HttpURLConnection connection = null;
                Bitmap bitmap = null;
                try {
                    url = new URL(imageurl);
                    connection = (HttpURLConnection)url.openConnection();
                    connection.setConnectTimeout(1000*12);
                    connection.setReadTimeout(1000*6);
                    connection.setDoInput(true);
                    connection.setUseCaches(false);
                    InputStream in = connection.getInputStream();
                    // decodeStream returns null for data it cannot decode, and then no message is
                    // posted.
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // One copy goes to the userphoto/ folder under path; when a user is given, a
                    // second copy goes to the location FileRecord derives from that user's email.
                    Utils.savaImage(bitmap,  path+"userphoto/");
                    if(userInfoResponse!=null) {
                        Utils.savaImage(bitmap, FileRecord.getUserInfos(userInfoResponse.getEmail()));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // bitmap is set before either save, so a decoded image is still posted even if a
                // save throws. Only a failed connection or decode leaves it null.
                if (bitmap != null) {
                    Message msg = new Message();
                    msg.what = 10;
                    msg.obj = bitmap;
                    mHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * 头像的对话框
     *
     * @param context
     */
    @SuppressLint("WrongConstant")
    public static Dialog showSheetPicFile(Context context, final Handler handler) {
        final Dialog dlg = new Dialog(context, R.style.PicActionSheet);
        // The raw "layout_inflater" string is the same service name as
        // Context.LAYOUT_INFLATER_SERVICE used in showSheetPic.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");

        DialogPhotoSheetFileBinding binding = DialogPhotoSheetFileBinding.inflate(inflater);
        // Unlike showSheetPic, the minimum width here is 1200 pixels, so on wide windows the sheet
        // may be narrower than the window.
        int cFullFillWidth = 1200;
        binding.getRoot().setMinimumWidth(cFullFillWidth);
        binding.tvPhotoSelectFile.setBackgroundResource(R.drawable.shap_c0881f2_r5_alretra3);
        binding.tvPhotoSelectPic.setBackgroundResource(R.drawable.shap_c0881f2_r5_alretra3);
        binding.tvPhotoSelectTake.setBackgroundResource(R.drawable.shap_c0881f2_r5_alretra3);
        binding.tvCancel.setBackgroundResource(R.drawable.shape_cwhite_r5_smain_alretra3);
        // Take sends 1, pick sends 2 and file sends 3. Codes 1 and 2 match showSheetPic, so one
        // Handler can serve both sheets.
        binding.tvPhotoSelectTake.setOnClickListener((v) -> {
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
            dlg.dismiss();
        });
        binding.tvPhotoSelectPic.setOnClickListener((v) -> {
            Message msg = new Message();
            msg.what = 2;
            handler.sendMessage(msg);
            dlg.dismiss();
        });
        binding.tvPhotoSelectFile.setOnClickListener((v) -> {
            Message msg = new Message();
            msg.what = 3;
            handler.sendMessage(msg);
            dlg.dismiss();
        });
        binding.tvCancel.setOnClickListener((v) -> dlg.dismiss());
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        int cMakeBottom = -1000;
        lp.y = cMakeBottom;
        lp.gravity = 81;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setContentView(binding.getRoot());
        dlg.show();
        return dlg;
    }
}
