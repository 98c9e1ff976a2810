/*
 * Runs the room where a race is set up before it starts: six player slots, each tied to a car id
 * read from the lap timer over BLE, plus the race series, lap or minute count, track length and
 * lap threshold. The activity binds to BLEService from onStart and listens to gattUpdateReceiver
 * between onResume and onPause; connection events drive updateLapTimerUI, and a data packet during
 * binding adds a car to matchDeviceList. Drivers come from team members, nickname search, a
 * scanned QR code or the current user, and are written into the slot held in mLastSelectedPlayer.
 * On Ready, checkOptions validates, geneMatchOption fills matchOptions, and startMatch passes the
 * options, the filled slots and the timer address to LynkMatchResultActivity. Field values, the
 * chosen series and the known car ids persist through StoreUtils.
 */
package com.talsania.car.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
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
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.talsania.car.R
import com.talsania.car.adapter.LynkMatchPlayerAdapter
import com.talsania.car.adapter.MatchDevicesAdapter
import com.talsania.car.adapter.MatchOptionAdapter
import com.talsania.car.adapter.MatchSearchAdapter
import com.talsania.car.adapter.MatchTypeAdapter
import com.talsania.car.databinding.ActivityLynkMatchRoomBinding
import com.talsania.car.enum_.MatchSerials
import com.talsania.car.enum_.MatchType
import com.talsania.car.fragment.BarcodeFragment
import com.talsania.car.fragment.BindDeviceFragment
import com.talsania.car.fragment.BluetoothFragment
import com.talsania.car.fragment.ConfirmFragment
import com.talsania.car.fragment.LynkPlayerActionFragment
import com.talsania.car.laptimer.BLEReceiver
import com.talsania.car.laptimer.BLEService
import com.talsania.car.laptimer.BLEService.LocalBinder
import com.talsania.car.laptimer.BLEUtils
import com.talsania.car.model.AllTeamInfo
import com.talsania.car.model.MatchDevice
import com.talsania.car.model.MatchOptions
import com.talsania.car.model.MatchTypeOption
import com.talsania.car.model.MatchUser
import com.talsania.car.model.OptionItem
import com.talsania.car.model.TeamMemberInfo
import com.talsania.car.model.TeamMemberInfo.TeamMember.User
import com.talsania.car.model.UserSearchInfo
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.StoreUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.ProfileViewModel
import com.talsania.car.viewmodel.TeamViewModel

/**
 * Receives the timer chosen in the Bluetooth picker through onSelectBluetooth and a cancelled car
 * binding through onBindCancel.
 */
class LynkMatchRoomActivity : BaseActivity<ActivityLynkMatchRoomBinding>(),
    BluetoothFragment.OnSelectBluetoothListener, BindDeviceFragment.onBindDeviceListener {
    /**
     * Set when the service connects; cleared on disconnect and in onStop, so onStart binds again
     * whenever it is null.
     */
    private var mBleService: BLEService? = null
    /**
     * Holds the result of bindService, so onStop calls unbindService only after a bind that
     * succeeded.
     */
    private var isBleBound = false

    /**
     * Stores the result of initialize(true) when the service connects.
     */
    private var isBleInit = false

    /**
     * Taken from the service on connect and then updated by receiver events; it gates Add Car and
     * Ready and picks the timer button's look.
     */
    private var isLapConnected = false

    private var bluetoothManager: BluetoothManager? = null
    private var mBluetoothAdapter: BluetoothAdapter? = null

    private var mBluetoothFragment: BluetoothFragment? = null

    private var mBindDeviceFragment: BindDeviceFragment? = null

    /**
     * Address of the last timer picked in the Bluetooth dialog, sent to the result screen as
     * "bleaddress"; null when none was picked.
     */
    private var mBleAddres: String? = null

    private val model: TeamViewModel by viewModels()
    private val userModel: ProfileViewModel by viewModels()

    /**
     * First team from the joined-team result; its id is used for the member request.
     */
    private var myJoinTeam: AllTeamInfo.Team? = null
    private var userSearchInfo: UserSearchInfo? = null
    /**
     * Kept so that clearing the search box can refill the list with team members.
     */
    private var myTeamMemberInfo: TeamMemberInfo? = null
    private var lastScanUser: User? = null

    /**
     * Shared by search results and team members: each observer clears it and refills it, and
     * searchAdapter shows whichever came last.
     */
    private val searchList = mutableListOf<User>()
    private lateinit var searchAdapter: MatchSearchAdapter

    private var matchOptions: MatchOptions = MatchOptions()
    // The race settings chosen on Home (laps or minutes, track, race name); null when opened
    // without them.
    private val homeOptions: MatchOptions? by lazy { intent.getParcelableExtra<MatchOptions>("options") }
    /**
     * Holds six slots created by initMatchUser; slots are replaced or edited but never added or
     * removed. A slot holds a car when its deviceId is not empty and a driver when its uId is not
     * empty.
     */
    private val matchPlayerList = mutableListOf<MatchUser>()
    private lateinit var matchPlayerAdapter: LynkMatchPlayerAdapter
    /**
     * Index of the slot that search, scan and self-bind results fill; -1 when no slot is selected.
     * Set by addUser and by tapping a slot, reset after a removal.
     */
    private var mLastSelectedPlayer = -1
    /**
     * Index in matchDeviceList chosen by a long press; the confirm dialog removes that index.
     */
    private var mLastDeleteDevice = -1
    private lateinit var mPlayerActionFragment: LynkPlayerActionFragment

    private lateinit var popWindowType: PopupWindow

    private lateinit var popWindowThreshhold: PopupWindow

    /**
     * Known car ids: restored by getModelList, grown while binding in onUpdate, shrunk by the
     * remove dialog and saved in onPause.
     */
    private val matchDeviceList = mutableListOf<MatchDevice>()
    private lateinit var matchDeviceAdapter: MatchDevicesAdapter
    private var mTypeAdapter: MatchTypeAdapter? = null
    private var mRoundAdapter: MatchOptionAdapter? = null
    private var mTimeAdapter: MatchOptionAdapter? = null
    private lateinit var activityResultLauncher: ActivityResultLauncher<ScanOptions>
    private lateinit var typeList: MutableList<MatchTypeOption>
    /**
     * Current user's id as text, encoded in this user's own QR code.
     */
    private var userId = ""
    /**
     * True from Add Car until the first data packet or until the bind dialog is cancelled; only
     * then does onUpdate turn a packet into a car.
     */
    private var isBinding = false
    /**
     * True while the scanner activity covers this screen, so onStop leaves the BLE service bound
     * and the dialogs in place.
     */
    private var isScanningForBind = false

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; the returned flag drives the
     * unbind in onStop.
     */
    private fun bindBLEService() {
        val gattServiceIntent = Intent(this, BLEService::class.java)
        isBleBound = bindService(gattServiceIntent, serviceConnection, BIND_AUTO_CREATE)
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder?) {
            Log.d("MatchRoom","onServiceConnected")
            // The service is local, so its binder hands back the BLEService instance itself.
            mBleService = (service as LocalBinder).getService()
            mBleService?.let {
                isBleInit = it.initialize(true)
                // Reads the current state so a timer already connected before this screen opened
                // shows as connected at once.
                isLapConnected = it.isConnected
                updateLapTimerUI()
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            mBleService = null
            Log.d("MatchRoom","onServiceDisconnect")
        }
    }



    /**
     * Registered in onResume and unregistered in onPause, so these callbacks only run while the
     * screen is in front.
     */
    private val gattUpdateReceiver: BLEReceiver = object : BLEReceiver() {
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

        override fun onUpdate(data: ByteArray) {
            // Outside a binding, packets are ignored here.
            if(isBinding){
                // The car id is parsed from the packet and kept as text, matching the ids stored
                // in matchDeviceList and the saved set.
                val deviceId =  BLEUtils.getId(data).toString()
                mBindDeviceFragment?.bindSuccess(deviceId)
                // A car already in the list is reported to the dialog but not added twice.
                if(matchDeviceList.firstOrNull{it.deviceId == deviceId} == null){
                    matchDeviceList.add((MatchDevice(deviceId)))
                    matchDeviceAdapter.notifyDataSetChanged()
                }
                // Cleared after the first packet, so later packets do not add further cars.
                isBinding = false
            }
        }

        override fun onWrite() {

        }
    }
    /**
     * Option chosen last in the threshold popup.
     */
    private var mThresholdOption: OptionItem? = null
    /**
     * Builds eight threshold choices, 3s to 10s with values 3 to 10, in a popup under the
     * threshold field. Picking one checks only that row, writes its value into the field and
     * stores its index; for example index 2 writes "5". Runs at the start of onCreate, before
     * setupUI, so the popup exists when the field's click listener is set.
     */
    private fun initThresholdOptions() {

        for (seconds in 3..10) {
            val option = OptionItem("${seconds}s", seconds, false)
            thresholdOptions.add(option)

        }
        mThreshholdAdapter = MatchOptionAdapter(thresholdOptions)
        // ✅ 弹窗
        val roundPopView =
            layoutInflater.inflate(R.layout.pop_treshold, null)
        popWindowThreshhold = PopupWindow(roundPopView, WRAP_CONTENT, WRAP_CONTENT)
        popWindowThreshhold.isOutsideTouchable = true
        popWindowThreshhold.setBackgroundDrawable(BitmapDrawable())

        val lvRound = roundPopView.findViewById<ListView>(R.id.lvTreshold)!!
        lvRound.adapter = mThreshholdAdapter

        // Unchecks all rows first so only the picked one shows as checked.
        lvRound.setOnItemClickListener { _, _, position, _ ->
            for( i in thresholdOptions){
                i.isChecked = false
            }
            thresholdOptions[position].isChecked = true
            mThreshholdAdapter.notifyDataSetChanged()
            popWindowThreshhold.dismiss()
            binding.llType.etLapThreshold.setText("${thresholdOptions[position].value}")
            mThresholdOption = thresholdOptions[position]
            StoreUtils.storeSP(position,"MATCH_LAP_THRESHOLD_POS")
        }
        // performItemClick runs the listener above, so the stored choice is written to the field
        // and stored again; with nothing stored, index 0 gives "3".
        val defaultPos =  StoreUtils.getInt("MATCH_LAP_THRESHOLD_POS",0)
        lvRound.performItemClick(lvRound.getChildAt(defaultPos),defaultPos,lvRound.getItemIdAtPosition(defaultPos))

    }
    /**
     * Observers are registered in setupModels before getMyJoinedTeam makes its request, and
     * setupUI runs after userId is read because showQrCode encodes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initThresholdOptions()
        initTypeSpinner()
        bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        mBluetoothAdapter = bluetoothManager?.adapter
        setupModels()
        // The stored user's id is read once here and used for the QR code.
        userId = StoreUtils.getUser().id.toString()
        setupUI()
        getMyJoinedTeam()

        activityResultLauncher = registerForActivityResult(
            ScanContract()
        ) { result: ScanIntentResult ->
            isScanningForBind = false  // ✅ 扫描完成，清除标志

            result.contents?.let { contents ->
                // contents: "date" + "userId" + "nickName"
                // "date" -> yyyyMMdd, first 8 chars
                // "userId" -> 6 chars
                // "nickName" -> rest of the string

                if (contents.length >= 14) { // Minimum length: 8 (date) + 6 (userId)
                    // Example: a 20-character result splits into characters 0 to 7, 8 to 13 and 14
                    // to 19; a 14-character one leaves an empty nickname. The local userId shadows
                    // the field of the same name.
                    val date = contents.substring(0, 8)
                    val userId = contents.substring(8, 14)
                    val nickName = contents.substring(14)

                    Log.d("LynkQR", "date=$date, userId=$userId, nickName=$nickName")

                    // Fills only a selected slot that is in range; only uId and nickName change,
                    // while convertUser also sets score and avatar.
                    if (mLastSelectedPlayer >= 0 && mLastSelectedPlayer < matchPlayerList.size) {
                        // Fill the selected player slot with the scanned info
                        val qrUser = matchPlayerList[mLastSelectedPlayer]
                        qrUser.uId = userId
                        qrUser.nickName = nickName

                        matchPlayerAdapter.notifyDataSetChanged()
                    }
                } else {
                    // Results shorter than 14 characters change no slot and only show a toast.
                    Log.w("LynkQR", "QR code too short: ${contents.length} chars, expected >= 14")
                    ToastUtils.toast(getString(R.string.tip_newwork_error))
                }
            }
        }
    }

    /**
     * Wires four LiveData observers; each shows error, failure and message results as toasts and
     * acts only on success with data.
     */
    private fun setupModels() {
        userModel.userSearchInfo.observe(this) {state ->
            when(state){
                is HttpResult.Error ->{ ToastUtils.toast(state.exception.toString())}
                is HttpResult.Failure -> { ToastUtils.toast(state.reason)}
                is HttpResult.Msg -> { ToastUtils.toast(state.msg)}
                is HttpResult.Success ->{
                    // A search result replaces the whole list and is also kept in userSearchInfo.
                    state.data?.let { result ->
                        searchList.clear()
                        userSearchInfo = result
                        searchList.addAll(result.list)
                        searchAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        userModel.userDetail.observe(this) { state ->
            when(state){
                is HttpResult.Error ->{ ToastUtils.toast(state.exception.toString())}
                is HttpResult.Failure -> { ToastUtils.toast(state.reason)}
                is HttpResult.Msg -> { ToastUtils.toast(state.msg)}
                is HttpResult.Success ->{
                    // The user detail asked for by onBindMySelf goes into the selected slot; with
                    // none selected it is only stored in lastScanUser.
                    state.data?.let { result ->
                        lastScanUser = result
                        if (mLastSelectedPlayer != -1) convertUser(mLastSelectedPlayer,result)
                        matchPlayerAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        model.myJoinedTeam.observe(this) { state ->
            when(state){
                is HttpResult.Error ->{ ToastUtils.toast(state.exception.toString())}
                is HttpResult.Failure -> { ToastUtils.toast(state.reason)}
                is HttpResult.Msg -> { ToastUtils.toast(state.msg)}
                is HttpResult.Success ->{
                    state.data?.let {
                        // Only the first joined team is used; an empty list leaves myJoinTeam null
                        // and sends no member request.
                        if(it.size > 0) {
                            myJoinTeam = it[0]
                            getMyTeamMember()
                        }
                    }

                }
            }
        }
        model.teamMemberInfo.observe(this) { it ->
            when(it){
                is HttpResult.Error ->{ ToastUtils.toast(it.exception.toString())}
                is HttpResult.Failure -> { ToastUtils.toast(it.reason)}
                is HttpResult.Msg -> { ToastUtils.toast(it.msg)}
                is HttpResult.Success ->{
                    it.data?.let {
                        // An empty member list leaves searchList and myTeamMemberInfo as they
                        // were.
                        if(it.list.size > 0) {
                            myTeamMemberInfo = it
                            searchList.clear()
                            for(i in 0..it.list.size-1 ){
                                searchList.add(it.list.get(i).user)
                            }
                            searchAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    private fun setupUI() {
        // Saves the form before closing, as onBackPressed does for the system back.
        binding.naviBar.ivNavLeft.setOnClickListener {
            saveMatchOption()
            finish()
        }
        // Hidden, yet still styled and wired to tryConnectBluetooth.
        binding.naviBar.ibNaviRight.visibility = View.GONE
        binding.naviBar.ibNaviRight.text = getString(R.string.racing_timer)
        binding.naviBar.ibNaviRight.setTextColor(resources.getColor(R.color.txt_racingtimer_disconnect))
        binding.naviBar.ibNaviRight.textSize = 16.0F
        binding.naviBar.ibNaviRight.setTypeface(Typeface.DEFAULT_BOLD)
        binding.naviBar.ibNaviRight.setBackgroundDrawable(null)
        binding.naviBar.ibNaviRight.setOnClickListener {
            tryConnectBluetooth()

        }
        searchAdapter = MatchSearchAdapter(this,searchList)
        binding.lvSearchResult.adapter = searchAdapter
        binding.btnSearch.setOnClickListener {
            searchUser(binding.etSearch.text.toString())
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Only an empty box triggers the restore; typed text waits for the search button.
                if (p0.toString().length == 0) {
                    // Team members not loaded yet: nothing to restore
                    val teamInfo = myTeamMemberInfo ?: return
                    searchList.clear()
                    for (i in 0..teamInfo.list.size - 1) {
                        searchList.add(teamInfo.list.get(i).user)
                    }
                    searchAdapter.notifyDataSetChanged()
                }
            }
        })
        // Must run before the adapter is built and before any slot index is used, as
        // findFirstEmpty reads indices 0 to 5.
        initMatchUser()
        matchPlayerAdapter = LynkMatchPlayerAdapter(this, matchPlayerList)
        binding.gvRoomPlayer.adapter = matchPlayerAdapter
        // Only slots that hold a car open the action dialog; taps on empty slots are ignored.
        binding.gvRoomPlayer.setOnItemClickListener { _, _, position, _ ->

            if (matchPlayerList[position].deviceId != "") {
                mLastSelectedPlayer = position
                mPlayerActionFragment.show(supportFragmentManager,"Action")
            }


        }
        // A tapped search result fills the slot last selected (the car just added or a tapped
        // slot); with no slot selected yet there is nothing to fill.
        binding.lvSearchResult.setOnItemClickListener { _, _, position, _ ->
            if (mLastSelectedPlayer != -1) {
                convertUser(mLastSelectedPlayer, searchList[position])
                matchPlayerAdapter.notifyDataSetChanged()
            }
        }
        mPlayerActionFragment = LynkPlayerActionFragment()
        mPlayerActionFragment.setOnActionClickerListener(object :LynkPlayerActionFragment.OnActionClickedListener{
            override fun onRemove() {
                // The slot becomes a fresh empty MatchUser, which frees both its car and its
                // driver.
                removePlayer(mLastSelectedPlayer)
                mLastSelectedPlayer = -1
                matchPlayerAdapter.notifyDataSetChanged()
            }

            override fun onBind() {
                // Set before the scanner opens, because this activity stops while the scanner is
                // in front.
                isScanningForBind = true  // ✅ 标记正在扫描

                val intent = ScanOptions()
                activityResultLauncher.launch(intent)
            }

            override fun onBindMySelf() {
               // The answer arrives through the userDetail observer, which fills the selected
               // slot.
               userModel.getUserDetail(StoreUtils.getUser().id.toString())
            }
        })

        binding.btnReady.setOnClickListener {
            checkOptions()
        }

        // Restores saved car ids before the adapter wraps matchDeviceList.
        getModelList()

        matchDeviceAdapter = MatchDevicesAdapter(this,matchDeviceList)
        binding.lvDevice.adapter = matchDeviceAdapter

        binding.btnAddCar.setOnClickListener {

            // A car id can only arrive from the timer, so binding needs a live connection.
            if(isLapConnected){
                waitForDevice()
            }
            else {
                ToastUtils.toast(getString(R.string.tip_pls_connect_laptimer_first))
            }


        }
        binding.lvDevice.setOnItemClickListener { _, _, position, _ ->
            this.addUser(position)
        }

        binding.lvDevice.setOnItemLongClickListener { parent, view, position, id ->
            mLastDeleteDevice = position
            showRemoveDialog()
            // Returning true consumes the long press so the item click that adds a driver does not
            // also run.
            true
        }

        binding.llQrCode.setOnClickListener {
            // Shows this user's own id in a dialog, which another device can scan.
            val barcode = BarcodeFragment.newInstance(userId,"")
            barcode.show(supportFragmentManager,"Barcode")
        }

        binding.btnLapTimer.setOnClickListener{
            tryConnectBluetooth()
        }
        binding.llTimer.setOnClickListener{
            tryConnectBluetooth()
        }
        showQrCode()
        initPopType()
        var lastInputType = StoreUtils.getString("MATCH_TYPE_OPTION","")
        // Restores the last lap or minute count, or "2" when nothing is stored.
        binding.llType.etMatchOption.setText(if(lastInputType.isNullOrEmpty()) "2" else lastInputType)
        // Home's race settings come in the "options" extra: its laps or minutes fill the field
        // when they suit the series restored here.
        homeOptions?.let { home ->
            if (home.matchType == MatchType.Laps && matchOptions.matchSeries == MatchSerials.REGUAL)
                // initPopType has already restored the series, so Home's value is used only when
                // it matches: Laps 5 with the regular series gives "5", and Time 300000 ms with a
                // timed series gives 300000 / 60000 = "5"; a null time gives "0". Any other
                // pairing keeps the restored text.
                binding.llType.etMatchOption.setText(home.matchLaps.toString())
            else if (home.matchType == MatchType.Time && matchOptions.matchSeries != MatchSerials.REGUAL)
                binding.llType.etMatchOption.setText(((home.matchTime ?: 0) / 60000).toString())
        }
        // An empty string leaves the field blank, which geneMatchOption turns into 0.0.
        binding.llType.etMapLength.setText( StoreUtils.getString("MATCH_MAP_LENGTH",""))
        binding.llType.etLapThreshold.setOnClickListener {
            popWindowThreshhold.showAsDropDown(binding.llType.etLapThreshold, 0, 10) // 下拉展开
        }

    }

    /**
     * Encodes userId as a 650 by 650 QR bitmap; if encoding throws, the trace is printed and the
     * image stays unset.
     */
    private fun showQrCode() {

        try {
            val contents = userId
            val bitmap = BarcodeEncoder().encodeBitmap(
                contents,
                BarcodeFormat.QR_CODE,
                650,
                650
            )
             binding.ivQrCode.setImageBitmap(bitmap)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for scan, connect and location permission, then shows the picker without waiting for
     * the answer; the same dialog instance is reused until onStop drops it.
     */
    private fun showBLEFragment(){
        val permission: Array<String> = arrayOf(
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION"
        )
        ActivityCompat.requestPermissions(
            this, permission,
            100
        )
        if(mBluetoothFragment ==null){
            mBluetoothFragment = BluetoothFragment.newInstance("","")
            mBluetoothFragment!!.setOnSelectBluetoothListener(this)
            mBluetoothFragment!!.show(supportFragmentManager,"ble")
        }
        else {
            mBluetoothFragment!!.show(supportFragmentManager,"ble")
        }

    }
    /**
     * Three outcomes: no BLE support gives only a toast, an enabled adapter opens the picker, and
     * otherwise the user is asked to turn Bluetooth on.
     */
    private fun tryConnectBluetooth(){
        if (!BLEUtils.isBLEAvailable(this)) {
            ToastUtils.toast(getString(R.string.tip_bluetooth_unavailable))
            return
        }
        else if (mBluetoothAdapter != null && mBluetoothAdapter!!.isEnabled){
            showBLEFragment()
        }
        else {
            ToastUtils.toast(getString(R.string.tip_pls_turn_on_bluetooth))
            // From Android 12 on, BLUETOOTH_CONNECT is a runtime permission, needed before
            // Bluetooth can be switched on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.BLUETOOTH_CONNECT
                    ),
                    100
                )
            }
            BLEUtils.openBluetooth(this)
        }
    }

    /**
     * Only slots with a driver are sent, in slot order; for example drivers in slots 0 and 3
     * produce a list of two.
     */
    private fun startMatch(){
        val intent = Intent(this,LynkMatchResultActivity::class.java)
        var cpMatchUser = ArrayList<MatchUser>()

        val notEmptyPlayers = matchPlayerList.filter { it.uId != "" }
        cpMatchUser.addAll(notEmptyPlayers)
        intent.putExtra("options",matchOptions)
        intent.putParcelableArrayListExtra("players", cpMatchUser)
        intent.putExtra("bleaddress",mBleAddres)
        startActivity(intent)
    }


    /**
     * The index is read when the user confirms; slots already holding that car keep it.
     */
    private fun showRemoveDialog(){
        val notice = ConfirmFragment.newInstance(getString(R.string.tip_delete_car), "",object :ConfirmFragment.onPopClickedListener{
            override fun onConfirm() {
                matchDeviceList.removeAt(mLastDeleteDevice)
                matchDeviceAdapter.notifyDataSetChanged()
            }

            override fun onCancel() {

            }
        } )

        notice.show(supportFragmentManager,"Delete")
    }
    /**
     * Checks run in order and only the first failure is shown; matchOptions is built and the race
     * started only when all pass. Example: three cars added but only two with drivers gives 3
     * binds against 2 players, so the bind-all toast appears.
     */
    private fun checkOptions(){
        if(!isLapConnected){
            ToastUtils.toast(getString(R.string.tip_pls_connect_laptimer_first))
        }
        else if(binding.llType.etMatchOption.text.isNullOrBlank() ){
            ToastUtils.toast(getString(R.string.tip_match_option_err))
        }
        else if(binding.llType.etLapThreshold.text.isNullOrBlank()){
            ToastUtils.toast(getString(R.string.tip_match_option_err))
        }
        else if(checkPlayerCount() < 1){
            ToastUtils.toast(getString(R.string.tip_atleast_one_player))
        }
        else if(checkPlayerBinds() != checkPlayerCount()){
            ToastUtils.toast(getString(R.string.tip_pls_bind_all_player))
        }
        else{
            geneMatchOption()
            startMatch()
        }
    }

    /**
     * Counts slots that have a driver.
     */
    private fun checkPlayerCount():Int {
        var playerNum = 0
        for(i in  0..matchPlayerList.size - 1){
            if(matchPlayerList[i].uId != ""){
                playerNum += 1
            }
        }
        return playerNum
    }

    /**
     * Counts slots that have a car.
     */
    private fun checkPlayerBinds():Int{
        var playerBinds = 0
        for(i in  0..matchPlayerList.size - 1){
            if(matchPlayerList[i].deviceId != ""){
                playerBinds += 1
            }
        }
        return playerBinds
    }

    /**
     * The tapped car goes into the first free slot and that slot becomes selected, so the action
     * dialog that opens next fills it with a driver.
     */
    private fun addUser(itemPos:Int){

        var newPlayer = MatchUser(deviceId = matchDeviceList[itemPos].deviceId)
        if(isAlreadyAdd(newPlayer)){
            ToastUtils.toast(getString(R.string.tip_already_addedd))
            return
        }
        val emptyPos  = findFirstEmpty()
        if(emptyPos == -1){
            ToastUtils.toast(getString(R.string.tip_room_full))
            return
        }
        // Replaces the slot outright, so it starts with the car id only.
        this.matchPlayerList[emptyPos] = newPlayer
        matchPlayerAdapter.notifyDataSetChanged()
        mLastSelectedPlayer = emptyPos
        mPlayerActionFragment.show(supportFragmentManager,"Action")
    }


    private fun removePlayer(pos :Int){

        matchPlayerList[pos] = MatchUser()
    }
    /**
     * Compares by car id, so each car can be in at most one slot.
     */
    private fun isAlreadyAdd(newUser : MatchUser):Boolean{
        return matchPlayerList.any { it.deviceId == newUser.deviceId }
    }
    private fun checkIsFull():Boolean{

        return matchPlayerList[5].uId != ""
    }

    /**
     * Scans the six slots for the first without a car and returns -1 when every slot has one; with
     * slots 0 and 1 taken it returns 2.
     */
    private fun findFirstEmpty():Int{
        var emptyPos  = -1
        for(i in  0..5){

            if(matchPlayerList[i].deviceId == ""){
                emptyPos = i
                break
            }
        }

        return emptyPos
    }



    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityLynkMatchRoomBinding {
        return ActivityLynkMatchRoomBinding.inflate(layoutInflater)
    }

    fun searchUser(keyword:String){

        userModel.searchUserByNick(keyword)
    }
    fun getMyJoinedTeam(){
        model.getMyJoinTeam()
    }
    fun getMyTeamMember(){
        model.getTeamMember(myJoinTeam!!.id.toString())
    }

    /**
     * Creates exactly six empty slots, matching the fixed range in findFirstEmpty.
     */
    fun initMatchUser(){
        for(i in 0..5){
            matchPlayerList.add(MatchUser())
        }
    }

    /**
     * Copies id, rank score, name and avatar into the slot and keeps its deviceId, so the car
     * binding survives a change of driver.
     */
    fun convertUser(itemClickPos:Int,newUser:User){
        matchPlayerList[itemClickPos].let {
            it.uId = newUser.id.toString()
            it.rankScore = newUser.score_rank.rank_score
            it.nickName = newUser.user_name
            it.avatar = newUser.avatar
        }
    }

    override fun onSelectBluetooth(bluetooth: BluetoothDevice) {
        Log.d("Str",bluetooth.name.toString())
        // The outcome of the connection arrives later as onConnected or onDisconnected through the
        // receiver; the address is stored even when the service is not bound yet.
        mBleService?.connectDevice(bluetooth.address)

        mBleAddres= bluetooth.address
    }

    private fun waitForDevice(){
        // Set before the dialog shows, so the first packet received while it is open becomes the
        // new car.
        isBinding = true
        if(mBindDeviceFragment ==null){
            mBindDeviceFragment = BindDeviceFragment.newInstance("","")
            mBindDeviceFragment?.setOnBindDeviceListener(this)
            mBindDeviceFragment!!.show(supportFragmentManager,"bind")
        }
        else {
            mBindDeviceFragment!!.show(supportFragmentManager,"bind")
        }
    }

     /**
      * onStop clears mBleService, so returning to the screen binds again; after a scan the service
      * is still set and no new bind is made.
      */
     override fun onStart() {
         super.onStart()
         if(mBleService == null){
             bindBLEService()
         }
     }
    override fun onResume() {
        super.onResume()
        isScanningForBind = false  // ✅ 重置标志

        // From Android 13 on, the receiver is registered as not exported, so only broadcasts from
        // this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                gattUpdateReceiver,
                BLEUtils.makeGattUpdateIntentFilter(),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(gattUpdateReceiver, BLEUtils.makeGattUpdateIntentFilter())
        }
    }

    /**
     * Switches the timer button's text and color, the timer box background and whether Add Car is
     * enabled.
     */
    private fun updateLapTimerUI(){
        if(isLapConnected){
            binding.btnLapTimer.setTextColor(resources.getColor(R.color.txt_racingtimer_connect))
            binding.btnLapTimer.setText(getString(R.string.tip_timer_connected))
            binding.llTimer.setBackgroundResource(R.drawable.bg_round_6_white)
            binding.btnAddCar.isEnabled = true
        }
        else{
            binding.btnLapTimer.setTextColor(resources.getColor(R.color.txt_racingtimer_disconnect))
            binding.btnLapTimer.setText(getString(R.string.tip_timer_disconnected))
            binding.llTimer.setBackgroundResource(R.drawable.bg_round_6_yellow)
            binding.btnAddCar.isEnabled = false
        }
    }
    override fun onPause() {
        super.onPause()
        unregisterReceiver(gattUpdateReceiver)
        // Saves car ids each time the screen leaves the front.
        saveModelList()
    }

    override fun onBindCancel() {
        isBinding = false
    }


    fun geneDummyDevice():MatchDevice{
        return MatchDevice((1..10000).random().toString())
    }

    /**
     * Stored as a set, so duplicate ids collapse and order is not kept.
     */
    fun saveModelList() = StoreUtils.saveModelList(matchDeviceList.map { it.deviceId }.toSet())

    /**
     * Appends to matchDeviceList rather than replacing it, so it is meant to run once, from
     * setupUI.
     */
    fun getModelList() {
        // 检查 null 和空
        val savedIds = StoreUtils.getModelList()
        if (!savedIds.isNullOrEmpty()) {
            savedIds.forEach { id ->
                matchDeviceList.add(MatchDevice(id))
            }
        }
    }


    private lateinit var mThreshholdAdapter : MatchOptionAdapter

    private var thresholdOptions = mutableListOf<OptionItem>()
    /**
     * Builds the three series entries; regular counts laps, qualifying and fun count time.
     */
    private fun initTypeSpinner() {
        val items = mutableListOf<MatchTypeOption>(
            MatchTypeOption(getString(R.string.tip_type_regular), MatchSerials.REGUAL,MatchType.Laps,1),
            MatchTypeOption(getString(R.string.tip_type_qualifying) , MatchSerials.RANK,MatchType.Time,0),
            MatchTypeOption(getString(R.string.tip_match_fun), MatchSerials.FUN,MatchType.Time,0),
        )
        typeList = items;

        mTypeAdapter = MatchTypeAdapter(this,typeList)

    }

    /**
     * The series decides the type: regular uses laps, any other series uses time. Minutes turn
     * into milliseconds, so "5" gives 300000; laps are taken as written. checkOptions has already
     * checked that the count and threshold fields are not blank. The track, map id and race name
     * are then taken from Home.
     */
    private fun geneMatchOption():MatchOptions{
        matchOptions.matchType = when(matchOptions.matchSeries){
            MatchSerials.REGUAL ->{
                MatchType.Laps
            }
            else ->{
                MatchType.Time
            }
        }
        if(matchOptions.matchType == MatchType.Time){
            matchOptions.matchTime = binding.llType.etMatchOption.text.toString().toInt() * 60000
        }
        else{
            matchOptions.matchLaps = binding.llType.etMatchOption.text.toString().toInt()
        }

        // An empty track length is sent as 0.0.
        matchOptions.mapLength = if(binding.llType.etMapLength.text.isNullOrEmpty()) {0.0} else binding.llType.etMapLength.text.toString().toDouble()

        if( !binding.llType.etLapThreshold.text.isNullOrEmpty()) {
            // Threshold text such as "5" becomes 5.0.
            matchOptions.lapThreshold = binding.llType.etLapThreshold.text.toString().toDouble()
        }
        // The track and the race name come from Home; without a track the map id is 1.
        matchOptions.matchMapId = homeOptions?.matchMapId ?: 1
        matchOptions.matchMap = homeOptions?.matchMap
        // A race name from Home replaces the series name set by the radio buttons; an empty one
        // keeps it.
        if (!homeOptions?.matchName.isNullOrEmpty()) matchOptions.matchName = homeOptions?.matchName
        return matchOptions
    }

    /**
     * While a scan is open, nothing is cleaned up, so the service stays bound. Otherwise the
     * dialogs are dropped and the service is unbound and cleared, and onStart binds again later.
     */
    override fun onStop() {
        super.onStop()
        Log.d("Room Activity","onStop")
        if (isScanningForBind) {
            return
        }  // ✅ 跳过清理操作

        bluetoothManager = null
        mBluetoothFragment = null
        mBindDeviceFragment = null

        if (isBleBound) {
            unbindService(serviceConnection)
            isBleBound = false
        }
        mBleService = null

    }

    /**
     * The form is saved after super has already begun closing the screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        saveMatchOption()
    }

    /**
     * Empty fields are not written, so the previously stored value is kept.
     */
    private fun saveMatchOption(){
        if(!binding.llType.etMapLength.text.isNullOrEmpty()){
            StoreUtils.storeSP(binding.llType.etMapLength.text.toString(),"MATCH_MAP_LENGTH")
        }
        if(!binding.llType.etMatchOption.text.isNullOrEmpty()){
            StoreUtils.storeSP(binding.llType.etMatchOption.text.toString(),"MATCH_TYPE_OPTION")
        }


    }

    /**
     * Builds the series popup. Each radio choice sets the count label and hint, the series and
     * race name in matchOptions, and stores the checked view id under MATCH_TYPE_POS. The regular
     * series is applied first as a default, then the stored id is checked again.
     */
    fun initPopType() {
        val roundPopView =
            layoutInflater.inflate(R.layout.pop_match_type, null)
        popWindowType = PopupWindow(roundPopView, WRAP_CONTENT, WRAP_CONTENT)
        popWindowType.isOutsideTouchable = true
        popWindowType.setBackgroundDrawable(BitmapDrawable())

        val rgMatchType = roundPopView.findViewById<RadioGroup>(R.id.rgMatchType)!!

        val rbRegular = roundPopView.findViewById<RadioButton>(R.id.rbRegular)!!
        val rbQualify = roundPopView.findViewById<RadioButton>(R.id.rbQualify)!!
        val rbFun = roundPopView.findViewById<RadioButton>(R.id.rbFun)!!

        // Each branch also stores the checked id, which the restore at the end compares against
        // the radio ids.
        rgMatchType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbRegular -> {
                    // ✅ 正式赛（赛制 + 最佳圈速）
                    binding.llType.etMatchOption.hint = " "
                    binding.llType.tvMatchOption.text = getString(R.string.tip_lap)

                    binding.llType.tvMatchType.text = getString(R.string.tip_type_regular)
                    matchOptions.matchSeries = MatchSerials.REGUAL
                    matchOptions.matchName = getString(R.string.tip_type_regular)
                    StoreUtils.storeSP(checkedId,"MATCH_TYPE_POS")
                }

                R.id.rbQualify -> {
                    // ✅ 排位赛（时间赛制）
                    binding.llType.etMatchOption.hint = "1-100"
                    binding.llType.tvMatchOption.text = getString(R.string.tip_min)

                    binding.llType.tvMatchType.text = getString(R.string.tip_type_qualifying)
                    matchOptions.matchSeries = MatchSerials.RANK
                    matchOptions.matchName = getString(R.string.tip_type_qualifying)
                    StoreUtils.storeSP(checkedId,"MATCH_TYPE_POS")
                }

                R.id.rbFun -> {
                    // ✅ 娱乐（不计成绩）
                    binding.llType.etMatchOption.hint = "1-100"
                    binding.llType.tvMatchOption.text = getString(R.string.tip_min)

                    binding.llType.tvMatchType.text = getString(R.string.tip_match_fun)
                    matchOptions.matchSeries = MatchSerials.FUN
                    matchOptions.matchName = getString(R.string.tip_match_fun)
                    StoreUtils.storeSP(checkedId,"MATCH_TYPE_POS")
                }

                else -> {
                    // 其他情况按正式赛处理
                    binding.llType.etMatchOption.hint = " "
                    binding.llType.tvMatchOption.text = getString(R.string.tip_lap)

                    binding.llType.tvMatchType.text = getString(R.string.tip_type_regular)
                    matchOptions.matchSeries = MatchSerials.REGUAL
                    matchOptions.matchName = getString(R.string.tip_type_regular)
                    StoreUtils.storeSP(checkedId,"MATCH_TYPE_POS")
                }
            }

            popWindowType.dismiss()
            binding.llType.ivArrow.setImageDrawable(getDrawable(R.drawable.ic_grey_ar_down))
        }

        // ✅ 初始默认值（正式赛最佳圈数）
        binding.llType.tvMatchType.text = getString(R.string.tip_type_regular)
        binding.llType.tvMatchOption.text = getString(R.string.tip_lap)
        binding.llType.etMatchOption.hint = " "

        matchOptions.matchSeries = MatchSerials.REGUAL
        matchOptions.matchName = getString(R.string.tip_type_regular)

        // Checking a button fires the listener above, so the restored series applies its labels
        // and name; a stored 0 matches no button and leaves the regular defaults.
        val lastPos = StoreUtils.getInt("MATCH_TYPE_POS",0)
        when(lastPos){
            R.id.rbRegular -> rbRegular.isChecked = true
            R.id.rbQualify -> rbQualify.isChecked = true
            R.id.rbFun -> rbFun.isChecked = true
        }


    }


}
