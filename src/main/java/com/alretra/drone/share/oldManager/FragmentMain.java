/*
 * Hosts a two-page ViewPager of photo lists, page 0 the SD card fragment and page 1 the Air
 * fragment, with radio-button tabs above it and one shared select-all button. Tab taps and page
 * swipes both update selectTableTag and restyle the tabs, so the select button toggles the
 * selection mode of the page in view. Each page keeps its own mode flag, and a toggle happens only
 * once PhotoManagerActivity reports that page's list as loaded. The activity subscribes to the
 * drone's events in initTextView and unsubscribes in onDestroy. Leaving by the back arrow or back
 * key returns result code 2 and sets Constants.ALRETRA_ACTIVITY_EXIT_TAG to 2.
 */
package com.alretra.drone.share.oldManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.share.newManager.AirImageViewFragment;
import com.alretra.drone.share.newManager.ListFragmentPagerAdapter;
import com.alretra.drone.share.newManager.PhotoManagerActivity;
import com.alretra.drone.share.newManager.SDcardImageViewFragment;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

import java.util.ArrayList;
import java.util.List;

public class FragmentMain extends FragmentActivity implements AlretraDroneInterfaces.OnDroneListener {
    private AlretraDroneApplication app;
    private AlretraDrone drone;


    /**
     * These static flags outlive the activity; the album pages set the loading flags of
     * PhotoManagerActivity, and until they are true the select button does nothing.
     */
    public static boolean isSelectButton = false;
    public static boolean sdcardResLadingOver = false;
    public static boolean airResLadingOver = false;

    private ImageView alretraShareHomeBack;
    private FrameLayout alretraShareDelLay;
    private TextView alretraSeleteAll;
    private RadioGroup alretraShareTitleGroup;
    private RadioButton alretraShareSD, alretraShareAir;
    private ImageView alretraDelete;

    private ListFragmentPagerAdapter mPagerAdapter;
    private SDcardImageViewFragment mSDcardImageViewFragment;
    private AirImageViewFragment mAirListFragment;
    private List<Fragment> mFragments = new ArrayList<Fragment>();

    /**
     * Page indices; they match the order fragments are added to mFragments, and onPageSelected
     * switches on them.
     */
    private final int FIRST_FRAGMENT = 0;
    private final int SECOND_FRAGMENT = 1;

    private ViewPager mViewPager;
    public int selectItem = 0;
    public int tag = 0;

    /**
     * 0 while the SD page is shown and 1 for the Air page; both the tab clicks and onPageSelected
     * set it, and setTitleSelectBtnStatus reads it to pick the page to toggle.
     */
    private int selectTableTag = 0;
    /**
     * Per-page selection-mode flags toggled by setTitleSelectBtnStatus; setSDCardText and
     * setAirText read them to relabel the shared button when the page changes.
     */
    private boolean sdIsShow = false;
    private boolean airIsShow = false;
    private boolean isDel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The navigation bar is hidden before the window is built and hidden again in
        // onWindowFocusChanged each time focus returns.
        Utils.hideNavigationBar(this);
        super.onCreate(savedInstanceState);
        app = (AlretraDroneApplication) getApplication();
        // drone is the instance held by the application object, the same one this activity
        // subscribes to in initTextView.
        drone = app.drone;
        setContentView(R.layout.alretra_603_share_main_old);

        initTextView();
    }


    public void initTextView() {
        // This subscription is matched by removeDroneListener at the start of onDestroy.
        drone.events.addDroneListener(this);
        alretraShareTitleGroup = findViewById(R.id.alretraShareTitleGroup);
        alretraShareSD = findViewById(R.id.alretraShareSD);
        alretraShareAir = findViewById(R.id.alretraShareAir);
        alretraSeleteAll = findViewById(R.id.alretraSeleteAll);
        alretraShareHomeBack = findViewById(R.id.alretraShareHomeBack);
        alretraDelete = findViewById(R.id.alretraDelete);
        mViewPager = findViewById(R.id.viewpager);
        alretraShareDelLay = findViewById(R.id.alretraShareDelLay);

        mViewPager.setOnPageChangeListener(onPageChangeListener);
        alretraShareHomeBack.setOnClickListener(mClickListener);
        alretraShareSD.setOnClickListener(mClickListener);
        alretraShareAir.setOnClickListener(mClickListener);
        alretraSeleteAll.setOnClickListener(mClickListener);
        alretraDelete.setOnClickListener(mClickListener);


        // Both tabs start in the pressed color; the SD tab is then repainted white on the
        // highlighted background below, marking page 0 as the starting page.
        alretraShareSD.setTextColor(getResources().getColor(R.color.hubasn_share_title_text_pressed , null));
        alretraShareAir.setTextColor(getResources().getColor(R.color.hubasn_share_title_text_pressed , null));

        mSDcardImageViewFragment = new SDcardImageViewFragment();
        mAirListFragment = new AirImageViewFragment();

        // List order fixes the page index: SD at 0 and Air at 1, matching FIRST_FRAGMENT and
        // SECOND_FRAGMENT.
        mFragments.add(SDcardImageViewFragment.newSDInstance(FIRST_FRAGMENT, mSDcardImageViewFragment));
        mFragments.add(AirImageViewFragment.newInstance(SECOND_FRAGMENT, mAirListFragment));
        mAirListFragment.setNewThread(true);
        // ViewPager raises offscreen limits below 1 to 1, so with two pages the page not in view
        // stays created beside the current one.
        mViewPager.setOffscreenPageLimit(FIRST_FRAGMENT);
        mPagerAdapter = new ListFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mPagerAdapter);

        alretraShareSD.setTextColor(getResources().getColor(R.color.white , null));
        alretraShareSD.setBackgroundResource(R.color.alretra_501_share_title_bg);
        // Runs one toggle at start-up: if PhotoManagerActivity already marks the SD list as
        // loaded, the SD page enters selection mode and the button reads cancel; otherwise nothing
        // changes.
        setTitleSelectBtnStatus();
    }


    public void setTitleSelectBtnStatus() {


        // Example: on the Air page (selectTableTag 1) with airResLadingOver true and airIsShow
        // false, one call sets airIsShow true, turns the Air fragment's status on and labels the
        // button cancel, and a second call reverses all three. If the page's loaded flag is false,
        // the call does nothing.
        if (selectTableTag == 0) {
            if (PhotoManagerActivity.sdcardResLadingOver) {
                if (!sdIsShow) {
                    sdIsShow = true;
                    mSDcardImageViewFragment.setStatus(true);
                    alretraSeleteAll.setText(getResources().getString(R.string.cancel));
                } else {
                    sdIsShow = false;
                    mSDcardImageViewFragment.setStatus(false);
                    alretraSeleteAll.setText(getResources().getString(R.string.alretra_share_title_select_all));
                }
            }
        } else if (selectTableTag == 1) {
            if (PhotoManagerActivity.airResLadingOver) {

                if (!airIsShow) {
                    airIsShow = true;

                    mAirListFragment.setStatus(true);
                    alretraSeleteAll.setText(getResources().getString(R.string.cancel));
                } else {
                    airIsShow = false;
                    mAirListFragment.setStatus(false);
                    alretraSeleteAll.setText(getResources().getString(R.string.alretra_share_title_select_all));
                }
            }

        }
    }

    /**
     * Restyles the tabs for the SD page and relabels the shared button from sdIsShow, so switching
     * pages shows that page's own mode rather than the other page's.
     */
    public void setSDCardText() {

        alretraShareSD.setTextColor(getResources().getColor(R.color.white , null));
        alretraShareSD.setBackgroundResource(R.color.alretra_501_share_title_bg);
        alretraShareAir.setTextColor(getResources().getColor(R.color.hubasn_select_spiner_submit_pressed , null));
        alretraShareAir.setBackgroundResource(R.color.transparent);

        LogX.e("=sdIsShow:" + sdIsShow);

        if (sdIsShow) {
            alretraSeleteAll.setText(getResources().getString(R.string.cancel));
        } else {
            alretraSeleteAll.setText(getResources().getString(R.string.alretra_share_title_select_all));
        }
    }

    /**
     * Counterpart of setSDCardText for the Air page, using airIsShow for the button label.
     */
    public void setAirText() {
        alretraShareSD.setTextColor(getResources().getColor(R.color.hubasn_select_spiner_submit_pressed , null));
        alretraShareSD.setBackgroundResource(R.color.transparent);
        alretraShareAir.setTextColor(getResources().getColor(R.color.white , null));
        alretraShareAir.setBackgroundResource(R.color.alretra_501_share_title_bg);

        if (airIsShow) {
            alretraSeleteAll.setText(getResources().getString(R.string.cancel));
        } else {
            alretraSeleteAll.setText(getResources().getString(R.string.alretra_share_title_select_all));
        }
    }



    public View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alretraShareSD:
                    selectTableTag = 0;
                    // When the page really changes, setCurrentItem also fires onPageSelected,
                    // which repeats this styling and sets the radio checks.
                    mViewPager.setCurrentItem(FIRST_FRAGMENT);
                    setSDCardText();
                    break;
                case R.id.alretraShareAir:
                    selectTableTag = 1;
                    mViewPager.setCurrentItem(SECOND_FRAGMENT);
                    setAirText();
                    break;
                case R.id.alretraDelete:
                    if (Utils.isFastClick()) {
                        return;
                    }
                    break;

                case R.id.alretraShareHomeBack:
                    // The back arrow also stops the application's video player; the back-key path
                    // in onKeyDown does not.
                    app.getVideoplayer().stop();
                    Intent intent = new Intent();
                    intent.putExtra("data", "");
                    // Result code 2 with an empty data extra is what both exit paths hand back to
                    // the calling activity.
                    FragmentMain.this.setResult(2, intent);
                    FragmentMain.this.finish();
                    Constants.ALRETRA_ACTIVITY_EXIT_TAG = 2;
                    break;
                case R.id.alretraSeleteAll:
                    FragmentMain.this.setTitleSelectBtnStatus();
                    break;
                default:
                    break;
            }
        }
    };

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            // Runs for swipes as well as tab taps, so this is where the radio checks stay in step
            // with the visible page.
            switch (position) {

                case FIRST_FRAGMENT:
                    selectTableTag = 0;
                    FragmentMain.this.setSDCardText();
                    alretraShareSD.setChecked(true);
                    alretraShareAir.setChecked(false);
                    break;

                case SECOND_FRAGMENT:
                    selectTableTag = 1;
                    FragmentMain.this.setAirText();
                    alretraShareSD.setChecked(false);
                    alretraShareAir.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before anything else, pairing with addDroneListener in initTextView.
        drone.events.removeDroneListener(this);
        super.onDestroy();
        setResult(2, new Intent());
        this.finish();
        sdIsShow = true;
        airIsShow = true;
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key leaves the same way as the back arrow, apart from stopping the player;
        // returning true consumes it, and any other key returns false without reaching the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("data", "");
            FragmentMain.this.setResult(2, intent);
            FragmentMain.this.finish();
            Constants.ALRETRA_ACTIVITY_EXIT_TAG = 2;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Utils.hideNavigationBar(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onDroneEvent(AlretraDroneInterfaces.DroneEventsType event, AlretraDrone drone
            , Object object) {
        // A cancel-select event from the drone acts like a press of the select button: it toggles
        // whichever page selectTableTag names, under the same loaded check.
        switch (event) {

            case ALRETRA_SDCARD_CANCEL_SELECT:
                setTitleSelectBtnStatus();
                break;

            default:
                break;
        }
    }


}
