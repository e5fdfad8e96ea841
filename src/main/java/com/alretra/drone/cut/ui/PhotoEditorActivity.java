/*
 * Loads the image named by the "picturePath" intent extra, shows it through a GPUImage filter
 * chain, and lets the user adjust brightness, saturation and contrast, apply a preset filter,
 * rotate, pan and zoom, pick a crop ratio and switch watermark tags on and off. Slider, gesture
 * and tab listeners change shared filter objects and then call requestRender, which either
 * rebuilds the filter group or only redraws it. findViews sets things up in a fixed order:
 * listeners first, then image decoding, then the filter chain, then the crop directory and the
 * default crop choice. Saving runs on a SavePicturesThread, which captures the rendered view,
 * crops it to the cut rectangle, draws the watermark text, writes a JPEG and then posts the result
 * and finish() back to the UI thread.
 */
package com.alretra.drone.cut.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.opengl.Matrix;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.cut.bean.HasPhotoBean;
import com.alretra.drone.cut.custom.FilterHelper;
import com.alretra.drone.cut.custom.InstaFilter;
import com.alretra.drone.cut.uitls.BitmapUtils;
import com.alretra.drone.cut.uitls.CutConstants;
import com.alretra.drone.cut.widgets.PhotoEditorSlidingBar;
import com.alretra.drone.cut.widgets.PhotoEditorTransformView;
import com.alretra.drone.cut.widgets.PhotoFilterScrollView;
import com.alretra.drone.databinding.Alretra501VideoActivityPhotoEditorBinding;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.bean.CommonNotify;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTransformFilter;

/**
 * 图片编辑Activity
 */
public class PhotoEditorActivity extends BaseActivity<BasePresenter, Alretra501VideoActivityPhotoEditorBinding> {
    private static final String TAG = "csk";

    /**
     * Set in findViews; the filter strip listener passes it to FilterHelper.getFilter.
     */
    Context context;

    /**
     * Decoded source image given to the GPU view; recycled and cleared in onDestroy.
     */
    private Bitmap bitmap;
    private String picturePath;
    /**
     * Preset picked from the filter strip, or null for none; when set, requestRender(true) places
     * it first in the group.
     */
    private InstaFilter instaFilter = null;

    private PhotoEditorActivity.MyOnValueChangedListener myOnValueChangedListner;
    private GPUImageBrightnessFilter brightnessFilter;
    private GPUImageSaturationFilter saturationFilter;
    private GPUImageContrastFilter contrastFilter;
    private GPUImageTransformFilter transformFilter;
    private GPUImageFilterGroup filterGroup;
    private PhotoEditorActivity.MyEditorTransformViewListener myEditorTransformViewListener;
    private PhotoEditorActivity.MyCutOnChecked myCutOnChecked;
    private PhotoEditorActivity.TitleOnClicked titleOnClicked;
    private PhotoEditorActivity.MyTagOnChecked myTagOnChecked;

    /**
     * Current rotation in radians, taken from the rotation bar's degrees; for example 45 becomes
     * π/4 ≈ 0.785. transform() chooses its scale branch from this value.
     */
    private float transform;
    /**
     * Directory where saved crops are written, taken from CutConstants in initCutDit.
     */
    private String rootCutDir = null;


    /**
     * Watermark texts; initImageInfo fills the location and date strings, and writeWater draws
     * whichever tags are checked.
     */
    private String strLocation = "";
    private String strShoter = "";
    private String strDate = "";

    /**
     * Toggled by the tag rows and passed to the transform view's updateWaterMarks. writeWater
     * checks the select views' visibility instead, and MyTagOnChecked keeps both in step.
     */
    private boolean isShowShoter;
    private boolean isShowDate;
    private boolean isShowLocation;

    /**
     * Zoom folded into the transform matrix; starts at 1. A rotation change sets it outright,
     * while other calls to transform() can only raise it.
     */
    private float bitmpaScale = 1.0f;

    private AlretraDroneApplication app;
    private AlretraDrone drone;

    @Override
    public BasePresenter initPreData() {
        // This screen has no presenter, so null is returned.
        return null;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(this, false);
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initWidget() {

        // Applies the bar setup to the root layout before anything else is bound.
        initBar(mVBind.rl501VideoActivityPhotoEditorRoot);

        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
        drone = app.drone;

        findViews();
    }

    /**
     * Order matters: listeners are wired, then the image is decoded into the view, and then
     * initFilter creates the filters that the slider and gesture listeners change.
     */
    protected void findViews() {
        context = this;

        initViews();

        picturePath = getIntent().getStringExtra("picturePath");

        // The boolean result is not used. When decoding gives null, neither the GPU view nor the
        // transform view receives an image.
        handleImage(picturePath);

        initFilter();

        initCutDit();

        editorDefulSelect();
    }

    @Override
    protected void onDestroy() {
        // The bitmap is recycled after the base teardown, and the field is cleared so it cannot be
        // touched again.
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;

        }


    }


    /**
     * Each adjustable filter is created once with its default settings. Later slider moves change
     * these same instances, so their values survive a preset change that rebuilds the group.
     */
    private void initFilter() {
        brightnessFilter = new GPUImageBrightnessFilter();
        saturationFilter = new GPUImageSaturationFilter();
        contrastFilter = new GPUImageContrastFilter();
        transformFilter = new GPUImageTransformFilter();

        requestRender(true);
    }

    private void initCutDit() {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        rootCutDir = CutConstants.ALRETRA_CROP_IMAGE_PATH;
        Log.v("csk", "rootCutDir : " + rootCutDir);

    }


    /**
     * With isInit true, a new group is built in the fixed order preset, brightness, saturation,
     * contrast, transform and set on the view. With false, the existing group is only redrawn so
     * it picks up parameter changes.
     */
    private void requestRender(boolean isInit) {
        if (isInit) {
            List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>();

            if (instaFilter != null) {
                filters.add(instaFilter);
            }

            filters.add(brightnessFilter);
            filters.add(saturationFilter);
            filters.add(contrastFilter);
            filters.add(transformFilter);
            filterGroup = new GPUImageFilterGroup(filters);
            mVBind.v2PhotoEditorView.setFilter(filterGroup);
        }


        mVBind.v2PhotoEditorView.requestRender();
    }

    private void initViews() {
        titleOnClicked = new PhotoEditorActivity.TitleOnClicked();
        mVBind.v2PhotoEditorCancel.setOnClickListener(titleOnClicked);
        mVBind.v2PhotoEditorSave.setOnClickListener(titleOnClicked);


        mVBind.v2PhotoEditorFilterLayout.initInnerViews(mVBind.v2PhotoEditorFilterInnerLayout);
        mVBind.v2PhotoEditorPhotoEffectsRadiogroup.setOnCheckedChangeListener(new PhotoEditorActivity.MyOnCheckedChangedListener());

        // Fits the whole image inside the view without cropping.
        mVBind.v2PhotoEditorView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
        myEditorTransformViewListener = new PhotoEditorActivity.MyEditorTransformViewListener();

        ///剪裁页面
        mVBind.v2PhotoEditorViewTransform.setOnTransformListener(myEditorTransformViewListener);
        // The crop overlay starts with the original ratio, hidden and outside cut mode; the
        // rotation tab shows it.
        mVBind.v2PhotoEditorViewTransform.setCutType(PhotoEditorTransformView.CUTTYPE.CUT_ORIGINAL);
        mVBind.v2PhotoEditorViewTransform.setVisibility(View.GONE);
        mVBind.v2PhotoEditorViewTransform.enterCutPage(false);

        WindowManager wm = this.getWindowManager();
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);

        // The photo area uses a 4:3 box across the screen width, for example 1080 wide gives 810
        // tall. transform() reads this same height/width ratio of 0.75.
        int width = point.x;
        int height = width * 3 / 4;
        mVBind.v2PhotoEditorPhotoLayout.setLayoutParams(new
                LinearLayout.LayoutParams(width, height));

        myOnValueChangedListner = new PhotoEditorActivity.MyOnValueChangedListener();
        mVBind.v2PhotoEditorPropertyLight.setOnValueChanged(myOnValueChangedListner);
        mVBind.v2PhotoEditorPropertyColor.setOnValueChanged(myOnValueChangedListner);
        mVBind.v2PhotoEditorPropertyBAndW.setOnValueChanged(myOnValueChangedListner);

        // The rotation slider covers -90 to 90 degrees; each change reaches transform() through
        // MyOnValueChangedListener.
        mVBind.v2PhotoEditorRotationBar.setRange(-90, 90, false);
        mVBind.v2PhotoEditorRotationBar.setOnValueChanged(myOnValueChangedListner);
        mVBind.v2PhotoEditorRotationRevertBtn.setOnClickListener(titleOnClicked);

        Resources resources = getResources();

        myCutOnChecked = new PhotoEditorActivity.MyCutOnChecked();

        // Each crop option's icon rectangle is sized to its ratio, for example 3x4 uses 24x32 dp
        // and 16x9 uses 32x18 dp. Only the original option starts checked.
        mVBind.v2PhotoEditorPhotoRotationCutOriginal.setText(getString(R.string.v2_photo_editor_rotation_cut_origin));
        mVBind.v2PhotoEditorPhotoRotationCutOriginal.setChecked(true);
        mVBind.v2PhotoEditorPhotoRotationCutOriginal.setRectSize(resources.getDimension(R.dimen.dp32), resources.getDimension(R.dimen.dp32));
        mVBind.v2PhotoEditorPhotoRotationCutOriginal.setOnClickListener(myCutOnChecked);


        mVBind.v2PhotoEditorPhotoRotationCut1x1.setText(getString(R.string.v2_photo_editor_rotation_cut_1x1));
        mVBind.v2PhotoEditorPhotoRotationCut1x1.setRectSize(resources.getDimension(R.dimen.dp16), resources.getDimension(R.dimen.dp16));
        mVBind.v2PhotoEditorPhotoRotationCut1x1.setOnClickListener(myCutOnChecked);

        mVBind.v2PhotoEditorPhotoRotationCut3x4.setText(getString(R.string.v2_photo_editor_rotation_cut_3x4));
        mVBind.v2PhotoEditorPhotoRotationCut3x4.setRectSize(resources.getDimension(R.dimen.dp24), resources.getDimension(R.dimen.dp32));
        mVBind.v2PhotoEditorPhotoRotationCut3x4.setOnClickListener(myCutOnChecked);
        mVBind.v2PhotoEditorPhotoRotationCut4x3.setText(getString(R.string.v2_photo_editor_rotation_cut_4x3));
        mVBind.v2PhotoEditorPhotoRotationCut4x3.setRectSize(resources.getDimension(R.dimen.dp32), resources.getDimension(R.dimen.dp24));
        mVBind.v2PhotoEditorPhotoRotationCut4x3.setOnClickListener(myCutOnChecked);

        mVBind.v2PhotoEditorPhotoRotationCut16x9.setText(getString(R.string.v2_photo_editor_rotation_cut_16x9));
        mVBind.v2PhotoEditorPhotoRotationCut16x9.setRectSize(resources.getDimension(R.dimen.dp32), resources.getDimension(R.dimen.dp18));
        mVBind.v2PhotoEditorPhotoRotationCut16x9.setOnClickListener(myCutOnChecked);

        mVBind.v2PhotoEditorPhotoRotationCut9x16.setText(getString(R.string.v2_photo_editor_rotation_cut_9x16));
        mVBind.v2PhotoEditorPhotoRotationCut9x16.setRectSize(resources.getDimension(R.dimen.dp18), resources.getDimension(R.dimen.dp32));
        mVBind.v2PhotoEditorPhotoRotationCut9x16.setOnClickListener(myCutOnChecked);


        // A strip tap replaces the preset by index and rebuilds the group, keeping the current
        // brightness, saturation, contrast and transform filters.
        mVBind.v2PhotoEditorFilterLayout.setOnItemClickListener(new PhotoFilterScrollView.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                Log.v("csk", "v2_photo_editor_filter_layout onClick i = " + i);
                instaFilter = FilterHelper.getFilter(context, i);
                requestRender(true);
            }
        });

        myTagOnChecked = new PhotoEditorActivity.MyTagOnChecked();
        mVBind.v2PhotoEditorTagsLocationLayout.setOnClickListener(myTagOnChecked);
        mVBind.v2PhotoEditorTagsShoterLayout.setOnClickListener(myTagOnChecked);
        mVBind.v2PhotoEditorTagsDateLayout.setOnClickListener(myTagOnChecked);

    }

    /**
     * Reads the watermark info, decodes the bitmap, then hands it to the GPU view and its pixel
     * size to the crop overlay. Returns false only when decoding yields null.
     */
    private boolean handleImage(String picturePath) {
        initImageInfo(picturePath);

        bitmap = BitmapUtils.decodeImage(picturePath);

        if (bitmap != null) {
            mVBind.v2PhotoEditorView.setImage(bitmap);

            LogX.e("selectedImage with" + bitmap.getWidth() + " height :" + bitmap.getHeight());
            mVBind.v2PhotoEditorViewTransform.setPhotoSize(bitmap.getWidth(), bitmap.getHeight());
        } else {
            return false;
        }

        return true;
    }


    /**
     * The date text comes from the current time, not from EXIF. The pattern has no space or colon,
     * so the trimming and replace steps leave it unchanged.
     */
    private void initImageInfo(String picturePath) {

        try {
            ExifInterface exif = new ExifInterface(picturePath);

            String date = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
            if (date == null) {
                strDate = "";
            } else {
                //只保留空格前的日期部分
                int dateSpace = date.indexOf(' ');
                if (dateSpace > 0) {
                    date = date.substring(0, dateSpace);
                }
                strDate = date.replace(':', '-');
            }

            float[] locationArry = new float[2];
            // ExifInterface only fills the array when the file has GPS tags. Otherwise both
            // entries stay 0, and the location text shows 0.0 for each.
            exif.getLatLong(locationArry);
            double locationLat = locationArry[0];
            double locationLong = locationArry[1];


            LogX.e("locationLat:" + locationLat + "     ,locationLong:" + locationLong +
                    "  ,strDate:" + strDate + "    ,date:" + strDate);
            strLocation = "经纬度["+locationLat+","+locationLong+" ]";




        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works out the smallest zoom at which the rotated image still covers the crop box, then
     * builds a rotation plus scale matrix for transformFilter. The angle for the scale comes from
     * the transform field, and the matrix angle comes from progress in degrees.
     */
    private void transform(int progress, boolean isRotation) {
        //获取剪裁尺寸
        PhotoEditorTransformView.CutRect cutRect = mVBind.v2PhotoEditorViewTransform.getCutRect();

        /**
         * 旋转测试
         * 分类讨论的边界值为0,pi/2
         * 选取缩放比例为 任一角度下的 旋转图片刚好"内切"于 剪裁框(截取前)的最优解中较大者
         */
        float ratio = (float) mVBind.v2PhotoEditorPhotoLayout.getHeight() / mVBind.v2PhotoEditorPhotoLayout.getWidth();
        //显示的scale ,基于显示的宽高
        float scale = 1f;
        //显示宽
        float width = cutRect.rightRect;
        //显示高
        float heigth = cutRect.bottomRect * 0.75f;

        //最优解 默认
        if (Math.abs(transform) < 0.0001) {
            // At 0 rad with ratio 0.75 and a full-frame cut (rightRect 1, bottomRect 1): width 1,
            // heigth 0.75, so scale = max(1, 0.75/0.75) = 1.
            float scaleWidthCut = width / 1f;
            float scaleHeightCut = heigth / ratio;
            scale = Math.max(scaleWidthCut, scaleHeightCut);
            //最优解 等边梯形下取长边
        } else if (Math.abs(Math.abs(transform) - Math.PI / 2) < 0.0001) {  //90°
            //<0.0001是由于浮点误差导致 Math.PI / 2不完全准确
            float scaleWidthCut = heigth / 1f;
            // At ±π/2 the sides swap. With the same full frame, scale = max(0.75, 1/0.75) ≈ 1.333.
            float scaleHeightCut = width / ratio;
            scale = Math.max(scaleWidthCut, scaleHeightCut);
            //最优解 不规则梯形情况下取2线段最大值, 分别为对角线和底边任一斜线
        } else {
            // For other angles the diagonal is projected onto the rotated axes. At 45° with width
            // 1 and heigth 0.75, the diagonal is 1.25; acos(0.6) - 0.785 ≈ 0.142 gives 1.25·cos ≈
            // 1.237 / 0.75 ≈ 1.650, and the width term gives 1.237, so the scale is 1.650.
            float width2heigth = (float) Math.sqrt(width * width + heigth * heigth);
            float scaleHeightCut = (float) Math.abs(Math.cos((float) Math.acos(heigth / width2heigth) - Math.abs(transform)) * width2heigth) / ratio;
            float scaleWidthCut = (float) Math.abs(width2heigth * Math.cos((float) Math.acos(width / width2heigth) - Math.abs(transform))) / 1f;
            scale = Math.max(scaleHeightCut, scaleWidthCut);
        }

        // A rotation call may also shrink the zoom back down. Other calls only enlarge it, so a
        // larger zoom already in place is kept.
        if (isRotation) {
            bitmpaScale = scale;
        } else {
            if (scale > bitmpaScale) {
                bitmpaScale = scale;
            }
        }


        Log.v("csk", "transform:" + transform + "  bitmpaScale: " + bitmpaScale);
        float[] mat = new float[16];
        // Rotates about the z axis by -progress degrees; for example, a slider value of 30 gives
        // -30°.
        Matrix.setRotateM(mat, 0, -90 * progress / 90f, 0, 0, 1.0f);
        float[] mat1 = new float[16];
        // Scales x and y by bitmpaScale and z by 0, writing the result into mat1.
        Matrix.scaleM(mat1, 0, mat, 0, bitmpaScale, bitmpaScale, 0);

        // This replaces the whole transform, so any pan or pinch zoom from
        // MyEditorTransformViewListener is dropped at the next rotation change.
        transformFilter.setTransform3D(mat1);
        requestRender(false);

    }

    /**
     * The crop options do not exclude each other by themselves, so every selection clears all six
     * before checking one.
     */
    private void setAllCutUnChecked() {
        mVBind.v2PhotoEditorPhotoRotationCutOriginal.setChecked(false);
        mVBind.v2PhotoEditorPhotoRotationCut1x1.setChecked(false);
        mVBind.v2PhotoEditorPhotoRotationCut3x4.setChecked(false);
        mVBind.v2PhotoEditorPhotoRotationCut4x3.setChecked(false);
        mVBind.v2PhotoEditorPhotoRotationCut16x9.setChecked(false);
        mVBind.v2PhotoEditorPhotoRotationCut9x16.setChecked(false);
    }

    /**
     * Forces each crop option to redraw its new checked state.
     */
    private void updateCutViews() {
        mVBind.v2PhotoEditorPhotoRotationCutOriginal.invalidate();
        mVBind.v2PhotoEditorPhotoRotationCut1x1.invalidate();
        mVBind.v2PhotoEditorPhotoRotationCut3x4.invalidate();
        mVBind.v2PhotoEditorPhotoRotationCut4x3.invalidate();
        mVBind.v2PhotoEditorPhotoRotationCut16x9.invalidate();
        mVBind.v2PhotoEditorPhotoRotationCut9x16.invalidate();
    }

    /**
     * Restores the original-ratio crop on both the option row and the overlay; used at start-up
     * and when "original" is tapped.
     */
    private void editorDefulSelect() {
        setAllCutUnChecked();
        mVBind.v2PhotoEditorPhotoRotationCutOriginal.setChecked(true);
        mVBind.v2PhotoEditorViewTransform.setCutType(PhotoEditorTransformView.CUTTYPE.CUT_ORIGINAL);
        updateCutViews();
    }

    /**
     * Hides every tool panel and leaves cut mode, so each tab can show only its own panel. The
     * transform view keeps whatever visibility it already had.
     */
    private void hitPhotoEditorLayout() {
        mVBind.v2PhotoEditorPropertyLayout.setVisibility(View.GONE);
        mVBind.v2PhotoEditorRotationLayout.setVisibility(View.GONE);
        mVBind.v2PhotoEditorFilterLayout.setVisibility(View.GONE);
        mVBind.v2PhotoEditorTagsLayout.setVisibility(View.GONE);
        mVBind.v2PhotoEditorViewTransform.enterCutPage(false);
    }

    private void saveTask() {
        // Saving runs off the UI thread; TitleOnClicked throttles repeat taps before calling this.
        new PhotoEditorActivity.SavePicturesThread(this).start();
    }


    /**
     * 剪裁、打水印并保存图片的线程
     */
    class SavePicturesThread extends Thread {
        PhotoEditorActivity activity;
        private AlretraDroneApplication app;
        private AlretraDrone drone;

        public SavePicturesThread(PhotoEditorActivity activity) {
            this.activity = activity;
            app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
            drone = app.drone;
        }

        @Override
        public void run() {
            PhotoEditorTransformView.CutRect cutRect = mVBind.v2PhotoEditorViewTransform.getCutRect();
            final int width = mVBind.v2PhotoEditorViewTransform.getWidth();
            final int height = mVBind.v2PhotoEditorViewTransform.getHeight();
            LogX.e("-->width:" + width + "  ,height:" + height);
            try {
                // capture() returns the frame as rendered, with every filter in the group applied.
                Bitmap bmp = mVBind.v2PhotoEditorView.capture();
                if (bmp != null) {
                    // The cut fields are fractions of the overlay size. For a 1080x810 overlay
                    // with left 0.1, top 0, right 0.8 and bottom 1, the crop is x=108, y=0,
                    // 864x810. An out-of-range rectangle throws and lands in the catch below.
                    Bitmap bitmap = Bitmap.createBitmap(bmp, (int) (cutRect.leftRect * width), (int) (cutRect.topRect * height),
                            (int) (cutRect.rightRect * width),
                            (int) (cutRect.bottomRect * height));
                    // The watermark goes onto the cropped image before it is encoded, so its size
                    // follows the crop width.
                    activity.writeWater(bitmap);
                    //保存到SDcard
                    final String filePath = createCutFile(bitmap, rootCutDir);
                    LogX.e("filePath:" + filePath);
                    bitmap.recycle();
                    bmp.recycle();
                    System.gc();
                    // Results are posted to the UI thread. Only a non-empty path is stored and
                    // announced as ALRETRA_CUT_UPDATE_VIDEO_PIC, and the screen closes either way.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!filePath.equals("")) {
                                HasPhotoBean.setTempPicPath(filePath);
                                drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CUT_UPDATE_VIDEO_PIC, CommonNotify.DEFAUL);
                            }

                            PhotoEditorActivity.this.finish();
                        }
                    });
                }

            } catch (Exception e) {
                // Any failure here, including a null capture, leaves the editor open with nothing
                // saved.
                e.printStackTrace();
            }
        }

        /**
         * Makes the directory if needed, names the file after the current milliseconds, encodes it
         * as JPEG at quality 90, and asks the media scanner to index it. Returns the absolute
         * path, or "" on any exception, which the caller treats as failure.
         */
        private String createCutFile(Bitmap mBitmap, String dirPath) {
            File dir = new File(dirPath);
            String str = dir.getAbsolutePath();
            LogX.e("getAbsolutePath:" + str + "  ,str:" + dirPath);

            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dirPath, String.format("hubsaneditor%d.png", System.currentTimeMillis()));
            // Clears an existing file with the same millisecond name before writing.
            if(file.exists()) {
                file.delete();
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();

                MediaScannerConnection.scanFile(mBContext, new String[]{file.toString()}, null, null);
                return file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

        }
    }

    //布局变化
    private class MyOnCheckedChangedListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.v2_photo_editor_property:
                    hitPhotoEditorLayout();
                    mVBind.v2PhotoEditorPropertyLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.v2_photo_editor_rotation:
                    hitPhotoEditorLayout();
                    mVBind.v2PhotoEditorRotationLayout.setVisibility(View.VISIBLE);
                    mVBind.v2PhotoEditorViewTransform.enterCutPage(true);
                    mVBind.v2PhotoEditorViewTransform.setVisibility(View.VISIBLE);
                    break;
                case R.id.v2_photo_editor_filter:
                    hitPhotoEditorLayout();
                    mVBind.v2PhotoEditorFilterLayout.setVisibility(View.VISIBLE);
                    break;
                case R.id.v2_photo_editor_tags:
                    hitPhotoEditorLayout();
                    mVBind.v2PhotoEditorTagsLayout.setVisibility(View.VISIBLE);
                    LogX.e("编辑日期地址作者 strShoter："+strShoter+"    ,strDate:"+strDate+"    ,strLocation:"+strLocation);
                    mVBind.v2PhotoEditorViewTransform.setWaterMarks(strShoter, strDate, strLocation);
                    break;
                default:
                    break;


            }
        }
    }

    /**
     * Acts only when the tapped ratio is not already checked, then switches both the option row
     * and the overlay's cut type.
     */
    private class MyCutOnChecked implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.v2_photo_editor_photo_rotation_cut_original:
                    if (!mVBind.v2PhotoEditorPhotoRotationCutOriginal.isChecked()) { //当前未选 原
                        editorDefulSelect();
                    }
                    break;
                case R.id.v2_photo_editor_photo_rotation_cut_1x1:
                    //当前未选1x1
                    if (!mVBind.v2PhotoEditorPhotoRotationCut1x1.isChecked()) {
                        setAllCutUnChecked();
                        mVBind.v2PhotoEditorPhotoRotationCut1x1.setChecked(true);
                        mVBind.v2PhotoEditorViewTransform.setCutType(PhotoEditorTransformView.CUTTYPE.CUT_1X1);
                        updateCutViews();
                    }
                    break;
                case R.id.v2_photo_editor_photo_rotation_cut_3x4:
                    if (!mVBind.v2PhotoEditorPhotoRotationCut3x4.isChecked()) {
                        setAllCutUnChecked();
                        mVBind.v2PhotoEditorPhotoRotationCut3x4.setChecked(true);
                        mVBind.v2PhotoEditorViewTransform.setCutType(PhotoEditorTransformView.CUTTYPE.CUT_3X4);
                        updateCutViews();
                    }
                    break;
                case R.id.v2_photo_editor_photo_rotation_cut_4x3:
                    if (!mVBind.v2PhotoEditorPhotoRotationCut4x3.isChecked()) {
                        setAllCutUnChecked();
                        mVBind.v2PhotoEditorPhotoRotationCut4x3.setChecked(true);
                        mVBind.v2PhotoEditorViewTransform.setCutType(PhotoEditorTransformView.CUTTYPE.CUT_4X3);
                        updateCutViews();
                    }
                    break;
                case R.id.v2_photo_editor_photo_rotation_cut_16x9:
                    if (!mVBind.v2PhotoEditorPhotoRotationCut16x9.isChecked()) {
                        setAllCutUnChecked();
                        mVBind.v2PhotoEditorPhotoRotationCut16x9.setChecked(true);
                        mVBind.v2PhotoEditorViewTransform.setCutType(PhotoEditorTransformView.CUTTYPE.CUT_16X9);
                        updateCutViews();
                    }
                    break;
                case R.id.v2_photo_editor_photo_rotation_cut_9x16:
                    if (!mVBind.v2PhotoEditorPhotoRotationCut9x16.isChecked()) {
                        setAllCutUnChecked();
                        mVBind.v2PhotoEditorPhotoRotationCut9x16.setChecked(true);
                        mVBind.v2PhotoEditorViewTransform.setCutType(PhotoEditorTransformView.CUTTYPE.CUT_9X16);
                        updateCutViews();
                    }
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Each tag row flips its check mark between VISIBLE and INVISIBLE along with its flag, then
     * sends all three flags to the overlay preview. writeWater later reads these same check marks.
     */
    private class MyTagOnChecked implements View.OnClickListener {

        @Override
        public void onClick(View v) {


            switch (v.getId()) {
                case R.id.v2_photo_editor_tags_date_layout:
                    if (mVBind.v2PhotoEditorTagsDateSelect.getVisibility() != View.VISIBLE) {
                        mVBind.v2PhotoEditorTagsDateSelect.setVisibility(View.VISIBLE);
                        isShowDate = true;
                    } else {
                        mVBind.v2PhotoEditorTagsDateSelect.setVisibility(View.INVISIBLE);
                        isShowDate = false;
                    }
                    break;
                case R.id.v2_photo_editor_tags_location_layout:

                    if (mVBind.v2PhotoEditorTagsLocationSelect.getVisibility() != View.VISIBLE) {
                        mVBind.v2PhotoEditorTagsLocationSelect.setVisibility(View.VISIBLE);
                        isShowLocation = true;
                    } else {
                        mVBind.v2PhotoEditorTagsLocationSelect.setVisibility(View.INVISIBLE);
                        isShowLocation = false;
                    }
                    break;
                case R.id.v2_photo_editor_tags_shoter_layout:

                    if (mVBind.v2PhotoEditorTagsShoterSelect.getVisibility() != View.VISIBLE) {
                        mVBind.v2PhotoEditorTagsShoterSelect.setVisibility(View.VISIBLE);
                        isShowShoter = true;
                    } else {
                        mVBind.v2PhotoEditorTagsShoterSelect.setVisibility(View.INVISIBLE);
                        isShowShoter = false;
                    }
                    break;

                default:
                    break;
            }

            LogX.e("更新日期地址作者 strShoter："+strShoter+"    ,strDate:"+strDate+"    ,strLocation:"+strLocation);
            mVBind.v2PhotoEditorViewTransform.updateWaterMarks(isShowShoter, isShowDate, isShowLocation);
        }

    }


    /**
     * Formats the slider value with an explicit sign, for example 15 gives "+15" and -15 gives
     * "-15". It then updates the matching filter, and the hide flag controls whether the label is
     * shown.
     */
    private class MyOnValueChangedListener implements PhotoEditorSlidingBar.OnValueChanged {

        @Override
        public void valueChanged(View view, int value, boolean hide) {
            String text;
            if (value > 0) {
                text = String.format("+%d", value);
            } else if (value < 0) {
                text = String.format("-%d", -value);
            } else {
                text = "0";
            }

            switch (view.getId()) {
                case R.id.v2_photo_editor_property_light:
                    mVBind.v2PhotoEditorProperties.setText(String.format(getString(R.string.v2_photo_editor_property_light), text));
                    if (hide) {
                        mVBind.v2PhotoEditorProperties.setVisibility(View.GONE);
                    } else {
                        mVBind.v2PhotoEditorProperties.setVisibility(View.VISIBLE);
                    }
                    // Brightness is value/100, so 50 gives 0.5 and 0 leaves the image unchanged.
                    brightnessFilter.setBrightness(value / (float) 100);
                    requestRender(false);
                    break;

                case R.id.v2_photo_editor_property_b_and_w:
                    mVBind.v2PhotoEditorProperties.setText(String.format(getString(R.string.v2_photo_editor_property_b_and_w), text));
                    if (hide) {
                        mVBind.v2PhotoEditorProperties.setVisibility(View.GONE);
                    } else {
                        mVBind.v2PhotoEditorProperties.setVisibility(View.VISIBLE);
                    }
                    // Negative contrast is damped by 0.75. For example, -100 becomes -75, giving
                    // contrast 0.25, while +100 gives 2.0.
                    if (value < 0) {
                        value = (int) (0.75 * value);
                    }
                    contrastFilter.setContrast((100 + value) / (float) 100);
                    requestRender(false);
                    break;

                case R.id.v2_photo_editor_property_color:
                    mVBind.v2PhotoEditorProperties.setText(String.format(getString(R.string.v2_photo_editor_property_color), text));
                    if (hide) {
                        mVBind.v2PhotoEditorProperties.setVisibility(View.GONE);
                    } else {
                        mVBind.v2PhotoEditorProperties.setVisibility(View.VISIBLE);
                    }
                    // Saturation is (100+value)/100, so 0 gives 1 (unchanged) and -100 gives 0
                    // (gray).
                    saturationFilter.setSaturation((100 + value) / (float) 100);
                    requestRender(false);
                    break;

                case R.id.v2_photo_editor_rotation_bar:
                    mVBind.v2PhotoEditorProperties.setText(String.format(getString(R.string.v2_photo_editor_rotation_angle), text));
                    if (hide) {
                        mVBind.v2PhotoEditorProperties.setVisibility(View.GONE);
                    } else {
                        mVBind.v2PhotoEditorProperties.setVisibility(View.VISIBLE);
                    }
                    // Degrees to radians; transform() needs this field set before it runs.
                    transform = (float) (Math.PI * value / 180);
                    transform(value, true);
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Gesture moves and pinches are multiplied onto the current transform matrix, so they add up
     * until the next rotation change or revert.
     */
    private class MyEditorTransformViewListener implements PhotoEditorTransformView.EditorTransformViewListener {

        @Override
        public void move(float distanceX, float distanceY) {
            float[] mat = new float[16];
            // Pixel distances are normalised by the overlay size, for example 108 px on a
            // 1080-wide view gives 0.1. Y is negated because GL y points up while screen y points
            // down.
            Matrix.translateM(mat, 0, transformFilter.getTransform3D(), 0, distanceX / mVBind.v2PhotoEditorViewTransform.getWidth(),
                    -distanceY / mVBind.v2PhotoEditorViewTransform.getHeight(), 0);
            transformFilter.setTransform3D(mat);
            requestRender(false);

        }

        @Override
        public void scale(float factor, float centerX, float centerY) {
            float[] mat = new float[16];
            // The zoom is applied about the matrix origin rather than the pinch point, and
            // bitmpaScale is not changed.
            Matrix.scaleM(mat, 0, transformFilter.getTransform3D(), 0, factor, factor, 0);
            transformFilter.setTransform3D(mat);
            requestRender(false);
        }
    }

    private class TitleOnClicked implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.v2_photo_editor_cancel:
                    PhotoEditorActivity.this.finish();
                    break;

                case R.id.v2_photo_editor_save:
                    final TextView tv = findViewById(R.id.v2_photo_editor_save);
                    // The save is skipped when Utils.isCameraFastClick(2000) returns true.
                    if (Utils.isCameraFastClick(2000)) {
                        return;
                    }
                    saveTask();
                    break;
                case R.id.v2_photo_editor_rotation_revert_btn:
                    // setRotateM with angle 0 gives the identity, which clears rotation, zoom and
                    // pan. The slider, the transform field and bitmpaScale keep their values.
                    float[] mat = new float[16];
                    Matrix.setRotateM(mat, 0, 0, 0, 0, 1);
                    transformFilter.setTransform3D(mat);
                    requestRender(false);
                    break;
            }

        }
    }

    /**
     * 给图片打水印
     */
    private void writeWater(Bitmap bitmap) {
        // trueWidth maps overlay units to output pixels: (bitmap width / overlay width) / cut
        // width fraction. For example, 864 / 1080 = 0.8, and 0.8 / 0.8 = 1.0.
        int width_ = mVBind.v2PhotoEditorViewTransform.getWidth();
        int galleryWidth = bitmap.getWidth();

        float ratio = (float) galleryWidth / width_;
        float trueWidth = ratio / mVBind.v2PhotoEditorViewTransform.getCutRect().rightRect;

        Canvas canvas = new Canvas(bitmap);
        Paint textPaint = new Paint();
        Typeface font = Typeface.DEFAULT_BOLD;
        textPaint.setTypeface(font);
        textPaint.setColor(Color.rgb(255, 255, 255));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);

        Rect rect = new Rect();

        int w1 = bitmap.getWidth();
        int h1 = bitmap.getHeight();

        float location_w = 0;

        // Measures the bottom line: the location at 35, or the date at 50 when there is no
        // location text, plus the shooter text at 35 and two 37-unit margins.
        if (strLocation.isEmpty()) {
            textPaint.setTextSize(trueWidth * 50);
            textPaint.getTextBounds(strDate, 0, strDate.length(), rect);

            location_w = rect.width();
        }else{
            textPaint.setTextSize(trueWidth * 35);
            textPaint.getTextBounds(strLocation, 0, strLocation.length(), rect);

            location_w = rect.width();
        }

        textPaint.setTextSize(trueWidth * 35);
        textPaint.getTextBounds(strShoter, 0, strShoter.length(), rect);
        float shoter_w = rect.width();

        float sumLen = location_w + shoter_w +trueWidth*37*2;

        // When the line is wider than the bitmap, trueWidth is reset so it fills about 80%. For
        // example, with w1 864 and sumLen 1080, the new value is 0.64.
        if(sumLen>w1){
            trueWidth = w1 / sumLen * 0.8f;
        }


        //设置地点文字
        textPaint.setTextSize(trueWidth * 35);
        textPaint.getTextBounds(strLocation, 0, strLocation.length(), rect);
        // Bottom baseline is one 37-unit margin above the image bottom, and the location is drawn
        // at the left margin.
        float location_y = h1 - trueWidth * 37;
        if (mVBind.v2PhotoEditorTagsLocationSelect.getVisibility() == View.VISIBLE) {
            canvas.drawText(strLocation, trueWidth * 37, location_y, textPaint);
        }

        //设置时间
        textPaint.setTextSize(trueWidth * 50);
        textPaint.getTextBounds(strDate, 0, strDate.length(), rect);
        float year_y = location_y;

        // When the location is shown, the date moves up by its text height plus 20 units;
        // otherwise it takes the bottom baseline.
        if (mVBind.v2PhotoEditorTagsLocationSelect.getVisibility() == View.VISIBLE) {
            year_y -= (rect.height() + trueWidth * 20);
        }
        if (mVBind.v2PhotoEditorTagsDateSelect.getVisibility() == View.VISIBLE) {
            canvas.drawText(strDate, trueWidth * 37, year_y, textPaint);
        }

        //设置作者
        textPaint.setTextSize(trueWidth * 35);
        textPaint.getTextBounds(strShoter, 0, strShoter.length(), rect);
        float shoter_y = location_y;
        // The shooter text is right-aligned, ending one margin from the right edge on the same
        // baseline as the location.
        float shoter_x = w1 - rect.width() - trueWidth * 37;
        if (mVBind.v2PhotoEditorTagsShoterSelect.getVisibility() == View.VISIBLE) {
            canvas.drawText(strShoter, shoter_x, shoter_y, textPaint);
        }

    }
}
