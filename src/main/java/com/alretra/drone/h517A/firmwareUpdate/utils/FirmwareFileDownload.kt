/*
 * Downloads a product's firmware packages one after another, checks each zip's size, unpacks it
 * and deletes the zip. firmwareFileDownload fills the shared state in this object (total size,
 * package list, callback and folders) and then starts downloadFile. downloadFile fetches the
 * package at index dCount, and its success handler advances the index and calls downloadFile again
 * until the last package is done. It then moves the working folder to its final name and reports
 * success. All state lives in this one object, so download sequences must not overlap.
 */
package com.alretra.drone.h517A.firmwareUpdate.utils

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.h517A.firmwareUpdate.bean.FirmwareBean
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.priroLin.utils.ZipUtils
import java.io.File
import net.tsz.afinal.FinalHttp
import net.tsz.afinal.http.AjaxCallBack
import net.tsz.afinal.http.HttpHandler

object FirmwareFileDownload {
    /**
     * Handle of the transfer in progress, kept so finishDownload can stop it.
     */
    private var mHttpHandler: HttpHandler<File>? = null
    /**
     * Bytes of packages already verified, added to the current transfer's bytes to give overall
     * progress.
     */
    var downCount: Long = 0
    var totalSize: Long = 0
    var outPutPath = ""
    var outPutPathDir = ""
    var firmwares = arrayListOf<FirmwareBean>()
    var dCount = 0;//当前下载第几个任务
    /**
     * Folder that files are written into, which is the same as fOnePaht when the final folder
     * already existed.
     */
    var fOnePahtTemp = ""
    var fOnePaht = ""
    var callBack: DownFileCallBack? = null
    var finalHttp = FinalHttp()
    var dUrl = ""
    /**
     * The package list must not be empty, because downloadFile reads index 0 straight away.
     */
    fun firmwareFileDownload(productBean: ProductUpdateBean, firmwaress: ArrayList<FirmwareBean>, callBackk: DownFileCallBack) {

        totalSize = productBean.total_size
        firmwares = firmwaress
        callBack = callBackk
        dCount = 0;//当前下载第几个任务
        var tDir = Constants.ALRETRA_FIRMWARE
        //创建缓存 根目录
        var tempDir = File(tDir)
        if (!tempDir.exists() || (!tempDir.isDirectory())) {
            tempDir.mkdirs()
            LogX.e("tempDirSuc =" + tempDir.exists())
        }

        //        存放固件的文件夹
        fOnePaht = tDir + productBean.productName + productBean.version
        LogX.e("productName =" + productBean.productName + "  ** version =" + productBean.version)
        //如果固件文件夹不存在，则先写入到temp固件临时文件夹，等所有的固件下载完成 再重命名为 固件文件夹
        if (!File(fOnePaht).exists()) {
            //不存在
            fOnePahtTemp = fOnePaht + "Temp"
            var tempDirTemp = File(fOnePahtTemp)
            // A temp folder left by an earlier run is deleted first, so its old files cannot mix
            // into this download.
            if (tempDirTemp.exists()) {
                //存在 则先删除
                FileUtils.deleteDir(fOnePahtTemp)
            }
            if (!tempDirTemp.exists() || (!tempDirTemp.isDirectory())) {
                //不存在或者不是目录
                tempDirTemp.mkdirs()
                LogX.e("tempDirSuc =" + tempDirTemp.exists())
            }
        } else {
            // 存在 直接替换
            fOnePahtTemp = fOnePaht
        }


        // Creates a softwareName/version folder for every package before the first transfer
        // starts.
        for (firwwarefile in firmwares) {
            var subDir = fOnePahtTemp + "/" + firwwarefile.softwareName + "/" + firwwarefile.version
            var dirs = File(subDir)

            if (!dirs.exists() || (!dirs.isDirectory)) {
                dirs.mkdirs()
                LogX.e("tempDirSuc =" + dirs.exists())
            }

        }
        downloadFile()

    }

    private fun downloadFile() {
        if (finalHttp == null) {
            finalHttp = FinalHttp()
        }
        finalHttp.configTimeout(50000)

        var firmware = firmwares.get(dCount)
        dUrl = firmware.file

        // The last path segment becomes the file name, so "…/fw/a.zip" gives "a.zip", and a URL
        // ending in "/" gives an empty name.
        val coreUrl = dUrl.split("/")

        val fileNameZip = coreUrl[coreUrl.size - 1]

        outPutPath = fOnePahtTemp + "/" + firmware.softwareName + "/" + firmware.version + "/" + fileNameZip //固件zip下载地址
        outPutPathDir = fOnePahtTemp + "/" + firmware.softwareName + "/" + firmware.version//解压后固件所在目录的地址
        var outDir = File(outPutPathDir)
        // The package folder is deleted and created again, so the unpack starts in an empty
        // folder.
        if (outDir.exists()) {
            FileUtils.deleteDir(outPutPathDir)
        }
        if (!outDir.exists() || (!outDir.isDirectory)) {
            //不存在
            outDir.mkdirs()
            LogX.e("tempDirSuc =" + outDir.exists())
        }

        LogX.e("存放路径是否存在=" + File(outPutPathDir).exists() + " 存放路径" + outPutPath)
        mHttpHandler = finalHttp.download(dUrl, outPutPath,
                object : AjaxCallBack<File>() {
                    override fun onLoading(count: Long, current: Long) {
                        // Example: 3,000,000 bytes already verified plus 1,000,000 in flight, out
                        // of a total of 8,000,000, gives 50.0.
                        var process: Double = (downCount + current).toDouble() / totalSize * 100

                        LogX.e("固件下载进度-==下载任务=" + firmwares.size + " 当前下载任务=" + dCount + " process=" + process + " " + "" + (downCount + current) + "/" + totalSize + "}  count=" + count + "  current=" + current)


                        var percent = process.toInt()
                        // Values above 100 are dropped, which can happen when the received bytes
                        // go beyond totalSize.
                        if (percent <= 100) {
                            callBack?.downProcess(percent)
                        }
                    }

                    override fun onSuccess(file: File) {
                        super.onSuccess(file)
                        LogX.e("下载成功回调-==下载文件=" + firmwares.get(dCount).softwareName + " onlineSize=" + firmwares.get(dCount).file_size + "  downloadSize=" + file.length() + "  downloadSize2=" + Utils.getFileSize(outPutPath) + " ");
                        //先比较文件大小 如果相等则解压 进入下一任务  不等则 删除临时数据并回调失败

                        if (firmwares.get(dCount).file_size == Utils.getFileSize(outPutPath)) {
                            //文件下载完成

                            LogX.e("下载成功-文件大小一致==" + "")
                            downCount = downCount + firmwares.get(dCount).file_size //完成一个后 增加字节大小
                            ZipUtils.UnZipFolder(outPutPath, outPutPathDir)
                            cleanZipfile(outPutPath, outPutPathDir)
                            // This is true when dCount is the last index: with 3 packages and
                            // dCount 2, 2 > 2 is false, so the sequence finishes.
                            if (!(firmwares.size - 1 > dCount)) {
                                //全部已下载完毕

                                if (fOnePahtTemp != fOnePaht) {
                                    // The rename happens only when a temp folder was used, and not
                                    // when the files were written straight into the final folder.
                                    File(fOnePahtTemp).renameTo(File(fOnePaht))
                                }
                                callBack?.downSuccess()

                            }else{//未下载完成
                                // The index is increased before the call, so the next transfer
                                // picks up the next package.
                                dCount++
                                downloadFile()
                            }

                        } else {
                            //文件大小有误，删除所有临时下载数据
                                onFailureClean()
                                callBack?.downFailure(
                                        "下载失败-==文件大小有误" +
                                                " onlineSize=" + firmwares.get(dCount).file_size
                                                + "  downloadSize1=" + file.length()
                                                + " downloadSize2=" +
                                                Utils.getFileSize(outPutPath) + " ")
                        }
                    }

                    // The message sent to the callback is strMsg if present, else the throwable's
                    // text, else the error number.
                    override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
                        super.onFailure(t, errorNo, strMsg)
                        onFailureClean()
                       callBack?.downFailure(strMsg ?: t?.toString() ?: "errorNo=" + errorNo)
                    }
                }
                )

    }

    /**
     * 终止下载
     */
   fun finishDownload() {
        // Stops the transfer only when a handle exists and it is not already stopped.
        if (mHttpHandler != null && !mHttpHandler!!.isStop) {
            if (mHttpHandler != null) {
                mHttpHandler!!.stop()
            }
        }
    }
    /**
     * Deletes the whole working folder. When no temp folder was used, this is the final firmware
     * folder itself.
     */
    fun onFailureClean() {
        if (File(fOnePahtTemp).exists()) {
            FileUtils.deleteDir(fOnePahtTemp)

        }

    }

    /**
     * downProcess receives percentages from 0 to 100. downSuccess is called once after every
     * package is done, and downFailure receives a message.
     */
    interface DownFileCallBack {
        fun downSuccess()
        fun downFailure(err: String)
        fun downProcess(process: Int)
    }

    /**
     * 删除zip文件 及 解压后的 __MACOSX 文件夹
     */

    fun cleanZipfile(outPutPath:String,outPutPathDir:String){
        // Runs after unpacking, so only the extracted files stay in the package folder.
        var zipfile = File(outPutPath)
        if (zipfile.exists()){
            zipfile.delete()
        }
        var macosxFile = File(outPutPathDir+"/__MACOSX")
        if (macosxFile.exists()){
            FileUtils.deleteDir(outPutPathDir+"/__MACOSX")
        }


    }
}
