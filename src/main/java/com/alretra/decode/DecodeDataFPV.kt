package com.alretra.decode

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.alretraDrone.bean.ViewConstant
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.SoftwareBus

/**
 * FPV视频画面解码和传输
 *
 */
object DecodeDataFPV {

    /**
     * Hold the previous call's spsFPV and ppsFPV, which resetVideoInfo compares against the
     * current ones to detect a parameter change.
     */
    var spsFPVTemp: ByteArray? = null
    var ppsFPVTemp: ByteArray? = null

    var spsFPV: ByteArray? = null
    var ppsFPV: ByteArray? = null
    var iFrameFPV: ByteArray? = null

    var hasSetPPSFPV = false //判断是否设置PPS
    //FPV镜头视频画面的宽高
    var frameWidthFPV = 0   //可以直接设置
    var frameHeightFPV = 0  //可以直接设置


    var videoDecoderSynFPV: VideoDecoderSyn? = null
    var drone: AlretraDrone? = null


    fun setFPVFrameData(frame: ByteArray, headFirstIndex: Int, headSecondIndex: Int) {
        //起始码 00 00 00 01 (或 00 00 01) 之后的字节为NAL头，用于判断帧类型
        val nalPos = nalHeaderIndex(frame, headFirstIndex)
        if (DecodeUtil.isSPSFram(frame[nalPos])) {
            spsFPV = DecodeUtil.contrastFrame(frame.copyOfRange(headFirstIndex, headSecondIndex))
            decodeVideoInfo()
        } else if (DecodeUtil.isPPSFram(frame[nalPos])) {
            ppsFPV = frame.copyOfRange(headFirstIndex, headSecondIndex)
        } else if (DecodeUtil.isIFram(frame[nalPos])) {
            iFrameFPV = frame.copyOfRange(headFirstIndex, headSecondIndex)
        }

        // Runs after storing, so a differing new SPS or PPS resets the flag before the branch
        // below.
        resetVideoInfo()

        if (hasSetPPSFPV) {
            if (!(DecodeUtil.isSPSFram(frame[nalPos])
                            || DecodeUtil.isPPSFram(frame[nalPos]))) {
                // Sent in place: indices 100 and 1600 give count 1500. dataType is the whole
                // unmasked type byte.
                onFrame(frame, headFirstIndex, (headSecondIndex - headFirstIndex), frame[nalPos].toInt())
            }
        } else {
            if (spsFPV != null && ppsFPV != null && iFrameFPV != null) {
                hasSetPPSFPV = true
                var array = ByteArray(spsFPV!!.size + ppsFPV!!.size + iFrameFPV!!.size)
                System.arraycopy(spsFPV!!, 0, array, 0, spsFPV!!.size)

                System.arraycopy(
                        ppsFPV!!,
                        0,
                        array,
                        spsFPV!!.size,
                        ppsFPV!!.size
                )

                System.arraycopy(
                        iFrameFPV!!,
                        0,
                        array, spsFPV!!.size + ppsFPV!!.size,
                        iFrameFPV!!.size
                )

                LogX.e(
                        "DecodeDataFPV 设置完参数：sps:${spsFPV!!.size} " +
                                "pps:${ppsFPV!!.size} iFrame:${iFrameFPV!!.size} "
                )

                onFrame(array, 0, spsFPV!!.size + ppsFPV!!.size + iFrameFPV!!.size, frame[nalPos].toInt())
            }
        }
    }


    // Index of the unit type byte after a 3-byte (00 00 01) or 4-byte (00 00 00 01) start code.
    private fun nalHeaderIndex(frame: ByteArray, startPos: Int): Int {
        // A third byte of 1 means the three-byte code, so 00 00 01 xx yields startPos + 3.
        return if (frame[startPos + 2].toInt() == 1) startPos + 3 else startPos + 4
    }

    /**
     * 解析获取：宽高
     */
    private fun decodeVideoInfo() {
        spsFPV?.let {
            val ret = DecodPPS.getSizeFromSps(it)
            // If fewer than two values come back, the old size is still posted again.
            if (ret != null && ret.size > 1) {
                frameWidthFPV = ret[0]
                frameHeightFPV = ret[1]
            }

            RxBus.getDefault().postSticky(
                    SoftwareBus(
                            0,
                            frameWidthFPV,
                            frameHeightFPV
                    )
            )
        }
    }

    /**
     * 重新找SPS PPS I帧
     */
    private fun resetVideoInfo() {
        //当重新发现SPS 或PPS 与之前不同时
        if (ppsFPVTemp != null && spsFPVTemp != null &&
                ppsFPV != null && spsFPV != null &&
                (!(DecodeUtil.contrastFrame(spsFPVTemp!!, spsFPV!!) &&
                        DecodeUtil.contrastFrame(ppsFPVTemp!!, ppsFPV!!)))
        ) {
            LogX.e("DecodeDataFPV 重新找FPV的 SPS PPS I帧")
            iFrameFPV = null
            hasSetPPSFPV = false
        }

        spsFPVTemp = spsFPV
        ppsFPVTemp = ppsFPV
    }

    private fun onFrame(array: ByteArray, offset: Int, count: Int, dataType: Int) {
        if (videoDecoderSynFPV != null && drone != null && (drone!!.airConnectionStatus.isAirConnection)) {
            try {
                // Before the call this holds the previous frame's end time, so it becomes the gap
                // since then. It is reset to the current time afterwards.
                ViewConstant.perFrameTimeTemp = System.currentTimeMillis() - ViewConstant.perFrameTimeTemp
                videoDecoderSynFPV?.onFrame(array, offset, count, dataType, frameWidthFPV, frameHeightFPV)
                ViewConstant.perFrameTimeTemp = System.currentTimeMillis()
            } catch (e: Exception) {
                LogX.e("DecodeDataFPV util.onFrame e = $e")
            }
        } else {
            if (drone != null) {
                LogX.e("DecodeDataFPV DecodeUtil is NULL or air isDisconnect ${drone!!.airConnectionStatus.isAirConnection}")
            } else {
                LogX.e("DecodeDataFPV DecodeUtil is NULL or  drone = null")
            }
        }
    }

    /**
     * Must be called before any unit can reach the decoder.
     */
    fun setVideoDecoder(VideoDecoderFPV: VideoDecoderSyn, hDrone: AlretraDrone) {
        this.videoDecoderSynFPV = VideoDecoderFPV
        drone = hDrone
    }
}
