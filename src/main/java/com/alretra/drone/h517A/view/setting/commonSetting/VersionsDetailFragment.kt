/*
 * Shows version strings for the aircraft and for the relay or remote side on a settings screen.
 * onCreateView inflates the binding, registers the fragment as a drone listener, and chooses which
 * rows are visible from the "type" argument and from AirType checks on the current drone. It then
 * calls mInit to fill the text from values the drone already holds. onDroneEvent rewrites the same
 * fields when version events arrive, and onDestroy removes the listener. Before relay and remote
 * stick versions are shown, certain model substrings are replaced by display names, using one
 * mapping that is repeated in mInit and in the event handler.
 */
package com.alretra.drone.h517A.view.setting.commonSetting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H517aSettingVersionsDetailBinding
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.utils.AirType

class VersionsDetailFragment : SettingBaseFragment(), OnDroneListener {

    /**
     * Set in onCreateView. Every use goes through safe calls, so an update that runs before
     * inflation does nothing.
     */
    private var mView: H517aSettingVersionsDetailBinding? = null
    /**
     * Captured once in onCreateView so that onDestroy removes the listener from the same drone it
     * was added to.
     */
    private var drone: AlretraDrone? = null
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: AlretraDroneApplication

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = H517aSettingVersionsDetailBinding.inflate(inflater, container, false)
        val root = mView!!.root
        // The activity must be attached and its application must be a AlretraDroneApplication, or
        // this cast throws.
        app = activity?.application as AlretraDroneApplication
        drone = app.drone
        // The listener stays registered until onDestroy, so onDroneEvent can run any time after
        // this point on the same binding.
        drone?.events?.addDroneListener(this)
        // If there are no arguments or no "type" key, the null value's toString() yields "null".
        // Any value other than exactly "remote" therefore shows the aircraft layout.
        if ("remote" == arguments?.get("type").toString()) {
            mView?.remoteVersionLay?.visibility = View.VISIBLE
            mView?.airVersionLay?.visibility = View.GONE
        } else {
            mView?.remoteVersionLay?.visibility = View.GONE
            mView?.airVersionLay?.visibility = View.VISIBLE
        }

        // The ykq row is hidden only for the 117 plane type and shown for all other drones,
        // including a null drone if AirType accepts one.
        if (AirType.is117PlaneType(drone)) {
            mView?.ykqVersionLay?.visibility = View.GONE
        } else {
            mView?.ykqVersionLay?.visibility = View.VISIBLE
        }

        if (AirType.isCantainPWVerPlaneType(drone)) {
            mView?.pwLay?.visibility = View.VISIBLE
        } else {
            mView?.pwLay?.visibility = View.GONE
        }
        // Unlike the neighbouring checks, this one is passed the air select mode value rather than
        // the drone itself.
        if (AirType.isDetect517PlaneType(drone?.airBaseParameters?.airSelectMode)) {
            mView?.tofVersionLay?.visibility = View.VISIBLE
        } else {
            mView?.tofVersionLay?.visibility = View.GONE
        }
        if (AirType.isCantainPW1002VerPlaneType(drone)) {
            mView?.pw1002VersionLay?.visibility = View.VISIBLE
        } else {
            mView?.pw1002VersionLay?.visibility = View.GONE
        }
        if (AirType.isHT018FPlaneType(drone)) {
            mView?.remoteRW1002VLay?.visibility = View.VISIBLE
        } else {
            mView?.remoteRW1002VLay?.visibility = View.GONE
        }
        // Runs after the visibility setup, but it writes text into hidden rows as well. Rows that
        // do not apply are set to empty strings so they hold no stale text.
        mInit()
        return root
    }

    /**
     * Fills every version field from the values the drone currently holds, so the screen shows
     * something before the next version event arrives. It is public and can be called again to
     * refresh all fields at once.
     */
    fun mInit() {
        mView?.fkV?.text = drone?.airBaseParameters?.autopilotVer
        mView?.ytVersion?.text = drone?.airBaseParameters?.cloudVersion
        mView?.planZJV?.text = drone?.airBaseParameters?.airRemoteVersion
        mView?.tcV?.text = drone?.airBaseParameters?.softwareVersion
        mView?.tofV?.text = drone?.airBaseParameters?.tofVersion

        // Relay model prefixes are replaced by their display names
        if (!TextUtils.isEmpty(drone?.relayHeartBeat?.softwareVer)) {
            val softwareVer: String
            if (drone?.relayHeartBeat?.softwareVer!!.contains("HT18MF")) {
                softwareVer = drone?.relayHeartBeat?.softwareVer!!.replace("HT18MF", "HT018f")
            } else if (drone?.relayHeartBeat?.softwareVer!!.contains("HT18MAF")) {
                softwareVer = drone?.relayHeartBeat?.softwareVer!!.replace("HT18MAF", "Ht018f")
            } else if (drone?.relayHeartBeat?.softwareVer!!.contains("HT018GA")) {
                softwareVer = drone?.relayHeartBeat?.softwareVer!!.replace("HT018GA","HT018G")
            } else if (drone?.relayHeartBeat?.softwareVer!!.contains("HT018GB")) {
                softwareVer = drone?.relayHeartBeat?.softwareVer!!.replace("HT018GB", "ht018g")
            } else if (drone?.relayHeartBeat?.softwareVer!!.contains("HT018AF")) {
                softwareVer = drone?.relayHeartBeat?.softwareVer!!.replace("HT018AF", "Ht018F")
            } else if (drone?.relayHeartBeat?.softwareVer!!.contains("HT18MCF")) {
                softwareVer = drone?.relayHeartBeat?.softwareVer!!.replace("HT18MCF", "ht018f")
            } else if (drone?.relayHeartBeat?.softwareVer!!.contains("HT18MDF")) {
                softwareVer = drone?.relayHeartBeat?.softwareVer!!.replace("HT18MDF", "hT018f")
            } else if (drone?.relayHeartBeat?.softwareVer!!.contains("HT18MY")) {
                softwareVer = drone?.relayHeartBeat?.softwareVer!!.replace("HT18MY", "HT018y")
            } else {
                softwareVer = drone?.relayHeartBeat?.softwareVer!!
            }
            mView?.remoteSWIFIV?.text = softwareVer
        } else {
            mView?.remoteSWIFIV?.text = ""
        }
        // The remote stick version goes through the same substring mapping and empty check as the
        // relay software version above.
        if (!TextUtils.isEmpty(drone?.relayHeartBeat?.remotoStickVer)) {
            val remotoStickVer: String
            if (drone?.relayHeartBeat?.remotoStickVer!!.contains("HT18MF")) {
                remotoStickVer = drone?.relayHeartBeat?.remotoStickVer!!.replace("HT18MF", "HT018f")
            } else if (drone?.relayHeartBeat?.remotoStickVer!!.contains("HT18MAF")) {
                remotoStickVer = drone?.relayHeartBeat?.remotoStickVer!!.replace("HT18MAF", "Ht018f")
            } else if (drone?.relayHeartBeat?.remotoStickVer!!.contains("HT018GA")) {
                remotoStickVer = drone?.relayHeartBeat?.remotoStickVer!!.replace("HT018GA","HT018G")
            } else if (drone?.relayHeartBeat?.remotoStickVer!!.contains("HT018GB")) {
                remotoStickVer = drone?.relayHeartBeat?.remotoStickVer!!.replace("HT018GB", "ht018g")
            } else if (drone?.relayHeartBeat?.remotoStickVer!!.contains("HT018AF")) {
                remotoStickVer = drone?.relayHeartBeat?.remotoStickVer!!.replace("HT018AF", "Ht018F")
            } else if (drone?.relayHeartBeat?.remotoStickVer!!.contains("HT18MCF")) {
                remotoStickVer = drone?.relayHeartBeat?.remotoStickVer!!.replace("HT18MCF", "ht018f")
            } else if (drone?.relayHeartBeat?.remotoStickVer!!.contains("HT18MDF")) {
                remotoStickVer = drone?.relayHeartBeat?.remotoStickVer!!.replace("HT18MDF", "hT018f")
            } else if (drone?.relayHeartBeat?.remotoStickVer!!.contains("HT18MY")) {
                remotoStickVer = drone?.relayHeartBeat?.remotoStickVer!!.replace("HT18MY", "HT018y")
            } else {
                remotoStickVer = drone?.relayHeartBeat?.remotoStickVer!!
            }
            mView?.remoteSTV?.text = remotoStickVer
        } else {
            mView?.remoteSTV?.text = ""
        }
        // Cleared when the type does not match, so a value from a previous drone cannot remain
        // visible.
        if (AirType.isCantainPW1002VerPlaneType(drone)) {
            mView?.pw1002V?.text = drone?.airBaseParameters?.pW1002Var
        } else {
            mView?.pw1002V?.text = ""
        }

        // The WiFi version is shown only for the HT018F type, which matches the row made visible
        // in onCreateView.
        if (AirType.isHT018FPlaneType(drone)) {
            mView?.remoteRW1002V?.setText(drone?.relayHeartBeat?.wifiVersion)
        } else {
            mView?.remoteRW1002V?.setText("")
        }

    }

    /**
     * Receives every drone event but handles only the two version events and ignores all others.
     * It reads from the drone parameter, not from the drone field.
     */
    override fun onDroneEvent(
        event: DroneEventsType,
        drone: AlretraDrone,
        `object`: Any
    ) {
        when (event) {
            // Refreshes the aircraft-side fields in the same way as mInit. When the 1002 check
            // fails, pw1002V is left as it is instead of being cleared.
            DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                mView?.fkV?.text = drone.airBaseParameters?.autopilotVer
                mView?.tcV?.text = drone.airBaseParameters?.softwareVersion
                mView?.tofV?.text = drone.airBaseParameters?.tofVersion
                mView?.ytVersion?.text = drone.airBaseParameters?.cloudVersion
                mView?.planZJV?.text = drone.airBaseParameters?.airRemoteVersion
                if (AirType.isCantainPW1002VerPlaneType(drone)) {
                    mView?.pw1002V?.text = drone.airBaseParameters?.pW1002Var
                }
            }
            DroneEventsType.ALRETRA_RELAYER_VERSION_INFO -> {
                // Unlike mInit, there is no null or empty check here: relayHeartBeat and
                // softwareVer are used as non-null values. An empty string matches no branch and
                // ends up as empty text through the else branch.
                val softwareVer: String = when {
                    drone.relayHeartBeat.softwareVer.contains("HT18MF") -> {
                        drone.relayHeartBeat.softwareVer.replace("HT18MF", "HT018f")
                    }
                    // The order matters only when a string contains more than one of the listed
                    // substrings, because the first true condition wins.
                    drone.relayHeartBeat.softwareVer.contains("HT18MAF") -> {
                        drone.relayHeartBeat.softwareVer.replace("HT18MAF", "Ht018f")
                    }
                    drone.relayHeartBeat.softwareVer.contains("HT018GA") -> {
                        drone.relayHeartBeat.softwareVer.replace("HT018GA", "HT018G")
                    }
                    drone.relayHeartBeat.softwareVer.contains("HT018GB") -> {
                        drone.relayHeartBeat.softwareVer.replace("HT018GB", "ht018g")
                    }
                    drone.relayHeartBeat.softwareVer.contains("HT018AF") -> {
                        drone.relayHeartBeat.softwareVer.replace("HT018AF", "Ht018F")
                    }
                    drone.relayHeartBeat.softwareVer.contains("HT18MCF") -> {
                        drone.relayHeartBeat.softwareVer.replace("HT18MCF", "ht018f")
                    }
                    drone.relayHeartBeat.softwareVer.contains("HT18MDF") -> {
                        drone.relayHeartBeat.softwareVer.replace("HT18MDF", "hT018f")
                    }
                    drone.relayHeartBeat.softwareVer.contains("HT18MY") -> {
                        drone.relayHeartBeat.softwareVer.replace("HT18MY", "HT018y")
                    }
                    else -> {
                        drone.relayHeartBeat.softwareVer
                    }
                }
                mView?.remoteSWIFIV?.text = softwareVer
                // The remote stick version keeps the emptiness check from mInit, so null or empty
                // clears the field rather than reaching the !! reads.
                if (!TextUtils.isEmpty(drone.relayHeartBeat?.remotoStickVer)) {
                    val remotoStickVer: String = when {
                        drone.relayHeartBeat?.remotoStickVer!!.contains("HT18MF") -> {
                            drone.relayHeartBeat?.remotoStickVer!!.replace("HT18MF", "HT018f")
                        }
                        drone.relayHeartBeat?.remotoStickVer!!.contains("HT18MAF") -> {
                            drone.relayHeartBeat?.remotoStickVer!!.replace("HT18MAF", "Ht018f")
                        }
                        drone.relayHeartBeat?.remotoStickVer!!.contains("HT018GA") -> {
                            drone.relayHeartBeat?.remotoStickVer!!.replace("HT018GA", "HT018G")
                        }
                        drone.relayHeartBeat?.remotoStickVer!!.contains("HT018GB") -> {
                            drone.relayHeartBeat?.remotoStickVer!!.replace("HT018GB", "ht018g")
                        }
                        drone.relayHeartBeat?.remotoStickVer!!.contains("HT018AF") -> {
                            drone.relayHeartBeat?.remotoStickVer!!.replace("HT018AF", "Ht018F")
                        }
                        drone.relayHeartBeat?.remotoStickVer!!.contains("HT18MCF") -> {
                            drone.relayHeartBeat?.remotoStickVer!!.replace("HT18MCF", "ht018f")
                        }
                        drone.relayHeartBeat?.remotoStickVer!!.contains("HT18MDF") -> {
                            drone.relayHeartBeat?.remotoStickVer!!.replace("HT18MDF", "hT018f")
                        }
                        drone.relayHeartBeat?.remotoStickVer!!.contains("HT18MY") -> {
                            drone.relayHeartBeat?.remotoStickVer!!.replace("HT18MY", "HT018y")
                        }
                        else -> {
                            drone.relayHeartBeat?.remotoStickVer!!
                        }
                    }
                    mView?.remoteSTV?.text = remotoStickVer
                } else {
                    mView?.remoteSTV?.text = ""
                }
                // When the type does not match, the field keeps its current text, which mInit has
                // already set to empty for such drones.
                if (AirType.isHT018FPlaneType(drone)) {
                    mView?.remoteRW1002V?.setText(drone.relayHeartBeat?.wifiVersion)
                }

            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        // If onCreateView never ran, drone is still null and this call is skipped.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }
}
