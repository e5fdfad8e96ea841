/*
 * Lets a signed-in user edit their nickname, sex, country zone and avatar, starting from the
 * profile cached in preferences and sending changes to the server through HubApi. Saving first
 * runs check(), then updateUserInfo(). Its callback calls getUserInfoRequest(), whose callback
 * replaces userInfo and runs dealRegisterSuccess() to persist the profile and redraw the form. An
 * avatar is first copied to one fixed local file, path + "userphoto/username.png", by any of three
 * routes: a camera capture on Q and later, the TakePhoto callbacks, or an album pick. It is then
 * uploaded, and the returned image URL is sent with sendUserImgUrl. userInfo's id and token are
 * read by every request, so it must stay non-null while the screen is open.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.peltalin.util.CutUtil
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.bean.NewPersonalBus
import com.alretra.drone.databinding.ActivityEditUserInfoBinding
import com.alretra.drone.alretraDrone.TakePhotoBaseActivity
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RSAsecurity
import com.alretra.drone.alretraDrone.api.RsaSecret
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.UploadFileResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.api.bean.ZoneBean
import com.alretra.drone.alretraDrone.hutils.CustomHelper
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.alretraDrone.hutils.ImageUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import java.io.FileInputStream
import java.io.FileOutputStream
import net.tsz.afinal.http.AjaxCallBack
import org.devio.takephoto.model.TResult

class EditUserInfoActivity : TakePhotoBaseActivity<ActivityEditUserInfoBinding>() {

    /**
     * Set only from the zone picker's result; before a pick has been made, reading it throws
     * because it is lateinit.
     */
    lateinit var chooseZone: ZoneBean

    /**
     * Sent as-is to updateUserInfo; setSex stores "1", "2" or "3", and "3" is also the default
     * when the cached profile holds no matching sex.
     */
    var sex: String = "3"

    private lateinit var app: AlretraDroneApplication

    /**
     * Holds the one open "go to settings" dialog; its buttons reset it to null, so the next denied
     * tap builds a new one.
     */
    var alertDialog: CommonDialog? = null

    /**
     * Holds the one open camera-rationale dialog, reset to null by either button in the same way
     * as alertDialog.
     */
    private var permissionsDialog: CommonDialog? = null

    /**
     * Links goAlbum's startActivityForResult to the matching branch in onActivityResult.
     */
    private val REQUEST_IMAGE_CODE = 4369

    /**
     * Base directory for the cached avatar; every photo route writes or expects path +
     * "userphoto/username.png", so each new photo replaces the last.
     */
    private val path = Constants.USERCENTER

    lateinit var token: String

    var username: String? = null

    var userInfo: UserInfoResponse? = null

    /**
     * Starts as the profile's country and is replaced by a zone pick; check() refuses to save
     * while it is null or empty.
     */
    var countryCode: String? = null

    /**
     * MediaStore entry made just before the camera launch on Q and later; the registerPicActivity
     * result reads it to find the captured image.
     */
    var insertUri: Uri? = null

    /**
     * Launches SelectZoneActivity; the result handler below updates countryCode and the zone
     * label.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null

    /**
     * Launches the system camera on Q and later; the result handler converts insertUri into the
     * local avatar file and uploads it.
     */
    private var registerPicActivity: ActivityResultLauncher<Intent>? = null

    /**
     * Builds the screen from the cached profile, wires every control, and registers both result
     * launchers, which the click handlers only use later when tapped.
     */
    override fun initWidget() {
        // The cached profile is the source of the id and token for every request on this screen.
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        mVBind.uEmail.text = userInfo?.email
        app = AlretraApplication.getApplication() as AlretraDroneApplication

        mVBind.normalHeadLayout.headTitle.setText(R.string.h_edit_user_info)
        // Makes sure the base directory exists before any photo route copies into it.
        FileUtils.creatfileDir(path)
        initData()
        mVBind.normalHeadLayout.headBack.setOnClickListener { finish() }
        mVBind.reSave.setBackgroundColor(ContextCompat.getColor(this, R.color.black_half_bg))
        // Save only sends when check() passes; the button itself is enabled or disabled by
        // setSaveBg.
        mVBind.reSave.setOnClickListener {
            if (check()) {
                updateUserInfo()
            }
        }
        mVBind.man.setOnClickListener { setSex(1) }
        mVBind.woman.setOnClickListener { setSex(2) }
        mVBind.secret.setOnClickListener { setSex(3) }
        // Passes the current code under "code" to the zone picker.
        mVBind.uzone.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("code", countryCode)
            val intent = Intent(this@EditUserInfoActivity, SelectZoneActivity::class.java)
            intent.putExtras(bundle)
            registerActivity?.launch(intent)
        }

        // The sheet is given handlerphoto, which maps message 1 to the camera route and message 2
        // to the album route.
        mVBind.uicon.setOnClickListener {
            ImageUtils.showSheetPic(this@EditUserInfoActivity, handlerphoto)
        }

        // Runs after initData, whose setSex call enables the button, so the form opens with Save
        // disabled until the user changes something.
        setSaveBg(false)

        registerActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    val intent = it.data
                    val extras = intent?.extras
                    // A successful result with no extras does not produce a ZoneBean here, so
                    // countryCode is updated only from a returned "chooseZone" parcelable.
                    chooseZone = if (intent != null && extras != null)
                        extras.getParcelable<ZoneBean?>("chooseZone")!!
                    else null as ZoneBean
                    countryCode = chooseZone.code
                    if (Utils.isZh(this)) {
                        mVBind.uzone.setText(chooseZone.name)
                    } else {
                        mVBind.uzone.setText(chooseZone.enName)
                    }
                    setSaveBg(true)
                }
            }

        // On Q and later the camera writes straight into insertUri; CutUtil is then given that uri
        // and the userphoto directory, and an upload follows only if username.png exists
        // afterwards.
        registerPicActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    if (null != insertUri) {
                        CutUtil.photoUriToFileApiQ(AlretraApplication.getApplication(),
                            insertUri!!,
                            path + "userphoto/"
                        )
                        // Guards the upload so nothing is sent when the conversion produced no
                        // file.
                        if (Utils.fileIsExists(path + "userphoto/username.png")) {
                            HubApi.uploadFile(
                                getActivity(),
                                path + "userphoto/username.png",
                                uploadCallBack
                            )
                        }
                    }
                }
            }
    }

    /**
     * Single place that couples the Save button's colour with its enabled state, so the two never
     * disagree.
     */
    private fun setSaveBg(isKeking: Boolean) {
        if (isKeking) {
            mVBind.reSave.setBackgroundColor(ContextCompat.getColor(this, R.color.login_btn_bg))
            mVBind.reSave.isEnabled = true
        } else {
            mVBind.reSave.setBackgroundColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
            mVBind.reSave.isEnabled = false
        }
    }

    /**
     * Highlights the chosen option, resets the other two to the outline drawable, stores the
     * matching sex string and enables Save; a type other than 1, 2 or 3 (including null) changes
     * nothing.
     */
    private fun setSex(type: Int?) {
        if (type == 1) {
            sex = "1"
            mVBind.man.setBackgroundColor(ContextCompat.getColor(this, R.color.login_bg))
            mVBind.man.setTextColor(ContextCompat.getColor(this, R.color.white))
            mVBind.woman.background =
                ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
            mVBind.woman.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
            mVBind.secret.background =
                ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
            mVBind.secret.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
            setSaveBg(true)
        } else if (type == 2) {
            sex = "2"
            mVBind.woman.setBackgroundColor(ContextCompat.getColor(this, R.color.login_bg))
            mVBind.woman.setTextColor(ContextCompat.getColor(this, R.color.white))
            mVBind.man.background =
                ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
            mVBind.man.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
            mVBind.secret.background =
                ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
            mVBind.secret.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
            setSaveBg(true)
        } else if (type == 3) {
            sex = "3"
            mVBind.secret.setBackgroundColor(ContextCompat.getColor(this, R.color.login_bg))
            mVBind.secret.setTextColor(ContextCompat.getColor(this, R.color.white))
            mVBind.woman.background =
                ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
            mVBind.woman.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
            mVBind.man.background =
                ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
            mVBind.man.setTextColor(ContextCompat.getColor(this, R.color.color_535f75))
            setSaveBg(true)
        }
    }

    /**
     * Fills the form from userInfo; it is called at start-up and again after every successful
     * profile refresh, so it must read only from userInfo.
     */
    private fun initData() {
        // Avatar source order is facebig, then facesmall, then the local username.png, then the
        // placeholder drawable.
        if (!TextUtils.isEmpty(userInfo?.facebig)) {
            ImageLoaderUtils.displayCircle(
                mVBind.uicon,
                userInfo?.facebig,
                R.drawable.h501m_center_user_icon,
                R.drawable.h501m_center_user_icon
            )
        } else if (!TextUtils.isEmpty(userInfo?.facesmall)) {
            ImageLoaderUtils.displayCircle(
                mVBind.uicon,
                userInfo?.facesmall,
                R.drawable.h501m_center_user_icon,
                R.drawable.h501m_center_user_icon
            )
        } else {
            // A local image load that throws falls back to the placeholder icon rather than
            // leaving the view empty.
            if (Utils.fileIsExists(path + "userphoto/username.png")) {
                try {
                    ImageLoaderUtils.displayCircle(mVBind.uicon, path + "userphoto/username.png")
                } catch (e: Exception) {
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
        }
        // Shows app_nick when set, otherwise the account username; nicknameWatcher compares
        // against both values.
        if (userInfo?.app_nick.isNullOrEmpty()) {
            mVBind.uname.setText(userInfo?.username)
        } else {
            mVBind.uname.setText(userInfo?.app_nick)
        }
        // Besides drawing the buttons, this enables Save whenever the profile's sex is 1, 2 or 3,
        // including after a refresh.
        setSex(userInfo?.sex)
        countryCode = userInfo?.country
        // Reads the raw coutrycode resource on each call and looks up the entry for countryCode,
        // showing the Chinese name or the English name depending on Utils.isZh.
        if (Utils.isZh(this)) {
            mVBind.uzone.setText(
                FileUtils.getZoneBean(
                    FileUtils.getZoneDatas(resources.openRawResource(R.raw.coutrycode)),
                    countryCode
                )?.name
            )
        } else {
            mVBind.uzone.setText(
                FileUtils.getZoneBean(
                    FileUtils.getZoneDatas(resources.openRawResource(R.raw.coutrycode)),
                    countryCode
                )?.enName
            )
        }
        // Attached after the name is filled in, so the initial setText does not run the watcher.
        mVBind.uname.addTextChangedListener(nicknameWatcher)
    }

    /**
     * 选择相册
     */
    private fun goAlbum() {
        // Opens a document picker limited to image types; the chosen uri comes back through
        // onActivityResult with REQUEST_IMAGE_CODE.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_IMAGE_CODE)
    }

    /**
     * super runs first so the base class still sees every result; only the album request is
     * handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns null data, which skips the copy and upload.
        if (requestCode == REQUEST_IMAGE_CODE) {
            if (data != null) {
                val fileUri = data.data!!
                takeSuccessLocal(fileUri)
            }
        }
    }

    /**
     * Toggles Save from the nickname alone: with username "pilot" and no nick, typing "pilot2"
     * enables it and editing back to "pilot" disables it again, even if sex or zone changed.
     */
    internal var nicknameWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            if (mVBind.uname.text.toString() == userInfo?.app_nick || mVBind.uname.text.toString() == userInfo?.username) {
                setSaveBg(false)
            } else {
                setSaveBg(true)
            }
        }
    }

    /**
     * Runs on the main looper, so both photo routes start on the UI thread as the dialogs and
     * launchers need.
     */
    private val handlerphoto: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> jumpPhotoWithCheckPermissions()//拍照回调
                2 -> goAlbum()//相册回调
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Camera entry point: with any camera permission missing it shows a dialog, otherwise it
     * launches a capture.
     */
    fun jumpPhotoWithCheckPermissions() {
        // getDeniedPermissions returns only the permissions not yet granted, so an empty result
        // means the camera can open right away.
        if ((PermissionReq.getDeniedPermissions(this, *CAMERAPermissions)).isNotEmpty()) {
            // The flag is written by jumpPhoto's onDenied, so after one refusal later taps go
            // straight to the settings dialog.
            if (PreferencesUtils.getInstance().getBoolean("CAMERAPERMISSIONSFORBID", false)) {
                showPermissionDialog(R.string.permission_set_context15)
            } else {
                // A new dialog is built only when the field is null; if a dialog exists but is not
                // showing, the call does nothing.
                if (permissionsDialog == null || permissionsDialog!!.isShowing) {
                    if (permissionsDialog == null) {
                        permissionsDialog =
                            CommonDialog.BuilderType(this@EditUserInfoActivity)
                                .setDialogType(CommonDialog.TITLE_TIPS)
                                .setTitle(R.string.permission_set_title)
                                .setContent(getString(R.string.permission_set_context15))
                                .setLeftButton(getString(R.string.button_setup_cancel)) { dialog, _ ->
                                    dialog.dismiss()
                                    permissionsDialog = null
                                }
                                .setRightButton(getString(R.string.permission_set_context14)) { dialog, _ ->
                                    jumpPhoto()
                                    dialog?.dismiss()
                                    permissionsDialog = null
                                }
                                .build()
                        permissionsDialog?.setCancelable(false)
                    }
                    permissionsDialog?.show()
                }
            }
        } else {
            // On Q and later the capture target is a MediaStore Downloads entry instead of a file
            // path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //使用ContentResolver创建需要操作的文件
                val values = ContentValues()
                // A millisecond timestamp name keeps each capture's entry separate in the shared
                // folder.
                val fileName = System.currentTimeMillis().toString() + ".png"
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                values.put(MediaStore.MediaColumns.TITLE, fileName)
                // Captures land under Download/Alretra/myphoto in shared storage, through the
                // Downloads collection.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/Alretra" + "/myphoto")
                // insert can return null, in which case the later result handler skips the copy
                // and upload.
                insertUri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                val it = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                it.putExtra(MediaStore.EXTRA_OUTPUT, insertUri)
                // Lets the camera app write into insertUri, which belongs to this app.
                it.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                registerPicActivity?.launch(it)
            } else {
                CustomHelper.selectPic(this@EditUserInfoActivity, "takePhoto", takePhoto)
            }
        }
    }

    /**
     * Shows the dialog whose right button opens this app's system settings page, with strID as the
     * message.
     */
    private fun showPermissionDialog(strID: Int) {
        // Uses the same null-or-showing guard as the rationale dialog, so at most one instance
        // exists at a time.
        if (alertDialog == null || alertDialog!!.isShowing) {
            if (alertDialog == null) {
                alertDialog = CommonDialog.BuilderType(this)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.permission_set_title)
                    .setContent(getString(strID))
                    .setLeftButton(getString(R.string.button_setup_cancel)) { dialog, which ->
                        dialog.dismiss()
                        alertDialog = null
                    }
                    .setRightButton(getString(R.string.go_to_setting)) { dialog, which ->
                        startActivity(PermissionUtil.getAppDetailSettingIntent(this))
                        dialog.dismiss()
                        alertDialog = null
                    }
                    .build()
                alertDialog?.setCancelable(false)
            }
            alertDialog?.show()
        }
    }

    /**
     * 相机权限
     */
    private fun jumpPhoto() {
        // Runtime camera request started from the rationale dialog; when granted it opens the same
        // capture as jumpPhotoWithCheckPermissions.
        PermissionReq.with(this).permissions(*CAMERAPermissions)
            .result(object : ResultListener() {
                override fun onGranted() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //使用ContentResolver创建需要操作的文件
                        val values = ContentValues()
                        val fileName = System.currentTimeMillis().toString() + ".png"
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                        values.put(MediaStore.MediaColumns.TITLE, fileName)
                        values.put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            "Download/Alretra" + "/myphoto"
                        )
                        insertUri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                        val it = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        it.putExtra(MediaStore.EXTRA_OUTPUT, insertUri)
                        it.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        registerPicActivity?.launch(it)
                    } else {
                        CustomHelper.selectPic(this@EditUserInfoActivity, "takePhoto", takePhoto)
                    }
                }

                override fun onDenied() {
                    // Remembered across launches, so the next camera tap skips the rationale and
                    // shows the settings dialog.
                    PreferencesUtils.getInstance().putBoolean("CAMERAPERMISSIONSFORBID", true)
                    jumpGoSetDialog(3)
                }
            }).request()
    }

    /**
     * Passes the tip code to PermissionUtil; this file uses 3 after a camera refusal and 2 after a
     * storage refusal.
     */
    fun jumpGoSetDialog(tipCode: Int) {
        PermissionUtil.showGoSetDialog(this, tipCode)
    }

    fun jumpPic() {
        // Android 13 and later use storagePermissionsUp13; older versions use storagePermissions.
        val STORAGE_PERMISSIONS_UP13 =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) storagePermissionsUp13 else storagePermissions
        PermissionReq.with(this).permissions(*STORAGE_PERMISSIONS_UP13).result(object : ResultListener() {
            override fun onGranted() {
                CustomHelper.selectPic(this@EditUserInfoActivity, "pickPic", takePhoto)
            }

            override fun onDenied() {
                jumpGoSetDialog(2)
            }
        }).request()
    }

    /**
     * Chosen once when the activity is constructed, by the same version test as jumpPic.
     */
    private var storageCheckPermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) storagePermissionsUp13
        else storagePermissions

    /**
     * Also copies the name field into username, which updateUserInfo reads, so it must run before
     * each update.
     */
    fun check(): Boolean {
        username = mVBind.uname.text.toString()
        if (username!!.isEmpty()) {
            commNotify(
                getString(R.string.login_no_nick_name),
                1000
            )
            return false
        } else if (countryCode.isNullOrEmpty()) {
            commNotify(
                getString(R.string.login_no_country),
                1000
            )
            return false
        }

        return true
    }

    /**
     * Sends username in two argument slots along with sex and countryCode; the token is
     * re-encrypted with DESAndRSAEncrypt on every call.
     */
    private fun updateUserInfo() {
        userInfo!!
        LogX.e("updateUserInfo")
        HubApi.updateUserInfo(
            userInfo?.id, username, sex, countryCode, username,
            RSAsecurity.DESAndRSAEncrypt(userInfo!!.token),
            DeviceIdUtil.getDeviceId(this), updateUserInfoCallBack
        )
    }

    /**
     * Handles the avatar upload: on code 200 it sends the returned imgurl and also refreshes the
     * profile.
     */
    private var uploadCallBack: AjaxCallBack<String> =
        object : AjaxCallBack<String>() {
            override fun onStart() {
                super.onStart()
                showWait(true)
            }

            // A parse result of null only hides the spinner; any other code hides it and shows the
            // server's errorMsg.
            override fun onSuccess(t: String) {
                super.onSuccess(t)
                val result =
                    ApiResponse.get(t, UploadFileResponse::class.java) as UploadFileResponse?
                if (null == result) showWait(false)
                if (null != result) {
                    if (result.code == 200) {
                        // This call and getUserInfoRequest run at the same time, and the callbacks
                        // of both hide the spinner when they finish.
                        HubApi.sendUserImgUrl(
                            userInfo?.id, result.imgurl,
                            RSAsecurity.DESAndRSAEncrypt(userInfo!!.token),
                            DeviceIdUtil.getDeviceId(this@EditUserInfoActivity),
                            sendImgURLCallBack
                        )
                        getUserInfoRequest()
                    } else {
                        showWait(false)
                        commNotify(result.errorMsg, 1000)
                    }
                    LogX.e("onSuccess----------------$result")
                }
            }


            override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
                super.onFailure(t, errorNo, strMsg)
                showWait(false)
                MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
            }
        }

    // 修改账户信息（开始刷新界面返回状态码）
    private var updateUserInfoCallBack: AjaxCallBack<String> =
        object : AjaxCallBack<String>() {
            override fun onStart() {
                super.onStart()
                showWait(true)
            }

            // On code 200 the spinner is left showing, because getUserInfoCallBack hides it once
            // the refreshed profile arrives.
            override fun onSuccess(t: String) {
                super.onSuccess(t)
                val result =
                    ApiResponse.get(t, CommonResponse::class.java) as CommonResponse?

                if (result != null) {
                    if (result.code == 200) {
                        // Disables Save right away so the same change cannot be sent twice while
                        // the refresh is running.
                        setSaveBg(false)
                        commNotify(
                            AlretraDroneApplication.getApplication()
                                .getString(R.string.login_update_success_200), 1000
                        )
                        getUserInfoRequest()
                    } else {
                        showWait(false)
                        commNotify(
                            result.getErrorMsg("editUserInfo"),
                            1000
                        )
                    }
                    LogX.e("onSuccess----------------$result")
                }
            }


            override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
                super.onFailure(t, errorNo, strMsg)
                showWait(false)
                MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
            }
        }

    /**
     * Confirms the avatar URL update and hides the spinner however the call ends.
     */
    var sendImgURLCallBack: AjaxCallBack<String> =
        object : AjaxCallBack<String>() {
            override fun onStart() {
                super.onStart()
                showWait(true)
            }

            // The spinner is hidden before parsing, so it closes even when the response cannot be
            // parsed.
            override fun onSuccess(t: String) {
                super.onSuccess(t)
                showWait(false)
                val result =
                    ApiResponse.get(t, CommonResponse::class.java) as CommonResponse?
                if (result != null) {
                    if (result.code == 200) {
                        commNotify(
                            AlretraDroneApplication.getApplication()
                                .getString(R.string.login_update_error_code_200), 1000
                        )
                    } else {
                        commNotify(
                            result.getErrorMsg("editUserInfo"),
                            1000
                        )
                    }
                    LogX.e("onSuccess----------------$result")
                }
            }


            override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
                super.onFailure(t, errorNo, strMsg)
                showWait(false)
                MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
            }
        }

    /**
     * Receives the refreshed profile; on code 200 it replaces userInfo and hands over to
     * dealRegisterSuccess.
     */
    var getUserInfoCallBack: AjaxCallBack<String> =
        object : AjaxCallBack<String>() {
            // Shows no spinner of its own; the request that started the refresh already did.
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(t: String) {
                super.onSuccess(t)
                // Hidden first, so every success path ends with the spinner closed.
                showWait(false)
                val result = ApiResponse.get(t, UserInfoResponse::class.java) as UserInfoResponse?
                if (result != null) {
                    // userInfo is replaced by the response only when code is 200; otherwise
                    // later requests keep the current id and token.
                    if (result.code == 200) {
                        userInfo = result
                        dealRegisterSuccess()
                    } else {
                        commNotify(
                            result.errorMsg ?: "",
                            1000
                        )
                    }
                    LogX.e("onSuccess----------------$t##########$userInfo")
                }
            }


            override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
                super.onFailure(t, errorNo, strMsg)
                LogX.e("onFailure----------------$errorNo  $strMsg")
                showWait(false)
                MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
            }
        }

    /**
     * Uses the current userInfo's id, username and token, so it has to run before userInfo is
     * replaced.
     */
    private fun getUserInfoRequest() {
        HubApi.getUserInfo(
            userInfo?.id, userInfo?.username,
            RSAsecurity.DESAndRSAEncrypt(userInfo!!.token),
            DeviceIdUtil.getDeviceId(this), getUserInfoCallBack
        )
    }

    /**
     * 存到本地并刷新页面
     */
    private fun dealRegisterSuccess() {
        // The refreshed profile's token is decrypted here, and that plain value is what
        // DESAndRSAEncrypt encrypts in later requests.
        val newToken = RsaSecret.decryptByPublic(userInfo?.token, 20)
        userInfo?.token = newToken
        // USERBEAN and TOKEN are written together, so the stored profile and the stored token
        // match.
        PreferencesUtils.getInstance().putString("USERBEAN", JSON.toJSONString(userInfo))
            .putString("TOKEN", newToken)
        // Redraws the form from the new userInfo, including the avatar URLs and the zone label.
        initData()
        // Posts a sticky NewPersonalBus(1) on RxBus after the new profile has been saved.
        RxBus.getDefault().postSticky(NewPersonalBus(1))
    }

    override fun takeCancel() {
        super.takeCancel()
    }

    override fun takeFail(result: TResult, msg: String) {
        super.takeFail(result, msg)
    }

    /**
     * Camera and gallery result below Q (TakePhoto): copies the image into username.png, shows it
     * at once, and uploads the copy.
     */
    override fun takeSuccess(result: TResult) {
        super.takeSuccess(result)
        // An empty path skips everything, so nothing is copied or sent.
        val filePath = result.image.originalPath
        if (!TextUtils.isEmpty(filePath)) {
            try {
                // Copying into the fixed name makes the upload path the same for every route.
                com.priroLin.utils.FileUtils.copyFile(
                    FileInputStream(filePath),
                    FileOutputStream(path + "userphoto/username.png")
                )
                // The avatar shows the source file, not the copy, so the preview does not depend
                // on the copy.
                ImageLoaderUtils.displayCircle(mVBind.uicon, result.image.originalPath)
                if (Utils.fileIsExists(path + "userphoto/username.png")) {
                    HubApi.uploadFile(
                        getActivity(),
                        path + "userphoto/username.png",
                        uploadCallBack
                    )
                }
            } catch (e: Exception) {
                // Any exception from opening or copying the file, or from the upload call, ends
                // here with a toast.
                showShortToast(R.string.login_upload_error_code_400)
            }
        }
    }

    /**
     * Album route: copies the picked content uri into username.png and uploads it.
     */
    private fun takeSuccessLocal(fileUri: Uri) {
        try {
            // FileUtil.saveFile supplies the destination File inside the userphoto directory.
            val destFile = FileUtil.saveFile(path + "userphoto/", "username.png")
            val destPath = destFile.absolutePath
            LogX.e("alex.tester log read external storage file = $fileUri, dest path = $destPath")
            // Copies through the uri, so the picked image never needs a real file path.
            com.alretra.drone.utils.FileUtils.copyFieUriToInnerStorage(getActivity(), fileUri, destFile)
            // When the copy left no file, the avatar goes back to the server's facebig image.
            if (Utils.fileIsExists(path + "userphoto/username.png")) {
                HubApi.uploadFile(
                    getActivity(),
                    path + "userphoto/username.png",
                    uploadCallBack
                )
            } else {
                ImageLoaderUtils.displayCircle(
                    mVBind.uicon,
                    userInfo?.facebig,
                    R.drawable.h501m_center_user_icon,
                    R.drawable.h501m_center_user_icon
                )
            }
        } catch (e: Exception) {
            showShortToast(R.string.login_upload_error_code_400)
        }
    }

    /**
     * Unregisters both launchers before the base class tears the activity down.
     */
    override fun onDestroy() {
        registerActivity?.unregister()
        registerPicActivity?.unregister()
        super.onDestroy()
    }
}
