/*
 * Reads the paid-mode list saved as JSON in preferences, parses it with Gson into a PaidModesBean,
 * and answers whether a given mode still needs purchasing. The string constants are the
 * identification_code values looked for in that list, and getModeType4IdentificationCode turns one
 * into a mode-type string. Each lookup scans the bean's data list for the first entry with the
 * wanted code and is_buy equal to 0. It returns that entry, or a freshly constructed DataBean when
 * none matches. isNotEmpty reports whether a returned entry has identification_code, cny, usd and
 * url all non-empty.
 */
package com.alretra.drone.paidMode.utils

import com.google.gson.Gson
import com.alretra.drone.paidMode.bean.PaidModesBean
import com.alretra.drone.utils.preference.PreferencesUtils

object PaidModesUtil {
    /**
     * One Gson instance, reused on every paidModesBean read.
     */
    val gson = Gson();
    /**
     * Each constant is compared exactly and case-sensitively with identification_code, so
     * "fly_sky" would not match fly_Sky.
     */
    val master_mode = "master_mode";
    val active_track = "active_track";
    val image_wrap = "image_wrap";
    val fly_Sky = "fly_Sky";
    val fly_comet = "fly_comet";
    val flyFarAway = "flyFarAway";
    val track_drift = "track_drift";
    val tlapse_circle = "tlapse_circle";

    /**
     * 获取付费模式json字符串
     */
    fun getPaidModesJsonStr(): String? {
        // Reads key PAID_MODES_BEAN with an empty-string fallback, which paidModesBean treats as
        // nothing stored.
        return PreferencesUtils.getInstance()
            .getString("PAID_MODES_BEAN", "");
    }

    /**
     * 获取付费模式Bean
     */
    val paidModesBean: PaidModesBean get() {
        // The stored string is re-read and re-parsed on every access, so each access returns a new
        // object and changes made to it are not written back. An empty stored string leaves this
        // default PaidModesBean as the result.
        var paidModeBean = PaidModesBean();
        val paidModeStr = getPaidModesJsonStr();
        if (paidModeStr?.length!! > 0) {
            paidModeBean = gson.fromJson(paidModeStr, PaidModesBean::class.java);
        }
        return paidModeBean;
    }

    /**
     * 转换identification_code字符串转指定格式
     */
    fun getModeType4IdentificationCode(identification_code: String): String {
        // Maps an identification code to its mode-type string. For example, "tlapse_circle" gives
        // "DELAYCAM_SURROUND_DELAYCAM", and any unknown code gives an empty string.
        if (identification_code == master_mode) {
            return "MASTER_LENS";
        } else if (identification_code == active_track) {
            return "FOLLOW_IMAGE_FOLLOW";
        } else if (identification_code == image_wrap) {
            return "SURROUND_IMAGE_SURROUND";
        } else if (identification_code == tlapse_circle) {
            return "DELAYCAM_SURROUND_DELAYCAM";
        } else if (identification_code == fly_Sky) {
            return "ORIGINALITY_FLY_SKY";
        } else if (identification_code == fly_comet) {
            return "ORIGINALITY_FLY_COMET";
        } else if (identification_code == flyFarAway) {
            return "ORIGINALITY_FLYFARAWAY";
        } else if (identification_code == track_drift) {
            return "ORIGINALITY_TRACK_DRIFT";
        } else {
            return "";
        }
    }

    /**
     * 判断具体模式是否需要付费,返回付费对象 判断未付费
     */
    fun isNeedPaid(modeType: String, mPaidModesBean: PaidModesBean): PaidModesBean.DataBean {
        // The MASTER_LENS case searches for a master_mode entry with is_buy 0. A bought entry
        // fails that test, so a purchased mode yields this empty DataBean.
        var mPaidModeBean = PaidModesBean.DataBean();
        when (modeType) {
            //跟随对象
            "FOLLOW" -> {

            }
            //环绕对象
            "SURROUND" -> {

            }
            "DELAYCAM" -> {

            }
            //原创模式
            "ORIGINALITY" -> {

            }
            "MASTER_LENS" -> {
                for (i in 0 until mPaidModesBean.data!!.size) {
                    if (mPaidModesBean.data!![i].identification_code == master_mode && mPaidModesBean.data!![i].is_buy == 0) {
                        mPaidModeBean = mPaidModesBean.data!![i];
                        // The break keeps the first match when the list holds the same code more
                        // than once.
                        break;
                    }
                }
            }
        }
        return mPaidModeBean;
    }

    /**
     * 跟随对象模式单独判断
     */
    fun followModeIsNeedPaid(
        followModeType: Int,
        mPaidModesBean: PaidModesBean
    ): PaidModesBean.DataBean {
        // Only followModeType 2 is checked, against active_track. For example, type 1 returns the
        // empty DataBean without reading the list.
        var mPaidModeBean = PaidModesBean.DataBean();
        when (followModeType) {
            2 -> {
                for (i in 0 until mPaidModesBean!!.data!!.size) {
                    if (mPaidModesBean!!.data!![i].identification_code == active_track && mPaidModesBean!!.data!![i].is_buy == 0) {
                        mPaidModeBean = mPaidModesBean!!.data!![i];
                        break;
                    }
                }
            }
        }
        return mPaidModeBean;
    }

    /**
     * 环绕模式单独判断
     */
    fun surroundModeIsNeedPaid(
        surroundModeType: Int,
        mPaidModesBean: PaidModesBean
    ): PaidModesBean.DataBean {
        // Follows the same pattern as the follow check: surroundModeType 2 is looked up as
        // image_wrap, and any other type returns the empty DataBean.
        var mPaidModeBean = PaidModesBean.DataBean();
        when (surroundModeType) {
            2 -> {
                for (i in 0 until (mPaidModesBean.data!!.size)) {
                    if (mPaidModesBean.data!![i].identification_code == image_wrap && mPaidModesBean.data!![i].is_buy == 0) {
                        mPaidModeBean = mPaidModesBean.data!![i];
                        break;
                    }

                }
            }
        }
        return mPaidModeBean;
    }

    /**
     * 延时摄影环绕
     */
    fun surroundDelaycamIsNeedPaid(mPaidModesBean: PaidModesBean): PaidModesBean.DataBean {
        // Unlike the two methods above, this and the following lookups take no mode type and
        // always scan; this one looks for tlapse_circle.
        var mPaidModeBean = PaidModesBean.DataBean();
        for (i in 0 until (mPaidModesBean.data!!.size)) {
            if (mPaidModesBean.data!!.get(i).identification_code == tlapse_circle&& mPaidModesBean.data!!.get(i).is_buy == 0) {
                mPaidModeBean = mPaidModesBean.data!!.get(i);
                break;
            }

        }
        return mPaidModeBean;
    }

    /**
     * 飞星空
     */
    fun flyCometIsNeedPaid(mPaidModesBean: PaidModesBean): PaidModesBean.DataBean {
        // Scans for fly_comet. An empty data list skips the loop and returns the empty DataBean.
        var mPaidModeBean = PaidModesBean.DataBean();
        for (i in 0 until (mPaidModesBean.data!!.size)) {
            if (mPaidModesBean.data!!.get(i).identification_code == fly_comet&& mPaidModesBean.data!!.get(i).is_buy == 0) {
                mPaidModeBean = mPaidModesBean.data!!.get(i);
                break;
            }

        }
        return mPaidModeBean;
    }

    /**
     * 飞天空
     */
    fun flySkyIsNeedPaid(mPaidModesBean: PaidModesBean): PaidModesBean.DataBean {
        // Scans for fly_Sky, using the same first-unbought-entry rule.
        var mPaidModeBean = PaidModesBean.DataBean();
        for (i in 0 until (mPaidModesBean.data!!.size)) {
            if (mPaidModesBean.data!!.get(i).identification_code == fly_Sky&& mPaidModesBean.data!!.get(i).is_buy == 0) {
                mPaidModeBean = mPaidModesBean.data!!.get(i);
                break;
            }

        }
        return mPaidModeBean;
    }

    /**
     * 无止尽飞行模式
     */
    fun flyFarAwayIsNeedPaid(mPaidModesBean: PaidModesBean): PaidModesBean.DataBean {
        // Scans for flyFarAway, using the same first-unbought-entry rule.
        var mPaidModeBean = PaidModesBean.DataBean();
        for (i in 0 until (mPaidModesBean.data!!.size)) {
            if (mPaidModesBean.data!!.get(i).identification_code == flyFarAway&& mPaidModesBean.data!!.get(i).is_buy == 0) {
                mPaidModeBean = mPaidModesBean.data!!.get(i);
                break;
            }

        }
        return mPaidModeBean;
    }

    /**
     * 尾迹模式
     */
    fun trackDriftIsNeedPaid(mPaidModesBean: PaidModesBean): PaidModesBean.DataBean {
        // Scans for track_drift, the last of the per-mode lookups.
        var mPaidModeBean = PaidModesBean.DataBean();
        for (i in 0 until (mPaidModesBean.data!!.size)) {
            if (mPaidModesBean.data!!.get(i).identification_code == track_drift&& mPaidModesBean.data!!.get(i).is_buy == 0) {
                mPaidModeBean = mPaidModesBean.data!!.get(i);
                break;
            }

        }
        return mPaidModeBean;
    }

    /**
     * Returns true only when identification_code, cny, usd and url are all non-null and non-empty.
     * For example, an unbought entry whose url is "" returns false.
     */
    fun isNotEmpty(mPaidModeBean: PaidModesBean.DataBean): Boolean {
        if (null==mPaidModeBean.identification_code||mPaidModeBean.identification_code?.length!! <= 0) {
            return false;
        }
        if (null==mPaidModeBean.cny||mPaidModeBean.cny?.length!! <= 0) {
            return false;
        }
        if (null==mPaidModeBean.usd||mPaidModeBean.usd?.length!! <= 0) {
            return false;
        }
        if (null==mPaidModeBean.url||mPaidModeBean.url?.length!! <= 0) {
            return false;
        }
        return true;
    }
}
