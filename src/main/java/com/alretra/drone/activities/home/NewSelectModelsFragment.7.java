package com.alretra.drone.activities.home;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import androidx.viewpager.widget.ViewPager;

import com.elbeTro.ui.FindAirActivity;
import com.google.gson.Gson;
import com.briverel.hubsanlib.base.BaseFragment;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.MainRightPopBinding;
import com.alretra.drone.databinding.NewSelectModelsActivityBinding;
import com.alretra.drone.equipmentManage.mvp.contract.NewSelectModelsContract;
import com.alretra.drone.equipmentManage.mvp.presenterImpl.NewSelectModelsPresenterImpl;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.alretraDrone.api.RSAsecurity;
import com.alretra.drone.alretraDrone.api.SamApi;
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse;
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil;
import com.alretra.drone.alretraDrone.hutils.ValidateHelper;
import com.alretra.drone.ucenter.UCenterCallBack;
import com.alretra.drone.ucenter.UcPreserter;
import com.alretra.drone.ucenter.UserBean;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.elnotix.ui.RecordActivity;

import java.util.List;

public class NewSelectModelsFragment extends BaseFragment<NewSelectModelsPresenterImpl, NewSelectModelsActivityBinding> implements ViewPager.OnPageChangeListener,  AlretraDroneInterfaces.OnDroneListener, UCenterCallBack, NewSelectModelsContract.View {

    private AlretraDrone drone;
    private AlretraDroneApplication app;
    boolean isCustomerMode = false;
    private UcPreserter ucpreserter;
    private UserInfoResponse userInfo = null;

    private CommonDialog storagePermissionsDialog;
    /**
     * On API 33 (TIRAMISU) and above a different storage permission set is used. The array is
     * chosen once, when the instance is created.
     */
    String[] storagePermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? storageMT33Permissions : storageBELOW33Permissions;

    private CommonDialog alertDialog = null;

    private void selectDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.home_Dialog);
        MainRightPopBinding popBinding = MainRightPopBinding.inflate(getLayoutInflater());
        dialog.setContentView(popBinding.getRoot());


        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.RIGHT | Gravity.TOP);
        dialog.setCanceledOnTouchOutside(true);
        popBinding.toFlyRecord.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/lan_ting_hei_jian.TTF"));
        popBinding.toShopping.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/lan_ting_hei_jian.TTF"));
        popBinding.elbetro.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/lan_ting_hei_jian.TTF"));
        popBinding.salesChannelRegistration.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/lan_ting_hei_jian.TTF"));

        popBinding.closePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        popBinding.toFlyRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // In customer mode every menu entry except sales channel registration sends the user
              // to login instead of its feature.
              if (isCustomerMode){
                  gotoLogin();
              }else {
                  checkstoragePermissions(1);;
              }

                dialog.dismiss();
            }
        });

        popBinding.toShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (isCustomerMode){
                   gotoLogin();
                }else {
                   toShopping();
                }
                dialog.dismiss();
            }
        });

        popBinding.elbetro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCustomerMode){
                    gotoLogin();
                }else {
                    toElbeTro();
                }
                dialog.dismiss();
            }
        });

        popBinding.salesChannelRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               SamApi.salesChannelRegistrationIsLogin(getActivity(),onDataListener);
                dialog.dismiss();
            }
        });

        // The registration entry is shown only on OQC or agent devices.
        if (Utils.isOQCODevice()||Utils.isAgentDevice()){
            popBinding.salesChannelRegistration.setVisibility(View.VISIBLE);
        }else {
            popBinding.salesChannelRegistration.setVisibility(View.GONE);
        }

        int screenHeight = PreferencesUtils.getInstance().getInt(Constants.SCREEN_HEIGHT, 0);
        int screenWidth = PreferencesUtils.getInstance().getInt(Constants.SCREEN_WIDTH, 0);

        // The offsets are fractions of the screen size saved in preferences. For example, with a
        // height of 2000 the dialog sits 50 px down and is 460 px tall. If no size has been saved,
        // both values default to 0 and the dialog size collapses to 0.
        layoutParams.y = (int) (screenHeight*0.025);

        // The width follows the portrait_only resource: 60% of the width in portrait, 50% in
        // landscape. For example, a width of 1080 gives 648 px or 540 px.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            //竖屏
            layoutParams.width = (int) (screenWidth * 0.600);
        }else {
            //横屏
            layoutParams.width = (int) (screenWidth*0.500);
        }

         layoutParams.height = (int) (screenHeight*0.230);


        // The attributes are changed on a copy of the window parameters, so they take effect only
        // once they are set back here, before show is called.
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.main_pop_anim);
        dialog.show();

    }

    public void checkstoragePermissions(int type) {
        List<String> list = PermissionReq.getDeniedPermissions(context, storagePermissions);
        if (list.isEmpty()) {
            // Only type 1, the flight record, has an action. Any other type does nothing once the
            // permissions are granted.
            switch (type) {
                case 1://飞行记录
                    openActivity(RecordActivity.class);
                    break;
            }
        } else {
            // Once a previous request was denied, this flag sends the user straight to the app
            // settings dialog instead of asking again. The flag is set in onDenied below and is
            // never cleared in this class.
            if (PreferencesUtils.getInstance().getBoolean("STORAGEPERMISSIONSFORBID", false)) {
                showToSettingPermissionDialog(1);
            } else {
                // The dialog field doubles as a guard against showing the prompt twice. It is
                // reset to null only from the two buttons. The dialog is not cancelable, so one of
                // the buttons always runs.
                if (storagePermissionsDialog != null) return;
                (storagePermissionsDialog = new CommonDialog.BuilderType(context)
                        .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                        .setTitle(R.string.permission_set_title)
                        .setContent(getString(R.string.permission_set_context13))
                        .setLeftButton(getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                storagePermissionsDialog = null;
                            }
                        })
                        .setRightButton(getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (type) {
                                    case 1://飞行记录
                                        PermissionReq.with(context).permissions(storagePermissions).result(new ResultListener() {
                                            @Override
                                            public void onGranted() {
                                                super.onGranted();
                                                openActivity(RecordActivity.class);
                                            }

                                            @Override
                                            public void onDenied() {
                                                super.onDenied();
                                                PreferencesUtils.getInstance().putBoolean("STORAGEPERMISSIONSFORBID", true);
                                            }
                                        }).request();

                                        break;
                                }
                                dialog.dismiss();
                                storagePermissionsDialog = null;
                            }
                        }).setDisListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        }).build())
                        .setCancelable(false);
                storagePermissionsDialog.show();
            }
        }
    }

    private void showToSettingPermissionDialog(int type) {
        String content = "";
        switch (type) {
            case 1:
                content = getString(R.string.permission_set_context13);
                break;
            case 2:
                content = getString(R.string.google_shelves_updata_tip);
                break;
            default:
                break;
        }
        // As with the storage dialog, a non-null field means a settings prompt is already on
        // screen, and the new request is dropped. For a type other than 1 or 2, the dialog would
        // show empty content.
        if (alertDialog != null) return;
        (alertDialog = new CommonDialog.BuilderType(context)
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.permission_set_title)
                .setContent(content)
                .setLeftButton(getResources().getString(R.string.button_setup_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        alertDialog = null;
                    }
                })
                .setRightButton(getResources().getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(PermissionUtil.getAppDetailSettingIntent(context));
                        dialog.dismiss();
                        alertDialog = null;
                    }
                }).setDisListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).build())
                .setCancelable(false);
        alertDialog.show();
    }

    private void toElbeTro() {
        // A result of 1 requests the location permissions directly. Any other value first shows a
        // disclosure dialog, and the request is made only if the user accepts.
        int checkPermissions = PermissionUtil.isProhibit(context, 1);
        if (checkPermissions == 1) {
            PermissionReq.with(this).permissions(locationPermissions).result(new ResultListener() {
                @Override
                public void onGranted() {
                    super.onGranted();
                    // Location is switched on before FindAirActivity opens, and switched off again
                    // on denial, so the GPS state follows the permission result.
                    drone.gpsManager.openLocation();
                    openActivity(FindAirActivity.class);
                }

                @Override
                public void onDenied() {
                    drone.gpsManager.closeLocation();
                    PermissionUtil.showGoSetDialog(getContext(), 1);
                }
            }).request();
        } else {
            new CommonDialog.BuilderType(getActivity())
                    .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                    .setTitle(R.string.warm_tip)
                    .setContent(R.string.google_shelves_updata_tip)
                    .setRightButton(R.string.google_shelves_updata_deny, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setLeftButton(R.string.google_shelves_updata_accept, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PermissionReq.with(context).permissions(locationPermissions).result(new ResultListener() {
                                @Override
                                public void onGranted() {
                                    super.onGranted();
                                    drone.gpsManager.openLocation();
                                    openActivity(FindAirActivity.class);
                                }

                                @Override
                                public void onDenied() {
                                    drone.gpsManager.closeLocation();
                                    PermissionUtil.showGoSetDialog(getContext(), 1);
                                }
                            }).request();
                        }
                    }).build().show();
        }
    }

    private void toShopping() {
        if (!ValidateHelper.isNetworkAvailable(AlretraDroneApplication.getInstance())) {
            return;
        }
        // Calls within 1000 ms of the previous one under the "toShopping" key are dropped, so a
        // double tap sends only one login request. The network check runs first, so taps made
        // while offline are dropped without any message.
        if (Utils.isFastClick("toShopping", 1000)){
            return;
        }
        webLoginRequest();
    }

    @Override
    public void getResult(String valueNotify) {
        try {
            Gson gson = new Gson();
            UserBean bean = gson.fromJson(valueNotify, UserBean.class);
            Message msg = mHandler.obtainMessage();
            // JSON that parses to null ends the call without sending anything. Any parse error or
            // missing field throws into the catch below and is only printed.
            if (bean == null) {
                return;
            }
            // A code of 0 sends no message at all. Only non-zero codes reach the handler.
            if (bean.code != 0) {
                String resultCode = bean.code + "";
                String resultValueNotify = ucpreserter.processingInfo(bean, bean.code);
                LogX.e("r------------------" + bean.code + "  ,resultValueNotify:" + resultValueNotify);


                // Codes 209, 210 and 211 are all treated as permission to open the mall. The
                // handler gets message 7 with the mall URL and the direct-access parameter. Every
                // other non-zero code sends message 2 with the processed text.
                if (resultCode.equals("209") || resultCode.equals("210") || resultCode.equals("211")) {
                    // The api version, mall URL and language from the response are stored on the
                    // shared bean before directAccessMallLink builds its parameter, so that
                    // parameter is built after these values are set.
                    app.getGsonBean().setApiversion(bean.apiversion);
                    app.getGsonBean().setMallurl(bean.data.mallurl);

                    app.getGsonBean().setLang(bean.data.applang);
                    String param = app.getUcPreserter().directAccessMallLink(2);  //获取直接访问商城的链接
                    Bundle data = new Bundle();
                    data.putString("url", app.getGsonBean().getMallurl());
                    data.putString("paramet", param);
                    msg.setData(data);
                    msg.what = 7;
                    mHandler.sendMessage(msg);
                    LogX.e("========209=======");
                } else {
                    msg.what = 2;
                    msg.obj = resultValueNotify;
                    mHandler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Handler mTimeHandler = new Handler(Looper.getMainLooper());
    /**
     * After the delay this posts message 5 to mHandler. Because it is posted on the main looper,
     * the message is sent from the main thread.
     */
    private Runnable mTimeRunnable = () -> {
        Message msg = new Message();
        msg.what = 5;
        mHandler.sendMessage(msg);
    };

    /**
     * Any pending runnable is removed first, so calling this repeatedly restarts a single 6 * 1000
     * = 6000 ms countdown instead of queuing several timeouts.
     */
    public void startRegisterTimerTask() {
        stopRegisterTime();
        mTimeHandler.postDelayed(mTimeRunnable, (long) (6 * 1000));
    }

    public void stopRegisterTime() {
        mTimeHandler.removeCallbacks(mTimeRunnable);

    }

    /**
     * The stored user info is read fresh on every request and used without a null check. The token
     * is encrypted before it is sent, and the email, area code and device id are sent as they are.
     */
    private void webLoginRequest() {
        userInfo = PreferencesUtils.getInstance().getPrefUserInfo();
        String email = userInfo.getUsername();
        String areaCode = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "");
        String token = userInfo.getToken();
        String desToken = RSAsecurity.INSTANCE.DESAndRSAEncrypt(token);  // token DES加密
        String deviceId = DeviceIdUtil.getDeviceId(getContext());
        HubApi.webLogin(email, areaCode, desToken, deviceId, webLoginCallBack);
    }

    public void gotoLogin() {
        openActivity(Utils.loginActivityClass());
    }

    boolean needAutoChoose = true;

    /**
     * 根据连接的飞机型号名称 自动切换显示的机型
     */
    public void autoChooseProduct() {
        // The flag is cleared before any early return, so a single call uses up the automatic
        // selection whether or not a model name matched.
        needAutoChoose = false;
        // Developer mode turns auto-selection off entirely: autoAirName is cleared and the
        // displayed model is left as it is. Both operands read the same key with the same default,
        // so the second check never changes the result.
        if (PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false) || PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)) {
            autoAirName = "";
            return;
        }

        // Each reported model name is matched exactly, case and spacing included, so a new
        // spelling falls through to the final else and selects nothing. Several spellings share
        // one page index and one autoAirName; for example, "BLACKHAWK2" and "Black Hawk2" both map
        // to index 14.
        String modeName = drone.airBaseParameters.getModelName();
        if (!TextUtils.isEmpty(modeName)) {
            if ("ZINO2".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H517A";
                setCurView(0);
            } else if ("ZINO2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H517P";
                setCurView(1);
            } else if ("ZinoPro+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H117M";
                setCurView(2);
            } else if ("ZinoMiniPro".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H817D";
                setCurView(3);
            } else if ("ZinoMiniSE".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H817CY";
                setCurView(4);
            } else if ("ZinoMini".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H817C9";
                setCurView(5);
            } else if ("AlretraMini".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H817YP";
                setCurView(6);
            } else if ("ZinoMiniProR".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H817DR";
                setCurView(7);
            } else if ("ZinoMiniProRB".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H817DR";
                setCurView(7);
            } else if ("ZinoMiniSER".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H817CR";
                setCurView(8);
            } else if ("ACESE".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717CK";
                setCurView(9);
            } else if ("AlretraAce".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717CP";
                setCurView(10);
            } else if ("ACEPRO".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717D";
                setCurView(11);
            } else if ("ACESER".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LY";
                setCurView(12);
            } else if ("ACEPROR".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717DR";
                setCurView(13);
            } else if ("ACEPRORB".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717DR";
                setCurView(13);
            } else if ("ACEPRORC".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717DR";
                setCurView(13);
            } else if ("ACEPRORD".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717DR";
                setCurView(13);
            } else if ("ALRETRA ACE 2".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                // Index 15 is reached from both the ACE 2 spellings here and "HUBSANACE2" further
                // down. Because the chain is ordered 13, 15, 12, 14, 15, 16, the index values do
                // not follow the order of the branches.
                setCurView(15);
            } else if ("HUBSANACE2PRO".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("HUBSANACE2C".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("HUBSANACE2D".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("HUBSANACE2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("ALRETRA ACE 2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("HUBSANACE-2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("ALRETRA ACE-2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("ACE SE R".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LY";
                setCurView(12);
            } else if ("AceSe R".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LY";
                setCurView(12);
            } else if ("BLACKHAWK2".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BLACKHAWK-2".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BlacKHawk-2".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BLACKHAWK-2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BlacKHawk-2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BLACK HAWK-2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BlacK Hawk-2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BLACKHAWK 2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BackHawk 2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("BLACK-HAWK 2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("Black-Hawk 2+".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("Black Hawk2".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717LYC";
                setCurView(14);
            } else if ("HUBSANACE2".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717E";
                setCurView(15);
            } else if ("BLACKHAWK".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else if ("Black Hawk".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else if ("BLACK-HAWK".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else if ("BLACK HAWK.".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else if ("BLACKHAWK PRO".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else if ("BLACKHAWK PRO.".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else if ("BLACKHAWKPRO".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else if ("BLACKHAWKL".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else if ("Black Hawk L".equals(modeName)) {
                showAutoChoose();
                autoAirName = "H717F";
                setCurView(16);
            } else {
                autoAirName = "";
            }
        } else {
            autoAirName = "";
        }
    }
    /**
     * This holds the code picked by the last autoChooseProduct call. It is the empty string when
     * developer mode is on or when no model name matched.
     */
    private String autoAirName = "";

}
