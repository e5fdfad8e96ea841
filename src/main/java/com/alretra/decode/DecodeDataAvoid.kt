/*
 * Holds back the avoidance camera's H.264 units until a parameter set and a key frame are
 * available. The latest SPS, PPS and I-frame are kept, and once all three exist they go to the
 * decoder joined as one unit; after that, only the other units pass through. A change of SPS or
 * PPS clears the I-frame and the ready flag, so a fresh set is sent first.
 */
package com.alretra.decode

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.SoftwareBus

/**
 * 避障镜头视频画面解码和传输：与 DecodeDataFPV 相同的 SPS、PPS、I帧 处理，送往避障解码器
 */
object DecodeDataAvoid {

    /**
     * These hold the previous call's SPS and PPS, which resetVideoInfo compares with the current
     * ones to notice a change.
     */
    var spsAvoidTemp: ByteArray? = null
    var ppsAvoidTemp: ByteArray? = null

    var spsAvoid: ByteArray? = null
    var ppsAvoid: ByteArray? = null
    var iFrameAvoid: ByteArray? = null

    var hasSetPPSAvoid = false
    var frameWidthAvoid = 0
    var frameHeightAvoid = 0

    var videoDecoderSynAvoid: VideoDecoderSynAvoid? = null
    var drone: AlretraDrone? = null

    fun setAvoidFrameData(frame: ByteArray, headFirstIndex: Int, headSecondIndex: Int) {
        // The unit spans headFirstIndex up to headSecondIndex, start code included; type is the
        // byte after the start code.
        val type = frame[nalHeaderIndex(frame, headFirstIndex)]
        if (DecodeUtil.isSPSFram(type)) {
            spsAvoid = DecodeUtil.contrastFrame(frame.copyOfRange(headFirstIndex, headSecondIndex))
            decodeVideoInfo()
        } else if (DecodeUtil.isPPSFram(type)) {
            ppsAvoid = frame.copyOfRange(headFirstIndex, headSecondIndex)
        } else if (DecodeUtil.isIFram(type)) {
            iFrameAvoid = frame.copyOfRange(headFirstIndex, headSecondIndex)
        }

        resetVideoInfo()

        if (hasSetPPSAvoid) {
            if (!(DecodeUtil.isSPSFram(type) || DecodeUtil.isPPSFram(type))) {
                onFrame(frame, headFirstIndex, headSecondIndex - headFirstIndex, type.toInt())
            }
        } else if (spsAvoid != null && ppsAvoid != null && iFrameAvoid != null) {
            hasSetPPSAvoid = true
            // They are joined in this order so that the decoder's configure finds SPS and PPS in
            // the first unit it gets; dataType is that of the unit that completed the set.
            val array = spsAvoid!! + ppsAvoid!! + iFrameAvoid!!
            LogX.e("DecodeDataAvoid 设置完参数：sps:${spsAvoid!!.size} pps:${ppsAvoid!!.size} iFrame:${iFrameAvoid!!.size}")
            onFrame(array, 0, array.size, type.toInt())
        }
    }

    // Index of the unit type byte after a 3-byte (00 00 01) or 4-byte (00 00 00 01) start code.
    private fun nalHeaderIndex(frame: ByteArray, startPos: Int): Int {
        // For a unit at index 10 with bytes 00 00 01, frame[12] is 1 and the type is at 13; with
        // 00 00 00 01, the type is at 14.
        return if (frame[startPos + 2].toInt() == 1) startPos + 3 else startPos + 4
    }

    private fun decodeVideoInfo() {
        spsAvoid?.let {
            val ret = DecodPPS.getSizeFromSps(it)
            if (ret != null && ret.size > 1) {
                frameWidthAvoid = ret[0]
                frameHeightAvoid = ret[1]
            }
            // This is posted even when the SPS gives no size, carrying the last known width and
            // height, which are 0 until one is read.
            RxBus.getDefault().postSticky(SoftwareBus(3, frameWidthAvoid, frameHeightAvoid))
        }
    }

    private fun resetVideoInfo() {
        if (ppsAvoidTemp != null && spsAvoidTemp != null && ppsAvoid != null && spsAvoid != null &&
                !(DecodeUtil.contrastFrame(spsAvoidTemp!!, spsAvoid!!) && DecodeUtil.contrastFrame(ppsAvoidTemp!!, ppsAvoid!!))
        ) {
            LogX.e("DecodeDataAvoid 重新找避障的 SPS PPS I帧")
            iFrameAvoid = null
            hasSetPPSAvoid = false
        }
        spsAvoidTemp = spsAvoid
        ppsAvoidTemp = ppsAvoid
    }

    private fun onFrame(array: ByteArray, offset: Int, count: Int, dataType: Int) {
        if (videoDecoderSynAvoid != null && drone != null && drone!!.airConnectionStatus.isAirConnection) {
            try {
                videoDecoderSynAvoid?.onFrame(array, offset, count, dataType, frameWidthAvoid, frameHeightAvoid)
            } catch (e: Exception) {
                LogX.e("DecodeDataAvoid onFrame e = $e")
            }
        }
    }

    fun setVideoDecoder(videoDecoderAvoid: VideoDecoderSynAvoid, hDrone: AlretraDrone) {
        this.videoDecoderSynAvoid = videoDecoderAvoid
        drone = hDrone
    }
}
