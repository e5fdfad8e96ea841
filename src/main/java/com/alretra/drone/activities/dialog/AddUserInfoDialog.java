/*
 * Shows a full-screen form for name, email, mobile, SMS code and two ID-card photos, checks it on
 * confirm, and passes a filled nested UserInfoBean to the caller's UserInfoListener. The dialog
 * does no network or picker work itself. It forwards photo taps and code requests to the listener,
 * which reports back through setFaceUrl, setBackUrl and sendCodeResult. The Builder stores the
 * activity and listeners, and initWidget wires the buttons from it. The countdown state in
 * timeCount and codeHandler is shared by sendCodeResult and the repeating runnable.
 */
package com.alretra.drone.activities.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.briverel.hubsanlib.commonutils.FormatUtil;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.alretra.drone.R;
import com.alretra.drone.activities.mvp.alretra3Base.Alretra3BaseDialog;
import com.alretra.drone.activities.mvp.option.CenterCropRotationTransformation;
import com.alretra.drone.databinding.DialogAddUserInfoBinding;

public class AddUserInfoDialog extends Alretra3BaseDialog<DialogAddUserInfoBinding> {

    private Builder mBuilder;
    /**
     * Both URLs start empty, so confirm is refused until setFaceUrl/setBackUrl or setUserInfoBean
     * supply them.
     */
    String faceUrl = "", backUrl = "";
    /**
     * Seconds left on the resend countdown, reset to 60 each time sendCodeResult(true) runs.
     */
    private int timeCount = 60;

    /**
     * Uses the main looper so the runnable may update the button text directly.
     */
    private final Handler codeHandler = new Handler(Looper.getMainLooper());
    private final Runnable codeRunnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before showing the value. Starting from 60, the first tick runs at once
            // and shows "59 s", and later ticks follow one second apart. One second after "1 s"
            // the count reaches 0 and sendCodeResult(false) restores the button.
            timeCount--;
            if (timeCount > 0) {
                binding.sendCode.setText(timeCount + " s");
                codeHandler.postDelayed(this, 1000);
            } else {
                sendCodeResult(false);
            }
        }
    };

    @Override
    public DialogAddUserInfoBinding initViewBinding() {
        return DialogAddUserInfoBinding.inflate(inflater);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    public AddUserInfoDialog(Builder builder) {
        super(builder.activity, R.style.CommonDialogStyle);
        mBuilder = builder;
    }


    /**
     * Needs binding and activity to exist, so call it only after the dialog's views are created.
     */
    public void setFaceUrl(String url) {
        this.faceUrl = url;
        // loadImage sizes the request by the view's current width, which is 0 if the view has not
        // been laid out yet.
        loadImage(activity, url, binding.idCardFace);
    }

    public void setBackUrl(String url) {
        this.backUrl = url;
        loadImage(activity, url, binding.idCardBack);
    }

    public void setUserInfoBean(UserInfoBean bean) {
        // Prefills every field from the bean and always clears the code field, so a fresh SMS code
        // must be entered before resubmitting.
        binding.editName.setText(bean.getUserInfoName());
        binding.editEmail.setText(bean.getUserInfoEmail());
        binding.editMobile.setText(bean.getUserInfoMobile());
        binding.editCode.setText("");

        faceUrl = bean.getUserInfoFaceUrl();
        backUrl = bean.getUserInfoBackUrl();

        // Shows the placeholder while loading and on error, and uses none of loadImage's sizing or
        // rotation transformation.
        Glide.with(activity).load(faceUrl).placeholder(R.drawable.alretra_photo_bg).error(R.drawable.alretra_photo_bg).into(binding.idCardFace);
        Glide.with(activity).load(backUrl).placeholder(R.drawable.alretra_photo_bg).error(R.drawable.alretra_photo_bg).into(binding.idCardBack);
    }

    /**
     * @param isSend 是否开始发送倒计时
     */
    public void sendCodeResult(boolean isSend) {
        // When true, the button is disabled and the countdown restarts. The handler is cleared
        // first so a second call cannot run two tick chains at once. When false, the button is
        // enabled again, its label is restored and pending ticks are dropped. The runnable calls
        // this with false at zero, and a caller can do the same to stop early.
        if (isSend) {
            binding.sendCode.setEnabled(false);
            codeHandler.removeCallbacksAndMessages(null);
            timeCount = 60;
            codeHandler.postDelayed(codeRunnable, 0);
        } else {
            binding.sendCode.setEnabled(true);
            binding.sendCode.setText("获取短信密码");
            codeHandler.removeCallbacksAndMessages(null);
        }
    }

    private long lastClickTime = 0;

    /**
     * Returns true when less than 500 ms have passed since the previous call. The stamp is updated
     * on every call, so calls at 0, 300 and 700 ms give false, true and true (700 − 300 = 400).
     * Submit and send-code share the stamp, so a submit within 500 ms of a send-code click is
     * dropped.
     */
    public boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 500) {
            lastClickTime = currentTime;
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * Requests the view's width with the original height, then applies centerCrop and
     * CenterCropRotationTransformation before loading into the view.
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        int activityWidth = imageView.getWidth();
        RequestOptions requestOptions = new RequestOptions()
                .override(activityWidth, Target.SIZE_ORIGINAL)
                .centerCrop();

        Glide.with(context)
                .load(url)
                .apply(requestOptions.transform(new CenterCropRotationTransformation()))
                .into(imageView);
    }

    /**
     * Callbacks the dialog relies on for all outside work. submit leaves the dialog open, so the
     * implementer decides when to dismiss.
     */
    public interface UserInfoListener {
        void submit(UserInfoBean bean);

        void clickFaceImage();

        void clickBackImage();

        void close();

        void sendCode(String mobile);
    }

    /**
     * Nested form model, separate from the bean package's UserInfoBean. Every field starts as an
     * empty string, never null.
     */
    public static class UserInfoBean {
        private String userInfoName = "";
        private String userInfoEmail = "";
        private String userInfoMobile = "";
        private String userInfoCode = "";
        private String userInfoFaceUrl = "";
        private String userInfoBackUrl = "";

        public String getUserInfoBackUrl() {
            return userInfoBackUrl;
        }

        public String getUserInfoCode() {
            return userInfoCode;
        }

        public String getUserInfoEmail() {
            return userInfoEmail;
        }

        public String getUserInfoFaceUrl() {
            return userInfoFaceUrl;
        }

        public String getUserInfoMobile() {
            return userInfoMobile;
        }

        public String getUserInfoName() {
            return userInfoName;
        }

        public void setUserInfoBackUrl(String userInfoBackUrl) {
            this.userInfoBackUrl = userInfoBackUrl;
        }

        public void setUserInfoCode(String userInfoCode) {
            this.userInfoCode = userInfoCode;
        }

        public void setUserInfoEmail(String userInfoEmail) {
            this.userInfoEmail = userInfoEmail;
        }

        public void setUserInfoFaceUrl(String userInfoFaceUrl) {
            this.userInfoFaceUrl = userInfoFaceUrl;
        }

        public void setUserInfoMobile(String userInfoMobile) {
            this.userInfoMobile = userInfoMobile;
        }

        public void setUserInfoName(String userInfoName) {
            this.userInfoName = userInfoName;
        }
    }


    @Override
    public void initWidget() {
        // All click handlers are attached only when a listener was set, so without one the buttons
        // do nothing.
        if (mBuilder.userInfoListener != null) {
            binding.sureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Checks run in a fixed order: name, email, mobile, code, face photo, back
                    // photo. The first failure shows a toast for that field and stops.
                    if (TextUtils.isEmpty(binding.editName.getText().toString())) {

                        ToastUitl.showShort("请输入姓名");
                        return;
                    }

                    if (TextUtils.isEmpty(binding.editEmail.getText().toString())) {

                        ToastUitl.showShort("请输入邮箱");
                        return;
                    }

                    // The mobile must be non-empty and also pass FormatUtil.isMobileNO.
                    if (TextUtils.isEmpty(binding.editMobile.getText().toString()) || !FormatUtil.isMobileNO(binding.editMobile.getText().toString())) {
                        ToastUitl.showShort("请输入手机号");
                        return;
                    }

                    // Only a minimum length is checked: "12345" is rejected, while "123456" or
                    // anything longer passes.
                    if (TextUtils.isEmpty(binding.editCode.getText().toString()) || binding.editCode.getText().toString().length() < 6) {
                        ToastUitl.showShort("请输入验证码");
                        return;
                    }

                    if (TextUtils.isEmpty(faceUrl)) {
                        ToastUitl.showShort("请上传身份证人像面照片");
                        return;
                    }
                    if (TextUtils.isEmpty(backUrl)) {
                        ToastUitl.showShort("请上传身份证国徽面照片");
                        return;
                    }

                    // The fast-click check comes after validation, so failed attempts never update
                    // the click stamp.
                    if (isFastClick()) return;
                    UserInfoBean bean = new UserInfoBean();
                    bean.setUserInfoName(binding.editName.getText().toString());
                    bean.setUserInfoEmail(binding.editEmail.getText().toString());
                    bean.setUserInfoMobile(binding.editMobile.getText().toString());
                    bean.setUserInfoCode(binding.editCode.getText().toString());
                    bean.setUserInfoFaceUrl(faceUrl);
                    bean.setUserInfoBackUrl(backUrl);

                    mBuilder.userInfoListener.submit(bean);
                }
            });

            binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, which fires any dismiss listener set below, and then tells
                    // the listener the form was closed.
                    dismiss();
                    mBuilder.userInfoListener.close();
                }
            });


            binding.idCardFace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBuilder.userInfoListener.clickFaceImage();

                }
            });

            binding.idCardBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBuilder.userInfoListener.clickBackImage(
                    );
                }
            });


            binding.sendCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the same mobile check as submit. A click here does not start the
                    // countdown; the listener must call sendCodeResult(true).
                    if (TextUtils.isEmpty(binding.editMobile.getText().toString()) || !FormatUtil.isMobileNO(binding.editMobile.getText().toString())) {
                        ToastUitl.showShort("请输入手机号");
                        return;
                    }
                    if (isFastClick()) return;

                    mBuilder.userInfoListener.sendCode(binding.editMobile.getText().toString());
                }
            });
        }

        // The dismiss listener is attached whether or not a UserInfoListener was given.
        if (null != mBuilder.dismissListener) {
            setOnDismissListener(mBuilder.dismissListener);
        }


    }


    /**
     * Collects the owning activity and optional listeners; create passes the builder itself to the
     * dialog, which reads the fields later.
     */
    public static class Builder {
        private FragmentActivity activity;
        private DialogInterface.OnDismissListener dismissListener;
        private UserInfoListener userInfoListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }


        public AddUserInfoDialog create() {
            return new AddUserInfoDialog(this);
        }


        //设置dismiss监听
        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }


        public Builder setUserInfoListener(UserInfoListener userInfoListener) {
            this.userInfoListener = userInfoListener;
            return this;
        }
    }


}
