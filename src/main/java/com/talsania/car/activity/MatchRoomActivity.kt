/*
 * Sets up a race room where up to six player slots each pair a car device ID with a user. The lap
 * timer, connected over BLE, reports the car IDs; the user is picked from team members, a nickname
 * search or a scanned QR code. Race settings (series, laps or minutes, map length, lap threshold)
 * come from popups and stored preferences, and Home's options extra can seed them. Lifecycle
 * callbacks bind the BLE service in onStart and listen for GATT broadcasts between onResume and
 * onPause. The car list is saved on pause. When Ready passes its checks, the settings, the
 * assigned players and the timer address go to MatchResultActivity.
 */
package com.talsania.car.activity

import android.Manifest
import android.app.ActionBar
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.talsania.car.R
import com.talsania.car.adapter.MatchDevicesAdapter
import com.talsania.car.adapter.MatchOptionAdapter
import com.talsania.car.adapter.MatchPlayerAdapter
import com.talsania.car.adapter.MatchSearchAdapter
import com.talsania.car.adapter.MatchTypeAdapter
import com.talsania.car.databinding.ActivityMatchRoomBinding
import com.talsania.car.enum_.MatchSerials
import com.talsania.car.enum_.MatchType
import com.talsania.car.fragment.BarcodeFragment
import com.talsania.car.fragment.BindDeviceFragment
import com.talsania.car.fragment.BluetoothFragment
import com.talsania.car.fragment.ConfirmFragment
import com.talsania.car.fragment.PlayerActionFragment
import com.talsania.car.laptimer.BLEReceiver
import com.talsania.car.laptimer.BLEService
import com.talsania.car.laptimer.BLEUtils
import com.talsania.car.model.AllTeamInfo
import com.talsania.car.model.MatchDevice
import com.talsania.car.model.MatchOptions
import com.talsania.car.model.MatchTypeOption
import com.talsania.car.model.MatchUser
import com.talsania.car.model.OptionItem
import com.talsania.car.model.TeamMemberInfo
import com.talsania.car.model.UserSearchInfo
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.StoreUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.ProfileViewModel
import com.talsania.car.viewmodel.TeamViewModel

/**
 * Implements the listeners of the Bluetooth picker and the bind-device dialog, so both fragments
 * call back here with the chosen timer or a cancelled bind.
 */
class MatchRoomActivity : BaseActivity<ActivityMatchRoomBinding>(),
    BluetoothFragment.OnSelectBluetoothListener, BindDeviceFragment.onBindDeviceListener {


    /**
     * Lazy, so the adapter is built on first use; it shows either the team members or the latest
     * nickname search results, both held in searchList.
     */
    private val searchAdapter: MatchSearchAdapter by lazy {
        MatchSearchAdapter(this, searchList)
    }
    private var userSearchInfo: UserSearchInfo? = null
    /**
     * Set from the first team in the joined-team result; getMyTeamMember reads it and is only
     * called right after it is assigned.
     */
    private lateinit var myJoinTeam: AllTeamInfo.Team
    /**
     * Holds the last non-empty member list; the search box falls back to it when cleared, guarded
     * by isInitialized because the fetch may not have returned yet.
     */
    private lateinit var myTeamMemberInfo: TeamMemberInfo
    private val model: TeamViewModel by viewModels()
    private val userModel: ProfileViewModel by viewModels()
    private val searchList: MutableList<TeamMemberInfo.TeamMember.User> = mutableListOf()
    /**
     * One mutable options object: the type popup writes series and name, geneMatchOption fills the
     * rest, and this same instance is sent to MatchResultActivity.
     */
    private val matchOptions = MatchOptions()
    // The race settings chosen on Home (laps or minutes, track, race name); null when opened
    // without them.
    private val homeOptions: MatchOptions? by lazy { intent.getParcelableExtra<MatchOptions>("options") }
    private val matchPlayerAdapter: MatchPlayerAdapter by lazy {
        MatchPlayerAdapter(this, matchPlayerList)
    }
    /**
     * Six fixed slots created by initMatchUser; a slot with an empty deviceId is free, and one
     * with a car but an empty uId still waits for a player.
     */
    private val matchPlayerList: MutableList<MatchUser> = mutableListOf()
    /**
     * Index of the slot that search taps, QR scans and bind-myself results fill; -1 means no slot
     * is selected.
     */
    private var mLastSelectedPlayer = -1

    private val matchDeviceAdapter: MatchDevicesAdapter by lazy {
        MatchDevicesAdapter(this, matchDeviceList)
    }
    /**
     * Known car device IDs, restored from storage during setup, grown by BLE bind packets and
     * saved again on pause.
     */
    private val matchDeviceList: MutableList<MatchDevice> = mutableListOf()
    /**
     * Row chosen by a long press; the confirm dialog removes the car at this index.
     */
    private var mLastDeleteDevice = -1


    private lateinit var mPlayerActionFragment: PlayerActionFragment

    private var userId = ""

    private var bluetoothManager: BluetoothManager? = null
    private var mBluetoothAdapter: BluetoothAdapter? = null

    private var isBleInit = false

    private var mBleService: BLEService? = null
    private var isBleBound = false
    /**
     * True while the lap timer is connected; it gates adding cars, starting a race and the look of
     * the timer button.
     */
    private var isLapConnected = false
    /**
     * Address of the timer picked in the Bluetooth dialog, passed on to the result screen.
     */
    private var mBleAddres: String? = null
    private var mBluetoothFragment: BluetoothFragment? = null
    private var mBindDeviceFragment: BindDeviceFragment? = null


    private lateinit var typeList: List<MatchTypeOption>
    /**
     * True from waitForDevice until one packet is taken as a car ID or the dialog is cancelled;
     * packets arriving while it is false are ignored.
     */
    private var isBinding = false

    /**
     * Lap Threshold Pop
     */
    private val mThreshholdAdapter: MatchOptionAdapter by lazy {
        MatchOptionAdapter(thresholdOptions)

    }
    private lateinit var popWindowThreshhold: PopupWindow
    /**
     * The threshold option last chosen, kept in step with the threshold field by the list click
     * handler.
     */
    private var mThresholdOption: OptionItem? = null


    private lateinit var mTypeAdapter: MatchTypeAdapter
    private lateinit var popWindowType: PopupWindow

    /**
     * Round And Time Option Pop
     */
    private val thresholdOptions: MutableList<OptionItem> = mutableListOf()
    private var mTimeAdapter: MatchOptionAdapter? = null
    private var mRoundAdapter: MatchOptionAdapter? = null

    /**
     * Bound in onStart; once connected, the service is initialised and the connection state it
     * already holds is shown, so an existing timer connection appears without waiting for a
     * broadcast.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder?) {
            Log.d("MatchRoom", "onServiceConnected")
            mBleService = (iBinder as BLEService.LocalBinder).getService()
            mBleService?.let { bleService ->        //解决 Smart cast to BLEService is impossible
                isBleInit = bleService.initialize(true)
                isLapConnected = bleService.isConnected
                updateLapTimerUI()
            }

        }

        // Only drops the reference; isLapConnected keeps its last value until a receiver callback
        // changes it.
        override fun onServiceDisconnected(componentName: ComponentName?) {
            mBleService = null
            Log.d("MatchRoom", "onServiceDisconnect")
        }
    }

    /**
     * Registered only between onResume and onPause, so connection changes and packets are handled
     * only while the screen is in front.
     */
    private val gattUpdateReceiver = object : BLEReceiver() {
        override fun onConnected() {
            isLapConnected = true
            ToastUtils.toast(getString(R.string.tip_timer_connected))
            updateLapTimerUI()
        }

        override fun onDisconnected() {
            isLapConnected = false
            updateLapTimerUI()
        }

        override fun onServicesDiscovered() {

        }

        // While a bind is pending, the first packet names a car: the dialog gets its ID, the ID
        // joins the car list unless already present, and the flag is cleared so later packets add
        // nothing.
        override fun onUpdate(value: ByteArray) {
            if (isBinding) {
                val deviceId = BLEUtils.getId(value).toString()
                mBindDeviceFragment?.bindSuccess(deviceId)


                if (matchDeviceList.none { it.deviceId == deviceId }) {
                    matchDeviceList.add(MatchDevice(deviceId))

                    matchDeviceAdapter.notifyDataSetChanged()
                }


                isBinding = false

            }

        }

        override fun onWrite() {

        }
    }


    /**
     * The threshold popup must exist before setupUI wires the threshold field to it, and the type
     * list is built before the type popup is set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initThresholdOptions()

        initTypeSpinner()

        bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        mBluetoothAdapter = bluetoothManager?.adapter


        setupModels()
        getMyJoinedTeam()



        userId = StoreUtils.getUser().id.toString()
        setupUI()

        // Registered in onCreate, before the activity starts, as activity results require; a
        // scanned code is looked up as a user ID, and the userDetail observer then fills the
        // selected slot.
        activityResultLauncher = registerForActivityResult(ScanContract()) { result ->
            isScanningForBind = false
            if (result.contents != null) {
                userModel.getUserDetail(result.contents)
            }
        }
    }

    private fun bindBLEService() {
        val gattServiceIntent = Intent(this, BLEService::class.java)
        // bindService's return value records whether onStop still owes an unbindService call.
        isBleBound = bindService(gattServiceIntent, serviceConnection, BIND_AUTO_CREATE)
    }

    private fun setupModels() {
        // Nickname search results replace the shown list; a success with null data changes
        // nothing.
        userModel.userSearchInfo.observe(this) { result ->
            when (result) {

                is HttpResult.Error -> {
                    ToastUtils.toast(result.exception.toString())
                }
                is HttpResult.Failure -> {
                    ToastUtils.toast(result.reason)
                }
                is HttpResult.Msg -> {
                    ToastUtils.toast(result.msg)
                }
                is HttpResult.Success -> {
                    result.data?.let {
                        searchList.clear()
                        userSearchInfo = it
                        searchList.addAll(it.list)
                        searchAdapter.notifyDataSetChanged()

                    }
                }
            }
        }

        // A user found by QR scan or bind-myself fills the selected slot; with no slot selected
        // only lastScanUser is kept.
        userModel.userDetail.observe(this) { result ->
            when (result) {

                is HttpResult.Error -> {
                    ToastUtils.toast(result.exception.toString())
                }
                is HttpResult.Failure -> {
                    ToastUtils.toast(result.reason)
                }
                is HttpResult.Msg -> {
                    ToastUtils.toast(result.msg)
                }
                is HttpResult.Success -> {
                    result.data?.let {
                        lastScanUser = it
                        if (mLastSelectedPlayer != -1) convertUser(mLastSelectedPlayer, it)
                        matchPlayerAdapter.notifyDataSetChanged()

                    }
                }
            }
        }

        // Only the first joined team is used; an empty team list leaves the member list unfetched.
        model.myJoinedTeam.observe(this) { result ->
            when (result) {

                is HttpResult.Error -> {
                    ToastUtils.toast(result.exception.toString())
                }
                is HttpResult.Failure -> {
                    ToastUtils.toast(result.reason)
                }
                is HttpResult.Msg -> {
                    ToastUtils.toast(result.msg)
                }
                is HttpResult.Success -> {
                    result.data?.let {
                        if (it.size > 0) {
                            myJoinTeam = it[0]
                            getMyTeamMember()
                        }
                    }
                }
            }
        }
        // An empty member list leaves both the shown list and myTeamMemberInfo as they were.
        model.teamMemberInfo.observe(this) { result ->
            when (result) {

                is HttpResult.Error -> {
                    ToastUtils.toast(result.exception.toString())
                }
                is HttpResult.Failure -> {
                    ToastUtils.toast(result.reason)
                }
                is HttpResult.Msg -> {
                    ToastUtils.toast(result.msg)
                }
                is HttpResult.Success -> {

                    result.data?.let {
                        if (it.list.size > 0) {
                            myTeamMemberInfo = it
                            searchList.clear()
                            for (i in 0 until it.list.size) {
                                searchList.add(it.list[i].user)
                            }
                            searchAdapter.notifyDataSetChanged()

                        }
                    }
                }
            }
        }
    }

    private fun setupUI() {
        binding.apply {
            // Stores the typed settings before leaving, as the system back press does.
            naviBar.ivNavLeft.setOnClickListener {
                saveMatchOption()
                finish()
            }
            // The right navigation button is styled as a timer button but hidden; the lap-timer
            // controls in the layout do the connecting.
            naviBar.ibNaviRight.visibility = View.GONE
            naviBar.ibNaviRight.text = getString(R.string.racing_timer)
            naviBar.ibNaviRight.setTextColor(resources.getColor(R.color.txt_racingtimer_disconnect))
            naviBar.ibNaviRight.textSize = 16f
            naviBar.ibNaviRight.typeface = Typeface.DEFAULT_BOLD
            naviBar.ibNaviRight.background = null
            naviBar.ibNaviRight.setOnClickListener {
                tryConnectBluetooth()
            }


            lvSearchResult.adapter = searchAdapter
            btnSearch.setOnClickListener {
                searchUser(etSearch.text.toString())
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // restore the team member list once the search box is cleared
                    if (s.toString().isEmpty() && ::myTeamMemberInfo.isInitialized) {
                        searchList.clear()
                        for (i in 0 until myTeamMemberInfo.list.size) {
                            searchList.add(myTeamMemberInfo.list[i].user)
                        }
                        searchAdapter.notifyDataSetChanged()
                    }
                }

            })


            initMatchUser()
            gvRoomPlayer.adapter = matchPlayerAdapter
            // Slots without a car ignore taps; a car must first be added from the device list.
            gvRoomPlayer.setOnItemClickListener { adapterView, view, pos, l ->
                //if player already assigned, show action pop
                if (matchPlayerList[pos].deviceId != "") {
                    mLastSelectedPlayer = pos
                    mPlayerActionFragment.show(supportFragmentManager, "Action")
                }
            }

            // A tapped search result fills the slot last selected (the car just added or a tapped
            // slot); with no slot selected yet there is nothing to fill.
            lvSearchResult.setOnItemClickListener { adapterView, view, pos, l ->
                if (mLastSelectedPlayer != -1) {
                    convertUser(mLastSelectedPlayer, searchList[pos])
                    matchPlayerAdapter.notifyDataSetChanged()
                }
            }

            // One action-sheet instance is reused for every slot; its callbacks act on
            // mLastSelectedPlayer.
            mPlayerActionFragment = PlayerActionFragment()
            mPlayerActionFragment.setOnActionClickerListener(object :
                PlayerActionFragment.OnActionClickedListener {
                override fun onRemove() {
                    // Replacing the slot with a blank MatchUser frees its car as well, so
                    // findFirstEmpty can hand the slot out again.
                    removePlayer(mLastSelectedPlayer)
                    mLastSelectedPlayer = -1
                    matchPlayerAdapter.notifyDataSetChanged()
                }

                override fun onBind() {
                    // The flag keeps onStop from unbinding the BLE service while the scanner
                    // activity covers this one.
                    isScanningForBind = true
                    activityResultLauncher.launch(ScanOptions())
                }

                override fun onBindMySelf() { //直接绑定玩家自己
                    userModel.getUserDetail(StoreUtils.getUser().id.toString())
                }


            })

            btnReady.setOnClickListener {
                checkOptions()
            }


            // Stored car IDs are loaded into the list before its adapter is attached.
            getModelList()
            lvDevice.adapter = matchDeviceAdapter
            btnAddCar.setOnClickListener {
                // Adding a car waits for the next BLE packet, so it needs a connected timer.
                if (isLapConnected) {
                    waitForDevice()
                } else {
                    ToastUtils.toast(getString(R.string.tip_pls_connect_laptimer_first))
                }
            }
            // Tapping a car puts it into the first free slot.
            lvDevice.setOnItemClickListener { adapterView, view, pos, l ->
                addUser(pos)
            }

            lvDevice.setOnItemLongClickListener { adapterView, view, position, id ->
                mLastDeleteDevice = position
                showRemoveDialog()
                true
            }

            llQrCode.setOnClickListener {
                // Shows the user's own ID as a code that others can scan.
                BarcodeFragment.newInstance(userId, "")
                    .show(supportFragmentManager, "Barcode")
            }

            btnLapTimer.setOnClickListener {
                tryConnectBluetooth()
            }
            llTimer.setOnClickListener {
                tryConnectBluetooth()
            }
            showQrCode()
            initPopType()

            llType.clMatchType.setOnClickListener {
                popWindowType.showAsDropDown(
                    llType.clMatchType,
                    0,
                    10
                )

                // The arrow points up while the popup is open; the type listener turns it back
                // down.
                llType.ivArrow.setImageDrawable(getDrawable(R.drawable.ic_grey_ar_up))
            }
            // Uses the stored laps or minutes, or 2 when none was saved; Home's values below may
            // overwrite it.
            val mapLenStore = StoreUtils.getString("MATCH_TYPE_OPTION", "")
            binding.llType.etMatchOption.setText(if (mapLenStore.isNullOrEmpty()) "2" else mapLenStore)
            // Home's race settings come in the "options" extra: its laps or minutes fill the field
            // when they suit the series restored here.
            homeOptions?.let { home ->
                if (home.matchType == MatchType.Laps && matchOptions.matchSeries == MatchSerials.REGUAL)
                    binding.llType.etMatchOption.setText(home.matchLaps.toString())
                else if (home.matchType == MatchType.Time && matchOptions.matchSeries != MatchSerials.REGUAL)
                    // Home's time is in milliseconds: 300000 becomes 5 minutes, and a null time
                    // gives 0.
                    binding.llType.etMatchOption.setText(((home.matchTime ?: 0) / 60000).toString())
            }

            // Map length comes from the last save and stays empty when none exists.
            binding.llType.etMapLength
                .setText(StoreUtils.getString("MATCH_MAP_LENGTH", ""))

            binding.llType.etLapThreshold.setOnClickListener {
                popWindowThreshhold.showAsDropDown(
                    llType.etLapThreshold,
                    0,
                    10
                )
            }

        }
    }

    /**
     * Renders the user ID as a 650 by 650 QR bitmap; an encoding failure is only logged, leaving
     * the image empty.
     */
    private fun showQrCode() {
        try {


            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.encodeBitmap(
                userId,
                com.google.zxing.BarcodeFormat.QR_CODE,
                650,
                650
            )

            binding.ivQrCode.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * True only while the QR scanner launched for binding is open; onStop then keeps the service
     * bound, and onResume resets the flag.
     */
    private var isScanningForBind = false
    private lateinit var lastScanUser: TeamMemberInfo.TeamMember.User

    private lateinit var activityResultLauncher: ActivityResultLauncher<ScanOptions>


    /**
     * Checks run in order: timer connected, laps or minutes and threshold filled, at least one
     * player, and a player on every car slot. Example: cars in slots 0 to 2 with players only in 0
     * and 1 give 3 binds against 2 players, so it stops with the bind tip.
     */
    private fun checkOptions() {

        if (!isLapConnected) {
            ToastUtils.toast(getString(R.string.tip_pls_connect_laptimer_first))
            return
        }

        if (binding.llType.etMatchOption.text.isNullOrBlank()
            || binding.llType.etLapThreshold.text.isNullOrBlank()
        ) {
            ToastUtils.toast(getString(R.string.tip_match_option_err))
            return
        }
        if (checkPlayerCount() < 1) {
            ToastUtils.toast(getString(R.string.tip_atleast_one_player))
            return
        } else {
            if (checkPlayerBinds() != checkPlayerCount()) {
                ToastUtils.toast(getString(R.string.tip_pls_bind_all_player))
                return
            }
        }

        geneMatchOption()
        startMatch()

    }


    /**
     * The permission request is asynchronous, so the picker shows at once without waiting for the
     * answer; the fragment is created once and reused.
     */
    private fun showBLEFragment() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ),
            100
        )

        if (mBluetoothFragment == null) {
            mBluetoothFragment = BluetoothFragment.newInstance("", "")
            mBluetoothFragment?.setOnSelectBluetoothListener(this)
            mBluetoothFragment?.show(supportFragmentManager, "ble")
        } else mBluetoothFragment?.show(supportFragmentManager, "ble")
    }

    /**
     * With Bluetooth off, it asks the user to turn it on (asking for BLUETOOTH_CONNECT first on
     * Android 12 and up) and stops; the device picker only appears on a later tap once Bluetooth
     * is on.
     */
    private fun tryConnectBluetooth() {
        if (!BLEUtils.isBLEAvailable(this)) {
            ToastUtils.toast(getString(R.string.tip_bluetooth_unavailable))
            return
        }

        if (mBluetoothAdapter == null || !mBluetoothAdapter!!.isEnabled) {
            //request permission first
            ToastUtils.toast(getString(R.string.tip_pls_turn_on_bluetooth))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.BLUETOOTH_CONNECT,
                    ),
                    100
                )
            }
            BLEUtils.openBluetooth(this)

        }

        else {
            showBLEFragment()
        }
    }

    /**
     * Only slots with a player are sent; empty slots and cars without players are dropped.
     */
    private fun startMatch() {
        val intent = Intent(this@MatchRoomActivity, MatchResultActivity::class.java)
        val players = arrayListOf(*matchPlayerList.filter { it.uId != "" }.toTypedArray())
        intent.putExtra("options", matchOptions)
        intent.putParcelableArrayListExtra("players", players)
        intent.putExtra("bleaddress", mBleAddres)
        startActivity(intent)
    }

    private fun showRemoveDialog() {
        val content = getString(R.string.tip_delete_car)
        ConfirmFragment.newInstance(content, "",
            object : ConfirmFragment.onPopClickedListener {
                override fun onConfirm() {
                    matchDeviceList.removeAt(mLastDeleteDevice)
                    matchDeviceAdapter.notifyDataSetChanged()
                }

                override fun onCancel() {

                }
            }).show(supportFragmentManager, "Delete")
    }


    fun searchUser(keyword: String) {
        userModel.searchUserByNick(keyword)
    }


    fun getMyJoinedTeam() {
        model.getMyJoinTeam()
    }

    /**
     * Needs myJoinTeam set; it is only called from the joined-team observer after that assignment.
     */
    fun getMyTeamMember() {
        model.getTeamMember(myJoinTeam.id.toString())
    }

    /**
     * Called once from setupUI, giving the room its six slots.
     */
    fun initMatchUser() {
        for (i in 0 until 6) {
            matchPlayerList.add(MatchUser())
        }
    }

    /**
     * Writes the user's ID, rank score, name and avatar into the slot in place, keeping its car;
     * callers refresh the adapter afterwards.
     */
    fun convertUser(itemClickPos: Int, newUser: TeamMemberInfo.TeamMember.User) {
        matchPlayerList[itemClickPos].apply {
            this.uId = newUser.id.toString()
            this.rankScore = newUser.score_rank.rank_score
            this.nickName = newUser.user_name
            this.avatar = newUser.avatar
        }
    }

    /**
     * Counts slots with a player; this is the number of players sent to the result screen.
     */
    private fun checkPlayerCount(): Int {
        var count = 0
        for (i in 0 until matchPlayerList.size) {
            if (matchPlayerList[i].uId != "") count++
        }
        return count
    }

    /**
     * Counts slots holding a car, whether or not a player is assigned.
     */
    private fun checkPlayerBinds(): Int {
        var count = 0
        for (i in 0 until matchPlayerList.size) {
            if (matchPlayerList[i].deviceId != "") count++
        }
        return count
    }

    /**
     * Puts the tapped car into the first slot without a car, then selects that slot and opens the
     * action sheet so a player can be given at once; a car already placed or a full room only
     * shows a toast.
     */
    private fun addUser(itemPos: Int) {

        val newUser = MatchUser(deviceId = matchDeviceList[itemPos].deviceId)
        if (isAlreadyAdd(newUser)) {
            ToastUtils.toast(getString(R.string.tip_already_addedd))
            return
        } else {
            val firstEmpty = findFirstEmpty()
            if (firstEmpty == -1) {
                ToastUtils.toast(getString(R.string.tip_room_full))
            } else {


                matchPlayerList[firstEmpty] = newUser
                matchPlayerAdapter.notifyDataSetChanged()


                mLastSelectedPlayer = firstEmpty
                mPlayerActionFragment.show(supportFragmentManager, "Action")

            }
        }
    }

    private fun removePlayer(pos: Int) {
        matchPlayerList[pos] = MatchUser()

    }

    /**
     * Matches by device ID, so one car can occupy only one slot.
     */
    private fun isAlreadyAdd(newUser: MatchUser): Boolean {
        for (i in 0 until matchPlayerList.size) {
            if (matchPlayerList[i].deviceId == newUser.deviceId)
                return true
        }
        return false
    }

    private fun checkIsFull(): Boolean {
        return matchPlayerList[5].uId != ""
    }

    /**
     * Free means no car; returns -1 when all six slots hold cars.
     */
    private fun findFirstEmpty(): Int {
        for (i in 0 until matchPlayerList.size) {
            if (matchPlayerList[i].deviceId == "")
                return i
        }
        return -1
    }


    override fun inflateLayout(inflater: LayoutInflater): ActivityMatchRoomBinding {
        return ActivityMatchRoomBinding.inflate(inflater)
    }

    /**
     * Connects through the bound service; with no service reference nothing connects, but the
     * address is still kept.
     */
    override fun onSelectBluetooth(bluetooth: BluetoothDevice) {
        Log.d("Str", bluetooth.name.toString())
        mBleService?.connectDevice(bluetooth.address)
        mBleAddres = bluetooth.address
    }

    /**
     * Marks the next BLE packet as a car ID and shows the bind dialog, created once and reused;
     * the packet handler or onBindCancel clears the flag.
     */
    private fun waitForDevice() {
        isBinding = true

        if (mBindDeviceFragment == null) {
            mBindDeviceFragment = BindDeviceFragment.newInstance("", "")
            mBindDeviceFragment?.setOnBindDeviceListener(this)
            mBindDeviceFragment?.show(supportFragmentManager, "bind")

        } else mBindDeviceFragment?.show(supportFragmentManager, "bind")
    }

    override fun onBindCancel() {
        isBinding = false
    }


    /**
     * Mirrors isLapConnected on the timer button and its background, and enables Add Car only
     * while connected.
     */
    private fun updateLapTimerUI() {
        if (isLapConnected) {
            binding.btnLapTimer.setTextColor(resources.getColor(R.color.txt_racingtimer_connect))
            binding.btnLapTimer.text = getString(R.string.tip_timer_connected)
            binding.llTimer.setBackgroundResource(R.drawable.bg_round_6_white)
            binding.btnAddCar.isEnabled = true
        } else {
            binding.btnLapTimer.setTextColor(resources.getColor(R.color.txt_racingtimer_disconnect))
            binding.btnLapTimer.text = getString(R.string.tip_timer_disconnected)
            binding.llTimer.setBackgroundResource(R.drawable.bg_round_6_yellow)
            binding.btnAddCar.isEnabled = false
        }
    }

    /**
     * Binds only when no service reference is held, as after onStop cleared it.
     */
    override fun onStart() {
        super.onStart()
        if (mBleService == null)
            bindBLEService()
    }

    /**
     * Clears the scan flag on return from the scanner, then listens for GATT broadcasts, passing
     * the not-exported flag on Android 13 and up and using the plain call before that.
     */
    override fun onResume() {
        super.onResume()
        isScanningForBind = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(
                gattUpdateReceiver,
                BLEUtils.makeGattUpdateIntentFilter(),
                RECEIVER_NOT_EXPORTED
            )
        else registerReceiver(gattUpdateReceiver, BLEUtils.makeGattUpdateIntentFilter())
    }

    /**
     * Stops broadcasts as the screen leaves the front and saves the car IDs so they return on the
     * next open.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(gattUpdateReceiver)
        saveModelList()

    }

    fun geneDummyDevice(): MatchDevice {
        val deviceId = (1..10000).random()
        return MatchDevice(deviceId.toString())
    }

    /**
     * The IDs are gathered into a set, so a duplicate ID is stored once.
     */
    fun saveModelList() {
        val shit = mutableSetOf<String>()
        matchDeviceList.forEach {
            shit.add(it.deviceId)
        }
        StoreUtils.saveModelList(shit)
    }

    /**
     * Appends the stored IDs as cars; null or empty storage leaves the list unchanged.
     */
    fun getModelList() {
        val list = StoreUtils.getModelList()
        if (list != null && list.isNotEmpty()) {
            for (i in list) {
                matchDeviceList.add(MatchDevice(i))
            }
        }
    }

    /**
     * Three series: regular counts laps, while qualifying and fun count minutes.
     */
    private fun initTypeSpinner() {
        typeList = mutableListOf(
            MatchTypeOption(
                getString(R.string.tip_type_regular),
                MatchSerials.REGUAL,
                MatchType.Laps,
                1
            ),
            MatchTypeOption(
                getString(R.string.tip_type_qualifying),
                MatchSerials.RANK,
                MatchType.Time,
                0
            ),
            MatchTypeOption(getString(R.string.tip_match_fun), MatchSerials.FUN, MatchType.Time, 0)
        )
        mTypeAdapter = MatchTypeAdapter(this, typeList)

    }

    /**
     * The series picks the unit: regular uses laps, the others use minutes turned into
     * milliseconds. Example: fun with 10 in the field gives matchTime 600000, and regular with 10
     * gives matchLaps 10. An empty map length becomes 0.0, and an empty threshold keeps the
     * earlier value.
     */
    private fun geneMatchOption(): MatchOptions {
        matchOptions.matchType =
            when (matchOptions.matchSeries) {
                MatchSerials.REGUAL -> MatchType.Laps
                MatchSerials.RANK -> MatchType.Time
                MatchSerials.FUN -> MatchType.Time
                null -> MatchType.Time
            }
        if (matchOptions.matchType == MatchType.Time)
            matchOptions.matchTime = binding.llType.etMatchOption.text.toString().toInt() * 60000
        else matchOptions.matchLaps = binding.llType.etMatchOption.text.toString().toInt()


        matchOptions.mapLength = if (binding.llType.etMapLength.text.isNullOrEmpty()) {
            0.0
        } else binding.llType.etMapLength.text.toString().toDouble()
        if (!binding.llType.etLapThreshold.text.isNullOrEmpty()) {

            matchOptions.lapThreshold = binding.llType.etLapThreshold.text.toString().toDouble()
        }
        // The track and the race name come from Home; without a track the map id is 1.
        matchOptions.matchMapId = homeOptions?.matchMapId ?: 1
        matchOptions.matchMap = homeOptions?.matchMap
        // The race name set by the type popup stays unless Home gave a non-empty one.
        if (!homeOptions?.matchName.isNullOrEmpty()) matchOptions.matchName = homeOptions?.matchName
        return matchOptions
    }

    override fun onStop() {
        super.onStop()
        Log.d("Room Activity", "onStop")
        // Keeps the service bound while the QR scanner is in front; otherwise it unbinds and drops
        // the service and dialog references, so onStart binds again and new dialogs are made.
        if (isScanningForBind) return
        if (isBleBound) {
            unbindService(serviceConnection)
            isBleBound = false
        }
        mBleService = null
        mBluetoothFragment = null
        mBindDeviceFragment = null
        bluetoothManager = null

    }

    override fun onBackPressed() {
        super.onBackPressed()
        saveMatchOption()
    }

    /**
     * Only non-empty fields are stored, so clearing a field keeps the earlier stored value.
     */
    private fun saveMatchOption() {
        if (!binding.llType.etMapLength.text.isNullOrEmpty()) {

            StoreUtils.storeSP(binding.llType.etMapLength.text.toString(), "MATCH_MAP_LENGTH")
        }
        if (!binding.llType.etMatchOption.text.isNullOrEmpty()) {

            StoreUtils.storeSP(binding.llType.etMatchOption.text.toString(), "MATCH_TYPE_OPTION")
        }
    }
    /**
     * Lap Threshhold pops
     */
    private fun initThresholdOptions() {
        // Builds values 3 to 10, labelled 3s to 10s, eight items in all.
        for (i in 3 until 11) {
            val item = OptionItem(desc = "${i.toString()}s", value = i, isChecked = false)
            thresholdOptions.add(item)
        }

        val contentView = layoutInflater.inflate(R.layout.pop_treshold, null)
        popWindowThreshhold = PopupWindow(
            contentView,
            ActionBar.LayoutParams.WRAP_CONTENT,
            ActionBar.LayoutParams.WRAP_CONTENT
        )

        // Outside touches dismiss the popup, and a background drawable is set alongside.
        popWindowThreshhold.isOutsideTouchable = true
        popWindowThreshhold.setBackgroundDrawable(BitmapDrawable())


        val lvThreshhold: ListView = contentView.findViewById(R.id.lvTreshold)!!
        lvThreshhold.adapter = mThreshholdAdapter
        // Single choice: every item is unchecked before the tapped one is checked; its value fills
        // the field and its index is stored for next time.
        lvThreshhold.setOnItemClickListener { adapterView, view, pos, l ->
            for (item in thresholdOptions) {
                item.isChecked = false
            }
            thresholdOptions[pos].isChecked = true
            mThreshholdAdapter.notifyDataSetChanged()
            popWindowThreshhold.dismiss()
            binding.llType.etLapThreshold.setText(thresholdOptions[pos].value.toString())
            mThresholdOption = thresholdOptions[pos]

            StoreUtils.storeSP(pos, "MATCH_LAP_THRESHOLD_POS")
        }

        //取巧，执行点击方法，刷新选择框和CHOICE
        val lastPos = StoreUtils.getInt("MATCH_LAP_THRESHOLD_POS", 0)
        // With nothing saved the index is 0, so the default threshold is 3s.
        lvThreshhold.performItemClick(
            lvThreshhold.getChildAt(lastPos),
            lastPos,
            lvThreshhold.getItemIdAtPosition(lastPos)
        )
    }


    fun initPopType() {

        val contentView = layoutInflater.inflate(R.layout.pop_match_type, null)
        popWindowType = PopupWindow(
            contentView,
            ActionBar.LayoutParams.WRAP_CONTENT,
            ActionBar.LayoutParams.WRAP_CONTENT
        )


        popWindowType.isOutsideTouchable = true
        popWindowType.setBackgroundDrawable(BitmapDrawable())


        val rgType: RadioGroup = contentView.findViewById(R.id.rgMatchType)!!

        val rbRegular: RadioButton = contentView.findViewById(R.id.rbRegular)!!
        val rbQualify: RadioButton = contentView.findViewById(R.id.rbQualify)!!
        val rbFun: RadioButton = contentView.findViewById(R.id.rbFun)!!

        // The listener's second argument is the checked button's view ID, not an index; that ID is
        // what is stored under MATCH_TYPE_POS and compared on restore.
        rgType.setOnCheckedChangeListener { radioGroup, pos ->

            when (pos) {
                R.id.rbRegular -> {
                    binding.llType.etMatchOption.hint = " "
                    binding.llType.tvMatchOption.text = getString(R.string.tip_lap)
                    binding.llType.tvMatchType.text = getString(R.string.tip_type_regular)

                    matchOptions.matchSeries = MatchSerials.REGUAL
                    matchOptions.matchName = getString(R.string.tip_type_regular)

                    StoreUtils.storeSP(pos, "MATCH_TYPE_POS")

                }
                R.id.rbQualify -> {
                    binding.llType.etMatchOption.hint = "1-100"
                    binding.llType.tvMatchOption.text = getString(R.string.tip_min)

                    binding.llType.tvMatchType.text = getString(R.string.tip_type_qualifying)
                    matchOptions.matchSeries = MatchSerials.RANK
                    matchOptions.matchName =
                        getString(R.string.tip_type_qualifying)
                    StoreUtils.storeSP(pos, "MATCH_TYPE_POS")

                }
                R.id.rbFun -> {

                    binding.llType.etMatchOption.hint = "1-100"

                    binding.llType.tvMatchOption.text = getString(R.string.tip_min)

                    binding.llType.tvMatchType.text = getString(R.string.tip_match_fun)
                    matchOptions.matchSeries = MatchSerials.FUN
                    matchOptions.matchName = getString(R.string.tip_match_fun)
                    StoreUtils.storeSP(pos, "MATCH_TYPE_POS")

                }
                else -> {
                    binding.llType.etMatchOption.hint = " "
                    binding.llType.tvMatchOption.text = getString(R.string.tip_lap)
                    binding.llType.tvMatchType.text = getString(R.string.tip_type_regular)

                    matchOptions.matchSeries = MatchSerials.REGUAL
                    matchOptions.matchName = getString(R.string.tip_type_regular)
                    StoreUtils.storeSP(pos, "MATCH_TYPE_POS")

                }

            }

            // Any choice closes the popup and turns the arrow back down.
            popWindowType.dismiss()

            binding.llType.ivArrow.setImageDrawable(getDrawable(R.drawable.ic_grey_ar_down))
        }


        //第一次打开该界面
        binding.llType.tvMatchType.text = getString(R.string.tip_type_regular)
        binding.llType.tvMatchOption.text = getString(R.string.tip_lap)

        binding.llType.etMatchOption.hint = " "

        // These defaults stay when the stored ID matches no button, as with the default 0.
        matchOptions.matchSeries = MatchSerials.REGUAL
        matchOptions.matchName = getString(R.string.tip_type_regular)




        // Checking a button fires the listener above, which applies that series, stores the ID
        // again and closes the popup.
        when (StoreUtils.getInt("MATCH_TYPE_POS", 0)) {
            R.id.rbFun -> {
                rbFun.isChecked = true

            }
            R.id.rbQualify -> {
                rbQualify.isChecked = true

            }
            R.id.rbRegular -> {
                rbRegular.isChecked = true

            }
        }

    }

}
