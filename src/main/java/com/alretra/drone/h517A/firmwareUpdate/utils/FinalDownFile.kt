/*
 * Downloads a list of firmware archives one after another into a per-product folder, unpacks each
 * one and reports progress, success or failure through DownFileCallBack. Construction does all the
 * work: the init block builds the folder tree and starts the first download. Each verified
 * download starts the next one by raising dCount and calling downloadFile again. downCount and
 * totalSize are shared by every download, so progress runs across the whole set rather than per
 * file. When the product folder is new, files go into a folder ending in "-temp", which gets the
 * final name only after the last file succeeds.
 */
package com.alretra.drone.h517A.firmwareUpdate.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.h517A.firmwareUpdate.bean.FirmwareBean
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.priroLin.utils.ZipUtils

import java.io.File
import java.util.ArrayList

import net.tsz.afinal.FinalHttp
import net.tsz.afinal.http.AjaxCallBack
import net.tsz.afinal.http.HttpHandler

/**
 * firmwares must not be empty, because construction calls downloadFile, which reads index 0 at
 * once.
 */
class FinalDownFile(
    productBean: ProductUpdateBean,
    var firmwares: ArrayList<FirmwareBean>,
    var callBack: DownFileCallBack
) {
    var outPutPathDir: String = ""
    var outPutPath: String = ""
    /**
     * Working root for this product: equal to fOnePaht when that folder already exists, otherwise
     * fOnePaht with "-temp" appended.
     */
    var fOnePahtTemp: String = ""
    var fOnePaht: String = ""
    /**
     * Expected byte count of all firmwares together, taken from the product; the progress
     * percentage divides by it.
     */
    var totalSize: Long = 0
    var finalHttp = FinalHttp()
    var dUrl: String = ""
    /**
     * Index into firmwares of the download in progress; it only grows, by one per verified file.
     */
    var dCount: Int = 0
    private var mProgressText: TextView? = null
    internal lateinit var handler: Handler
    /**
     * Counts only files already verified, so onLoading adds the running file's bytes to it to get
     * the overall position.
     */
    var downCount: Long = 0//已下载字节数

    //须在init之前声明，否则init中downloadFile()设置的值会被初始化覆盖
    private var mHttpHandler: HttpHandler<File>? = null

    init {
        //是否存在固件目录
        val tempDir1 = File(Constants.ALRETRA_FIRMWARE)
        if (!tempDir1.exists() || !tempDir1.isDirectory) {
            tempDir1.mkdir()
            LogX.e("tempDirSuc =" + tempDir1.exists())
        }
        // Product name and version are joined with no separator, so product A version 2 gives
        // ALRETRA_FIRMWARE + "A2".
        fOnePaht = Constants.ALRETRA_FIRMWARE + productBean.productName + productBean.version
        //是否存在覆盖的文件夹如charge_manco-10050
        if (!File(fOnePaht).exists()) {
            fOnePahtTemp = fOnePaht + "-temp"

            val tempDir = File(fOnePahtTemp)
            tempDir.exists()
            if (!tempDir.exists() || !tempDir.isDirectory) {
                tempDir.mkdir()
                LogX.e("tempDirSuc =" + tempDir.exists())
            }

        } else {
            // An existing product folder is written into directly, and no rename happens at the
            // end.
            fOnePahtTemp = fOnePaht
        }

        totalSize = productBean.total_size
        //创建文件夹
        for (tempFirmwares in firmwares) {
            //<fOnePahtTemp>/charge_manco
            val outPutPahtDirTemp = fOnePahtTemp + "/" + tempFirmwares.softwareName
            val tempDir2 = File(outPutPahtDirTemp)
            if (!tempDir2.exists() || !tempDir2.isDirectory) {
                tempDir2.mkdir()
                LogX.e("tempDirSuc =" + tempDir2.exists())
            }
            //<fOnePahtTemp>/charge_manco/10450
            val outPutPahtDir = outPutPahtDirTemp + "/" + tempFirmwares.version
            val tempDir3 = File(outPutPahtDir)
            if (!tempDir3.exists() || !tempDir3.isDirectory) {
                tempDir3.mkdir()
                LogX.e("tempDirSuc =" + tempDir3.exists())
            }
        }
        downloadFile()
        val mainLooper = Looper.getMainLooper()
        // Handler on the main looper that writes a message's object, as text, into mProgressText
        // when that view is set.
        handler = object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                mProgressText?.text = msg.obj.toString()
            }
        }
    }

    /**
     * 下载当前序号(dCount)的固件
     */
    private fun downloadFile() {
        if (finalHttp == null) {
            finalHttp = FinalHttp()
        }
        finalHttp.configTimeout(50000)

        val firmware = firmwares[dCount]
        dUrl = firmware.file
        //获取下载FileName
        val split = dUrl.split("/")
        // The file name is the part of the URL after the last slash, so a/b/fw.zip is saved as
        // fw.zip.
        val dFileName = split[split.size - 1]

        //<fOnePahtTemp>/charge_manco/10450/<文件名>
        val outPutPahtDir = fOnePahtTemp + "/" + firmware.softwareName + "/" + firmware.version
        outPutPath = "$outPutPahtDir/$dFileName"
        this.outPutPathDir = outPutPahtDir
        val tempDir = File(outPutPathDir)
        tempDir.exists()
        if (!tempDir.exists() || !tempDir.isDirectory) {
            tempDir.mkdir()
            LogX.e("tempDirSuc =" + tempDir.exists())
        }
        LogX.e("存放路径是否存在=" + File(outPutPathDir).exists() + " 存放路径$outPutPath")
        // The handler is kept so finishDownload can stop the transfer in progress.
        this.mHttpHandler = finalHttp.download(dUrl, outPutPath, object : AjaxCallBack<File>() {
            override fun onLoading(
                count: Long,
                current: Long
            ) {
                // Overall percentage: with 3000 bytes from earlier files, 1000 of this one and a
                // total of 8000, (3000 + 1000) / 8000 * 100 gives 50.
                val process = (downCount + current) / totalSize.toDouble() * 100
                LogX.e(
                    "固件下载进度-==下载任务=${this@FinalDownFile.firmwares.size} " +
                            "当前下载任务=${dCount} process=$process " +
                            "${(downCount + current)}/$totalSize}  count=$count  current=$current"
                )
                // Values above 100, which occur when the bytes received exceed total_size, are not
                // passed to the callback.
                if (process.toInt() <= 100) {
                    //加入进度刷新
                    callBack.downProcess(process.toInt())
                }

            }

            override fun onSuccess(t: File) {
                super.onSuccess(t)
                LogX.e(
                    "下载成功回调-==下载文件=${firmwares[dCount].softwareName}" +
                            " onlineSize=${firmwares[dCount].file_size}  downloadSize=${t.length()} " +
                            " downloadSize2=${Utils.getFileSize(outPutPath)} "
                )
                //downloadSize 是否等于onlineSize
                //当前下载的文件大小 是否等于 在线版本固件大小 相等才能算下载完成
                if (firmwares[dCount].file_size == Utils.getFileSize(outPutPath)) {
                    LogX.e("下载成功-文件大小一致==")
                    // Only a file whose size on disk equals its listed file_size counts; its size
                    // is added to the running total before the next file starts.
                    downCount += firmwares[dCount].file_size
                    //1 解压 2回调逻辑
                    ZipUtils.UnZipFolder(
                        this@FinalDownFile.outPutPath,
                        this@FinalDownFile.outPutPathDir
                    )
                    //清楚zip文件 和 _MACOSX文件
                    cleanZipfile(outPutPath, outPutPathDir)
                    // With 3 firmwares, indexes 0 and 1 start the next download and index 2 ends
                    // the run.
                    if (firmwares.size - 1 > dCount) {//还有下载文件继续下载
                        dCount++
                        downloadFile()
                    } else {//下载回调完成
                        //判断是否文件重命名
                        if (fOnePahtTemp != fOnePaht) {
                            // The temp folder gets the final name only once every file has passed
                            // the size check.
                            val f = File(fOnePahtTemp)
                            f.renameTo(File(fOnePaht))
                        }
                        callBack.downSuccess()
                    }
                } else {//如果算出来的不对执行失败回调
                    // A size mismatch ends the chain: no later firmware is downloaded, and the
                    // downloaded file is left in place.
                    callBack.downFailure(
                        "下载失败-==文件大小有误 onlineSize=${firmwares[dCount].file_size} " +
                                " downloadSize1=${t.length()} downloadSize2=${
                                    Utils.getFileSize(
                                        outPutPath
                                    )
                                } "
                    )
                }
            }

            override fun onFailure(
                t: Throwable,
                errorNo: Int,
                strMsg: String
            ) {
                super.onFailure(t, errorNo, strMsg)
                // On a transport error the callback gets only the library's message text, and the
                // run stops there as well.
                callBack.downFailure(strMsg)
            }
        })


    }

    fun finishDownload() {
        // Stops the transfer in progress, if one exists, unless its handler already reports it
        // stopped.
        if (this.mHttpHandler != null && !mHttpHandler!!.isStop) {
            if (this.mHttpHandler != null) {
                mHttpHandler!!.stop()
            }
        }
    }

    //如果失败要清空所有文件夹
    fun onFailureClean() {
        // Deletes the whole working root, which for a new product is the -temp folder and for an
        // existing one is the product folder itself.
        if (File(fOnePahtTemp).exists()) {
            FileUtils.deleteDir(fOnePahtTemp)
        }
    }

    //清楚zip文件 和 _MACOSX文件
    fun cleanZipfile(outPutPath: String, outPutPathDir: String) {
        // Removes the archive after unpacking, along with any __MACOSX folder it carried, leaving
        // only the extracted files in the version folder.
        val zipPath = File(outPutPath)
        if (zipPath.exists()) {
            zipPath.delete()
        }
        val _MACOSX = File(outPutPathDir + "/__MACOSX")
        if (_MACOSX.exists()) {
            FileUtils.deleteDir(outPutPathDir + "/__MACOSX")
        }
    }

    /**
     * Receives results for the whole run: downProcess with values from 0 to 100, downFailure with
     * a message, and downSuccess once after the last file.
     */
    interface DownFileCallBack {
        //文件进度回调
        fun downProcess(count: Int)

        //全部下载完成
        fun downSuccess()

        //失败返回错误信息
        fun downFailure(str: String)

        //重新下载
        fun downAgain()
    }
}
