package com.talsania.car.utils

import com.talsania.car.application.BaseApplication
import com.talsania.car.remote.BleCmdNew
import com.talsania.car.remote.RemoteInterface
import com.talsania.car.remote.WifiCmd

/**
 * Shared state here (RcCmd, the multipliers, steering_mid and currSpeed) is global to the app, so
 * a change made by one caller affects every later command built through this object.
 */
object WifiCommandUtils {
    //Min, Neutral, Max
    val THROTTLE_VALUES = uintArrayOf(850u, 1500u, 2150u)
    val STEERING_VALUES = uintArrayOf(850u, 1500u, 2150u)
    val HEAD_LIGHT_VALUES = uintArrayOf(1000u, 1500u, 2000u)
    /**
     * Indexed by StoreUtils.getRGBSelectPos() in init and setRcMethod, so the stored position must
     * stay within these seven entries.
     */
    val LED_VALUES = uintArrayOf(100u, 200u, 300u, 400u, 500u, 600u, 0u)

    val VTX_POWER = uintArrayOf(1000u, 2000u)
    val INTERNAL_VTX_POWER = uintArrayOf(1000u, 2000u)

    val THROTTLE_MULTIPLYS = doubleArrayOf(1.0, 0.9, 0.8, 0.7, 0.6, 0.5, 0.4)
    val STEERING_MULTIPLYS = doubleArrayOf(0.5, 0.6, 0.7, 0.8, 0.9, 1.0)

    private var multiplyThrottle = THROTTLE_MULTIPLYS[0]
    private var multiplySteer = STEERING_MULTIPLYS[0]
    /**
     * Scales steering toward index 0 of the steering range in getSteeringValue; its default is
     * 0.5, the first STEERING_MULTIPLYS entry.
     */
    private var multiplySteerLeft = STEERING_MULTIPLYS[0]
    private var multiplySteerRight = STEERING_MULTIPLYS[0]

    /**
     * Neutral steering plus steering_offset; setOffset keeps the two in step.
     */
    var steering_mid = STEERING_VALUES[1].toUInt()
    private var steering_offset = 0

    /**
     * Last throttle value sent through setThrottle; caluSteerMultify measures its distance from
     * neutral.
     */
    var currSpeed = 0u

    const val POS_BACKLIGHT = 0
    const val POS_BRAKELIGHT = 1
    const val POS_TURNLIGHT = 2

    var isHit = false
    var isDifferential = false
    var godMultiply = 1.0
    var mIsBle = false

    /**
     * Bytes 0–2 are written before the setters, and getCheckSum runs last so the checksum covers
     * every byte changed above.
     */
    fun init() {
        BaseApplication.getWifiCommand()[0] = 95
        BaseApplication.getWifiCommand()[1] = 1
        BaseApplication.getWifiCommand()[2] = 17

        setSteering(STEERING_VALUES[1])
        setThrottle(THROTTLE_VALUES[1])
        setRGB(LED_VALUES[StoreUtils.getRGBSelectPos()])
        if (StoreUtils.getIsVTXOn()) {
            setVTXPower(VTX_POWER[1])
        } else {
            setVTXPower(VTX_POWER[0])
        }


        if (StoreUtils.getIsInVTXOn()) {
            setInterWIFIPower(INTERNAL_VTX_POWER[1])
        } else {
            setInterWIFIPower(INTERNAL_VTX_POWER[0])
        }
        setHeadLight(HEAD_LIGHT_VALUES[StoreUtils.getHeadLightPos()])
        restoreOtherLight()

        getCheckSum()
    }

    lateinit var RcCmd: RemoteInterface
    /**
     * Runs when the object is first accessed, so RcCmd exists before any setter uses it.
     */
    init { setRcMethod(false) }
    /**
     * The setters run on the new RcCmd before its init(), and BaseApplication.wifiCommand is then
     * pointed at that object's command array.
     */
    fun setRcMethod(isBle: Boolean) {
        mIsBle = isBle
        RcCmd = if (isBle) {
            BleCmdNew()
        } else {
            WifiCmd()
        }
        setThrottle(THROTTLE_VALUES[1])
        setSteering(STEERING_VALUES[1])
        setRGB(LED_VALUES[StoreUtils.getRGBSelectPos()])
        RcCmd.init()
        BaseApplication.wifiCommand = RcCmd.getCommand()
    }

    private fun restoreOtherLight() {
        setLightSwitch(POS_TURNLIGHT, StoreUtils.getBooleanToInt("turnLightOpen", true))
        setLightSwitch(POS_BRAKELIGHT, StoreUtils.getBooleanToInt("breakLightOpen", true))
        setLightSwitch(POS_BACKLIGHT, StoreUtils.getBooleanToInt("backLightOpen", true))
    }

    fun setIsDifferential(_isDifferential: Boolean) {
        isDifferential = _isDifferential
    }

    /**
     * Example: joy 50, isHeader true, steering_mid 1500, multiplySteerRight 0.5 gives 1500 + (0.5
     * × 650 × 0.5 = 162.5, truncated to 162) = 1662. With joy 0 in differential mode the result is
     * plain neutral, so any offset is ignored.
     */
    fun getSteeringValue(joy: Double, params: UIntArray, isHeader: Boolean): UInt {
        var value = if (joy == 0.0) {
            if (isDifferential) {
            // range: MID - MID
                STEERING_VALUES[1]
            } else {
            // range: MID - MID
            steering_mid
            }
        } else if (isHeader) {
            //range: MID - MAX
            (steering_mid + ((joy / 100f) * (params[2] - steering_mid).toDouble() * multiplySteerRight).toUInt())
        } else {
            // range: MIN - MID

            (steering_mid - (((joy / 100f) * (steering_mid - params[0]).toDouble()) * multiplySteerLeft).toUInt())
        }

        // Clamps the result to the bounds of params.
        if (value < params[0]) {
            value = params[0]
        }
        if (value > params[2]) {
            value = params[2]
        }

        return value
    }

    /**
     * The value is recorded in currSpeed, and caluSteerMultify reads it.
     */
    fun setThrottle(value: UInt) {
        RcCmd.setThrottle(value)
        currSpeed = value
    }

    fun setSteering(value: UInt) {
        RcCmd.setSteering(value)
    }

    fun setRGB(value: UInt) {
        RcCmd.setRGB(value)
    }

    fun setVTXPower(value: UInt) {
        RcCmd.setVTXPower(value)
    }

    fun setInterWIFIPower(value: UInt) {

        RcCmd.setInterWIFIPower(value)
    }

    fun setHeadLight(value: UInt) {
        RcCmd.setHeadLight(value)
    }

    /**
     * pos must be a valid index into THROTTLE_MULTIPLYS; index 0 gives full scale.
     */
    fun setThrottleMultiply(pos: Int) {
        multiplyThrottle = THROTTLE_MULTIPLYS[pos]
    }

    fun setThrottleMultiply(value: Double) {
        multiplyThrottle = value
    }

    fun setSteerMultiply(pos: Int) {
        multiplySteer = STEERING_MULTIPLYS[pos]
    }

    fun setSteerMultiplyLeft(pos: Int) {
        multiplySteerLeft = STEERING_MULTIPLYS[pos]
    }

    fun setSteerMultiplyRight(pos: Int) {
        multiplySteerRight = STEERING_MULTIPLYS[pos]
    }

    /**
     * Example: value 3 gives mid 1530. For value -3, -30 converts to a large UInt, and the
     * unsigned addition wraps to 1470. In differential mode the new mid is stored but not sent.
     */
    fun setOffset(value: Int) {
        steering_offset = value * 10
        steering_mid = (STEERING_VALUES[1] + steering_offset.toUInt())
        if (!isDifferential) {
            setSteering(steering_mid)
        }
    }

    /**
     * Sums every byte from index 5 to the end and splits the sum into positions 3 and 4. The
     * setters don't call this, so the caller must run it after any change.
     */
    fun getCheckSum() {
        //Check sum
        var con: UInt = 0u
        for (i in 5 until getCmd().size) {
            con = con + getCmd()[i].toUInt()
        }

        getCmd()[3] = IntUtils.lowByte(con)
        getCmd()[4] = IntUtils.highByte(con)
    }

    /**
     * Only value 1 sets bit 0x10 of byte 10; any other value clears it. For example, 0x03 becomes
     * 0x13.
     */
    fun setLedPower(value: Int) {
        if (value == 1) {
            BaseApplication.getWifiCommand()[10] =
                (BaseApplication.getWifiCommand()[10].toInt() or 0x10).toByte()
        } else {
            BaseApplication.getWifiCommand()[10] =
                (BaseApplication.getWifiCommand()[10].toInt() and 0x10.inv()).toByte()
        }
    }

    /**
     * Example: bytes 0x5F and 0x01 give "5F,01"; an empty array gives "".
     */
    fun getHexCommand(bytes: ByteArray): String {
        var hexStr = ""
        for (i in bytes.indices) {
            val temp = String.format("%02X", bytes[i])
            var str = temp
            if (i != 0) {
                str = ",$temp"
            }
            hexStr = hexStr + str
        }
        return hexStr
    }

    /**
     * A face of 44 selects throttle and any other face selects steering. An originPos not listed
     * under the chosen branch returns 0u.
     */
    fun convertValue(originPos: Int, cmdSpeed: Double, face: Int): UInt {
        var result: UInt = 0u

        if (face == 44) { //Throttle
            when (originPos) {
                -1 -> {
                    // Besides returning forward throttle, this case re-centres steering in
                    // differential mode.
                    result = getThrottleValue(cmdSpeed, THROTTLE_VALUES, true)
                    if (isDifferential){
                        setSteering(STEERING_VALUES[1])
                    }
                }
                2 -> {
                    result = getThrottleValue(cmdSpeed, THROTTLE_VALUES, true)

                }
                6 -> {
                    result = getThrottleValue(cmdSpeed, THROTTLE_VALUES, false)
                }
            }
        } else {// Steering
            when (originPos) {
                -1 -> {
                    result = getSteeringValue(cmdSpeed, STEERING_VALUES, true)
                }
                0 -> {
                    result = getSteeringValue(cmdSpeed, STEERING_VALUES, false)
                }
                4 -> {
                    result = getSteeringValue(cmdSpeed, STEERING_VALUES, true)
                }
            }
        }


        return result
    }

    /**
     * When the isMotionControl setting is on, a joy value below 4.0 yields neutral. Example: joy
     * 50 forward, both multipliers 1.0 gives 1500 + 0.5 × 650 = 1825. Reverse also uses the upper
     * span, which matches the lower span here.
     */
    private fun getThrottleValue(joy: Double, it: UIntArray, isHeader: Boolean): UInt {
        var value = if (joy == 0.0) {
            it[1]
        } else if (!StoreUtils.getBoolean("isMotionControl", false) || joy >= 4.0) {
            if (isHeader) {
                //Move Header - range: MID - MAX
                it[1] + ((joy / 100f) * (it[2] - it[1]).toDouble() * multiplyThrottle * godMultiply
                        ).toUInt()
            } else {
                //Move Back -number range: MID - MIN

                it[1] - ((joy / 100f) * (it[2] - it[1]).toDouble() * multiplyThrottle * godMultiply
                        ).toUInt()
            }
        } else {
            it[1]
        }

        // Values just off neutral are pushed out to at least 7% of the range
        val roundDiff = ((it[2] - it[1]).toDouble() * 0.07).toUInt()
        if(value < it[1] + roundDiff && value > it[1]){
            value = (it[1]+roundDiff)
        }else if(value< it[1] && value > it[1]-roundDiff){
            value = (it[1]-roundDiff)
        }

        if (value < it[0]) {
            value = it[0]
        }

        if (value > it[2]) {
            value = it[2]
        }


        return value
    }

    fun setLightSwitch(pos: Int, value: Int) {
        RcCmd.setLightSwitch(pos, value)
    }


    /**
     * The ratio is currSpeed's distance from neutral over 650. Below 0.2 it returns 0.65, and
     * exactly at neutral it returns 1.0. Above 0.2 the result is 0.9 minus the ratio, with a floor
     * of 0.25: 1825 gives 0.5 and then 0.4, and 2150 gives the floor. At exactly 0.2 (1630 or
     * 1370) the result is 1.0.
     */
    fun caluSteerMultify(): Double {
        var maxDistance =
            (THROTTLE_VALUES[2] - THROTTLE_VALUES[1]).toDouble()//Max throttle a speed - middle range of throttle
        var currentDis = 0.0
        if (currSpeed > THROTTLE_VALUES[1]) {
            currentDis = (currSpeed - THROTTLE_VALUES[1]).toDouble()
        } else if (currSpeed < THROTTLE_VALUES[1]) {
            currentDis = (THROTTLE_VALUES[1] - currSpeed).toDouble()
        } else {
            return 1.0
        }

        var resultMultify = currentDis / maxDistance

        if (resultMultify < 0.20) {
            return  0.65
        } else if (resultMultify > 0.20) {
            resultMultify = 1.0 - resultMultify - 0.1
            if (resultMultify < 0.25) {
                return 0.25
            }
        } else {
            resultMultify = 1.0
        }



        return resultMultify
    }

    /**
     * getCheckSum works through this array, while init and setLedPower write through
     * BaseApplication.getWifiCommand(). setRcMethod assigns this array to
     * BaseApplication.wifiCommand.
     */
    fun getCmd() = RcCmd.getCommand()
}
