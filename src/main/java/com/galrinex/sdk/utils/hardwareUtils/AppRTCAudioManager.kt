package com.galrinex.sdk.utils.hardwareUtils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Handler
import com.galrinex.sdk.extensions.logCs
import com.galrinex.sdk.extensions.logDebug
import com.galrinex.sdk.extensions.logError
import com.galrinex.sdk.utils.AppRTCUtils

/**
 * AppRTCAudioManager manages all audio related parts.
 */
class AppRTCAudioManager(
    private val apprtcContext: Context, /** Callback method for changes in audio device state.  */
    private val onStateChangeListener: Runnable?, enableSpeaker: Boolean
) {

    /**
     * AudioDevice is the names of possible audio devices that we currently
     * support.
     */
    enum class AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH_HEADSET }

    private val audioManager: AudioManager

    /** Contains the currently selected device.  */
    var selectedAudioDevice: AudioDevice? = null

    /** Contains a list of available audio devices. A Set collection is used to
     * avoid duplicate elements.  */
    private val audioDevices = HashSet<AudioDevice>()

    /** Audio state that was used before this class was started.  */
    private var savedIsSpeakerPhoneOn = false
    private var savedIsMicrophoneMute = false
    private var savedAudioMode = AudioManager.MODE_INVALID

    private var initialized = false

    /** Default audio device; speaker phone or earpiece.  */
    private var defaultAudioDevice: AudioDevice? = null

    /** Contains the current BT headset state.  */
    private var isBtHeadsetConnected = false

    /** Contains the current existence of wired headset state.  */
    private var hasWiredHeadset = false

    private var headsetReceiver: BroadcastReceiver? = null

    /** Runs the delayed reselections; close() drops those still waiting. */
    private val handler = Handler()

    /**
     * Saves the current audio state before changing mode or mute, so close() can restore it. A
     * second call does nothing until close().
     */
    fun init() {
        if (initialized) {
            return
        }
        logDebug("AppRTCAudioManager init")
        // Store current audio state so we can restore it when close() is called.
        savedAudioMode = audioManager.mode
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn
        savedIsMicrophoneMute = audioManager.isMicrophoneMute

        // Request audio focus before making any device switch.
        requestAudioFocus()

        // Start by setting MODE_IN_COMMUNICATION as default audio mode. It is
        // required to be in this mode when playout and/or recording starts for
        // best possible VoIP performance.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION

        // Always disable microphone mute during a WebRTC call.
        setMicrophoneMute(false)

        // Do initial selection of audio device.
        hasWiredHeadset = hasWiredHeadset()
        registerForHeadsetIntentBroadcast()
        // initialized is still false here, so the selection is not copied into defaultAudioDevice
        // and the constructor's default is used.
        updateAudioDeviceState()
        initialized = true
    }

    /**
     * Mode and mute are restored inside releaseAudioFocus().
     */
    fun close() {
        if (!initialized) {
            return
        }
        logDebug("AppRTCAudioManager close")

        unregisterForHeadsetIntentBroadcast()
        handler.removeCallbacksAndMessages(null)
        audioManager.stopBluetoothSco()
        audioManager.isBluetoothScoOn = false

        // Restore previously stored audio states.

        // Abandon audio focus. Gives the previous focus owner, if any, focus.
        releaseAudioFocus()
        initialized = false
    }

    /**
     * The handler is bound to the Looper of the thread that created this manager. The
     * delayed call re-applies the speaker state 1000 ms later, turning it on if the saved state or
     * the current selection is the speaker.
     */
    fun requestAudioFocus() {
        logDebug("AppRTCAudioManager request audio focus")
        audioManager.requestAudioFocus(
            null, AudioManager.STREAM_VOICE_CALL,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
        )
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        setSpeakerphoneOn(savedIsSpeakerPhoneOn)
        updateAudioDeviceState(savedIsSpeakerPhoneOn)
        handler.postDelayed({ setSpeakerphoneOn(savedIsSpeakerPhoneOn || selectedAudioDevice == AudioDevice.SPEAKER_PHONE) }, 1000)
    }

    /**
     * Captures the current speaker state so the next requestAudioFocus() reapplies it.
     */
    fun releaseAudioFocus() {
        logDebug("AppRTCAudioManager release audio focus")
        setMicrophoneMute(savedIsMicrophoneMute)
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn
        try {
            audioManager.mode = AudioManager.MODE_NORMAL
            audioManager.isSpeakerphoneOn = selectedAudioDevice == AudioDevice.SPEAKER_PHONE
            audioManager.abandonAudioFocus(null)
        } catch (e: SecurityException) {
            logCs(e)
        }

    }

    /**
     * For null, the selection is kept and an error logged, but Bluetooth SCO is still stopped and
     * the listener still runs.
     */
    fun setAudioDevice(device: AudioDevice?) {
        logDebug("AppRTCAudioManager setAudioDevice $device")
        when (device) {
            AudioDevice.SPEAKER_PHONE -> {
                setSpeakerphoneOn(true)
                selectedAudioDevice = AudioDevice.SPEAKER_PHONE
            }
            AudioDevice.EARPIECE -> {
                setSpeakerphoneOn(false)
                // Without telephony support there is no earpiece, so the speaker is used instead.
                selectedAudioDevice =
                    if (hasEarpiece()) AudioDevice.EARPIECE else AudioDevice.SPEAKER_PHONE
            }
            AudioDevice.WIRED_HEADSET -> {
                setSpeakerphoneOn(false)
                selectedAudioDevice = AudioDevice.WIRED_HEADSET
            }
            AudioDevice.BLUETOOTH_HEADSET -> {
                setSpeakerphoneOn(false)
                selectedAudioDevice = AudioDevice.BLUETOOTH_HEADSET
                audioManager.startBluetoothSco()
                audioManager.isBluetoothScoOn = true
            }
            else -> {
                logError("Invalid audio device selection $device")
            }
        }
        if (device != AudioDevice.BLUETOOTH_HEADSET) {
            audioManager.stopBluetoothSco()
            audioManager.isBluetoothScoOn = false
        }

        // Keeps the speaker choice for the next requestAudioFocus().
        savedIsSpeakerPhoneOn = selectedAudioDevice == AudioDevice.SPEAKER_PHONE

        onAudioManagerChangedState()
    }

    private fun initialBluetoothState(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        // A null adapter (no Bluetooth on the device) counts as not connected.
        return bluetoothAdapter?.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
    }

    /** Receiver which handles changes in wired headset availability.  */
    private fun registerForHeadsetIntentBroadcast() {
        headsetReceiver = object : BroadcastReceiver() {
            private val STATE_UNPLUGGED = 0

            private val STATE_PLUGGED = 1
            private val HAS_NO_MIC = 0
            private val HAS_MIC = 1

            override fun onReceive(context: Context, intent: Intent) {
                // Bluetooth ACL intents carry none of these extras, so their log line shows
                // "unplugged" and "no mic".
                val state = intent.getIntExtra("state", STATE_UNPLUGGED)
                val microphone = intent.getIntExtra("microphone", HAS_NO_MIC)
                val action = intent.action
                val name = intent.getStringExtra("name")
                logDebug(
                    "BroadcastReceiver.onReceive" + AppRTCUtils.threadInfo +
                            ": " +
                            "a=" +
                            action +
                            ", " +
                            "s=" +
                            (if (state == STATE_UNPLUGGED)
                                "unplugged"
                            else
                                "plugged") +
                            ", " +
                            "m=" +
                            (if (microphone == HAS_MIC)
                                "mic"
                            else
                                "no mic") +
                            ", " +
                            "n=" +
                            name +
                            ", " +
                            "sb=" +
                            isInitialStickyBroadcast
                )
                if (action == Intent.ACTION_HEADSET_PLUG) {
                    hasWiredHeadset = state == STATE_PLUGGED
                    if (state == STATE_UNPLUGGED) {
                        // Unplugging keeps the speaker only if it was already selected; otherwise
                        // the fallback is the earpiece.
                        defaultAudioDevice = if (selectedAudioDevice == AudioDevice.SPEAKER_PHONE) AudioDevice.SPEAKER_PHONE else AudioDevice.EARPIECE
                        // A live unplug while not on the wired headset bypasses the headset
                        // branches; the sticky replay at registration never does.
                        updateAudioDeviceState(
                            !isInitialStickyBroadcast && selectedAudioDevice != AudioDevice.WIRED_HEADSET
                        )
                    } else if (state == STATE_PLUGGED) {
                        // Plugging in while the wired headset is already selected does no
                        // reselection.
                        if (selectedAudioDevice != AudioDevice.WIRED_HEADSET) {
                            updateAudioDeviceState()
                        }
                    } else {
                        logError("Invalid headset state $state")
                    }
                } else {
                    // Any ACL connect or disconnect re-reads, 1000 ms later, whether a headset is
                    // connected, then reselects; other Bluetooth devices leave the flag as it is.
                    handler.postDelayed({
                        isBtHeadsetConnected = initialBluetoothState()
                        updateAudioDeviceState()
                    }, 1000)
                }
            }
        }

        // Note: the intent we register for here is sticky, so it'll give us the
        // current headset state immediately.
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_HEADSET_PLUG)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        }
        // ACTION_HEADSET_PLUG is sticky, so the current headset state arrives right after
        // registering, flagged by isInitialStickyBroadcast.
        apprtcContext.registerReceiver(this.headsetReceiver, filter)
    }

    /**
     * The null check makes a second call do nothing instead of unregistering twice, which throws
     * IllegalArgumentException.
     */
    private fun unregisterForHeadsetIntentBroadcast() {
        if (headsetReceiver != null) {
            apprtcContext.unregisterReceiver(this.headsetReceiver)
            headsetReceiver = null
        }
    }

    private fun setSpeakerphoneOn(on: Boolean) {
        val wasOn = audioManager.isSpeakerphoneOn
        if (wasOn == on) {
            return
        }
        audioManager.isSpeakerphoneOn = on
    }

    private fun setMicrophoneMute(on: Boolean) {
        val wasMuted = audioManager.isMicrophoneMute
        if (wasMuted == on) {
            return
        }
        audioManager.isMicrophoneMute = on
    }

    /**
     * Earpiece presence is inferred from the telephony feature.
     */
    private fun hasEarpiece(): Boolean {
        return apprtcContext.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }

    /**
     * Reads the wired state live from AudioManager, not the field updated by the receiver.
     */
    fun hasHeadset(): Boolean {
        return hasWiredHeadset() || isBtHeadsetConnected
    }

    fun hasWiredHeadset(): Boolean {
        return audioManager.isWiredHeadsetOn
    }

    /** Updates list of possible audio devices and make new device selection.
     */
    private fun updateAudioDeviceState(forceSpeakerphone: Boolean = false) {
        // Update the set of available audio devices.
        audioDevices.clear()
        // Uses the field kept by the headset receiver. The speaker is always listed; a phone
        // without headsets lists earpiece and speaker.
        if (hasWiredHeadset) {
            // If a wired headset is connected, then it is the only possible option.
            audioDevices.add(AudioDevice.WIRED_HEADSET)
        } else {
            // No wired headset, hence the audio-device list can contain speaker
            // phone (on a tablet), or speaker phone and earpiece (on mobile phone).
            if (hasEarpiece()) {
                audioDevices.add(AudioDevice.EARPIECE)
            }
        }
        audioDevices.add(AudioDevice.SPEAKER_PHONE)
        if (isBtHeadsetConnected) {
            audioDevices.add(AudioDevice.BLUETOOTH_HEADSET)
        }

        // Update selection of default device.
        if (hasWiredHeadset && !forceSpeakerphone) {
            // Priority is wired, then Bluetooth, then the default; forceSpeakerphone only skips
            // the first two, and the device then comes from defaultAudioDevice.
            setAudioDevice(AudioDevice.WIRED_HEADSET)
        } else if (isBtHeadsetConnected && !forceSpeakerphone) {
            setAudioDevice(AudioDevice.BLUETOOTH_HEADSET)
        } else {
            // After init, a current speaker or earpiece choice becomes the default so reselection
            // keeps it.
            if (initialized && (selectedAudioDevice == AudioDevice.SPEAKER_PHONE || selectedAudioDevice == AudioDevice.EARPIECE)) {
                defaultAudioDevice = selectedAudioDevice
            }
            setAudioDevice(defaultAudioDevice)
        }
    }

    /**
     * Called each time a new audio device has been added or removed.
     */
    private fun onAudioManagerChangedState() {
        logDebug("onAudioManagerChangedState: devices=" + audioDevices + ", " + "selected=" + selectedAudioDevice)
        onStateChangeListener?.run()
    }

    /**
     * Example: wired plus Bluetooth gives 3 (wired, speaker, Bluetooth); a tablet with no headset
     * gives 1.
     */
    fun getAudioOutputsCount(): Int = audioDevices.size

    companion object {

        private val TAG = "AppRTCAudioManager"

        /* Creates an AppRTCAudioManager object. */
        fun create(
            context: Context,
            enableSpeaker: Boolean,
            deviceStateChangeListener: Runnable
        ): AppRTCAudioManager {
            // Argument order differs from the constructor's.
            return AppRTCAudioManager(context, deviceStateChangeListener, enableSpeaker)
        }
    }

    /**
     * Runs after every property initializer above, so the values set here are not reset to their
     * declared defaults; moving this block earlier would let those initializers overwrite them.
     */
    init {
        audioManager =
            apprtcContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        defaultAudioDevice =
            if (enableSpeaker) AudioDevice.SPEAKER_PHONE else AudioDevice.EARPIECE
        // Applied at construction, before init(), so the speaker state changes even if init() is
        // never called.
        setSpeakerphoneOn(enableSpeaker)
        AppRTCUtils.logDeviceInfo(TAG)
        isBtHeadsetConnected = initialBluetoothState()
    }
}
