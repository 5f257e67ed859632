/*
 * Drives the platform proximity wake lock, which blanks the screen while something is near the
 * sensor, and reports when the default display comes back on. Building the controller registers
 * the inner display listener at once. Callers then switch the wake lock with
 * updateProximitySensorMode and must call tearDown to unregister the listener and release the
 * lock. The listener keeps the last display state it saw and calls back into the controller only
 * on a change, and the callback runs only when the display goes from off to on.
 */
package com.galrinex.sdk.utils.hardwareUtils

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.display.DisplayManager
import android.hardware.display.DisplayManager.DisplayListener
import android.os.Build
import android.os.PowerManager
import android.view.Display

import com.galrinex.sdk.extensions.logDebug

class ProximitySensorController(context: Context, private val callback: Runnable) {

    private val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    /**
     * Null when the device lacks the proximity screen-off level; each later use checks for null,
     * so the controller then only listens to the display.
     */
    private val mProximityWakeLock = if (powerManager.isWakeLockLevelSupported(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK
        )
    )
        powerManager.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG
        )
    else
        null

    private val mDisplayListener =
        ProximityDisplayListener(context, context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager)

    init {
        mDisplayListener.register()
    }

    fun tearDown() {
        mDisplayListener.unregister()
        turnOffProximitySensor()
    }

    private fun turnOnProximitySensor() {
        // Checking isHeld keeps acquire from being repeated, so a single release is enough to let
        // go.
        if (mProximityWakeLock != null && !mProximityWakeLock.isHeld) {
            mProximityWakeLock.acquire()
        }
    }

    private fun turnOffProximitySensor() {
        if (mProximityWakeLock != null && mProximityWakeLock.isHeld) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // With this flag the screen stays off until the sensor no longer reports something
                // near, instead of turning on at once.
                mProximityWakeLock.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY)
            } else {
                mProximityWakeLock.release()
            }
        }
    }

    /**
     * Synchronized so start and stop requests from different threads cannot interleave the isHeld
     * check with acquire or release.
     */
    @Synchronized
    fun updateProximitySensorMode(start: Boolean) {
        if (start) {
            turnOnProximitySensor()
        } else {
            turnOffProximitySensor()
        }
    }

    internal fun onDisplayStateChanged(isDisplayOn: Boolean) {
        logDebug("Proximitysensor turning display ${if (isDisplayOn) "on" else "off"}")
        if (isDisplayOn) {
            callback.run()
        }
    }

    /**
     * Listens to changes to the display being on or off and notifies
     * ProximitySensorController of their occurrence.
     */
    inner class ProximityDisplayListener(
        private val context: Context,
        private val mDisplayManager: DisplayManager
    ) :
        DisplayListener {

        /**
         * Starts as true, so a first reading of on after registration raises no event, while a
         * first reading of off does.
         */
        private var isDisplayOn = true

        internal fun register() {
            mDisplayManager.registerDisplayListener(this, null)
        }

        internal fun unregister() {
            mDisplayManager.unregisterDisplayListener(this)
        }

        override fun onDisplayAdded(displayId: Int) {}

        /**
         * Example: readings on, off, off, on produce two calls to onDisplayStateChanged, one for
         * off and one for on; the repeated off is ignored.
         */
        override fun onDisplayChanged(displayId: Int) {
            if (displayId == Display.DEFAULT_DISPLAY) {
                val displayOn = readDisplayOn()
                if (displayOn != isDisplayOn) {
                    isDisplayOn = displayOn
                    onDisplayStateChanged(isDisplayOn)
                }
            }
        }

        override fun onDisplayRemoved(displayId: Int) {}

        @SuppressLint("NewApi")
        private fun readDisplayOn(): Boolean {
            // Display.state exists only from API 20, so older releases fall back to
            // PowerManager.isScreenOn.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                val dm: DisplayManager =
                    context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
                val display: Display = dm.getDisplay(Display.DEFAULT_DISPLAY)
                display.state == Display.STATE_ON
            } else powerManager.isScreenOn
        }
    }

    companion object {
        private val TAG = ProximitySensorController::class.java.simpleName
    }
}
