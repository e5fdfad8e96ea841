/*
 * Submits a certification request for one aircraft and its remote controller, then passes the
 * result on to FidouCertificaStateActivity. The device arrives as a parcel under AIRBEAN. initData
 * fills in the account, aircraft and controller serial fields, preferring the controller serial
 * reported by the connected drone, and submits at once if a controller serial is shown.
 * postFidouCertifica hands a form to the presenter. The callbacks onFidouCertifica and showMessage
 * each keep the progress dialog up on a timer, then open the next screen or show a toast and
 * finish, and all these timers write to the same mDisposable field.
 */
package com.alretra.drone.equipmentManage.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActFidouCertificaBinding
import com.alretra.drone.equipmentManage.bean.DeviceRemote
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.dialog.FCMakeConnentDialog
import com.alretra.drone.equipmentManage.mvp.contract.FidouCertificaContract
import com.alretra.drone.equipmentManage.mvp.presenterImpl.FidouCertificaPresenterImpl
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * Serves as the View of FidouCertificaContract; initPreData creates the presenter with this
 * activity as its callback target.
 */
class FidouCertificaActivity : BaseActivity<FidouCertificaPresenterImpl, ActFidouCertificaBinding>(), FidouCertificaContract.View {

    private var userInfo: UserInfoResponse? = null
    /**
     * Starts as an empty MyEquipment, but initWidget replaces it with the AIRBEAN extra, and that
     * same instance is later sent on to the state screen.
     */
    private var device: MyEquipment? = MyEquipment()
    /**
     * showMakeConnent creates it on first use and then reuses it, so repeated taps show the same
     * dialog instead of stacking new ones.
     */
    private var fcmDialog: FCMakeConnentDialog? = null

    private var app: AlretraDroneApplication? = null
    /**
     * Connected drone taken from the application object; here it is read only for the controller
     * serial.
     */
    private var drone: AlretraDrone? = null

    override fun initPreData(): FidouCertificaPresenterImpl {
        return FidouCertificaPresenterImpl(this)
    }

    override fun initWidget() {
        // This must come before initData, which reads device.
        device = intent.getParcelableExtra<MyEquipment>("AIRBEAN")
        initTitle()
        initData()
    }

    private fun initData() {
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        mVBind.tvOwnedAccount.setText(userInfo?.email)

        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone

        mVBind.tvAircraftSnCode.setText(device?.serial_number)
        // A remote is attached when missing so that the later remote_sn reads and writes, and the
        // non-null assertions on remote, have an object to use.
        if (device?.remote == null) {
            device?.remote = DeviceRemote()
        }
        //是否已经连接遥控
        val controlSNCode = drone?.airBaseParameters?.getControlSN()
        // A non-empty serial from the live controller overrides any serial stored on the device,
        // e.g. stored "A1" with live "B2" submits "B2". An empty live serial keeps the stored one.
        if (!TextUtils.isEmpty(controlSNCode)) {
            device?.remote!!.remote_sn = controlSNCode
        }
        if (!TextUtils.isEmpty(device?.remote!!.remote_sn)) {
            mVBind.tvControlSnCode.setText(device?.remote!!.remote_sn)
        } else {
            mVBind.tvControlSnCode.setText("")
        }

        // The displayed controller serial, not the device field, decides whether to submit, so on
        // open an empty serial only shows a toast and nothing is sent.
        if (!TextUtils.isEmpty(mVBind.tvControlSnCode.getText())) {
            showMakeConnent()
            postFidouCertifica()
        } else {
            showShortToast(getString(R.string.please_connect_control))
        }

        mVBind.applyFidouCertifica.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (!TextUtils.isEmpty(mVBind.tvControlSnCode.getText())) {
                    showMakeConnent()
                    // Manual retries wait 3 seconds with the dialog showing before posting. This
                    // timer is registered through addSubscription rather than stored in
                    // mDisposable.
                    addSubscription(Observable.timer(3, TimeUnit.SECONDS)
                            .subscribe {
                                postFidouCertifica()
                            })
                } else {
                    showShortToast(getString(R.string.please_connect_control))
                }
            }
        })
    }

    private fun initTitle() {
        mVBind.ntbFidouCertifica.setNtbWhiteBg(true)
        mVBind.ntbFidouCertifica.setTitleText(getString(R.string.fidou_certifica))
        mVBind.ntbFidouCertifica.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }

        })
    }

    /**
     * Builds the request from the user's email, the device sku and serial, and the controller
     * serial, then passes the built body to the presenter's onFidouCertifica.
     */
    internal fun postFidouCertifica() {
        // The non-null assertion relies on initData having attached a remote beforehand.
        val remote = device?.remote!!
        val formBody = FormBodys.Builder()
        formBody.add("type", 4)
        formBody.add("email", userInfo?.email)
        formBody.add("sku", device?.sku)
        formBody.add("sn", device?.serial_number)
        formBody.add("remote_sn", remote.remote_sn)
        mPresenter?.onFidouCertifica(formBody.build())
    }

    private fun showMakeConnent() {
        if (fcmDialog == null) {
            fcmDialog = FCMakeConnentDialog(this)
        }
        fcmDialog?.show()
    }

    override fun onFidouCertifica(result: BaseResponseBean<String>?) {
        // Only code 100 counts as success; any other code, or a null response, takes the failure
        // branch.
        if (result != null && result.code == 100) {
            // On success the dialog stays up 6 seconds, then the state screen opens with only the
            // device. It gets no ALRETRA_NET_CODE, so its absence means success.
            Observable.timer(6000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Long> {
                        // Runs on the main thread because of observeOn, so it can start an
                        // activity and dismiss the dialog; finish then closes this screen behind
                        // the new one.
                        override fun onNext(l: Long) {
                            var bundle = Bundle()
                            bundle.putParcelable("AIRBEAN", device)
                            openActivity(FidouCertificaStateActivity::class.java, bundle)
                            fcmDialog?.dismiss()
                            finish()
                        }

                        // Clears the shared mDisposable. Every timer in this class overwrites that
                        // one field in onSubscribe, so it holds only the most recently started
                        // timer.
                        override fun onError(t: Throwable) {
                            if (mDisposable != null && !mDisposable!!.isDisposed) {
                                mDisposable!!.dispose()
                                mDisposable = null
                            }
                        }

                        // A timer emits once and then completes, so this runs right after onNext
                        // and releases the stored handle.
                        override fun onComplete() {
                            if (mDisposable != null && !mDisposable!!.isDisposed) {
                                mDisposable!!.dispose()
                                mDisposable = null
                            }
                        }

                        override fun onSubscribe(d: Disposable) {
                            mDisposable = d
                        }
                    })
        } else {
            // On failure the dialog waits 5 seconds, then the state screen opens with the server
            // code as ALRETRA_NET_CODE.
            Observable.timer(5000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Long> {
                        override fun onNext(l: Long) {
                            var bundle = Bundle()
                            bundle.putParcelable("AIRBEAN", device)
                            // A null response never reaches the state screen; the generic failure
                            // toast is shown instead.
                            if (result != null) {
                                bundle.putInt("ALRETRA_NET_CODE", result.code)
                                openActivity(FidouCertificaStateActivity::class.java, bundle)
                            } else {
                                showShortToast(R.string.feidiao_certifica_failed)
                            }
                            fcmDialog?.dismiss()
                            finish()
                        }

                        override fun onError(t: Throwable) {
                            if (mDisposable != null && !mDisposable!!.isDisposed) {
                                mDisposable!!.dispose()
                                mDisposable = null
                            }
                        }

                        override fun onComplete() {
                            if (mDisposable != null && !mDisposable!!.isDisposed) {
                                mDisposable!!.dispose()
                                mDisposable = null
                            }
                        }

                        override fun onSubscribe(d: Disposable) {
                            mDisposable = d
                        }
                    })
        }
    }

    /**
     * Waits the same 5 seconds as the failure branch, then shows the generic failure toast;
     * message and method are not used.
     */
    override fun showMessage(message: String?, method: String?) {
        Observable.timer(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onNext(l: Long) {
                        showShortToast(R.string.feidiao_certifica_failed)
                        fcmDialog?.dismiss()
                        finish()
                    }

                    override fun onError(t: Throwable) {
                        if (mDisposable != null && !mDisposable!!.isDisposed) {
                            mDisposable!!.dispose()
                            mDisposable = null
                        }
                    }

                    override fun onComplete() {
                        if (mDisposable != null && !mDisposable!!.isDisposed) {
                            mDisposable!!.dispose()
                            mDisposable = null
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        mDisposable = d
                    }
                })
    }

    override fun showErrorView(msg: String?) {

    }
}
