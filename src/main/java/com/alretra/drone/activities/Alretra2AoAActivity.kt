/*
 * Routes the launch and finishes immediately. When Utils.ALRETRA_AOA_APP_IS_START is 1, it asks
 * the application's USB client to open its connection. For any other value it starts
 * WelcomeActivity instead. It never sets a layout, so it shows nothing of its own.
 */
package com.alretra.drone.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.utils.Utils

class Alretra2AoAActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Utils.ALRETRA_AOA_APP_IS_START == 1) {
            (AlretraDroneApplication.getApplication() as AlretraDroneApplication).mAlretraUSBClient.opneConnectedUSB(
                3
            )
            LogX.e("sam.lee log USB----- Alretra2AoAActivity NewSelectTableActivity APP已打开 开始连接")
            this.finish()
        } else {
            LogX.e("sam.lee log USB_TAG ->----- AlretraToActivity APP未打开")
            startActivity(Intent(this, WelcomeActivity::class.java))
            this.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogX.e("sam.lee log USB----- onDestroy")
    }

}
