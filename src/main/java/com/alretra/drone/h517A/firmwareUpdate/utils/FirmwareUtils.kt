/*
 * Decides, for the remote, the aircraft, its battery and its RID module, whether firmware needs a
 * continued, forced, normal or rechecked update. It also sizes and lists the update files on disk
 * and builds framed packets from file slices. Each check*FWUpdate method calls its
 * check*NeedUpdate partner first. That partner resets and sets the companion flags and returns the
 * names of the firmware parts to rewrite. The caller then picks one FirUpdateType value from that
 * list and those flags, so the list builder must run before the flags are read. The flags are
 * shared by every caller and describe only the most recent check.
 */
package com.alretra.drone.h517A.firmwareUpdate.utils

import android.content.Context
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.h517A.firmwareUpdate.bean.FirmwareBean
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.bean.SendFileInfoBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.picPre.service.picProtocol.PicDecodeDatas
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType
import java.io.File
import kotlin.experimental.and
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Has no instance state: every member lives in the companion object, and getBytes is also exposed
 * as a JVM static method.
 */
class FirmwareUtils {

    companion object {
        /**
         * Drone flags are cleared at the start of each checkAirNeedUpdate call and set inside it.
         * checkDroneFWUpdate reads them immediately afterwards to choose between force, normal and
         * recheck.
         */
        private var isDroneNeedForce = false
        private var isDroneRecheck = false

        /**
         * Remote flags are cleared at the start of both remote list builders. checkRemoteFWUpdate
         * then reads them in the order force, then list size, then recheck.
         */
        private var isRemoteNeedForce = false
        private var isRemoteRecheck = false
        /**
         * True only when the RS version is missing while an update is under way (updatingType 1 or
         * base version "upgrading"); makes checkRemoteFWUpdate answer UPDATE_CONTINUE.
         */
        private var isRemoteRSNoV = false
        /**
         * True when the RW version string contains "_bak"; like isRemoteRSNoV it forces an
         * UPDATE_CONTINUE answer.
         */
        private var isRemoteInBat = false
        /**
         * Public flag that checkAirNeedUpdate sets to true whenever it adds the video firmware to
         * its list. Nothing in this class sets it back to false.
         */
        var ITNeddUpdate = false


        /**
         * Battery flags, cleared and set by checkBatNeedUpdate and read by checkBatFWUpdate.
         */
        private var isBatNeedForce = false
        private var isBatRecheck = false

        /**
         * RID flags, cleared and set by checkRIDNeedUpdate and read by checkRIDFWUpdate.
         */
        private var isRIDNeedForce = false
        private var isRIDRecheck = false


        /**
         * For the remote, repeater and video firmware types, the answer comes from
         * AirType.isSendOnePackageRemote(drone). Every other type always gets true.
         */
        fun isNeetWaitACK(type: Int, drone: AlretraDrone): Boolean = if (type == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value || type == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value || type == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.value) {
            AirType.isSendOnePackageRemote(drone)
        } else {
            true
        }

        /**
         * byte 转 ubyte
         */
        fun bytesToShort(buf: ByteArray?): ShortArray? {
            // A null input gives null; an empty array gives an empty ShortArray.
            if (buf == null) return null
            val targets = ShortArray(buf.size)
            for (i in buf.indices)
                // Masking with 0xff turns the signed byte into its unsigned value, so byte -1
                // becomes 255 and byte 5 stays 5.
                targets[i] = (buf[i].toShort() and 0xff.toShort())
            return targets
        }

        /**
         * Int  to byte
         */

        fun intToByteArray(value: Int, bigEndian: Boolean = false): ByteArray =
            ByteBuffer.allocate(if (bigEndian) java.lang.Integer.BYTES else 4)
                .apply {
                    // Both allocate branches give four bytes, and the default order is
                    // little-endian. A plain single-Int call resolves to the one-parameter
                    // intToByteArray below, so this version runs only when bigEndian is passed.
                    order(if (bigEndian) ByteOrder.BIG_ENDIAN else ByteOrder.LITTLE_ENDIAN)
                    putInt(value)
                }.array()


        /**
         * ubyte  to  byte
         */
        fun short2byte(buf: ShortArray): ByteArray {
            // Reverses bytesToShort: only the low 8 bits are kept, so 255 becomes byte -1 and 256
            // becomes 0.
            val targets = ByteArray(buf.size)
            for (i in buf.indices)
                targets[i] = (buf[i] and 0xff.toShort()).toByte()
            return targets
        }

        /*****************************************************升级包通用*********************************************/

        /**
         * 通过路径计算文件总大小
         */
        fun calculationFilesSize(firmwares: ArrayList<FirmwareBean>): HashMap<Int, Long> {
            // Builds a map from option number to the summed byte size of that bean's files. Key
            // 100 is written after the loop and holds the size of every file across all beans. For
            // example, beans of 10 and 20 bytes give their two entries plus 100 → 30.
            var totalSize: Long = 0
            val filesSize: HashMap<Int, Long> = hashMapOf()
            for (firmwareBean in firmwares) {
                // Files are looked up under Constants.ALRETRA_FIRMWARE joined with the bean's
                // firmwarepath. A null listing leaves the bean's size at 0, but the bean still
                // gets an entry.
                val filePathsOne =
                    FileUtils.getFilesAllName(Constants.ALRETRA_FIRMWARE + firmwareBean.firmwarepath)
                // The per-bean sum is stored under getOptionNumber(softwareName). If a later bean
                // maps to the same number, its entry replaces the earlier one, while totalSize
                // still counts both.
                var perTotalSize: Long = 0
                filePathsOne?.run {
                    for (i in indices) {
                        val upFile = File(filePathsOne[i])
                        // Paths that no longer exist are skipped, so they add nothing to either
                        // sum.
                        if (upFile.exists()) {
                            perTotalSize += upFile.length()
                            totalSize += upFile.length()
                        }
                    }
                }
                /**
                 * 把每个bean 文件总大小跟总的文件大小都保存在Map 里面
                 */
                filesSize[FirmwareCommon.getOptionNumber(firmwareBean.softwareName)] = perTotalSize
                LogX.e("firmware perTotalSize:  $perTotalSize")
            }

            /**
             * 文件的总大小
             */
            filesSize[100] = totalSize
            LogX.e("firmware totalSize:  $totalSize")

            return filesSize
        }

        /**
         * 通过路径计算文件总大小
         */
        fun calculationFilesSizeV2(firmwares: ArrayList<FirmwareBean>): HashMap<Int, Long> {
            // Same sums and the same key-100 total as calculationFilesSize; only the file listing
            // comes from getFilesAllNameV2.
            var totalSize: Long = 0
            val filesSize: HashMap<Int, Long> = hashMapOf()
            for (firmwareBean in firmwares) {
                val filePathsOne =
                    FileUtils.getFilesAllNameV2(Constants.ALRETRA_FIRMWARE + firmwareBean.firmwarepath)
                var perTotalSize: Long = 0
                filePathsOne?.run {
                    for (i in indices) {
                        val upFile = File(filePathsOne[i])
                        if (upFile.exists()) {
                            perTotalSize += upFile.length()
                            totalSize += upFile.length()
                        }
                    }
                }
                /**
                 * 把每个bean 文件总大小跟总的文件大小都保存在Map 里面
                 */
                filesSize[FirmwareCommon.getOptionNumber(firmwareBean.softwareName)] = perTotalSize
                LogX.e("firmware perTotalSize:  $perTotalSize")
            }

            /**
             * 文件的总大小
             */
            filesSize[100] = totalSize
            LogX.e("firmware totalSize:  $totalSize")

            return filesSize
        }

        /*****************************************************需要发送的文件 获取 ******************************************/

        /**
         * 获取需要更新的文件信息  用来准备 发送
         */
        fun getSendFileInfo(firmwares: ArrayList<FirmwareBean>): ArrayList<SendFileInfoBean> {
            // One running counter across all beans, so ids are unique within the returned list and
            // start at 1.
            var fileNumber = 0
            val sendFileInfos = arrayListOf<SendFileInfoBean>()
            for (firmwareBean in firmwares) {
                val filePathsOne =
                    FileUtils.getFilesAllNameV2(Constants.ALRETRA_FIRMWARE + firmwareBean.firmwarepath)
                filePathsOne?.run {
                    for (i in indices) {
                        // The counter advances before the existence check, so a missing file still
                        // uses up an id. For two files where the first is missing, the only bean
                        // returned has id 2.
                        fileNumber++
                        val upFile = File(filePathsOne[i])
                        // Only existing files become SendFileInfoBean entries; each carries its
                        // size, path, name and the bean's software name.
                        if (upFile.exists()) {
                            val sendFileInfoBean = SendFileInfoBean().apply {
                                fileSize = upFile.length()
                                id = fileNumber
                                softwareName = firmwareBean.softwareName
                                // sysID uses the same option number that calculationFilesSize uses
                                // as a map key, so per-part sizes and send entries can be matched
                                // up.
                                sysID =
                                    FirmwareCommon.getOptionNumber(firmwareBean.softwareName)
                                path = upFile.path
                                name = upFile.name

                            }
                            sendFileInfos.add(sendFileInfoBean)
                            LogX.e("需要发送的文件Bean：$sendFileInfoBean")
                        }
                    }
                }

            }
            // The logged count covers only files that exist, which can be lower than the last id
            // handed out.
            LogX.e("需要发送的文件数：${sendFileInfos.size}")
            return sendFileInfos
        }


        /******************************************** 根据 硬件类型  是否开发者模式来判断 软件的 版本 更新 **********************************************/

        /**
         * 判断遥控器升级
         */
        fun checkRemoteFWUpdate(
            drone: AlretraDrone,
            context: Context,
            productName: String
        ): Int {
            // Returns one FirUpdateType value for the connected remote, based on its relay
            // heartbeat versions and the cached server version data.
            LogX.e("firmware======checkFWUpdate========= productName: $productName   remotoBaseVersion: ${drone.relayHeartBeat.remotoBaseVersion}  RW版本: ${drone.relayHeartBeat.softwareVer}  RS版本:  ${drone.relayHeartBeat.remotoStickVer} ")
            // An empty product name cannot be looked up, so the answer is no update.
            if (productName.isEmpty()) {
                LogX.e("没有这个遥控器名字 productName：$productName");
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            // Only the presence of the cached FIRMWARE_VERSIONS string is checked here.
            // ProductUpdateBean builds its own data from the context and the product name.
            val stringNew = PreferencesUtils.getInstance().getString(
                "FIRMWARE_VERSIONS",
                ""
            )
            if (stringNew == null || stringNew.isEmpty()) {
                LogX.e("Remote没有服务器数据");
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val productBean =
                ProductUpdateBean(context, productName)
            /**
             * 查询是哪款遥控器 需要升级  或者更新 或者是检查版本号
             */
            val remotoNeedUpdateList = if (productName == "HT016M" || productName == "HT016MJ" || productName == "HT009M") {
                // Three listed model names use the variant that checks only the RW part. Every
                // other model is checked for both RW and RS.
                checkRemoteNeedFWUpdateHT061M(drone, productBean)
            } else {
                checkRemoteNeedFWUpdate(drone, productBean)
            }
            // Nothing to rewrite while the base version reads "upgrading" or "V_factory" means the
            // version and parameters must be set. This test comes before the continue test, so an
            // empty list with "upgrading" gives UPDATE_SET_VERSION, not UPDATE_CONTINUE.
            if (remotoNeedUpdateList.isEmpty() && ("upgrading" == drone.relayHeartBeat.remotoBaseVersion || "V_factory" == drone.relayHeartBeat.remotoBaseVersion)) {
                //此时 表明不需要升级 但是 机型 大版版版本 升级异常 需要 设置版本和参数
                return FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value
            }
            // An update in progress (updatingType 1), a missing RS version during an update, a
            // backup RW system or an "upgrading" base version all resume the update ahead of any
            // force or normal choice.
            return if (TypeCommon.updatingType == 1 || isRemoteRSNoV || isRemoteInBat || "upgrading" == drone.relayHeartBeat.remotoBaseVersion) {
                LogX.e("接收到遥控器升级数据")
                FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
            } else {
                // The force flag outranks a plain non-empty list, and recheck is chosen only when
                // the list is empty.
                if (isRemoteNeedForce) {
                    FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
                } else if (remotoNeedUpdateList.size > 0) {
                    FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
                } else {
                    if (isRemoteRecheck) {
                        FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value
                    } else {
                        FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
                    }
                }

            }

        }

        /**
         * 检查当前飞机的RS和RW是否需要升级
         *
         * @param drone
         * @return 需要升级的遥控器固件名称列表
         */
        fun checkRemoteNeedFWUpdate(
            drone: AlretraDrone,
            productBean: ProductUpdateBean
        ): ArrayList<String> {
            // Clearing the four flags first keeps values from an earlier check out of this result;
            // checkRemoteFWUpdate reads them right after this returns.
            isRemoteNeedForce = false
            isRemoteRecheck = false
            isRemoteRSNoV = false
            isRemoteInBat = false
            val rewriteList = arrayListOf<String>()
            // 当前飞机遥控器 RW版本号
            val curVersionRW = drone.relayHeartBeat.softwareVer
            // RW comes from softwareVer and RS from remotoStickVer; both come from the relay
            // heartbeat.
            val curVersionRS = drone.relayHeartBeat.remotoStickVer
            //从服务器返回的遥控器RW 版本号
            val verSerRW = productBean.getFirmwareVersion(
                FirmwareCommon.RemoteFW.RemoteWifi.getValue()
            )?.version
            //从服务器返回的遥控器RS 版本号
            val verSerRS =  productBean.getFirmwareVersion(
                FirmwareCommon.RemoteFW.RemoteStick.getValue()
            )?.version
            // 需更新的版本
            val forceVersions =
                productBean.forceverVersions
            //最低强制升级的版本
            val minforcever = productBean.minforcever
            //是否需要更新RW
            when {
                // Branches are tried in order and only the first match runs. An empty server RW
                // version skips RW entirely, even if the device version is missing or a backup.
                verSerRW.isNullOrEmpty() -> {
                    // 服务器没有RW版本 不检查
                }
                // A missing device RW version adds RW only while a remote update is running
                // (updatingType 1). Otherwise it asks for a recheck instead of guessing.
                curVersionRW.isNullOrEmpty() -> {
                    LogX.e("需要更新的遥控器固件 没拿到版本号 RW版本：$curVersionRW 线上RW版本：$verSerRW")
                    /**
                     * 再次检测 需要RW升级
                     */
                    if (TypeCommon.updatingType == 1) {
                        // No force or continue flag is set on this path; the RW entry alone makes
                        // the list non-empty.
                        rewriteList.add(
                            FirmwareCommon.RemoteFW.RemoteWifi.getValue()
                        )
                    }else{
                        // The recheck flag is read only when the list ends up empty and no force
                        // flag was set.
                        isRemoteRecheck = true
                    }
                }

                // A version containing "_bak" is taken to be the backup system. RW is always
                // added, with no comparison against the server version.
                curVersionRW.contains("_bak") -> {
                    //备份系统 需要升级
                    isRemoteInBat = true
                    LogX.e("需要更新的遥控器固件 备份系统 RW版本：$curVersionRW ")
                    rewriteList.add(
                        FirmwareCommon.RemoteFW.RemoteWifi.getValue()
                    )
                }
                //主要是对应线上的版本是否大于  并且判断是否此版本是否在禁止版本里
                // 服务器返回的禁用版本号
                forceVersions.isNullOrEmpty() || !forceVersions.contains(curVersionRW) -> {
                    // RW is added only when Utils.compareVersion(server, current) returns true; an
                    // equal or rejected comparison adds nothing.
                    if (Utils.compareVersion( verSerRW , curVersionRW)) {
                        LogX.e("需要更新的遥控器固件 RW版本：$curVersionRW 线上RW版本：$verSerRW")
                        rewriteList.add(
                            FirmwareCommon.RemoteFW.RemoteWifi.getValue()
                        )
                        //当服务器设置的 需要强制升级的版本大于现有的版本 必须强制升级
                        if (!minforcever.isNullOrEmpty()){
                            // Looks up the RW entry in the semicolon-separated minimum-force list.
                            // The whole matching entry is then compared with the current version,
                            // and a true result marks the update as forced.
                            val getVersionMin = getMinForceVersionStr(minforcever,FirmwareCommon.RemoteFW.RemoteWifi.getValue())
                            // This runs only after RW was already added, so the force flag never
                            // appears without a list entry.
                            if (Utils.compareVersion(getVersionMin,curVersionRW)) {
                                isRemoteNeedForce = true
                                LogX.e("需要更新的遥控器固件 小于最低强制升级版本 minF:$getVersionMin RW版本：$curVersionRW ")
                            }
                        }

                    }
                }
                // Reached only when forceVersions is non-empty and contains the current version.
                // Such a version is forced and added whatever the server version is.
                forceVersions.contains(curVersionRW) -> {
                    isRemoteNeedForce = true
                    LogX.e("需要更新的遥控器固件 版本禁用 RW版本：$curVersionRW ")
                    rewriteList.add(
                        FirmwareCommon.RemoteFW.RemoteWifi.getValue()
                    )
                }

            }

            //处理RS
            when {
                // RS uses the same order of checks as RW, except that there is no backup-system
                // branch.
                verSerRS.isNullOrEmpty() -> {
                    // 服务器没有RS版本 不检查
                }
                // A missing RS version is treated as part of an ongoing update when updatingType
                // is 1 or the base version reads "upgrading".
                curVersionRS.isNullOrEmpty() -> {
                    /**
                     * 再次检测 需要RS升级
                     */
                    LogX.e("需要更新的遥控器固件 没拿到版本号 RS版本：$curVersionRS 线上RS版本：$verSerRS");
                    // Unlike RW, an "upgrading" base version also counts here, and isRemoteRSNoV
                    // makes checkRemoteFWUpdate answer UPDATE_CONTINUE.
                    if (TypeCommon.updatingType == 1 || "upgrading" == drone.relayHeartBeat.remotoBaseVersion) {
                        rewriteList.add(
                            FirmwareCommon.RemoteFW.RemoteStick.getValue()
                        )
                        isRemoteRSNoV = true
                    } else {
                        // Outside an update, a missing RS version only requests a recheck.
                        isRemoteRecheck = true
                    }
                }

                // As with RW, RS is added when compareVersion(server, current) is true, and the
                // minimum-force entry for RS can then set the force flag.
                forceVersions.isNullOrEmpty() || !forceVersions.contains(curVersionRS) -> {
                    if (Utils.compareVersion(verSerRS , curVersionRS)) {
                        LogX.e("需要更新的遥控器固件 RS版本：$curVersionRS 线上RS版本：$verSerRS")
                        rewriteList.add(
                            FirmwareCommon.RemoteFW.RemoteStick.getValue()
                        )
                        //当服务器设置的 需要强制升级的版本大于现有的版本 必须强制升级
                        if (!minforcever.isNullOrEmpty()){
                           val getVersionMin = getMinForceVersionStr(minforcever,FirmwareCommon.RemoteFW.RemoteStick.getValue())
                            if (Utils.compareVersion(getVersionMin,curVersionRS)) {
                                isRemoteNeedForce = true
                                LogX.e("需要更新的遥控器固件 小于最低强制升级版本 minF:$getVersionMin RS版本：$curVersionRS ")
                            }
                        }
                    }
                }

                // A current RS version found in forceVersions is forced and added.
                forceVersions.contains(curVersionRS) -> {
                    isRemoteNeedForce = true
                    LogX.e("需要更新的遥控器固件 版本禁用 RS版本：$curVersionRS ")
                    rewriteList.add(
                        FirmwareCommon.RemoteFW.RemoteStick.getValue()
                    )
                }
            }
            // The list holds at most two names, RW and then RS, in that order.
            LogX.e("需要更新的遥控器固件：$rewriteList")
            return rewriteList
        }

        // 暂未开启 RS 升级逻辑
        fun checkRemoteNeedFWUpdateHT061M(
            drone: AlretraDrone,
            productBean: ProductUpdateBean
        ): ArrayList<String> {
            // isRemoteRSNoV is cleared and never set here, so for these models only a backup RW,
            // updatingType 1 or an "upgrading" base version lead to UPDATE_CONTINUE.
            isRemoteNeedForce = false
            isRemoteRecheck = false
            isRemoteRSNoV = false
            isRemoteInBat = false
            // Holds at most the RW name, because this variant has no RS branch.
            val rewriteList = arrayListOf<String>()
            // 当前飞机遥控器 RW版本号
            val curVersionRW = drone.relayHeartBeat.softwareVer
            //从服务器返回的遥控器RW 版本号
            val verSerRW = productBean.getFirmwareVersion(
                FirmwareCommon.RemoteFW.RemoteWifi.getValue()
            )?.version
            // 需更新的版本
            val forceVersions =
                productBean.forceverVersions
            //最低强制升级的版本
            val minforcever = productBean.minforcever
            //是否需要更新RW
            when {
                // Same RW order as checkRemoteNeedFWUpdate: no server version, then missing device
                // version, then backup, then compare, then listed version.
                verSerRW.isNullOrEmpty() -> {
                    // 服务器没有RW版本 不检查
                }
                // While updatingType is 1, RW is added; otherwise only a recheck is requested.
                curVersionRW.isNullOrEmpty() -> {
                    LogX.e("需要更新的遥控器固件 没拿到版本号 RW版本：$curVersionRW 线上RW版本：$verSerRW")
                    /**
                     * 再次检测 需要RW升级
                     */
                    if (TypeCommon.updatingType == 1) {
                        rewriteList.add(
                            FirmwareCommon.RemoteFW.RemoteWifi.getValue()
                        )
                    }else{
                        isRemoteRecheck = true
                    }
                }

                // A backup RW system is added without comparison and sets isRemoteInBat.
                curVersionRW.contains("_bak") -> {
                    //备份系统 需要升级
                    isRemoteInBat = true
                    LogX.e("需要更新的遥控器固件 备份系统 RW版本：$curVersionRW ")
                    rewriteList.add(
                        FirmwareCommon.RemoteFW.RemoteWifi.getValue()
                    )
                }
                //主要是对应线上的版本是否大于  并且判断是否此版本是否在禁止版本里
                // 服务器返回的禁用版本号
                forceVersions.isNullOrEmpty() || !forceVersions.contains(curVersionRW) -> {
                    // RW is added when compareVersion(server, current) is true. The RW
                    // minimum-force entry may then set the force flag.
                    if (Utils.compareVersion(verSerRW , curVersionRW)){
                        LogX.e("需要更新的遥控器固件 RW版本：$curVersionRW 线上RW版本：$verSerRW")
                        rewriteList.add(
                            FirmwareCommon.RemoteFW.RemoteWifi.getValue()
                        )
                        //当服务器设置的 需要强制升级的版本大于现有的版本 必须强制升级
                        if (!minforcever.isNullOrEmpty()){
                            val getVersionMin = getMinForceVersionStr(minforcever,FirmwareCommon.RemoteFW.RemoteWifi.getValue())
                            if (Utils.compareVersion(getVersionMin,curVersionRW)) {
                                isRemoteNeedForce = true
                                LogX.e("需要更新的遥控器固件 小于最低强制升级版本 minF:$getVersionMin RW版本：$curVersionRW ")
                            }
                        }
                    }
                }

                // A listed RW version is forced and added.
                forceVersions.contains(curVersionRW) -> {
                    isRemoteNeedForce = true
                    LogX.e("需要更新的遥控器固件 版本禁用 RW版本：$curVersionRW ")
                    rewriteList.add(
                        FirmwareCommon.RemoteFW.RemoteWifi.getValue()
                    )
                }

            }
            LogX.e("需要更新的遥控器固件：$rewriteList")
            return rewriteList
        }

        //从当前所有的版本信息里面找到对应需要升级的版本
        private fun getMinForceVersionStr(minForceList: String, firName: String): String {
            // Returns the last semicolon-separated entry that contains firName, or an empty string
            // when none does. For "X1;Y2;X3" and firName "X", the later match overwrites the
            // earlier one and the result is "X3".
            var getVersion: String = ""
            // An input without ';' gives one entry, the whole string.
            val minforceverList = minForceList.split(";")
            for (i in minforceverList.indices) {
                // The match is a substring test, so any entry whose text includes firName counts,
                // and the entry is returned whole.
                if (minforceverList[i].contains(firName))
                    getVersion = minforceverList[i]
            }
            return getVersion
        }


        /*****************************************飞机 软件版本的更新  ***********************************************************/



        /**
         * 检查当前飞机的固件是否需要升级
         * @param drone
         * @return 升级类型 FirUpdateType 的值
         */

        fun checkDroneFWUpdate(
            drone: AlretraDrone,
            context: Context,
            productName: String
        ): Int {
            // Returns one FirUpdateType value for the aircraft itself, covering flight control,
            // gimbal, video and, for some models, the repeater.
            LogX.e("firmware======checkFWUpdate=========" + drone.airBaseParameters.airBaseVersion + "  \n" + drone.airBaseParameters.autopilotVer + "  \n" + drone.airBaseParameters.airRemoteVersion + "  \n" + drone.airBaseParameters.cloudVersion + "  \n" + drone.airBaseParameters.softwareVersion + "  \n" + drone.airBaseParameters.tofVersion + "  \n" + productName)
            // No product name or no cached server data both mean no update, before any version is
            // compared.
            if (productName.isEmpty()) {
                LogX.e("没有这个飞机名字 productName：$productName");
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val stringNew = PreferencesUtils.getInstance().getString(
                "FIRMWARE_VERSIONS",
                ""
            )
            if (stringNew == null || stringNew.isEmpty()) {
                LogX.e("没有服务器数据");
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val productBean =
                ProductUpdateBean(context, productName)
            /**
             * 查询所有飞机 需要升级  或者更新 或者是检查版本号
             */
            val droneNeedUpdateList = checkAirNeedUpdate(drone,productBean,productName)

            // checkAirNeedUpdate has just refreshed the drone flags and list. The branches below
            // are tried in order, so an update in progress or an "upgrading" base version wins
            // over the force and normal answers.
            return when {
                // updatingType 2 marks an aircraft update in progress and always resumes it,
                // whatever the list holds.
                TypeCommon.updatingType == 2 -> {
                    LogX.e("接收到飞机升级数据 " + TypeCommon.updatingType)
                    FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
                }
                "upgrading" == drone.airBaseParameters.airBaseVersion -> {
                    // With base version "upgrading", an empty list means only the version needs
                    // setting; any remaining part means the update continues.
                    LogX.e("大版本号  bas:" + drone.airBaseParameters.airBaseVersion)
                    if (droneNeedUpdateList.size == 0) {
                        FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value
                    } else {
                        LogX.e("upgrading 并且有固件要升级 提示继续升级 " + TypeCommon.updatingType)
                        FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
                    }


                }
                // Force is checked before list size; every path that sets it also adds a part, or
                // it comes from a listed version.
                isDroneNeedForce -> {
                    FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
                }
                // A non-empty list without force gives a normal update.
                droneNeedUpdateList.size > 0 -> {
                    FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
                }
                // Recheck is chosen only when no part was added and no force flag was set.
                isDroneRecheck ->{
                    FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value
                }
                else -> {
                    // In this last branch, a base version of "V_factory" still calls for setting
                    // the version even though no firmware part needs rewriting.
                    if ("upgrading" == drone.airBaseParameters.airBaseVersion || "V_factory" == drone.airBaseParameters.airBaseVersion) {
                        // 大版本号异常 需要重新设置版本
                        FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value
                    } else {
                        FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
                    }

                }
            }
        }

        /**
         * 检查当前fei机 【电池固件】 是否需要升级
         * @param drone
         * @return 升级类型 FirUpdateType 的值
         */

        fun checkBatFWUpdate(
            drone: AlretraDrone,
            context: Context, productName: String
        ): Int {
            // Same shape as checkDroneFWUpdate, but for the battery, and with batVerStatus
            // deciding between continue and the other answers.
            LogX.e("firmware======checkBatFWUpdate=========" + drone.airBaseParameters.batteryVersion)
            if (productName.isEmpty()) {
                LogX.e("没有这个电池名字 productName：$productName");
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val stringNew = PreferencesUtils.getInstance().getString(
                "FIRMWARE_VERSIONS",
                ""
            )
            // Without cached server data the battery is never reported as needing an update.
            if (stringNew == null || stringNew.isEmpty()) {
                LogX.e("没有服务器数据");
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val productBean =
                ProductUpdateBean(context, productName)
            /**
             * 查询所有电池固件 需要升级  或者更新 或者是检查版本号
             */
            val droneNeedUpdateList = checkBatNeedUpdate(drone,productBean)
            // batVerStatus 1 is read by both checkBatNeedUpdate and the answer below.
            LogX.e("接收到电池升级数据  batVerStatus = ${drone.airBaseParameters.batVerStatus}")
            return when {
                // Continue needs both batVerStatus 1 and at least one listed part. Status 1 with
                // an empty list falls through to the force, normal and recheck tests.
                drone.airBaseParameters.batVerStatus == 1 && droneNeedUpdateList.size > 0 -> {
                    FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
                }
                // Force outranks normal, and recheck applies only to an empty list.
                isBatNeedForce -> {
                    FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
                }
                droneNeedUpdateList.size > 0 -> {
                    FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
                }
                isBatRecheck ->{
                    FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value
                }
                else -> {
                    FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
                }
            }
        }

        /**
         * 检查当前fei机 【RID】 是否需要升级
         * @param drone
         * @return 升级类型 FirUpdateType 的值
         */

        fun checkRIDFWUpdate(
            drone: AlretraDrone,
            context: Context, productName: String
        ): Int {
            // Same flow as checkBatFWUpdate, with ridVerStatus from the drone's RID data in place
            // of batVerStatus.
            LogX.e("firmware======checkRIDFWUpdate=========" + drone.ridData.ridVer)
            if (productName.isEmpty()) {
                LogX.e("没有这个RID名字 ridName：$productName");
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val stringNew = PreferencesUtils.getInstance().getString(
                "FIRMWARE_VERSIONS",
                ""
            )
            if (stringNew == null || stringNew.isEmpty()) {
                LogX.e("没有服务器数据");
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val productBean =
                ProductUpdateBean(context, productName)
            /**
             * 查询所有RID 需要升级  或者更新 或者是检查版本号
             */
            val droneNeedUpdateList = checkRIDNeedUpdate(drone,productBean)
            LogX.e("接收到RID升级数据  ridVerStatus = ${drone.ridData.ridVerStatus}")
            return when {
                // ridVerStatus 1 with a non-empty list resumes the update; otherwise the answer
                // comes from the force, list and recheck order.
                drone.ridData.ridVerStatus == 1 && droneNeedUpdateList.size > 0 -> {
                    FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
                }
                isRIDNeedForce -> {
                    FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
                }
                droneNeedUpdateList.size > 0 -> {
                    FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
                }
                isRIDRecheck ->{
                    FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value
                }
                else -> {
                    FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
                }
            }
        }

        /**
         * 判空RID 查询
         */
        fun checkRIDNeedUpdate(drone: AlretraDrone, productBean: ProductUpdateBean): ArrayList<String> {
            // Flags are cleared first so that checkRIDFWUpdate sees only this call's outcome.
            isRIDNeedForce=false
            isRIDRecheck=false
            val rewriteList = arrayListOf<String>()
            // 飞机 RID 版本号 跟 服务器返回数据进行判定
            val currentVerRID = drone.ridData.ridVer
            // This method has no branch for an empty server RID version; the compare branch
            // receives whatever getFirmwareVersion returned.
            val verSerRID =productBean.getFirmwareVersion(
                FirmwareCommon.PlaneFW.RID.getValue()
            )?.version
            // 需更新的版本
            val forceVersions =productBean.forceverVersions
            //最低强制升级的版本
            val minforcever = productBean.minforcever

            //RID  计算逻辑
            when {
                // A missing RID version is added when ridVerStatus is 1; otherwise only a recheck
                // is requested.
                currentVerRID.isNullOrEmpty()->{
                    /**
                     * 再次检测 需要RID 升级
                     */
                    LogX.e("需要更新的RID固件 没版本号 RID版本：$currentVerRID 线上RID版本：$verSerRID" +
                            "   ridVerStatus = ${drone.ridData.ridVerStatus}")
                    if (drone.ridData.ridVerStatus == 1 ){
                        rewriteList.add(
                            FirmwareCommon.PlaneFW.RID.getValue()
                        )
                    }else{
                        isRIDRecheck = true
                    }
                }
                // RID is added when compareVersion(server, current) is true, and the RID
                // minimum-force entry may then set the force flag.
                forceVersions.isNullOrEmpty() || !forceVersions.contains(currentVerRID) ->{
                    if (Utils.compareVersion( verSerRID , currentVerRID)) {
                        rewriteList.add(
                            FirmwareCommon.PlaneFW.RID.getValue()
                        )
                        LogX.e("需要更新的RID固件 RID版本：$currentVerRID 线上RID版本：$verSerRID")
                        //当服务器设置的 需要强制升级的版本大于现有的版本 必须强制升级
                        if (!minforcever.isNullOrEmpty()){
                            val getVersionMin = getMinForceVersionStr(minforcever, FirmwareCommon.PlaneFW.RID.getValue())
                            if (Utils.compareVersion(getVersionMin,currentVerRID)) {
                                isRIDNeedForce = true
                                LogX.e("需要更新的RID固件 小于最低强制升级版本 minF:$getVersionMin RID版本：$currentVerRID ")
                            }
                        }
                    }
                }
                // Reached only when forceVersions is non-empty and contains the current RID
                // version, which is then forced and added.
                forceVersions.contains(currentVerRID) -> {
                    isRIDNeedForce = true
                    LogX.e("需要更新的RID固件 版本禁用 RID版本：$currentVerRID ")
                    rewriteList.add(
                        FirmwareCommon.PlaneFW.RID.getValue()
                    )
                }
            }
            // The returned list is empty or holds the single RID name.
            LogX.e("需要更新的RID固件：$rewriteList")

            return rewriteList
        }
        /**
         * 判空 飞机固件 查询
         */
        fun checkAirNeedUpdate(
            drone: AlretraDrone,
            productBean: ProductUpdateBean,
            productName: String
        ): ArrayList<String> {
            // Runs four independent when blocks: flight control, gimbal, video, then the repeater
            // unless the model skips it. Each block may add one name, so the list holds up to four
            // names in that order.
            isDroneNeedForce=false
            isDroneRecheck=false
            val rewriteList = arrayListOf<String>()
            // 飞机 KF 版本好 跟 服务器返回数据进行判定
            val currentVerKF = drone.airBaseParameters.autopilotVer
            // 飞机 图传 版本好 跟 服务器返回数据进行判定
            val currentVerHD = drone.airBaseParameters.airRemoteVersion
            // 飞机 GB 版本好 跟 服务器返回数据进行判定
            val currentVerGB = drone.airBaseParameters.cloudVersion
            // 飞机 ITVideo 版本好 跟 服务器返回数据进行判定
            val currentVerIT = drone.airBaseParameters.softwareVersion


            // Server versions are fetched per part name; a missing part gives a null version.
            val verSerKF = productBean.getFirmwareVersion(
                FirmwareCommon.PlaneFW.PlaneFlyControl.getValue()
            )?.version
            // 服务器返回的 图传 版本号
            val verSerHD =  productBean.getFirmwareVersion(
                FirmwareCommon.PlaneFW.PlaneRepeater.getValue()
            )?.version
            //服务器返回的 GB 版本号
            val verSerGB =  productBean.getFirmwareVersion(
                FirmwareCommon.PlaneFW.PlaneGimbal.getValue()
            )?.version
            // 服务器返回的 IT 版本号
            val verSerIT = productBean.getFirmwareVersion(
                FirmwareCommon.PlaneFW.PlaneVideo.getValue()
            )?.version

            // 需更新的版本
            val forceVersions =
                productBean.forceverVersions
            //最低强制升级的版本
            val minforcever = productBean.minforcever
            // 计算逻辑
            when {
                // For flight control, a missing version is added only while an aircraft update
                // runs (updatingType 2); otherwise a recheck is requested.
                currentVerKF.isNullOrEmpty()->{
                    /**
                     * 再次检测 需要KF 升级
                     */
                    LogX.e("需要更新的固件 无版本号 FK版本：$currentVerKF 线上IT版本：$verSerKF")
                    if (TypeCommon.updatingType == 2) {
                        rewriteList.add(
                            FirmwareCommon.PlaneFW.PlaneFlyControl.getValue()
                        )
                    } else {
                        isDroneRecheck = true
                    }
                }
                // The flight control part is added when compareVersion(server, current) is true.
                // Its minimum-force entry can then mark the whole aircraft as forced.
                forceVersions.isNullOrEmpty() || !forceVersions.contains(currentVerKF) ->{
                    if (Utils.compareVersion( verSerKF , currentVerKF)) {
                        rewriteList.add(
                            FirmwareCommon.PlaneFW.PlaneFlyControl.getValue()
                        )
                        LogX.e("需要更新的固件 FK版本：$currentVerKF 线上FK版本：$verSerKF")
                        //当服务器设置的 需要强制升级的版本大于现有的版本 必须强制升级
                        if (!minforcever.isNullOrEmpty()){
                            val getVersionMin = getMinForceVersionStr(minforcever, FirmwareCommon.PlaneFW.PlaneFlyControl.getValue())
                            if (Utils.compareVersion(getVersionMin,currentVerKF)) {
                                isDroneNeedForce = true
                                LogX.e("需要更新的固件 小于最低强制升级版本 minF:$getVersionMin FK版本：$currentVerKF ")
                            }
                        }
                    }
                }
                // A listed flight-control version forces the aircraft update.
                forceVersions.contains(currentVerKF) -> {
                    isDroneNeedForce = true
                    LogX.e("需要更新的固件 版本禁用 FK版本：$currentVerKF ")
                    rewriteList.add(
                        FirmwareCommon.PlaneFW.PlaneFlyControl.getValue()
                    )
                }
            }
            when {
                // The gimbal uses the same order of checks and the same updatingType 2 test as
                // flight control.
                currentVerGB.isNullOrEmpty()->{
                    /**
                     * 再次检测 需要GB 升级
                     */
                    LogX.e("需要更新的固件 无版本号 GB版本：$currentVerGB 线上GB版本：$verSerGB")
                    if (TypeCommon.updatingType == 2) {
                        rewriteList.add(FirmwareCommon.PlaneFW.PlaneGimbal.getValue())
                    } else {
                        isDroneRecheck = true
                    }
                }
                // The gimbal is added on a true compareVersion result; its minimum-force entry can
                // set isDroneNeedForce.
                forceVersions.isNullOrEmpty() || !forceVersions.contains(currentVerGB) ->{
                    if (Utils.compareVersion( verSerGB , currentVerGB)) {
                        rewriteList.add(
                            FirmwareCommon.PlaneFW.PlaneGimbal.getValue()
                        )
                        LogX.e("需要更新的固件 GB版本：$currentVerGB 线上GB版本：$verSerGB")
                        //当服务器设置的 需要强制升级的版本大于现有的版本 必须强制升级
                        if (!minforcever.isNullOrEmpty()){
                            val getVersionMin = getMinForceVersionStr(minforcever, FirmwareCommon.PlaneFW.PlaneGimbal.getValue())
                            if (Utils.compareVersion(getVersionMin,currentVerGB)) {
                                isDroneNeedForce = true
                                LogX.e("需要更新的固件 小于最低强制升级版本 minF:$getVersionMin GB版本：$currentVerGB ")
                            }
                        }
                    }
                }
                forceVersions.contains(currentVerGB) -> {
                    isDroneNeedForce = true
                    LogX.e("需要更新的固件 版本禁用 GB版本：$currentVerGB ")
                    rewriteList.add(
                        FirmwareCommon.PlaneFW.PlaneGimbal.getValue()
                    )
                }
            }
            when {
                // For video, a missing version is judged by the base version reading "upgrading",
                // not by updatingType.
                currentVerIT.isNullOrEmpty()->{
                    LogX.e("需要更新的固件 没版本号 IT版本：$currentVerIT 线上IT版本：$verSerIT" )
                    /**
                     * 再次检测 需要ITcloud  升级
                     */
                    if (drone.airBaseParameters.airBaseVersion == "upgrading" ){
                        // This path adds video firmware and also raises ITNeddUpdate.
                        rewriteList.add(
                            FirmwareCommon.PlaneFW.PlaneVideo.getValue()
                        )
                        ITNeddUpdate =true
                    }else{
                        // Any drone part with a missing version outside an update requests a
                        // recheck. One such part is enough, even if others compared cleanly.
                        isDroneRecheck = true
                    }
                }
                // Video is added on a true compareVersion result, and ITNeddUpdate is raised
                // before the force check.
                forceVersions.isNullOrEmpty() || !forceVersions.contains(currentVerIT) ->{
                    if (Utils.compareVersion( verSerIT , currentVerIT)){
                        rewriteList.add(
                            FirmwareCommon.PlaneFW.PlaneVideo.getValue()
                        )
                        LogX.e("需要更新的固件 IT版本：$currentVerIT 线上IT版本：$verSerIT")
                        ITNeddUpdate =true
                        //当服务器设置的 需要强制升级的版本大于现有的版本 必须强制升级
                        if (!minforcever.isNullOrEmpty()){
                            val getVersionMin = getMinForceVersionStr(minforcever, FirmwareCommon.PlaneFW.PlaneVideo.getValue())
                            if (Utils.compareVersion(getVersionMin,currentVerIT)) {
                                isDroneNeedForce = true
                                LogX.e("需要更新的固件 小于最低强制升级版本 minF:$getVersionMin IT版本：$currentVerIT ")
                            }
                        }

                    }
                }
                // A listed video version forces the update and raises ITNeddUpdate.
                forceVersions.contains(currentVerIT) -> {
                    isDroneNeedForce = true
                    LogX.e("需要更新的固件 版本禁用 IT版本：$currentVerIT ")
                    rewriteList.add(
                        FirmwareCommon.PlaneFW.PlaneVideo.getValue()
                    )
                    ITNeddUpdate =true
                }
            }

            // The run block lets return@run skip only the repeater check while keeping the parts
            // already collected.
            run {
                // The eight listed product names never have their repeater firmware checked, so
                // isDroneRecheck and isDroneNeedForce cannot come from it.
                when (productName) {
                    "H817CY",
                    "H817CR",
                    "H717LY",
                    "H717LYC",
                    "H717F",
                    "H817YP",
                    "H717CK",
                    "H717CP"-> {
                        //这些机型不检查图传固件
                        return@run
                    }
                }
                // Models detected by AirType.isDetect817DorC9or717D also skip the repeater check.
                if (AirType.isDetect817DorC9or717D(drone)) {
                    return@run
                }
                when {
                    // For the repeater, a missing version is added during an aircraft update
                    // (updatingType 2) and otherwise requests a recheck.
                    currentVerHD.isNullOrEmpty() -> {
                        LogX.e("需要更新的固件 无版本号 图传版本：$currentVerHD 线上版本：$verSerHD")
                        /**
                         * 再次检测 需要HD 升级
                         */
                        if (TypeCommon.updatingType == 2) {
                            rewriteList.add(
                                FirmwareCommon.PlaneFW.PlaneRepeater.getValue()
                            )
                        } else {
                            isDroneRecheck = true
                        }
                    }
                    // The repeater is added on a true compareVersion result; its minimum-force
                    // entry can then force the aircraft update.
                    forceVersions.isNullOrEmpty() || !forceVersions.contains(currentVerHD) ->{
                        if (Utils.compareVersion( verSerHD , currentVerHD)) {
                            rewriteList.add(
                                FirmwareCommon.PlaneFW.PlaneRepeater.getValue()
                            )
                            LogX.e("需要更新的固件 图传版本：$currentVerHD 线上版本：$verSerHD")
                            //当服务器设置的 需要强制升级的版本大于现有的版本 必须强制升级
                            if (!minforcever.isNullOrEmpty()){
                                val getVersionMin = getMinForceVersionStr(minforcever, FirmwareCommon.PlaneFW.PlaneRepeater.getValue())
                                if (Utils.compareVersion(getVersionMin,currentVerHD)) {
                                    isDroneNeedForce = true
                                    LogX.e("需要更新的固件 小于最低强制升级版本 minF:$getVersionMin 图传版本：$currentVerHD ")
                                }
                            }

                        }
                    }
                    // A listed repeater version forces the update and adds the repeater.
                    forceVersions.contains(currentVerHD) -> {
                        isDroneNeedForce = true
                        LogX.e("需要更新的固件 版本禁用 图传版本：$currentVerHD ")
                        rewriteList.add(FirmwareCommon.PlaneFW.PlaneRepeater.getValue())
                    }
                }
            }
            // Callers rely only on the list size, so the order of names matters only to whoever
            // reads the list later.
            LogX.e("需要更新的飞机固件：$rewriteList")
            return rewriteList
        }
        /**
         * 判空电池 查询
         */
        fun checkBatNeedUpdate(drone: AlretraDrone, productBean: ProductUpdateBean): ArrayList<String> {
            // Battery flags are cleared so that checkBatFWUpdate reads only this call's outcome.
            isBatNeedForce=false
            isBatRecheck=false
            val rewriteList = arrayListOf<String>()
            // 飞机 电池版本好 跟 服务器返回数据进行判定
            val currentVerBatt = drone.airBaseParameters?.batteryVersion
            // As with RID, no branch handles an empty server battery version before the
            // comparison.
            val verSerBatt = productBean.getFirmwareVersion(FirmwareCommon.PlaneFW.Battery.getValue())
                ?.version
            // 需更新的版本
            val forceVersions =
                productBean.forceverVersions
            //最低强制升级的版本
            val minforcever = productBean.minforcever

            // Same order as the other parts: missing version, then compare-if-not-listed, then
            // listed version.
            when {
                currentVerBatt.isNullOrEmpty()->{
                    /**
                     * 再次检测 需要电池 升级
                     */
                    LogX.e("需要更新的固件 没版本号 电池版本：$currentVerBatt 线上IT版本：$verSerBatt   batVerStatus = ${drone.airBaseParameters.batVerStatus}")
                    // batVerStatus 1 turns a missing battery version into an update to continue;
                    // any other status requests a recheck.
                    if (drone.airBaseParameters.batVerStatus == 1 ){
                        rewriteList.add(
                            FirmwareCommon.PlaneFW.Battery.getValue()
                        )
                    }else{
                        isBatRecheck = true
                    }
                }
                // The battery is added on a true compareVersion result. The battery minimum-force
                // entry may set isBatNeedForce.
                forceVersions.isNullOrEmpty() || !forceVersions.contains(currentVerBatt) ->{
                    if (Utils.compareVersion( verSerBatt , currentVerBatt)) {
                        rewriteList.add(
                            FirmwareCommon.PlaneFW.Battery.getValue()
                        )
                        LogX.e("需要更新的固件 GB版本：$currentVerBatt 线上GB版本：$verSerBatt")
                        //当服务器设置的 需要强制升级的版本大于现有的版本 必须强制升级
                        if (!minforcever.isNullOrEmpty()){
                            val getVersionMin = getMinForceVersionStr(minforcever, FirmwareCommon.PlaneFW.Battery.getValue())
                            if (Utils.compareVersion(getVersionMin,currentVerBatt)) {
                                isBatNeedForce = true
                                LogX.e("需要更新的固件 小于最低强制升级版本 minF:$getVersionMin GB版本：$currentVerBatt ")
                            }
                        }
                    }
                }
                // A listed battery version forces the update and adds the battery.
                forceVersions.contains(currentVerBatt) -> {
                    isBatNeedForce = true
                    LogX.e("需要更新的固件 版本禁用 电池版本：$currentVerBatt ")
                    rewriteList.add(
                        FirmwareCommon.PlaneFW.Battery.getValue()
                    )
                }
            }

            // The list is empty or holds the single battery name.
            LogX.e("需要更新的电池固件：$rewriteList")

            return rewriteList
        }

        /**
         * 第一位 使用ASCII码 “@#$&”表示，固定不变。  4
         * 第二位 byte 固定为1  1
         * 第三位 short 长度 DataLen  DATA 的长度，为littleEndian序。  2
         * 第四位 DATA 文件ID(1) + 包序列号(4, littleEndian) + 文件切片数据(DataLen-5)  DataLen
         * 第五位 short 校验 CheckSum 采用16bit的校验和，和第四位 DATA 数据相关。  2
         */

        @JvmStatic
        fun getBytes(fileID: Int, packageID: Int, mByte: ByteArray): ByteArray {

            // The four-character marker becomes four bytes and opens every frame.
            val mBeginStr: ByteArray = "@#$&".toByteArray()
            // The one-parameter big-endian overload is used here; its last byte is the low byte,
            // so the frame's second field is always 1.
            val mFileIDArray: ByteArray = intToByteArray(1)
            // 数据长度 = 文件ID长度 + 包序列号长度 + 数据切片.length
            val mDataLen: ByteArray = intToByteArrayV2(mByte.size + 1 + 4)
            // Only the low byte of fileID is used (byte 3 of the big-endian form), so fileID 3
            // gives 0x03 and 259 also gives 0x03. DataLen is 5 more than the slice length and is
            // kept to 16 bits little-endian: a 100-byte slice gives 105 → 0x69 0x00.
            val mDataMD5: ByteArray = intToByteArray(fileID)
            // DATA = 文件ID长度 + 包序列号长度 + 真实数据长度
            // DATA = 1 + 4 + mByte.length
            var mDataBytes: ByteArray = ByteArray(1 + 4 + mByte.size)
            // 文件ID，1个字节
            System.arraycopy(mDataMD5, 3, mDataBytes, 0, 1)
            // The sequence number is little-endian: packageID 258 becomes 0x02 0x01 0x00 0x00.
            val mSequenceNum: ByteArray = intToByteArrayV24B(packageID)
            // 序列号 4个字节
            System.arraycopy(mSequenceNum, 0, mDataBytes, 1, 4)
            // 真实数据
            System.arraycopy(mByte, 0, mDataBytes, 1 + 4, mByte.size)
            // This local mByte hides the parameter from here on. The slice copy just above still
            // read the parameter, because it runs before this line. The frame length is 4 + 3 +
            // DATA + 2, so a 100-byte slice gives 4 + 3 + 105 + 2 = 114 bytes.
            val mByte = ByteArray(mBeginStr.size + 3 + mDataBytes.size + 2)
            // 将mBeginStr的数据从开始位置，复制到已定义的byte数组里面的 开始位置
            var mOffset = 0
            System.arraycopy(mBeginStr, 0, mByte, mOffset, mBeginStr.size)

            mOffset += mBeginStr.size
            // Byte 3 of the big-endian form of 1 is written at offset 4.
            System.arraycopy(mFileIDArray, 3, mByte, mOffset, 1)

            mOffset += 1
            // Two length bytes are written at offset 5, so DATA always starts at offset 7.
            System.arraycopy(mDataLen, 0, mByte, mOffset, 2)

            mOffset += mDataLen.size
            // DATA is the file ID byte, the four sequence bytes and the slice, in that order.
            System.arraycopy(mDataBytes, 0, mByte, mOffset, mDataBytes.size)

            // The checksum covers only DATA, not the marker, the constant byte or the length.
            val sum = PicDecodeDatas.checkSum(mDataBytes, mDataBytes.size)

            // The code of the checksum result is reduced to its low 16 bits, little-endian.
            val mSum: ByteArray = intToByteArrayV2(sum.code)

            mOffset += mDataBytes.size
            // The checksum fills the last two bytes, right after DATA.
            System.arraycopy(mSum, 0, mByte, mOffset, 2)
            return mByte


        }

        /**
         * 获取自定义的固件名称
         * 提示 为了 方便OTA升级 也可以起到辨别作用
         * 即飞机端 是什么固件
         * 升级 包取名就是什么就可以正常升级
         */
        fun getCusFirmwareName(fID: Int): String {
            // Maps each known system id to the short tag that names an update package. Any id not
            // listed gives an empty string.
            return if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value){
                "RW"
            }else if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.value){
                "IT"
            }else if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_FLY_CONTROL.value){
                "FC"
            }else if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PHONE.value){
                "APP"
            }else if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value){
                "PW"
            }else if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE_STICK.value){
                "RS"
            }else if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_GIMBAL.value){
                "G"
            }else if(fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.value){
                "BAT"
            }else if(fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.value){
                "RID"
            }else if(fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_TOF_N0.value){
                "8"
            } else
                ""
        }


        //int 转字节数组

        private fun intToByteArrayV2(int: Int): ByteArray {
            // Keeps only the low 16 bits, low byte first: 0x1234 gives 0x34 0x12, and 70000
            // (0x11170) gives 0x70 0x11.
            val targets = ByteArray(2)
            targets[1] = (int shr 8 and 0xFF).toByte()
            targets[0] = (int and 0xFF).toByte()
            return targets
        }

        //int 转字节数组

        fun intToByteArray(a: Int): ByteArray {
            // Big-endian, most significant byte first: 258 gives 0x00 0x00 0x01 0x02.
            return byteArrayOf(
                (a shr 24 and 0xFF).toByte(),
                (a shr 16 and 0xFF).toByte(),
                (a shr 8 and 0xFF).toByte(),
                (a and 0xFF).toByte()
            )
        }

        //int 转字节数组
        fun intToByteArrayV24B(a: Int): ByteArray {
            // Little-endian, least significant byte first: 258 gives 0x02 0x01 0x00 0x00, the
            // reverse of intToByteArray(a).
            val targets = ByteArray(4)
            targets[3] = (a shr 24 and 0xFF).toByte()
            targets[2] = (a shr 16 and 0xFF).toByte()
            targets[1] = (a shr 8 and 0xFF).toByte()
            targets[0] = (a and 0xFF).toByte()
            return targets
        }
    }

}
