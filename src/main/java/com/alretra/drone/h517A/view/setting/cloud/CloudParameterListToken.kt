/*
 * Gives Gson the full List<CloudParameterBean?> type, which erasure would otherwise drop.
 */
package com.alretra.drone.h517A.view.setting.cloud

import com.google.gson.reflect.TypeToken
import com.alretra.drone.h517A.view.setting.cloud.bean.CloudParameterBean

class CloudParameterListToken : TypeToken<List<CloudParameterBean?>?>()
