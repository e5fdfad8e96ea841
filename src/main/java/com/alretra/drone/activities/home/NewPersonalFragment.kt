/*
 * Shows the personal-center screen. It loads the cached profile from preferences, refreshes it
 * from the server when the network is up, and renders either a signed-in header (avatar, name,
 * email, level badge) or a signed-out one. Row taps open feature screens, but in guest mode
 * (IS_CUSTOMER_MODE) most of them send the user to the login screen instead. Mall and forum rows
 * first call the web-login endpoint, and its callback opens a web screen with sync URLs. Logout
 * calls the logout endpoint, clears USERBEAN and finishes the host activity. The userInfo field is
 * the state that every request, callback and render reads, and USERBEAN in preferences is its
 * saved copy.
 */
package com.alretra.drone.activities.home

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.flightSchool.SchoolMainWebViewActivity
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonutils.NetWorkUtils
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.bean.NewPersonalBus
import com.alretra.drone.databinding.AlretraFragmentNewTablePersonalBinding
import com.alretra.drone.devMode.DevLoginActivity
import com.alretra.drone.dialogs.RecordCleanDialog
import com.alretra.drone.equipmentManage.activity.EquipmentListActivity
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RSAsecurity
import com.alretra.drone.alretraDrone.api.RsaSecret
import com.alretra.drone.alretraDrone.api.bean.LogoutResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.api.bean.WebLoginResponse
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.ucenter.newUserCenter.EditUserInfoActivity
import com.alretra.drone.ucenter.newUserCenter.MoreActivity
import com.alretra.drone.ucenter.newUserCenter.WebInfoActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.NetUtil
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.lxj.feedback.SuggestActivity
import com.lxj.feedback.helper.SystemErrorUpload
import com.elnotix.ui.RecordActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import net.tsz.afinal.http.AjaxCallBack

class NewPersonalFragment : BaseFragment<BasePresenter, AlretraFragmentNewTablePersonalBinding>() {
    /**
     * Current profile; null means no signed-in user. Its token is kept decrypted here and is
     * encrypted again for each request.
     */
    private var userInfo: UserInfoResponse? = null
    /**
     * Base directory for local user files. initWidget creates it and its userphoto subfolder, and
     * initData looks there for a saved avatar.
     */
    private val path = Constants.USERCENTER

    private lateinit var app: AlretraDroneApplication
    private var drone: AlretraDrone? = null
    /**
     * Page index taken from the FOUR_INDEX argument. It stays -1 when no arguments were passed;
     * when arguments exist without that key, getInt gives 0.
     */
    private var mCurIndex = -1
    var loginOutDialog: RecordCleanDialog? = null
    /**
     * Set to "mall" or "forum" by the row tapped just before webLoginRequest. It is never cleared,
     * so a later logout still sees the last value, and the logout callback loads mall sync pages
     * only if the mall was the last web entry.
     */
    private var intoType = ""
    /**
     * True while a finger is held on moreLay. The delayed runnable checks it, so a hold released
     * before the timeout cannot open the developer screen.
     */
    var clicking = false

    /**
     * Handles the profile refresh. A code-200 reply is stored and rendered, any other code shows
     * the signed-out header, and a failure falls back to the cached profile.
     */
    private val getUserInfoCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {
        override fun onSuccess(t: String) {
            super.onSuccess(t)
            val response_userinfo =
                ApiResponse.get(t, UserInfoResponse::class.java) as UserInfoResponse?
            if (response_userinfo == null) {
                // A reply that cannot be parsed is ignored, and the header keeps whatever it
                // currently shows.
                return
            }

            // Callbacks may arrive after the host activity has begun finishing; the reply is
            // dropped then instead of touching its views.
            if (context == null || context.isFinishing) return
            context.runOnUiThread {
                if (response_userinfo.code == 200) {
                    // The raw JSON is kept under LOGING_USER_INFO before dealRegisterSuccess
                    // parses it again and stores the processed copy under USERBEAN.
                    PreferencesUtils.getInstance().putString("LOGING_USER_INFO", t)
                    dealRegisterSuccess(t)
                } else {
                    setNotLoginView()
                }
            }
        }

        override fun onStart() {
            super.onStart()
        }

        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            if (context == null || context.isFinishing) return
            context.runOnUiThread(Runnable {
                // A failed refresh still renders the profile loaded from preferences in
                // initWidget, so a signed-in user keeps their header.
                if (userInfo != null) {
                    initData()
                } else {
                    setNotLoginView()
                }
            })
        }
    }
    /**
     * Drives the server logout. The wait indicator is shown in onStart and hidden in both the
     * success and the failure path.
     */
    var logoutCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {
        override fun onSuccess(t: String) {
            super.onSuccess(t)
            if (context == null || context.isFinishing) return
            showWait(false)
            // When parsing gives null, the screen stays unchanged after the wait indicator is
            // hidden.
            val response = ApiResponse.get(t, LogoutResponse::class.java) as LogoutResponse?
            if (response != null) {
                if (response.code == 200) {
                    val tongbu = response.tongbu
                    if ("mall" == intoType) {
                        val tongbuWebUrl = StringUtils.getTongbuWebUrl(tongbu)
                        // One off-screen WebView is created per sync URL. Indices run from 1 to
                        // size and are shifted down by one, so a list of 3 loads entries 0, 1 and
                        // 2, and an empty list loads nothing.
                        for (i in 1..tongbuWebUrl.size) {
                            val synWeb = WebView(context)
                            synWeb.loadUrl(tongbuWebUrl[i - 1])
                        }
                    }
                    // Clearing USERBEAN marks the user as signed out; the intoTest runnable checks
                    // this same key.
                    PreferencesUtils.getInstance().putString("USERBEAN", "")
                    openActivity(Utils.loginActivityClass())
                    context.finish()
                } else {
                    showShortToast(response.errorMsg)
                }
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
            showWait(false)
        }
    }

    /**
     * Exchanges the session for web URLs. On code 200 it opens WebInfoActivity with the sync URL
     * list, the entry type, the target URL and the raw sync string.
     */
    var webLoginCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {
        override fun onSuccess(t: String) {
            super.onSuccess(t)
            if (context == null || context.isFinishing) return
            showWait(false)
            val response = ApiResponse.get(t, WebLoginResponse::class.java) as WebLoginResponse?
            if (response != null) {
                if (response.code == 200) {
                    val tongbu = response.tongbu
                    val bundle: Bundle
                    // Any intoType other than "mall", including the initial empty value, takes the
                    // forum branch and uses forumurl.
                    if ("mall" == intoType) {
                        val tongbuWebUrl = StringUtils.getTongbuWebUrl(tongbu)
                        bundle = Bundle()
                        bundle.putStringArrayList("synUrl", tongbuWebUrl)
                        bundle.putString("intoWebType", "mall")
                        bundle.putString("url", response.shopurl)
                        bundle.putString("tongbu", tongbu)
                        openActivity(WebInfoActivity::class.java, bundle)
                    } else {
                        val tongbuWebUrl = StringUtils.getTongbuWebUrl(tongbu)
                        bundle = Bundle()
                        bundle.putStringArrayList("synUrl", tongbuWebUrl)
                        bundle.putString("intoWebType", "forum")
                        bundle.putString("url", response.forumurl)
                        bundle.putString("tongbu", tongbu)
                        openActivity(WebInfoActivity::class.java, bundle)
                    }
                } else {
                    showShortToast(response.errorMsg)
                    // Code 417 is treated as a lost session: after the toast, the user is sent to
                    // login and the host activity is closed.
                    if (response.code == 417) {
                        openActivity(Utils.loginActivityClass())
                        context.finish()
                    }
                }
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
            showWait(false)
        }
    }

    /**
     * In guest mode, every row here except more and logout sends the user to login.
     * alretraPersonSecondLay reacts only in guest mode and does nothing for signed-in users.
     */
    private fun initView() {
        mVBind.flyRecordLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isCustomerMode) {
                    gotoLogin()
                } else {
                    openActivity(RecordActivity::class.java)
                }
            }
        })
        mVBind.feedBackLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isCustomerMode) {
                    gotoLogin()
                } else {
                    openActivity(SuggestActivity::class.java)
                }
            }
        })
        mVBind.moreLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                openActivity(MoreActivity::class.java)
            }
        })
        mVBind.centerEdit.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isCustomerMode) {
                    gotoLogin()
                } else {
                    openActivity(EditUserInfoActivity::class.java)
                }
            }
        })
        mVBind.schoolLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Connectivity is checked before the guest check, so an offline guest sees the
                // no-network toast rather than the login screen.
                if (NetUtil.isConnected(context)) {
                    if (isCustomerMode) {
                        gotoLogin()
                    } else {
                        openActivity(SchoolMainWebViewActivity::class.java)
                    }
                } else {
                    showShortToast(context.resources.getString(R.string.alretra_person_user_no_network_notify))
                }
            }
        })
        mVBind.logoutLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Logout is not gated by guest mode, although setNotLoginView hides this row.
                showDeleteDialog()
            }
        })
        mVBind.mallLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isCustomerMode) {
                    gotoLogin()
                } else {
                    // intoType must be set before the request, because both the web-login callback
                    // and the logout callback read it.
                    intoType = "mall"
                    webLoginRequest()
                }
            }
        })
        mVBind.forumLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isCustomerMode) {
                    gotoLogin()
                } else {
                    intoType = "forum"
                    webLoginRequest()
                }
            }
        })
        mVBind.alretraPersonSecondLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isCustomerMode) {
                    gotoLogin()
                }
            }
        })
        mVBind.equipmentLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isCustomerMode) {
                    gotoLogin()
                } else {
                    openActivity(EquipmentListActivity::class.java)
                }
            }
        })
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * Chooses between a live refresh and rendering the cached profile. When offline it goes
     * straight to initData with whatever userInfo holds.
     */
    private fun getUserInfo() {
        if (NetWorkUtils.IsNetWorkEnable(context) == true) {
            getUserInfoRequest()
        } else {
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        // intoTest runs again on every resume; it refreshes the mode label and attaches the
        // gesture listeners again.
        intoTest()
    }

    /**
     * Builds a new confirmation dialog each time. On confirm, an online device logs out through
     * the server, while an offline one only clears USERBEAN locally before going to login.
     */
    private fun showDeleteDialog() {
        loginOutDialog =
            RecordCleanDialog(context, resources.getString(R.string.title_alert), getString(R.string.h_is_login_out), resources.getString(R.string.ok), resources.getString(R.string.cancel), 0)
        loginOutDialog!!.show(context as Activity)
        if (loginOutDialog != null) {
            loginOutDialog!!.setClicklistener(object : RecordCleanDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    if (NetWorkUtils.IsNetWorkEnable(context) == true) {
                        logoutRequest()
                    } else {
                        PreferencesUtils.getInstance().putString("USERBEAN", "")
                        openActivity(Utils.loginActivityClass())
                        context.finish()
                    }
                    // The dialog is dismissed in both branches. After a server logout succeeds,
                    // logoutCallBack finishes the host activity.
                    if (loginOutDialog != null) loginOutDialog!!.dismiss()
                }

                override fun doCancel() {
                    if (loginOutDialog != null) loginOutDialog!!.dismiss()
                }
            })
        }
    }

    /**
     * Guest-mode flag read from IS_CUSTOMER_MODE. initWidget and initData reload it, and the click
     * handlers read its latest value.
     */
    var isCustomerMode: Boolean = false

        /**
         * Renders the header from userInfo. It first re-reads the guest flag, so guest mode shows
         * the signed-out layout even when a profile is cached; name, email and avatar are still
         * filled into the hidden views.
         */
        private fun initData() {
            isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)

            if (userInfo != null) {
                if (isCustomerMode) {
                    setNotLoginView()
                } else {
                    setLoginView()
                }
            } else {
                setNotLoginView()
            }
            // Avatar priority is facebig, then facesmall, then a file saved under path, then the
            // default icon. For example, a profile with an empty facebig and a facesmall URL shows
            // the small image.
            if (!TextUtils.isEmpty(if (userInfo != null) userInfo!!.facebig else null)) {
                ImageLoaderUtils.displayCircle(
                    mVBind.uicon,
                    if (userInfo != null) userInfo!!.facebig else null,
                    R.drawable.h501m_center_user_icon,
                    R.drawable.h501m_center_user_icon
                )
            } else if (!TextUtils.isEmpty(if (userInfo != null) userInfo!!.facesmall else null)) {
                ImageLoaderUtils.displayCircle(
                    mVBind.uicon,
                    if (userInfo != null) userInfo!!.facesmall else null,
                    R.drawable.h501m_center_user_icon,
                    R.drawable.h501m_center_user_icon
                )
            } else if (Utils.fileIsExists("$path" + "userphoto/username.png")) {
                try {
                    ImageLoaderUtils.displayCircle(mVBind.uicon, "$path" + "userphoto/" + "username.png")
                } catch (e: Exception) {
                    // If loading the local file throws, the default icon is set directly.
                    mVBind.uicon.setImageResource(R.drawable.h501m_center_user_icon)
                }
            } else {
                ImageLoaderUtils.displayCircle(
                    mVBind.uicon,
                    "",
                    R.drawable.h501m_center_user_icon,
                    R.drawable.h501m_center_user_icon
                )
            }
            // The nickname is shown when it is non-empty; otherwise username is shown. With no
            // profile, both texts become null.
            if (userInfo == null || userInfo!!.app_nick == null || userInfo!!.app_nick.length == 0) {
                mVBind.alretraPersonUserName.text = userInfo?.username
                mVBind.showUserEmail.text = userInfo?.email
            } else {
                mVBind.alretraPersonUserName.text = userInfo!!.app_nick
                mVBind.showUserEmail.text = userInfo!!.email
            }
            val languageEnv =
                AlretraApplication.getApplication().resources.configuration.locale.language
            // The locale language code picks the badge variant: "zh" selects the _cn images and
            // "en" the _en ones.
            var isZh = languageEnv.endsWith("zh")
            var vipImage = 0
            if (userInfo != null) {
                // Only levels "1" to "4" map to a badge; any other value, or a missing profile,
                // leaves vipImage at 0.
                when (userInfo!!.level) {
                    "1" -> vipImage = if (isZh) R.drawable.v1_cn else R.drawable.v1_en
                    "2" -> vipImage = if (isZh) R.drawable.v2_cn else R.drawable.v2_en
                    "3" -> vipImage = if (isZh) R.drawable.v3_cn else R.drawable.v3_en
                    "4" -> vipImage = if (isZh) R.drawable.v4_cn else R.drawable.v4_en
                }
            }

            // With vipImage at 0, the view keeps its previous drawable rather than being cleared.
            if (vipImage != 0) {
                mVBind.vipImage.setImageDrawable(ContextCompat.getDrawable(app, vipImage))
            }
            // The copy action reads the text currently shown, so it copies whatever email the last
            // render set.
            mVBind.showUserEmailCopy.setOnClickListener {
                CopyUtils.copyStringToClipBoard(
                    context,
                    mVBind.showUserEmail.text.toString()
                )
                showShortToast(resources.getString(R.string.user_email_alreadcopy))
            }
        }




    /**
     * Sends the cached id and username with the token encrypted by DESAndRSAEncrypt; a null token
     * is passed as null rather than encrypted.
     */
    private fun getUserInfoRequest() {
        HubApi.getUserInfo(userInfo?.id,userInfo?.username,userInfo?.token?.let { RSAsecurity.DESAndRSAEncrypt(it) },DeviceIdUtil.getDeviceId(AlretraDroneApplication.getApplication()),getUserInfoCallBack)
    }

    /**
     * Parses the reply again, after the caller has checked that it is non-null with code 200, and
     * replaces userInfo. It then decrypts the token and saves the profile under USERBEAN and the
     * token under TOKEN, both with the decrypted token, before rendering again.
     */
    private fun dealRegisterSuccess(t: String) {
        val o = ApiResponse.get(t, UserInfoResponse::class.java) as UserInfoResponse
        userInfo = o
        var token = o?.token
        token = RsaSecret.decryptByPublic(token, 20)
        userInfo?.token = token
        PreferencesUtils.getInstance().putString("USERBEAN", JSON.toJSONString(userInfo))
            .putString("TOKEN", token)
        initData()
    }

    private fun logoutRequest() {
        // Without a profile there is no username or token to send, so nothing happens and no wait
        // indicator appears.
        if (userInfo == null) {
            return
        }
        HubApi.logout(userInfo!!.username,RSAsecurity.DESAndRSAEncrypt(userInfo!!.token),DeviceIdUtil.getDeviceId(context),logoutCallBack)
    }

    /**
     * ALRETRA_COUNTRY_NAME falls back to an empty string when it has never been set.
     */
    private fun webLoginRequest() {
        // Same guard as logoutRequest: a tap in this state does nothing visible.
        if (userInfo == null) {
            return
        }
        HubApi.webLogin(userInfo!!.username,PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, ""),RSAsecurity.DESAndRSAEncrypt(userInfo!!.token),DeviceIdUtil.getDeviceId(context),webLoginCallBack)
    }


    /**
     * Counts long presses on intoTest toward opening the developer login. It is reset to 0 when
     * the runnable fires in the idle state.
     */
    var tochuCount = 0
    /**
     * 1 means idle and 2 means a finger is currently down on moreLay; the shared runnable branches
     * on this value.
     */
    var delayType = 1
    /**
     * One main-thread handler serves both gestures. Each removeCallbacksAndMessages(null) call on
     * it cancels every pending runnable from either gesture.
     */
    private val intoTestHandler = Handler(Looper.getMainLooper())
    /**
     * Runs after a delay. In the hold state it opens DevLoginActivity with inType 1 if a user is
     * saved and the finger is still down; otherwise it shows a login prompt. In the idle state it
     * resets the long-press count.
     */
    private val intoTestRunnable = Runnable {
        if (delayType == 2) {
            if ("" != PreferencesUtils.getInstance().getString("USERBEAN", "")) {
                if (clicking == true) {
                    delayType = 1
                    clicking = false
                    // Pending runnables are dropped so that the same hold cannot open the screen
                    // twice.
                    intoTestHandler.removeCallbacksAndMessages(null)
                    val bundle = Bundle()
                    bundle.putInt("inType", 1)
                    openActivity(DevLoginActivity::class.java, bundle)
                }
            } else {
                app.toastUtil!!.showToast(context, context.resources.getString(R.string.devicemanager_pleaseLogin))
            }
        } else {
            tochuCount = 0
            intoTestHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Sets the label from the flags, with DEVELOPER_MODE taking priority over DEV_DEVELOPER_TESTER
     * and an empty label when neither is set. It then attaches the two gestures.
     */
    private fun intoTest() {
        val isDeveloper = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        if (PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)) {
            mVBind.intoTest.text = "\u5f53\u524d\u4e3a\u5f00\u53d1\u6a21\u5f0f(\u957f\u63094\u6b21\u8fdb\u5165\u8bbe\u7f6e)"
        } else if (isDeveloper) {
            mVBind.intoTest.text = "\u6d4b\u8bd5\u6a21\u5f0f"
        } else {
            mVBind.intoTest.text = ""
        }
        // Each long press posts a reset 5 s ahead and increments the count. The first posted reset
        // clears the count and cancels the later resets, so four presses must land within about 5
        // s of the first. For example, presses at 0, 1.5, 3 and 4.5 s reach a count of 4 and open
        // DevLoginActivity with inType 12.
        mVBind.intoTest.setOnLongClickListener { v ->
            intoTestHandler.postDelayed(intoTestRunnable, 5000)
            ++tochuCount
            if (tochuCount > 3) {
                val bundle = Bundle()
                bundle.putInt("inType", 12)
                openActivity(DevLoginActivity::class.java, bundle)
            }
            false
        }
        // Holding moreLay for 10 s lets the runnable open the developer login; lifting or
        // cancelling the touch before then removes the pending runnable.
        mVBind.moreLay.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    delayType = 2
                    clicking = true
                    intoTestHandler.postDelayed(intoTestRunnable, 10000)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    delayType = 1
                    clicking = false
                    intoTestHandler.removeCallbacksAndMessages(null)
                }
            }
            // Returning false lets normal click handling continue, so a short tap still opens
            // MoreActivity.
            false
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun gotoLogin() {
        openActivity(Utils.loginActivityClass())
    }

    /**
     * Initial setup: caches the application and the drone, and loads the saved profile. It then
     * shows the signed-out header (no profile or guest mode) or starts getUserInfo.
     */
    override fun initWidget() {
        initBar(mVBind.alretraPersonSecondLay)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)
        if (userInfo != null) {
            if (isCustomerMode) {
                setNotLoginView()
            } else {
                getUserInfo()
            }
        } else {
            setNotLoginView()
        }
        // Error reports get the current email, which is null when no user is saved.
        SystemErrorUpload.useremail = userInfo?.email
        // These folders back initData's lookup of a locally saved avatar under path.
        FileUtils.creatfileDir(path)
        FileUtils.creatfileDir("$path" + "userphoto/")
        initView()
        val argument = arguments
        if (argument != null) {
            mCurIndex = argument.getInt(FOUR_INDEX)
        }
        // One specific account email hides the shop and school rows.
        if ("review.account@mail.example" == userInfo?.email) {
            mVBind.shopLay.visibility = View.GONE
            mVBind.schoolLay.visibility = View.GONE
        }
        // Profile-change events are observed on the main thread. Each event reloads USERBEAN from
        // preferences rather than reading the event itself, then renders again.
        val observable = RxBus.getDefault().toObservableSticky(NewPersonalBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addSubscription(observable.subscribe(Consumer<NewPersonalBus> {
            if (context == null || context.isFinishing) return@Consumer
            val loginSucess = PreferencesUtils.getInstance().getString("USERBEAN", "")
            // When parsing gives null, the signed-out header is shown.
            userInfo = ApiResponse.get(loginSucess, UserInfoResponse::class.java) as UserInfoResponse?
            context.runOnUiThread {
                if (userInfo != null) {
                    initData()
                } else {
                    setNotLoginView()
                }
            }
        }))
    }

    /**
     * Signed-in layout: shows the name, badge, name row and logout row, and hides the sign-in
     * prompt.
     */
    private fun setLoginView() {
        mVBind.centerEdit.visibility = View.VISIBLE
        mVBind.alretraPersonUserName.visibility = View.VISIBLE
        mVBind.vipImage.visibility = View.VISIBLE
        mVBind.nameLay.visibility = View.VISIBLE
        mVBind.noLoginText.visibility = View.GONE
        mVBind.logoutLay.visibility = View.VISIBLE
    }

    /**
     * Both layouts keep centerEdit visible; in guest mode its click handler sends the user to
     * login.
     */
    private fun setNotLoginView() {
        mVBind.centerEdit.visibility = View.VISIBLE
        mVBind.alretraPersonUserName.visibility = View.GONE
        mVBind.vipImage.visibility = View.GONE
        mVBind.nameLay.visibility = View.GONE
        mVBind.noLoginText.visibility = View.VISIBLE
        mVBind.logoutLay.visibility = View.GONE
    }

    companion object {
        /**
         * Argument key for the current page index.
         */
        const val FOUR_INDEX = "NEWPERSONAL_INDEX"
    }
}
