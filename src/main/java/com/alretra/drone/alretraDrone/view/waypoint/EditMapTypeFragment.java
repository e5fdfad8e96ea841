/*
 * Shows the map toolbar panel. It offers three mutually exclusive map styles restored from
 * preferences, jump-to-location buttons, a no-fly test toggle and a trajectory clear, and it
 * reports each action to a host activity that must implement RockMapTypeListener. It swaps one
 * child fragment at a time, the waypoint list or the alternate-landing list, into
 * waypointListContentFrag while hiding llMapTypeRoot, and each child's back callback undoes that
 * swap. The screen-orientation and waypoint-open flags are read only while the view is built, so
 * their setters must run before onCreateView.
 */
package com.alretra.drone.alretraDrone.view.waypoint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.H501mFragmentEditorMaptypeBinding;
import com.alretra.drone.drone.variables.AlternatePointPlanning;
import com.alretra.drone.alretraDrone.H501MBaseFragment;
import com.alretra.drone.alretraDrone.bean.Common;
import com.alretra.drone.alretraDrone.bean.MessageBean;
import com.alretra.drone.alretraDrone.view.alternateLanding.AlternateLandingFragment501M;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 航点切换显示样式
 */
public class EditMapTypeFragment extends H501MBaseFragment {

    private AlretraDroneApplication app;
    private AlretraDrone drone;
    private EditWaypointListFragment501M editWaypointListFragment = null;
    private AlternateLandingFragment501M alternateLandingFragment501M = null; //备降点航点列表 fragment
    private H501mFragmentEditorMaptypeBinding mVBind = null;
    private RockMapTypeListener listener = null;
    private boolean isOpenWaypointh = false;
    private boolean isVerticalScreen = false; //是否是竖屏

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses container's context, so this fragment must be added into a non-null container.
        mVBind = H501mFragmentEditorMaptypeBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        app = (AlretraDroneApplication) getActivity().getApplication();
        // The host activity must implement RockMapTypeListener, or this cast throws
        // ClassCastException.
        listener = (RockMapTypeListener) getActivity();
        drone = app.drone;
        initView();
        return mVBind.getRoot();
    }

    private void initView() {
        // Style codes match the maptype ones: 1 normal, 2 satellite, 3 night. Any other stored
        // value, including the default 0, leaves all three buttons unselected. This fragment only
        // reads the preference; it never writes it.
        int lastMapModeRockMapStyle = PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 0);
        switch (lastMapModeRockMapStyle) {
            case 1:
                mVBind.alretraMapNormal.setSelected(true);
                mVBind.alretraMapNight.setSelected(false);
                mVBind.alretraMapSatellite.setSelected(false);
                break;
            case 3:
                mVBind.alretraMapNormal.setSelected(false);
                mVBind.alretraMapNight.setSelected(true);
                mVBind.alretraMapSatellite.setSelected(false);
                break;
            case 2:
                mVBind.alretraMapNormal.setSelected(false);
                mVBind.alretraMapNight.setSelected(false);
                mVBind.alretraMapSatellite.setSelected(true);
                break;
        }

        mVBind.alretraMapNormal.setOnClickListener(view -> {
            mVBind.alretraMapNormal.setSelected(true);
            mVBind.alretraMapNight.setSelected(false);
            mVBind.alretraMapSatellite.setSelected(false);
            // Each button first resets the editor tool to NONE, then reports the chosen style
            // code, so an active editing tool is dropped when the style changes.
            setTool(Common.EditorTools.NONE);
            listener.maptype(1);
        });

        mVBind.alretraMapNight.setOnClickListener(view -> {
            mVBind.alretraMapNormal.setSelected(false);
            mVBind.alretraMapNight.setSelected(true);
            mVBind.alretraMapSatellite.setSelected(false);
            setTool(Common.EditorTools.NONE);
            listener.maptype(3);
        });
        mVBind.alretraMapSatellite.setOnClickListener(view -> {
            mVBind.alretraMapNormal.setSelected(false);
            mVBind.alretraMapNight.setSelected(false);
            mVBind.alretraMapSatellite.setSelected(true);
            setTool(Common.EditorTools.NONE);
            listener.maptype(2);
        });
        mVBind.alretraMapAir.setOnClickListener(v -> {
            setTool(Common.EditorTools.NONE);
            listener.findLocationClick(2);
        });
        mVBind.alretraMapMy.setOnClickListener(v -> {
            setTool(Common.EditorTools.NONE);
            listener.findLocationClick(1);
        });
        mVBind.targetNoFlyBtn.setOnClickListener(v -> {
            // Toggles the button and posts the new state on the RxBus as a CLICK_NO_FLY_TEST
            // MessageBean, rather than calling noFlyTestClick on the host.
            boolean isSelect = !mVBind.targetNoFlyBtn.isSelected();
            mVBind.targetNoFlyBtn.setSelected(isSelect);
            RxBus.getDefault().postSticky(new MessageBean(isSelect, MessageBean.CLICK_NO_FLY_TEST));
        });

        // The test button is made visible only for the no-fly-zone test account or test mode;
        // otherwise it keeps its layout visibility.
        if ((Utils.isNoflyZoneTestAccount()) || (Utils.isTestMode())) {
            mVBind.noFlyTest.setVisibility(View.VISIBLE);
        }

        // Events are observed on the main thread because the consumer changes a view; a
        // CLICK_NO_FLY_TEST_RECEIVER message turns the toggle back off.
        addSubscription(RxBus.getDefault().toObservableSticky(MessageBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageBean>() {
                    @Override
                    public void accept(MessageBean messageBean) {
                        if (MessageBean.CLICK_NO_FLY_TEST_RECEIVER == messageBean.getType()) {
                            mVBind.targetNoFlyBtn.setSelected(false);
                        }
                    }
                }));

        mVBind.llClearTrajectory.setOnClickListener(v -> {
            listener.clearTrajectory();
        });

        //航点列表 竖屏不显示
        if (isVerticalScreen) {
            mVBind.llWaypointList.setVisibility(View.GONE);
        } else {
            mVBind.llWaypointList.setVisibility(View.VISIBLE);
            //航点列表 未开启时不可点击，开启后可以点击
            if (isOpenWaypointh) {
                mVBind.llWaypointList.setEnabled(true);
                mVBind.llWaypointList.setAlpha(1.0f);
            } else {
                mVBind.llWaypointList.setEnabled(false);
                mVBind.llWaypointList.setAlpha(0.6f);
            }
            mVBind.llWaypointList.setOnClickListener((v) -> {
                // Drops any earlier list fragment before making a fresh one, so at most one is
                // tracked at a time.
                if (editWaypointListFragment != null) {
                    getChildFragmentManager().beginTransaction().remove(editWaypointListFragment).commitAllowingStateLoss();
                    editWaypointListFragment = null;
                }
                editWaypointListFragment = new EditWaypointListFragment501M();
                editWaypointListFragment.setListener(new EditWaypointListFragment501M.RockWaypointListListener() {
                    @Override
                    public void onBack() {
                        if (editWaypointListFragment != null) {
                            getChildFragmentManager().beginTransaction().remove(editWaypointListFragment).commitAllowingStateLoss();
                            editWaypointListFragment = null;
                        }
                        mVBind.llMapTypeRoot.setVisibility(View.VISIBLE);
                        mVBind.waypointListContentFrag.setVisibility(View.GONE);
                    }
                });
                // replace() also removes whatever else sits in the shared container, such as the
                // alternate-landing list. commitAllowingStateLoss lets the swap run even after
                // state is saved, though it may then be lost on restore.
                getChildFragmentManager().beginTransaction().replace(R.id.waypointListContentFrag, editWaypointListFragment).commitAllowingStateLoss();
                mVBind.llMapTypeRoot.setVisibility(View.GONE);
                mVBind.waypointListContentFrag.setVisibility(View.VISIBLE);
            });
        }

        mVBind.llAlternateLanding.setOnClickListener(v -> {
            if (alternateLandingFragment501M != null) {
                getChildFragmentManager().beginTransaction().remove(alternateLandingFragment501M).commitAllowingStateLoss();
                alternateLandingFragment501M = null;
            }
            alternateLandingFragment501M = new AlternateLandingFragment501M();
            alternateLandingFragment501M.setAlternateLandingBackListener(alternateLandingListener);
            getChildFragmentManager().beginTransaction().replace(R.id.waypointListContentFrag, alternateLandingFragment501M).commitAllowingStateLoss();
            mVBind.llMapTypeRoot.setVisibility(View.GONE);
            mVBind.waypointListContentFrag.setVisibility(View.VISIBLE);
        });
        // An empty listener still makes the root clickable, so taps on the panel are consumed
        // instead of reaching views beneath it.
        mVBind.getRoot().setOnClickListener(v -> {

        });
    }

    /**
     * Back removes the child fragment and restores the toolbar; item clicks and clears are
     * forwarded unchanged to the host.
     */
    private AlternateLandingFragment501M.AlternateLandingListener alternateLandingListener = new AlternateLandingFragment501M.AlternateLandingListener() {
        @Override
        public void onItemClick(AlternatePointPlanning airPoint) {
            listener.alternateLandingItemClick(airPoint);
        }

        @Override
        public void onBack() {
            if (alternateLandingFragment501M != null) {
                getChildFragmentManager().beginTransaction().remove(alternateLandingFragment501M).commitAllowingStateLoss();
                alternateLandingFragment501M = null;
            }
            mVBind.llMapTypeRoot.setVisibility(View.VISIBLE);
            mVBind.waypointListContentFrag.setVisibility(View.GONE);
        }

        @Override
        public void onClear() {
            listener.clearAlternateLanding();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setTool(Common.EditorTools tool) {
        // Both branches forward the tool to the host the same way, so every value reaches
        // editorToolChanged.
        if (tool == Common.EditorTools.NONE) listener.editorToolChanged(tool);
        else {
            listener.editorToolChanged(tool);
        }
    }

    public boolean isOpenWaypointh() {
        return isOpenWaypointh;
    }

    public void setOpenWaypointh(boolean openWaypointh) {
        isOpenWaypointh = openWaypointh;
    }

    public boolean isVerticalScreen() {
        return isVerticalScreen;
    }

    public void setVerticalScreen(boolean verticalScreen) {
        isVerticalScreen = verticalScreen;
    }

    public interface RockMapTypeListener {
        void editorToolChanged(Common.EditorTools tool);

        void clearTrajectory();

        void findLocationClick(int type);//1为定位到自己位置，2为定位到飞机

        void maptype(int type);//1为普通样式，2为卫星样式，3为夜间样式

        void noFlyTestClick(boolean isCheck);

        void alternateLandingItemClick(AlternatePointPlanning airPoint);

        void clearAlternateLanding();
    }
}
