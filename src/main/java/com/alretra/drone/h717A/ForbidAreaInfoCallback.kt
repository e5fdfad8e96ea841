/*
 * Handles the forbidden-area query response: a body that Gson parses into ForbidAreaInfoBean with
 * non-null data is saved to a file and to preferences under FORBID_RESULT, and its list replaces
 * APPSetting.forbidData. Empty, unparsable or data-less bodies leave the file, the preference and
 * APPSetting untouched.
 */
package com.alretra.drone.h717A

import android.text.TextUtils
import com.ralbeNia.utils.MapUtil
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.alretra.drone.alretraDrone.api.bean.ForbidAreaInfoBean
import com.alretra.drone.utils.APPSetting
import com.alretra.drone.utils.preference.PreferencesUtils
import com.elnotix.file.FileRecord
import net.tsz.afinal.http.AjaxCallBack

@Suppress("DEPRECATION")
class ForbidAreaInfoCallback : AjaxCallBack<String>() {
    override fun onStart() {
        super.onStart()
    }

    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        if (TextUtils.isEmpty(result)) {
            return
        }
        if (TextUtils.isEmpty(result)) {
            return
        }
        // The raw text is written to disk only after it parses with a data field.
        val forbidAreaInfoBean = try {
            // Malformed JSON ends the callback here, so results stored by an earlier call stay as
            // they were.
            Gson().fromJson(
                result,
                ForbidAreaInfoBean::class.java
            )
        } catch (e: JsonParseException) {
            return
        }
        if (forbidAreaInfoBean?.data == null) {
            return
        }
        FileRecord.saveJsonFile(result, MapUtil.forbidResultPath)
        PreferencesUtils.getInstance().putString("FORBID_RESULT", result)
        APPSetting.hasQueryForbidAreaInfo = true
        // Because the old list is cleared first, an empty new list leaves forbidData as that
        // cleared list rather than the new object.
        APPSetting.forbidData.clear()
        if (!forbidAreaInfoBean.data.isEmpty()) {
            APPSetting.forbidData = forbidAreaInfoBean.data
        }
    }

    override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
        super.onFailure(t, errorNo, strMsg)
    }
}
