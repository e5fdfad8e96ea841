/*
 * Builds one video from the clips and pictures left in DataHolder by chaining FFmpeg commands on a
 * single-thread executor. Pictures are looped into mp4 clips, every item is trimmed to a .ts
 * segment, and the segments are joined into tempVideo.mp4. Optional steps then apply a speed cut,
 * a text watermark on the first six seconds, or background music, and every completed path ends in
 * a logo overlay. Each step runs its command on the worker, then on the UI thread starts the next,
 * which finds its input by fixed file names in the crop directory. currentExeTaskIndex and
 * totalTaskCount feed the progress bar through the shared FFmpeg log callback.
 */
package com.priroLin.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.peltalin.db.VideoPhoto;
import com.peltalin.util.AlxImageLoader;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener;
import com.alretra.drone.R;
import com.alretra.drone.databinding.Alretra501JoinCreatVideoBinding;
import com.bridalor.application.AlretraApplication;
import com.priroLin.bean.CreateFileBus;
import com.priroLin.bean.DragRelaBean;
import com.priroLin.bean.SourceMusicBean;
import com.priroLin.model.ImageBindInfo;
import com.priroLin.utils.BitmapUtil;
import com.priroLin.utils.CutConstants;
import com.priroLin.utils.CutUtils;
import com.priroLin.utils.FileUtils;
import com.priroLin.utils.TempFileUtils;
import com.elnotix.bean.DataHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Screen that owns the whole build. It reads its options from the launching Intent and from
 * DataHolder in initWidget, and both the back view and the build button end it through cancel.
 */
public class MobileCreateVideoActivity extends BaseActivity<BasePresenter, Alretra501JoinCreatVideoBinding> {

    /**
     * Length of the final video in milliseconds. Above 6000 the watermark takes the
     * split-and-rejoin path, and totalVideoDurring / 1000 gives videodurringSecond; it is 0 when
     * the Intent lacks the extra.
     */
    private int totalVideoDurring = 0; //ts切换  需要裁剪的总时间,原始界面传进来的时间
    /**
     * Item trimVideo is working on; it is reassigned on every call and read only inside that call.
     */
    private ImageBindInfo info;//当前需要被裁剪的信息
    /**
     * One worker thread, so FFmpeg commands run strictly one after another. cancel shuts it down
     * and sets it to null, which is why most steps recreate it when null before queuing.
     */
    private ExecutorService fixedService = Executors.newFixedThreadPool(1);
    /**
     * Items in playback order, taken from DataHolder. Their order sets the segment names m0.ts,
     * m1.ts and so on, and the order in which those segments are joined.
     */
    private List<ImageBindInfo> imageBindInfoList = new ArrayList<>(); //每一张图片或者视频的信息
    /**
     * Completed steps so far, the numerator of the progress bar in resetUI; steps add to it only
     * in their success branches.
     */
    private int currentExeTaskIndex = 0;
    /**
     * Expected number of steps, the denominator in resetUI, filled by caleTaskCount before the
     * first command starts.
     */
    private int totalTaskCount = 0;
    private SourceMusicBean music;
    /**
     * Watermark text, copied from dragRelaBean in init; null or blank means no text watermark and
     * no watermark steps are counted or run.
     */
    private String print;//水印文字
    private DragRelaBean dragRelaBean;
    private float water_left_weight;//水印左间距百分比
    private float water_top_weight;//水印上间距百分比
    /**
     * Set from the Intent; when true, the joined video is cut by speedCutVideo and then goes
     * straight to the logo step, with no watermark or music step in between.
     */
    private boolean isSpeedCut = false;//是否需要快速裁剪
    /**
     * Passed unchanged to FFmpeg -t, which reads a bare integer as seconds.
     */
    private int speedCutDurring = 0;//裁剪的时长   ts快速裁剪视频参数
    private long speedCutStartTime = 0L;//开始裁剪的时间  视频ts格式的快速裁剪用到
    /**
     * Paths of the trimmed .ts segments in trim order; ts2mp4 writes them to the concat list in
     * this same order.
     */
    private final List<String> allTrimVideo = new ArrayList<>(); //ts切换时判断所有的图片或者视频都裁剪完成
    /**
     * Index into imageBindInfoList of the next item to trim; trimVideo stops once it reaches the
     * list size.
     */
    private int trimIndex = 0;//在裁剪的视频下标
    /**
     * Index into pic2VideoInfo of the picture being converted; it also numbers the output file
     * pic_Video_N.mp4, so several pictures get separate files.
     */
    private int currentPic2VideoIndex = 0;
    /**
     * Picture items, those of type "1", collected by init. They are the same objects held in
     * imageBindInfoList, so the clip that pic2Video sets on an item is what trimVideo finds on
     * that item later.
     */
    private List<ImageBindInfo> pic2VideoInfo = new ArrayList<>();
    /**
     * Video length in whole seconds, by integer division, so 9999 ms gives 9. connectMusic
     * compares the music length to it, and addBackgroundMusic2Video passes it to -t.
     */
    private int videodurringSecond; //视频输出背景音乐使用
    /**
     * Static, so it is set by another screen before this one starts and stays set across
     * instances. When non-null it is loaded as the preview image at start, before trimming and
     * before the join.
     */
    public static String thunPath;// 缩略图的地址   编辑界面传过来
    /**
     * Always true, so caleTaskCount always counts one step for the logo overlay.
     */
    private static final boolean ISADDHUBSANLOGWATER = true;//是否添加台标水印的开关

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.changStatusIconCollor(this, false);
    }

    @Override
    public void initWidget() {
        initBar(mVBind.cutVideoRoot);
        // Each extra falls back to zero or false when absent; with totalVideoDurring at 0 the
        // watermark takes the short path and the music is never looped.
        totalVideoDurring = getIntent().getIntExtra("TOTAL_VIDEO_DURRING", 0);
        isSpeedCut = getIntent().getBooleanExtra("IS_SPEED_CUT", false);
        speedCutDurring = getIntent().getIntExtra("SPEED_CUT_DURRING", 0);
        speedCutStartTime = getIntent().getLongExtra("SPEED_CUT_STARTTIME", 0L);
        // The item list, music and watermark settings come from the DataHolder singleton rather
        // than the Intent, so it must be filled before this screen starts. A null or empty list is
        // handled by caleTaskCount, which finishes the screen.
        imageBindInfoList = DataHolder.getInstance().getImageBindInfoList();
        music = DataHolder.getInstance().getSourceMusic();
        dragRelaBean = DataHolder.getInstance().getDragRela();
        // Fractions of the video width and height, such as 0.25, that place the watermark image's
        // top-left corner; addWaterPrint multiplies them by the pixel size.
        water_left_weight = getIntent().getFloatExtra("WATER_LEFT_WEIGHT", 0);
        water_top_weight = getIntent().getFloatExtra("WATER_TOP_WEIGHT", 0);
        // OnNoDoubleClickListener filters repeated taps; both this view and the build button call
        // cancel, which stops FFmpeg and closes the screen.
        mVBind.alretraSheraVideoBack.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                cancel();
            }
        });
        mVBind.buildVideo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                cancel();
            }
        });
        // init starts the chain right away, so the build begins as soon as the widgets are bound.
        init();
    }

    /**
     * @description 根据进度 显示时间
     */
    private void resetUI(String log) {
        // Log callbacks arrive off the UI thread, so the view changes are posted to it.
        runOnUiThread(() -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVBind.keeOutProgress.getLayoutParams();
            int width = mVBind.videoImage.getWidth();
            // Integer division comes first: with a width of 1000, 12 steps and 3 done, 1000 / 12 =
            // 83 and the margin is 249. totalTaskCount is at least 2 whenever a command runs,
            // because init stops before any command when the list is empty.
            int value = (width / totalTaskCount) * currentExeTaskIndex;
            // When the product reaches or passes the image width, the margin goes back to 0.
            if (value >= width) {
                params.leftMargin = 0;
            } else {
                params.leftMargin = value;
            }
            mVBind.keeOutProgress.setLayoutParams(params);

            if (log != null && log.contains("time=")) {
                // Takes the text after "time=" up to the next '=' and drops the word bitrate, so
                // "... time=00:00:05.12 bitrate= 409.6kbits/s" becomes "00:00:05.12 " with its
                // trailing space.
                String timeText = log.split("time=")[1].split("=")[0].replaceAll("bitrate", "");
                String time = getResources().getString(R.string.record_fly_list_fly_time);
                mVBind.hiitProgress.setText(time + ": " + timeText);
            } else {
                // Lines without a time, such as stream headers, show the generic creating text
                // instead.
                String time = getResources().getString(R.string.VideoEdit_Creating);
                mVBind.hiitProgress.setText(time);

            }

        });
    }

    //取消
    public void cancel() {
        // Stops whatever command FFmpeg is running; its worker job then sees the cancel return
        // code, and every step's cancel branch starts nothing further.
        FFmpeg.cancel();
        // shutdown refuses new jobs but lets one already submitted run to its end; the field is
        // cleared so steps that check for null build a fresh executor.
        if (fixedService != null) {
            fixedService.shutdown();
            fixedService = null;
        }
        // super.finish closes the screen. The final logo step also calls cancel on success, so
        // closing after a finished build goes through here too.
        super.finish();
    }


    /**
     * 图片转视频
     */
    private void pic2Video(ImageBindInfo info) {
        // Each picture gets its own numbered file, pic_Video_0.mp4, pic_Video_1.mp4 and so on, in
        // the crop directory.
        String saveFilePath = CutConstants.ALRETRA_CROP_PATH + "pic_Video_" + currentPic2VideoIndex + ".mp4";
        // A start time of exactly 25 is reset to 0 before the length is computed; the reset is
        // stored on the item, so trimVideo later uses 0 as the start as well.
        if (info.getStartTime() == 25) {
            info.setStartTime(0);
        }
        // Clip length in whole seconds from the millisecond range: start 0 and end 3500 give 3. A
        // range under one second gives 0, which is raised to 1 so FFmpeg never gets -t 0.
        long loop = (info.getEndTime() - info.getStartTime()) / 1000;
        if (loop == 0) loop = 1;
        // Loops the single image with -loop 1 as an image2 input at one frame per second for loop
        // seconds, overwriting with -y. Arguments are joined with ";;;" and split back into an
        // array, which keeps a path with spaces in one argument.
        String cpmmand = String.format("-y;;;-loop;;;1;;;-f;;;image2;;;-i;;;%s;;;-r;;;1;;;-t;;;%d;;;%s", info.getVideoPhot().getPhotoVideoPath(), loop, saveFilePath);
        if (new File(saveFilePath).exists()) {
            new File(saveFilePath).delete();
        }
        // The picture's video stands in for the picture; the trim step then reads it like a clip.
        // The editor's picture is left as it is, so that a second build reads it again.
        String[] inputCmd = cpmmand.split(";;;");
        // The result is handled on the UI thread, which is where the next picture or the first
        // trim is started, so no two commands run at once.
        fixedService.execute(() -> {
            int rc = FFmpeg.execute(inputCmd);
            runOnUiThread(() -> {
                if (rc == Config.RETURN_CODE_SUCCESS) {
                    currentExeTaskIndex++;
                    VideoPhoto clip = new VideoPhoto();
                    clip.setPhotoVideoPath(saveFilePath);
                    info.setVideoPhot(clip);
                    // Pre-increment moves to the next picture; after the last one the trim pass
                    // starts over the whole list, pictures and videos together.
                    if (++currentPic2VideoIndex < pic2VideoInfo.size()) {
                        pic2Video(pic2VideoInfo.get(currentPic2VideoIndex));
                    } else {
                        trimVideo();
                    }
                } else if (rc != Config.RETURN_CODE_CANCEL) {
                    // No video without the picture's: the screen closes rather than waits.
                    cancel();
                }
            });
        });
    }


    /**
     * 计算总的任务量
     * 1.图片转视频
     * 2.视频裁剪 * xx
     * 3.并视频 1
     * 4.加logo 1
     * 5.前后分离 2
     * 6.加水印（加画中画）xx
     * 7.转ts 1*xx
     * 8.合并视频xx
     * 9.背景音乐
     */
    private void caleTaskCount() {
        // Reset first so a second call does not add to an old count.
        totalTaskCount = 0;
        // With nothing to build the screen is finished here; init checks isFinishing right after
        // and returns before any command is queued.
        if (imageBindInfoList == null || imageBindInfoList.size() == 0) {
            finish();
            return;
        }
        // Each picture, type "1", counts one extra step for its conversion into a clip.
        for (int i = 0; i < imageBindInfoList.size(); i++) {
            if (imageBindInfoList.get(i).getVideoPhot().getType().equals("1")) {
                totalTaskCount += 1;
            }
        }

        // One trim per item plus one for joining the segments. Two videos and one picture give 1 +
        // 3 + 1 = 5 before the options below.
        totalTaskCount += imageBindInfoList.size();
        totalTaskCount += 1;
        //如果是快速裁剪
        if (isSpeedCut) {
            totalTaskCount += 1;
        }

        // The watermark text is read from dragRelaBean in init before this runs, and blank text
        // counts nothing. Over six seconds it counts 5 steps: split head, split tail, overlay,
        // convert to .ts and merge; otherwise it counts only the overlay.
        if (print != null && print.trim().length() > 0) {
            if (totalVideoDurring > 6000) {
                //如果水印存在  需要加画中画   也需要增加进度
                totalTaskCount += 4;
                totalTaskCount += 1;
            } else {
                totalTaskCount += 1;
            }
        }


        // Music adds 3 steps: cut, loop and mux. With the example above plus a long watermark,
        // music and the logo, the total is 5 + 5 + 3 + 1 = 14.
        if (music != null) {
            totalTaskCount += 3;
        }


        if (ISADDHUBSANLOGWATER) {
            totalTaskCount += 1;
        }

    }


    /**
     * 如果是本地音乐 需要将音乐拷贝到私有目录才行
     */
    private void copyAudio2Pri(Uri uri) {
        // Called from init only on Android 10 and above. The URI is only checked for null; the
        // bytes are read from music.getPath() as a file.
        if (uri == null) {
            return;
        }
        // The target is always videoMusic.mp3 in the music folder; an old copy is removed first so
        // the stream writes a fresh file.
        if (!new File(CutConstants.ALRETRA_CROP_SELECT_MUSIC).exists()) {
            new File(CutConstants.ALRETRA_CROP_SELECT_MUSIC).mkdirs();
        }
        if (new File(CutConstants.ALRETRA_CROP_SELECT_MUSIC + "videoMusic.mp3").exists()) {
            new File(CutConstants.ALRETRA_CROP_SELECT_MUSIC + "videoMusic.mp3").delete();
        }
        try {
            // 创建输入流和输出流
            InputStream in = new FileInputStream(new File(music.getPath()));
            OutputStream out = new FileOutputStream(CutConstants.ALRETRA_CROP_SELECT_MUSIC + "videoMusic.mp3");
            FileUtils.copyFile(in, out);
            // After a good copy, music points at the private copy, so cutMusic reads from there.
            // If the copy throws before this line, music keeps its original path.
            music.setPath(CutConstants.ALRETRA_CROP_SELECT_MUSIC + "videoMusic.mp3");
            // 关闭输入输出流
            in.close();
            out.close();
            LogX.e("复制成功");
        } catch (Exception e) {
            // 文件复制过程中出现异常
            e.printStackTrace();
        }
    }

    private void init() {
        if (music != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri uri = AlxImageLoader.getAudioContentUri(AlretraApplication.getApplication(), music.getPath());
            copyAudio2Pri(uri);
        }

        if (!new File(CutConstants.ALRETRA_CROP_PATH).exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH).mkdirs();
        }
        if (!new File(CutConstants.ALRETRA_CROP_MY_CREATE).exists()) {
            new File(CutConstants.ALRETRA_CROP_MY_CREATE).mkdirs();
        }
        // Every step writes fixed names in the crop directory and later steps test for their
        // presence, so this clean-up has to come before the first command.
        TempFileUtils.deleteAllTempFile(CutConstants.ALRETRA_CROP_PATH);
        // Whole seconds by integer division, so 12800 ms gives 12.
        videodurringSecond = totalVideoDurring / 1000;
        CutUtils.creatFileDir(CutConstants.ALRETRA_CROP_MY_CREATE, this);
        if (dragRelaBean != null) {
            print = dragRelaBean.getPrint();
        }
        // The count depends on print, so dragRelaBean is read just above.
        caleTaskCount();
        if (isFinishing()) {
            return;
        }
        List<String> tempList = new ArrayList<String>();
        // Pictures go to pic2VideoInfo for conversion, and video paths go to tempList.
        for (int i = 0; i < imageBindInfoList.size(); i++) {
            if (imageBindInfoList.get(i).getVideoPhot().getType().equals("1")) {
                pic2VideoInfo.add(imageBindInfoList.get(i));
            } else {
                tempList.add(imageBindInfoList.get(i).getVideoPhot().getPhotoVideoPath());
            }
        }

        // The preview shows thunPath when it is set, else the first picture; Glide shows the
        // placeholder drawable while loading and on error.
        if (thunPath != null) {
            Glide.with(getApplicationContext())
                    .load(thunPath)
                    .placeholder(R.drawable.alretra_photo_bg)
                    .error(R.drawable.alretra_photo_bg)
                    .into(mVBind.videoImage);
        } else {
            if (pic2VideoInfo.size() > 0) {
                Glide.with(getApplicationContext())
                        .load(pic2VideoInfo.get(0).getVideoPhot().getPhotoVideoPath())
                        .placeholder(R.drawable.alretra_photo_bg)
                        .error(R.drawable.alretra_photo_bg)
                        .into(mVBind.videoImage);
            }
        }

        // All pictures are converted first because trimVideo reads every item as a video; with no
        // pictures the trims start at once.
        if (pic2VideoInfo.size() > 0) {
            pic2Video(pic2VideoInfo.get(0));
        } else {
            trimVideo();
        }
    }


    /**
     * 将所有裁剪之后的ts文件合并为mp4文件
     */
    private void ts2mp4(List<String> allTrimVideo) {
        if (thunPath != null) {
            Glide.with(getApplicationContext())
                    .load(thunPath)
                    .placeholder(R.drawable.alretra_photo_bg)
                    .error(R.drawable.alretra_photo_bg)
                    .into(mVBind.videoImage);
        }

        // The joined result is always tempVideo.mp4; the later steps open it by that name.
        String mp4Path = CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4";
        if (new File(mp4Path).exists()) {
            new File(mp4Path).delete();
        }
        // The concat demuxer reads this list: one line per segment in the form file '<path>',
        // separated by newlines, with none after the last. The list is never empty here, since
        // ts2mp4 runs only after at least one trim succeeded.
        File file = new File(CutConstants.ALRETRA_CROP_PATH + "t2mfileList.txt");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            for (int i = 0; i < allTrimVideo.size() - 1; i++) {
                String str = "file '" + allTrimVideo.get(i) + "'";
                fileOutputStream.write(str.getBytes());
                fileOutputStream.write("\n".getBytes());
            }
            String str = "file '" + allTrimVideo.get(allTrimVideo.size() - 1) + "'";
            fileOutputStream.write(str.getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Joins with -c copy, so nothing is re-encoded; setting -safe to 0 lets the list hold
        // absolute paths.
        String command = String.format("-f;;;concat;;;-safe;;;0;;;-i;;;%s;;;-c;;;copy;;;%s", CutConstants.ALRETRA_CROP_PATH + "t2mfileList.txt", mp4Path);
        // The log callback is global in the FFmpeg Config, so each step clears it and installs its
        // own, which tags log lines with the step name and moves the progress bar.
        Config.enableLogCallback(null);
        Config.enableLogCallback((log) -> {
            String temp = log.getText();
            LogX.e("MobileCreateVideoActivity :ts2mp41    " + temp);
            resetUI(temp);
        });
        String[] inputCmd = command.split(";;;");
        // A one-element array, so the worker lambda can store the return code through a captured
        // final variable; it starts at 1 and is overwritten before it is read.
        int[] rc = {1};
        // Each step hands the worker its own copy of the argument array.
        inputCmd = getInputCmd(inputCmd);
        final String[] finalInputCmd = inputCmd;
        // cancel may have set the executor to null; a new single thread is made so the step can
        // still run.
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            rc[0] = FFmpeg.execute(finalInputCmd);
            String lastCommandOutput = Config.getLastCommandOutput();
            LogX.e("MobileCreateVideoActivity :ts2mp42    " + lastCommandOutput);
            /**
             * 如果这步 需要修改音频的ADTS头   则需要再处理一步
             */
            boolean isneedHandleAdtstoasc = lastCommandOutput != null && lastCommandOutput.contains("-bsf:a aac_adtstoasc");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rc[0] == Config.RETURN_CODE_SUCCESS) {
                        //执行成功  接下来看下是不是有上面需要ADTS头的情况
                        if (isneedHandleAdtstoasc) {
                            ts2mp4aac(allTrimVideo);
                        } else {
                            //是否需要快速裁剪视频
                            currentExeTaskIndex++;
                            // Routing after the join: a speed cut goes to speedCutVideo; a
                            // watermark goes to the split path for videos over 6000 ms or straight
                            // to addWaterPrint for shorter ones; otherwise music goes to cutMusic,
                            // and with none of these the joined file goes to the logo step.
                            if (isSpeedCut) {
                                speedCutVideo(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4");
                            } else {
                                //是否需要添加水印的操作
                                if (print != null && print.trim().length() > 0) {
                                    if (totalVideoDurring > 6000) {
                                        spliteBeforeVideo();
                                    } else {
                                        addWaterPrint(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4");
                                    }
                                } else if (music != null) {
                                    cutMusic();
                                } else {
                                    addAlretraLogoWaterPrint(mp4Path);
                                }
                            }
                        }
                    } else if (rc[0] == Config.RETURN_CODE_CANCEL) {
                        //主动取消成功的
                    } else {
                        //执行失败了
                        LogX.e("MobileCreateVideoActivity :addAlretraLogoWaterPrint    errer   " + Config.getLastCommandOutput());
                        // Only the filter advice leads to a retry; any other failure starts no
                        // further step.
                        if (isneedHandleAdtstoasc) {
                            ts2mp4aac(allTrimVideo);
                        }

                    }
                }
            });
        });
    }


    //剪切保留的放到中间
    private void speedCutVideo(String inputVideoPath) {
        // Writes speedCutVideo.mp4, and that file, not tempVideo.mp4, goes on to the logo step.
        final String savePath = CutConstants.ALRETRA_CROP_PATH + "speedCutVideo.mp4";
        if (new File(savePath).exists()) {
            new File(savePath).delete();
        }
        // Milliseconds to whole seconds, so 12500 gives 12 and the cut starts on a whole second.
        int startTime = (int) (speedCutStartTime / 1000);
        // -ss before -i seeks the input, and -c copy copies the streams rather than re-encoding
        // them.
        String command = String.format("-ss;;;%d;;;-t;;;%d;;;-i;;;%s;;;-c;;;copy;;;%s", startTime, speedCutDurring, inputVideoPath, savePath);
        Config.enableLogCallback(null);
        Config.enableLogCallback(new LogCallback() {
            @Override
            public void apply(LogMessage log) {
                String temp = log.getText();
                LogX.e("MobileCreateVideoActivity :speedCutVideo1    " + temp);
                resetUI(temp);
            }
        });
        String[] inputCmd = command.split(";;;");
        int[] rc = {1};
        inputCmd = getInputCmd(inputCmd);
        final String[] finalInputCmd = inputCmd;
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(new Runnable() {
            @Override
            public void run() {
                rc[0] = FFmpeg.execute(finalInputCmd);
                LogX.e("MobileCreateVideoActivity :speedCutVideo2   " + Config.getLastCommandOutput());
                runOnUiThread(() -> {
                    if (rc[0] == Config.RETURN_CODE_SUCCESS) {
                        currentExeTaskIndex++;
                        //裁剪后的视频也需要添加水印
                        addAlretraLogoWaterPrint(savePath);
                    } else if (rc[0] == Config.RETURN_CODE_CANCEL) {
                        //主动取消成功的
                        LogX.e("MobileCreateVideoActivity :speedCutVideo   " + Config.getLastCommandOutput());
                    } else {
                        //执行失败了
                        LogX.e("MobileCreateVideoActivity :speedCutVideo   " + Config.getLastCommandOutput());
                    }
                });
            }
        });
    }


    /**
     * 将所有裁剪之后的ts文件合并为mp4文件   并且处理aac头
     */
    private void ts2mp4aac(List<String> allTrimVideo) {
        // Same list and output file as ts2mp4; the failed or flagged output is deleted and the
        // join is run again with the AAC filter.
        String mp4Path = CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4";
        if (new File(mp4Path).exists()) {
            new File(mp4Path).delete();
        }
        File file = new File(CutConstants.ALRETRA_CROP_PATH + "t2mfileList.txt");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            for (int i = 0; i < allTrimVideo.size() - 1; i++) {
                String str = "file '" + allTrimVideo.get(i) + "'";
                fileOutputStream.write(str.getBytes());
                fileOutputStream.write("\n".getBytes());
            }
            String str = "file '" + allTrimVideo.get(allTrimVideo.size() - 1) + "'";
            fileOutputStream.write(str.getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // -absf aac_adtstoasc is the older spelling of -bsf:a with that filter; it rewrites the
        // AAC headers so the audio can be copied into mp4.
        String command = String.format("-f;;;concat;;;-safe;;;0;;;-i;;;%s;;;-c;;;copy;;;-absf;;;aac_adtstoasc;;;%s", CutConstants.ALRETRA_CROP_PATH + "t2mfileList.txt", mp4Path);
        Config.enableLogCallback(null);
        Config.enableLogCallback((log) -> {
            String temp = log.getText();
            LogX.e("MobileCreateVideoActivity :ts2mp4aac1    " + temp);
            resetUI(temp);
        });
        String[] inputCmd = command.split(";;;");
        int[] rc = {1};
        inputCmd = getInputCmd(inputCmd);
        final String[] finalInputCmd = inputCmd;
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            rc[0] = FFmpeg.execute(finalInputCmd);
            LogX.e("MobileCreateVideoActivity :ts2mp4aac2    " + Config.getLastCommandOutput());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rc[0] == Config.RETURN_CODE_SUCCESS) {
                        currentExeTaskIndex++;
                        // Routing matches ts2mp4's success branch except that isSpeedCut is not
                        // consulted here.
                        if (print != null && print.trim().length() > 0) {
                            if (totalVideoDurring > 6000) {
                                spliteBeforeVideo();
                            } else {
                                addWaterPrint(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4");
                            }
                        } else if (music != null) {
                            cutMusic();
                        } else {
                            addAlretraLogoWaterPrint(mp4Path);
                        }
                    } else if (rc[0] == Config.RETURN_CODE_CANCEL) {
                        //主动取消成功的
                    } else {
                        //执行失败了

                    }
                }
            });
        });
    }

    //复制命令参数
    private String[] getInputCmd(String[] inputCmd) {
        // Element-by-element copy, giving a new array that holds the same strings.
        String[] copy = new String[inputCmd.length];
        for (int i = 0; i < inputCmd.length; i++) {
            copy[i] = inputCmd[i];
        }
        return copy;
    }


    /**
     * 裁剪视频
     */
    private void trimVideo() {
        if (thunPath != null) {
            Glide.with(getApplicationContext())
                    .load(thunPath)
                    .placeholder(R.drawable.alretra_photo_bg)
                    .error(R.drawable.alretra_photo_bg)
                    .into(mVBind.videoImage);

        }
        // Guard against a call past the end; the success branch below already stops calling after
        // the last item.
        if (trimIndex >= imageBindInfoList.size()) {
            return;
        }
        info = imageBindInfoList.get(trimIndex);
        // Item times are milliseconds cut to whole seconds: start 2400 and end 9100 give -ss 2 and
        // -t 7.
        int start = (int) (info.getStartTime() / 1000);
        int end = (int) (info.getEndTime() / 1000);

        // Segment names follow the item index, m0.ts, m1.ts, so each trim keeps its own file.
        final String saveFilePath = CutConstants.ALRETRA_CROP_PATH + "m" + trimIndex + ".ts";
        if (new File(saveFilePath).exists()) {
            new File(saveFilePath).delete();
        }
        // Stream copy into a .ts file, which the concat step can then join without re-encoding.
        String command = String.format("-ss;;;%d;;;-t;;;%d;;;-i;;;%s;;;-c;;;copy;;;%s", start, end - start, info.getVideoPhot().getPhotoVideoPath(), saveFilePath);
        Config.enableLogCallback(null);
        Config.enableLogCallback((log) -> {
            String temp = log.getText();
            LogX.e("MobileCreateVideoActivity :trimVideo1    " + temp);
            resetUI(temp);
        });
        String[] inputCmd = command.split(";;;");
        int[] rc = {1};
        inputCmd = getInputCmd(inputCmd);
        final String[] finalInputCmd = inputCmd;
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            rc[0] = FFmpeg.execute(finalInputCmd);
            LogX.e("MobileCreateVideoActivity :trimVideo2    " + Config.getLastCommandOutput());
            runOnUiThread(() -> {
                if (rc[0] == Config.RETURN_CODE_SUCCESS) {
                    //裁剪成功  进行下一步操作
                    currentExeTaskIndex++;
                    // 每一个视频裁剪完成的   需要将待合并的视频放入list
                    allTrimVideo.add(saveFilePath);
                    trimIndex++;
                    // Trims go one at a time: each success starts the next, and after the last the
                    // whole ordered list goes to ts2mp4.
                    if (trimIndex < imageBindInfoList.size()) {
                        //继续裁剪视频
                        trimVideo();
                    } else {
                        ts2mp4(allTrimVideo);
                    }
                } else if (rc[0] == Config.RETURN_CODE_CANCEL) {
                    //主动取消成功的
                    LogX.e("MobileCreateVideoActivity :trimVideo    " + Config.getLastCommandOutput());
                } else {
                    //执行失败了
                    LogX.e("MobileCreateVideoActivity :trimVideo    " + Config.getLastCommandOutput());
                    // No video without this clip: the screen closes rather than waits.
                    cancel();
                }

            });
        });
    }


    /**
     * 根据原片分出前6秒
     */
    private void spliteBeforeVideo() {
        // Takes seconds 0 to 6 of tempVideo.mp4 into splitbefore.mp4, re-encoding the video with
        // libx264 and copying the audio; -y overwrites any leftover file.
        String command = String.format("-y;;;-i;;;%s;;;-ss;;;%s;;;-t;;;%s;;;-acodec;;;copy;;;-vcodec;;;libx264;;;%s", CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4", "0", "6", CutConstants.ALRETRA_CROP_PATH + "splitbefore.mp4");
        if (new File(CutConstants.ALRETRA_CROP_PATH + "splitbefore.mp4").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "splitbefore.mp4").delete();
        }

        if (new File(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4").exists()) {
            LogX.e("MobileCreateVideoActivity :spliteBeforeVideo    tempVideo.mp4  文件已存在");
        }
        Config.enableLogCallback(null);
        Config.enableLogCallback(new LogCallback() {
            @Override
            public void apply(LogMessage log) {
                String temp = log.getText();
                LogX.e("MobileCreateVideoActivity :spliteBeforeVideo1    " + temp);
                resetUI(temp);
            }
        });
        String[] inputCmd = command.split(";;;");
        int[] rc = {1};
        inputCmd = getInputCmd(inputCmd);
        final String[] finalInputCmd = inputCmd;
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            rc[0] = FFmpeg.execute(finalInputCmd);
            LogX.e("MobileCreateVideoActivity :spliteBeforeVideo2    " + Config.getLastCommandOutput());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rc[0] == Config.RETURN_CODE_SUCCESS) {
                        //上一步执行成功
                        currentExeTaskIndex++;
                        //紧接着 分割6秒之后的视频
                        spliteAfterVideo();
                    } else if (rc[0] == Config.RETURN_CODE_CANCEL) {
                        //主动取消成功的


                    } else {
                        //执行失败了

                    }

                }
            });
        });
    }

    /**
     * 分割后6秒之后的视频
     * 分割之后的转换为ts
     */
    private void spliteAfterVideo() {
        // Six seconds matches the length spliteBeforeVideo took, so the head and the tail meet at
        // the same point.
        int time = 6;
        // Copies everything from second 6 onwards into splitafter.ts; h264_mp4toannexb rewrites
        // the H.264 stream into the Annex B form that MPEG-TS carries.
        String command = String.format("-ss;;;%d;;;-i;;;%s;;;-vcodec;;;copy;;;-acodec;;;copy;;;-bsf:v;;;h264_mp4toannexb;;;%s", time, CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4", CutConstants.ALRETRA_CROP_PATH + "splitafter.ts");
        if (new File(CutConstants.ALRETRA_CROP_PATH + "splitafter.mp4").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "splitafter.mp4").delete();
        }
        Config.enableLogCallback(null);
        Config.enableLogCallback((log) -> {
            String temp = log.getText();
            LogX.e("MobileCreateVideoActivity :spliteAfterVideo1    " + temp);
            resetUI(temp);
        });
        String[] inputCmd = command.split(";;;");
        int[] rc = {1};
        inputCmd = getInputCmd(inputCmd);
        final String[] finalInputCmd = inputCmd;
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            rc[0] = FFmpeg.execute(finalInputCmd);
            LogX.e("MobileCreateVideoActivity :spliteAfterVideo2    " + Config.getLastCommandOutput());
            runOnUiThread(() -> {
                if (rc[0] == Config.RETURN_CODE_SUCCESS) {
                    //转换成功
                    currentExeTaskIndex++;
                    //紧接着是添加画中画文字水印
                    addWaterPrint(CutConstants.ALRETRA_CROP_PATH + "splitbefore.mp4");
                } else if (rc[0] == Config.RETURN_CODE_CANCEL) {
                    //主动取消成功的


                } else {
                    //执行失败了

                }

            });
        });
    }


    /**
     * 前6秒添加水印
     */
    private void addWaterPrint(String inputPath) {
        // Watermark position in pixels; both stay 0 if the size cannot be read, which puts the
        // image at the top-left corner.
        int videoWidth = 0;
        int videoHeight = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();

        try {
            // Reads the size from splitbefore.mp4 when the split path made it, otherwise from the
            // given input.
            if (new File(CutConstants.ALRETRA_CROP_PATH + "splitbefore.mp4").exists()) {
                mmr.setDataSource(CutConstants.ALRETRA_CROP_PATH + "splitbefore.mp4");
            } else {
                mmr.setDataSource(inputPath);
            }
            videoWidth = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            // Pixel offset from the stored fraction: a 1920x1080 video with weights 0.25 and 0.1
            // places the image at x 480, y 108.
            videoWidth = (int) (videoWidth * water_left_weight);
            videoHeight = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            videoHeight = (int) (videoHeight * water_top_weight);
            mmr.release();
            if (new File(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4").exists()) {
                new File(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4").delete();
            }

            if (new File(CutConstants.ALRETRA_CROP_PATH + "tempWater.png").exists()) {
                new File(CutConstants.ALRETRA_CROP_PATH + "tempWater.png").delete();
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }


        //将创作界面生成的文字水印转为图片  作为水印来叠加
        if (BitmapUtil.convertMessageToBitmap(dragRelaBean, CutConstants.ALRETRA_CROP_PATH + "tempWater.png")) {
            // Runs only when BitmapUtil reports that the text was written to tempWater.png;
            // otherwise no command is queued and the build goes no further. The PNG is overlaid at
            // the computed offset only while t is between 0 and 6 seconds, using the baseline
            // profile and ultrafast preset, with audio copied into splitbeforeprint.mp4.
            String command = String.format("-i;;;%s;;;-i;;;%s;;;-profile:v;;;baseline;;;-preset;;;ultrafast;;;-filter_complex;;;overlay=%d:%d:enable='between(t,0,6)';;;-acodec;;;copy;;;-f;;;mp4;;;-y;;;%s", inputPath, CutConstants.ALRETRA_CROP_PATH + "tempWater.png", videoWidth, videoHeight, CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4");

            Config.enableLogCallback(null);
            Config.enableLogCallback(new LogCallback() {
                @Override
                public void apply(LogMessage log) {
                    String temp = log.getText();
                    LogX.e("MobileCreateVideoActivity :addWaterPrint1    " + temp);
                    resetUI(temp);
                }
            });
            String[] inputCmd = command.split(";;;");
            int[] rc = {1};
            inputCmd = getInputCmd(inputCmd);
            final String[] finalInputCmd = inputCmd;
            if (fixedService == null) {
                fixedService = Executors.newFixedThreadPool(1);
            }
            fixedService.execute(() -> {
                rc[0] = FFmpeg.execute(finalInputCmd);
                LogX.e("MobileCreateVideoActivity :addWaterPrint2   " + Config.getLastCommandOutput());
                runOnUiThread(() -> {
                    // On success, videos over six seconds still need their untouched tail joined
                    // back; shorter ones go to music or to the logo step with splitbeforeprint.mp4
                    // as the whole video.
                    if (rc[0] == Config.RETURN_CODE_SUCCESS) {
                        //转换成功
                        currentExeTaskIndex++;
                        //删除之前的文件
                        if (new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").exists()) {
                            new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").delete();
                        }
                        //如果总时长大于6秒  需要与剩余的部分合并
                        if (totalVideoDurring > 6000) {
                            waterbefore2Ts();
                        } else if (music != null) {
                            cutMusic();
                        } else {
                            addAlretraLogoWaterPrint(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4");
                        }

                        /**
                         * 将splitbeforeprint.mp4转换为ts
                         * 将转换完成的splitbeforeprint.ts视频与剩余的原片放入到一个fileList.txt中
                         * 获得上一步的输出mp4
                         *
                         * 接下来通过上一步获取的mp4  剪切音乐 。。。
                         *
                         * 接下来通过上一步获取的 添加台标。
                         */


                    } else if (rc[0] == Config.RETURN_CODE_CANCEL) {
                        //主动取消成功的


                    } else {

                    }

                });
            });
        }

    }


    /**
     * 将添加文字水印之后的mp4转换为ts
     */
    private void waterbefore2Ts() {
        // The watermarked six seconds become splitbeforeprint.ts so the concat demuxer can join
        // them with splitafter.ts.
        String saveFilePath = CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.ts";
        if (new File(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.ts").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.ts").delete();
        }
        // -noautorotate keeps FFmpeg from applying the rotation flag on input; video and audio are
        // copied, and -vbsf h264_mp4toannexb converts the stream for MPEG-TS.
        String command = String.format("-noautorotate;;;-i;;;%s;;;-vcodec;;;copy;;;-acodec;;;copy;;;-preset;;;ultrafast;;;-vbsf;;;h264_mp4toannexb;;;%s", CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4", saveFilePath);
        Config.enableLogCallback(null);
        Config.enableLogCallback((log) -> {
            String temp = log.getText();
            LogX.e("MobileCreateVideoActivity :waterbefore2Ts1    " + temp);
            resetUI(temp);
        });
        String[] inputCmd = command.split(";;;");
        int[] rc = {1};
        inputCmd = getInputCmd(inputCmd);
        final String[] finalInputCmd = inputCmd;
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(new Runnable() {
            @Override
            public void run() {
                rc[0] = FFmpeg.execute(finalInputCmd);
                LogX.e("MobileCreateVideoActivity :waterbefore2Ts2   " + Config.getLastCommandOutput());
                runOnUiThread(() -> {
                    if (rc[0] == Config.RETURN_CODE_SUCCESS) {
                        currentExeTaskIndex++;
                        mergeVideo();
                    } else if (rc[0] == Config.RETURN_CODE_CANCEL) {
                        //主动取消成功的
                    } else {
                        //执行失败了
                    }
                });
            }
        });
    }


    /**
     * 合并 splitbeforeprint.ts  与  splitafter.ts
     */
    private void mergeVideo() {
        // The merged output is temp.mp4; an old one is removed so the join writes it fresh.
        if (new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").delete();
        }
        // Two-line concat list: the watermarked head first, then the tail cut at second 6.
        File file = new File(CutConstants.ALRETRA_CROP_PATH + "fileList.txt");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            String str = "file '" + CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.ts" + "'";
            fileOutputStream.write(str.getBytes());
            fileOutputStream.write("\n".getBytes());
            str = "file '" + CutConstants.ALRETRA_CROP_PATH + "splitafter.ts" + "'";
            fileOutputStream.write(str.getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stream copy with aac_adtstoasc so the .ts audio can go into mp4; if FFmpeg rejects the
        // filter, the failure branch retries without it.
        String command = String.format("-f;;;concat;;;-safe;;;0;;;-i;;;%s;;;-acodec;;;copy;;;-vcodec;;;copy;;;-preset;;;ultrafast;;;-absf;;;aac_adtstoasc;;;%s", CutConstants.ALRETRA_CROP_PATH + "fileList.txt", CutConstants.ALRETRA_CROP_PATH + "temp.mp4");
        Config.enableLogCallback(null);
        Config.enableLogCallback((log) -> {
            String temp = log.getText();
            LogX.e("MobileCreateVideoActivity :mergeVideo1    " + temp);
            resetUI(temp);
        });
        String[] inputCmd = command.split(";;;");
        int[] rc = {1};
        inputCmd = getInputCmd(inputCmd);
        final String[] finalInputCmd = inputCmd;
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            rc[0] = FFmpeg.execute(finalInputCmd);
            LogX.e("MobileCreateVideoActivity :mergeVideo2   " + Config.getLastCommandOutput());
            runOnUiThread(() -> {
                if (rc[0] == Config.RETURN_CODE_SUCCESS) {
                    //上一步执行成功
                    currentExeTaskIndex++;
                    if (music != null) {
                        cutMusic();
                    } else {
                        addAlretraLogoWaterPrint(CutConstants.ALRETRA_CROP_PATH + "temp.mp4");
                    }
                } else if (rc[0] == Config.RETURN_CODE_CANCEL) {
                    //主动取消成功的


                } else {
                    // Only a failure whose output mentions aac_adtstoasc leads to mergeNoAacVideo;
                    // other failures start nothing further.
                    String errorstr = Config.getLastCommandOutput();
                    LogX.e("MobileCreateVideoActivity :mergeVideo   errorstr  " + errorstr);
                    //特殊化处理  如果是这个出错  那就其他的音频处理
                    if (errorstr != null && errorstr.contains("aac_adtstoasc")) {
                        mergeNoAacVideo();
                    }
                }
            });
        });
    }


    /**
     * 合并 splitbeforeprint.ts  与  splitafter.ts  ts转mp4
     */
    private void mergeNoAacVideo() {
        // Same list and output as mergeVideo; only the audio filter is left out of the command.
        if (new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").delete();
        }
        File file = new File(CutConstants.ALRETRA_CROP_PATH + "fileList.txt");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            String str = "file '" + CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.ts" + "'";
            fileOutputStream.write(str.getBytes());
            fileOutputStream.write("\n".getBytes());
            str = "file '" + CutConstants.ALRETRA_CROP_PATH + "splitafter.ts" + "'";
            fileOutputStream.write(str.getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String command = String.format("-f;;;concat;;;-safe;;;0;;;-i;;;%s;;;-acodec;;;copy;;;-vcodec;;;copy;;;-preset;;;ultrafast;;;%s", CutConstants.ALRETRA_CROP_PATH + "fileList.txt", CutConstants.ALRETRA_CROP_PATH + "temp.mp4");
        Config.enableLogCallback(null);
        Config.enableLogCallback(new LogCallback() {
            @Override
            public void apply(LogMessage log) {
                String temp = log.getText();
                LogX.e("MobileCreateVideoActivity :mergeNoAacVideo1    " + temp);
                resetUI(temp);
            }
        });
        String[] inputCmd = command.split(";;;");
        int[] rc = {1};
        inputCmd = getInputCmd(inputCmd);
        final String[] finalInputCmd = inputCmd;
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            rc[0] = FFmpeg.execute(finalInputCmd);
            LogX.e("MobileCreateVideoActivity :mergeNoAacVideo2    " + Config.getLastCommandOutput());
            runOnUiThread(() -> {
                if (rc[0] == Config.RETURN_CODE_SUCCESS) {
                    //上一步执行成功
                    currentExeTaskIndex++;
                    //接下来是剪切音乐
                    if (music != null) {
                        cutMusic();
                    } else {
                        addAlretraLogoWaterPrint(CutConstants.ALRETRA_CROP_PATH + "temp.mp4");
                    }
                } else if (rc[0] == Config.RETURN_CODE_CANCEL) {
                    //主动取消成功的


                } else {
                    //执行失败了
                    LogX.e("MobileCreateVideoActivity :mergeNoAacVideo    errorstr    " + Config.getLastCommandOutput());

                }
            });
        });
    }

    /**
     * 裁减背景音乐
     */
    private void cutMusic() {
        // The cut music always lands in tempmp.mp3, which connectMusic either loops or uses as it
        // is.
        String saveMusicPath = CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3";
        if (new File(saveMusicPath).exists()) {
            new File(saveMusicPath).delete();
        }
        // Start and length come from the music bean in milliseconds and go in as whole seconds:
        // start 15000 and length 8000 give -ss 15 -t 8. The audio is copied rather than
        // re-encoded.
        String command = String.format("-ss;;;%d;;;-t;;;%d;;;-i;;;%s;;;-acodec;;;copy;;;%s", (int) (music.getStartSecond() / 1000), (int) (music.getNeedDurring() / 1000), music.getPath(), saveMusicPath);
        Config.enableLogCallback(null);
        Config.enableLogCallback((log) -> {
            String temp = log.getText();
            LogX.e("MobileCreateVideoActivity :cutMusic1    " + temp);
            resetUI(temp);
        });
        String[] inputCmd = command.split(";;;");
        int[] rc = {1};
        inputCmd = getInputCmd(inputCmd);
        final String[] finalInputCmd = inputCmd;
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            rc[0] = FFmpeg.execute(finalInputCmd);
            // Read right after the command on the worker thread, so the failure branch records
            // this command's own output.
            String errorstr = Config.getLastCommandOutput();
            LogX.e("MobileCreateVideoActivity :cutMusic2    " + errorstr);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 处理ui
                    if (rc[0] == Config.RETURN_CODE_SUCCESS) {
                        currentExeTaskIndex++;
                        connectMusic();
                    } else if (rc[0] == Config.RETURN_CODE_CANCEL) {
                        //主动取消成功的
                    } else {
                        //执行失败了
                        recordError(errorstr);
                    }
                }
            });
        });
    }


    /**
     * 记录错误信息
     */

    private void recordError(String errorstr) {
        // Keeps only the latest failure: the file is deleted and written again. A null output
        // makes getBytes throw inside the try, which the catch absorbs.
        File file = new File(CutConstants.ALRETRA_CROP_PATH + "reocrdError.txt");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(errorstr.getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 背景音乐 是否需要连接多次
     * 如果裁剪的背景音乐5秒  原视频10秒 ， 需要背景音乐连接多次
     */
    private void connectMusic() {
        // Recomputed from totalVideoDurring, so a 10000 ms video gives 10.
        videodurringSecond = totalVideoDurring / 1000;
        int musicDurring = (int) (music.getNeedDurring() / 1000);
        StringBuilder sb = new StringBuilder();
        sb.append("-i;;;");
        // The concat: protocol joins the files byte by byte, which suits MP3 frames copied with
        // -acodec copy.
        sb.append("concat:");
        if (new File(CutConstants.ALRETRA_CROP_PATH + "tempmpConn.mp3").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "tempmpConn.mp3").delete();
        }

        // Looping happens only when the cut music is shorter than the video; a zero music length
        // skips it, which also keeps the divisions below from dividing by zero.
        if (musicDurring != 0 && musicDurring < videodurringSecond) {
            // Writes video / music + 1 copies joined by '|': a 10 s video and 3 s music give 10 /
            // 3 = 3, so 4 copies and 12 s of audio. The last copy gets no trailing '|'.
            for (int i = 0; i < (videodurringSecond / musicDurring) + 1; i++) {
                if (i == (videodurringSecond / musicDurring)) {
                    sb.append(CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3");
                } else {
                    sb.append(CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3|");
                }

            }
            //合并处理
            String[] inputCmd = null;
            try {
                sb.append(";;;");
                sb.append("-acodec");
                sb.append(";;;");
                sb.append("copy");
                sb.append(";;;");
                sb.append(CutConstants.ALRETRA_CROP_PATH + "tempmpConn.mp3");
                // Splitting on ";;;" gives five arguments: -i, the concat: input, -acodec, copy
                // and the output path.
                inputCmd = sb.toString().split(";;;");
            } catch (Exception e) {
                e.printStackTrace();
            }

            Config.enableLogCallback(null);
            Config.enableLogCallback((log) -> {
                String temp = log.getText();
                LogX.e("MobileCreateVideoActivity :connectMusic1    " + temp);
                resetUI(temp);
            });

            int[] rc = {1};
            inputCmd = getInputCmd(inputCmd);
            final String[] finalInputCmd = inputCmd;
            if (fixedService == null) {
                fixedService = Executors.newFixedThreadPool(1);
            }
            fixedService.execute(() -> {
                rc[0] = FFmpeg.execute(finalInputCmd);
                LogX.e("MobileCreateVideoActivity :connectMusic2    " + Config.getLastCommandOutput());
                runOnUiThread(() -> {
                    // 处理ui
                    if (rc[0] == Config.RETURN_CODE_SUCCESS) {
                        //上一步执行成功
                        currentExeTaskIndex++;
                        //接下来是去掉原声
                        if (new File(CutConstants.ALRETRA_CROP_PATH + "tempmpConn.mp3").exists()) {
                            // Picks the most processed video that exists: the merged temp.mp4
                            // first, then the watermarked splitbeforeprint.mp4 (a video of 6 s
                            // or less), then tempVideo.mp4. This works only because init wipes
                            // the crop directory, so old runs leave no matching files behind.
                            if (new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").exists()) {
                                cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "temp.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmpConn.mp3");
                            } else if (new File(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4").exists()) {
                                cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmpConn.mp3");
                            } else if (new File(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4").exists()) {
                                cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmpConn.mp3");
                            }
                        } else if (new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").exists()) {
                            // Without the looped file the plain cut music is used, with the same
                            // order of preference for the video.
                            cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "temp.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3");
                        } else if (new File(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4").exists()) {
                            cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3");
                        } else if (new File(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4").exists()) {
                            cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3");
                        }
                    } else if (rc[0] == Config.RETURN_CODE_CANCEL) {
                        //主动取消成功的
                    } else {
                        //执行失败了
                    }
                });
            });
        } else {
            //原始的
            if (new File(CutConstants.ALRETRA_CROP_PATH + "temp.mp4").exists()) {
                // Music at least as long as the video, or of zero length, is used unlooped;
                // addBackgroundMusic2Video trims it to the video length.
                cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "temp.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3");
            } else if (new File(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4").exists()) {
                cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "splitbeforeprint.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3");
            } else if (new File(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4").exists()) {
                cutBackgroundMusic(CutConstants.ALRETRA_CROP_PATH + "tempVideo.mp4", CutConstants.ALRETRA_CROP_PATH + "tempmp.mp3");
            }
        }
    }


    /**
     * Removes the video's own audio by copying only the video stream (-an) into nosound.mp4, then
     * passes that file with the chosen music to addBackgroundMusic2Video. No progress step is
     * counted here.
     */
    private void cutBackgroundMusic(String sourcePath, String cutmusicPath) {
        if (new File(CutConstants.ALRETRA_CROP_PATH + "nosound.mp4").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "nosound.mp4").delete();
        }
        String command = String.format("-i;;;%s;;;-c:v;;;copy;;;-an;;;%s", sourcePath, CutConstants.ALRETRA_CROP_PATH + "nosound.mp4");

        Config.enableLogCallback(null);
        Config.enableLogCallback((log) -> {
            String temp = log.getText();
            LogX.e("MobileCreateVideoActivity :cutBackgroundMusic1    " + temp);
            resetUI(temp);
        });
        String[] inputCmd = command.split(";;;");
        int[] rc = {1};
        inputCmd = getInputCmd(inputCmd);
        final String[] finalInputCmd = inputCmd;
        fixedService.execute(() -> {
            rc[0] = FFmpeg.execute(finalInputCmd);
            runOnUiThread(() -> {
                // 处理ui
                if (rc[0] == Config.RETURN_CODE_SUCCESS) {
                    //上一步执行成功
                    LogX.e("MobileCreateVideoActivity :cutBackgroundMusic2    " + Config.getLastCommandOutput());
                    addBackgroundMusic2Video(CutConstants.ALRETRA_CROP_PATH + "nosound.mp4", cutmusicPath);
                } else if (rc[0] == Config.RETURN_CODE_CANCEL) {
                    //主动取消成功的
                } else {
                    //执行失败了
                }
            });
        });
    }


    /**
     * Turns a log line such as "time=00:01:02.50 bitrate=..." into a fraction of dur seconds.
     * Lines lacking time= or bitrate, or that fail to parse, give null.
     */
    private Double caleProgress(String content, int dur) {
        if (content == null) {
            return null;
        }
        if (!content.contains("time=")) return null;
        if (!content.contains("bitrate")) return null;
        try {
            // Replacing '.' with ':' splits the time into four numbers, hours, minutes, seconds
            // and hundredths: 00:01:02.50 becomes 0, 1, 2 and 50.
            String timeText = content.split("time=")[1].split("bitrate")[0].trim().replace(".", ":");
            int hour = Integer.parseInt(timeText.split(":")[0]);
            int minutes = Integer.parseInt(timeText.split(":")[1]);
            int seconds = Integer.parseInt(timeText.split(":")[2]);
            int ms = Integer.parseInt(timeText.split(":")[3]);
            // Hundredths times 10 gives milliseconds, so the example sums to 500 + 2000 + 60000 =
            // 62500 ms.
            double result = ms * 10 + seconds * 1000 + minutes * 60 * 1000 + hour * 3600 * 1000 + 0.0;
            // Divided by dur in milliseconds: with dur 125 the result is 62500 / 125000 = 0.5.
            return result / (dur * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Muxes the silent video with the music, copying both streams; -t videodurringSecond ends the
     * output at the video length, so a 12 s loop on a 10 s video stops at 10.
     */
    private void addBackgroundMusic2Video(String novoice, String addvoice) {
        if (new File(CutConstants.ALRETRA_CROP_PATH + "finalVideo.mp4").exists()) {
            new File(CutConstants.ALRETRA_CROP_PATH + "finalVideo.mp4").delete();
        }
        // -f mpegts chooses the MPEG-TS container regardless of the .mp4 name; the logo step's -f
        // mp4 output is where the mp4 container is made.
        String command = String.format("-i;;;%s;;;-i;;;%s;;;-c;;;copy;;;-t;;;%d;;;-f;;;mpegts;;;-y;;;%s", novoice, addvoice, videodurringSecond, CutConstants.ALRETRA_CROP_PATH + "finalVideo.mp4");
        Config.enableLogCallback(null);
        Config.enableLogCallback((log) -> {
            String temp = log.getText();
            LogX.e("MobileCreateVideoActivity :addBackgroundMusic2Video    " + temp);
            resetUI(temp);
        });
        String[] inputCmd = command.split(";;;");
        int[] rc = {1};
        inputCmd = getInputCmd(inputCmd);
        final String[] finalInputCmd = inputCmd;
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            rc[0] = FFmpeg.execute(finalInputCmd);
            runOnUiThread(() -> {
                // 处理ui
                if (rc[0] == Config.RETURN_CODE_SUCCESS) {
                    //上一步执行成功
                    LogX.e("MobileCreateVideoActivity :addBackgroundMusic2Video    " + Config.getLastCommandOutput());
                    currentExeTaskIndex++;
                    //接下来是添加logo
                    addAlretraLogoWaterPrint(CutConstants.ALRETRA_CROP_PATH + "finalVideo.mp4");

                } else if (rc[0] == Config.RETURN_CODE_CANCEL) {
                    //主动取消成功的
                } else {
                    //执行失败了
                }
            });

        });
    }


    //最后输出视频后 将视频从私有目录存储到 download 防止沙盒机制 以后存在问题
    public void copyPrivateToDownload(String filepath, String fileName, boolean isVideo) {
        // Copies on a plain background thread, so the UI thread does not wait; the caller goes on
        // at once and may already be closing the screen.
        new Thread(() -> {
            //构造参数设置
            OutputStream outputStream = null;
            FileInputStream fileInputStream = null;
            // On Android 10 and above the file is inserted through MediaStore into the public
            // Downloads collection; older versions copy it into fixed folders and ask the media
            // scanner to index it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                //内容提供者
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                // The MIME type is chosen by substring of the name: .avi gives video/avi and any
                // other video gives video/mp4; images map to png, jpeg or jpg, with jpg as the
                // fallback.
                if (isVideo) {
                    if (fileName.contains(".avi")) {
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/avi");
                    } else {
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                    }
                } else {
                    if (fileName.contains(".png")) {
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                    } else if (fileName.contains(".jpg")) {
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                    } else if (fileName.contains(".jpeg")) {
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    } else {
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                    }
                }
                values.put(MediaStore.MediaColumns.TITLE, fileName);
                if (isVideo) {
                    // RELATIVE_PATH puts videos and pictures in separate subfolders under
                    // Download.
                    values.put(MediaStore.Video.Media.RELATIVE_PATH, "Download/AeroClips/video");
                } else {
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, "Download/AeroClips/pic");
                }

                //外部存储下载目录的Uri
                Uri external = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                ContentResolver resolver = getContentResolver();
                try {
                    // insert creates the entry; when it returns null or no stream opens, nothing
                    // is written, though the input is still opened and closed.
                    Uri insertUri = resolver.insert(external, values);
                    fileInputStream = new FileInputStream(new File(filepath));
                    if (insertUri != null) {
                        outputStream = resolver.openOutputStream(insertUri);
                    }
                    if (outputStream != null) {
                        // Copies in 4096-byte chunks until read returns -1 at end of file.
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = fileInputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                        }
                    }
                } catch (Exception e) {
                    LogX.e(e.getMessage());
                } finally {
                    // Both streams are closed in finally, whatever happened during the copy.
                    try {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (Exception e) {
                        LogX.e(e.getMessage());
                    }

                }
            } else {
                // Below Android 10 the target folder is created when missing, the file is copied
                // with FileUtils, and scanFile makes it visible to gallery apps.
                if (isVideo) {
                    if (!new File(CutConstants.OLD_ALRETRA_VIDEO).exists()) {
                        new File(CutConstants.OLD_ALRETRA_VIDEO).mkdirs();
                    }
                    //Q版本以下
                    try {
                        fileInputStream = new FileInputStream(filepath);
                        FileUtils.copyFile(fileInputStream, new FileOutputStream(CutConstants.OLD_ALRETRA_VIDEO + fileName));
                        MediaScannerConnection.scanFile(AlretraApplication.getApplication(), new String[]{new File(CutConstants.OLD_ALRETRA_VIDEO + fileName).toString()}, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!new File(CutConstants.OLD_ALRETRA_PIC).exists()) {
                        new File(CutConstants.OLD_ALRETRA_PIC).mkdirs();
                    }
                    //Q版本以下
                    try {
                        fileInputStream = new FileInputStream(filepath);
                        FileUtils.copyFile(fileInputStream, new FileOutputStream(CutConstants.OLD_ALRETRA_PIC + fileName));
                        MediaScannerConnection.scanFile(AlretraApplication.getApplication(), new String[]{new File(CutConstants.OLD_ALRETRA_PIC + fileName).toString()}, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
    }


    /**
     * 保存水印可能用到的png图片
     */
    private void saveImage() {
        // Writes the two bundled logo drawables to PNG files once; later builds find the files and
        // skip the decode.
        FileOutputStream fos = null;
        if (!new File(CutConstants.ALRETRA_MUST_WATER_DIR).exists()) {
            new File(CutConstants.ALRETRA_MUST_WATER_DIR).mkdirs();
        }
        // The smaller logo, used for videos under 1080 pixels high.
        if (!new File(CutConstants.ALRETRA_MUST_WATER_DIR + "waterprin.png").exists()) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_watermark);
            try {
                fos = new FileOutputStream(CutConstants.ALRETRA_MUST_WATER_DIR + "waterprin.png");
                // PNG is lossless, so the quality value 100 is ignored by the encoder.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The second logo, from logo_watermark_015, used for videos 1080 pixels high or more.
        if (!new File(CutConstants.ALRETRA_MUST_WATER_DIR + "waterprin_1_5.png").exists()) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_watermark_015);
            try {
                fos = new FileOutputStream(CutConstants.ALRETRA_MUST_WATER_DIR + "waterprin_1_5.png");
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * 最后添加台标
     */
    private void addAlretraLogoWaterPrint(String allTrimVideo) {
        //最后是添加台标
        saveImage();
        // Both stay 0 if the size cannot be read, which picks the smaller logo.
        int videoWidth = 0;
        int videoHeight = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (new File(allTrimVideo).exists()) {
                mmr.setDataSource(allTrimVideo);
            } else {
                mmr.setDataSource(allTrimVideo);
            }
            // extractMetadata returns strings, which parseInt turns into pixel counts.
            videoWidth = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
            LogX.e("MobileCreateVideoActivity :addAlretraLogoWaterPrint    Exception " + e.toString());
        } finally {
            LogX.e("MobileCreateVideoActivity :addAlretraLogoWaterPrint    finally");
            try {
                mmr.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

        }

        String command;
        // Height picks the logo file: 720 pixels high uses waterprin.png, and 1080 and up use
        // waterprin_1_5.png.
        if (videoHeight < 1080) {
            // The overlay sits 10 pixels from the right and bottom edges: for a 1280x720 video and
            // a 200x60 logo it starts at x 1070, y 650. The video is re-encoded with the baseline
            // profile and ultrafast preset, audio is copied, and the result is addAlretraLog.mp4.
            command = String.format("-i;;;%s;;;-i;;;%s;;;-profile:v;;;baseline;;;-preset;;;ultrafast;;;-filter_complex;;;overlay=main_w-overlay_w-10:main_h-overlay_h-10';;;-acodec;;;copy;;;-f;;;mp4;;;-y;;;%s", allTrimVideo, CutConstants.ALRETRA_MUST_WATER_DIR + "waterprin.png", CutConstants.ALRETRA_CROP_PATH + "addAlretraLog.mp4");
        } else {
            command = String.format("-i;;;%s;;;-i;;;%s;;;-profile:v;;;baseline;;;-preset;;;ultrafast;;;-filter_complex;;;overlay=main_w-overlay_w-10:main_h-overlay_h-10';;;-acodec;;;copy;;;-f;;;mp4;;;-y;;;%s", allTrimVideo, CutConstants.ALRETRA_MUST_WATER_DIR + "waterprin_1_5.png", CutConstants.ALRETRA_CROP_PATH + "addAlretraLog.mp4");
        }

        Config.enableLogCallback(null);
        Config.enableLogCallback(new LogCallback() {
            @Override
            public void apply(LogMessage log) {
                String temp = log.getText();
                LogX.e("MobileCreateVideoActivity :addAlretraLogoWaterPrint1    " + temp);
                resetUI(temp);
            }
        });
        String[] inputCmd = command.split(";;;");
        int[] rc = {1};
        inputCmd = getInputCmd(inputCmd);
        final String[] finalInputCmd = inputCmd;
        if (fixedService == null) {
            fixedService = Executors.newFixedThreadPool(1);
        }
        fixedService.execute(() -> {
            rc[0] = FFmpeg.execute(finalInputCmd);
            LogX.e("MobileCreateVideoActivity :addAlretraLogoWaterPrint2    " + Config.getLastCommandOutput());
            runOnUiThread(() -> {
                if (rc[0] == Config.RETURN_CODE_SUCCESS) {
                    currentExeTaskIndex++;
                    long timestamp = System.currentTimeMillis();
                    // The output is named by the current time in milliseconds inside the creation
                    // folder, so successive builds get separate files.
                    new File(CutConstants.ALRETRA_CROP_PATH + "addAlretraLog.mp4").renameTo(new File(CutConstants.ALRETRA_CROP_MY_CREATE + timestamp + ".mp4"));
                    // The scan lets gallery apps find the new file in the creation folder.
                    MediaScannerConnection.scanFile(this, new String[]{new File(CutConstants.ALRETRA_CROP_MY_CREATE + timestamp + ".mp4").toString()},
                            null, null);
                    // A second copy goes to public storage on its own thread, from the renamed
                    // file.
                    copyPrivateToDownload(CutConstants.ALRETRA_CROP_MY_CREATE + timestamp + ".mp4", timestamp + ".mp4", true);
                    // cancel shuts down the executor and calls finish, neither of which stops this
                    // method, so the CreateFileBus event carrying the new file is still posted
                    // below.
                    cancel();

                    /**
                     * 发送事件给到列表界面 刷新列表
                     */
                    RxBus.getDefault().postSticky(new CreateFileBus(new File(CutConstants.ALRETRA_CROP_MY_CREATE + timestamp + ".mp4")));
                } else if (rc[0] == Config.RETURN_CODE_CANCEL) {
                    //主动取消成功的
                } else {
                    //执行失败了
                }

            });
        });
    }

    /**
     * No presenter is used; all the work is done in this activity.
     */
    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }
}
