/*
 * A first-launch flow. It shows TermsExplainFragment in frameFirstOpenRoot, and when that
 * fragment's callback fires it either opens NewSelectTableActivity directly or runs step 2. Step 2
 * initialises the application and its USB client before navigating. Which path is taken depends on
 * the "type" intent extra, a PermissionUtil check, a saved USERBEAN and FIRST_OPEN_APP. Setup also
 * shows a settings prompt at most once per process, tracked by Constants.isTipNetworking. It also
 * records FIRST_OPEN_APP as true.
 */
package com.alretra.drone.activities.home

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.base.BaseNetworkManager
import com.alretra.drone.activities.fragment.AuthorityFragment
import com.alretra.drone.activities.fragment.TermsExplainFragment
import com.alretra.drone.activities.helpers.JumpCallBack
import com.alretra.drone.databinding.ActFirstOpenAppBinding
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication

class FirstOpenAppActivity : BaseActivity<BasePresenter?, ActFirstOpenAppBinding?>() {

    /**
     * Created on the first showFragment(1) call and reused afterwards; hideFragment hides
     * whichever of the two fragments exists.
     */
    private var termsExplainFragment: TermsExplainFragment? = null
    private var authorityFragment: AuthorityFragment? = null

    private var fragmentManager: FragmentManager? = null
    /**
     * Replaced with a fresh transaction on every showFragment call.
     */
    private var fragmentTransaction: FragmentTransaction? = null
    /**
     * With 0 the permission check runs before leaving; with 1 it is skipped; any other value makes
     * onJump do nothing.
     */
    private var type = 0

    override fun initWidget() {
        type = intent.getIntExtra("type", 0)
        fragmentManager = supportFragmentManager
        showFragment(1)
        // registerForActivityResult must be called before the activity starts, so it is called
        // during setup; the callback reads the result code and acts on nothing.
        registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.resultCode
        }
        // Only prompt once, after the privacy policy is accepted and outside airplane mode
        if (Utils.isAgreePrivacyPolicy() && BaseNetworkManager.getInstance().isNetworkConnected() != 2
            && !Utils.getAirplaneMode(this) && !Constants.isTipNetworking) {
            runOnUiThread {
                // trimIndent drops the leading and trailing blank lines and the common 20-space
                // indent, so the body becomes "context11\ncontext12", as long as neither string
                // starts with whitespace.
                val pd = CommonDialog.BuilderType(this).setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.permission_set_title).setContent(
                        ("\n" +
                                "                    " +
                                getString(R.string.permission_set_context11) +
                                "\n" +
                                "                    " +
                                getString(R.string.permission_set_context12) +
                                "\n" +
                                "                    " +
                                "").trimIndent()
                    ).setLeftButton(resources.getString(R.string.give_away_tips1),
                        DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->

                            dialog?.dismiss()

                        }).setRightButton(
                        resources.getString(R.string.go_to_setting),
                        DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                            registerActivity?.launch(
                                PermissionUtil.getAppDetailSettingIntent(
                                    getActivity()
                                )
                            )
                            // The right button opens the app's detail settings through the
                            // launcher and then dismisses the dialog.
                            dialog?.dismiss()

                        }).setDisListener { }.build()
                // The dialog is not shown on a finishing activity, and isTipNetworking is set only
                // when the dialog actually appears, so a skipped prompt can still appear on a
                // later launch.
                if (!isFinishing) {
                    pd.show()
                    Constants.isTipNetworking = true
                }
            }

        }
        // This runs during setup, so the FIRST_OPEN_APP check in onJump reads true whenever the
        // callback fires after initWidget.
        PreferencesUtils.getInstance().putBoolean("FIRST_OPEN_APP", true)
    }

    private var registerActivity: ActivityResultLauncher<Intent>? = null

    @SuppressLint("CommitTransaction")
    private fun showFragment(step: Int) {
        // Each call hides both fragments, shows or adds the requested one, and commits with
        // commitAllowingStateLoss, which does not throw if the state has already been saved.
        fragmentTransaction = fragmentManager?.beginTransaction()
        // The !! holds because initWidget sets fragmentManager before the first showFragment call.
        hideFragment(fragmentTransaction!!)
        when (step) {
            1 -> if (termsExplainFragment != null) {
                fragmentTransaction?.show(termsExplainFragment!!)
            } else {
                termsExplainFragment =
                    TermsExplainFragment.newInstance(object : JumpCallBack {
                        override fun onJump() {
                            if (type == 0) {
                                // When isProhibit returns 1 for code 11 the activity navigates at
                                // once; any other result moves to step 2 instead.
                                if (PermissionUtil.isProhibit(getActivity(), 11) == 1) {
                                    // Both branches open NewSelectTableActivity and differ only in
                                    // the flag. IS_CUSTOMER_MODE is set true when USERBEAN is
                                    // empty or FIRST_OPEN_APP is false; for example, a fresh
                                    // install with no USERBEAN enters customer mode.
                                    if ("" != PreferencesUtils.getInstance()
                                            .getString("USERBEAN", "")
                                        && PreferencesUtils.getInstance()
                                            .getBoolean("FIRST_OPEN_APP", false)
                                    ) {
                                        openActivity(NewSelectTableActivity::class.java)
                                    } else {
                                        PreferencesUtils.getInstance()
                                            .putBoolean("IS_CUSTOMER_MODE", true)
                                        openActivity(NewSelectTableActivity::class.java)
                                    }

                                    // Finishing keeps the first-open screen off the back stack.
                                    finish()
                                } else {
                                    // This call starts a separate transaction from inside the
                                    // fragment callback.
                                    showFragment(2)
                                }
                            } else if (type == 1) {
                                if ("" != PreferencesUtils.getInstance().getString("USERBEAN", "")
                                    && PreferencesUtils.getInstance()
                                        .getBoolean("FIRST_OPEN_APP", false)
                                ) {
                                    openActivity(NewSelectTableActivity::class.java)
                                } else {
                                    PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", true)
                                    openActivity(NewSelectTableActivity::class.java)
                                }

                                finish()
                            }

                        }
                    })
                fragmentTransaction?.add(R.id.frameFirstOpenRoot, (termsExplainFragment)!!)
            }

            // Step 2 adds no fragment. onCreateFun and initAfter run before mAlretraUSBClient is
            // dereferenced, and the !! throws if the client is still null at that point.
            2 -> {
                val application =
                    AlretraApplication.getApplication() as AlretraDroneApplication
                application.onCreateFun()
                application.initAfter()
                application.mAlretraUSBClient!!.startService()
                PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", true)
                openActivity(NewSelectTableActivity::class.java)
                finish()
            }
        }
        // This also runs for step 2, where the transaction only hides fragments after finish() has
        // been requested.
        fragmentTransaction?.commitAllowingStateLoss()
    }

    private fun hideFragment(ft: FragmentTransaction) {
        if (termsExplainFragment != null) {
            ft.hide(termsExplainFragment!!)
        }
        if (authorityFragment != null) {
            ft.hide(authorityFragment!!)
        }
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * Releases the result launcher's registration before the base teardown.
     */
    override fun onDestroy() {
        if (registerActivity != null) {
            registerActivity?.let {
                it.unregister()
            }
        }
        super.onDestroy()
    }

}
