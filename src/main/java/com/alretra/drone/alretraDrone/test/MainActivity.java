/*
 * Test activity that shows a layout and exercises Handler patterns. onCreate sends message 2 to
 * mhandler at once and again after 200 ms. mhandler only defers to the base handler, so both
 * messages are received and ignored. onCreate also starts hRunnable on mhandler2. LooperThread
 * shows how a worker thread gets its own message queue.
 */
package com.alretra.drone.alretraDrone.test;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;

import com.example.androidvideoplayer.VideoPlayer;
import com.alretra.drone.R;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.h501m_test2);

        mhandler.sendEmptyMessage(2);
        mhandler.sendEmptyMessageDelayed(2, 200);
        mhandler2.post(hRunnable);
    }

    Handler mhandler2 = new Handler();

    Runnable hRunnable = new Runnable() {
        @Override
        public void run() {

            // Posting itself again repeats the runnable every 2 seconds until it is removed from
            // mhandler2.
            mhandler2.postDelayed(hRunnable, 2000);
        }
    };

    class LooperThread extends Thread {
        public Handler mHandler;

        public void run() {
            Looper.prepare();

            // The handler is created after Looper.prepare so that it binds to this thread's
            // looper. mHandler stays null until this line runs.
            mHandler = new Handler() {
                public void handleMessage(Message msg) {
                    // process incoming messages here
                }
            };

            // loop blocks here and dispatches messages until the looper quits.
            Looper.loop();
        }
    }

    TextureView cameraTextureOne;

    VideoPlayer videoplayer;

    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    Runnable trun = new Runnable() {
        @Override
        public void run() {
        }
    };

    public final String TCP_IMAGE_TRANSFER = "tcp://192.168.31.111:8855/";

    Surface surfacetemp;
}
