/*
 * Lets the user enter a title and description and pick one of three visibility choices, then
 * starts a live broadcast, showing the account held in the shared static credential. onCreate
 * sizes the window to the full display and then wires the views in init. Tapping the start text
 * reads the form, maps whichever check icon is visible to a visibility string, and hands
 * everything to a lazily built CreateBroadcast on a background thread while the progress dialog
 * shows. Tapping the account name closes the screen and posts a "resetloginYoutube" event on the
 * default RxBus.
 */
package com.bridalio.activity;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.DefaultDialog;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.CommActivity;
import com.alretra.drone.h717A.bean.LiveResultBus;
import com.alretra.drone.utils.Utils;
import com.bridalio.utils.CreateBroadcast;

public class YoutubeSettingActivity extends CommActivity {
    TextView text_account;
    EditText edit_title;
    EditText edit_content;
    TextView text_start;
    ImageView check_privacy;
    ImageView check_connect;
    ImageView check_user;
    RelativeLayout check_privacy_real;
    RelativeLayout check_connect_real;
    RelativeLayout check_user_real;
    /**
     * Public and static, so it is assigned outside this class; init reads it only to show the
     * account name, skipping the label when it or its account name is null, and createBroadcast
     * passes it on as it is.
     */
    public static GoogleAccountCredential mCredential;
    DefaultDialog mProgress;
    /**
     * Built on the first valid start tap and reused on every later tap.
     */
    CreateBroadcast createBroadcast=null;
    String title="";
    String content="";
    /**
     * Holds the last visibility chosen; it is never cleared between taps, so it stays empty only
     * until some option has been picked.
     */
    String privateString="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Utils.hideNavigationBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_setting);
        initwindow();
        init();
    }
    public void cancel(View view){
        finish();
    }
    private void initwindow() {
        Display disp = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point point = new Point();
        disp.getSize(point);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            // Both branches size the window to the whole display, e.g. a 1080 x 2340 display gives
            // a 1080 x 2340 window, and dimAmount 0 below leaves whatever is behind undimmed.
            p.height = (int) (point.y * 1.0);
            p.width = (int) (point.x * 1.0);

        } else {
            p.height = (int) (point.y * 1.0);
            p.width = (int) (point.x * 1.0);
        }
        p.alpha = 1.0f;
        //背景透明度
        p.dimAmount = 0.0f;
        getWindow().setAttributes(p);
    }
    private void init() {
        text_account=findViewById(R.id.text_account);
        edit_title=findViewById(R.id.edit_title);
        edit_content=findViewById(R.id.edit_content);
        text_start=findViewById(R.id.text_start);
        check_privacy=findViewById(R.id.check_privacy);
        check_connect=findViewById(R.id.check_connect);
        check_user=findViewById(R.id.check_user);

        check_privacy_real=findViewById(R.id.check_privacy_real);
        check_connect_real=findViewById(R.id.check_connect_real);
        check_user_real=findViewById(R.id.check_user_real);
        // The three click handlers below act as radio buttons: each shows its own check icon and
        // hides the other two, and createBroadcast treats the visible icon as the selection.
        text_start.setOnClickListener(view -> createBroadcast(null));
        check_privacy_real.setOnClickListener(view -> {
            check_privacy.setVisibility(View.VISIBLE);
            check_connect.setVisibility(View.GONE);
            check_user.setVisibility(View.GONE);
        });
        check_connect_real.setOnClickListener(view -> {
            check_privacy.setVisibility(View.GONE);
            check_connect.setVisibility(View.VISIBLE);
            check_user.setVisibility(View.GONE);
        });
        check_user_real.setOnClickListener(view -> {
            check_privacy.setVisibility(View.GONE);
            check_connect.setVisibility(View.GONE);
            check_user.setVisibility(View.VISIBLE);
        });
        // finish() only marks the activity to close, so the sticky post on the next lines still
        // runs.
        text_account.setOnClickListener(view -> {
            finish();
            RxBus rxBus = RxBus.getDefault();
            rxBus.postSticky(new LiveResultBus("resetloginYoutube"));
        });
        // Built once here with the creating-live message and later handed to CreateBroadcast at
        // construction.
        mProgress = new DefaultDialog(YoutubeSettingActivity.this);
        String loadingMessage=getResources().getString(R.string.Living_createLiving);
        mProgress.setMessage(loadingMessage);
        if (mCredential != null){
            if (mCredential.getSelectedAccountName() != null){
                text_account.setText(mCredential.getSelectedAccountName());
            }
        }

    }
    private void createBroadcast(View view) {
        title=edit_title.getText().toString();
        content=edit_content.getText().toString();
        // Checks run in the order public, private, unlisted, so if several icons were visible the
        // last wins; if none is visible the previous value is kept.
        if (check_privacy.getVisibility()==View.VISIBLE){
            privateString="public";
        }
        if (check_connect.getVisibility()==View.VISIBLE){
            privateString="private";
        }
        if (check_user.getVisibility()==View.VISIBLE){
            privateString="unlisted";
        }
        // Returns with no message and no dialog when the title is blank or no visibility has been
        // chosen yet; the description may be empty.
        if (TextUtils.isEmpty(title)||TextUtils.isEmpty(privateString)){
            return;
        }
        if (createBroadcast==null){
            createBroadcast=new CreateBroadcast(this,mProgress);
        }
        // The progress dialog shows on the UI thread before the work begins; start then runs on a
        // new plain Thread so the UI thread is not blocked, and each valid tap starts another
        // thread.
        mProgress.show();
        new Thread(() -> createBroadcast.start(mCredential,title,content,privateString)).start();
    }
}
