/*
 * Holds canned JSON user-info payloads and replays a registration success from one of them.
 * dealRegisterSuccess parses the companion's newPersonal string into a UserInfoResponse and
 * replaces its token with the result of RsaSecret.decryptByPublic. It then writes the serialized
 * bean under USERBEAN and the same token under TOKEN. The instance strings apiResponse and
 * selectTable are not read by any code here. The companion's userInfo is shared state, and each
 * call overwrites it.
 */
package com.alretra.drone.ucenter

import com.alibaba.fastjson.JSON
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.RsaSecret
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.PreferenceUtils

class DebugData {

    var apiResponse =
        "response:{\"code\":200,\"token\":\"TOKEN_PLACEHOLDER\",\"id\":\"54109\",\"username\":\"demo_user\",\"email\":\"demo_user@mail.example\",\"mobile\":null,\"app_nick\":\"demo_nick\",\"sex\":\"3\",\"country\":\"CN\",\"facebig\":\"http:\\/\\/192.168.0.88\\/account\\/Uploads\\/face\\/54109_1EDSH.jpg\",\"facesmall\":\"http:\\/\\/192.168.0.88\\/account\\/Uploads\\/face\\/54109_qTDNm_small.jpg\",\"shopurl\":\"http:\\/\\/192.168.0.88\\/jt\",\"forumurl\":\"http:\\/\\/192.168.0.88\\/discuz\",\"shequ_server\":1,\"message\":\"\\u83b7\\u53d6\\u4fe1\\u606f\\u6210\\u529f\\uff01\"}"

    var selectTable =
        "{\"code\":200,\"message\":\"\\u53e3\\u4ee4\\u7eed\\u671f\\u6210\\u529f\\uff01\"}##########CommonResponse{code=200, message='口令续期成功！'}"

    companion object {
        var newPersonal =
            "{\"code\":200,\"token\":\"TOKEN_PLACEHOLDER\",\"id\":\"54109\",\"username\":\"demo_user\",\"email\":\"demo_user@mail.example\",\"mobile\":null,\"app_nick\":\"demo_nick\",\"sex\":\"3\",\"country\":\"CN\",\"facebig\":\"http:\\/\\/192.168.0.88\\/account\\/Uploads\\/face\\/54109_1EDSH.jpg\",\"facesmall\":\"http:\\/\\/192.168.0.88\\/account\\/Uploads\\/face\\/54109_qTDNm_small.jpg\",\"shopurl\":\"http:\\/\\/192.168.0.88\\/jt\",\"forumurl\":\"http:\\/\\/192.168.0.88\\/discuz\",\"shequ_server\":1,\"message\":\"\\u83b7\\u53d6\\u4fe1\\u606f\\u6210\\u529f\\uff01\"}"

        var userInfo: UserInfoResponse? = null
        fun dealRegisterSuccess() {
            // The non-null cast throws if ApiResponse.get returns null or any type other than
            // UserInfoResponse, so nothing is written to preferences in that case.
            userInfo = ApiResponse.get(newPersonal, UserInfoResponse::class.java) as UserInfoResponse
            // The decrypted token is kept in a local so that the bean and the TOKEN preference
            // receive the same value.
            val prevToken = RsaSecret.decryptByPublic(userInfo?.token, 20)
            userInfo?.token =prevToken
            LogX.e("dealRegisterSuccess")
            // The bean is serialized after its token was replaced, so USERBEAN holds the decrypted
            // token, not the one from the payload.
            PreferenceUtils.setPrefString(
                AlretraDroneApplication.application,
                "USERBEAN",
                JSON.toJSONString(userInfo)
            )
            PreferenceUtils.setPrefString(
                AlretraDroneApplication.application,
                "TOKEN",
                prevToken
            )

        }
    }
}
