/*
 * Checks a remote JSON description of an advertisement once per instance. When the server's
 * version exceeds the one stored in preferences, it saves the ad details and downloads the ad
 * image. checkUpInfo runs the HTTP request on a background thread, fills the ad fields, normalises
 * them in getJsonParameter and compares versions, then posts the result to a main-thread handler.
 * That handler writes the fields and a new_ad flag to PreferencesUtils. For a new version it
 * starts getImageFromNetToSaveInSDcard, which reads the image URLs back from those preferences.
 */
package com.alretra.drone.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alretra.drone.R;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.NetworkDetector;
import com.alretra.drone.utils.preference.PreferencesUtils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class CeckNewAD {

    /**
     * The worker thread clears this as soon as it starts, so later checkUpInfo calls on the same
     * instance do nothing; a fresh instance from getInstance can check again.
     */
    private Boolean THREAD_FIRST_DBG = true;
    private static final int CHANGED_DBG = 0x0c;
    private Integer server_ad_tag;


    protected static final int NO_NEW_VERSION = 0;
    protected static final int NEW_VERSION = 10;
    protected static final int IOEXCEPTION = 4;
    protected static final int JSONEXCEPTION = 5;
    protected static final int CONN_ERROR = 9;
    protected static final int URLEXCEPTION = 11;
    private Integer native_ad_tag;


    protected String ad_version;
    protected String ad_url;
    protected String ad_slogan;
    protected String ad_img_url_phone;
    protected String ad_img_url_pad;

    double dl_endTime;
    double dl_startTtime;




    private SaveImageNative mSaveImageOne;

    /**
     * Static, so every instance shares it; the constructor overwrites it, and getInstance compares
     * against it to notice a changed context.
     */
    private static Context context;


    private static CeckNewAD instance = null;
    public CeckNewAD(Context context){
        this.context=context;
    }
    /**
     * Returns null for a null context. When a different context object is passed than the one last
     * stored, a new instance replaces the shared one, so the run-once flag and parsed fields start
     * fresh.
     */
    public static CeckNewAD getInstance(Context context){
        if (context==null){
            return null;
        }
        if(instance==null){
            instance = new CeckNewAD(context);
        }
        if(CeckNewAD.context!=context){
            instance = new CeckNewAD(context);
        }
        return instance;
    }









    /**
     * Bound to the main looper, so the preference writes and the start of the image download
     * happen on the main thread after the worker's message arrives. CONN_ERROR and any other code
     * fall through without changes.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NEW_VERSION:
                    PreferencesUtils.getInstance().putInt("server_ad_tag",Integer.parseInt(server_ad_tag.toString()));
                    PreferencesUtils.getInstance().putString("ad_url",ad_url);
                    PreferencesUtils.getInstance().putString("ad_slogan",ad_slogan);
                    PreferencesUtils.getInstance().putString("ad_img_url_pad",ad_img_url_pad);
                    PreferencesUtils.getInstance().putString("ad_img_url_phone",ad_img_url_phone);

                    PreferencesUtils.getInstance().putBoolean("new_ad",true);

                    // This call has to come after the URL preferences above are written, because
                    // the download method reads the image URLs back from them.
                    getImageFromNetToSaveInSDcard(context);

                    break;

                case NO_NEW_VERSION:
                    if(context==null){
                        break;
                    }
                    PreferencesUtils.getInstance().putBoolean("new_ad",false);
                    break;
                default:
                    break;
            }

        }
    };


    /**
     * Creates the target directory if needed, then downloads one image only when NetworkDetector
     * reports a connection. With R.bool.portrait_only set it fetches the portrait image under the
     * phone file name, otherwise the landscape one. An empty stored URL skips the download, which
     * itself runs on its own thread inside SaveImageNative.
     */
    private void getImageFromNetToSaveInSDcard(Context context) {
        String dirPath = Constants.image_filePath;
        String fileName = Constants.image_fileName_pad;
        String inage_fileName_phone = Constants.inage_fileName_phone;
        mSaveImageOne =new SaveImageNative();
        String ad_img_url_pad=PreferencesUtils.getInstance().getString("ad_img_url_pad","");
        String ad_img_url_phone=PreferencesUtils.getInstance().getString("ad_img_url_phone","");
        File mFile = new File(dirPath);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        if (NetworkDetector.detect(context)) {
            if(context.getResources().getBoolean(R.bool.portrait_only)){
                if(!ad_img_url_phone.equals("")){
                    mSaveImageOne.getImageFromNet(ad_img_url_phone, dirPath, inage_fileName_phone);
                }
            }else {
                if(!ad_img_url_pad.equals("")){
                    mSaveImageOne.getImageFromNet(ad_img_url_pad, dirPath, fileName);
                }
            }
        }
    }


    public void checkUpInfo() {
                if(THREAD_FIRST_DBG){
                    new Thread(){
                        public void run() {
                            THREAD_FIRST_DBG = false;
                            if(context==null){
                                return;
                            }
                            // A new Message starts with what equal to 0, the value of
                            // NO_NEW_VERSION, so if an exception is thrown before what is set, the
                            // handler records that no new ad is available.
                            Message mes = new Message();
                            long startTime = System.currentTimeMillis();
                            try {
                                if(context==null){
                                    return;
                                }
                                URL url = new URL(context.getString(R.string.ad_url));
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setRequestMethod("GET");
                                // A timeout on either limit throws into the catch block, leaving
                                // the message at its default code.
                                conn.setConnectTimeout(4000);
                                conn.setReadTimeout(4000);
                                int responseCode = conn.getResponseCode();
                                if (responseCode == 200) {
                                    InputStream inputStream = conn.getInputStream();
                                    String textFromInputstream = SaveImageNative.readFromInputstream(inputStream);
                                    JSONObject jsonObject =new JSONObject(textFromInputstream);

                                    if(context==null){
                                        return;
                                    }
                                    if (jsonObject.has("ad_version")) {
                                        ad_version = jsonObject.getString("ad_version");
                                    }
                                    if (jsonObject.has("ad_url")) {
                                        ad_url = jsonObject.getString("ad_url");
                                    }
                                    if (jsonObject.has("ad_slogan")) {
                                        ad_slogan = jsonObject.getString("ad_slogan");
                                    }
                                    // The server's ad_img_url_v feeds the portrait (phone) image
                                    // and ad_img_url_h the landscape (pad) one.
                                    if (jsonObject.has("ad_img_url_v")) {
                                        ad_img_url_phone = jsonObject.getString("ad_img_url_v");
                                    }
                                    if (jsonObject.has("ad_img_url_h")) {
                                        ad_img_url_pad = jsonObject.getString("ad_img_url_h");
                                    }

                                    // Must run before the comparison, because this is where
                                    // ad_version is parsed into server_ad_tag.
                                    getJsonParameter();

                                    native_ad_tag = PreferencesUtils.getInstance().getInt("server_ad_tag",20151117);
                                    // For example, a server version of 5 against a stored 3 gives
                                    // NEW_VERSION, while 3 against 3 gives NO_NEW_VERSION; an
                                    // equal version never counts as new.
                                    if (server_ad_tag > native_ad_tag) {
                                        mes.what = NEW_VERSION;
                                    } else {
                                        mes.what = NO_NEW_VERSION;
                                    }

                                }else{
                                    mes.what = CONN_ERROR;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // the check always takes at least two seconds before the result is posted
                                long endTime = System.currentTimeMillis();
                                // For example, if the request took 700 ms the thread sleeps the
                                // remaining 1300 ms, while a request that took 2500 ms is posted
                                // at once.
                                int dtime = (int) (endTime - startTime);
                                if (dtime < 2000) {
                                    try {
                                        Thread.sleep(2000 - dtime);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                                CeckNewAD.this.handler.sendMessage(mes);
                            }
                        };
                    }.start();
                }


    };

    /**
     * Replaces missing or empty fields with defaults: empty URLs become "#" and an empty slogan
     * gets fixed text. server_ad_tag is set only when ad_version has text; non-numeric text throws
     * NumberFormatException, which the caller's catch handles.
     */
    private void getJsonParameter() {
        if (ad_version != null&&!ad_version.equals("")) {
            server_ad_tag = Integer.valueOf(ad_version);
        } else {
            ad_version = "20151117";
        }
        if (ad_url == null||ad_url.equals("")){
            ad_url = "#";

        }
        if (ad_slogan == null||ad_slogan.equals("")) {
            ad_slogan =  "world lead level ";
        }
        if (ad_img_url_phone == null||ad_img_url_phone.equals("")) {
            ad_img_url_phone = "#";
        }
        if (ad_img_url_pad == null||ad_img_url_pad.equals("")) {
            ad_img_url_pad = "#";
        }

    }

}
