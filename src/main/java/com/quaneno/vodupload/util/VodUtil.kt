/*
 * Builds the request URLs and OkHttp form bodies for a video-topic service: uploading topics,
 * likes, favourites, follows, comments, deletions, user info and sharing. Each URL method appends
 * an action name to a base that getService picks anew on every call from a stored preference
 * switch. Each form-body method starts with the same OS, app version and device id fields, then
 * adds the stored user's id and token plus its own parameters. The token passes through
 * formatUserToken before it is sent, while id, name and nickname go out as stored. coverimageName
 * and durationVideo are shared mutable state that must be set before synFormBody builds a type "2"
 * body.
 */
package com.quaneno.vodupload.util

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.alretraDrone.api.ApiHttpClient
import com.alretra.drone.alretraDrone.api.RSAsecurity
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil
import com.alretra.drone.utils.PreferenceUtils
import com.quaneno.utils.TVUtil
import com.bridalor.application.AlretraApplication

import okhttp3.FormBody

object VodUtil {

    const val serviceUrl = "http://oss-cn-shanghai.aliyuncs.com "

    //文件上传过程中产生的事件返回码
    var stsIsRequestSuccess = false
    var bucket: String = "hubtv"

    //阿里云服务器
    var aliyunService: String = "hubtv/Cn/index/"

    var awsService: String = "hbstv/index/"

    /**
     * Unlike getService, this is evaluated once when the object is first initialised, always under
     * "hubtv/index/", so it ignores the SWITH_TV_SERVICE preference and later changes to
     * API_URL().
     */
    var httpstsServer: String = ApiHttpClient.API_URL() + "hubtv/index/" + "getsts"
    /**
     * Event codes fall into groups: the 400s for STS results, the 100s for OSS upload, 200 to 206
     * for VOD upload, sync and network errors, and 9 to 13 for list, user-info and share actions.
     * They are vars, not constants, so any code can reassign them.
     */
    var stsRequestSuccess: Int = 400
    var stsRequestFailed: Int = 401
    var stsTokenRequestSuccess: Int = 402
    var stsTokenRequestFailed: Int = 403
    var oosUploadSuccess: Int = 100
    var oosUploadFailure: Int = 101
    var oosUploadTokenException: Int = 102
    var vodUploadSuccess: Int = 200
    var vodUploadFailure: Int = 201
    var vodUploadTokenException: Int = 202
    var synServiceSuccess: Int = 203
    var synServiceFailure: Int = 204
    var requestTimeout: Int = 205
    var requestConnExcepiton: Int = 206
    var upLoadMore: Int = 9
    var downLoadLatest: Int = 10

    // 用来获取用户基本信息标志
    var requestUserInfoTag: Int = 11
    var synUploadVodSuccess: Int = 12
    var shareLine: Int = 13

    /**
     * Both start empty and are read only by synFormBody, so if they are not set first, a type "2"
     * upload sends empty coverimage and duration fields.
     */
    var coverimageName: String = ""
    var durationVideo: String = ""

    /**
     * Example: with the switch on this yields API_URL() + "hbstv/index/addTopic", and with it off,
     * API_URL() + "hubtv/Cn/index/addTopic".
     */
    fun vodSynUploadUrl(): String {
        return getService() + "addTopic"
    }

    /**
     * 文件上传点赞接口
     * @return
     */
    fun linkUrl(): String {
        return getService() + "niceTopic"
    }

    /**
     * 上传收藏接口
     * @return
     */
    fun collectionUrl(): String {
        return getService() + "collectTopic"
    }

    /**
     * 添加关注接口
     * @return
     */
    fun followUrl(): String {
        return getService() + "followUser"
    }

    /**
     * 添加评论的接口
     * @return
     */
    fun commentUrl(): String {
        return getService() + "addComment"
    }

    fun singleCommentUrl(): String {
        return getService() + "getOneComment"
    }

    /**
     * 删除评论的接口
     * @return
     */
    fun deleteCommentUrl(): String {
        return getService() + "deleteComment"
    }

    /**
     * 所有草根广场新的 topic 接口
     * @return
     */
    fun allTopNewUrl(): String {
        return getService() + "getAllTopic"
    }

    /**
     * 获取关注的用户的topic
     * @return
     */
    fun allFollowTopicUrl(): String {
        return getService() + "getFollowTopic"
    }

    /**
     * 用户信息地址
     * @return
     */
    fun userInfoUrl(): String {
        return getService() + "getOwninfo"
    }

    /**
     * 删除作品的接口
     * @return
     */
    fun deleteWorksUrl(): String {
        return getService() + "deleteTopic"
    }

    fun ownWorksUrl(): String {
        return getService() + "getOwnTopic"
    }

    fun collectUrl(): String {
        return getService() + "getCollectTopic"
    }

    fun niceUrl(): String {
        return getService() + "getNiceTopic"
    }

    fun shareTopic(): String {
        return getService() + "shareTopic"
    }

    /**
     * Reads the "SWITH_TV_SERVICE" preference on every call, defaulting to false (the
     * aliyunService path), so flipping the preference takes effect on the next URL built. The log
     * also prints TVUtil.switchService, a separate flag that synFormBody checks instead of this
     * preference, so the two can disagree.
     */
    private fun getService(): String {
        var isOpen: Boolean = PreferenceUtils.getPrefBoolean(AlretraDroneApplication.getApplication(), "SWITH_TV_SERVICE", false)
        LogX.e("====111判断当前服务器=======>" + TVUtil.switchService + ",isOpen:" + isOpen)
        if (isOpen) {
            return ApiHttpClient.API_URL() + awsService
        } else {
            return ApiHttpClient.API_URL() + aliyunService
        }

    }

    /**
     * The app argument supplies only the version and device id. User id and token come from
     * AlretraApplication.baseApp through the private getters.
     */
    fun stsFormBody(app: AlretraDroneApplication): FormBody {
        val builder: FormBody.Builder = FormBody.Builder()
        builder.add("ostype", "Adnroid")
        builder.add("versioncode", DeviceIdUtil.getLocalVersion(app).toString())
        builder.add("deviceid", DeviceIdUtil.getDeviceId(app))
        builder.add("id", getUserId())
        builder.add("token", getUserToken())
        LogX.e("请求授权封装的参数--->")
        return builder.build()
    }

    /**
     * Sends every field on each call, including user name and nickname read from preferences, with
     * type added last. The cover image and duration fields are appended only in the case checked
     * below.
     */
    fun synFormBody(app: AlretraDroneApplication, type: String, content: String, videoid: String, imgname: String): FormBody {
        val builder: FormBody.Builder = FormBody.Builder()
        builder.add("ostype", "Adnroid")
        builder.add("versioncode", DeviceIdUtil.getLocalVersion(app).toString())
        builder.add("deviceid", DeviceIdUtil.getDeviceId(app))
        builder.add("id", getUserId())
        builder.add("token", getUserToken())
        builder.add("username", getUserName())
        builder.add("nickname", getUserNick())
        builder.add("content", content)
        builder.add("videoid", videoid)
        builder.add("imgname", imgname)

        builder.add("type", type)

        // Both forms of the comparison test the same string equality, so this holds only when type
        // is exactly "2" and TVUtil.switchService is true. For example, type "1" never adds
        // coverimage or duration.
        if ((type.equals("2") || type == "2") && TVUtil.switchService) {
            LogX.e("coverimageName:" + coverimageName + "  ,duration:" + durationVideo)
            builder.add("coverimage", coverimageName)
            builder.add("duration", durationVideo)
        }
        return builder.build()
    }

    /**
     * getUserId runs twice here, once for the field and once for the log, and each run reads
     * preferences again.
     */
    fun newAirworkFormBody(app: AlretraDroneApplication, dytid: String): FormBody {
        val builder: FormBody.Builder = FormBody.Builder()
        builder.add("ostype", "Adnroid")
        builder.add("versioncode", DeviceIdUtil.getLocalVersion(app).toString())
        builder.add("deviceid", DeviceIdUtil.getDeviceId(app))
        builder.add("id", getUserId())
        builder.add("token", getUserToken())
        builder.add("dytid", dytid)
        LogX.e("dytid===>：" + dytid + "   ,getUserId:" + getUserId())
        return builder.build()
    }


    /**
     * Adds token before id, the reverse of stsFormBody. Order does not matter to form decoding,
     * but it changes the encoded body. operator is passed through unchecked.
     */
    fun likeFormBody(app: AlretraDroneApplication, tid: String, operator: String): FormBody {
        val builder: FormBody.Builder = FormBody.Builder()
        builder.add("ostype", "Adnroid")
        builder.add("versioncode", DeviceIdUtil.getLocalVersion(app).toString())
        builder.add("deviceid", DeviceIdUtil.getDeviceId(app))
        builder.add("token", getUserToken())
        builder.add("id", getUserId())
        builder.add("tid", tid)
        builder.add("operator", operator)
        LogX.e("***********>点赞状态operator:  " + operator + "   ,tid:  " + tid)
        return builder.build()
    }


    /**
     * Same shape as likeFormBody but keyed by uid instead of tid, and without a log line.
     */
    fun followFormBody(app: AlretraDroneApplication, uid: String, operator: String): FormBody {
        val builder: FormBody.Builder = FormBody.Builder()
        builder.add("ostype", "Adnroid")
        builder.add("versioncode", DeviceIdUtil.getLocalVersion(app).toString())
        builder.add("deviceid", DeviceIdUtil.getDeviceId(app))
        builder.add("token", getUserToken())
        builder.add("id", getUserId())
        builder.add("uid", uid)
        builder.add("operator", operator)

        return builder.build()
    }


    /**
     * Identical in fields to likeFormBody. Only the target URL chosen by the caller, such as
     * collectionUrl, tells the two requests apart.
     */
    fun favoriteFormBody(app: AlretraDroneApplication, tid: String, operator: String): FormBody {
        val builder: FormBody.Builder = FormBody.Builder()
        builder.add("ostype", "Adnroid")
        builder.add("versioncode", DeviceIdUtil.getLocalVersion(app).toString())
        builder.add("deviceid", DeviceIdUtil.getDeviceId(app))
        builder.add("token", getUserToken())
        builder.add("id", getUserId())
        builder.add("tid", tid)
        builder.add("operator", operator)
        LogX.e("***********>收藏状态operator:  " + operator + "   ,tid:  " + tid)
        return builder.build()
    }

    /**
     * Adds the current user's nickname with the comment text. Empty content is sent as an empty
     * field, not rejected.
     */
    fun commentFormBody(app: AlretraDroneApplication, comtid: String, content: String): FormBody {
        val builder: FormBody.Builder = FormBody.Builder()
        builder.add("ostype", "Adnroid")
        builder.add("versioncode", DeviceIdUtil.getLocalVersion(app).toString())
        builder.add("deviceid", DeviceIdUtil.getDeviceId(app))
        builder.add("token", getUserToken())
        builder.add("id", getUserId())
        builder.add("nickname", getUserNick())
        builder.add("comtid", comtid)
        builder.add("content", content)

        return builder.build()
    }

    /**
     * Unlike its siblings, this body sends no user id, only the encrypted token with tid and
     * dytid.
     */
    fun singleCommentFormBody(app: AlretraDroneApplication, tid: String, dytid: String): FormBody {
        val builder: FormBody.Builder = FormBody.Builder()
        builder.add("ostype", "Adnroid")
        builder.add("versioncode", DeviceIdUtil.getLocalVersion(app).toString())
        builder.add("deviceid", DeviceIdUtil.getDeviceId(app))
        builder.add("token", getUserToken())
        builder.add("tid", tid)
        builder.add("dytid", dytid)

        return builder.build()
    }

    /**
     * Carries only the standard identity fields plus the tid of the topic to delete.
     */
    fun deleteWorksFormBody(app: AlretraDroneApplication, tid: String): FormBody {
        val builder: FormBody.Builder = FormBody.Builder()
        builder.add("ostype", "Adnroid")
        builder.add("versioncode", DeviceIdUtil.getLocalVersion(app).toString())
        builder.add("deviceid", DeviceIdUtil.getDeviceId(app))
        builder.add("token", getUserToken())
        builder.add("id", getUserId())
        builder.add("tid", tid)
        return builder.build()
    }

    /**
     * The minimal body: identity fields only. It suits endpoints such as userInfoUrl that need no
     * extra parameters.
     */
    fun userInfoFormBody(app: AlretraDroneApplication): FormBody {
        val builder: FormBody.Builder = FormBody.Builder()
        builder.add("ostype", "Adnroid")
        builder.add("versioncode", DeviceIdUtil.getLocalVersion(app).toString())
        builder.add("deviceid", DeviceIdUtil.getDeviceId(app))
        builder.add("token", getUserToken())
        builder.add("id", getUserId())
        return builder.build()

    }

    /**
     * Same fields as deleteWorksFormBody. The endpoint, shareTopic(), decides the action.
     */
    fun shareFormBody(app: AlretraDroneApplication, tid: String): FormBody {
        val builder: FormBody.Builder = FormBody.Builder()
        builder.add("ostype", "Adnroid")
        builder.add("versioncode", DeviceIdUtil.getLocalVersion(app).toString())
        builder.add("deviceid", DeviceIdUtil.getDeviceId(app))
        builder.add("token", getUserToken())
        builder.add("id", getUserId())
        builder.add("tid", tid)
        return builder.build()
    }

    /**
     * Returns the encrypted form of the stored token, or "" when no user info is stored or its
     * token is null. An empty token is therefore sent as-is, with no error raised here.
     */
    private fun getUserToken(): String {

        // This cast throws if AlretraApplication.baseApp is not a AlretraDroneApplication; the same
        // holds for the other user getters below.
        var app: AlretraDroneApplication = AlretraApplication.baseApp as AlretraDroneApplication
        var userInfo = PreferenceUtils.getPrefUserInfo(app)

        if (userInfo != null && userInfo.getToken() != null) {
            LogX.e("userInfo.token-->")
            return formatUserToken(userInfo.getToken()!!)
        }
        return ""
    }

    /**
     * Re-reads the stored user info on every call and returns the id unencrypted. It returns ""
     * when no user is stored, so form bodies still build with an empty id.
     */
    fun getUserId(): String {

        var app: AlretraDroneApplication = AlretraApplication.baseApp as AlretraDroneApplication
        var userInfo = PreferenceUtils.getPrefUserInfo(app)

        if (userInfo != null && userInfo.getId() != null) {
            LogX.e("userInfo.id-->" + userInfo.getId())
            return userInfo.getId()
        }
        return ""

    }

    /**
     * Follows the same lookup and empty-string fallback as getUserId, reading app_nick.
     */
    fun getUserNick(): String {

        var app: AlretraDroneApplication = AlretraApplication.baseApp as AlretraDroneApplication
        var userInfo = PreferenceUtils.getPrefUserInfo(app)

        if (userInfo != null && userInfo.getApp_nick() != null) {
            LogX.e("userInfo.app_nick-->" + userInfo.getApp_nick())
            return userInfo.getApp_nick()
        }
        return ""
    }

    /**
     * Follows the same lookup and empty-string fallback, reading username. Only synFormBody sends
     * this field.
     */
    fun getUserName(): String {

        var app: AlretraDroneApplication = AlretraApplication.baseApp as AlretraDroneApplication
        var userInfo = PreferenceUtils.getPrefUserInfo(app)

        if (userInfo != null && userInfo.getUsername() != null) {
            LogX.e("userInfo.username-->" + userInfo.getUsername())
            return userInfo.getUsername()
        }
        return ""

    }

    /**
     * Delegates to RSAsecurity.DESAndRSAEncrypt. Among the user fields, only the token goes
     * through this before being sent.
     */
    fun formatUserToken(token: String): String {
        return RSAsecurity.DESAndRSAEncrypt(token)
    }

}
