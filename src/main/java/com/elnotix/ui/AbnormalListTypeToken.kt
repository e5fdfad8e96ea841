/*
 * Gson type token that captures BaseResponseBean<AbnormalList> for parsing generic responses.
 */
package com.elnotix.ui

import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.alretra.drone.equipmentManage.bean.AbnormalList

class AbnormalListTypeToken : TypeToken<BaseResponseBean<AbnormalList>>()
