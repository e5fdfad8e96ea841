/*
 * Runs a multi-step form that applies to lift a no-fly restriction and posts the finished
 * application to a server. stepPosition moves the screen from the first view to a second view,
 * which needs real-name details and a chosen device, and then opens a third section. The submit
 * button checks the area, times, height, reason and certificate files before building the form.
 * Device data comes from the presenter and is reloaded on every DeviceBus event; initData moves a
 * connected aircraft to the front. Camera shots, gallery images and picked files all go through
 * uploadFile. The shared imageType field decides which folder they are copied to and where the
 * returned URL goes, so it must be set before each pick begins.
 */
package com.alretra.drone.activities.noFlyCancel

import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.commonutils.APKVersionCodeUtils
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.SharePerUtils
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.dialog.BaseCommonDialog
import com.briverel.hubsanlib.commonwidget.onclicktwo.AntiShake
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.adapter.FileListAdapter
import com.alretra.drone.activities.bean.AuthenticationUserInfo
import com.alretra.drone.activities.bean.NoFlyAreaBean
import com.alretra.drone.activities.dialog.AddUserInfoDialog
import com.alretra.drone.activities.dialog.AddUserInfoDialog.UserInfoBean
import com.alretra.drone.activities.dialog.DateChoiceDialog
import com.alretra.drone.activities.dialog.DeviceChoiceDialog
import com.alretra.drone.activities.dialog.DeviceTypeChoiceDialog
import com.alretra.drone.activities.mvp.alretra3Base.Alretra3TakePhotoBaseActivity
import com.alretra.drone.activities.net.ResponseTip
import com.alretra.drone.activities.net.RxOkHttpUtil
import com.alretra.drone.databinding.ActivityNoFlyApplyCreateBinding
import com.alretra.drone.equipmentManage.bean.DeviceBus
import com.alretra.drone.equipmentManage.bean.DeviceRemote
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.UploadFileResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.hutils.CustomHelper
import com.alretra.drone.alretraDrone.hutils.ImageUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.FileUtils
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.alretra3.mvp.contract.NoFlyCancelApplyCreateContract
import com.alretra.alretra3.mvp.presenterimpl.NoFlyCancelApplyCreatePresenterImpl
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirName
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.compress.CompressImageUtil

/**
 * The activity is both the presenter's view and the single click listener for every button wired
 * in initWidget. Network results come back through the overridden contract methods further down,
 * except the final submit, which posts directly with RxOkHttpUtil.
 */
class NoFlyCancelApplyCreateActivity : Alretra3TakePhotoBaseActivity<NoFlyCancelApplyCreatePresenterImpl, ActivityNoFlyApplyCreateBinding>(), NoFlyCancelApplyCreateContract.View, View.OnClickListener  {
    /**
     * Builds the presenter with this activity as its view. The requests issued through mPresenter
     * below report back to the contract overrides in this class.
     */
    override fun initPreData(): NoFlyCancelApplyCreatePresenterImpl {
        return NoFlyCancelApplyCreatePresenterImpl(this)
    }

    /**
     * Only the nextStepBtn handler moves this from 1 to 2, and it never goes higher. Once the
     * third section is visible, the value stays 2, so later next clicks only re-run the step-two
     * checks. getEquipmentList rebuilds the device-type UI only while the value is 2.
     */
    private var stepPosition = 1; //1第一步   2第二步
    /**
     * Read from preferences in initWidget. Its id is dereferenced with !! in isAuthentication, in
     * the user-info submit and in the final submit, so a logged-in user must exist before any of
     * these run.
     */
    private var userInfo: UserInfoResponse? = null //登录用户信息
    /**
     * Bound devices from the server, keeping only those whose SKU maps to a known name, with a
     * connected aircraft placed first by initData. The device-type list and the serial numbers
     * offered in the device dialog are both built from this list.
     */
    private val deviceData: MutableList<MyEquipment> = ArrayList()
    /**
     * The entry for the connected aircraft. initDevice fills this same object in place, and
     * initData points it at the matching list entry when the aircraft is already bound.
     */
    private var device: MyEquipment = MyEquipment()
    private var deviceDialog: DeviceChoiceDialog? = null
    private var deviceTypeDialog: DeviceTypeChoiceDialog? = null
    /**
     * A set, so several devices of the same model give one type entry. mutableSetOf keeps
     * insertion order, so positions from the type dialog line up with elementAt on this set.
     */
    private val deviceTypeList: MutableSet<String> = mutableSetOf("")
    /**
     * Reset to -1 whenever a new device type is confirmed, because the serial list depends on the
     * type.
     */
    private var selectDeviceIndex = -1
    /**
     * Index into deviceTypeList, read through elementAt. It is reset to 0 each time the type list
     * is rebuilt, so the first type becomes the default.
     */
    private var selectDeviceTypeIndex = 0
    /**
     * Filled either from the authentication response or from the dialog's submit. A non-empty
     * userInfoName is what step two treats as "personal information filled in".
     */
    private var userInfoBean: UserInfoBean? = null //实名信息
    private var addUserInfoDialog: AddUserInfoDialog? = null  //实名信息弹框

    private var alertDialog: BaseCommonDialog? = null
    private var permissionsDialog: BaseCommonDialog? = null
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone

    /**
     * For a custom area, submit reads its paintStyle, points, radiusDistance and areaName. For
     * specific zones, only the label and area_number are used.
     */
    private var noFlyArea: NoFlyAreaBean? = null //选择的禁飞区
    /**
     * Example: selected zones with numbers A1, B2 and C3 are stored as "A1;B2;C3", with no
     * separator after the last one.
     */
    private var area_number = "" //选择解禁限飞区时多个隔离区名称

    private var dateDialog: DateChoiceDialog? = null //选择日期弹框
    private var registerPicActivity: ActivityResultLauncher<Intent>? = null
    private var insertUri: Uri? = null
    /**
     * uploadImageFile reads this when a response arrives, not when the upload starts, so the value
     * in force at response time decides where the returned URL is stored.
     */
    private var imageType = 0 // 1 身份证正面 2 身份证反面 3 申请文件图片 4 申请文件 5 地图截屏

    // 文件上传相关
    private val path = Constants.DOWNLAOD_SHARE_IMAGE
    /**
     * Passed to startActivityForResult in goAlbum. onActivityResult uses it to tell gallery images
     * apart from generic files.
     */
    private val requestImageCode = 0x1111
    /**
     * Used by the "any file" option of the upload sheet. onActivityResult matches it to copy and
     * upload the chosen document.
     */
    private val requestCodeFile = 0x2222
    /**
     * Chosen once, when the activity is constructed, by whether the device runs API 33 or newer.
     * Camera capture checks and requests this set.
     */
    private val storageAndCameraPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) scMT33Permissions else scBELOW33Permissions
    /**
     * The storage-only set, checked before the certificate upload sheet is opened.
     */
    private val storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) storageMT33Permissions else storageBELOW33Permissions
    /**
     * Created in initWidget over fileList. uploadImageFile adds to that same list and then calls
     * notifyDataSetChanged.
     */
    private var fileListAdapter: FileListAdapter? = null
    /**
     * URLs of certificates that uploaded successfully. Submit requires at least one and joins them
     * with ";".
     */
    private val fileList = ArrayList<String>()
    /**
     * Stays empty until an upload made with imageType 5 succeeds. It is then sent as address_image
     * for custom areas.
     */
    private var screenSnapshot: String = "" //地图截屏

    /**
     * Receives the choice from ImageUtils.showSheetPic for the ID-card photos: what 1 opens the
     * camera flow and what 2 opens the gallery. The caller has already set imageType to 1 or 2.
     */
    private val handlerPhoto: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> jumpPhotoWithCheckPermissions()
                2 -> goAlbum()
            }
            super.handleMessage(msg)
        }
    }

    /**
     * A timeout for uploads: uploadFile posts message 1 with a 10-second delay, and when it fires,
     * the wait indicator is hidden even if no response has arrived.
     */
    private var loadingHandler: Handler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1){
                showWait(false)
            }
        }
    }

    /**
     * A white status bar, with the status icon colour switched through changStatusIconCollor(this,
     * true).
     */
    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Both result launchers are registered here, during initialisation. The activity result API
     * requires registration before the activity is started, so calling these later from a click
     * would fail.
     */
    override fun initWidget() {
        // Handles the map screen's result. The unBindType extra selects between the custom-area
        // branch and the specific-zone branch; a cancelled result changes nothing.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                result ->
            if (result.resultCode == RESULT_OK) {
                // getIntExtra falls back to 0, so a result without unBindType is treated as the
                // custom-area case.
                if(result.data?.getIntExtra("unBindType", 0) == 0){
                    // A pointSize of 0 means no area was drawn. The selection is cleared and the
                    // time row hidden, so submit's area check fails again.
                    if(result.data?.getIntExtra("pointSize", 0) == 0){
                        mVBind.areaText.text = "选择区域"
                        mVBind.timeChoiceRel.visibility = View.GONE
                        noFlyArea = null
                    }else{
                        // The cast allows null. If the bundle holds no area, the label keeps its
                        // old text, but the snapshot upload below still starts.
                        noFlyArea = result.data?.getBundleExtra("result")!!.getSerializable("result") as NoFlyAreaBean?
                        if (noFlyArea != null) {
                            mVBind.areaText.text = noFlyArea!!.areaName
                            mVBind.timeChoiceRel.visibility = View.VISIBLE
                        }
                        imageType = 5
                        // Setting imageType to 5 exempts the file from uploadFile's 5 MB limit and
                        // sends the returned URL to screenSnapshot. The empty media type sends it
                        // through the compression branch, and this first call to the branch shows
                        // the wait indicator without the 10-second timeout.
                        uploadFile(Constants.DOWNLAOD_SHARE_IMAGE + "ScreenSnapshot/temp_img.jpg", showLoading = false)
                    }
                }else{
                    // The specific-zone branch. The cast is non-null here, and the list is indexed
                    // at 0, so the map result must hold at least one zone.
                    noFlyArea = result.data?.getBundleExtra("result")!!.getSerializable("result") as NoFlyAreaBean
                    // Example: three zones, the first named "Park", give the label "Park 等3个区域".
                    val areaName = noFlyArea!!.selectUnBindInfoBeans[0].areaName + " 等"+ noFlyArea!!.selectUnBindInfoBeans.size + "个区域"
                    area_number = ""
                    noFlyArea!!.selectUnBindInfoBeans.forEachIndexed{index, it ->
                        area_number += if(index ==  noFlyArea!!.selectUnBindInfoBeans.size-1) it.area_number else it.area_number+";"
                    }
                    mVBind.areaText.text = areaName
                    mVBind.timeChoiceRel.visibility = View.VISIBLE
                }
            }
        }

        // drone must be set before getEquipmentList runs, because its callback calls initData,
        // which reads drone's connection status and serial number.
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        mVBind.rlBack.setOnClickListener (this)
        mVBind.unLockStyle1.setOnClickListener (this)
        // Custom-area unlocking is selected by default. Submit reads isSelected on this view to
        // choose unban_method and which fields to send.
        mVBind.unLockStyle1.isSelected = true
        mVBind.unLockStyle2.setOnClickListener (this)
        mVBind.nextStepBtn.setOnClickListener (this)
        mVBind.writeUserInfoBtn.setOnClickListener (this)
        mVBind.editInfoBtn.setOnClickListener (this)
        mVBind.addDeviceBtn.setOnClickListener (this)
        mVBind.addDeviceBtn2.setOnClickListener (this)
        mVBind.deviceTypeBtn.setOnClickListener (this)
        mVBind.deviceChoiceBtn.setOnClickListener (this)
        mVBind.choiceArea.setOnClickListener (this)
        mVBind.startTime.setOnClickListener (this)
        mVBind.endTime.setOnClickListener (this)
        mVBind.meterBtn.setOnClickListener (this)
        mVBind.footBtn.setOnClickListener (this)
        mVBind.uploadFileBtn.setOnClickListener (this)
        mVBind.cancelBtn.setOnClickListener (this)
        mVBind.submitBtn.setOnClickListener (this)
        // Metres are the default unit, so a height is sent as typed unless the foot button is
        // selected.
        mVBind.meterBtn.isSelected = true
        mVBind.fileRecycler.layoutManager = LinearLayoutManager(this)
        // The adapter shares fileList, so entries added in uploadImageFile appear after
        // notifyDataSetChanged. The result(position) callback does nothing here.
        fileListAdapter = FileListAdapter(fileList, object : FileListAdapter.DeleteItemListener {
            override fun showImage(url: String) {
                // Opens the certificate URL in another app, and only when some app resolves the
                // intent. Otherwise the tap does nothing.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }

            override fun result(position: Int) {

            }
        })
        mVBind.fileRecycler.adapter = fileListAdapter
        mVBind.account.text = userInfo?.email
        // Starts the two first requests: the device list by email, and the real-name status by
        // uid. Their results arrive in getEquipmentList(deviceList) and
        // isAuthentication(commonResponse).
        getEquipmentList()
        isAuthentication()

        // 监听飞行器变化
        addSubscription(
            RxBus.getDefault().toObservableSticky(DeviceBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { getEquipmentList() })
        // Camera result for the API 29+ flow, where the photo was written to insertUri. Without
        // that URI the result is ignored.
        registerPicActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result ->
            if(insertUri == null) return@registerForActivityResult
            // The image is copied from the MediaStore entry into an app folder chosen by
            // imageType, then uploaded through the compression branch of uploadFile.
            if (result.resultCode == RESULT_OK) {
                //照片上传
                try {
                    // Mapping by imageType: 1 gives userPhotoFace/idCardFace.png, 2 gives
                    // userPhotoBack/idCardBack.png, 3 gives userPhotoFile/pic.png, and any other
                    // value gives userPhotoFile/unKnow.png.
                    var name = "unKnow.png"
                    var dir = path + "userPhotoFile/"
                    if (imageType == 1) {
                        name = "idCardFace.png"
                        dir=path + "userPhotoFace/"
                    } else if (imageType == 2) {
                        name = "idCardBack.png"
                        dir = path + "userPhotoBack/"
                    } else if (imageType == 3) {
                        name = "pic.png"
                        dir = path + "userPhotoFile/"
                    }
                    FileUtil.mkdirsAndClear(dir)
                    val file = FileUtil.saveFile(dir, name)
                    FileUtils.copyFieUriToInnerStorage(this.activity, insertUri, file)
                    // Waits 200 ms and uploads only if the copy produced a file. Any exception in
                    // this block is printed, and nothing is uploaded.
                    Handler().postDelayed({
                        if (Utils.fileIsExists(dir+name)) uploadFile(dir + name)
                    }, 200)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A missing user sends an empty email rather than throwing. The result is handled by
     * getEquipmentList(deviceList).
     */
    private fun getEquipmentList() {
        val formBody = FormBody.Builder()
        formBody.add("email", userInfo?.email ?: "")
        mPresenter.getEquipmentList(formBody.build())
    }

    /**
     * Asks whether the user already has real-name details. A hit fills userInfoBean so step two
     * can skip the form.
     */
    private fun isAuthentication() {
        val formBody = FormBody.Builder()
        formBody.add("uid", userInfo!!.id)
        mPresenter.isAuthentication(formBody.build())
    }

    /**
     * When AntiShake.check reports true for this view id, the click is dropped before any branch
     * runs.
     */
    override fun onClick(v: View) {
        if (AntiShake.check(v.id)) {return}
        when(v.id){
            R.id.rlBack -> finish() //返回
            // The two unlock styles toggle each other's selection and background. Only the custom
            // style shows the height fields, which submit requires in that mode.
            R.id.unLockStyle1 -> { //解禁自定义区域
                mVBind.unLockStyle1.isSelected = true
                mVBind.unLockStyle2.isSelected = false
                mVBind.unLockStyle1.setBackgroundResource(R.drawable.no_fly_cancel_apply_shape_26a3fd_line_939191_radius_3dp)
                mVBind.unLockStyle2.setBackgroundResource(R.drawable.no_fly_cancel_apply_shape_line_939191_radius_3dp)
                mVBind.heightLin.visibility = View.VISIBLE
                mVBind.heightTitle.visibility = View.VISIBLE
                mVBind.areaTitle.text = "解禁自定义区域"
            }
            R.id.unLockStyle2 -> { //解禁特定限飞区
                mVBind.unLockStyle1.isSelected = false
                mVBind.unLockStyle2.isSelected = true
                mVBind.unLockStyle1.setBackgroundResource(R.drawable.no_fly_cancel_apply_shape_line_939191_radius_3dp)
                mVBind.unLockStyle2.setBackgroundResource(R.drawable.no_fly_cancel_apply_shape_26a3fd_line_939191_radius_3dp)
                mVBind.heightLin.visibility = View.GONE
                mVBind.heightTitle.visibility = View.GONE
                mVBind.areaTitle.text = "解禁特定限飞区"
            }
            R.id.nextStepBtn -> {
                // Step one to two: it rebuilds the device types from deviceData, shows either the
                // device row or the add-device button, and shows existing real-name details.
                when (stepPosition) {
                    1 -> {
                        mVBind.stepOneLin.visibility = View.GONE
                        mVBind.stepOneBg.visibility = View.GONE
                        mVBind.stepTwoBg.visibility = View.VISIBLE
                        mVBind.stepTwoLin.visibility = View.VISIBLE
                        deviceTypeList.clear()
                        for (equipment in deviceData) {
                            // Types with an empty name, and three excluded model names, are left
                            // out of the selectable types.
                            if (!TextUtils.isEmpty(equipment.name) && equipment.name != "Zino 2" && equipment.name != "Zino 2+" && equipment.name != "Zino Pro+") deviceTypeList.add(equipment.name!!)
                        }
                        if (deviceTypeList.size > 0) {
                            mVBind.deviceInfoRel.visibility = View.VISIBLE
                            mVBind.addDeviceBtn.visibility = View.GONE
                            selectDeviceTypeIndex = 0
                            // The first type becomes the default, so the device dialog filters by
                            // it until the user picks another.
                            mVBind.deviceType.text = deviceTypeList.elementAt(selectDeviceTypeIndex)
                        } else {
                            mVBind.deviceInfoRel.visibility =  View.GONE
                            mVBind.addDeviceBtn.visibility = View.VISIBLE
                        }
                        // When real-name details were loaded earlier, the fill-in button is
                        // replaced by the filled row.
                        if (userInfoBean != null && userInfoBean!!.userInfoName.length > 0) {
                            mVBind.writeUserInfoBtn.visibility = View.GONE
                            mVBind.userInfoRel.visibility = View.VISIBLE
                            mVBind.userInfoName.text = userInfoBean!!.userInfoName
                            mVBind.userInfoEmail.text = userInfoBean!!.userInfoEmail
                            mVBind.userInfoMobile.text = userInfoBean!!.userInfoMobile
                        }
                        stepPosition = 2
                    }
                    2 -> {
                        // Step-two checks. A device counts as chosen only when its label differs
                        // from the placeholder "选择设备", which is also restored whenever the type
                        // changes.
                        if (userInfoBean == null || userInfoBean!!.userInfoName.length == 0) {
                            ToastUitl.showShort("请填写个人信息")
                            return
                        }
                        if (mVBind.deviceChoice.text.toString() == "选择设备") {
                            ToastUitl.showShort("请选择设备")
                            return
                        }
                        // Shows the third section over step two. stepPosition stays 2, and
                        // cancelBtn reverses only these three views.
                        mVBind.step3.visibility = View.VISIBLE
                        mVBind.stepTwoBg.visibility = View.GONE
                        mVBind.stepThreeBg.visibility = View.VISIBLE
                    }
                }
            }
            R.id.writeUserInfoBtn -> {
                showUserInfoDialog(false)
            }
            R.id.editInfoBtn -> {
                showUserInfoDialog(true)
            }
            R.id.addDeviceBtn, R.id.addDeviceBtn2 -> {
                // Both add-device buttons only show a toast asking the user to bind an aircraft.
                ToastUitl.showShort("请绑定飞行器")
            }
            R.id.deviceTypeBtn -> {
                // The two pickers exclude each other: neither opens while the other is showing.
                if (deviceDialog != null && deviceDialog!!.isShowing) return
                // The list is handed over when the dialog is built. Both buttons set the field
                // back to null, so the next click builds a fresh dialog over the current
                // deviceTypeList.
                if (deviceTypeDialog == null) {
                    val builder = DeviceTypeChoiceDialog.Builder(activity)
                    builder.setData(deviceTypeList)
                    builder.setListener(object : DeviceTypeChoiceDialog.onItemSelectListener {
                        override fun sureClick(pos: Int) {
                            deviceTypeDialog?.dismiss()
                            deviceTypeDialog = null
                            selectDeviceTypeIndex = pos
                            mVBind.deviceType.text = deviceTypeList.elementAt(selectDeviceTypeIndex)
                            // Changing the type clears the chosen serial, because serial numbers
                            // are filtered by type.
                            selectDeviceIndex = -1
                            mVBind.deviceChoice.text = "选择设备"
                        }

                        override fun cancelClick() {
                            deviceTypeDialog?.dismiss()
                            deviceTypeDialog = null
                        }
                    })
                    deviceTypeDialog = builder.create()
                }
                if (!deviceTypeDialog!!.isShowing) deviceTypeDialog?.show()
            }
            R.id.deviceChoiceBtn -> {
                if (deviceTypeDialog != null && deviceTypeDialog!!.isShowing) return
                // Unlike the type dialog, this one is built once and kept; updateData refreshes
                // its list on every open.
                if (deviceDialog == null) {
                    val builder = DeviceChoiceDialog.Builder(activity)
                    builder.setOnItemSelectListener {
                        mVBind.deviceChoice.text = it
                    }
                    deviceDialog = builder.create()
                }
                val list: MutableList<String> = ArrayList()
                // Example: two bound devices of the selected type give a list of their two serial
                // numbers. With none, only a toast is shown.
                val selectedType = deviceTypeList.elementAt(selectDeviceTypeIndex)
                for (equipment in deviceData) {
                    if (!TextUtils.isEmpty(equipment.serial_number) && equipment.name == selectedType)
                        list.add(equipment.serial_number!!)
                }
                if (list.size > 0) {
                    deviceDialog?.updateData(list)
                    if (!deviceDialog!!.isShowing) deviceDialog?.show()
                } else {
                    ToastUitl.showShort("该设备类型下没有设备")
                }
            }
            R.id.choiceArea -> { //选择区域
                // The map screen gets the current unlock style and the current area, and its
                // result returns through activityResultLauncher.
                val intent = Intent(this, NoFlyCancelApplyMapActivity::class.java)
                intent.putExtra("unban_method", mVBind.unLockStyle1.isSelected)
                val bundle = Bundle()
                bundle.putSerializable("noFlyArea", noFlyArea)
                intent.putExtras(bundle)
                activityResultLauncher!!.launch(intent)
            }
            R.id.startTime -> { //选择解禁开始时间
                // Start and end share dateDialog. While one is open the field is non-null and
                // showing, so the other button does nothing. Both buttons clear the field, so the
                // next picker starts from the tapped field's text.
                if (dateDialog == null) {
                    val builder = DateChoiceDialog.Builder(activity)
                    builder.setData(mVBind.startTime.text.toString())
                    builder.setListener(object : DateChoiceDialog.onItemSelectListener {
                        override fun sureClick(time: String) {
                            dateDialog?.dismiss()
                            dateDialog = null
                            mVBind.startTime.text  = time
                        }

                        override fun cancelClick() {
                            dateDialog?.dismiss()
                            dateDialog = null
                        }
                    })
                    dateDialog = builder.create()
                }
                if (!dateDialog!!.isShowing) dateDialog?.show()
            }
            R.id.endTime -> { //选择解禁结束时间
                if (dateDialog == null) {
                    val builder = DateChoiceDialog.Builder(activity)
                    builder.setData(mVBind.endTime.text.toString())
                    builder.setListener(object : DateChoiceDialog.onItemSelectListener {
                        override fun sureClick(time: String) {
                            dateDialog?.dismiss()
                            dateDialog = null
                            mVBind.endTime.text = time
                        }

                        override fun cancelClick() {
                            dateDialog?.dismiss()
                            dateDialog = null
                        }
                    })
                    dateDialog = builder.create()
                }
                if (!dateDialog!!.isShowing) dateDialog?.show()
            }
            // Only the selection state changes here. Submit converts feet to metres when footBtn
            // is selected.
            R.id.meterBtn -> { //米
                mVBind.meterBtn.isSelected  = true
                mVBind.footBtn.isSelected  = false
            }
            R.id.footBtn -> { //英尺
                mVBind.meterBtn.isSelected  = false
                mVBind.footBtn.isSelected  = true
            }

            R.id.cancelBtn -> { //取消--第三步
                mVBind.step3.visibility = View.GONE
                mVBind.stepTwoBg.visibility = View.VISIBLE
                mVBind.stepThreeBg.visibility = View.GONE
            }
            // If storage is granted, the upload sheet opens. If the stored denial flag is set, the
            // settings dialog shows. Otherwise an explanation dialog appears, and its right button
            // requests the permissions.
            R.id.uploadFileBtn -> { //上传证书文件--第三步
                //检查权限
                if(PermissionReq.getDeniedPermissions(activity, *storagePermissions).isEmpty()){
                    showUploadFileDialog()
                }else{
                    //判断是否永久拒绝
                    if(PreferencesUtils.getInstance().getBoolean("STORAGEPERMISSIONSFORBID", false)){
                        showPermissionDialog()
                    }else{
                        if (permissionsDialog != null && !permissionsDialog!!.isShowing) return
                        if (permissionsDialog == null) {
                            permissionsDialog = BaseCommonDialog.BuilderType(activity)
                                .setDialogType(BaseCommonDialog.TITLE_TIPS)
                                .setTitle(R.string.permission_set_title)
                                .setContent(getString(R.string.permission_set_context15))
                                .setLeftButton(getString(R.string.button_setup_cancel)) { dialog, _ ->
                                    dialog.dismiss()
                                    permissionsDialog = null
                                }
                                .setRightButton(getString(R.string.permission_set_context14)) { dialog, _ ->
                                    PermissionReq.with(this)
                                        .permissions(*storagePermissions)
                                        .result(object : ResultListener() {
                                            override fun onGranted() {
                                                showUploadFileDialog()
                                            }

                                            override fun onDenied() {
                                                // A single denial sets a persistent flag, so every
                                                // later attempt goes straight to the settings
                                                // dialog.
                                                PreferencesUtils.getInstance().putBoolean("STORAGEPERMISSIONSFORBID", true)
                                                showPermissionDialog()
                                            }
                                        })
                                        .request()
                                    dialog.dismiss()
                                    permissionsDialog = null
                                }
                                .build()
                        }
                        //设置不可取消，点击其它区域不能取消，
                        permissionsDialog?.setCancelable(false)
                        permissionsDialog?.show()
                    }
                }
            }
            R.id.submitBtn -> { //提交按钮

                // Checks run in order and stop at the first failure, each with its own toast. The
                // area is checked both as a selected object for custom mode and as non-empty label
                // text.
                if(mVBind.unLockStyle1.isSelected && noFlyArea == null){
                    ToastUitl.showShort("请选择区域")
                    return
                }

                if(mVBind.areaText.text.toString().isEmpty()){
                    ToastUitl.showShort("请选择区域")
                    return
                }

                if(mVBind.startTime.text.toString().isEmpty()){
                    ToastUitl.showShort("开始时间不能为空")
                    return
                }

                if(mVBind.endTime.text.toString().isEmpty()){
                    ToastUitl.showShort("结束时间不能为空")
                    return
                }

                if(mVBind.unLockStyle1.isSelected && mVBind.heightEdit.text.toString().isEmpty()){
                    ToastUitl.showShort("请设置高度")
                    return
                }

                if(mVBind.reasonEdit.text.toString().isEmpty()){
                    ToastUitl.showShort("请输入原因")
                    return
                }

                if(fileList.size == 0){
                    ToastUitl.showShort("请上传证书")
                    return
                }

                var files = ""

                showWait(true)
                val formBody = FormBody.Builder()
                // Custom areas are sent as "0" and specific zones as "1". The first seven fields
                // are common to both modes.
                formBody.add("unban_method",if(mVBind.unLockStyle1.isSelected) "0" else "1") //解禁方式
                formBody.add("uid",userInfo!!.id) //用户ID
                formBody.add("title",mVBind.reasonEdit.text.toString()) //申请原因
                formBody.add("device_model",mVBind.deviceType.text.toString()) //设备类型
                formBody.add("fc_sn",mVBind.deviceChoice.text.toString()) //设备编号
                formBody.add("valid_start",mVBind.startTime.text.toString()) //解禁开始时间
                formBody.add("valid_end",mVBind.endTime.text.toString()) //解禁结束时间
                if(mVBind.unLockStyle1.isSelected){
                    if(mVBind.footBtn.isSelected){
                        // Feet are converted to metres. Example: 100 entered in feet is sent as
                        // 30.48 (as a Double, 100 × 0.3048).
                        formBody.add("height",(mVBind.heightEdit.text.toString().toDouble()*0.3048).toString()) //高度
                    }else{
                        formBody.add("height",mVBind.heightEdit.text.toString())  //高度
                    }
                    // paintStyle 1 is sent as a polygon; any other value is sent as a circle.
                    if (noFlyArea!!.paintStyle == 1) { //多边形
                        formBody.add("type","polygon") //类型选择（圆形、多边形）
                        var points = ""
                        // Builds a bracketed list of quoted "lat,lng" strings. Example: points
                        // (1,2) and (3,4) give ["1,2","3,4"].
                        noFlyArea!!.points.forEachIndexed{index, it ->
                            points += if(index == noFlyArea!!.points.size-1) "\""+ it.latitude()+ "," + it.longitude()+"\""
                            else "\""+ it.latitude() + "," + it.longitude()+"\","
                        }
                        formBody.add("points","[$points]")  //多边形选区区域点位参数
                    } else {  //圆形
                        formBody.add("type","circle") //类型选择（圆形、多边形）
                        // A circle uses the first point as its centre, so custom circles need at
                        // least one point.
                        formBody.add("center",noFlyArea!!.points?.get(0)!!.latitude().toString() + "," + noFlyArea!!.points?.get(0)!!.longitude().toString())  //圆形解限时圆心基点位置
                        formBody.add("radius",noFlyArea!!.radiusDistance.toString())  //圆形的半径长度
                    }
                    formBody.add("region_name",noFlyArea!!.areaName!!) //区域名称
                    formBody.add("address_image",screenSnapshot) //地图截屏
                }else{
                    // A specific zone sends the label text, the joined zone numbers and a fixed
                    // polygon type, with no height or snapshot.
                    formBody.add("region_name",mVBind.areaText.text.toString()) //区域名称
                    formBody.add("area_number",area_number) //隔离区名称
                    formBody.add("type", "polygon")
                }
                // Example: URLs u1 and u2 are sent as "u1;u2".
                fileList.forEachIndexed { index, s -> files += if(index != fileList.size-1) "$s;" else s }
                formBody.add("certificate_file",files) //证书 url，多个用 ; 连接

                // The okhttp3 Callback runs off the main thread, which is why the error toast is
                // wrapped in runOnUiThread.
                RxOkHttpUtil.getInstance().postBody("https://after-sale.example/index/no_fly_zone/app.html", formBody.build(),object : okhttp3.Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        showWait(false)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try{
                            showWait(false)
                            val value = response.body!!.string()
                            if (!TextUtils.isEmpty(value)) {
                                val commonResponse = Gson().fromJson(value, CommonResponse::class.java)
                                // Code 1 means success. It increments the unKnowNameIndex counter
                                // (default 1, so the first success stores 2), fires the event that
                                // refreshes the application records, and closes the screen.
                                if(commonResponse.code == 1){
                                    SharePerUtils.setSharedInt("unKnowNameIndex", SharePerUtils.getSharedInt("unKnowNameIndex", 1) +1);
                                    drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.REFRESH_NO_FLY_CANCEL_APPLY_RECORD, "")
                                    finish()
                                }else{
                                    runOnUiThread { ToastUitl.showShort(commonResponse.message) }
                                }
                            }
                        }catch (e: Exception){
                            // Parse errors and a missing body are printed and swallowed, so the
                            // user sees no message.
                            e.printStackTrace()
                        }
                    }
                })
            }
        }
    }

    //申请文件上传
    fun showUploadFileDialog(){
        // Option 1 takes a photo and option 2 picks an image, both tagged imageType 3. Option 3
        // opens a generic file picker tagged 4, whose result comes back in onActivityResult under
        // requestCodeFile.
        ImageUtils.showSheetPicFile(activity, object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    1 -> {
                        imageType = 3
                        jumpPhotoWithCheckPermissions()
                    }
                    2 -> {
                        imageType = 3
                        goAlbum()
                    }
                    3 -> {
                        imageType = 4
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "*/*"
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        // When no app can handle the picker, the exception is caught, and the tap
                        // has no visible effect.
                        try {
                            activity.startActivityForResult(intent, requestCodeFile)
                        } catch (ex: ActivityNotFoundException) {
                        }
                    }
                }
                super.handleMessage(msg)
            }
        })
    }

    // region【个人信息】
    private fun showUserInfoDialog(b: Boolean) {
        // The dialog is built lazily and dropped in close and after submitUserInfo, so each
        // reopening after those builds a fresh one.
        if (addUserInfoDialog == null) {
            val builder = AddUserInfoDialog.Builder(
                activity
            )
            builder.setUserInfoListener(object :AddUserInfoDialog.UserInfoListener {
                override fun close() {
                    addUserInfoDialog = null
                }

                override fun submit(bean: UserInfoBean) {
                    // Runs only when Utils.isFastClick("submit", 1000) returns true. The bean is
                    // stored before the request, so step two sees it whatever the server replies.
                    if (Utils.isFastClick("submit", 1000)) {
                        userInfoBean = bean
                        showWait(true)
                        val formBody = FormBody.Builder()
                        formBody.add("uid", userInfo!!.id)
                        formBody.add("realname", bean.userInfoName)
                        formBody.add("phone", bean.userInfoMobile)
                        formBody.add("email", bean.userInfoEmail)
                        formBody.add("identity_card_img1", bean.userInfoFaceUrl)
                        formBody.add("identity_card_img2", bean.userInfoBackUrl)
                        formBody.add("code", bean.userInfoCode)
                        formBody.add("ostype", "Android")
                        formBody.add("versioncode", APKVersionCodeUtils.getVersionCode(activity).toString())
                        mPresenter.submitUserInfo(formBody.build())
                    }
                }

                override fun sendCode(mobile: String) {
                    // Guarded by a separate "sendCode" key in Utils.isFastClick. The result is
                    // handled in getTelephoneCode, or in showMessage on failure.
                    if (Utils.isFastClick("sendCode", 1000)) {
                        showWait(true)
                        val formBody = FormBody.Builder()
                        formBody.add("number", mobile)
                        formBody.add("ostype", "Android")
                        formBody.add("versioncode", APKVersionCodeUtils.getVersionCode(activity).toString())
                        formBody.add("appname", "X-Northwind 2")
                        formBody.add("company", "Northwind")
                        mPresenter.getTelephoneCode(formBody.build())
                    }
                }

                // imageType is set before the sheet opens, so the upload result goes to setFaceUrl
                // (1) or setBackUrl (2).
                override fun clickFaceImage() {
                    imageType = 1
                    uploadImage(true)
                }

                override fun clickBackImage() {
                    imageType = 2
                    uploadImage(false)
                }
            })
            addUserInfoDialog = builder.create()
        }
        if (!addUserInfoDialog!!.isShowing) addUserInfoDialog?.show()
        // In edit mode the dialog is filled with the current bean after it is shown.
        if (b && userInfoBean != null) addUserInfoDialog?.setUserInfoBean(userInfoBean!!)
    }

    private fun uploadImage(isFace: Boolean){
        // Opens the camera-or-gallery sheet; its choice arrives in handlerPhoto.
        ImageUtils.showSheetPic(activity, handlerPhoto)
    }

    /*
    * 权限检查
    */
    private fun jumpPhotoWithCheckPermissions() {
        // With every camera and storage permission granted, this starts capture straight away.
        // Otherwise it uses the same denial-flag and explanation-dialog pattern as the storage
        // upload, with its own flag key.
        val deniedPermissions = PermissionReq.getDeniedPermissions(activity, *storageAndCameraPermissions)
        if (deniedPermissions.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                // The display name is the current millisecond time plus ".png", so each capture
                // gets a new entry under Download/Northwind/myphoto.
                val time = System.currentTimeMillis().toString() + ".png"
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, time)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                values.put(MediaStore.MediaColumns.TITLE, time)
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/Northwind/myphoto")
                val external = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                val contentResolver = activity.contentResolver
                // Stored for registerPicActivity's callback, which copies from this URI. A null
                // insert makes that callback return early.
                insertUri = contentResolver.insert(external, values)
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, insertUri)
                // Gives the camera app permission to write its picture into insertUri.
                intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                registerPicActivity?.launch(intent)
            } else {
                // Below API 29, capture goes through CustomHelper with the base class's takePhoto
                // rather than registerPicActivity.
                CustomHelper.selectPic(activity, "takePhoto", takePhoto)
            }
        } else {
            if(PreferencesUtils.getInstance().getBoolean("STORAGEANDCAMERAPERMISSIONSFORBID", false)){
                showPermissionDialog()
            }else{
                if (permissionsDialog != null && !permissionsDialog!!.isShowing) return
                if (permissionsDialog == null) {
                    permissionsDialog = BaseCommonDialog.BuilderType(activity)
                        .setDialogType(BaseCommonDialog.TITLE_TIPS)
                        .setTitle(R.string.permission_set_title)
                        .setContent(getString(R.string.permission_set_context15))
                        .setLeftButton(getString(R.string.button_setup_cancel)) { dialog, _ ->
                            dialog.dismiss()
                            permissionsDialog = null
                        }
                        .setRightButton(getString(R.string.permission_set_context14)) { dialog, _ ->
                            jumpPhoto()
                            dialog.dismiss()
                            permissionsDialog = null
                        }
                        .build()
                }
                //设置不可取消，点击其它区域不能取消，
                permissionsDialog?.setCancelable(false)
                permissionsDialog?.show()
            }
        }
    }

    private fun jumpPhoto() {
        // Requests the camera and storage set. On grant, it repeats the capture set-up of
        // jumpPhotoWithCheckPermissions. On denial, it stores the permanent flag and offers the
        // settings screen.
        val req = PermissionReq.with(this)
        req.permissions(*storageAndCameraPermissions)
            .result(object : ResultListener() {
                override fun onGranted() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val values = ContentValues()
                        val time = System.currentTimeMillis().toString() + ".png"
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, time)
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                        values.put(MediaStore.MediaColumns.TITLE, time)
                        values.put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            "Download/Northwind/myphoto"
                        )
                        val external = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                        val contentResolver = activity.contentResolver
                        insertUri = contentResolver.insert(external, values)
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, insertUri)
                        intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        registerPicActivity?.launch(intent)
                    } else {
                        CustomHelper.selectPic(
                            activity,
                            "takePhoto",
                            takePhoto
                        )
                    }
                }
                override fun onDenied() {
                    PreferencesUtils.getInstance().putBoolean("STORAGEANDCAMERAPERMISSIONSFORBID", true)
                    showPermissionDialog()
                }
            })
            .request()
    }

    // region【Alert】
    private fun showPermissionDialog() {
        // Builds a dialog whose right button opens this app's system settings page. Both buttons
        // set alertDialog back to null, so the next call builds a new one.
        if (alertDialog != null && !alertDialog!!.isShowing) return
        if (alertDialog == null) {
            alertDialog = BaseCommonDialog.BuilderType(activity)
                .setDialogType(BaseCommonDialog.TITLE_TIPS)
                .setTitle(R.string.permission_set_title)
                .setContent(getString(R.string.permission_set_context15))
                .setLeftButton(getString(R.string.button_setup_cancel)) { dialog, _ ->
                    dialog.dismiss()
                    alertDialog = null
                }
                .setRightButton(getString(R.string.go_to_setting)) { dialog, _ ->
                    startActivity(PermissionUtil.getAppDetailSettingIntent(activity))
                    dialog.dismiss()
                    alertDialog = null
                }
                .build()
        }
        //设置不可取消，点击其它区域不能取消，
        alertDialog?.setCancelable(false)
        alertDialog?.show()
    }
    // endregion【Alert】

    /**
     * 打开相册
     */
    private fun goAlbum() {
        // A gallery pick tagged with requestImageCode. Its URI comes back in onActivityResult and
        // is copied by takeSuccessLocal.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        // 打开文件选择器
        startActivityForResult(intent, requestImageCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestImageCode -> {
                if (null != data) {
                    val uri = data.data
                    // The chosen image is copied and uploaded under the current imageType: 3 for
                    // certificates, 1 or 2 for ID cards.
                    takeSuccessLocal(uri!!)
                }
            }
            requestCodeFile -> {
                if(data == null) return
                var type: String? = ""
                val uri = data.data
                val contentResolver = activity.contentResolver
                // The resolver's MIME type is used first; the value parsed below is used only when
                // this is null or empty.
                type = contentResolver.getType(uri!!)
                FileUtil.mkdirs(path + "userTempFile")
                FileUtil.mkdirs(path + "userPhotoFile")
                // The helper's result is read as extension and type joined by "_". Example:
                // "pdf_application/pdf" gives the extension "pdf". A result with no "_" stops the
                // handling here.
                var tempNameExtType: String = Utils.getFileExtensionFromUri(activity, uri)!!
                if(tempNameExtType.length > 0 && tempNameExtType.contains("_")){
                    val tempList: List<String> = tempNameExtType.split("_")
                    tempNameExtType = tempList[0]
                    if(type.isNullOrEmpty() && tempList.isNotEmpty()) type = tempList[1]
                }else{
                    return
                }
                // Substring checks, so any extension containing one of these names passes.
                // Example: "xlsx" matches both "xlsx" and "xls".
                if(!(tempNameExtType.contains("png") || tempNameExtType.contains("jpg") || tempNameExtType.contains("jpeg") || tempNameExtType.contains("xlsx") || tempNameExtType.contains("xls") || tempNameExtType.contains("pdf"))){
                    ToastUitl.showShort("文件格式不正确")
                    return
                }
                val resolver = this.contentResolver
                try {
                    // The stream is copied in 1 KB chunks to userPhotoFile/tempFile.<ext>, which
                    // replaces the previous temporary file with the same extension.
                    resolver.openInputStream(uri).use { inputStream ->
                        FileOutputStream(path + "userPhotoFile/temp" + "File." + tempNameExtType).use { output ->
                            val buffer = ByteArray(1024)
                            var read: Int
                            while (inputStream!!.read(buffer).also { read = it } != -1) {
                                output.write(buffer, 0, read)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The finally block uploads in every case once the copy is attempted. The
                    // non-empty type sends the file through the raw multipart branch, without
                    // compression.
                    uploadFile(path + "userPhotoFile/temp" + "File." + tempNameExtType, type!!)
                }
            }
        }
    }

    /* 复制本地图片并上传 */
    private fun takeSuccessLocal(fileUri: Uri) {
        // Uses the same imageType-to-folder mapping as the camera callback, but uploads at once,
        // without the 200 ms delay. Any exception shows an upload error toast.
        try {
            var name = "unKnow.png"
            var dir = path + "userPhotoFile/"
            if (imageType == 1) {
                name = "idCardFace.png"
                dir = path + "userPhotoFace/"
            } else if (imageType == 2) {
                name = "idCardBack.png"
                dir = path + "userPhotoBack/"
            } else if (imageType == 3) {
                name = "pic.png"
                dir = path + "userPhotoFile/"
            }
            val file = FileUtil.saveFile(dir, name)
            FileUtils.copyFieUriToInnerStorage(activity, fileUri, file)
            if (Utils.fileIsExists(dir+name)) uploadFile(dir + name)
        } catch (e: Exception) {
            showShortToast(R.string.login_upload_error_code_400)
        }
    }

    /*
    * 上传文件到服务器
    */
    private fun uploadFile(path: String, fileMediaType: String = "", showLoading: Boolean = true) {
        // Entry point for all uploads. A non-empty fileMediaType sends the file as it is; an empty
        // one compresses it as an image first.
        val file = File(path)
        if(imageType != 5){
            // 5242880 bytes is 5 × 1024 × 1024. Map snapshots (imageType 5) are exempt from this
            // limit.
            if(file.length() > 5242880) {
                ToastUitl.showShort("文件不能大于5M")
                return
            }
        }
        if (fileMediaType.isNotEmpty()) { //其他文件
            val requestBody: RequestBody = file.asRequestBody(fileMediaType.toMediaTypeOrNull())
            val builder: MultipartBody.Builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            builder.addFormDataPart("file", file.name, requestBody)
            builder.addFormDataPart("ostype", "Android")
            builder.addFormDataPart("versioncode", APKVersionCodeUtils.getVersionCode(activity).toString())
            builder.addFormDataPart("appname", "X-Northwind 2")
            builder.addFormDataPart("company", "Northwind")
            // Only when showLoading is true is the indicator shown and the 10-second timeout
            // armed. Removing earlier messages first keeps only one timeout pending.
            if(showLoading) {
                showWait(true)
                loadingHandler.removeMessages(1)
                loadingHandler.sendMessageDelayed(loadingHandler.obtainMessage(1),10 * 1000.toLong());
            }
            mPresenter.uploadImageFile(builder.build())
        }else{ //照片等图片文件
            // Images are compressed to about 100 KB and 800 pixels before upload, and the
            // uncompressed copy is not kept.
            val config = CompressConfig.Builder().setMaxSize(100 * 1024) //限制大小
                .setMaxPixel(800)
                .enableReserveRaw(false) //不保留原始文件
                .create()
            val compress = CompressImageUtil(activity, config)
            compress.compress(path, object : CompressImageUtil.CompressListener {
                override fun onCompressSuccess(imgPath: String) {
                    try {
                        if (TextUtils.isEmpty(imgPath)) return
                        val file = File(imgPath)
                        // The checks run in sequence, so the last match sets the type. The default
                        // is image/png, and a name containing "jpeg" ends as image/jpeg.
                        var mediaType = "image/png"
                        if (file.name.contains("png") || file.name.contains("PNG")) {
                            mediaType = "image/png"
                        }
                        if (file.name.contains("jpg") || file.name.contains("jpg")) {
                            mediaType = "image/jpg"
                        }
                        if (file.name.contains("jpeg") || file.name.contains("JPEG")) {
                            mediaType = "image/jpeg"
                        }
                        val requestBody: RequestBody = file.asRequestBody(mediaType.toMediaTypeOrNull())
                        val builder: MultipartBody.Builder = MultipartBody.Builder()
                        builder.setType(MultipartBody.FORM)
                        builder.addFormDataPart("file", file.name, requestBody)
                        builder.addFormDataPart("ostype", "Android")
                        builder.addFormDataPart("versioncode", APKVersionCodeUtils.getVersionCode(activity).toString())
                        builder.addFormDataPart("appname", "X-Northwind 2")
                        builder.addFormDataPart("company", "Northwind")
                        // Here the indicator is shown whatever showLoading says; that flag only
                        // controls whether the timeout is armed.
                        showWait(true)
                        if(showLoading) {
                            loadingHandler.removeMessages(1)
                            loadingHandler.sendMessageDelayed(
                                loadingHandler.obtainMessage(1),
                                10 * 1000.toLong()
                            );
                        }
                        mPresenter.uploadImageFile(builder.build())
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                }
                // When compression fails, nothing is uploaded and no message is shown.
                override fun onCompressFailed(imgPath: String, msg: String) {}
            })
        }
    }

    /**
     * Routes a successful URL by imageType. The dialog setters use !!, so for imageType 1 or 2 the
     * user-info dialog must still exist when the response arrives.
     */
    override fun uploadImageFile(uploadFileResponse: UploadFileResponse?) {
        showWait(false)
        if(uploadFileResponse != null){
            if(uploadFileResponse.code == 1){
                if(imageType == 1){
                    addUserInfoDialog!!.setFaceUrl(uploadFileResponse.data!!.url)
                }else if(imageType == 2){
                    addUserInfoDialog!!.setBackUrl(uploadFileResponse.data!!.url)
                }else if(imageType == 3 || imageType == 4){
                    //文件上传
                    fileList.add(uploadFileResponse.data!!.url)
                    fileListAdapter!!.notifyDataSetChanged()
                }else if(imageType == 5){
                    screenSnapshot = uploadFileResponse.data!!.url
                }
            }else{
                // A non-1 code is turned into a message by ResponseTip and shown for 3000 ms.
                val toast = ResponseTip.getErrorMsg(activity, uploadFileResponse.code)
                commNotify(toast, 3000)
            }
        }else{
            showShortToast(getString(R.string.network_error))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending timeout, so it cannot run showWait after the activity is destroyed.
        loadingHandler.removeMessages(1)
    }

    override fun submitUserInfo(commonResponse: CommonResponse?) {
        showWait(false)
        if (commonResponse != null) {
            // Any non-null reply closes and drops the dialog. Only code 1 triggers a fresh
            // authentication fetch to reload the stored details.
            addUserInfoDialog!!.dismiss()
            addUserInfoDialog = null
            if(commonResponse.code == 1){
                isAuthentication()
            }
        } else {
            showShortToast(getString(R.string.network_error))
        }
    }

    override fun isAuthentication(commonResponse: AuthenticationUserInfo?) {
        showWait(false)
        // Only a response with a non-empty realname fills the bean. An existing bean is
        // overwritten field by field, and a missing one is created.
        if (commonResponse?.data != null) {
            if (commonResponse.data.realname.isNotEmpty()) {
                if (userInfoBean == null) userInfoBean = UserInfoBean()
                userInfoBean!!.userInfoName = commonResponse.data.realname
                userInfoBean!!.userInfoMobile = commonResponse.data.phone
                userInfoBean!!.userInfoEmail = commonResponse.data.email
                userInfoBean!!.userInfoFaceUrl = commonResponse.data.identity_card_img1
                userInfoBean!!.userInfoBackUrl = commonResponse.data.identity_card_img2
                // The labels are updated even while step one is showing; the row becomes visible
                // only when step two reveals it.
                mVBind.userInfoName.text = userInfoBean!!.userInfoName
                mVBind.userInfoEmail.text = userInfoBean!!.userInfoEmail
                mVBind.userInfoMobile.text = userInfoBean!!.userInfoMobile
            }
        }
    }

    override fun submitApplyInfo(commonResponse: CommonResponse?){
        showWait(false)
        // Accepts either 200 or 1 as success, then runs the same counter update, refresh event and
        // finish as the direct submit.
        if (commonResponse!!.code == 200 || commonResponse.code == 1){
            SharePerUtils.setSharedInt("unKnowNameIndex", SharePerUtils.getSharedInt("unKnowNameIndex", 1) +1)
            drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.REFRESH_NO_FLY_CANCEL_APPLY_RECORD, "")
            finish()
        }
    }

    override fun getEquipmentList(deviceList: BaseResponseBean<List<MyEquipment>>?) {
        // 998 means no devices and 100 means data; any other code, or a null response, leaves
        // deviceData unchanged.
        when (deviceList?.code) {
            998 -> { //无设备
                deviceData.clear()
                // After clearing, initData may still add the connected aircraft, so a user with no
                // bound devices can still have one device type.
                initData()
                // The visible device-type UI is rebuilt only here, while step two is showing,
                // using the same filter as nextStepBtn.
                if(stepPosition == 2){
                    deviceTypeList.clear()
                    for (equipment in deviceData) {
                        if (!TextUtils.isEmpty(equipment.name) && equipment.name != "Zino 2" && equipment.name != "Zino 2+" && equipment.name != "Zino Pro+") deviceTypeList.add(equipment.name!!)
                    }
                    if (deviceTypeList.size > 0) {
                        mVBind.deviceInfoRel.visibility = View.VISIBLE
                        mVBind.addDeviceBtn.visibility = View.GONE
                        selectDeviceTypeIndex = 0
                        mVBind.deviceType.text = deviceTypeList.elementAt(selectDeviceTypeIndex)
                    } else {
                        mVBind.deviceInfoRel.visibility =  View.GONE
                        mVBind.addDeviceBtn.visibility = View.VISIBLE
                    }
                }
            }
            100 -> { //有数据
                deviceData.clear()
                val data = deviceList.data
                if (data!!.size > 0) {
                    showContent()
                    for (equipment in data) {
                        // Devices whose SKU gives no name from AirName are dropped. Both sku and
                        // each entry are dereferenced with !!.
                        if (!TextUtils.isEmpty(AirName.obtainDevicName(this, equipment!!.sku!!))) deviceData.add(equipment)
                    }
                    initData()
                } else {
                    initData()
                }
            }
        }
    }

    override fun getTelephoneCode(commonResponse: CommonResponse?) {
        // The result is applied only while the dialog is showing. Code 200 marks the code as sent,
        // and anything else reports failure to the dialog.
        showWait(false)
        if (addUserInfoDialog != null && addUserInfoDialog!!.isShowing) {
            if (commonResponse != null) {
                if (commonResponse.code == 200) {
                    addUserInfoDialog!!.sendCodeResult(true)
                } else {
                    showShortToast(
                        ResponseTip.getErrorMsg(
                            activity,
                            commonResponse.code,
                            "getTelephoneCode"
                        )
                    )
                    addUserInfoDialog!!.sendCodeResult(false)
                }
            } else {
                showShortToast(getString(R.string.network_error))
                addUserInfoDialog!!.sendCodeResult(false)
            }
        }
    }

    override fun showMessage(message: String, method: String?) {
        // Failures are routed by the request name. An isAuthentication failure returns silently
        // without hiding the wait indicator.
        when (method) {
            "getTelephoneCode" -> {
                showShortToast(getString(R.string.network_error))
                showWait(false)
                // Tells the dialog the code request failed. The dialog is dereferenced with !!, so
                // it must still exist when this failure arrives.
                addUserInfoDialog!!.sendCodeResult(false)
                return;
            }
            "submitUserInfo" -> {
                showShortToast(getString(R.string.network_error))
                showWait(false)
                return;
            }
            "isAuthentication" -> {
                return;
            }
            else -> {
                showWait(false)
                showShortToast(getString(R.string.network_error))
            }
        }
    }

    // 飞机已连接时，将其选中并放到设备列表首位
    private fun initData(): Boolean {
        // Acts only when an aircraft is connected and reports a non-empty activation serial. In
        // that case it returns true, after either moving the matching entry to the front or
        // creating one.
        if (drone.airConnectionStatus.isAirConnection) {
            if (!TextUtils.isEmpty(drone.airBaseParameters.activationSN)) {
                var isInDeviceList = false
                var index = -1
                for (equipment in deviceData) {
                    // Every entry is deselected first, so only the connected aircraft ends up
                    // selected.
                    equipment.isSelect = false
                    if (drone.airBaseParameters.activationSN == equipment.serial_number) {
                        isInDeviceList = true
                        index = deviceData.indexOf(equipment)
                        equipment.isSelect = true
                        device = equipment
                    }
                }
                // Example: list [A, B, C] with B connected becomes [B, A, C]. An aircraft that is
                // not bound is built by initDevice instead.
                if (!isInDeviceList) initDevice() else {
                    if (index != -1) deviceData.remove(deviceData[index])
                    deviceData.add(0, device)
                }
                return true
            }
        }
        return false
    }

    private fun initDevice() {
        device.serial_number = drone.airBaseParameters.activationSN
        // The SKU is the first two characters of the activation serial, so the serial must have at
        // least two characters.
        device.sku = drone.airBaseParameters.activationSN.substring(0, 2)
        val name: String = AirName.obtainDevicName(this, device.sku!!)
        // Falls back to the aircraft's reported model name when the SKU has no known name.
        if (!TextUtils.isEmpty(name)) device.name = name else device.name = drone.airBaseParameters.modelName
        device.email = ""
        device.url = ""
        device.isSelect = true
        val remote = DeviceRemote()
        remote.remote_sn = ""
        remote.drone_sn = device.serial_number
        remote.bind_time = "0"
        device.remote = remote
        val size = deviceData.size
        var isSelect = false
        var index = -1
        // Called only from initData, right after every entry was deselected, so no entry is found
        // and the new device is inserted at index 0.
        for (i in 0 until size) {
            if (deviceData[i].isSelect) {
                isSelect = true
                index = i
            }
        }
        if (isSelect) deviceData.add(index, device) else deviceData.add(0, device) //非选中状态，将连接飞机加入到首位
    }

    override fun isShowState(): Boolean {
        return true
    }

    override fun showErrorView(msg: String?) {
        //此页面不需要显示错误
    }



}
