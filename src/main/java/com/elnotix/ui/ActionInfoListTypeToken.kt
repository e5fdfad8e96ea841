package com.elnotix.ui

import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.activities.bean.ActionInfoBean

/**
 * 活动信息列表的Json转换类
 */
class ActionInfoListTypeToken : TypeToken<BaseResponseBean<List<ActionInfoBean>>>()
