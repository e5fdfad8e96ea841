/*
 * Shows a small centred live-stream control panel with two states driven by the static
 * LiveStreamModel: while an RTMP address is set it offers an audio switch, a copy-share-address
 * button and a stop button; otherwise it shows only the completed text and a close button. The
 * constructor inflates and wires the views through init, and setinit must then be called to bring
 * the views and the switch tag into line with the current model. Stopping goes through the static
 * CreateBroadcast.broadcast and flips the panel to its completed state without reading the model
 * again.
 */
package com.bridalio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.alretra.drone.R;
import com.bridalio.LiveStreamModel;
import com.bridalio.utils.CreateBroadcast;

public class OpenAudioDialog extends Dialog {
    /**
     * Also cast to Activity when the live is completed, so the dialog must be created with an
     * Activity as its context.
     */
    Context context;
    ImageView live_open_audio;
    ImageView live_dialog_close;
    TextView open_audio_text;
    TextView youtube_live_complete_text;
    TextView live_live_close;
    TextView youtube_live_copy_address;
    public OpenAudioDialog(Context context) {
        super(context, R.style.LockDialogSetting);
        this.context = context;
        init();
    }
    /**
     * An empty or null rtmpAddress shows the completed state and labels the bottom button as
     * close; any other value shows the streaming controls with the stop label.
     */
    public void setinit() {
        if (TextUtils.isEmpty(LiveStreamModel.rtmpAddress)){
            youtube_live_complete_text.setVisibility(View.VISIBLE);
            String complete=context.getString(R.string.Living_close);
            live_live_close.setText(complete);
            open_audio_text.setVisibility(View.GONE);
            live_open_audio.setVisibility(View.GONE);
            youtube_live_copy_address.setVisibility(View.GONE);
        }else {
            open_audio_text.setVisibility(View.VISIBLE);
            live_open_audio.setVisibility(View.VISIBLE);
            youtube_live_complete_text.setVisibility(View.GONE);
            String stop=context.getString(R.string.Living_stopLiving);
            live_live_close.setText(stop);
            youtube_live_copy_address.setVisibility(View.VISIBLE);
        }

        // The tag written here is what the switch click handler compares, so setinit has to run
        // before the switch is tapped.
        if (LiveStreamModel.liveStreamModel.isAudioOpen()){
            live_open_audio.setImageResource(R.drawable.setting_live_switch_on);
            live_open_audio.setTag("on");
        }else {
            live_open_audio.setImageResource(R.drawable.setting_live_switch_off);
            live_open_audio.setTag("off");
        }
    }
    public void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.live_audio_setting, null);
        setContentView(contentView);
        live_open_audio = contentView.findViewById(R.id.live_open_audio);
        live_live_close = contentView.findViewById(R.id.live_live_close);
        open_audio_text=contentView.findViewById(R.id.open_audio_text);
        youtube_live_complete_text=contentView.findViewById(R.id.youtube_live_complete_text);
        youtube_live_copy_address=contentView.findViewById(R.id.youtube_live_copy_address);
        youtube_live_copy_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies LiveStreamModel.share_addr to the clipboard as plain text under the label
                // "Label", then confirms with a short toast.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", LiveStreamModel.share_addr);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUitl.showShort(context.getResources().getString(R.string.Living_copy_success));
            }
        });
        live_dialog_close = contentView.findViewById(R.id.live_dialog_close);
        live_open_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag, not the image, holds the switch state: "off" turns audio on in the
                // model and any other tag turns it off, with image and tag updated together.
                if (((String) view.getTag()).equals("off")) {
                    live_open_audio.setImageResource(R.drawable.setting_live_switch_on);
                    live_open_audio.setTag("on");
                    LiveStreamModel.liveStreamModel.openAudio();
                } else {
                    live_open_audio.setImageResource(R.drawable.setting_live_switch_off);
                    live_open_audio.setTag("off");
                    LiveStreamModel.liveStreamModel.closeAudio();
                }
            }
        });
        live_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        live_live_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visibility of the completed text doubles as the state flag: when it shows,
                // the live has already ended and the button only dismisses.
                if (youtube_live_complete_text.getVisibility()==View.VISIBLE){
                    dismiss();
                }else {
                    // With no broadcast object the tap does nothing; otherwise the live is
                    // completed first and the panel then switches to the same completed layout
                    // setinit uses for an empty address.
                    if (CreateBroadcast.broadcast!=null){
                        CreateBroadcast.broadcast.completeLive((Activity)context);
                        youtube_live_complete_text.setVisibility(View.VISIBLE);
                        open_audio_text.setVisibility(View.GONE);
                        youtube_live_copy_address.setVisibility(View.GONE);
                        live_open_audio.setVisibility(View.GONE);
                        String complete=context.getString(R.string.Living_close);
                        live_live_close.setText(complete);
                    }
                }
            }
        });
        Window dialogWindow = this.getWindow();
        // Padding is cleared so the content fills the computed window size.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        if (context.getResources().getBoolean(R.bool.portrait_only)) {
            // Both orientations use 40% of the screen width and 53.6% of the height, truncated: a
            // 2000 x 1200 screen gives 800 x 643.
            lp.width = (int) (d.widthPixels * 0.4);
            lp.height = (int) (d.heightPixels * 0.536);
        } else {
            lp.width = (int) (d.widthPixels * 0.4);
            lp.height = (int) (d.heightPixels * 0.536);
        }
        dialogWindow.setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
    }
}
