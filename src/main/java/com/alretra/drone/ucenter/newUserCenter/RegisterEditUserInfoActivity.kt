/*
 * Lets a newly registered user set nickname, sex, country zone and avatar, then saves the profile
 * and moves on to the home screen. Saving runs check(), which fills nickName and validates it
 * along with countryCode. It then runs updateUserInfo, whose callback opens NewSelectTableActivity
 * and finishes this screen on code 200. The avatar can come from a camera capture into a
 * MediaStore Downloads URI, a gallery pick, or the TakePhoto base flow, and a successful
 * HubApi.uploadFile chains into HubApi.sendUserImgUrl with the returned image URL. Permission
 * prompts depend on the dialog fields and the preference flags CAMERAPERMISSIONSFORBID and
 * STORAGEPERMISSIONSFORBID, and each request raises the wait indicator in onStart and lowers it in
 * its result handlers.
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
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.commonutils.FileUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.NewSelectTableActivity
import com.alretra.drone.databinding.ActivityRegisterEditUserInfoBinding
import com.alretra.drone.alretraDrone.TakePhotoBaseActivity
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RSAsecurity
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.UploadFileResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.api.bean.ZoneBean
import com.alretra.drone.alretraDrone.hutils.CustomHelper
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil
import com.alretra.drone.alretraDrone.hutils.ImageUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.FileUtils
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication

import net.tsz.afinal.http.AjaxCallBack

import org.devio.takephoto.model.TResult

class RegisterEditUserInfoActivity :
    TakePhotoBaseActivity<ActivityRegisterEditUserInfoBinding>() {
    /**
     * Filled by check() from the nickname field and sent by updateUserInfo, so it is only current
     * right after check() returns true.
     */
    var nickName: String? = null
    /**
     * Country code sent on save. It starts from the preference read in initData and is replaced by
     * the code of a zone picked in SelectZoneActivity; check() rejects null, empty or "KONG".
     */
    var countryCode: String? = null
    /**
     * Sex code as a string, "1", "2" or "3", changed only through setSex; it stays "3" until a sex
     * button is tapped.
     */
    var sex: String = "3"
    /**
     * Stored user profile read in initWidget. Its id and token go into both update requests, and
     * the token is read through userInfo!!, so those requests need this to be non-null.
     */
    var userInfo: UserInfoResponse? = null
    /**
     * Settings dialog used by showPermissionDialog; kept so only one instance is built, and set
     * back to null when either of its buttons closes it.
     */
    var alertDialog: CommonDialog? = null
    var permissionsDialog: CommonDialog? = null
    var storagePermissionsDialog: CommonDialog? = null
    /**
     * Base folder for the avatar copy; the image is always written to path +
     * "userphoto/username.png", which the delayed upload then reads back.
     */
    private val path = Constants.DOWNLAOD_SHARE_IMAGE
    /**
     * Receives the choice from the picture sheet on the main looper: what 1 starts the camera
     * flow, what 2 opens the album.
     */
    private val handlerphoto =
        PhotoHandler(
            this,
            Looper.getMainLooper()
        )
    /**
     * Content URI of the MediaStore row created just before the camera is launched on API 29+; the
     * capture result handler reads it to find the photo.
     */
    var insertUri: Uri? = null
    lateinit var token: String
    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this) // 设置沉浸式
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    /**
     * Wires the screen: loads the stored profile, fills the zone label, attaches click handlers
     * and registers the two result launchers used by the zone button and the camera flow.
     */
    override fun initWidget() {
        initBar(mVBind.llRegisterEditUserInfoRoot)
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        initData()
        // Save runs only when check() passes, and check() also captures the nickname that
        // updateUserInfo sends.
        mVBind.reSave.setOnClickListener {
            if (check()) {
                updateUserInfo()
            }
        }
        mVBind.man.setOnClickListener {
            setSex(1)
        }
        mVBind.woman.setOnClickListener {
            setSex(2)
        }
        mVBind.secret.setOnClickListener {
            setSex(3)
        }
        // Opens the zone picker with the current code under "code"; the selection comes back
        // through registerActivity.
        mVBind.uzone.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("code", countryCode)
            val intent = Intent(
                this@RegisterEditUserInfoActivity,
                SelectZoneActivity::class.java
            )
            intent.putExtras(bundle)
            registerActivity?.launch(intent)
        }
        mVBind.uicon.setOnClickListener {
            // Android 13 (API 33) and above check storagePermissionsUp13, while older releases
            // check storagePermissions. When nothing is denied, the picture sheet opens at once.
            val notGrantedPermissions =
                PermissionReq.getDeniedPermissions(
                    this,
                    *if (Build.VERSION.SDK_INT >= 33) storagePermissionsUp13 else storagePermissions
                )
            if (notGrantedPermissions.isEmpty()) {
                ImageUtils.showSheetPic(this, handlerphoto)
            } else {
                // The dialog is built only when none exists, so repeated taps while it is up do
                // nothing. Each button clears the field, so the next tap builds a fresh dialog.
                if (storagePermissionsDialog == null) {
                    storagePermissionsDialog =
                        CommonDialog.BuilderType(getActivity()).setDialogType(CommonDialog.TITLE_TIPS)
                            .setTitle(R.string.permission_set_title)
                            .setContent(getString(R.string.permission_set_context13))
                            .setLeftButton(
                                resources.getString(R.string.button_setup_cancel),
                            ) { dialog, _ ->
                                dialog.dismiss()
                                storagePermissionsDialog = null
                            }
                            .setRightButton(
                                resources.getString(R.string.go_to_setting),
                            ) { dialog, _ ->
                                val permissions =
                                    if (Build.VERSION.SDK_INT >= 33) storagePermissionsUp13 else storagePermissions
                                PermissionReq.with(getActivity())
                                    .permissions(*permissions)
                                    .result(object : ResultListener() {
                                        override fun onGranted() {
                                            super.onGranted()
                                            ImageUtils.showSheetPic(
                                                this@RegisterEditUserInfoActivity,
                                                handlerphoto
                                            )
                                        }

                                        // A refusal here is saved as STORAGEPERMISSIONSFORBID =
                                        // true in preferences.
                                        override fun onDenied() {
                                            super.onDenied()
                                            PreferencesUtils.getInstance().putBoolean(
                                                "STORAGEPERMISSIONSFORBID",
                                                true
                                            )
                                        }
                                    })
                                    .request()
                                dialog.dismiss()
                                storagePermissionsDialog = null
                            }
                            .setDisListener {
                            }.build()
                    // Not cancelable, so only the two buttons close it, and each of them resets
                    // storagePermissionsDialog.
                    storagePermissionsDialog!!.setCancelable(false)
                    storagePermissionsDialog!!.show()
                }
            }
        }
        registerActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // Runs only on RESULT_OK, and the "chooseZone" extra must be present because !!
                // throws otherwise. Its code replaces countryCode, and the label shows the Chinese
                // name when Utils.isZh is true, otherwise enName.
                chooseZone = result.data?.extras?.getParcelable<ZoneBean>("chooseZone")!!
                countryCode = chooseZone.code
                if (Utils.isZh(this@RegisterEditUserInfoActivity)) {
                    mVBind.uzone.setText(chooseZone.name)
                } else {
                    mVBind.uzone.setText(chooseZone.enName)
                }
            }
        }
        // 注册一个Activity Result 的API，也就是registerForActivityResult，里面的参数（StartActivityForResult()）相当于执行了startActivityForResult()的功能
        registerPicActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            // 当跳转的Activity执行完finish()会将数据封装在result对象里，data就是我们需要的数据
            if (result.resultCode == RESULT_OK && insertUri != null) { // 表示成功
                // Camera result on the API 29+ path. It needs RESULT_OK and the insertUri set by
                // jumpPhoto. The folder is emptied and recreated before each copy, so only the
                // latest avatar remains as username.png.
                FileUtil.mkdirsAndClear(path + "userphoto/")
                val file = FileUtil.saveFile(path + "userphoto/", "username.png")
                FileUtils.copyFieUriToInnerStorage(getActivity(), insertUri!!, file)
                ImageLoaderUtils.displayCircle(
                    mVBind.uicon,
                    insertUri!!
                )
                // The upload runs 200 ms later and only if username.png exists, so a copy that
                // produced no file sends no request.
                val runnable =
                    Runnable {
                        if (Utils.fileIsExists(path + "userphoto/username.png")) {
                            HubApi.uploadFile(
                                getActivity(),
                                path + "userphoto/username.png",
                                uploadCallBack
                            )
                        }
                    }
                Handler().postDelayed(runnable, 200)
            }
        }
    }

    /**
     * Stores the code and restyles the three buttons: the chosen one gets the login_bg colour and
     * white text, the other two get the user_info_sex_bg drawable and color_535f75 text. Example:
     * setSex(2) sets sex to "2" and highlights woman. Null or any other value matches no branch
     * and changes nothing.
     */
    private fun setSex(sex: Int?) {
        when (sex) {
            1 -> {
                this.sex = "1"
                mVBind.man.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.login_bg)
                )
                mVBind.man.setTextColor(
                    ContextCompat.getColor(this, R.color.white)
                )
                mVBind.woman.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                )
                mVBind.woman.setTextColor(
                    ContextCompat.getColor(this, R.color.color_535f75)
                )
                mVBind.secret.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                )
                mVBind.secret.setTextColor(
                    ContextCompat.getColor(this, R.color.color_535f75)
                )
            }

            2 -> {
                this.sex = "2"
                mVBind.woman.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.login_bg)
                )
                mVBind.woman.setTextColor(
                    ContextCompat.getColor(this, R.color.white)
                )
                mVBind.man.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                )
                mVBind.man.setTextColor(
                    ContextCompat.getColor(this, R.color.color_535f75)
                )
                mVBind.secret.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                )
                mVBind.secret.setTextColor(
                    ContextCompat.getColor(this, R.color.color_535f75)
                )
            }

            3 -> {
                this.sex = "3"
                mVBind.secret.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.login_bg)
                )
                mVBind.secret.setTextColor(
                    ContextCompat.getColor(this, R.color.white)
                )
                mVBind.woman.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                )
                mVBind.woman.setTextColor(
                    ContextCompat.getColor(this, R.color.color_535f75)
                )
                mVBind.man.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.user_info_sex_bg)
                )
                mVBind.man.setTextColor(
                    ContextCompat.getColor(this, R.color.color_535f75)
                )
            }
        }
    }

    /**
     * Reads the saved code under ALRETRA_COUNTRY_NAME (default "") and looks it up in the zone
     * list parsed from the raw coutrycode resource. If getZoneBean returns null, the safe calls
     * pass null as the label text. The code itself is not validated here; check() does that on
     * save.
     */
    private fun initData() {
        countryCode = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
        if (Utils.isZh(this@RegisterEditUserInfoActivity)) {
            mVBind.uzone.setText(
                com.alretra.drone.alretraDrone.hutils.FileUtils.getZoneBean(
                    com.alretra.drone.alretraDrone.hutils.FileUtils.getZoneDatas(
                        resources.openRawResource(R.raw.coutrycode)
                    ), countryCode
                )?.getName()
            )
        } else {
            mVBind.uzone.setText(
                com.alretra.drone.alretraDrone.hutils.FileUtils.getZoneBean(
                    com.alretra.drone.alretraDrone.hutils.FileUtils.getZoneDatas(
                        resources.openRawResource(R.raw.coutrycode)
                    ), countryCode
                )?.getEnName()
            )
        }
    }

    /**
     * Opens any openable image through ACTION_GET_CONTENT; the result returns in onActivityResult
     * under REQUEST_IMAGE_CODE.
     */
    fun goAlbum() {
        val albumIntent = Intent()
        albumIntent.action = Intent.ACTION_GET_CONTENT
        albumIntent.addCategory(Intent.CATEGORY_OPENABLE)
        albumIntent.setType("image/*")
        startActivityForResult(
            albumIntent,
            REQUEST_IMAGE_CODE
        )
    }

    // receiver data
    private fun takeSuccessLocal(fileUri: Uri) {
        // Shows the picked image, copies it to path + "userphoto/username.png" and schedules the
        // same delayed upload as the camera result. An exception while clearing the folder,
        // displaying or copying shows the upload-error toast instead.
        try {
            FileUtil.mkdirsAndClear(path + "userphoto/")
            val file = FileUtil.saveFile(path + "userphoto/", "username.png")
            ImageLoaderUtils.displayCircle(
                mVBind.uicon,
                fileUri
            )
            FileUtils.copyFieUriToInnerStorage(getActivity(), fileUri, file)
            val runnable =
                Runnable {
                    if (Utils.fileIsExists(path + "userphoto/username.png")) {
                        HubApi.uploadFile(
                            getActivity(),
                            path + "userphoto/username.png",
                            uploadCallBack
                        )
                    }
                }
            Handler().postDelayed(runnable, 200)
        } catch (ex: java.lang.Exception) {
            showShortToast(R.string.login_upload_error_code_400)
        }
    }

    /**
     * Shows PermissionUtil's go-to-settings dialog; this screen passes 2 after a storage refusal
     * and 3 after a camera refusal.
     */
    fun jumpGoSetDialog(tipCode: Int) {
        PermissionUtil.showGoSetDialog(this, tipCode)
    }

    /**
     * Holds a strong reference to the activity and dispatches on msg.what; any other value is
     * ignored.
     */
    private class PhotoHandler(
        private val activity: RegisterEditUserInfoActivity,
        looper: Looper
    ) :
        Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> activity.jumpPhotoWithCheckPermissions()
                2 -> activity.goAlbum()
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Camera entry point from the picture sheet. With camera permission already granted it goes
     * straight to jumpPhoto. After an earlier refusal (CAMERAPERMISSIONSFORBID) it shows the
     * settings dialog; otherwise it shows an explanation dialog whose right button calls jumpPhoto
     * to request the permission.
     */
    fun jumpPhotoWithCheckPermissions() {
        val notGrantedPermissions = PermissionReq.getDeniedPermissions(this, *cameraPermissions)
        if (notGrantedPermissions.isEmpty()) {
            jumpPhoto()
        } else {
            if (PreferencesUtils.getInstance().getBoolean("CAMERAPERMISSIONSFORBID", false)) {
                showPermissionDialog()
            } else {
                // The dialog is built only while the field is null, and both button handlers reset
                // the field to null after dismissing.
                if (permissionsDialog == null || permissionsDialog!!.isShowing) {
                    if (permissionsDialog == null) {
                        permissionsDialog =
                            CommonDialog.BuilderType(this).setDialogType(CommonDialog.TITLE_TIPS)
                                .setTitle(R.string.permission_set_title)
                                .setContent(getString(R.string.permission_set_context15))
                                .setLeftButton(
                                    getString(R.string.button_setup_cancel),
                                ) { dialog, _ ->
                                    dialog.dismiss()
                                    permissionsDialog = null
                                }
                                .setRightButton(
                                    getString(R.string.permission_set_context14),
                                ) { dialog, _ ->
                                    jumpPhoto()
                                    dialog.dismiss()
                                    permissionsDialog = null
                                }.build()
                        permissionsDialog?.setCancelable(false)
                    }
                    permissionsDialog?.show()
                }
            }
        }
    }

    /**
     * Same build-once pattern as the camera explanation dialog, but its right button opens the
     * app's system detail settings page through PermissionUtil.getAppDetailSettingIntent.
     */
    fun showPermissionDialog() {
        if (alertDialog == null || alertDialog!!.isShowing) {
            if (alertDialog == null) {
                alertDialog =
                    CommonDialog.BuilderType(this).setDialogType(CommonDialog.TITLE_TIPS)
                        .setTitle(R.string.permission_set_title)
                        .setContent(getString(R.string.permission_set_context15))
                        .setLeftButton(
                            getString(R.string.button_setup_cancel),
                        ) { dialog, _ ->
                            dialog.dismiss()
                            alertDialog = null
                        }
                        .setRightButton(
                            getString(R.string.go_to_setting),
                        ) { dialog, _ ->
                            startActivity(
                                PermissionUtil.getAppDetailSettingIntent(this)
                            )
                            dialog.dismiss()
                            alertDialog = null
                        }.build()
                alertDialog?.setCancelable(false)
            }
            alertDialog?.show()
        }
    }

    /**
     * 0x1111 is 4369; onActivityResult compares against it to route the album result.
     */
    private val REQUEST_IMAGE_CODE: Int = 0x1111
    /**
     * Requests camera permission. When granted on API 29+, it first inserts a PNG row into
     * MediaStore Downloads and passes that URI as EXTRA_OUTPUT, so the camera writes straight into
     * it. Example: a capture at millis 1234 gets DISPLAY_NAME and TITLE "1234.png" under
     * Download/Alretra/myphoto. Older releases hand off to CustomHelper.selectPic with the base
     * class's takePhoto.
     */
    fun jumpPhoto() {
        PermissionReq.with(this)
            .permissions(*cameraPermissions)
            .result(object : ResultListener() {
                override fun onGranted() {
                    if (Build.VERSION.SDK_INT >= 29) {
                        val captureMillis = System.currentTimeMillis()
                        val values = ContentValues()
                        values.put(
                            MediaStore.Downloads.DISPLAY_NAME,
                            "$captureMillis.png"
                        ) //文件名
                        values.put(MediaStore.Downloads.MIME_TYPE, "image/png")
                        values.put(
                            MediaStore.Downloads.TITLE,
                            "$captureMillis.png"
                        ) //标题 个人解释为文件名，与文件
                        values.put(
                            MediaStore.Downloads.RELATIVE_PATH,
                            "Download/Alretra/myphoto"
                        ) //存储路径，不设置存在根目录下，也是可以的个人理解为使用uri访问，就无需关心文件路径了
                        val external = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                        val resolver = contentResolver
                        // insertUri is stored before the launch because the result callback reads
                        // it; a null insert result makes that callback skip the copy.
                        insertUri = resolver.insert(external, values)
                        val intent =
                            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, insertUri)
                        // Grants the camera app write access to the content URI.
                        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        registerPicActivity?.launch(intent)
                    } else {
                        CustomHelper.selectPic(this@RegisterEditUserInfoActivity, "takePhoto", takePhoto)
                    }
                }

                // A refusal sets CAMERAPERMISSIONSFORBID, so the next camera tap shows the
                // settings dialog instead of asking again.
                override fun onDenied() {
                    PreferencesUtils.getInstance().putBoolean("CAMERAPERMISSIONSFORBID", true)
                    jumpGoSetDialog(3)
                }
            })
            .request()
    }

    /**
     * Both launchers are created in initWidget and stay null until then, so the safe launch calls
     * do nothing if reached earlier; onDestroy unregisters both.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    private var registerPicActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Gallery pick through CustomHelper.selectPic with "pickPic", gated by the same API-33 split
     * of storage permissions; a refusal shows the settings dialog with code 2.
     */
    fun jumpPic() {
        val permissions =
            if (Build.VERSION.SDK_INT >= 33) storagePermissionsUp13 else storagePermissions
        PermissionReq.with(this)
            .permissions(*permissions)
            .result(object : ResultListener() {
                override fun onGranted() {
                    CustomHelper.selectPic(this@RegisterEditUserInfoActivity, "pickPic", takePhoto)
                }

                override fun onDenied() {
                    jumpGoSetDialog(2)
                }
            })
            .request()
    }

    /**
     * Validates before save and stores the nickname in nickName as a side effect. Example: ""
     * fails with the no-nick-name notice; "Ann" with countryCode "KONG" fails with the no-country
     * notice; "Ann" with a real code passes. A name of only spaces is not empty and passes.
     */
    fun check(): Boolean {
        nickName = mVBind.uname.getText().toString()
        if (nickName!!.isEmpty()) {
            commNotify(getString(R.string.login_no_nick_name), 1000)
            return false
        } else if (countryCode.isNullOrEmpty() || "KONG" == countryCode) {
            commNotify(getString(R.string.login_no_country), 1000)
            return false
        }
        return true
    }

    /**
     * Handles results started with startActivityForResult. Codes 1004 to 1007 with non-null data
     * go to takeSuccessLocal and need a data URI, since getData()!! throws on null. For
     * REQUEST_IMAGE_CODE it returns early when data is null.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == 1004 || requestCode == 1005 || requestCode == 1006 || requestCode == 1007) {
                val fileUri = data.getData()!!
                takeSuccessLocal(fileUri)
            }
        }
        if (requestCode == REQUEST_IMAGE_CODE) {
            if (null == data) return
            val uri = data.data
            takeSuccessLocal(uri!!)
        }
    }

    /**
     * Profile save callback: the wait indicator goes up in onStart and down on any success or
     * failure. Only code 200 shows the success notice and calls jumpHome. Other codes show the
     * server message for "editUserInfo", and an unparsable body only hides the wait.
     */
    private var updateUserInfoCallBack = object : AjaxCallBack<String?>() {
        override fun onSuccess(s: String?) {
            super.onSuccess(s)
            showWait(false)
            val response = ApiResponse.get(
                s,
                CommonResponse::class.java
            ) as CommonResponse?
            if (response != null) {
                if (response.code == 200) {
                    commNotify(
                        AlretraDroneApplication.application.getString(R.string.login_update_success_200),
                        1000
                    )
                    jumpHome()
                } else {
                    commNotify(
                        response.getErrorMsg("editUserInfo"),
                        1000
                    )
                }
                LogX.e("onSuccess----------------$response")
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.instance, errorNo)
        }
    }

    /**
     * First step of the avatar save. On code 200 it leaves the wait indicator up and sends the
     * returned image URL with sendUserImgUrl, whose callback hides it. Other codes or a null parse
     * hide it here.
     */
    private var uploadCallBack = object : AjaxCallBack<String?>() {
        override fun onSuccess(s: String?) {
            super.onSuccess(s)
            val response = ApiResponse.get(
                s,
                UploadFileResponse::class.java
            ) as UploadFileResponse?
            if (response != null) {
                if (response.code == 200) {
                    HubApi.sendUserImgUrl(
                        userInfo?.id,
                        response.getImgurl(),
                        RSAsecurity.DESAndRSAEncrypt(userInfo!!.token),
                        DeviceIdUtil.getDeviceId(this@RegisterEditUserInfoActivity),
                        sendImgURLCallBack
                    )
                } else {
                    showWait(false)
                    commNotify(
                        response.errorMsg,
                        1000
                    )
                }
                LogX.e("onSuccess----------------$response")
            } else {
                showWait(false)
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.instance, errorNo)
        }
    }

    /**
     * Final step of the avatar save: hides the wait indicator and shows the success or server
     * message. Unlike the profile save, it stays on this screen.
     */
    var sendImgURLCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        override fun onSuccess(s: String?) {
            super.onSuccess(s)
            showWait(false)
            val response = ApiResponse.get(
                s,
                CommonResponse::class.java
            ) as CommonResponse?
            if (response != null) {
                if (response.code == 200) {
                    commNotify(
                        AlretraDroneApplication.application.getString(R.string.login_update_error_code_200),
                        1000
                    )
                } else {
                    commNotify(
                        response.getErrorMsg("editUserInfo"),
                        1000
                    )
                }
                LogX.e("onSuccess----------------$response")
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.instance, errorNo)
        }
    }

    /**
     * Sends the fields gathered by check() and setSex, so call it only after check() returns true,
     * or nickName may be stale or null. The token goes through RSAsecurity.DESAndRSAEncrypt, and
     * userInfo!! throws when no profile was stored.
     */
    private fun updateUserInfo() {
        HubApi.updateUserInfo(
            userInfo?.id,
            userInfo?.username,
            sex,
            countryCode,
            nickName,
            RSAsecurity.DESAndRSAEncrypt(userInfo!!.token),
            DeviceIdUtil.getDeviceId(this),
            updateUserInfoCallBack
        )
    }

    private lateinit var app: AlretraDroneApplication

    /**
     * Assigned only in the zone result handler, so reading it before a zone is picked throws.
     */
    lateinit var chooseZone: ZoneBean
    /**
     * Opens NewSelectTableActivity, sets IS_CUSTOMER_MODE to false, then finishes
     * WelcomeTwoActivity through AppManager and finally this activity.
     */
    fun jumpHome() {
        openActivity(
            NewSelectTableActivity::class.java
        )
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", false)
        AppManager.getAppManager().finishActivity(WelcomeTwoActivity::class.java)
        finish()
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    fun onClick(view: View) {
    }

    override fun takeCancel() {
        super.takeCancel()
    }

    override fun takeFail(result: TResult, msg: String) {
        super.takeFail(result, msg)
    }

    /**
     * TakePhoto result path: shows and uploads the compressed file straight from compressPath
     * without copying it to the userphoto folder; getImage()!! requires an image in the result.
     */
    override fun takeSuccess(result: TResult) {
        super.takeSuccess(result)
        ImageLoaderUtils.displayCircle(
            mVBind.uicon,
            result.getImage()!!.compressPath
        )
        HubApi.uploadFile(
            this, result.getImage()!!.compressPath,
            uploadCallBack
        )
    }

    /**
     * Unregisters both result launchers before the base class teardown.
     */
    override fun onDestroy() {
        registerActivity?.unregister()
        registerPicActivity?.unregister()
        super.onDestroy()
    }
}
