/*
 * Gson TypeToken that keeps the generic type BaseResponseBean<AbnormalList> so a response parses
 * with its type argument.
 */
package com.alretra.drone.h517A

import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.equipmentManage.bean.AbnormalList

class AbnormalListTypeToken : TypeToken<BaseResponseBean<AbnormalList>>() {
}
