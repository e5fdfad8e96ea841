/*
 * Builds a confirm/cancel dialog from constructor text and drawable ids, where an id of 0 hides
 * that image. When style_2 equals WayPointMode, a waypoint layout is inflated instead. It has
 * three mutually exclusive option buttons and a 20–500 height seek bar, and confirm then reports
 * the chosen option and height through EventListener. In the common layout, confirm and cancel
 * both reach OnCommonClickListenerInterface through clickListener. The listeners are called
 * without checks, so set them before the user can tap.
 */
package com.alretra.drone.alretraDrone.view.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alretra.drone.R;

public class H501MCommonDialog extends Dialog {
    private Context context;
    //按钮上的文字
    private String title, confirmButtonText, cacelButtonText, content;
    /**
     * style_2 picks the layout, and turnBackHeight seeds both the height label and the seek bar.
     */
    private int image, titleIcon, style_2, turnBackHeight;
    //按钮
    private Button tvConfirm, tvCancel;
    private OnCommonClickListenerInterface clickListenerInterface;
    /**
     * Compared against style_2. Only WayPointMode switches to the waypoint layout; any other
     * value, Default included, gets the common one.
     */
    public static int Default = 0;
    public static int WayPointMode = 1;
    //航点模式选择项
    private int wayPointModeType = 1;
    private EventListener eventListener;

    /**
     * Sets style_2 to 0, so this constructor always produces the common layout without waypoint
     * controls.
     */
    public H501MCommonDialog(Context context, String title, String content, String confirmButtonText, String cacelButtonText, int image, int titleIcon) {
        super(context, R.style.LockDialogSetting);
        style_2 = 0;
        turnBackHeight = 0;
        this.context = context;
        this.title = title;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
        this.image = image;
        this.titleIcon = titleIcon;
        this.content = content;
    }

    /**
     * Passing style_2 = 1 (WayPointMode) selects the waypoint layout; turnBackHeight = 120 shows
     * "120m" and starts the bar at 120.
     */
    public H501MCommonDialog(Context context, String title, String content, String confirmButtonText, String cacelButtonText, int image, int titleIcon, int style_2, int turnBackHeight) {
        super(context, R.style.LockDialogSetting);
        this.wayPointModeType = 1;
        this.context = context;
        this.title = title;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
        this.image = image;
        this.titleIcon = titleIcon;
        this.content = content;
        this.style_2 = style_2;
        this.turnBackHeight = turnBackHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (style_2 == WayPointMode) {
            view = inflater.inflate(R.layout.alretra_way_point_mode_dialog, null);
        } else {
            view = inflater.inflate(R.layout.alretra_common_dialog, null);
        }
        setContentView(view);

        Window window = getWindow();
        //去掉Dialog上下左右的默认内边距，才能让布局填充整个屏幕
        window.getDecorView().setPadding(0, 0, 0, 0);

        // MATCH_PARENT in both directions sizes the inflated layout to the whole window instead of
        // wrapping its content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        // The empty listener makes the root view clickable, so taps on its background are absorbed
        // and do nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        initView(view);
    }

    private void initView(View view) {
        TextView tvTitle = view.findViewById(R.id.alretraCommonTitle);
        TextView tvContent = view.findViewById(R.id.alretraCommonContent);
        tvConfirm = view.findViewById(R.id.alretraCommonConfirm);
        tvCancel = view.findViewById(R.id.alretraCommonCancel);
        ImageView ivImage = view.findViewById(R.id.alretraCommonImage);
        ImageView ivTitleIcon = view.findViewById(R.id.alretraCommonTitleIcon);

        tvTitle.setText(title);
        tvConfirm.setText(confirmButtonText);
        tvCancel.setText(cacelButtonText);
        tvContent.setText(content);
        // Runs before every draw: content that wraps to two or more lines is top-aligned, a single
        // line is centred. Returning true lets the draw proceed.
        tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (tvContent.getLineCount() > 1) {
                    tvContent.setGravity(Gravity.TOP);
                } else {
                    tvContent.setGravity(Gravity.CENTER);
                }
                return true;
            }
        });

        if (image == 0) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageResource(image);
        }
        if (titleIcon == 0) {
            ivTitleIcon.setVisibility(View.GONE);
        } else {
            ivTitleIcon.setVisibility(View.VISIBLE);
            ivTitleIcon.setImageResource(titleIcon);
        }
        //设置按钮监听
        tvConfirm.setOnClickListener(new clickListener());
        tvCancel.setOnClickListener(new clickListener());

        if (style_2 == WayPointMode) {
            Button hoverInPlace = view.findViewById(R.id.hoverInPlace);
            Button backHome = view.findViewById(R.id.backHome);
            Button returnWay = view.findViewById(R.id.returnWay);
            RelativeLayout returnHeightRel = view.findViewById(R.id.returnHeightRel);
            SeekBar progressHeight = view.findViewById(R.id.progressHeight);
            TextView returnHeight = view.findViewById(R.id.returnHeight);
            hoverInPlace.setSelected(true);
            returnHeight.setText(turnBackHeight + "m");
            // setMin comes before setProgress so the starting height is placed within the 20–500
            // range.
            progressHeight.setMin(20);
            progressHeight.setMax(500);
            progressHeight.setProgress(turnBackHeight);
            // The three option buttons behave as a radio group. Each sets wayPointModeType,
            // selects itself and deselects the other two. Only returnWay shows returnHeightRel;
            // the other two hide it.
            hoverInPlace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //原地悬停
                    wayPointModeType = 1;
                    hoverInPlace.setSelected(true);
                    backHome.setSelected(false);
                    returnWay.setSelected(false);
                    returnHeightRel.setVisibility(View.GONE);
                }
            });

            backHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //返航
                    wayPointModeType = 2;
                    hoverInPlace.setSelected(false);
                    backHome.setSelected(true);
                    returnWay.setSelected(false);
                    returnHeightRel.setVisibility(View.GONE);
                }
            });

            returnWay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //返航点
                    wayPointModeType = 3;
                    hoverInPlace.setSelected(false);
                    backHome.setSelected(false);
                    returnWay.setSelected(true);
                    returnHeightRel.setVisibility(View.VISIBLE);
                }
            });
            // Keeps the label in step with the bar; dragging to 150 shows "150m".
            progressHeight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    returnHeight.setText(progress + "m");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            // Replaces the clickListener set above, so in waypoint mode confirm calls
            // EventListener.result instead of doConfirm, while cancel still reaches doCancel.
            // Choosing returnWay with the bar at 150 gives result(3, 150). The bar's progress is
            // passed for types 1 and 2 as well.
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eventListener.result(wayPointModeType, progressHeight.getProgress());
                }
            });
        }
    }

    /**
     * 设置确定取消按钮的回调
     */
    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setFlags(8, 8);
        getWindow().getDecorView().setSystemUiVisibility(4870);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().setFlags(8, 8);
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /**
     * Flag 8 is held only during super.show(). The window's current attributes are then reapplied
     * to the attached decor view through the activity's WindowManager.
     */
    public void show(Activity act) {
        getWindow().setFlags(8, 8);
        super.show();
        getWindow().clearFlags(8);
        WindowManager wm = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        wm.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }

    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    /**
     * Called only from the waypoint confirm button, with the option code and the seek bar height
     * in metres as shown on the label.
     */
    public interface EventListener {
        void result(int type, int wayPointHeight);
    }

    public interface OnCommonClickListenerInterface {
        public void doConfirm();

        public void doCancel();
    }

    /**
     * Views other than tvConfirm and tvCancel are ignored. Each branch calls the interface from
     * setClicklistener, so it must be set first.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == tvConfirm) {
                clickListenerInterface.doConfirm();
            } else if (v == tvCancel) {
                clickListenerInterface.doCancel();
            }
        }
    }

}
