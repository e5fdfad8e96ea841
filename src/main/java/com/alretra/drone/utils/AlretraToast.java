/*
 * A single instance owns one Toast field. That field is only read and replaced inside runnables on
 * the main looper, so calls from several threads need no locking.
 */
package com.alretra.drone.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.lxj.feedback.databinding.AlretraToastUtilsLayoutBinding;

/**
 * The app's own toast: the message in the app's toast layout, shown for the given time. A new
 * message replaces the one showing. Can be called from any thread.
 */
public class AlretraToast {

    private static final AlretraToast instance = new AlretraToast();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Toast toast;

    public static AlretraToast getAlretraToast() {
        return instance;
    }

    /** duration in ms: 2000 and below shows a short toast, longer a long one. */
    public void showToastMessage(Context context, String message, int duration) {
        // A null context or message is ignored and nothing is shown.
        if (context == null || message == null) {
            return;
        }
        // The application context keeps the posted toast from holding on to an activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        handler.post(() -> {
            if (toast != null) {
                toast.cancel();
            }
            AlretraToastUtilsLayoutBinding binding = AlretraToastUtilsLayoutBinding.inflate(LayoutInflater.from(app));
            binding.alretraToastName.setText(message);
            toast = new Toast(app);
            toast.setView(binding.getRoot());
            // E.g. 3000 gives Toast.LENGTH_LONG, while 2000 and 500 give LENGTH_SHORT; the exact
            // time is not kept.
            toast.setDuration(duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.show();
        });
    }
}
