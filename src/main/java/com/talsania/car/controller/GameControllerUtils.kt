package com.talsania.car.controller

import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import kotlin.math.abs

/**
 * Finds the connected gamepad and reads which button or axis an event comes from, for the key
 * mapping screen and ControllerHandler.
 */
object GameControllerUtils {
    /** An axis counts as moved once it is pushed past half its travel. */
    private const val AXIS_THRESHOLD = 0.5f

    private val COMMON_AXES = intArrayOf(
        MotionEvent.AXIS_X, MotionEvent.AXIS_Y, MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ,
        MotionEvent.AXIS_RX, MotionEvent.AXIS_RY, MotionEvent.AXIS_HAT_X, MotionEvent.AXIS_HAT_Y,
        MotionEvent.AXIS_LTRIGGER, MotionEvent.AXIS_RTRIGGER, MotionEvent.AXIS_GAS,
        MotionEvent.AXIS_BRAKE, MotionEvent.AXIS_THROTTLE, MotionEvent.AXIS_WHEEL
    )

    private fun isGameController(device: InputDevice): Boolean {
        val sources = device.sources
        return !device.isVirtual &&
                (sources and InputDevice.SOURCE_GAMEPAD == InputDevice.SOURCE_GAMEPAD ||
                        sources and InputDevice.SOURCE_JOYSTICK == InputDevice.SOURCE_JOYSTICK)
    }

    /** The first connected gamepad or joystick, or null when none is connected. */
    fun getInputDevice(): InputDevice? {
        for (id in InputDevice.getDeviceIds()) {
            val device = InputDevice.getDevice(id) ?: continue
            if (isGameController(device)) return device
        }
        return null
    }

    fun getKeyCode(event: KeyEvent): Int = event.keyCode

    /**
     * The axis moved furthest past the threshold in this event, or -1 when no axis moved enough.
     */
    fun getMotionCode(event: MotionEvent): Int {
        val axes = event.device?.motionRanges
            ?.filter { it.source and InputDevice.SOURCE_CLASS_JOYSTICK != 0 }
            ?.map { it.axis }?.distinct()
            ?.takeIf { it.isNotEmpty() }
            ?: COMMON_AXES.toList()
        var code = -1
        var max = AXIS_THRESHOLD
        for (axis in axes) {
            val value = abs(event.getAxisValue(axis))
            if (value > max) {
                max = value
                code = axis
            }
        }
        return code
    }
}
