/*
 * A panel for choosing between follow flight and surround flight, picking a follow sub-mode,
 * setting a surround speed and starting or pausing the run. The host pushes the drone and the
 * detection status in through setDetectStatus, and the layout mode through setImageWrappingMode.
 * Both store the drone that the tap handlers later reuse, and both redraw visibility from the
 * shared fields selectMode, followingMode and detectStatus. Taps change those fields, redraw, and
 * forward start, pause and speed to OnFollowModeClickListener only in the statuses that allow it.
 * The follow sub-mode row appears only when a developer preference is set or
 * AirType.isParallelFollowPlaneType(drone) is true.
 */
package com.alretra.drone.h717A.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener;
import com.alretra.drone.R;
import com.alretra.drone.databinding.ViewFollowModeSelectBinding;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.utils.AirType;

public class FollowModeSelectView extends RelativeLayout {
    private Context mContext;
    private ViewFollowModeSelectBinding mViewBind;
    /**
     * Changed only by the two sub-mode taps; getFollowingMode reports 1 as 0 and 2 as 2.
     */
    private int followingMode  = 1;  // 跟随模式，1：追踪跟随，2：平行跟随
    /**
     * Mirrors the surround speed slider; the starting value 3.0 is also pushed into the slider,
     * and every send truncates it with (int), so 3.7 becomes 3 and -2.5 becomes -2.
     */
    private double mProgress = 3.0;
    /**
     * setImageWrappingMode(true) forces this to 2; getConductMode reports 2 as 1 and anything else
     * as 0.
     */
    private int selectMode = 1; // 1代表跟随模式，2 环绕模式
    /**
     * Read once in the constructor, so a preference change only shows up in a newly created view;
     * either flag being true unlocks the follow sub-mode row for any drone type.
     */
    private boolean isDeveloperMode, isDeveloperTest;
    /**
     * Last status passed to setDetectStatus, compared against H517Constant.DeStatus values; while
     * it equals TRACKING or TOO_LOW2, every mode and sub-mode tap is ignored.
     */
    private int detectStatus = 0;
    private OnFollowModeClickListener onModeListener;
    /**
     * Null until setImageWrappingMode or setDetectStatus is first called; the mode-root taps pass
     * this stored value to setSelectModeView.
     */
    private AlretraDrone drone;

    public FollowModeSelectView(Context context) {
        // Delegates to the attribute constructor, which inflates the layout and wires every
        // listener.
        this(context,null);
        this.mContext = context;
    }

    public FollowModeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        // inflate attaches the layout to this view, and the binding is made from the returned
        // root.
        View view= inflate(context, R.layout.view_follow_mode_select,this);
        mViewBind= ViewFollowModeSelectBinding.bind(view);
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE",false);
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER",false);

        // A tap selects follow mode and redraws the highlights with the last stored drone, unless
        // a run is in progress.
        mViewBind.llFollowRoot.setOnClickListener(v -> {
            if(detectStatus == H517Constant.DeStatus.TRACKING.getValue()
                    || detectStatus == H517Constant.DeStatus.TOO_LOW2.getValue()) return; // 跟随未暂停不能切换跟随飞行
            selectMode = 1;
            setSelectModeView(drone);
        });
        mViewBind.llSurroundRoot.setOnClickListener(v -> {
            if(detectStatus == H517Constant.DeStatus.TRACKING.getValue()
                    || detectStatus == H517Constant.DeStatus.TOO_LOW2.getValue()) return; // 跟随未暂停不能切换环绕飞行
            selectMode = 2;
            setSelectModeView(drone);
        });
        // Start reaches the listener only when one is set and the status is SHOW_GO; in any other
        // status the tap does nothing.
        mViewBind.startMode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(onModeListener == null) return;
                // 开始跟随操作--- 点击跟随开始或环绕开始后，当前状态为开始跟随或环绕状态
                if(detectStatus == H517Constant.DeStatus.SHOW_GO.getValue()){
                    // 开始跟随操作
                    if(selectMode == 1){
                        onModeListener.startFollowMode();
                    }
                    // 开始环绕操作
                    else if(selectMode == 2){
                        // The speed is read from the slider at the moment of the tap, not from a
                        // cached value.
                        mProgress = mViewBind.pbSurroundSpeed.getProgress();
                        onModeListener.startSurroundMode((int)mProgress);
                    }
                }
            }
        });

        // Pause is forwarded only while a run is in progress (TRACKING or TOO_LOW2), and only when
        // a listener is set.
        mViewBind.pauseMode.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // 跟随中---点击暂停跟随
                if(detectStatus == H517Constant.DeStatus.TRACKING.getValue()
                        || detectStatus == H517Constant.DeStatus.TOO_LOW2.getValue()){
                    if(onModeListener != null){
                        onModeListener.onFollowPause();
                    }
                }
            }
        });

        // 跟随模式选择
        mViewBind.tvTrackingFollowing.setOnClickListener(v -> {
            if(detectStatus == H517Constant.DeStatus.TRACKING.getValue()
                    || detectStatus == H517Constant.DeStatus.TOO_LOW2.getValue()) return;

            // Only the sub-mode and its title change; selectMode is left as it is.
            followingMode = 1;
            setFollowingMode();
        });
        mViewBind.tvParallelFollowing.setOnClickListener(v -> {
            if(detectStatus == H517Constant.DeStatus.TRACKING.getValue()
                    || detectStatus == H517Constant.DeStatus.TOO_LOW2.getValue()) return;

            followingMode = 2;
            setFollowingMode();
        });

        // mProgress tracks this slider from here on and is what startSurroundMode and
        // setSurroundSpeed receive.
        mViewBind.pbSurroundSpeed.setRange(1, -10,10);
        mViewBind.pbSurroundSpeed.setProgress(mProgress);
        mViewBind.pbSurroundSpeed.setOnSeekBarChangeListener(new CSeekbarView.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CSeekbarView seekBar, double progress) {
                // Both callbacks re-read the value from the view instead of using the callback
                // argument.
                mProgress = mViewBind.pbSurroundSpeed.getProgress();
            }

            @Override
            public void onProgressAfter() {
                mProgress = mViewBind.pbSurroundSpeed.getProgress();
            }

            @Override
            public void onProgressBefore() {
            }
        });

        // A start button that the layout leaves selected is cleared and disabled here; it becomes
        // enabled again only in the SHOW_GO branch of setDetectStatus.
        if(mViewBind.startMode.isSelected()){
            mViewBind.startMode.setSelected(false);
            mViewBind.startMode.setEnabled(false);
        }
    }

    /**
     * 桌面暂停和播放图标宽展模式的显示效果
     * @param isWrapping    true：宽展模式，false:非宽展模式
     */
    public void setImageWrappingMode(AlretraDrone drone, boolean isWrapping) {
        // Stored so that later mode-root taps redraw against this drone.
        this.drone = drone;
        if (isWrapping) {
            if (mViewBind.llFollowRoot.getVisibility() != GONE) {
                mViewBind.llFollowRoot.setVisibility(GONE);
            }
            if (mViewBind.rlFollowModeBg.getVisibility() != GONE) {
                mViewBind.rlFollowModeBg.setVisibility(GONE);
            }

            if (mViewBind.llSurroundRoot.getVisibility() != GONE) {
                mViewBind.llSurroundRoot.setVisibility(GONE);
            }

            // In wide mode both mode roots and the background are hidden, so surround is forced:
            // the slider shows and getConductMode returns 1. The else branch does not reset
            // selectMode, so it stays 2 until the follow root is tapped.
            selectMode = 2;
        } else {
            if (mViewBind.llFollowRoot.getVisibility() != VISIBLE) {
                mViewBind.llFollowRoot.setVisibility(VISIBLE);
            }
            if (mViewBind.rlFollowModeBg.getVisibility() != VISIBLE) {
                mViewBind.rlFollowModeBg.setVisibility(VISIBLE);
            }
            if (mViewBind.llSurroundRoot.getVisibility() != VISIBLE) {
                mViewBind.llSurroundRoot.setVisibility(VISIBLE);
            }
        }

        // Runs in both branches, so highlights and slider visibility match selectMode after every
        // call.
        setSelectModeView(drone);
    }

    /**
     * Highlights the chosen mode's icon and title and shows the speed slider only in surround
     * mode. The sub-mode row shows only in follow mode on the unlocked path; on the other path it
     * is always hidden. Each change is guarded by a check of the current state, so views that
     * already match are not touched. A selectMode other than 1 or 2 changes nothing.
     */
    private void setSelectModeView(AlretraDrone drone){
        if(isDeveloperMode || isDeveloperTest || AirType.isParallelFollowPlaneType(drone)){
            if(selectMode == 1){
                if(!mViewBind.imgFollowLable.isSelected()){
                    mViewBind.imgFollowLable.setSelected(true);
                    mViewBind.tvFollowTitle.setSelected(true);
                }
                if(mViewBind.imgSurroundLable.isSelected()){
                    mViewBind.imgSurroundLable.setSelected(false);
                    mViewBind.tvSurroundTitle.setSelected(false);
                }
                if(mViewBind.pbSurroundSpeed.getVisibility() != GONE){
                    mViewBind.pbSurroundSpeed.setVisibility(GONE);
                }

                if(mViewBind.llFollowingMode.getVisibility() != VISIBLE){
                    mViewBind.llFollowingMode.setVisibility(VISIBLE);
                }
                // Refreshes tvFollowTitle with the sub-mode name, which replaces whatever title
                // the layout gave the follow entry.
                setFollowingMode();

            }else if(selectMode == 2){
                if(mViewBind.imgFollowLable.isSelected()){
                    mViewBind.imgFollowLable.setSelected(false);
                    mViewBind.tvFollowTitle.setSelected(false);
                }

                if(!mViewBind.imgSurroundLable.isSelected()){
                    mViewBind.imgSurroundLable.setSelected(true);
                    mViewBind.tvSurroundTitle.setSelected(true);
                }

                if(mViewBind.pbSurroundSpeed.getVisibility() != VISIBLE){
                    mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                }

                if(mViewBind.llFollowingMode.getVisibility() != GONE){
                    mViewBind.llFollowingMode.setVisibility(GONE);
                }
            }
        }else{
            // The sub-mode row is hidden even in follow mode here, and the title is not refreshed,
            // so tvFollowTitle keeps its last text.
            if(selectMode == 1){
                if(!mViewBind.imgFollowLable.isSelected()){
                    mViewBind.imgFollowLable.setSelected(true);
                    mViewBind.tvFollowTitle.setSelected(true);
                }
                if(mViewBind.imgSurroundLable.isSelected()){
                    mViewBind.imgSurroundLable.setSelected(false);
                    mViewBind.tvSurroundTitle.setSelected(false);
                }
                if(mViewBind.pbSurroundSpeed.getVisibility() != GONE){
                    mViewBind.pbSurroundSpeed.setVisibility(GONE);
                }
                if(mViewBind.llFollowingMode.getVisibility() != GONE){
                    mViewBind.llFollowingMode.setVisibility(GONE);
                }
            }else if(selectMode == 2){
                if(mViewBind.imgFollowLable.isSelected()){
                    mViewBind.imgFollowLable.setSelected(false);
                    mViewBind.tvFollowTitle.setSelected(false);
                }

                if(!mViewBind.imgSurroundLable.isSelected()){
                    mViewBind.imgSurroundLable.setSelected(true);
                    mViewBind.tvSurroundTitle.setSelected(true);
                }

                if(mViewBind.pbSurroundSpeed.getVisibility() != VISIBLE){
                    mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                }

                if(mViewBind.llFollowingMode.getVisibility() != GONE){
                    mViewBind.llFollowingMode.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Stores the drone and status, then takes one of four branches: NO_TRACK, SHOW_GO, TRACKING or
     * TOO_LOW2, and any other value. Each branch repeats the slider and sub-mode row rules of
     * setSelectModeView without touching the highlights, and then sets the start and pause
     * buttons. For example, TRACKING with selectMode 2 shows the slider and pause, hides start,
     * and sends setSurroundSpeed((int)mProgress).
     */
    public void setDetectStatus(AlretraDrone drone, int status){
        this.drone = drone;
        if(this.detectStatus != status){
            this.detectStatus = status;
        }
        // Idle state: start is visible but disabled, and pause is hidden.
        if (this.detectStatus == H517Constant.DeStatus.NO_TRACK.getValue()) {
            if (isDeveloperMode || isDeveloperTest || AirType.isParallelFollowPlaneType(drone)) {
                if (selectMode == 1) {
                    if (mViewBind.pbSurroundSpeed.getVisibility() != GONE) {
                        mViewBind.pbSurroundSpeed.setVisibility(GONE);
                    }
                    if (mViewBind.llFollowingMode.getVisibility() != VISIBLE) {
                        mViewBind.llFollowingMode.setVisibility(VISIBLE);
                    }
                } else if (selectMode == 2) {
                    if (mViewBind.pbSurroundSpeed.getVisibility() != VISIBLE) {
                        mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                    }
                    if (mViewBind.llFollowingMode.getVisibility() != GONE) {
                        mViewBind.llFollowingMode.setVisibility(GONE);
                    }
                }
            }else{
                if (selectMode == 1) {
                    if (mViewBind.pbSurroundSpeed.getVisibility() != GONE) {
                        mViewBind.pbSurroundSpeed.setVisibility(GONE);
                    }
                } else if (selectMode == 2) {
                    if (mViewBind.pbSurroundSpeed.getVisibility() != VISIBLE) {
                        mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                    }
                }
                if (mViewBind.llFollowingMode.getVisibility() != GONE) {
                    mViewBind.llFollowingMode.setVisibility(GONE);
                }
            }

            if(mViewBind.startMode.getVisibility() != VISIBLE){
                mViewBind.startMode.setVisibility(VISIBLE);
            }
            if(mViewBind.pauseMode.getVisibility() != GONE){
                mViewBind.pauseMode.setVisibility(GONE);
            }
            // Start is cleared and disabled only if it is currently selected; selected and enabled
            // always move together in this class.
            if(mViewBind.startMode.isSelected()){
                mViewBind.startMode.setSelected(false);
                mViewBind.startMode.setEnabled(false);
            }
        }
        // 开始跟随
        else if (this.detectStatus == H517Constant.DeStatus.SHOW_GO.getValue()) {
            if (isDeveloperMode || isDeveloperTest || AirType.isParallelFollowPlaneType(drone)) {
                if (selectMode == 1) {
                    if (mViewBind.pbSurroundSpeed.getVisibility() != GONE) {
                        mViewBind.pbSurroundSpeed.setVisibility(GONE);
                    }
                    if (mViewBind.llFollowingMode.getVisibility() != VISIBLE) {
                        mViewBind.llFollowingMode.setVisibility(VISIBLE);
                    }
                } else if (selectMode == 2) {
                    if (mViewBind.pbSurroundSpeed.getVisibility() != VISIBLE) {
                        mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                    }
                    if (mViewBind.llFollowingMode.getVisibility() != GONE) {
                        mViewBind.llFollowingMode.setVisibility(GONE);
                    }
                }
            }else {
                if (selectMode == 1) {
                    if (mViewBind.pbSurroundSpeed.getVisibility() != GONE) {
                        mViewBind.pbSurroundSpeed.setVisibility(GONE);
                    }
                } else if (selectMode == 2) {
                    if (mViewBind.pbSurroundSpeed.getVisibility() != VISIBLE) {
                        mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                    }
                }
                if (mViewBind.llFollowingMode.getVisibility() != GONE) {
                    mViewBind.llFollowingMode.setVisibility(GONE);
                }
            }

            if(mViewBind.startMode.getVisibility() != VISIBLE){
                mViewBind.startMode.setVisibility(VISIBLE);
            }
            if(mViewBind.pauseMode.getVisibility() != GONE){
                mViewBind.pauseMode.setVisibility(GONE);
            }
            // This is the only branch that enables start, which matches the SHOW_GO check in the
            // start tap handler.
            if(!mViewBind.startMode.isSelected()){
                mViewBind.startMode.setSelected(true);
                mViewBind.startMode.setEnabled(true);
            }

            // 环绕模式时，发送速度命令给飞机
            if(selectMode == 2 && onModeListener != null){
                // Sent on every SHOW_GO update, not only when the status changes, so repeated
                // updates resend the current speed.
                onModeListener.setSurroundSpeed((int)mProgress);
            }
        }// 目标识别到后，暂停按钮出现，开始按钮消失
        else if (this.detectStatus == H517Constant.DeStatus.TRACKING.getValue()
                || this.detectStatus == H517Constant.DeStatus.TOO_LOW2.getValue()) {
            if (isDeveloperMode || isDeveloperTest || AirType.isParallelFollowPlaneType(drone)) {
                if (selectMode == 1) {
                    if (mViewBind.pbSurroundSpeed.getVisibility() != GONE) {
                        mViewBind.pbSurroundSpeed.setVisibility(GONE);
                    }
                    if (mViewBind.llFollowingMode.getVisibility() != VISIBLE) {
                        mViewBind.llFollowingMode.setVisibility(VISIBLE);
                    }
                } else if (selectMode == 2) {
                    if (mViewBind.pbSurroundSpeed.getVisibility() != VISIBLE) {
                        mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                    }
                    if (mViewBind.llFollowingMode.getVisibility() != GONE) {
                        mViewBind.llFollowingMode.setVisibility(GONE);
                    }
                }
            }else{
                if (selectMode == 1) {
                    if (mViewBind.pbSurroundSpeed.getVisibility() != GONE) {
                        mViewBind.pbSurroundSpeed.setVisibility(GONE);
                    }
                } else if (selectMode == 2) {
                    if (mViewBind.pbSurroundSpeed.getVisibility() != VISIBLE) {
                        mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                    }
                }

                if (mViewBind.llFollowingMode.getVisibility() != GONE) {
                    mViewBind.llFollowingMode.setVisibility(GONE);
                }
            }

            // Start is hidden, which leaves pause as the only action while running.
            if(mViewBind.pauseMode.getVisibility() != VISIBLE){
                mViewBind.pauseMode.setVisibility(VISIBLE);
            }

            // 环绕模式时，发送速度命令给飞机
            if(selectMode == 2 && onModeListener != null){
                // Resent on every update while running, so a slider move during surround reaches
                // the listener with the next status update.
                onModeListener.setSurroundSpeed((int)mProgress);
            }

            if(mViewBind.startMode.getVisibility() != GONE){
                mViewBind.startMode.setVisibility(GONE);
            }
            if(mViewBind.startMode.isSelected()){
                mViewBind.startMode.setSelected(false);
                mViewBind.startMode.setEnabled(false);
            }
        } else {
            // Any unlisted status is treated like NO_TRACK: pause is hidden, and start is shown
            // but disabled.
            if(mViewBind.pauseMode.getVisibility() != GONE){
                mViewBind.pauseMode.setVisibility(GONE);
            }

            if (isDeveloperMode || isDeveloperTest || AirType.isParallelFollowPlaneType(drone)) {
                if (selectMode == 1) {
                    if (mViewBind.pbSurroundSpeed.getVisibility() != GONE) {
                        mViewBind.pbSurroundSpeed.setVisibility(GONE);
                    }
                    if (mViewBind.llFollowingMode.getVisibility() != VISIBLE) {
                        mViewBind.llFollowingMode.setVisibility(VISIBLE);
                    }
                } else if (selectMode == 2) {
                    if (mViewBind.pbSurroundSpeed.getVisibility() != VISIBLE) {
                        mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                    }
                    if (mViewBind.llFollowingMode.getVisibility() != GONE) {
                        mViewBind.llFollowingMode.setVisibility(GONE);
                    }
                }
            }else{
                if (selectMode == 1) {
                    if (mViewBind.pbSurroundSpeed.getVisibility() != GONE) {
                        mViewBind.pbSurroundSpeed.setVisibility(GONE);
                    }
                } else if (selectMode == 2) {
                    if (mViewBind.pbSurroundSpeed.getVisibility() != VISIBLE) {
                        mViewBind.pbSurroundSpeed.setVisibility(VISIBLE);
                    }
                }
                if (mViewBind.llFollowingMode.getVisibility() != GONE) {
                    mViewBind.llFollowingMode.setVisibility(GONE);
                }
            }

            if(mViewBind.startMode.getVisibility() != VISIBLE){
                mViewBind.startMode.setVisibility(VISIBLE);
            }
            if(mViewBind.startMode.isSelected()){
                mViewBind.startMode.setSelected(false);
                mViewBind.startMode.setEnabled(false);
            }
        }
    }

    /**
     * Sets the follow title to the sub-mode name and highlights the matching sub-mode label; any
     * value other than 1 gets the parallel text.
     */
    private void setFollowingMode(){
        String followingTip;
        if(followingMode == 1){
            followingTip = mContext.getString(R.string.tracking_and_following);
        }else{
            followingTip = mContext.getString(R.string.parallel_follow);
        }
        mViewBind.tvFollowTitle.setText(followingTip);
        mViewBind.tvTrackingFollowing.setSelected(followingMode == 1);
        mViewBind.tvParallelFollowing.setSelected(followingMode == 2);
    }

    // 获取飞行模式，0 追踪跟随，1 环绕飞行
    public int getConductMode(){
         // 2 (surround) maps to 1, and every other value maps to 0.
         return selectMode == 2 ? 1 : 0;
    }
    // 获取跟随模式，0 追踪跟随，2 平行跟随
    public int getFollowingMode(){
        // 2 (parallel) maps to 2, and 1 maps to 0.
        return followingMode == 2 ? 2 : 0;
    }



    /**
     * Left empty so that calls to bringToFront do not reorder this view among its siblings.
     */
    @Override
    public void bringToFront() {
        // curr view not bringToFront ,disable superClass
    }

    /**
     * May be null; start and pause taps and the speed sends then skip the callback.
     */
    public void setOnModeListener(OnFollowModeClickListener listener) {
        onModeListener = listener;
    }

    // 跟随模式点击事件
    public interface OnFollowModeClickListener {

        void startFollowMode(); // 开始跟随

        void startSurroundMode(int speed); // 开始环绕

        /**
         * Called from the pause button while the status is TRACKING or TOO_LOW2.
         */
        void onFollowPause();

        /**
         * Called from setDetectStatus in SHOW_GO and while running, and only when surround mode is
         * selected.
         */
        void setSurroundSpeed(int speed);
    }
}
