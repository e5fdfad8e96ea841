/*
 * Pushes a live stream by sending video and audio byte buffers as UDP datagrams to local ports
 * 11355 and 11256, where an FFmpeg command reads them, encodes video as h264 and audio as MP3, and
 * publishes FLV to rtmpAddress. Each video buffer arrives through sendData. While an address is
 * set and no session is open, sendData calls createRtmpService, which starts the FFmpeg session on
 * a background thread through setYoutobeLiveStream. Audio comes from openAudio's recorder thread
 * through the shared static audiobyte, with the generated localPcmBuffer as fallback. When FFmpeg
 * returns, the session restarts unless closeLiveStream has set isUserClose. FFmpeg log lines go to
 * rtmpprogress.txt and errors to rtmpfailed.txt, both opened by setInit.
 */
package com.bridalio;

import android.app.Activity;
import android.text.TextUtils;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.h717A.bean.LiveResultBus;
import com.bridalio.utils.AudioRecordManager;
import com.priroLin.utils.CutConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LiveStreamModel {


    /**
     * Shared recorder, created by openAudio and stopped and nulled by closeAudio; isAudioOpen
     * reports whether it is non-null.
     */
    private static AudioRecordManager manager;
    Random r = new Random();
    int datecount = 0;
    /**
     * A non-null value marks that a session start was requested, so sendData calls
     * createRtmpService only while this is null; FFmpeg failure and closeLiveStream reset it to
     * null.
     */
    File write = null;
    int framecount = 0;
    List<String> frameString = new ArrayList<>();
    List<List<Byte>> allFrameList = new ArrayList<>();

    /**
     * Sends video datagrams to port 11355, the first FFmpeg input; the constructor opens it on a
     * system-chosen local port.
     */
    DatagramSocket youtubesocket;

    /**
     * Fallback audio built once by setYoutobeLiveStream, so every video datagram can still be
     * paired with an audio datagram when no recording is running.
     */
    public static byte[] localPcmBuffer;

    /**
     * Sends audio datagrams to port 11256, the raw PCM input of the FFmpeg command.
     */
    DatagramSocket youtubaudioesocket;

    /**
     * Last constructed instance, assigned by the constructor.
     */
    public static LiveStreamModel liveStreamModel;
    /**
     * True from just before FFmpeg is launched until the session ends or the user closes it;
     * sendData reads it to decide whether a new session must be started.
     */
    public static boolean isOpenLivestream = false;
    public static String rtmpAddress = null;
    public static String share_addr = null;

    /**
     * Set by closeLiveStream so the session thread does not restart FFmpeg; cleared again by
     * setYoutobeLiveStream.
     */
    public static boolean isUserClose = false;

    public static FileOutputStream rtmpfaildOutput;
    public static FileOutputStream rtmpprogressOutput;

    public static Thread audioThread;
    public static boolean isOpenAudio = false;
    public int index;
    /**
     * Latest audio buffer; the recorder thread overwrites it on each read, and sendData sends
     * whatever it holds at that moment.
     */
    public static byte[] audiobyte;
    /**
     * Latest video buffer, stored at the start of sendData and resent by the sendThreadData loop.
     */
    public byte[] currentBuffer;

    File h264bigfile;
    FileOutputStream outputStream;
    String history = "";


    /**
     * Value 2 makes FFmpeg read video from UDP and makes sendData send both streams; value 1 makes
     * FFmpeg read video from rtmpttt.h264 with -re and makes sendData send only audio.
     */
    int sendmodel = 2;


    /**
     * Must run before anything writes to rtmpprogressOutput or rtmpfaildOutput, since both stay
     * null until here; each log file is removed first so every run starts empty. If anything
     * fails, the error is only printed and the stream stays null.
     */
    public void setInit() {

        try {
            if (!new File(CutConstants.ALRETRA_CROP_PATH).exists()) {
                new File(CutConstants.ALRETRA_CROP_PATH).mkdirs();
            }
            File progressFile;
            if (new File(CutConstants.ALRETRA_CROP_PATH + "rtmpprogress.txt").exists()) {
                progressFile = new File(CutConstants.ALRETRA_CROP_PATH + "rtmpprogress.txt");
                progressFile.delete();
            } else {
                progressFile = new File(CutConstants.ALRETRA_CROP_PATH + "rtmpprogress.txt");
            }

            rtmpprogressOutput = new FileOutputStream(progressFile);
            File failedFile;
            if (new File(CutConstants.ALRETRA_CROP_PATH + "rtmpfailed.txt").exists()) {
                failedFile = new File(CutConstants.ALRETRA_CROP_PATH + "rtmpfailed.txt");
                failedFile.delete();
            } else {
                failedFile = new File(CutConstants.ALRETRA_CROP_PATH + "rtmpfailed.txt");
            }
            rtmpfaildOutput = new FileOutputStream(failedFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The sockets are not bound to a fixed port; only their destinations are fixed, per datagram.
     */
    public LiveStreamModel() {
        if (youtubesocket == null) {
            try {
                youtubesocket = new DatagramSocket();
                youtubaudioesocket = new DatagramSocket();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        liveStreamModel = this;

    }


    /**
     * 创建一个重新连接 数据的 service
     */
    private void createRtmpService() {
        // Deletes any leftover rtmpttt.h264, then stores a File object in write without creating
        // the file, and only then starts the session. Setting write first keeps later sendData
        // calls from starting a second service.
        new Thread(new Runnable() {

            @Override
            public void run() {

                File file = new File(AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/live/" + "rtmpttt.h264");
                if (file.exists()) {
                    file.delete();
                }
                try {

                    if (write == null) {
                        try {
                            write = new File(AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/live/" + "rtmpttt.h264");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Thread.sleep(0);

                    setYoutobeLiveStream(false);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }


    Thread sendThread = null;

    /**
     * Alternate pump that resends currentBuffer and audiobyte in a loop while a session is open.
     * It paces each round from the buffer size: a 2048-byte buffer gives (2048/512+1)*10 = 50,
     * logs "l2048s50" and sleeps 5 ms.
     */
    private void sendThreadData() {

        try {
            // Allows only one pump thread, and only while a session is open and the user has not
            // closed it.
            if (sendThread != null || !isOpenLivestream || isUserClose) {
                return;
            }
            sendThread = new Thread(() -> {
                try {
                    datecount = datecount + currentBuffer.length;
                    while (isOpenLivestream) {
                        if (isOpenLivestream) {
                            try {
                                DatagramPacket pack = new DatagramPacket(currentBuffer, currentBuffer.length, new InetSocketAddress("127.0.0.1", 11355));
                                youtubesocket.send(pack);

                                DatagramPacket pack1 = new DatagramPacket(audiobyte, audiobyte.length, new InetSocketAddress("127.0.0.1", 11256));
                                youtubaudioesocket.send(pack1);
                                int time = (currentBuffer.length / 512 + 1) * 10;
                                rtmpfaildOutput.write(("l" + currentBuffer.length + "s" + time).getBytes());
                                rtmpfaildOutput.write("\n".getBytes());
                                Thread.sleep(time / 10);
                            } catch (Exception e) {
                                rtmpfaildOutput.write(("发送帧率图像出错---" + e.getMessage()).getBytes());
                                rtmpfaildOutput.write("\n".getBytes());
                                e.printStackTrace();
                            }


                        }
                    }
                } catch (Exception e) {
                    sendThread = null;
                    e.printStackTrace();
                } finally {
                    // Cleared on every exit path so a later call can start a fresh pump thread.
                    sendThread = null;

                }
            });

            sendThread.start();
        } catch (Throwable e) {
            try {
                rtmpfaildOutput.write(("出异常了" + e.getMessage()).getBytes());
                rtmpfaildOutput.write("\n".getBytes());
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }

    }


    /**
     * In mode 2, each call sends one video datagram and one audio datagram. A buffer larger than
     * the UDP payload limit makes send throw; the error is written to the failed log together with
     * the buffer length and then swallowed.
     */
    public void sendData(byte[] bytes) {
        currentBuffer = bytes;
        try {
            // Starts a session only when an address was given and none is running; write guards
            // against a start that is already in progress.
            if (rtmpAddress != null && !isOpenLivestream) {
                //如果允许直播并且本地文件不存在
                if (write == null) {
                    //创建视频文件  开启计时的线程写视频
                    createRtmpService();
                }
            }

        } catch (Throwable e) {
            try {
                rtmpfaildOutput.write(("抛出throwable:" + e.getMessage()).getBytes());
                rtmpfaildOutput.write("\n".getBytes());
            } catch (Exception ee) {
                ee.printStackTrace();
            }

        }
        if (sendmodel == 1) {
            try {
                // In mode 1 FFmpeg reads video from the file, so only audio is sent, and only
                // after a session start was requested.
                if (write != null && !isUserClose) {
                    if (audiobyte != null) {
                        DatagramPacket pack1 = new DatagramPacket(audiobyte, audiobyte.length, new InetSocketAddress("127.0.0.1", 11256));
                        youtubaudioesocket.send(pack1);//发送
                    }

                }
            } catch (Throwable e) {
                try {
                    rtmpfaildOutput.write(("出异常了" + e.getMessage()).getBytes());
                    rtmpfaildOutput.write("\n".getBytes());
                } catch (Exception ee) {
                    ee.printStackTrace();
                }

            }

        } else {
            try {

                // Falls back to the generated buffer when recording has produced nothing yet, so
                // the audio input keeps receiving data.
                if (audiobyte == null || audiobyte.length <= 0) {

                    audiobyte = localPcmBuffer;

                }

                DatagramPacket pack = new DatagramPacket(bytes, bytes.length, new InetSocketAddress("127.0.0.1", 11355));
                youtubesocket.send(pack);


                DatagramPacket pack1 = new DatagramPacket(audiobyte, audiobyte.length, new InetSocketAddress("127.0.0.1", 11256));
                youtubaudioesocket.send(pack1);//发送

                int time = (bytes.length / 512) * 10;
            } catch (Throwable e) {
                try {
                    rtmpfaildOutput.write(("sendError:" + e.getMessage() + "-" + bytes.length).getBytes());
                    rtmpfaildOutput.write("\n".getBytes());
                } catch (Exception ee) {
                }

            }

        }

    }

    /**
     * Resets state, builds the FFmpeg arguments and the log callback, marks the session open,
     * posts a sticky status event, and runs FFmpeg on its own thread. FFmpeg.execute blocks there
     * until the session ends. Returns early with no session if rtmpAddress is null or empty.
     */
    public void setYoutobeLiveStream(boolean isOpenAudio) {
        datecount = 0;
        isUserClose = false;
        if (TextUtils.isEmpty(rtmpAddress)) {
            return;
        }
        if (localPcmBuffer == null) {
            try {
                // 7056 bytes with every tenth byte set to 1 (indices 0, 10, … 7050, so 706 bytes)
                // and the rest left at 0.
                int audioSize = 7056;
                localPcmBuffer = new byte[audioSize];
                for (int i = 0; i < audioSize; i++) {
                    if (i % 10 == 0) {
                        localPcmBuffer[i] = 1;
                    }

                }
                audiobyte = localPcmBuffer;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            String[] complexCommand;
            if (sendmodel == 1) {
                String songPath = new File(AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/live/" + "rtmpttt.h264").getAbsolutePath();

                String cmd = "-re;;;-i;;;" + songPath + ";;;-ac;;;2;;;-ar;;;44100;;;-f;;;s16le;;;-i;;;udp://127.0.0.1:11256;;;-c:a;;;libmp3lame;;;-c:v;;;h264;;;-f;;;flv;;;-y;;;" + rtmpAddress;
                // Arguments are joined with ";;;" and split into an argument array, so an address
                // that itself contained ";;;" would be cut into several arguments.
                complexCommand = cmd.split(";;;");

            } else {
                // Video comes from UDP 11355 with a 256-packet input queue; audio is stereo 44100
                // Hz signed 16-bit little-endian from UDP 11256. The output is h264 ultrafast plus
                // MP3 at 128k, muxed as FLV to rtmpAddress.
                String cmd = "-thread_queue_size;;;256;;;-i;;;udp://127.0.0.1:11355;;;-ac;;;2;;;-ar;;;" +
                        "44100;;;-f;;;s16le;;;-i;;;udp://127.0.0.1:11256;;;-c:a;;;libmp3lame;;;-c:v;;;h264;;;-preset:v;;;u" +
                        "ltrafast;;;-b:a;;;128k;;;-f;;;flv;;;-y;;;" + rtmpAddress;


                complexCommand = cmd.split(";;;");

            }

            com.arthenica.mobileffmpeg.Config.enableLogCallback(null);
            // Appends every FFmpeg log line to the progress file; a line containing "Duration"
            // posts a sticky status event so subscribers can show that launching has begun.
            com.arthenica.mobileffmpeg.Config.enableLogCallback(new LogCallback() {
                @Override
                public void apply(LogMessage message) {

                    String logMesssage = message.getText();

                    String lastlogMesssage = Config.getLastCommandOutput();
                    if (logMesssage.contains("Duration")) {
                        String drone_living = AlretraDroneApplication.getInstance().getResources().getString(R.string.Living_launchingLiving);
                        RxBus.getDefault().postSticky(new LiveResultBus(drone_living));

                    } else if (logMesssage.contains("frame")) {

                    }

                    try {
                        rtmpprogressOutput.write(logMesssage.getBytes());
                        rtmpprogressOutput.write("\n".getBytes());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Set before the session thread starts so sendData calls made during startup do not
            // start another session.
            isOpenLivestream = true;

            String drone_living = AlretraDroneApplication.getInstance().getResources().getString(R.string.Living_launchLiving);
            RxBus.getDefault().postSticky(new LiveResultBus(drone_living));
            new Thread(() -> {
                int rc = FFmpeg.execute(complexCommand);

                // Normal exit and cancel are handled the same way: mark the session closed and
                // start again unless the user closed it.
                if (rc == Config.RETURN_CODE_SUCCESS) {
                    isOpenLivestream = false;
                    try {
                        System.out.println();
                        isOpenLivestream = false;
                        if (!isUserClose) {
                            createRtmpService();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (rc == Config.RETURN_CODE_CANCEL) {

                    String s = Config.getLastCommandOutput();
                    System.out.println(s);

                    isOpenLivestream = false;
                    try {
                        System.out.println();
                        isOpenLivestream = false;
                        if (!isUserClose) {

                            createRtmpService();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Other failures clear write, write FFmpeg's last output to the failed log,
                    // and restart unless the user closed the stream.
                    String logMesssage = Config.getLastCommandOutput();
                    if (isUserClose) {
                        isOpenLivestream = false;
                    }
                    try {
                        try {

                            if (write != null) {
                                write = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {

                                if (write != null) {
                                    write = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {


                                if (write != null) {
                                    write = null;
                                }
                            }

                        }
                        try {
                            rtmpfaildOutput.write(logMesssage.getBytes());
                            rtmpfaildOutput.write("\n".getBytes());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Left set while restarting so that sendData does not start a second session.
                        if (isUserClose) {
                            isOpenLivestream = false;
                        } else {
                            createRtmpService();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }).start();


        } catch (Exception e) {
            // Reached when building the command or starting the thread throws; the session is
            // marked closed and the message is logged.
            isOpenLivestream = false;

            e.printStackTrace();
            try {
                rtmpfaildOutput.write(e.getMessage().getBytes());
                rtmpfaildOutput.write("\n".getBytes());
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }


    }


    /**
     * Starts the recorder once and one reader thread, which overwrites audiobyte with each read
     * until isOpenAudio is cleared. The thread then restores the fallback buffer and clears
     * audioThread so a later call can start a new one.
     */
    public void openAudio() {
        if (manager == null) {
            manager = new AudioRecordManager();     //初始化Audio Recorder
            manager.start();                                 //调用Audio Recorder的start()方法

        }
        isOpenAudio = true;
        if (audioThread == null) {
            audioThread = new Thread(() -> {
                while (isOpenAudio) {
                    audiobyte = manager.readAudioData();
                }
                audiobyte = localPcmBuffer;
                audioThread = null;
            });
            audioThread.start();
        }
    }

    /**
     * Stopping the recorder is delayed 50 ms on another thread so the read loop can see the
     * cleared flag first. Checking isOpenAudio again means an openAudio call within that window
     * keeps the recorder running. The fallback buffer is restored at once.
     */
    public void closeAudio() {
        isOpenAudio = false;
        if (manager != null) {
            new Thread(() -> {
                try {

                    Thread.sleep(50);
                    if (!isOpenAudio && manager != null) {
                        manager.stop();
                        manager = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }).start();
        }
        audiobyte = localPcmBuffer;
    }

    /**
     * Cancels FFmpeg and sets isUserClose so the session thread's return-code handling skips the
     * restart. It clears rtmpAddress so sendData starts nothing new, stops audio, and deletes the
     * h264 file.
     */
    public void closeLiveStream(final Activity activity) {
        FFmpeg.cancel();
        isUserClose = true;
        rtmpAddress = null;
        share_addr = null;
        isOpenLivestream = false;
        closeAudio();
        try {

            if (write != null) {
                write = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {

                if (write != null) {
                    write = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {


                if (write != null) {
                    write = null;
                }
            }

        }
        try {
            File streamFile = new File(AlretraDroneApplication.getInstance().getExternalFilesDir("alretra2") + "/data/alretra/live/" + "rtmpttt.h264");
            if (streamFile.exists()) {
                streamFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stays true for up to about 50 ms after closeAudio, until the delayed stop nulls the
     * recorder.
     */
    public boolean isAudioOpen() {
        return manager != null;
    }
}
