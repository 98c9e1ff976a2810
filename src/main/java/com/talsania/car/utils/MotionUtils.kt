package com.talsania.car.utils

import kotlin.math.abs
import kotlin.math.min

/**
 * Tilt steering: the phone's tilt angle (degrees, from the accelerometer and magnetometer) becomes
 * a steering value. The sense sets how far the phone must tilt for full lock: 90 / sense degrees.
 */
object MotionUtils {
    private const val FULL_TILT_DEGREES = 90.0
    private var steerSense = 3

    fun setSteerSense(sense: Int) {
        steerSense = if (sense < 1) 1 else sense
    }

    fun getSteerSense(): Int = steerSense

    /**
     * Negative angles steer left, positive right, through the same scaling (trim and left/right
     * limits) as the steering stick.
     */
    fun getSteerValue(angle: Double): UInt {
        val percent = min(100.0, abs(angle) / (FULL_TILT_DEGREES / steerSense) * 100.0)
        return WifiCommandUtils.convertValue(if (angle < 0) 0 else 4, percent, 33)
    }
}
