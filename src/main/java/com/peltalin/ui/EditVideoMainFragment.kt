/*
 * Shows a media library screen with three tabs (videos, photos, favourites) built from DBDao rows.
 * It also shows a separate row of videos whose paths contain CutConstants.ALRETRA_CROP_MY_CREATE.
 * Before each tab load, addAirPicVid scans three album folders into the database and deletes rows
 * whose files are gone. addResourceData then filters the rows into the tab grid and rebuilds
 * createList for the created-video row. initView wires every control after a 500 ms delay and then
 * sets isPermission, which the delete, share and cancel entry points check before doing anything.
 * A select mode, entered through cutSelectOrCancel and left through cutCancel, marks items for
 * select-all, delete or share, and each mode change is reported as a drone event.
 */
package com.peltalin.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.peltalin.adapter.GridRecyclerViewAdapter
import com.peltalin.adapter.GrideResourcesMainAdapter
import com.peltalin.bean.MainResoursBus
import com.peltalin.db.DBDao
import com.peltalin.db.VideoPhoto
import com.peltalin.db.VideoPhotos
import com.peltalin.util.CutUtil
import com.peltalin.widgets.GridSpacingItemDecoration
import com.peltalin.widgets.slidebottom.ShortSlideListener
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraNewCutVideoCorpMainBinding
import com.alretra.drone.sharesdk.bean.LocalShareBean
import com.alretra.drone.sharesdk.localshare.LocalShareUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.priroLin.bean.CreateFileBus
import com.priroLin.utils.CutConstants
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Serves as click listener for both grids: the tab grid (GrideResourcesMainAdapter) reaches the
 * three-argument onItemClickListener, and the created-video row (GridRecyclerViewAdapter) reaches
 * the single-argument one.
 */
class EditVideoMainFragment : BaseFragment<BasePresenter, AlretraNewCutVideoCorpMainBinding>(),
    GrideResourcesMainAdapter.OnItemClickListener, GridRecyclerViewAdapter.OnItemClickListener {
    /**
     * Only used to obtain the drone, whose event channel carries ALRETRA_CUT_SHOW_MAIN_TABLE with
     * "0" (select mode left), "1" (entered on the photo tab) or "2" (entered on any other tab).
     */
    private var app: AlretraDroneApplication = AlretraDroneApplication.getInstance()
    private var drone: AlretraDrone = app.drone
    /**
     * Holds the items last shown in the tab grid. It is replaced wholesale by addResourceData,
     * shrunk by deleteSelectData, and read to decide the empty-state text and to copy favourite
     * flags after a bus event.
     */
    private var photoList: ArrayList<VideoPhoto> = ArrayList() //  照片与视频数据合集

    /**
     * Remembers whether the last select-all pass marked everything. selectOrCancelData flips it,
     * so repeated select-all taps alternate between all selected and none selected.
     */
    private var isSelectAllStatus = false// 全选标志

    /**
     * Becomes true only inside the delayed block of initView. Until then initView may still run,
     * and moveCancelSelect, deleteSelectData and shareSelectPhoto return at once because the
     * listeners and adapters they rely on are not set up yet.
     */
    private var isPermission: Boolean = false
    /**
     * The item last opened from either grid. setCollect and the MainResoursBus handler use it to
     * carry its favourite state back into the lists.
     */
    var mVideoPhoto: VideoPhoto? = null
    /**
     * Set only by setTabIndex and read only by deleteSelectData to pick the empty-state text;
     * addResourceData is driven by currentSelectIndex instead.
     */
    var currentIndex = 0 //0代表视频 1图片 2收藏

    override fun initWidget() {
        // Applies the base fragment's bar setup to the root view of this layout.
        initBar(mVBind!!.newCutVideoRoot)
        val permissions = if (Build.VERSION.SDK_INT >= 33) storageMT33Permissions else storageBELOW33Permissions
    }

    /**
     * On API 33 and above, returns true only when READ_MEDIA_VIDEO, READ_MEDIA_IMAGES and
     * READ_MEDIA_AUDIO are all granted. Below 33, returns true only when both
     * WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE are granted. The rationale queries inside
     * do not change the returned value.
     */
    fun isStoragePermissions(): Boolean {
        if (Build.VERSION.SDK_INT>=33){
            return if (ContextCompat.checkSelfPermission(context,Manifest.permission.READ_MEDIA_VIDEO)==PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(context,Manifest.permission.READ_MEDIA_IMAGES)==PackageManager.PERMISSION_DENIED||
                    ContextCompat.checkSelfPermission(context,"android.permission.READ_MEDIA_AUDIO")== PackageManager.PERMISSION_DENIED){
                if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.READ_MEDIA_VIDEO) && ActivityCompat.shouldShowRequestPermissionRationale(
                        context,
                        Manifest.permission.READ_MEDIA_IMAGES)) {
                    ActivityCompat.shouldShowRequestPermissionRationale(context,"android.permission.READ_MEDIA_AUDIO")
                }
                false
            }else{
                true
            }
        }else{
            var flag = true
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_DENIED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
                flag = false
            }
            return flag
        }


    }

    /**
     * 打开系统权限设置页
     */
    fun jumpGoSetDialog() {
        PermissionUtil.showGoSetDialog(context, 2)
    }


    /**
     * Everything is deferred by 500 ms through postDelayed on the root view. If the binding is
     * null at that moment, nothing is scheduled and isPermission stays false.
     */
    fun initView() {
        if (isPermission) return
        mVBind?.root?.postDelayed({
            isPermission = true
            isShowTitleButton(true)
            // The import button checks the currently denied permissions without prompting. If none
            // are denied, it opens SelectResourceActivity with selectPhotoManagerTag 1; otherwise
            // it shows the settings dialog.
            mVBind!!.cutImportRes.setOnClickListener {
                val permission = if (Build.VERSION.SDK_INT>=33) storageMT33Permissions else storageBELOW33Permissions
                val deny = PermissionReq.getDeniedPermissions(getContext(), *permission)
                if (deny.isEmpty()) {
                    CutUtil.selectPhotoManagerTag = 1
                    openActivity(SelectResourceActivity::class.java)
                } else {
                    showPermissionDialog()
                }
            }
            // Unlike import, the create button triggers a system permission request. It opens
            // SelectResourceActivity with selectPhotoManagerTag 2 on grant, and shows the settings
            // dialog on denial.
            mVBind!!.cutCreatVideo.setOnClickListener {
                PermissionReq.with(this).permissions(*if (Build.VERSION.SDK_INT>=33) storageMT33Permissions else storageBELOW33Permissions).result(object : ResultListener() {
                    override fun onGranted() {
                        CutUtil.selectPhotoManagerTag = 2
                        openActivity(SelectResourceActivity::class.java)
                    }

                    override fun onDenied(deniedPermissions: String?) {
                        showPermissionDialog()
                    }
                }).request()
            }
            // Each tab button reloads only when it differs from currentSelectIndex, so tapping the
            // active tab does nothing. setTabIndex runs first, so select mode is left before the
            // list changes.
            mVBind!!.cutSelectVideo.setOnClickListener {
                if (currentSelectIndex != CutUtil.VIDEO) {    //    0代表是视频
                    setTabIndex(0)
                    currentSelectIndex = CutUtil.VIDEO
                    addResourceData(currentSelectIndex)
                }
            }
            mVBind!!.cutSelectPhoto.setOnClickListener {
                if (currentSelectIndex != CutUtil.PHOTO) {    //    1代表是照片
                    setTabIndex(1)
                    currentSelectIndex = CutUtil.PHOTO
                    addResourceData(currentSelectIndex)
                }
            }
            mVBind!!.cutSelectFavorites.setOnClickListener {
                if (currentSelectIndex != CutUtil.COLLECT) {  //      2代表是收藏
                    setTabIndex(2)
                    currentSelectIndex = CutUtil.COLLECT
                    addResourceData(currentSelectIndex)
                }
            }
            // The first tap enters select mode: the slide layout and import button are hidden,
            // cancel is shown, the label changes to select-all, and the grid switches to edit mode
            // 1. Later taps, while CutUtil.isDownSelece stays true, toggle select-all through
            // selectOrCancelData.
            mVBind!!.cutSelectOrCancel.setOnClickListener {
                if (!CutUtil.isDownSelece) {
                    CutUtil.isDownSelece = true
                    mVBind!!.cutSlideLayout.visibility = View.GONE
                    mVBind!!.cutCancel.visibility = View.VISIBLE
                    mVBind!!.cutImportRes.visibility = View.GONE
                    mVBind!!.cutSelectOrCancel.setText(R.string.alretra_share_select_all)
                    selectOrCancelStatus(true)
                    if (currentSelectIndex == CutUtil.PHOTO) {
                        drone.events.notifyDroneEvent( AlretraDroneInterfaces.DroneEventsType.ALRETRA_CUT_SHOW_MAIN_TABLE,"1")
                    }else{
                        drone.events.notifyDroneEvent( AlretraDroneInterfaces.DroneEventsType.ALRETRA_CUT_SHOW_MAIN_TABLE,"2")
                    }
                } else {
                    mGrideResourcesMainAdapter!!.startIndex=1
                    selectOrCancelData(true)
                }
            }
            // Leaving select mode resets the view state, then clears every isSelect flag.
            // selectOrCancelData(false) always takes its deselect branch.
            mVBind!!.cutCancel.setOnClickListener {
                cancelSelectStatus()
                selectOrCancelData(false)
            }
            // A tap on the main area closes the slide layout only when it has reached the top.
            mVBind!!.cutMainLay.setOnClickListener {
                if (mVBind!!.cutSlideLayout.arriveTop()) {
                    mVBind!!.cutSlideLayout.hide()
                }
            }
            mVBind!!.cutSlideLayout.setShortSlideListener(object : ShortSlideListener {
                override fun onShortSlide(eventY: Float) {
                    mVBind!!.cutSlideLayout.switchVisible()
                }
            })
            mVBind!!.cutMainCreatText.setOnClickListener { mVBind!!.cutSlideLayout.switchVisible() }
            // The video tab is the initial tab. The created-video row is built after
            // addResourceData, so it starts from the createList that call fills.
            currentSelectIndex = CutUtil.VIDEO
            addResourceData(currentSelectIndex)
            addCreatVideo()
            LogX.e("数据库中数据的大小：" + DBDao.selectALlData().size)
            // On a MainResoursBus event the current tab is reloaded from the database. Because the
            // reload builds new VideoPhoto objects, the favourite flag of mVideoPhoto is then
            // copied onto the first reloaded entry with the same path.
            addSubscription(RxBus.getDefault()
                .toObservableSticky(MainResoursBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe { mainResourcesBus: MainResoursBus? ->
                    addResourceData(currentSelectIndex) //更新数据库
                    if (mVideoPhoto != null) {
                        for (i in photoList.indices) { //更新收藏
                            if (photoList[i].photoVideoPath == mVideoPhoto!!.photoVideoPath) {
                                photoList[i].isCollect = mVideoPhoto!!.isCollect
                                break
                            }
                        }
                    }
                })
            // A CreateFileBus event puts the created video into the database, then reloads the
            // video tab and the created-video row from it (CreateFileHandler).
            addSubscription(RxBus.getDefault()
                .toObservableSticky(CreateFileBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CreateFileHandler(this)::invoke))
        }, 500)
    }

    /**
     * Returns early when a dialog object exists but is not showing, and builds a new dialog only
     * when none exists. Both buttons dismiss the dialog and clear permissionsDialog, so the next
     * call builds a fresh one.
     */
    fun showPermissionDialog() {
        if (permissionsDialog != null && !permissionsDialog!!.isShowing) return
        if (permissionsDialog == null) {
            permissionsDialog =  CommonDialog.BuilderType(getContext())
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.permission_set_title)
                .setContent(getString(R.string.permission_set_context13))
                .setLeftButton(getString(R.string.button_setup_cancel)) { dialog1, which ->
                    dialog1.dismiss()
                    permissionsDialog = null
                }.setRightButton(getString(R.string.permission_set_context14)) {dialog1, which ->
                    PermissionReq.with(this).permissions(*if (Build.VERSION.SDK_INT>=33) storageMT33Permissions else storageBELOW33Permissions).result(object : ResultListener() {
                        override fun onGranted() {
                        }

                        override fun onDenied(deniedPermissions: String?) {
                            jumpGoSetDialog()
                        }
                    }).request()
                    dialog1.dismiss()
                    permissionsDialog = null
                }.build()
            if (permissionsDialog != null) {
                // With cancelable off, back presses and outside touches do not close the dialog,
                // so it closes through the two buttons that also reset permissionsDialog.
                permissionsDialog!!.setCancelable(false)
            }
        }
        permissionsDialog?.show()
    }

    /**
     * The first call sets up the created-video grid with 2 columns (5 on a tablet) and 10-unit
     * spacing, and hands createList to a new adapter. Later calls only pass createList again. This
     * keeps the spacing decoration from being added more than once.
     */
    fun addCreatVideo() {
        if (adapter == null) {
            var count = 2
            if (Utils.isTablet(context)) {
                count = 5
            }
            mVBind!!.recyclerVideo.layoutManager = GridLayoutManager(context, count)
            mVBind!!.recyclerVideo.addItemDecoration(
                GridSpacingItemDecoration(
                    count,
                    10,
                    true
                )
            )
            adapter = GridRecyclerViewAdapter(context, createList)
            adapter!!.setOnItemClickListener(this)
            mVBind!!.recyclerVideo.adapter = adapter
        } else {
            adapter!!.setVideoPhotos(createList)
        }
    }

    /**
     * Converts every database row into a new VideoPhoto. Videos ("0") keep a stored positive
     * durring; otherwise their length is measured on the io scheduler and written back on the main
     * thread after this method has returned, so durring can read 0 for a while. Photos ("1") get a
     * fixed 6000L, and other types keep the default.
     */
    fun getAllResourceData(type: String?): ArrayList<VideoPhoto> {
        val list = DBDao.selectALlData()
        val vpList = ArrayList<VideoPhoto>()
        for (i in list.indices) {
            val bean = list[i]
            val photo = VideoPhoto()
            photo.type = bean.type
            photo.photoVideoPath = bean.photoVideoPath
            photo.photoVideoPlayTime = bean.photoVideoPlayTime
            photo.isCollect = bean.isCollect
            photo.isSelect = bean.select
            if (bean.type == "0") {
                if (bean.durring > 0) {
                    photo.durring = bean.durring
                } else {
                    addSubscription(Observable.create<Long> { e ->
                        e.onNext(CutUtil.getVideoLongTime(bean.photoVideoPath))
                        e.onComplete()
                    }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe { aLong: Long? ->
                            photo.durring = aLong!!
                        })
                }
            } else if (bean.type == "1") {
                photo.durring = 6000L
            }
            vpList.add(photo)
        }
        return vpList
    }

    /**
     * Called with "0", "1" or "2". Any other value leaves the grid empty and the empty text
     * unchanged. Grid width is 3 columns, or 6 on a tablet.
     */
    fun addResourceData(type: String?) {
        // Syncs the database with the album folders first, so the rows read below include newly
        // found files and exclude deleted ones.
        addAirPicVid()
        var count = 3 // 三列
        if (Utils.isTablet(context)) {
            count = 6
        }
        val shownList = ArrayList<VideoPhoto>() //显示在界面上的资源合集
        when (type) {
            "0" -> {        //    就是视频
                createList.clear()
                val videoRows = DBDao.selectData("0")
                val folderPath = ArrayList<String>()
                for (i in videoRows.indices) {
                    val videoPhotos = videoRows[i]
                    // folderPath skips rows whose path was already handled, so a path stored twice
                    // yields one item.
                    if (!folderPath.contains(videoPhotos.photoVideoPath)) {
                        val photo = VideoPhoto()
                        photo.type = videoPhotos.type
                        photo.photoVideoPath = videoPhotos.photoVideoPath
                        photo.photoVideoPlayTime = videoPhotos.photoVideoPlayTime
                        photo.photoVideoDate = videoPhotos.photoVideoDate
                        photo.isCollect = videoPhotos.isCollect
                        photo.isSelect = videoPhotos.select
                        photo.durring = 0
                        val file = File(videoPhotos.photoVideoPath)
                        // A video reaches the tab grid only if its file exists, its path contains
                        // neither ".DNG" nor ".RAW", it does not end with "-temp", and it does not
                        // contain the created-video marker. For example, ".../a.mp4" is shown,
                        // while ".../a.mp4-temp" is shown nowhere.
                        if (file.exists() && !photo.photoVideoPath.contains(".DNG") && !photo.photoVideoPath.contains(
                                ".RAW"
                            ) && !photo.photoVideoPath.endsWith("-temp") && !photo.photoVideoPath.contains(
                                CutConstants.ALRETRA_CROP_MY_CREATE
                            )
                        ) {
                            shownList.add(photo)
                        }
                        // createList holds only existing, non-temp files whose path contains
                        // CutConstants.ALRETRA_CROP_MY_CREATE.
                        if (videoPhotos.photoVideoPath.contains(CutConstants.ALRETRA_CROP_MY_CREATE) && file.exists()) {
                            if (!photo.photoVideoPath.endsWith("-temp")) {
                                createList.add(photo)
                            }
                        }
                        folderPath.add(videoPhotos.photoVideoPath)
                    }
                }
            }
            "1" -> {        //说明是照片
                val photoRows = DBDao.selectData("1")
                for (i in photoRows.indices) {
                    val videoPhotos = photoRows[i]
                    val photo = VideoPhoto()
                    photo.type = videoPhotos.type
                    photo.photoVideoPath = videoPhotos.photoVideoPath
                    photo.photoVideoPlayTime = videoPhotos.photoVideoPlayTime
                    photo.photoVideoDate = videoPhotos.photoVideoDate
                    photo.isCollect = videoPhotos.isCollect
                    photo.isSelect = videoPhotos.select
                    photo.durring = 6000L
                    // Photo rows are filtered by name only; rows for missing files have already
                    // been removed by addAirPicVid.
                    if (!photo.photoVideoPath.contains(".DNG") && !photo.photoVideoPath.contains(".RAW") && !photo.photoVideoPath.endsWith(
                            "-temp"
                        )
                    ) {
                        shownList.add(photo)
                    }
                }
                // The photo and favourites tabs rebuild createList with the same rule as the video
                // tab, so the created-video row stays current whichever tab is loaded.
                createList.clear()
                val videoRows = DBDao.selectData("0")
                val folderPath = ArrayList<String>()
                for (i in videoRows.indices) {
                    val videoPhotos = videoRows[i]
                    if (!folderPath.contains(videoPhotos.photoVideoPath)) {
                        val photo = VideoPhoto()
                        photo.type = videoPhotos.type
                        photo.photoVideoPath = videoPhotos.photoVideoPath
                        photo.photoVideoPlayTime = videoPhotos.photoVideoPlayTime
                        photo.photoVideoDate = videoPhotos.photoVideoDate
                        photo.isCollect = videoPhotos.isCollect
                        photo.isSelect = videoPhotos.select
                        photo.durring = 0
                        val file = File(videoPhotos.photoVideoPath)
                        if (videoPhotos.photoVideoPath.contains(CutConstants.ALRETRA_CROP_MY_CREATE) && file.exists()) {
                            if (!photo.photoVideoPath.endsWith("-temp")) {
                                createList.add(photo)
                            }
                        }
                        folderPath.add(videoPhotos.photoVideoPath)
                    }
                }
            }
            "2" -> {        //说明是收藏
                // Favourites are rows whose isCollect equals "1". Here the created-video marker is
                // not excluded, so a favourited created video appears in this grid.
                val favoriteRows = DBDao.selectCollect("1")
                for (i in favoriteRows.indices) {
                    val videoPhotos = favoriteRows[i]
                    if (videoPhotos.type == "0") { //   视频
                        val photo = VideoPhoto()
                        photo.type = videoPhotos.type
                        photo.photoVideoPath = videoPhotos.photoVideoPath
                        photo.photoVideoPlayTime = videoPhotos.photoVideoPlayTime
                        photo.photoVideoDate = videoPhotos.photoVideoDate
                        photo.isCollect = videoPhotos.isCollect
                        photo.isSelect = videoPhotos.select
                        photo.durring = 0
                        if (!photo.photoVideoPath.contains(".DNG") && !photo.photoVideoPath.contains(
                                ".RAW"
                            ) && !photo.photoVideoPath.endsWith("-temp")
                        ) {
                            shownList.add(photo)
                        }
                    } else if (videoPhotos.type == "1") {  //图片
                        val photo = VideoPhoto()
                        photo.type = videoPhotos.type
                        photo.photoVideoPath = videoPhotos.photoVideoPath
                        photo.photoVideoPlayTime = videoPhotos.photoVideoPlayTime
                        photo.photoVideoDate = videoPhotos.photoVideoDate
                        photo.isCollect = videoPhotos.isCollect
                        photo.isSelect = videoPhotos.select
                        photo.durring = 6000L
                        if (!photo.photoVideoPath.contains(".DNG") && !photo.photoVideoPath.contains(
                                ".RAW"
                            ) && !photo.photoVideoPath.endsWith("-temp")
                        ) {
                            shownList.add(photo)
                        }
                    }
                }
                createList.clear()
                val videoRows = DBDao.selectData("0")
                val folderPath = ArrayList<String>()
                for (i in videoRows.indices) {
                    val videoPhotos = videoRows[i]
                    if (!folderPath.contains(videoPhotos.photoVideoPath)) {
                        val photo = VideoPhoto()
                        photo.type = videoPhotos.type
                        photo.photoVideoPath = videoPhotos.photoVideoPath
                        photo.photoVideoPlayTime = videoPhotos.photoVideoPlayTime
                        photo.photoVideoDate = videoPhotos.photoVideoDate
                        photo.isCollect = videoPhotos.isCollect
                        photo.isSelect = videoPhotos.select
                        photo.durring = 0
                        val file = File(videoPhotos.photoVideoPath)
                        if (videoPhotos.photoVideoPath.contains(CutConstants.ALRETRA_CROP_MY_CREATE) && file.exists()) {
                            if (!photo.photoVideoPath.endsWith("-temp")) {
                                createList.add(photo)
                            }
                        }
                        folderPath.add(videoPhotos.photoVideoPath)
                    }
                }
            }
        }
        // photoList receives the filtered items whether or not the adapter takes the same list
        // object below.
        photoList.clear()
        photoList.addAll(shownList)
        if (photoList.size > 0) {
            mVBind!!.alretraNoVideoText.visibility = View.GONE
        } else {
            mVBind!!.alretraNoVideoText.visibility = View.VISIBLE
            when (type) {
                "0" -> mVBind!!.alretraNoVideoText.setText(R.string.h_pic_novideo)
                "1" -> mVBind!!.alretraNoVideoText.setText(R.string.h_pic_nopic)
                "2" -> mVBind!!.alretraNoVideoText.setText(R.string.h_no_favorites)
            }
        }
        // The grid adapter, layout manager and spacing are created only on the first load; later
        // loads hand the new items to notifiAdapter. startIndex is set to 1 on both paths.
        if (mGrideResourcesMainAdapter == null) {
            mGrideResourcesMainAdapter = GrideResourcesMainAdapter(context, shownList)
            mGrideResourcesMainAdapter!!.setSelectViewModel(false)
            mGrideResourcesMainAdapter?.startIndex=1
            mVBind!!.recycleResource.layoutManager = GridLayoutManager(context, count)
            mVBind!!.recycleResource.addItemDecoration(
                GridSpacingItemDecoration(
                    count,
                    10,
                    true
                )
            )
            mVBind!!.recycleResource.adapter = mGrideResourcesMainAdapter
        } else {
            mGrideResourcesMainAdapter?.startIndex=1
            mGrideResourcesMainAdapter?.notifiAdapter(shownList, false)
        }
        // Set again on every load, so the listener stays this fragment.
        mGrideResourcesMainAdapter?.setOnItemClickListener(this)
    }

    /**
     * For every folder, `listFiles() ?: return` ends the whole method when listing fails. In that
     * case later folders and the stale-row cleanup are skipped for this call.
     */
    private fun addAirPicVid() {  //从相册目录中查找图片和视频存入数据库，并清除文件已不存在的记录
        val file = File(Constants.ALBUMTEMP_BIG)
        if (file.exists()) {
            val allFiles = file.listFiles() ?: return
            for (aFileList in allFiles) {
                var fileName = aFileList.name
                fileName = fileName.lowercase()
                if (aFileList.isFile && aFileList.exists()) { //jpg
                    // In ALBUMTEMP_BIG, every file whose lowercased name does not end in "mp4" is
                    // stored as a photo. For example, "A.JPG" becomes type "1", while "b.MP4" is
                    // skipped.
                    if (!fileName.endsWith("mp4")) {
                        if (!DBDao.selectIsExists4j(aFileList.absolutePath)) {
                            val vp = VideoPhotos()
                            vp.type = "1"
                            vp.photoVideoPath = aFileList.absolutePath
                            vp.isCollect = "0"
                            vp.select = false
                            vp.photoVideoPlayTime = ""
                            vp.photoVideoDate = ""
                            DBDao.saveData(vp)
                        }
                    }
                }
            }
        }
        val videoFolder = File(Constants.ALBUMTEMP_VIDEO)
        if (videoFolder.exists()) {
            val allFiles = videoFolder.listFiles() ?: return
            for (aFileList in allFiles) {
                var fileName = aFileList.name
                fileName = fileName.lowercase()
                if (aFileList.isFile && aFileList.exists()) {
                    // In ALBUMTEMP_VIDEO, the test is contains, not endsWith. For example,
                    // "x.mp4-temp" is stored as a video, and addResourceData later hides it
                    // through the "-temp" rule.
                    if (fileName.contains("mp4")) {
                        //视频
                        if (!DBDao.selectIsExists4j(aFileList.absolutePath)) {
                            val vp = VideoPhotos()
                            vp.type = "0"
                            vp.photoVideoPath = aFileList.absolutePath
                            vp.isCollect = "0"
                            vp.select = false
                            // New videos start with a play time of secToTimeInt(0) and take their
                            // date from CutUtil.getFileDate. New photos store empty strings for
                            // both.
                            vp.photoVideoPlayTime = CutUtil.secToTimeInt(0)
                            vp.photoVideoDate = CutUtil.getFileDate(aFileList.absolutePath)
                            DBDao.saveData(vp)
                        }
                    }
                }
            }
        }
        val shareImageFolder = File(Constants.DOWNLAOD_SHARE_IMAGE)
        if (shareImageFolder.exists()) {
            val allFiles = shareImageFolder.listFiles() ?: return
            for (aFileList in allFiles) {
                var fileName = aFileList.name
                fileName = fileName.lowercase()
                if (aFileList.isFile && aFileList.exists()) {
                    // In DOWNLAOD_SHARE_IMAGE, names ending in "mp4" become videos and names
                    // ending in "jpg" become photos; every other file is ignored.
                    if (fileName.endsWith("mp4")) {
                        //视频
                        if (!DBDao.selectIsExists4j(aFileList.absolutePath)) {
                            val vp = VideoPhotos()
                            vp.type = "0"
                            vp.photoVideoPath = aFileList.absolutePath
                            vp.isCollect = "0"
                            vp.select = false
                            vp.photoVideoPlayTime = CutUtil.secToTimeInt(0)
                            vp.photoVideoDate = CutUtil.getFileDate(aFileList.absolutePath)
                            DBDao.saveData(vp)
                        }
                    } else if (aFileList.isFile && aFileList.exists()) { //jpg
                        if (fileName.endsWith("jpg")) {
                            if (!DBDao.selectIsExists4j(aFileList.absolutePath)) {
                                val vp = VideoPhotos()
                                vp.type = "1"
                                vp.photoVideoPath = aFileList.absolutePath
                                vp.isCollect = "0"
                                vp.select = false
                                vp.photoVideoPlayTime = ""
                                vp.photoVideoDate = ""
                                DBDao.saveData(vp)
                            }
                        }
                    }
                }
            }
        }
        // After the scans, every row whose file no longer exists is deleted by path. This applies
        // to all rows, including ones not from these folders.
        val dataList = DBDao.selectALlData()
        for (videoPhotos in dataList) {
            val storedFile = File(videoPhotos.photoVideoPath)
            if (!storedFile.exists()) {
                DBDao.deletePathData(videoPhotos.photoVideoPath)
            }
        }
    }

    /**
     * Showing resets the select button label to its title text; hiding removes both the import and
     * select buttons.
     */
    fun isShowTitleButton(isShow: Boolean) {
        if (isShow) {
            mVBind!!.cutImportRes.visibility = View.VISIBLE
            mVBind!!.cutSelectOrCancel.visibility = View.VISIBLE
            mVBind!!.cutSelectOrCancel.setText(R.string.alretra_share_title_select_all)
        } else {
            mVBind!!.cutImportRes.visibility = View.GONE
            mVBind!!.cutSelectOrCancel.visibility = View.GONE
        }
    }

    fun addOrRemoveFragment(isAdd: Boolean) {}

    override fun initPresenter(): BasePresenter? {
        return null
    }

    var mGrideResourcesMainAdapter: GrideResourcesMainAdapter? = null

    /**
     * Edit mode 1 lets grid taps toggle selection; 0 makes taps open the item.
     */
    private fun selectOrCancelStatus(isEdit: Boolean) {
        if (isEdit) {
            mGrideResourcesMainAdapter?.setEditMode(1)
        } else {
            mGrideResourcesMainAdapter?.setEditMode(0)
        }
    }

    /**
     * 取消选择状态
     */
    private fun cancelSelectStatus() {
        // Leaves select mode only. Item isSelect flags are untouched here, so callers that need
        // them cleared must do it themselves, as the cutCancel listener does.
        CutUtil.isDownSelece = false
        mVBind!!.cutSelectOrCancel.setText(R.string.alretra_share_title_select_all)
        drone.events.notifyDroneEvent( AlretraDroneInterfaces.DroneEventsType.ALRETRA_CUT_SHOW_MAIN_TABLE,"0")
        mVBind!!.cutSlideLayout.visibility = View.VISIBLE
        mVBind!!.cutCancel.visibility = View.GONE
        mVBind!!.cutImportRes.visibility = View.VISIBLE
        selectOrCancelStatus(false)
    }


    /**
     * 选择所有数据
     */
    private fun selectOrCancelData(isSelectAll: Boolean) {
        // With isSelectAll true and nothing yet selected-all, every item is marked and the flag
        // set. Any other call clears every item and resets the flag. For example, three taps on
        // select-all give all, none, all.
        if (mGrideResourcesMainAdapter == null) return
        if (isSelectAll && !isSelectAllStatus) {
            val length: Int
            length = mGrideResourcesMainAdapter!!.videoPhotoList!!.size
            // An empty list returns before isSelectAllStatus changes or the grid is refreshed.
            if (length <= 0) return
            for (i in 0 until length) {
                mGrideResourcesMainAdapter?.videoPhotoList?.get(i)?.isSelect = true
            }
            isSelectAllStatus = true
        } else {
            val length: Int
            length = mGrideResourcesMainAdapter!!.videoPhotoList!!.size
            if (length <= 0) return
            for (i in 0 until length) {
                mGrideResourcesMainAdapter?.videoPhotoList?.get(i)?.isSelect = false
            }
            isSelectAllStatus = false
        }
        mGrideResourcesMainAdapter?.notifyDataSetChanged()
    }

    /**
     * 取消选中操作
     */
    fun moveCancelSelect() {
        // Select mode is detected by the cancel button being visible; clicking it runs the same
        // exit and deselect path as a user tap.
        if (!isPermission) return
        if (mVBind!!.cutCancel.visibility == View.VISIBLE) {
            mVBind!!.cutCancel.performClick()
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the "0" drone event and the view reset still happen while
        // the binding is available.
        moveCancelSelect()
        super.onDestroy()
    }

    /**
     * 删除选中的数据
     */
    fun deleteSelectData() {
        if (!isPermission) return
        val length: Int
        length = mGrideResourcesMainAdapter!!.videoPhotoList!!.size
        if (length <= 0) return
        // Walking from the last index down means each removal only shifts items already visited.
        // With items [A, B(selected), C], C is checked first, then B is removed, then A is
        // checked.
        for (i in length - 1 downTo 0) {
            val data = mGrideResourcesMainAdapter?.videoPhotoList!![i]
            if (data!!.isSelect) {
                mGrideResourcesMainAdapter?.videoPhotoList?.remove(data)
                createList.remove(data)
                photoList.remove(data)
                // Each selected item is removed from the grid, from createList and photoList
                // (matched by equals), from the database by path, and from disk when the file
                // exists.
                DBDao.deletePathData(data.photoVideoPath)
                if (File(data.photoVideoPath).exists()) {
                    File(data.photoVideoPath).delete()
                }
            }
        }
        mGrideResourcesMainAdapter?.notifyDataSetChanged()
        // Select mode is left and the created-video row is refreshed, since a deleted item may
        // have been a created video.
        cancelSelectStatus()
        addCreatVideo()
        if (photoList.size > 0) mVBind!!.alretraNoVideoText.visibility =  View.GONE
        else {
            mVBind!!.alretraNoVideoText.visibility = View.VISIBLE
            if (currentIndex == 0) mVBind!!.alretraNoVideoText.setText(R.string.h_pic_novideo)
            else if (currentIndex == 1) mVBind!!.alretraNoVideoText.setText(R.string.h_pic_nopic)
            else if (currentIndex == 2) mVBind!!.alretraNoVideoText.setText(R.string.h_no_favorites)
        }
    }

    /**
     * 分享所选中的照片
     */
    fun shareSelectPhoto() {
        if (!isPermission) return
        val length: Int
        length = mGrideResourcesMainAdapter!!.videoPhotoList!!.size
        if (length <= 0) return
        // Each selected item's path is turned into a content Uri via LocalShareUtils. With nothing
        // selected, an empty list is still handed to the share call.
        val fileList = ArrayList<Uri>()
        for ( i in 0 until mGrideResourcesMainAdapter!!.videoPhotoList!!.size) {
            if (mGrideResourcesMainAdapter!!.videoPhotoList!![i].isSelect) {
                fileList.add(
                        LocalShareUtils.getInstance(context).UrigetImageContentUri(context,
                                File(mGrideResourcesMainAdapter!!.videoPhotoList!![i].photoVideoPath))
                )
            }
        }
        val localShareBean = LocalShareBean()
        localShareBean.textTitle = ""
        localShareBean.textContent = ""
        localShareBean.filePathList = fileList
        LocalShareUtils.getInstance(context).obtainShareImageList(localShareBean)
        // Select mode is left after sharing, but the items keep their isSelect flags.
        cancelSelectStatus()
    }

    /**
     * 删除指定的数据
     *
     * @param data
     */
    private fun deleteResources(data: VideoPhoto) {
        // Removes the item from the grid list and its row from the database; the file on disk is
        // left in place.
        if (mGrideResourcesMainAdapter != null) mGrideResourcesMainAdapter!!.videoPhotoList?.remove(data)
        DBDao.deletePathData(data.photoVideoPath)
    }

    /**
     * Adapter of the created-video row; it stays null until addCreatVideo first runs.
     */
    private var adapter: GridRecyclerViewAdapter? = null

    /**
     * 视频点击
     * @param position
     * @param videoPhotoList
     * @param isEditext
     */
    override fun onItemClickListener(
        position: Int,
        videoPhotoList: MutableList<VideoPhoto>?,
        isEditext: Boolean
    ) {
        // While the select button is hidden, a grid tap is passed to the slide layout as a
        // touch-up at 0 and goes no further.
        if(mVBind!!.cutSelectOrCancel.visibility == View.GONE){
            mVBind!!.cutSlideLayout.touchActionUp(0f)
            return
        }
        if (position < 0) return
        val videoPhoto = videoPhotoList?.get(position)
        // In edit mode a tap only flips the item's isSelect and redraws the grid.
        if (isEditext) {
            if (videoPhoto != null) {
                videoPhoto.isSelect = !videoPhoto.isSelect
            }
            mGrideResourcesMainAdapter?.startIndex=1
            mGrideResourcesMainAdapter?.notifyDataSetChanged()
        } else {
            // Otherwise the item is remembered in mVideoPhoto and opened in ShowPictureActivity,
            // unless its path is null, empty or ends with "temp".
            val photoVideoPath = videoPhoto?.photoVideoPath
            mVideoPhoto = videoPhoto
            if (!photoVideoPath.isNullOrEmpty()) {
                if (photoVideoPath.endsWith("temp")) {
                    return
                }
                val bundle = Bundle()
                // The thumbnail is cleared on the grid's own object before it is put into the
                // bundle, so that object keeps no thumbnail afterwards.
                videoPhoto?.photoVideoThumbnail = null
                bundle.putParcelable(Constants.INP_CUT_VIDEO_PHOTO, videoPhoto)
                openActivity(ShowPictureActivity::class.java, bundle)
            }
        }
    }

    /**
     * 视频点击
     * @param videoPhoto
     */
    override fun onItemClickListener(
        videoPhoto: VideoPhoto?
    ) {
            // Taps from the created-video row have no edit mode. They always remember the item and
            // open it with the same "temp" and empty-path checks as the tab grid.
            mVideoPhoto = videoPhoto
            val photoVideoPath = videoPhoto?.photoVideoPath
            if (!photoVideoPath.isNullOrEmpty()) {
                if (photoVideoPath.endsWith("temp")) {
                    return
                }
                val bundle = Bundle()
                mVideoPhoto?.photoVideoThumbnail = null
                bundle.putParcelable(Constants.INP_CUT_VIDEO_PHOTO, mVideoPhoto)
                openActivity(ShowPictureActivity::class.java, bundle)
            }
    }

    /**
     * Writes the new favourite value onto the item last opened and redraws the tab grid. The
     * database is not touched here, and with no item opened only the redraw happens.
     */
    fun setCollect(collectStatus: String) {
        if (mVideoPhoto != null) {
            mVideoPhoto!!.isCollect = collectStatus
        }
        mGrideResourcesMainAdapter?.notifyDataSetChanged()
    }

    /**
     * 选择导航标题
     *
     * @param index
     */
    fun setTabIndex(index: Int) {
        // Switching tabs leaves select mode first by clicking cancel, which also clears all
        // selections.
        if (mVBind!!.cutCancel.visibility == View.VISIBLE) {
            mVBind!!.cutCancel.performClick()
        }
        // The active tab gets the pressed-colour underline and black text; the other two get a
        // transparent underline and grey text. An index outside 0 to 2 updates currentIndex but no
        // colours.
        val select = ContextCompat.getColor(context, R.color.hubasn_share_title_text_pressed)
        val unSelect = ContextCompat.getColor(context, R.color.transparent)
        val textGrey = ContextCompat.getColor(context, R.color.color_bcbcbc)
        val textBlack = ContextCompat.getColor(context, R.color.black)
        currentIndex = index
        when (index) {
            0 -> {
                mVBind!!.cutSelectVideoLine.setBackgroundColor(select)
                mVBind!!.cutSelectPhotoLine.setBackgroundColor(unSelect)
                mVBind!!.cutSelectFavoritesLine.setBackgroundColor(unSelect)
                mVBind!!.cutSelectVideo.setTextColor(textBlack)
                mVBind!!.cutSelectPhoto.setTextColor(textGrey)
                mVBind!!.cutSelectFavorites.setTextColor(textGrey)
            }
            1 -> {
                mVBind!!.cutSelectVideoLine.setBackgroundColor(unSelect)
                mVBind!!.cutSelectPhotoLine.setBackgroundColor(select)
                mVBind!!.cutSelectFavoritesLine.setBackgroundColor(unSelect)
                mVBind!!.cutSelectVideo.setTextColor(textGrey)
                mVBind!!.cutSelectPhoto.setTextColor(textBlack)
                mVBind!!.cutSelectFavorites.setTextColor(textGrey)
            }
            2 -> {
                mVBind!!.cutSelectVideoLine.setBackgroundColor(unSelect)
                mVBind!!.cutSelectPhotoLine.setBackgroundColor(unSelect)
                mVBind!!.cutSelectFavoritesLine.setBackgroundColor(select)
                mVBind!!.cutSelectVideo.setTextColor(textGrey)
                mVBind!!.cutSelectPhoto.setTextColor(textGrey)
                mVBind!!.cutSelectFavorites.setTextColor(textBlack)
            }
        }
    }

    /**
     * Non-null only while a dialog built by showPermissionDialog has not been closed through one
     * of its buttons.
     */
    var permissionsDialog: CommonDialog? = null


    /**
     * Drives which data addResourceData loads, and is compared with CutUtil.VIDEO, CutUtil.PHOTO
     * and CutUtil.COLLECT to skip reloading the active tab.
     */
    var currentSelectIndex = CutUtil.VIDEO// 记录当前是什么页面 0视频 1图片 2收藏

    /**
     * Videos with the created-video marker. The list is cleared and refilled by every
     * addResourceData call, shrunk by deleteSelectData, and passed to the created-video adapter.
     */
    var createList: ArrayList<VideoPhoto> =
        ArrayList()
}
