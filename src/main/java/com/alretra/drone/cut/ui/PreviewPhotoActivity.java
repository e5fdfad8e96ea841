/*
 * Shows one image, decoded from the "picturePath" intent extra, full-screen and offers three ways
 * out. Back raises the ALRETRA_CUT_PREVIEW_PHOTO_FINISH drone event and closes. Delete asks for
 * confirmation in a CropVideoDialog and, once confirmed, returns to the caller. Share hands the
 * same path to PhotoEditorActivity and closes this screen.
 */
package com.alretra.drone.cut.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;

import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.cut.widgets.CropVideoDialog;
import com.alretra.drone.databinding.Alretra501VideoPreviewPhotoBinding;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

public class PreviewPhotoActivity extends BaseActivity<BasePresenter, Alretra501VideoPreviewPhotoBinding> {

    private String picturePath;

    private AlretraDroneApplication app;
    private AlretraDrone drone;

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(this, false);
    }

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public void initWidget() {
        initBar(mVBind.ll501VideoPreviewPhotoRoot);
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;
        init();
        onWidgetListener();

    }

    /**
     * 初始化
     */
    public void init() {
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, which leaves the
        // image view empty.
        picturePath = getIntent().getStringExtra("picturePath");
        mVBind.alretraPreviewPhoto.setImageBitmap(BitmapFactory.decodeFile(picturePath));
    }

    /**
     * OnClick事件监听
     */
    protected void onWidgetListener() {
        mVBind.alretraPreviewPhotoBack.setOnClickListener(mClickListener);
        mVBind.alretraPreviewPhotoDetele.setOnClickListener(mClickListener);
        mVBind.alretraPreviewPhotoShareBtn.setOnClickListener(mClickListener);
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alretraPreviewPhotoBack://返回
                    //通知退出事件
                    LogX.e("===========>hubsanPreviewPhotoBack");
                    // Notifies with value 0 before finishing so listeners learn that the preview
                    // closed.
                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CUT_PREVIEW_PHOTO_FINISH, 0);
                    finish();
                    break;

                case R.id.alretraPreviewPhotoDetele://删除
                    CropVideoDialog.Builder builder = new CropVideoDialog.Builder(PreviewPhotoActivity.this);
                    builder.setTitle(PreviewPhotoActivity.this.getResources().getString(R.string.alretra_501_video_corp_delet_item_video));
                    // The positive button, labelled with the cancel string, only dismisses the
                    // dialog; the negative button, labelled with the ok string, confirms the
                    // delete.
                    builder.setPositiveButton(PreviewPhotoActivity.this.getResources().getString(R.string.alretra_501_video_corp_cancel), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(PreviewPhotoActivity.this.getResources().getString(R.string.alretra_501_video_corp_ok), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.putExtra("tag", "11");
                            // Code 0 is Activity.RESULT_CANCELED, the same code a plain back press
                            // returns, so the "tag" extra "11" is what marks a confirmed delete.
                            setResult(0, intent);
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.create().show();
                    builder.setCancelable(false);
                    break;

                case R.id.alretraPreviewPhotoShareBtn:
                    // Passes the path on under the same "picturePath" key and finishes, so leaving
                    // the editor does not come back to this preview.
                    Intent intent = new Intent();
                    intent.putExtra("picturePath", picturePath);
                    intent.setClass(PreviewPhotoActivity.this, PhotoEditorActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }

    };

}
