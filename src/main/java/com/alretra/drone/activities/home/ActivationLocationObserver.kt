/*
 * Handles the country code lookup for ActivationActivity and decides whether activation may go on.
 * onSubscribe stores each Disposable in the owner's cacheDisposable map, and onError and
 * onComplete pick the key the same way. It is a fixed simulation key when test mode and a
 * preference flag are set, with abroad checked before Malaysia, otherwise a key built from the
 * owner's current location. Because the key is rebuilt on every call, cleanup finds the entry only
 * if the flags and mLocation did not change since subscribe. onNext closes the progress dialog,
 * then warns, registers, or shows the area error.
 */
package com.alretra.drone.activities.home

import com.alretra.drone.R
import com.alretra.drone.activities.helpers.HbsAgentHelpers
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ActivationLocationObserver(private val owner : ActivationActivity) : Observer<String> {
    override fun onError(e: Throwable) {
        // On failure the progress dialog is closed and the location tip shown before the cached
        // disposable is released.
        owner.stopProgressDialog()
        owner.showShortToast(owner.getString(R.string.permissions_location_tip1))
            // Branches follow the order in onSubscribe, so the same key is chosen when the flags
            // are unchanged.
            if (Utils.isTestMode() &&
            PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_ABROAD_FLAG",false)){
            //Simulated abroad positioning
            owner.cacheDisposable["SIMULATION_ABROAD"]?.apply {
                // An entry is set to null only when it was still active; an already disposed entry
                // stays in the map as it was.
                if(!isDisposed) {
                    dispose()
                    owner.cacheDisposable["SIMULATION_ABROAD"] = null
                }
            }
        } else if (Utils.isTestMode() &&
            PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_MALAYSIA_FLAG",false)){
            //Simulation of Malaysia positioning
            owner.cacheDisposable["SIMULATION_MALAYSIA"]?.apply {
                if(!isDisposed) {
                    dispose()
                    owner.cacheDisposable["SIMULATION_MALAYSIA"] = null
                }
            }
        } else {
            // Example: latitude 22.5 and longitude 114.0 give the key "LAT:22.5,LNG:114.0"; a null
            // mLocation gives "LAT:null,LNG:null".
            if (owner.cacheDisposable["LAT:${owner.mLocation?.latitude},LNG:${owner.mLocation?.longitude}"] != null) {
                owner.cacheDisposable["LAT:${owner.mLocation?.latitude},LNG:${owner.mLocation?.longitude}"]?.apply {
                    if (!isDisposed) {
                        dispose()
                        owner.cacheDisposable["LAT:${owner.mLocation?.latitude},LNG:${owner.mLocation?.longitude}"] = null
                    }
                }
            }
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        if (Utils.isTestMode() &&
            PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_ABROAD_FLAG",false))
            // The simulation flags are only read in test mode, so outside it every subscription is
            // keyed by location.
            owner.cacheDisposable.put("SIMULATION_ABROAD", disposable)
        else if (Utils.isTestMode() &&
            PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_MALAYSIA_FLAG",false))
            owner.cacheDisposable.put("SIMULATION_MALAYSIA", disposable)
        else
            //Keyed by the current location
            owner.cacheDisposable.put("LAT:${owner.mLocation?.latitude},LNG:${owner.mLocation?.longitude}", disposable)
    }

    /**
     * Same cleanup as onError, but the progress dialog and toast are left to onNext.
     */
    override fun onComplete() {
        if (Utils.isTestMode() &&
            PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_ABROAD_FLAG",false)){
            owner.cacheDisposable["SIMULATION_ABROAD"]?.apply {
                if(!isDisposed) {
                    dispose()
                    owner.cacheDisposable["SIMULATION_ABROAD"] = null
                }
            }
        } else if (Utils.isTestMode() &&
            PreferencesUtils.getInstance().getBoolean("DEV_POSITIONING_MALAYSIA_FLAG",false)){
            owner.cacheDisposable["SIMULATION_MALAYSIA"]?.apply {
                if(!isDisposed) {
                    dispose()
                    owner.cacheDisposable["SIMULATION_MALAYSIA"] = null
                }
            }
        } else {
            owner.cacheDisposable["LAT:${owner.mLocation?.latitude},LNG:${owner.mLocation?.longitude}"]?.apply {
            if (!isDisposed){
                dispose()
                owner.cacheDisposable["LAT:${owner.mLocation?.latitude},LNG:${owner.mLocation?.longitude}"] = null
            }
        }
        }
    }

    override fun onNext(countryCode: String) {
        owner.stopProgressDialog()
        // A result of 0 from isDomestic ends here with only the location tip.
        if (owner.isDomestic(countryCode) == 0
        ) {
            owner.showShortToast(owner.getString(R.string.permissions_location_tip1))
        } else {
            // With !! a null drone, parameter set or serial throws a NullPointerException here; an
            // empty serial skips the check below and shows nothing.
            val activationSN = owner.drone?.airBaseParameters?.activationSN!!
            if (!activationSN.isNullOrEmpty()) {
                // The helper is chosen by the received country code; true leads to register, false
                // to the area error tip.
                if (HbsAgentHelpers.getInstance(countryCode).whethertRestrictActivationForSN(activationSN)) {
                    owner.register()
                } else {
                    owner.showAreaErrorTips()
                }
            }
        }
    }
}
