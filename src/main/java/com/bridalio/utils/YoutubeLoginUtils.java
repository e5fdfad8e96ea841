/*
 * Runs the YouTube sign-in for a flight screen, one step per call of getResultsFromApi. That
 * method checks Play Services first, then shows help or asks for GET_ACCOUNTS and an account
 * through chooseAccount, or builds a YouTube client and hands off to exeRequest. exeRequest
 * fetches an OAuth token and runs a channel query on a new thread. On success it stores the token
 * and first result in the activity's private preferences and opens YoutubeSettingActivity through
 * sendBroadcast. Failures show a reused tips dialog and, through preError, a Play Services or
 * consent screen. The credential, token and last result are static, so every instance shares them
 * for the life of the process.
 */
package com.bridalio.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.GooglePlayServicesAvailabilityIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.ChannelListResponse;
import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;
import com.briverel.hubsanlib.commonwidget.DefaultDialog;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.R;
import com.alretra.drone.h517A.H517AActivity;
import com.alretra.drone.h717A.H717AActivity;
import com.alretra.drone.utils.Utils;
import com.bridalor.application.AlretraApplication;
import com.bridalio.activity.YoutubeSettingActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drives YouTube sign-in for the live-stream feature: checks Play Services, picks an account,
 * fetches a token on a worker thread, then opens the YouTube settings screen. The API is reached at
 * the root URL of the setting alretra.youtube.url (a system property, default this machine).
 */
public class YoutubeLoginUtils {


    /**
     * Preference keys: PREF_ACCOUNT_NAME is only read, in chooseAccount, while the other three are
     * written together after a successful request.
     */
    public static final String PREF_ACCOUNT_NAME = "accountName";
    public static final String PREF_AUTH_TOKEN = "authtoken";
    public static final String PREF_AUTH_RESULT = "authresult";
    public static final String PREF_AUTH_TIME = "authtime";
    /**
     * Scope list used only when the shared credential is first created, so changing it does not
     * affect a credential that already exists.
     */
    private static final String[] SCOPES = { "https://www.googleapis.com/auth/youtube" };
    // The codes the flight screens' onActivityResult tells the results apart by.
    static final int REQUEST_ACCOUNT_PICKER = 1000;
    static final int REQUEST_AUTHORIZATION = 1001;

    static final int REQUEST_GOOGLE_PLAY_SERVICES = 1002;
    /** Setting (system property): the YouTube Data API's root URL, default this machine. */
    public static final String API_URL = "alretra.youtube.url";
    /**
     * Shared by all instances: created by the first constructor call and handed to
     * YoutubeSettingActivity through its static field before that screen starts.
     */
    public static GoogleAccountCredential mCredential = null;

    /**
     * Written on the worker thread by each request; its first entry is what gets saved under
     * PREF_AUTH_RESULT.
     */
    public static List<String> authResult;
    /**
     * Token from the latest getToken call, or null when that call threw; written on the worker
     * thread.
     */
    public static String keyToken;
    Context mContext;
    Activity mActivity;

    /**
     * Supplied by the caller; shown before the request starts and dismissed on the UI thread
     * whichever way the request ends.
     */
    public DefaultDialog mProgress;
    private CommonDialog liveAuthFailedTipsDialog = null;

    private YouTube mService = null;
    /**
     * Set on the worker thread just before preError is posted to the UI thread, so preError reads
     * the exception from that same failure.
     */
    private Exception mLastError = null;

    public interface authComp {
        void onComplete(String result);
    }

    /**
     * Keeps the activity for dialogs, preferences and activity results, plus its application
     * context. The shared credential is built only when none exists yet, bound to the application
     * object rather than this activity, and its token calls retry with exponential back-off.
     */
    public YoutubeLoginUtils(Activity thisActivity, DefaultDialog progress) {
        mContext = thisActivity.getApplicationContext();
        mActivity = thisActivity;
        mProgress = progress;

        if (mCredential == null) {
            // Initialize credentials and service object.
            mCredential = GoogleAccountCredential.usingOAuth2(AlretraApplication.getApplication(), Arrays.asList(SCOPES))
                            .setBackOff(new ExponentialBackOff());
        }
    }

    /** The API's root URL from the setting alretra.youtube.url, ending with a slash. */
    public static String apiRootUrl() {
        // Example: a setting of "abc" becomes "abc/", while a value already ending in a slash,
        // such as the default, is returned unchanged.
        String url = System.getProperty(API_URL, "http://127.0.0.1:8091/");
        return url.endsWith("/") ? url : url + "/";
    }

    public void setActivity() {

    }

    public boolean isGooglePlayServicesAvailable(Context context) {
        //面向海外新增：如果没有同意隐私策略，就不检测当前谷歌支持类
        if (!Utils.isAgreePrivacyPolicy()) {
            return false;
        }
        // Only ConnectionResult.SUCCESS counts as available; any throwable from the check also
        // yields false.
        try {
        final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(context);
        return connectionStatusCode == ConnectionResult.SUCCESS;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }



    /**
     * Each call performs one step and is called again once that step completes: missing Play
     * Services leads to a resolvable-error dialog, a missing account leads to help or the picker,
     * and a selected account leads to the network request. isCheckTips picks the help screen over
     * the picker. Throwables from any branch are caught and dropped.
     */
    public void getResultsFromApi(Activity activity, boolean isCheckTips) {

        try {
            if (!isGooglePlayServicesAvailable(activity.getApplicationContext())) {
                //面向海外新增：已经同意隐私策略，才获取谷歌权限
                if(Utils.isAgreePrivacyPolicy()) {
                    acquireGooglePlayServices(activity.getApplicationContext(), activity);
                }
            } else if (mCredential.getSelectedAccountName() == null) {
                if (isCheckTips){
                    // No account selected yet: show the help instead of the account picker
                    if (mActivity instanceof H517AActivity) {
                        ((H517AActivity) mActivity).showYoutobehelp();
                    } else {
                        ((H717AActivity) mActivity).showYoutobehelp();
                    }
                }else{
                    chooseAccount();
                }
            } else {
                // Dismissed later by exeRequest on failure or by sendBroadcast on success.
                mProgress.show();
                HttpTransport transport = AndroidHttp.newCompatibleTransport();
                JacksonFactory jsonFactory = JacksonFactory.getDefaultInstance();
                // A new client is built on every call from the current credential and the
                // configured root URL.
                mService = new YouTube.Builder(transport, jsonFactory, mCredential)
                        .setApplicationName("YouTube Data API Android Quickstart")
                        .setRootUrl(apiRootUrl())
                        .build();

                exeRequest();

            }
        } catch (Throwable e) {}


    }

    /**
     * Starts a new thread on each call: the token first, then the channel query. Only a non-null
     * token together with a non-empty result counts as success. Success stores three values and
     * opens the settings screen. Any other outcome dismisses the progress dialog and shows the
     * tips on the UI thread.
     */
    private void exeRequest() {
        new Thread(() -> {
            try {
                // If this throws, keyToken is cleared so an older token is not saved below; the
                // request below still runs and shows the failure tips once, and a consent error
                // opens the consent screen in preError.
                keyToken = mCredential.getToken();
            } catch (Exception e) {
                keyToken = null;
                e.printStackTrace();

            }

            try {
                authResult = getDataFromApi();
                // Example: a token with an empty result list falls to the else branch, so nothing
                // is stored and the tips are shown.
                if (keyToken != null && authResult != null && authResult.size() > 0) {
                    SharedPreferences settings = mActivity.getPreferences(Context.MODE_PRIVATE);

                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString(PREF_AUTH_TOKEN, keyToken);
                    editor.putString(PREF_AUTH_RESULT, authResult.get(0));
                    editor.putLong(PREF_AUTH_TIME, System.currentTimeMillis());
                    // apply writes to disk in the background, so the settings screen may start
                    // before the values reach storage.
                    editor.apply();

                    sendBroadcast();
                } else {
                    mActivity.runOnUiThread(()->{
                        mProgress.dismiss();
                        showLiveAuthFailedTips();
                    });

                }

            } catch (Exception e) {
                mLastError = e;

                mActivity.runOnUiThread(()->{
                    mProgress.dismiss();

                    showLiveAuthFailedTips();

                    preError();
                });

            }
        }).start();
    }

    /**
     * The dialog is built the first time and reused; later calls show it again if it is not
     * already visible.
     */
    private void showLiveAuthFailedTips() {
        if(liveAuthFailedTipsDialog != null){
            if(!liveAuthFailedTipsDialog.isShowing()) {
                liveAuthFailedTipsDialog.show();
            }
        }else{
            liveAuthFailedTipsDialog = new CommonDialog.BuilderType(mActivity)
                    .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                    .setTitle(R.string.warm_tip)
                    .setContent(R.string.Living_authFailed)
                    .setLeftButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .build();

            liveAuthFailedTipsDialog.show();
        }
    }

    /**
     * Only two exception types get a follow-up. A Play Services error shows the resolution dialog.
     * A recoverable auth error starts its consent intent under REQUEST_AUTHORIZATION, whose result
     * returns to the activity. Any other error ends with the tips dialog alone.
     */
    private void preError(){
        if (mLastError != null) {
            if (mLastError instanceof GooglePlayServicesAvailabilityIOException) {
                showGooglePlayServicesAvailabilityErrorDialog(
                        mActivity,
                        ((GooglePlayServicesAvailabilityIOException) mLastError)
                                .getConnectionStatusCode());
            } else if (mLastError instanceof UserRecoverableAuthIOException) {
                mActivity.startActivityForResult(
                        ((UserRecoverableAuthIOException) mLastError).getIntent(),
                        YoutubeLoginUtils.REQUEST_AUTHORIZATION);

            }
        }

    }

    /**
     * Runs on the UI thread: dismisses the progress dialog if it is showing, passes the shared
     * credential through YoutubeSettingActivity's static field, then starts that screen.
     */
    public void sendBroadcast() {

        mActivity.runOnUiThread(() -> {
            if(mProgress.isShowing())
            mProgress.dismiss();
            YoutubeSettingActivity.mCredential = mCredential;

            Intent intent = new Intent(mActivity, YoutubeSettingActivity.class);
            mActivity.startActivity(intent);
        });

    }

    /**
     * Shows the resolution dialog only for a user-resolvable status; otherwise nothing is shown
     * and the flow stops here.
     */
    public void acquireGooglePlayServices(Context context, Activity activity) {

        final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final int connectionStatusCode = apiAvailability.isGooglePlayServicesAvailable(context);
        if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
            showGooglePlayServicesAvailabilityErrorDialog(activity, connectionStatusCode);
        }
    }

    /**
     * Whatever the user does in this dialog is delivered to the activity's onActivityResult under
     * REQUEST_GOOGLE_PLAY_SERVICES.
     */
    public void showGooglePlayServicesAvailabilityErrorDialog(Activity activity,
                                                              final int connectionStatusCode) {
        final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        final Dialog dialog = apiAvailability.getErrorDialog(
                activity,
                connectionStatusCode,
                YoutubeLoginUtils.REQUEST_GOOGLE_PLAY_SERVICES);
        dialog.show();
    }

    /**
     * Sets the account on the shared credential, which every instance uses; nothing is written to
     * preferences here.
     */
    public void setAccountName(String accountName) {
        mCredential.setSelectedAccountName(accountName);
    }

    /**
     * Needs GET_ACCOUNTS first. When it is granted, a saved name is reused only if the credential
     * already has an account, and the flow restarts with isCheckTips false. Otherwise the account
     * picker opens under REQUEST_ACCOUNT_PICKER. When it is denied, a go-to-settings dialog is
     * shown.
     */
    private void chooseAccount() {
        PermissionReq
                .with(mActivity)
                .permissions(Manifest.permission.GET_ACCOUNTS)
                .result(new ResultListener() {

                    @Override
                    public void onGranted() {
                        super.onGranted();

                        String accountName = mActivity.getPreferences(Context.MODE_PRIVATE).getString(
                                PREF_ACCOUNT_NAME, null);
                        if (accountName != null && mCredential.getSelectedAccount()!=null) {
                            mCredential.setSelectedAccountName(accountName);
                            getResultsFromApi(mActivity, false);
                        } else {

                            Intent intent = mCredential.newChooseAccountIntent();
                            mActivity.startActivityForResult(intent, REQUEST_ACCOUNT_PICKER);
                        }
                    }

                    @Override
                    public void onDenied() {

                        PermissionUtil.showGoSetDialog(mActivity, 6);
                    }

                })
                .request();

    }


    /**
     * Runs one channel query for a fixed username and builds one description from the first
     * channel's id, title and view count. A null item list yields an empty list, which exeRequest
     * treats as failure. The auth and Play Services exceptions that preError checks are
     * IOException subclasses, so they reach exeRequest's catch.
     */
    private List<String> getDataFromApi() throws IOException {

        List<String> results = new ArrayList<String>();
        ChannelListResponse result = mService.channels().list("snippet,contentDetails,statistics")
                .setForUsername("GoogleDevelopers")
                .execute();

        List<Channel> channels = result.getItems();
        if (channels != null) {

            Channel channel = channels.get(0);
            results.add("This channel's ID is " + channel.getId() + ". Its title is '" +
                    channel.getSnippet().getTitle() + ", and it has " +
                    channel.getStatistics().getViewCount() + " views.");
        }
        return results;
    }

}
