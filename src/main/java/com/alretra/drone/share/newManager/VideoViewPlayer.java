/*
 * Full-screen video activity that reads "path" and "tag" from the launching Intent, builds a
 * playback URL and shows the file's base name as the title before starting the Jzvd player. A back
 * press goes to Jzvd first. Leaving through the title bar or user action 6 releases every player
 * and finishes the activity, and onPause also releases them. mRunnable sends a what=1 message
 * every second, mHandler adds one to seekbarPress for each, and onDestroy removes the runnable and
 * resets the counter.
 */
package com.alretra.drone.share.newManager;

import com.bridalor.drone.bean.CommonUrl;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraVideoPlayerBinding;
import com.alretra.drone.flysch.utils.videoview.JZUserAction;
import com.alretra.drone.flysch.utils.videoview.Jzvd;

public class VideoViewPlayer extends BaseActivity<BasePresenter, AlretraVideoPlayerBinding> {
    /**
     * Both branches in initWidget overwrite this before setUp uses it.
     */
    private String VIDEO_URL = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4";
    private int tag;

    private int seekbarPress = 0;
    /**
     * A Handler built without a Looper binds to the thread that creates the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    seekbarPress++;
                    break;
            }
        }
    };
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run sends one message and reposts itself 1000 ms later, so once posted it
            // repeats until removeCallbacks in onDestroy.
            Message message = new Message();
            message.what = 1;
            mHandler.sendMessage(message);
            mHandler.postDelayed(mRunnable, 1000);
        }
    };

    private void exitVideoPlayer() {
        Jzvd.releaseAllVideos();
        finish();
    }

    @Override
    public void onBackPressed() {

        // When Jzvd consumes the press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops all players whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void initWidget() {
        // The extras must hold a non-null "path" whose file name contains a '.', or the substring
        // calls below throw.
        Bundle bundle = getIntent().getExtras();
        String path = bundle.getString("path");
        tag = bundle.getInt("tag");

        String fName = path.substring(path.lastIndexOf("/") + 1, path.length());

        String substring = fName.substring(0, fName.lastIndexOf("."));

        LogX.e("uri:" + path + "   ,tag:" + tag);

        if (tag == 1) {
            VIDEO_URL = "http://" + CommonUrl.picIp + ":8080/video/" + substring + ".mp4";
        } else {
            VIDEO_URL = path;

        }

        mVBind.ntbVideoPlayer.setTitleText(substring);
        mVBind.ntbVideoPlayer.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitVideoPlayer();
            }
        });

        mVBind.jcVideo.setJzUserAction(new JZUserAction() {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
                // Only event type 6 closes the player; every other type is ignored.
                switch (type) {
                    case 6:
                        exitVideoPlayer();
                        break;
                }
            }
        });

        // Sets up the player with an empty title and screen mode 0, then starts playback at once.
        mVBind.jcVideo.setUp(VIDEO_URL, "", 0);
        mVBind.jcVideo.startVideo();
    }


    @Override
    protected void onDestroy() {
        // 移除
        mHandler.removeCallbacks(mRunnable);
        mVBind.jcVideo.removeAllViews();
        mVBind.jcVideo.destroyDrawingCache();
        seekbarPress = 0;
        super.onDestroy();
    }

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black, null));
        StatusBarUtil.changStatusIconCollor(this, false);
    }


}
