/*
 * Shows the value-added service page for one device: its display name, its replacement-service
 * state and, when the care-refresh check on its serial number passes, the certification and
 * remote-control binding controls. initWidget reads the device from the arguments, wires the click
 * handlers, then calls setBindInfo, which sets the name and asks the presenter whether replacement
 * service can be bought. The presenter answers through onCanReplaceService, which maps the
 * response code to serviceState and redraws through setReplaceServiceState and setFeidiCertifica.
 * A SynAirBus event repeats setBindInfo, and the unbind reached from the illegal-change dialog
 * clears the local remote serial, opens DealResultActivity and makes the next onResume post a
 * sticky DeviceBus.
 */
package com.alretra.drone.equipmentManage.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.base.BaseColor
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ValueAddFragmentBinding
import com.alretra.drone.equipmentManage.activity.BindRemoteControlDesActivity
import com.alretra.drone.equipmentManage.activity.DealResultActivity
import com.alretra.drone.equipmentManage.activity.FidouCertificaNoticeActivity
import com.alretra.drone.equipmentManage.activity.FidouCertificaStateActivity
import com.alretra.drone.equipmentManage.activity.ReplacementServiceActivity
import com.alretra.drone.equipmentManage.bean.DeviceBus
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.bean.SynAirBus
import com.alretra.drone.equipmentManage.dialog.FCNoticeDialog
import com.alretra.drone.equipmentManage.mvp.contract.ValueAddServiceContract
import com.alretra.drone.equipmentManage.mvp.presenterImpl.ValueAddServicePresenterImpl
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.ucenter.newUserCenter.CommWebActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Acts as the contract's View: the presenter made in initPresenter reports back through
 * onCanReplaceService, onUnBindService and showMessage, and each of these hides the wait
 * indicator.
 */
class ValueAddServiceFragment : BaseFragment<ValueAddServicePresenterImpl, ValueAddFragmentBinding>(), ValueAddServiceContract.View {

    override fun initPresenter() = ValueAddServicePresenterImpl(this)

    /**
     * These four are filled in initWidget and then read by every click handler and redraw; many
     * reads use !!, so initWidget must run before any redraw.
     */
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    private var device: MyEquipment?=null
    private var userInfo: UserInfoResponse? = null
    /**
     * Set by onUnBindService so that the next onResume posts a sticky DeviceBus once and then
     * clears the flag.
     */
    private var isDelete = false
    /**
     * Drives setReplaceServiceState; onCanReplaceService sets it from response codes 100 to 2, 71
     * to 5, 72 to 1, 73 to 3 and 74 to 4, and any other code keeps the previous value, which
     * starts at 1.
     */
    private var serviceState=1// 1未购买保险 2保险期内，未丢失保险期外 3保险过期丢失 4替机服务过期 5已申请替机服务未修替机
    /**
     * Kept in a field so that the dismiss listener can call userOnDismiss on the same dialog it
     * was built for.
     */
    private var ilgChangeDialgo: CommonDialog? = null

    companion object {

        /**
         * Holds the instance made by the last newInstance call; onDestroy sets it back to null.
         */
        private var mFragment: ValueAddServiceFragment? = null

        /**
         * Creates a fragment whose arguments bundle is empty and stores it in mFragment.
         */
        fun newInstance(): ValueAddServiceFragment? {
            mFragment = ValueAddServiceFragment()
            val bundle = Bundle()
            mFragment!!.setArguments(bundle)
            return mFragment
        }

        /**
         * 显示数据
         */
        fun newInstance(device: MyEquipment): ValueAddServiceFragment? {
            mFragment = ValueAddServiceFragment()
            val bundle = Bundle()
            bundle.putParcelable("AIRBEAN", device)
            mFragment!!.setArguments(bundle)
            return mFragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mFragment = null
    }


    /**
     * Lets the host swap the device after creation; setBindInfo then redraws the name and sends a
     * new service-state query for the new serial.
     */
    fun setDeviceData(device: MyEquipment) {
        this.device = device
        setBindInfo()
    }


    /**
     * Order matters: the device, drone and user are read first, the wait indicator is shown until
     * a presenter callback hides it, the care-refresh check picks the layout, and only then is
     * bind info loaded and the SynAirBus subscription started.
     */
    override fun initWidget() {
        device = arguments?.getParcelable("AIRBEAN")!!
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone
        userInfo=PreferencesUtils.getInstance().prefUserInfo
        showWait(true)
        //关怀刷新 移动端只显示替换服务,飞豆认证
        if (DevicInfoUtil.obtainDevicCareRefresh(context!!, device?.serial_number!!)){
            mVBind.tvReplaceServiceStateTitle.text=getString(R.string.equ_text14)
            mVBind.rlFeidiCertificaState.visibility=View.VISIBLE
            mVBind.llFidouCertificaNotice.visibility=View.VISIBLE
            // Certification opens only when every check passes in this order: the device has an
            // email, it equals the user's email, USB is connected, the remote serial has been
            // read, the device has a remote serial, both serials match and the aircraft is not
            // connected. Each failed check shows its own toast.
            mVBind.applyFidouCertifica.setOnClickListener(object : OnNoDoubleClickListener(){
                override fun onNoDoubleClick(v: View) {
                    if (!device?.email.isNullOrEmpty()) {
                        if (userInfo?.email.equals(device?.email)) {
                            if (drone?.airConnectionStatus?.isUSBConnect!!){
                                //还未获取SN
                                if (drone?.airBaseParameters?.controlSN.isNullOrEmpty()) {
                                    showShortToast(getString(R.string.devicemanager_notGetRemoteSn))
                                    return
                                }
                                //遥控器未绑定或者未连接
                                if (device?.remote==null||device?.remote?.remote_sn.isNullOrEmpty()) {
                                    showShortToast(getString(R.string.device_net_tip27))
                                    return
                                }
                                // Example: device remote serial ABC and controlSN ABC go on to the
                                // aircraft check, while controlSN XYZ gives the device_net_tip19
                                // toast.
                                if (device?.remote?.remote_sn.equals(drone?.airBaseParameters?.controlSN)){
                                    if (drone?.airConnectionStatus?.isAirConnection!!) {
                                        showShortToast(getString(R.string.device_net_tip20))
                                    }else{
                                        var bundle = Bundle()
                                        bundle.putParcelable("AIRBEAN", device)
                                        openActivity(FidouCertificaNoticeActivity::class.java,bundle)
                                    }
                                }else{
                                    showShortToast(getString(R.string.device_net_tip19))
                                }
                            }else{
                                showShortToast(getString(R.string.please_connect_control))
                            }
                        }else{
                            showShortToast(getString(R.string.device_net_tip10))
                        }
                    }else {
                        showShortToast(getString(R.string.not_associated))
                    }
                }
            })
            // Needs a connected aircraft and either no device email or the user's email. With no
            // remote serial it opens the bind page, otherwise it asks to unbind through
            // illegalChange. When the emails differ, the tap does nothing.
            mVBind.tvBindControl.setOnClickListener(object : OnNoDoubleClickListener(){
                override fun onNoDoubleClick(v: View) {
                    if (drone?.airConnectionStatus?.isAirConnection!!){
                        if (device?.email.isNullOrEmpty() || userInfo?.email!! == device?.email!!){
                            if(device?.remote==null||device?.remote?.remote_sn.isNullOrEmpty()) {
                                var bundle = Bundle()
                                bundle.putParcelable("AIRBEAN", device)
                                openActivity(BindRemoteControlDesActivity::class.java,bundle)
                            }else{
                                illegalChange()
                            }
                        }
                    }else{
                        showShortToast(getString(R.string.VideoEdit_LinkAircraftNotice))
                    }
                }
            })

            // Malaysia is checked first and opens the web page. Otherwise, in test mode the lunar
            // CN setting picks ReplacementServiceActivity, outside test mode a foreign region
            // does, and all other cases open FidouCertificaStateActivity.
            mVBind.applyReplacement.setOnClickListener {
                if (Constants.isMalaysia()){
                    val bundle = Bundle()
                    bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_MALAYSIA_URL)//必传
                    openActivity(CommWebActivity::class.java,bundle)
                }else{
                    val bundle = Bundle()
                    bundle.putParcelable("AIRBEAN", device)
                    if (Utils.isTestMode()){
                        if (Utils.isLunarCnSetting()){
                            openActivity(ReplacementServiceActivity::class.java,bundle)
                        }else{
                            openActivity(FidouCertificaStateActivity::class.java,bundle)
                        }
                    }else{
                        if (Constants.isForeign()){
                            openActivity(ReplacementServiceActivity::class.java,bundle)
                        }else{
                            openActivity(FidouCertificaStateActivity::class.java,bundle)
                        }
                    }
                }
            }
            // The notice is equ_text13 followed by equ_text14; the span offsets below depend on
            // this order.
            val plainPart = getString(R.string.equ_text13)
            val linkPart = getString(R.string.equ_text14)
            val notice = "$plainPart$linkPart"
            val ssb = SpannableStringBuilder()
            ssb.append(notice)
            // The spans split the notice at plainPart.length. The first part is only coloured, because
            // its click does nothing, and the second part, up to the end, opens the notice dialog.
            ssb.setSpan(clickableSpan, 0, plainPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(clickableSpan2, plainPart.length, notice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // LinkMovementMethod is what passes taps on the text to the ClickableSpan onClick
            // methods.
            mVBind.tvFidouCertificaNotice.movementMethod = LinkMovementMethod.getInstance()
            mVBind.tvFidouCertificaNotice.text=ssb
        }else{
            // Without care refresh both certification sections are hidden, and setFeidiCertifica
            // will leave the views as they are.
            mVBind.tvReplaceServiceStateTitle.text=getString(R.string.alretra_care_refresh6)
            mVBind.rlFeidiCertificaState.visibility=View.GONE
            mVBind.llFidouCertificaNotice.visibility=View.GONE
        }

        // Loads the name and starts the first server query; its answer draws the service-state
        // views.
        setBindInfo()
        // Each SynAirBus event, handled on the main thread, reloads the name and re-queries the
        // service state, unless the context reports that it is finishing.
        addSubscription(
                RxBus.getDefault().toObservableSticky(SynAirBus::class.java)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (!context!!.isFinishing){
                                setBindInfo()
                            }
                        }
        )
    }

    /**
     * Colours the plain part of the notice with home_test and removes the underline that
     * ClickableSpan draws by default.
     */
    private val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.home_test)
            ds.isUnderlineText = false // 去除下划线
        }
    }

    /**
     * Draws the link part red with no underline and opens the certification notice dialog when
     * tapped.
     */
    private val clickableSpan2 = object : ClickableSpan() {
        override fun onClick(widget: View) {
            showFCNoticeDialog()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.red)
            ds.isUnderlineText = false // 去除下划线
        }
    }

    /**
     * 显示飞豆说明dialog
     */
    private fun showFCNoticeDialog() {
        // Opens a new FCNoticeDialog on every tap.
        FCNoticeDialog(context).show()
    }

    /**
     * 遥控器非法更改dialog
     */
    private fun illegalChange() {
        // Yes sends the unbind request and then dismisses; No only dismisses. The result comes
        // back through onUnBindService.
        ilgChangeDialgo = CommonDialog.BuilderType(context)
                .setDialogType(CommonDialog.TIPS)
                .setContent(R.string.equ_text22)
                .setRightButton(R.string.setting_yes) { di, v ->
                    postUnBindService()
                    di.dismiss()
                }
                .setDisListener {
                    ilgChangeDialgo?.userOnDismiss()
                }
                .setLeftButton(R.string.setting_no) { di, v -> di.dismiss() }
                .build()
        ilgChangeDialgo?.show()

    }

    override fun showErrorView(msg: String?) {
    }

    /**
     * 服务器解绑遥控器
     */
    private fun postUnBindService() {
        // Sends type 33 with the user's email, the device serial and the remote serial.
        // device.remote must be non-null here; both callers reach illegalChange only after
        // checking that a remote serial is present.
        showWait(true)
        val builder = FormBodys.Builder()
        builder.add("type", 33)
        builder.add("email", userInfo?.email)
        builder.add("sn", device?.serial_number)
        builder.add("remote_sn", device?.remote!!.remote_sn)
        mPresenter?.onUnBindService(builder.build())
    }

    /**
     * 获取是否能购买替换服务
     */
    private fun postCanReplaceService(){
        // Sends only the serial number; the presenter's answer sets serviceState in
        // onCanReplaceService.
        val builder = FormBodys.Builder()
        builder.add("sn", device?.serial_number)
        mPresenter?.onCanReplaceService(builder.build())
    }


    /**
     * Any presenter message ends the wait and is shown as a toast.
     */
    override fun showMessage(message: String?, method: String?) {
        showWait(false)
        showShortToast(message)
    }

    override fun onResume() {
        super.onResume()
        // Runs on return from DealResultActivity after an unbind, so listeners of DeviceBus reload
        // the device list once.
        if (isDelete){
            RxBus.getDefault().postSticky(DeviceBus())
            isDelete=false
        }
    }

    override fun onUnBindService(result: BaseResponseBean<String>?) {
        // The remote serial is cleared before the redraw so that setFeidiCertifica takes the
        // no-remote branches. The redraw reuses the current serviceState and sends no new query.
        device?.remote?.remote_sn=""
        setReplaceServiceState()
        isDelete=true
        showWait(false)
        var bundle= Bundle()
        // Code 100 passes result type 3 to DealResultActivity; any other code is passed on as
        // ALRETRA_NET_CODE.
        if (result?.code == 100) {
            bundle.putInt("ALRETRA_RESULT_TYPE",3)
        }else{
            bundle.putInt("ALRETRA_NET_CODE",result?.code!!)
        }
        openActivity(DealResultActivity::class.java,bundle)
    }

    /**
     * 是否能购买替换服务，是否可以购买飞豆认证
     *
     */
    override fun onCanReplaceService(result: BaseResponseBean<String>?) {
        showWait(false)
        // Each range holds a single code, so only the codes 100, 71, 72, 73 and 74 change the
        // state; for example code 73 sets state 3 and shows the expired text.
        when(result?.code){
            in 100..100->{
                serviceState=2
            }
            in 71..71->{
                serviceState=5
            }
            in 72..72->{
                serviceState=1
            }
            in 73..73->{
                serviceState=3
            }
            in 74..74->{
                serviceState=4
            }
        }
        setReplaceServiceState()
    }

    /**
     * States 2, 3 and 5 are treated as bought and draw the bought layout; states 1 and 4 draw the
     * not-bought layout.
     */
    private fun setReplaceServiceState(){
        when(serviceState){
            1->{
                mVBind.tvReplaceServiceState.text=getString(R.string.replace_service_unprotect)
                setFeidiCertifica(false)
            }
            2->{
                mVBind.tvReplaceServiceState.text=getString(R.string.replace_service_under_protec)
                setFeidiCertifica(true)
            }
            3->{
                mVBind.tvReplaceServiceState.text=getString(R.string.replace_service_expired)
                setFeidiCertifica(true)
            }
            4->{
                mVBind.tvReplaceServiceState.text=getString(R.string.replace_service_invalid)
                setFeidiCertifica(false)
            }
            5->{
                mVBind.tvReplaceServiceState.text=getString(R.string.adready_replace_serve)
                setFeidiCertifica(true)
            }
        }
    }

    // 显示绑定信息
    private fun setBindInfo() {
        // The name comes from the SKU lookup first, then the device's own name, then its product
        // name, and is otherwise left empty; for example, an empty lookup and device name Foo
        // shows Foo. Every call ends with a server query, including calls made from SynAirBus
        // events.
        val name: CharSequence? = DevicInfoUtil.obtainDevicName(context!!, device?.sku!!)
        if (!name.isNullOrEmpty()){
            mVBind.tvAirName.text=name
        }else if (!device?.name.isNullOrEmpty()) {
            mVBind.tvAirName.text=device?.name
        }else if (device?.product!=null&&!device?.product?.name.isNullOrEmpty()){
            mVBind.tvAirName.text=device?.product?.name
        } else {
            mVBind.tvAirName.text=""
        }
        postCanReplaceService()
    }

    /**
     *是否 可以购买飞豆认证
     */
    private fun setFeidiCertifica(isNext:Boolean){
        // Returns before touching any view when care refresh is off. isNext true means
        // serviceState is 2, 3 or 5.
        if (!DevicInfoUtil.obtainDevicCareRefresh(context!!, device?.serial_number!!)) return
        if (isNext){// 购买了替换服务
            // A lost device (losted 1) shows the certification state row instead of the apply
            // button.
            if (device?.losted==1){
                mVBind.rlFeidiCertificaState.visibility=View.VISIBLE
                mVBind.applyFidouCertifica.visibility=View.GONE
            }else{
                mVBind.rlFeidiCertificaState.visibility=View.GONE
                mVBind.applyFidouCertifica.visibility=View.VISIBLE
            }
            // A paid order overrides all of the above: the replacement button shows as already
            // applied in grey, the bind row and notice are hidden, and return skips the rest.
            if (device?.order!=null&&device?.order?.pay_status==1){
                mVBind.applyFidouCertifica.visibility=View.GONE
                mVBind.applyReplacement.visibility=View.VISIBLE
                mVBind.applyReplacement.text=getString(R.string.already_apply_replacement)
                mVBind.applyReplacement.setBackgroundColor(BaseColor.color_line)
                mVBind.applyReplacement.setTextColor(ContextCompat.getColor(context!!, R.color.home_test))
                mVBind.applyReplacement.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mVBind.rlBindControl.visibility=View.GONE
                mVBind.llFidouCertificaNotice.visibility=View.GONE
                return
            }
            // The apply button shows only for a lost device with a bound remote while serviceState
            // is 2, so states 3 and 5 hide it.
            if (device?.losted==1&&device?.remote!=null&&device?.remote?.remote_sn!!.isNotEmpty()&&serviceState==2){
                mVBind.applyReplacement.visibility=View.VISIBLE
                mVBind.applyReplacement.text=getString(R.string.apply_replacement)
                mVBind.applyReplacement.setBackgroundColor(BaseColor.color_title)
                mVBind.applyReplacement.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                mVBind.applyReplacement.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }else{
                mVBind.applyReplacement.visibility=View.GONE
            }
            mVBind.llFidouCertificaNotice.visibility=View.VISIBLE
            mVBind.rlBindControl.visibility=View.VISIBLE
            // With a bound remote the button offers unbinding. It is enabled only when the device
            // is not lost, the aircraft is connected and its activation serial equals the device
            // serial; when the device has an email, that email must also equal the user's.
            if (device!=null&&device?.remote!=null&&device?.remote?.remote_sn!!.isNotEmpty()){
                if (device?.email.isNullOrEmpty()){
                    mVBind.tvBindControl.isEnabled = device?.losted==0 && drone?.airConnectionStatus?.isAirConnection!! && !drone?.airBaseParameters?.activationSN.isNullOrEmpty() && device?.serial_number==drone?.airBaseParameters?.activationSN
                }else{
                    mVBind.tvBindControl.isEnabled = device?.losted==0 && drone?.airConnectionStatus?.isAirConnection!! && !drone?.airBaseParameters?.activationSN.isNullOrEmpty() && device?.serial_number==drone?.airBaseParameters?.activationSN && userInfo?.email!! == device?.email!!
                }
                // Both the bound serial and the unbind label are shown whether or not the button
                // is enabled; only the text colour shows the difference.
                mVBind.tvBindControlStatus.text=device?.remote!!.remote_sn
                mVBind.tvBindControl.text=getString(R.string.equ_text21)
                mVBind.tvBindControl.background=activity?.let { ContextCompat.getDrawable(it,R.drawable.shape_cf0f0f0_r4_se0e0e0) }
                if (mVBind.tvBindControl.isEnabled){
                    mVBind.tvBindControl.setTextColor(ContextCompat.getColor(context!!,R.color.cube_holo_red_dark))
                }else{
                    mVBind.tvBindControl.setTextColor(ContextCompat.getColor(context!!,R.color.home_bg_line))
                }
            }else{
                // Without a remote the button offers binding, with the same conditions plus the
                // drone not reporting a bound remote. Example: losted 0, connected, activationSN
                // equal to the serial, isRemoteBinded false and no email gives an enabled button.
                if (device?.email.isNullOrEmpty()){
                    if (device?.losted==0 && drone?.airConnectionStatus?.isAirConnection!! &&!drone?.airBaseParameters?.activationSN.isNullOrEmpty() && device?.serial_number==drone?.airBaseParameters?.activationSN && !drone?.airBaseParameters?.isRemoteBinded!!){
                        mVBind.tvBindControl.isEnabled=true
                    }else{
                        mVBind.tvBindControl.isEnabled=false
                    }
                }else{
                    mVBind.tvBindControl.isEnabled = device?.losted==0 && drone?.airConnectionStatus?.isAirConnection!! && !drone?.airBaseParameters?.activationSN.isNullOrEmpty() && device?.serial_number==drone?.airBaseParameters?.activationSN && userInfo?.email!! == device?.email!! && !drone?.airBaseParameters?.isRemoteBinded!!
                }

                mVBind.tvBindControlStatus.text=getString(R.string.alretra_501_setting_other_equipment_certification_no)
                mVBind.tvBindControl.text=getString(R.string.equ_text16)
                if (mVBind.tvBindControl.isEnabled){
                    mVBind.tvBindControl.background=activity?.let { ContextCompat.getDrawable(it,R.drawable.shape_c4f5d73_r4) }
                    mVBind.tvBindControl.setTextColor(ContextCompat.getColor(context!!,R.color.login_btn_bg))
                }else{
                    mVBind.tvBindControl.background=activity?.let { ContextCompat.getDrawable(it,R.drawable.shape_cf0f0f0_r4_se0e0e0) }
                    mVBind.tvBindControl.setTextColor(ContextCompat.getColor(context!!,R.color.home_bg_line))
                }
            }

        }else{// 未购买替换服务
            // Not bought: the bind row is shown only when the user's email equals the device's,
            // where two null emails also count as equal, and a remote serial exists.
            mVBind.rlFeidiCertificaState.visibility=View.GONE
            if (userInfo?.email.equals(device?.email, ignoreCase = false)){
                if (!device?.remote?.remote_sn.isNullOrEmpty()){
                    mVBind.rlBindControl.visibility=View.VISIBLE
                    mVBind.tvBindControlStatus.text=device?.remote!!.remote_sn
                    mVBind.tvBindControl.text=getString(R.string.equ_text21)
                    mVBind.tvBindControl.background=activity?.let { ContextCompat.getDrawable(it,R.drawable.shape_cf0f0f0_r4_se0e0e0) }
                    // The button stays enabled in this branch; the colour below shows whether a
                    // tap will lead to the unbind dialog.
                    mVBind.tvBindControl.isEnabled=true
                    // Red only when the aircraft and USB are connected, the remote serial has been
                    // read, the device has a remote serial and the activation serial equals the
                    // device serial; every other case is grey.
                    if (drone?.airConnectionStatus?.isAirConnection!!){
                        if (drone?.airConnectionStatus?.isUSBConnect!!){
                            if (!drone?.airBaseParameters?.controlSN.isNullOrEmpty() && device?.remote != null && !device?.remote?.remote_sn.isNullOrEmpty()){
                                if (device?.serial_number==drone!!.airBaseParameters.activationSN){
                                    mVBind.tvBindControl.setTextColor(ContextCompat.getColor(context!!,R.color.cube_holo_red_dark))
                                }else{
                                    mVBind.tvBindControl.setTextColor(ContextCompat.getColor(context!!,R.color.home_bg_line))
                                }
                            }else{
                                mVBind.tvBindControl.setTextColor(ContextCompat.getColor(context!!,R.color.home_bg_line))
                            }
                        }else{
                            mVBind.tvBindControl.setTextColor(ContextCompat.getColor(context!!,R.color.home_bg_line))
                        }
                    }else{
                        mVBind.tvBindControl.setTextColor(ContextCompat.getColor(context!!,R.color.home_bg_line))
                    }

                    // Replaces the listener set in initWidget. It calls illegalChange under the
                    // same conditions that make the text red, shows a toast only when the aircraft
                    // is not connected, and otherwise does nothing.
                    mVBind.tvBindControl.setOnClickListener(object : OnNoDoubleClickListener(){
                        override fun onNoDoubleClick(v: View) {
                            if (drone?.airConnectionStatus?.isAirConnection!!){
                                if (drone?.airConnectionStatus?.isUSBConnect!!){
                                    if (!drone?.airBaseParameters?.controlSN.isNullOrEmpty() && device?.remote != null && !device?.remote?.remote_sn.isNullOrEmpty()){
                                        if (device?.serial_number==drone!!.airBaseParameters.activationSN){
                                            illegalChange()
                                        }
                                    }
                                }
                            }else{
                                showShortToast(getString(R.string.VideoEdit_LinkAircraftNotice))
                            }
                        }
                    })
                }else{
                    mVBind.rlBindControl.visibility=View.GONE
                }
            }else{
                mVBind.rlBindControl.visibility=View.GONE
            }
            // When the service is not bought, the notice and both action buttons are hidden in
            // every case.
            mVBind.llFidouCertificaNotice.visibility=View.GONE
            mVBind.applyFidouCertifica.visibility=View.GONE
            mVBind.applyReplacement.visibility=View.GONE
        }
    }

}
