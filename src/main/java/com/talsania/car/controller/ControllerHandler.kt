/*
 * Turns game-controller input into throttle, steering, light and limit commands by writing values
 * through WifiCommandUtils. Key events either step the keyboard/D-pad throttle and steer in
 * handleNoJoystick or are forwarded to the registered onControllerAction, while joystick and
 * trigger motion events are read through the axis codes in the mutable fields. Those codes stay -1
 * until loadMapping reads them from StoreUtils, and mControllerAction must be set through
 * setControllerAction before handleKeyPress runs, or the lateinit access throws. The two light
 * positions carry across calls and are saved after each change.
 */
package com.talsania.car.controller

import android.util.Log
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import com.jaygoo.widget.VerticalRangeSeekBar
import com.talsania.car.R
import com.talsania.car.application.BaseApplication
import com.talsania.car.tts.TTSHandler
import com.talsania.car.utils.DebugUtils
import com.talsania.car.utils.StoreUtils
import com.talsania.car.utils.WifiCommandUtils

object ControllerHandler {

    /**
     * Receives the key code of every ACTION_DOWN event passed to handleKeyPress.
     */
    interface onControllerAction {
        fun onKeyPressed(keyCode: Int)
    }

    /**
     * Percent steps used only by handleNoJoystick, kept between -100 and 100 in steps of 5.
     */
    var stepThrottle: Double = 0.0
    var stepSteer: Double = 0.0

    /**
     * Axis and key codes from loadMapping; -1 means not mapped.
     */
    var AXIS_STEER = -1
    var AXIS_THROTTLE = -1
    var TRIGGER_GAS = -1
    var TRIGGER_BRAKE = -1
    var KEY_HEAD_LIGHT = -1
    var KEY_ATOMSPHERE_LIGHT = -1
    var KEY_TH_PLUS = -1
    var KEY_TH_MINUS = -1
    var KEY_ST_PLUS = -1
    var KEY_ST_MINUS = -1
    /**
     * Read once when the object is first used; later changes to the stored flag are not picked up
     * here.
     */
    var isTriggerMode: Boolean = StoreUtils.getBoolean("isControlTrigger", false)

    var headLightPos = StoreUtils.getHeadLightPos()
    var atomsphereLightPos = StoreUtils.getRGBSelectPos()


    // THE DEFAULT COMMANDS FOR THROTTLE AND STEER
    var throttleVal: UInt = 1500u
    /**
     * Only handleNoJoystick writes these; handleJoystick declares locals with the same names, so
     * joystick results never land here.
     */
    var steerVal: UInt = 1500u

    // SET THE KEY PRESS CALLBACK
    lateinit var mControllerAction: onControllerAction

    fun setControllerAction(controllerAction: onControllerAction) {
        mControllerAction = controllerAction
    }


    // HANDLE NO JOYSTICK, ONLY KEYBOARD , DPAD
    fun handleNoJoystick(ev: KeyEvent) {

        // The event's action is not checked, so every event passed in with a D-pad code moves a
        // step, e.g. stepThrottle 95 plus UP gives 100, and a further UP is refused because 105
        // exceeds 100.
        val keyCode = ev.keyCode
        Log.d("key Code", keyCode.toString())
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (stepThrottle + 5 <= 100) stepThrottle += 5
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                if (stepThrottle - 5 >= -100) stepThrottle -= 5
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (stepSteer - 5 >= -100) stepSteer -= 5
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (stepSteer + 5 <= 100) stepSteer += 5
            }
            else -> {
            }
        }
        // After A resets stepThrottle to 0, the branch below still runs, and since 0 is not above
        // 0, throttleVal becomes convertValue(6, 0.0, 44) in place of the 1500u just set.
        when (keyCode) {
            KeyEvent.KEYCODE_BUTTON_A -> {
                throttleVal = 1500u
                stepThrottle = 0.0
            }
            KeyEvent.KEYCODE_BUTTON_B -> {
                steerVal = 1500u
                stepSteer = 0.0
            }
            else -> {

            }
        }

        // The sign of the step picks the first argument and its magnitude is passed as the
        // percent, e.g. stepThrottle -20 gives convertValue(6, 20.0, 44).
        if (stepThrottle > 0) {
            throttleVal = WifiCommandUtils.convertValue(2, Math.abs(stepThrottle), 44)
        } else {
            throttleVal =
                WifiCommandUtils.convertValue(6, Math.abs(stepThrottle), 44)
        }

        if (stepSteer > 0) {
            steerVal = WifiCommandUtils.convertValue(4, Math.abs(stepSteer), 33)
        } else {
            steerVal = WifiCommandUtils.convertValue(0, Math.abs(stepSteer), 33)
        }

        Log.d("step T", stepThrottle.toString())
        Log.d("step S", stepSteer.toString())

        WifiCommandUtils.setThrottle(throttleVal)
        WifiCommandUtils.setSteering(steerVal)

    }

    /**
     * Only presses reach the callback; key releases are ignored.
     */
    fun handleKeyPress(keyEvent: KeyEvent) {
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
            mControllerAction.onKeyPressed(keyEvent.keyCode)
        }
    }


    // HANDLE SECOND JOYSTICK ONLY => SPLIT TO THROTTLE & STEER
    fun handleJoystick(event: MotionEvent) {
        // Axis values are read from the mapped codes, so loadMapping must have run first.
        val th = event.getAxisValue(AXIS_THROTTLE)
        val st = event.getAxisValue(AXIS_STEER)
        Log.d("joystick th,st", "$th,$st")
        var throttleVal: UInt
        //for throttle
        if (th < -0.10) {
            throttleVal =
                WifiCommandUtils.convertValue(2, Math.abs(th.toDouble()) * 100, 44)
        } else if (th > 0.10) {
            throttleVal =
                WifiCommandUtils.convertValue(6, Math.abs(th.toDouble()) * 100, 44)
        } else {
            throttleVal = WifiCommandUtils.convertValue(-1, 0.0, 44) // lock command
        }

        //for steer
        var steerVal: UInt
        if (st < -0.10) {
            steerVal = WifiCommandUtils.convertValue(0, Math.abs(st.toDouble()) * 100, 33)
        } else if (st > 0.10) {
            steerVal = WifiCommandUtils.convertValue(4, Math.abs(st.toDouble()) * 100, 33)
        } else {
            steerVal = WifiCommandUtils.convertValue(-1, 0.0, 33) // lock command
        }

        WifiCommandUtils.setSteering(steerVal)
        WifiCommandUtils.setThrottle(throttleVal)
        // Called after both values are written, so the checksum covers the new throttle and
        // steering.
        WifiCommandUtils.getCheckSum()
    }


    // HANDLE TRIGGER
    fun handleTrigger(ev: MotionEvent) {
        var th = ev.getAxisValue(TRIGGER_GAS) // accelerate
        var br = ev.getAxisValue(TRIGGER_BRAKE) // brake
        val st = ev.getAxisValue(AXIS_STEER)


        // Each range is looked up on every event; test throws if no input device is found.
        val min_max_th = test(TRIGGER_GAS)
        val min_max_br = test(TRIGGER_BRAKE)

        // triggers reporting -1..1 are shifted to 0..2, so the percent is halved
        var percent = 100.0
        // For a -1..1 trigger the reading is flipped and shifted: raw -1 becomes 2, raw 0 becomes
        // 1 and raw 1 becomes 0, and with percent halved, raw -1 gives 2 × 50 = 100.
        if (min_max_th?.min == -1f && min_max_th?.max == 1f) {
            th = -th + 1f
            percent = 100.0 / 2
        }

        if (min_max_br?.min == -1f && min_max_br?.max == 1f) {
            br = -br + 1f
        }


        if (th > 0.1) {
            val convertValue = WifiCommandUtils.convertValue(2, Math.abs(th).toDouble() * percent, 44)
            WifiCommandUtils.setThrottle(convertValue)
        } else if (br > 0.1) {
            val convertValue = WifiCommandUtils.convertValue(6, Math.abs(br).toDouble() * percent, 44)
            WifiCommandUtils.setThrottle(convertValue)
        } else if (th >= 0 || br >= 0) {
            val convertValue = WifiCommandUtils.convertValue(-1, 0.0, 44) // lock command
            WifiCommandUtils.setThrottle(convertValue)
        }

        //for steer
        var steerVal: UInt
        if (st < -0.10) {
            steerVal = WifiCommandUtils.convertValue(0, Math.abs(st.toDouble()) * 100, 33)
        } else if (st > 0.10) {
            steerVal = WifiCommandUtils.convertValue(4, Math.abs(st.toDouble()) * 100, 33)
        } else {
            steerVal = WifiCommandUtils.convertValue(-1, 0.0, 33) // lock command
        }

        WifiCommandUtils.setSteering(steerVal)
        WifiCommandUtils.getCheckSum()
    }


    /**
     * The seek bar's progress is kept between 0 and STEERING_MULTIPLYS.size - 1, and the phrase is
     * spoken even when the bound stops the change.
     */
    fun setSteerLimits(plus: Boolean, seekBar: VerticalRangeSeekBar, ttsHandler: TTSHandler) {
        if (plus) {
            if (seekBar.leftSeekBar.progress + 1f <= WifiCommandUtils.STEERING_MULTIPLYS.size - 1) {
                seekBar.setProgress(seekBar.leftSeekBar.progress + 1f)
            }
            val string = BaseApplication.mContext.getString(R.string.tts_steer_max_increase)
            ttsHandler.speak(string)
        } else {
            if (seekBar.leftSeekBar.progress - 1f >= 0) {
                seekBar.setProgress(seekBar.leftSeekBar.progress - 1f)
            }
            val string = BaseApplication.mContext.getString(R.string.tts_steer_max_decrease)
            ttsHandler.speak(string)
        }
    }


    /**
     * Same bounds logic as setSteerLimits, using THROTTLE_MULTIPLYS for the upper limit.
     */
    fun setThrottleLimits(plus: Boolean, seekBar: VerticalRangeSeekBar, ttsHandler: TTSHandler) {
        if (plus) {
            if (seekBar.leftSeekBar.progress + 1f <= WifiCommandUtils.THROTTLE_MULTIPLYS.size - 1) {
                seekBar.setProgress(seekBar.leftSeekBar.progress + 1f)
            }
            val string = BaseApplication.mContext.getString(R.string.tts_throttle_max_decrease)
            ttsHandler.speak(string)
        } else {
            if (seekBar.leftSeekBar.progress - 1f >= 0) {
                seekBar.setProgress(seekBar.leftSeekBar.progress - 1f)
            }
            val string = BaseApplication.mContext.getString(R.string.tts_throttle_increase)
            ttsHandler.speak(string)
        }
    }


    /**
     * Must run before the motion handlers, since their axis reads use these codes.
     */
    fun loadMapping() {

        AXIS_THROTTLE = StoreUtils.getInt("AXIS_THROTTLE", -1)
        AXIS_STEER = StoreUtils.getInt("AXIS_STEER", -1)

        TRIGGER_GAS = StoreUtils.getInt("TRIGGER_GAS", -1)
        TRIGGER_BRAKE = StoreUtils.getInt("TRIGGER_BRAKE", -1)

        KEY_HEAD_LIGHT = StoreUtils.getInt("KEY_HEADLIGHT", -1)
        KEY_ATOMSPHERE_LIGHT = StoreUtils.getInt("KEY_ATOMSPHERE", -1)

        KEY_TH_PLUS = StoreUtils.getInt("KEY_THROTTLE_PLUS", -1)
        KEY_TH_MINUS = StoreUtils.getInt("KEY_THROTTLE_MINUS", -1)
        KEY_ST_PLUS = StoreUtils.getInt("KEY_STEER_PLUS", -1)
        KEY_ST_MINUS = StoreUtils.getInt("KEY_STEER_MINUS", -1)

    }

    /**
     * Advances to the next headlight value and wraps to 0 after the last index, then stores the
     * position so it persists.
     */
    fun setHeadLight() {
        // check limits
        if (headLightPos + 1 <= WifiCommandUtils.HEAD_LIGHT_VALUES.size - 1) {
            headLightPos++
        } else {
            headLightPos = 0
        }
        // The checksum is refreshed after the value is set, and the log prints
        // BaseApplication.wifiCommand as hex.
        WifiCommandUtils.setHeadLight(WifiCommandUtils.HEAD_LIGHT_VALUES[headLightPos])
        WifiCommandUtils.getCheckSum()
        StoreUtils.saveHeadLight(headLightPos)
        Log.d("headLight", WifiCommandUtils.getHexCommand(BaseApplication.wifiCommand))
    }

    /**
     * Cycles through LED_VALUES like setHeadLight, but saves the radio-button id from
     * geneRGBBtnId, not the raw position.
     */
    fun setAtomsphereLight() {
        // check limits
        if (atomsphereLightPos + 1 <= WifiCommandUtils.LED_VALUES.size - 1) {
            atomsphereLightPos++
        } else {
            atomsphereLightPos = 0
        }
        WifiCommandUtils.setRGB(WifiCommandUtils.LED_VALUES[atomsphereLightPos])
        WifiCommandUtils.getCheckSum()
        DebugUtils.showCMDLog("RGB", BaseApplication.wifiCommand)
        StoreUtils.saveRGBPos(geneRGBBtnId(atomsphereLightPos))
    }

    /**
     * The !! throws a NullPointerException when GameControllerUtils returns no device; a null
     * range means the device lacks that axis.
     */
    fun test(axis: Int): InputDevice.MotionRange? {
        val inputDevice = GameControllerUtils.getInputDevice()
        return inputDevice!!.getMotionRange(axis)
    }

    /**
     * Maps positions 0 to 6 to radio-button ids; any other position falls back to rbRed.
     */
    fun geneRGBBtnId(pos: Int): Int {
        return when (pos) {
            0 -> R.id.rbRed
            1 -> R.id.rbPurple
            2 -> R.id.rbBlue
            3 -> R.id.rbGreen
            4 -> R.id.rbCyan
            5 -> R.id.rbYellow
            6 -> R.id.rbOff
            else -> R.id.rbRed
        }
    }
}
