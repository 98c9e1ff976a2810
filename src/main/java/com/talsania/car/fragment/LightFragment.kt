/*
 * Builds a settings screen for a vehicle's lights, RGB LED and video transmitters. Each control is
 * first set from a value saved through StoreUtils, then given a listener. The listener writes the
 * new value into the shared command through WifiCommandUtils, calls getCheckSum, saves the choice
 * and logs BaseApplication.wifiCommand. In every listener the setter runs before getCheckSum, so
 * the checksum is computed after the field has changed.
 */
package com.talsania.car.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsania.car.R
import com.talsania.car.application.BaseApplication
import com.talsania.car.databinding.FragmentLightBinding
import com.talsania.car.utils.DebugUtils
import com.talsania.car.utils.StoreUtils
import com.talsania.car.utils.WifiCommandUtils
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class LightFragment : BaseFragment<FragmentLightBinding>() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Index into LED_VALUES that advances on the flowRGB timer thread, not the main thread.
     */
    private var rgbPos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            setupUI()
    }

    private fun setupUI(){
        // The saved radio button id is restored before the listener is attached, so restoring it
        // sends no command.
        binding.rgRGB.check(StoreUtils.getRGBPos())
        binding.rgRGB.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != -1) {
                // checkedId is -1 when the group's selection is cleared, and then nothing is sent
                // or saved. Otherwise both the view id and the 0–6 colour index are saved.
                val selectedPos = setRGB(checkedId)
                StoreUtils.saveRGBPos(checkedId)
                StoreUtils.saveRGBSelectedPos(selectedPos)
            }

        }

        // The slider value is used directly as an index into HEAD_LIGHT_VALUES. It is restored
        // before the listener is attached, so restoring it sends no command.
        binding.swHeadLight.value = StoreUtils.getHeadLightPos().toFloat()
        // fromUser is ignored, so changes made in code also send a command. For example, value 2.0
        // becomes index 2, which sends HEAD_LIGHT_VALUES[2] and shows the high label.
        binding.swHeadLight.addOnChangeListener { slider, value, fromUser ->
            WifiCommandUtils.setHeadLight(WifiCommandUtils.HEAD_LIGHT_VALUES[value.toInt()])
            WifiCommandUtils.getCheckSum()
            StoreUtils.saveHeadLight(value.toInt())
            Log.d("headLight", WifiCommandUtils.getHexCommand(BaseApplication.wifiCommand))
        }
        // Only positions 0, 1 and 2 have text; any other value shows an empty label.
        binding.swHeadLight.setLabelFormatter { value ->
            return@setLabelFormatter when (value.toInt()) {
                0 -> getString(R.string.tip_headlight_close)
                1 -> getString(R.string.tip_headlight_low)
                2 -> getString(R.string.tip_headlight_high)
                else -> ""
            }
        }
        // In setLightSwitch, the first argument selects the light (2 turn, 1 brake, 0 back in this
        // file) and the second is 1 for on or 0 for off. Each switch defaults to on when nothing
        // is stored.
        binding.swTurnLight.isChecked = StoreUtils.getBoolean("turnLightOpen", true)
        binding.swTurnLight.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                WifiCommandUtils.setLightSwitch(2, 1)
            } else {
                WifiCommandUtils.setLightSwitch(2, 0)
            }
            WifiCommandUtils.getCheckSum()
            StoreUtils.storeSP(isChecked, "turnLightOpen")
            DebugUtils.showCMDLog("Turn Light", BaseApplication.wifiCommand)
        }

        // The stored key is "breakLightOpen", so any other read of this setting must use that
        // exact spelling.
        binding.swBrakeLight.isChecked = StoreUtils.getBoolean("breakLightOpen", true)
        binding.swBrakeLight.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                WifiCommandUtils.setLightSwitch(1, 1)
            } else {
                WifiCommandUtils.setLightSwitch(1, 0)
            }
            WifiCommandUtils.getCheckSum()
            StoreUtils.storeSP(isChecked, "breakLightOpen")
            DebugUtils.showCMDLog("Brake Light", BaseApplication.wifiCommand)
        }

        binding.swBackLight.isChecked = StoreUtils.getBoolean("backLightOpen", true)
        binding.swBackLight.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                WifiCommandUtils.setLightSwitch(0, 1)
            } else {
                WifiCommandUtils.setLightSwitch(0, 0)
            }
            WifiCommandUtils.getCheckSum()
            StoreUtils.storeSP(isChecked, "backLightOpen")
            DebugUtils.showCMDLog("Back Light", BaseApplication.wifiCommand)
        }

        // Switched on sends INTERNAL_VTX_POWER[1] and switched off sends INTERNAL_VTX_POWER[0].
        binding.swInternalVTX.isChecked = StoreUtils.getIsInVTXOn()
        binding.swInternalVTX.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                WifiCommandUtils.setInterWIFIPower(WifiCommandUtils.INTERNAL_VTX_POWER[1])
            }else{
                WifiCommandUtils.setInterWIFIPower(WifiCommandUtils.INTERNAL_VTX_POWER[0])
            }
            WifiCommandUtils.getCheckSum()
            StoreUtils.saveInternalVTX(isChecked)
            DebugUtils.showCMDLog("Internal WIFI", BaseApplication.wifiCommand)
        }

        // Switched on sends VTX_POWER[1] and switched off sends VTX_POWER[0].
        binding.swVTX.isChecked = StoreUtils.getIsVTXOn()
        binding.swVTX.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                WifiCommandUtils.setVTXPower(WifiCommandUtils.VTX_POWER[1])
            }else{
                WifiCommandUtils.setVTXPower(WifiCommandUtils.VTX_POWER[0])
            }
            WifiCommandUtils.getCheckSum()
            StoreUtils.saveVTX(isChecked)
            DebugUtils.showCMDLog("VTX", BaseApplication.wifiCommand)
        }


    }


    // Cycles through the LED colours once per second, skipping the last (off) value
    private fun flowRGB(){
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // The wrap check runs before indexing, so with N entries only indexes 0 to N-2 are
                // sent. Unlike setRGB, these ticks do not call getCheckSum.
                if (rgbPos == WifiCommandUtils.LED_VALUES.size.minus(1)) {
                    rgbPos = 0
                }
                WifiCommandUtils.setRGB(WifiCommandUtils.LED_VALUES[rgbPos])
                rgbPos++
            }
        }
        // Date() makes the first run immediate, with later runs every 1000 ms.
        timer.schedule(task, Date(), 1000)
    }

    // Alternates the first LED colour with the off value until two off phases have run
    private fun blinkRGB(){
        // Read and incremented from both timer threads.
        var count = 0
        val timerOn = Timer()
        val timerOff = Timer()
        // The first on-run is at 50 ms and repeats every 100 ms. Each run queues an off-run 50 ms
        // later, so on happens at 50 ms and off at 100 ms, then on at 150 ms and off at 200 ms.
        // The run that sees count == 2 cancels timerOn but still queues one more off-run.
        timerOn.schedule(object : TimerTask() {
            override fun run() {
                if (count == 2) {
                    timerOn.cancel()
                } else {
                    WifiCommandUtils.setRGB(WifiCommandUtils.LED_VALUES[0])
                }
                timerOff.schedule(object : TimerTask() {
                    override fun run() {
                        // Index 6 is the same value sent by the rbOff button in setRGB.
                        WifiCommandUtils.setRGB(WifiCommandUtils.LED_VALUES[6])
                        count++
                    }
                }, 50)
            }
        }, 50, 100)
    }

    /**
     * Maps a radio button id to its LED value and its 0–6 position. An unmatched id sends 0u and
     * returns 0.
     */
    private fun setRGB(position: Int):Int{
        var selectedPos = 0
        val cmd = when (position){
            R.id.rbRed -> {
                selectedPos = 0
                WifiCommandUtils.LED_VALUES[0]
            }
            R.id.rbPurple -> {
                selectedPos = 1
                WifiCommandUtils.LED_VALUES[1]
            }
            R.id.rbBlue -> {
                selectedPos = 2
                WifiCommandUtils.LED_VALUES[2]
            }
            R.id.rbGreen -> {
                selectedPos = 3
                WifiCommandUtils.LED_VALUES[3]
            }
            R.id.rbCyan -> {
                selectedPos = 4
                WifiCommandUtils.LED_VALUES[4]
            }
            R.id.rbYellow -> {
                selectedPos = 5
                WifiCommandUtils.LED_VALUES[5]
            }
            R.id.rbOff -> {
                selectedPos = 6
                WifiCommandUtils.LED_VALUES[6]
            }
            else -> 0u
        }
        // Same order as the listeners: set the field, recompute the checksum, then log the whole
        // command.
        WifiCommandUtils.setRGB(cmd)
        WifiCommandUtils.getCheckSum()
        DebugUtils.showCMDLog("RGB", BaseApplication.wifiCommand)
        return selectedPos
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLightBinding {
        // Inflates with the fragment's own layoutInflater and without the container argument.
        return FragmentLightBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * Stores both strings as arguments so they survive recreation and are read back in
         * onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LightFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
