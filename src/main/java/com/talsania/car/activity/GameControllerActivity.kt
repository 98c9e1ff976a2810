/*
 * Builds the screen where a user binds game-controller buttons and axes to car functions, with
 * each row's current binding read back from stored names. Tapping a row arms a capture, and the
 * next key event or axis motion is written into that row. The captured value is then persisted by
 * setMapping, and ControllerHandler.loadMapping reloads the bindings. The row order depends on the
 * trigger/joystick mode, and the positions setMapping handles must match the order initData
 * builds. keyList is shared by reference with the adapter, so it must exist before initView
 * creates the adapter.
 */
package com.talsania.car.activity

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talsania.car.R
import com.talsania.car.adapter.KeyMappingAdapter
import com.talsania.car.controller.ControllerHandler
import com.talsania.car.controller.GameControllerUtils
import com.talsania.car.databinding.ActivityGameControllerBinding
import com.talsania.car.model.KeyMaping
import com.talsania.car.utils.StoreUtils

class GameControllerActivity : BaseActivity<ActivityGameControllerBinding>(),
    KeyMappingAdapter.OnItemClickerListener {

    private lateinit var keyAdapter: KeyMappingAdapter
    /**
     * Capture flags: onItemClick sets one of them, and each is cleared after its capture or when
     * the overlay is tapped.
     */
    private var isMappingKey: Boolean = false
    private var isMappingAxis: Boolean = false
    private var isTriggerMode: Boolean = false
    /**
     * Index of the row being captured; its meaning depends on the mode, since both modes order
     * their rows differently.
     */
    private var mSelectPos = 0
    /**
     * The same instance is handed to the adapter, so initData refills it in place instead of
     * replacing it.
     */
    private lateinit var keyList: MutableList<KeyMaping>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keyList = mutableListOf()

        // 初始化数据和视图
        initData()
        // initView runs after initData because the adapter wraps the filled list; checking the
        // saved mode's radio button at its end can rebuild the list again.
        initView()
    }

    // 初始化数据
    private fun initData() {
        // Clearing instead of reassigning keeps the adapter's reference valid.
        keyList.clear()

        // Trigger mode builds 9 rows: separate gas and brake, then steer, then six buttons.
        // Joystick mode builds 8 rows, with one shared forward/backward axis, then steer, then six
        // buttons. Row positions must match the when branches in setMapping.
        if (isTriggerMode) {
            // 添加前进键
            keyList.add(
                KeyMaping(
                    getString(R.string.tip_forward),
                    keyName = StoreUtils.getString("TRIGGER_GAS_NAME", "")!!
                )
            )
            // 添加后退键
            keyList.add(
                KeyMaping(
                    getString(R.string.tip_backward),
                    keyName = StoreUtils.getString("TRIGGER_BRAKE_NAME", "")!!
                )
            )
            // 添加转向轴
            keyList.add(
                KeyMaping(
                    getString(R.string.tip_steer),
                    keyName = StoreUtils.getString("AXIS_STEER_NAME", "")!!
                )
            )
            // 添加其他按键映射
            keyList.add(KeyMaping("${getString(R.string.tip_headlight)}:", keyName = StoreUtils.getString("KEY_HEADLIGHT_NAME", "")!!, isKeyFuction = true))
            // Rows with isKeyFuction = true are captured as buttons; the others are captured as
            // axes in onItemClick.
            keyList.add(KeyMaping("${getString(R.string.tip_atom_light)}:", keyName = StoreUtils.getString("KEY_ATOMSPHERE_NAME", "")!!, isKeyFuction = true))
            keyList.add(KeyMaping(getString(R.string.tip_throttle_max_increase), keyName = StoreUtils.getString("KEY_THROTTLE_PLUS_Name", "")!!, isKeyFuction = true))
            keyList.add(KeyMaping(getString(R.string.tip_throttle_max_decrease), keyName = StoreUtils.getString("KEY_THROTTLE_MINUS_Name", "")!!, isKeyFuction = true))
            keyList.add(KeyMaping(getString(R.string.tip_steer_max_increase), keyName = StoreUtils.getString("KEY_STEER_PLUS_NAME", "")!!, isKeyFuction = true))
            keyList.add(KeyMaping(getString(R.string.tip_steer_max_decrease), keyName = StoreUtils.getString("KEY_STEER_MINUS_NAME", "")!!, isKeyFuction = true))
        } else {
            // Joystick mode puts forward and backward on a single axis row at position 0.
            keyList.add(
                KeyMaping(
                    "${getString(R.string.tip_forward)}/${getString(R.string.tip_backward)}",
                    keyName = StoreUtils.getString("AXIS_THROTTLE_NAME", "")!!
                )
            )
            keyList.add(
                KeyMaping(
                    getString(R.string.tip_steer),
                    keyName = StoreUtils.getString("AXIS_STEER_NAME", "")!!
                )
            )
            keyList.add(KeyMaping("${getString(R.string.tip_headlight)}:", keyName = StoreUtils.getString("KEY_HEADLIGHT_NAME", "")!!, isKeyFuction = true))
            keyList.add(KeyMaping("${getString(R.string.tip_atom_light)}:", keyName = StoreUtils.getString("KEY_ATOMSPHERE_NAME", "")!!, isKeyFuction = true))
            keyList.add(KeyMaping(getString(R.string.tip_throttle_max_increase), keyName = StoreUtils.getString("KEY_THROTTLE_PLUS_Name", "")!!, isKeyFuction = true))
            keyList.add(KeyMaping(getString(R.string.tip_throttle_max_decrease), keyName = StoreUtils.getString("KEY_THROTTLE_MINUS_Name", "")!!, isKeyFuction = true))
            keyList.add(KeyMaping(getString(R.string.tip_steer_max_increase), keyName = StoreUtils.getString("KEY_STEER_PLUS_NAME", "")!!, isKeyFuction = true))
            keyList.add(KeyMaping(getString(R.string.tip_steer_max_decrease), keyName = StoreUtils.getString("KEY_STEER_MINUS_NAME", "")!!, isKeyFuction = true))
        }
    }

    // 初始化视图
    private fun initView() {
        binding.naviBar.tvNavTitle.text = getString(R.string.tip_key_mapping)
        binding.naviBar.ivNavLeft.setOnClickListener { finish() }
        binding.btnReset.setOnClickListener { reset() }
        // Tapping the prompt overlay cancels a pending capture without storing anything.
        binding.llDialog.setOnClickListener {
            binding.llDialog.visibility = View.GONE
            isMappingKey = false
            isMappingAxis = false
        }

        keyAdapter = KeyMappingAdapter(keyList)
        keyAdapter.setItemClickListener(this)
        // Two-column grid of mapping rows.
        binding.rvKeys.layoutManager = GridLayoutManager(this, 2)
        binding.rvKeys.adapter = keyAdapter

        // A mode change persists "isControlTrigger", updates ControllerHandler's own flag and
        // rebuilds the rows, because the row count and positions differ per mode.
        binding.rgCtrlMode.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbJoystick -> {
                    StoreUtils.storeSP(false, "isControlTrigger")
                    isTriggerMode = false
                    ControllerHandler.isTriggerMode = false
                }
                R.id.rbWheel -> {
                    StoreUtils.storeSP(true, "isControlTrigger")
                    isTriggerMode = true
                    ControllerHandler.isTriggerMode = true
                }
            }
            initData()
            keyAdapter.notifyDataSetChanged()
        }

        // Restores the saved mode; the check change goes through the listener above, which
        // rebuilds the rows for that mode.
        if (StoreUtils.getBoolean("isControlTrigger", false)) binding.rbWheel.isChecked = true
        else binding.rbJoystick.isChecked = true
    }

    // 重置键位映射
    private fun reset() {
        // Clears the stored bindings, then forces joystick mode, rebuilds the rows from the
        // now-reset names and reloads the live mapping.
        StoreUtils.resetGameController()
        binding.rbJoystick.isChecked = true
        initData()
        keyAdapter.notifyDataSetChanged()
        ControllerHandler.loadMapping()
    }

    override fun inflateLayout(layoutInflater: LayoutInflater) =
        ActivityGameControllerBinding.inflate(layoutInflater)

    // 分发按键事件
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // While a button capture is armed, the first key event that arrives (down or up) is bound
        // to the selected row.
        if (isMappingKey) {
            val keyCode = GameControllerUtils.getKeyCode(event)
            var keyName = KeyEvent.keyCodeToString(keyCode)
            // Drops the prefix for display and storage, e.g. "KEYCODE_BUTTON_A" becomes
            // "BUTTON_A".
            keyName = keyName.replace("KEYCODE_", "")
            Log.d("key name", keyName)
            // The row is updated in memory first, then persisted, then redrawn.
            keyList[mSelectPos].keyName = keyName
            keyList[mSelectPos].keyCode = keyCode
            setMapping(keyCode, keyName, mSelectPos)
            keyAdapter.notifyDataSetChanged()
            isMappingKey = false
            binding.llDialog.visibility = View.GONE
        }
        // Returning true consumes every key event on this screen, whether or not a capture is
        // armed, so none reaches default handling.
        return true
    }

    // 分发通用运动事件
    override fun dispatchGenericMotionEvent(ev: MotionEvent?): Boolean {
        // Only axis rows arm this path; button rows are captured in dispatchKeyEvent instead.
        if (isMappingAxis && ev != null) {
            val motionCode = GameControllerUtils.getMotionCode(ev)
            // Events where no axis is reported leave the capture armed, so it waits for real stick
            // movement.
            if (motionCode != -1) { // 检测到摇杆轴变化
                // Unlike key names, axis names keep their prefix, e.g. "AXIS_X".
                val axisName = MotionEvent.axisToString(motionCode) // 获取轴名称
                keyList[mSelectPos].keyName = axisName
                keyList[mSelectPos].keyCode = motionCode
                setMapping(motionCode, axisName, mSelectPos)
                keyAdapter.notifyDataSetChanged()
                isMappingAxis = false
                binding.llDialog.visibility = View.GONE
            }
        }
        // All generic motion events are consumed here as well.
        return true
    }

    // 监听item点击事件
    override fun onItemClick(position: Int) {
        val tip: String
        mSelectPos = position
        // The row type decides the capture kind and the prompt text.
        if (keyList[mSelectPos].isKeyFuction) {
            isMappingKey = true
            tip = getString(R.string.tip_press_key)
        } else {
            isMappingAxis = true
            tip = getString(R.string.tip_move_joystick)
        }
        // The overlay stays visible until a capture completes or the user taps it.
        binding.llDialog.visibility = View.VISIBLE
        binding.tvMappingTip.text = tip
    }

    // 设置映射
    private fun setMapping(keyCode: Int, keyName: String, selectPos: Int) {
        // The same position means different keys per mode: position 2 stores AXIS_STEER in trigger
        // mode but KEY_HEADLIGHT in joystick mode. A position outside the listed branches stores
        // nothing, but loadMapping still runs.
        if (isTriggerMode) {
            when (selectPos) {
                0 -> {
                    // Each binding is stored twice: the numeric code for ControllerHandler and the
                    // display name that initData reads back.
                    StoreUtils.storeSP(keyCode, "TRIGGER_GAS")
                    StoreUtils.storeSP(keyName, "TRIGGER_GAS_NAME")
                }

                1 -> {
                    StoreUtils.storeSP(keyCode, "TRIGGER_BRAKE")
                    StoreUtils.storeSP(keyName, "TRIGGER_BRAKE_NAME")
                }

                2 -> {
                    StoreUtils.storeSP(keyCode, "AXIS_STEER")
                    StoreUtils.storeSP(keyName, "AXIS_STEER_NAME")
                }

                3 -> {
                    StoreUtils.storeSP(keyCode, "KEY_HEADLIGHT")
                    StoreUtils.storeSP(keyName, "KEY_HEADLIGHT_NAME")
                }

                4 -> {
                    StoreUtils.storeSP(keyCode, "KEY_ATOMSPHERE")
                    StoreUtils.storeSP(keyName, "KEY_ATOMSPHERE_NAME")
                }

                5 -> {
                    StoreUtils.storeSP(keyCode, "KEY_THROTTLE_PLUS")
                    StoreUtils.storeSP(keyName, "KEY_THROTTLE_PLUS_Name")
                }

                6 -> {
                    StoreUtils.storeSP(keyCode, "KEY_THROTTLE_MINUS")
                    StoreUtils.storeSP(keyName, "KEY_THROTTLE_MINUS_Name")
                }

                7 -> {
                    StoreUtils.storeSP(keyCode, "KEY_STEER_PLUS")
                    StoreUtils.storeSP(keyName, "KEY_STEER_PLUS_NAME")
                }

                8 -> {
                    StoreUtils.storeSP(keyCode, "KEY_STEER_MINUS")
                    StoreUtils.storeSP(keyName, "KEY_STEER_MINUS_NAME")
                }
            }
        } else {
            when (selectPos) {
                0 -> {
                    StoreUtils.storeSP(keyCode, "AXIS_THROTTLE")
                    StoreUtils.storeSP(keyName, "AXIS_THROTTLE_NAME")
                }

                1 -> {
                    StoreUtils.storeSP(keyCode, "AXIS_STEER")
                    StoreUtils.storeSP(keyName, "AXIS_STEER_NAME")
                }

                2 -> {
                    StoreUtils.storeSP(keyCode, "KEY_HEADLIGHT")
                    StoreUtils.storeSP(keyName, "KEY_HEADLIGHT_NAME")
                }

                3 -> {
                    StoreUtils.storeSP(keyCode, "KEY_ATOMSPHERE")
                    StoreUtils.storeSP(keyName, "KEY_ATOMSPHERE_NAME")
                }

                4 -> {
                    StoreUtils.storeSP(keyCode, "KEY_THROTTLE_PLUS")
                    StoreUtils.storeSP(keyName, "KEY_THROTTLE_PLUS_Name")
                }

                5 -> {
                    StoreUtils.storeSP(keyCode, "KEY_THROTTLE_MINUS")
                    StoreUtils.storeSP(keyName, "KEY_THROTTLE_MINUS_Name")
                }

                6 -> {
                    StoreUtils.storeSP(keyCode, "KEY_STEER_PLUS")
                    StoreUtils.storeSP(keyName, "KEY_STEER_PLUS_NAME")
                }

                7 -> {
                    StoreUtils.storeSP(keyCode, "KEY_STEER_MINUS")
                    StoreUtils.storeSP(keyName, "KEY_STEER_MINUS_NAME")
                }
            }
        }
        // Reloads so ControllerHandler uses the new binding right away, without restarting the
        // screen.
        ControllerHandler.loadMapping()
    }
}
