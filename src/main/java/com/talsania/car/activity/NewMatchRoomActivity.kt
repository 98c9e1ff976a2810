/*
 * Runs a match lobby with six player slots. Cars, identified by device id, are placed into slots
 * from a device list, and users are then attached to those slots by search, team list, QR scan or
 * the current account. Once a lap timer is connected over Bluetooth LE, the filled slots are
 * handed to MatchResultActivity. Network results arrive through LiveData observers on two view
 * models, which either refill the shared searchList or write into the slot held in
 * mLastSelectedPlayer. A bound BLEService does the connecting, and a receiver registered from
 * onResume to onPause updates isLapConnected and records device ids; the device list is loaded
 * from StoreUtils when the UI is built and saved on each pause.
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
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.talsania.car.R
import com.talsania.car.adapter.MatchDevicesAdapter
import com.talsania.car.adapter.MatchPlayerAdapter
import com.talsania.car.adapter.MatchSearchAdapter
import com.talsania.car.databinding.ActivityMatchRoomNewBinding
import com.talsania.car.fragment.BarcodeFragment
import com.talsania.car.fragment.BindDeviceFragment
import com.talsania.car.fragment.BluetoothFragment
import com.talsania.car.fragment.ConfirmFragment
import com.talsania.car.fragment.PlayerActionFragment
import com.talsania.car.laptimer.BLEReceiver
import com.talsania.car.laptimer.BLEService
import com.talsania.car.laptimer.BLEUtils
import com.talsania.car.model.AllTeamInfo.Team
import com.talsania.car.model.MatchDevice
import com.talsania.car.model.MatchOptions
import com.talsania.car.model.MatchUser
import com.talsania.car.model.TeamMemberInfo
import com.talsania.car.model.TeamMemberInfo.TeamMember.User
import com.talsania.car.model.UserSearchInfo
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.StoreUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.ProfileViewModel
import com.talsania.car.viewmodel.TeamViewModel

/**
 * Acts as its own listener for the Bluetooth picker (onSelectBluetooth) and the bind dialog
 * (onBindCancel).
 */
class NewMatchRoomActivity : BaseActivity<ActivityMatchRoomNewBinding>(), BluetoothFragment.OnSelectBluetoothListener, BindDeviceFragment.onBindDeviceListener{

	private val model: TeamViewModel by viewModels()
	private val userModel: ProfileViewModel by viewModels()
	private var userSearchInfo: UserSearchInfo? = null
	/**
	 * Set only when the team member list is non-empty, so readers outside the observer check
	 * isInitialized first.
	 */
	private lateinit var myTeamMemberInfo: TeamMemberInfo
	private lateinit var searchAdapter: MatchSearchAdapter
	private lateinit var matchDeviceAdapter: MatchDevicesAdapter
	/**
	 * Backing list of searchAdapter, filled either from nickname search hits or from team members;
	 * whichever result arrives last replaces the other.
	 */
	private val searchList = ArrayList<User>()
	private lateinit var lastScanUser: User
	/**
	 * Index into matchPlayerList of the slot chosen in the grid, or -1 when none is chosen; search
	 * taps, scans and removals all act on this slot.
	 */
	private var mLastSelectedPlayer = -1
	/**
	 * Index into matchDeviceList saved on long press and read later by the delete confirmation.
	 */
	private var mLastDeleteDevice = -1
	private lateinit var matchPlayerAdapter: MatchPlayerAdapter
	/**
	 * Holds exactly six slots after initMatchUser; slots are replaced or edited in place, never
	 * removed, so grid positions stay fixed.
	 */
	private val matchPlayerList = ArrayList<MatchUser>()
	private val matchDeviceList = ArrayList<MatchDevice>()
	private lateinit var mPlayerActionFragment: PlayerActionFragment
	private lateinit var myJoinTeam: Team
	private lateinit var activityResultLauncher: ActivityResultLauncher<ScanOptions>
	private var matchOptions: MatchOptions? = null
	private var mBleService: BLEService? = null
	/**
	 * Stays false until the service connects and initialize(true) reports its result.
	 */
	private var isBleInit = false
	private var mBluetoothAdapter: BluetoothAdapter? = null
	private var bluetoothManager: BluetoothManager? = null
	private var mBluetoothFragment: BluetoothFragment? = null
	/**
	 * Address of the last picked Bluetooth device, passed to the result screen; null until one is
	 * picked.
	 */
	private var mBleAddres: String? = null
	/**
	 * Written only by gattUpdateReceiver and read by checkOptions as the first gate before a match
	 * can start.
	 */
	private var isLapConnected = false
	private var mBindDeviceFragment: BindDeviceFragment? = null
	/**
	 * While true, the next reading from the lap timer is recorded as a new device; onUpdate clears
	 * it after one reading.
	 */
	private var isBinding = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// May be null when the extra is absent; checkOptions then refuses to start the match.
		matchOptions = intent.getParcelableExtra<MatchOptions>("options")
		bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
		// The adapter may be null on hardware without Bluetooth, which the click listeners check
		// before use.
		mBluetoothAdapter = bluetoothManager!!.adapter
		// Observers and adapters are set up before getMyJoinedTeam fires the first request;
		// LiveData delivers to these observers only once the activity is started.
		setupModels()
		setupUI()
		getMyJoinedTeam()
		bindBLEService()
		// AndroidX requires this registration before the activity starts. The scanned text is used
		// as a user id, and a cancelled scan gives null contents, which is ignored.
		activityResultLauncher = registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
			if (result.contents != null) {
				userModel.getUserDetail(result.contents)
			}
		}
	}

	private fun bindBLEService() {
		val gattServiceIntent = Intent(this@NewMatchRoomActivity, BLEService::class.java)
		bindService(gattServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
	}

	private val serviceConnection: ServiceConnection = object : ServiceConnection {
		override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
			Log.d("MatchRoom", "onServiceConnected")
			mBleService = (service as BLEService.LocalBinder).getService()
			mBleService?.let {
				// initialize(true) runs only once the binder arrives, so BLE use before then finds
				// mBleService null.
				isBleInit = it.initialize(true)
			}
		}

		override fun onServiceDisconnected(componentName: ComponentName) {
			mBleService = null
			Log.d("MatchRoom", "onServiceDisconnect")
		}
	}

	private fun setupModels() {
		userModel.userSearchInfo.observe(this) { httpResult: HttpResult<UserSearchInfo> ->
			when (httpResult) {
				is HttpResult.Error -> ToastUtils.toast(httpResult.exception.toString())
				is HttpResult.Failure -> ToastUtils.toast(httpResult.reason)
				is HttpResult.Msg -> ToastUtils.toast(httpResult.msg)
				is HttpResult.Success -> {
					// A successful search replaces the whole list, so team members shown earlier
					// disappear until the search box is cleared.
					if (httpResult.data != null) {
						searchList.clear()
						userSearchInfo = httpResult.data
						searchList.addAll(userSearchInfo!!.list)
						searchAdapter.notifyDataSetChanged()
					}
				}
			}
		}
		userModel.userDetail.observe(this) { httpResult: HttpResult<User> ->
			when (httpResult) {
				is HttpResult.Error -> ToastUtils.toast(httpResult.exception.toString())
				is HttpResult.Failure -> ToastUtils.toast(httpResult.reason)
				is HttpResult.Msg -> ToastUtils.toast(httpResult.msg)
				is HttpResult.Success -> {
					if (httpResult.data != null) {
						lastScanUser = httpResult.data
						// Serves both the QR scan and "bind myself", writing the fetched user into
						// the currently selected slot.
						convertUser(mLastSelectedPlayer, lastScanUser)
						matchPlayerAdapter.notifyDataSetChanged()
					}
				}
			}
		}
		model.myJoinedTeam.observe(this) { httpResult: HttpResult<List<Team>> ->
			when (httpResult) {
				is HttpResult.Error -> ToastUtils.toast(httpResult.exception.toString())
				is HttpResult.Failure -> ToastUtils.toast(httpResult.reason)
				is HttpResult.Msg -> ToastUtils.toast(httpResult.msg)
				is HttpResult.Success -> {
					// Only the first joined team is used, and its member list is requested next,
					// chaining the two requests.
					if (httpResult.data != null && httpResult.data.size > 0) {
						myJoinTeam = httpResult.data[0]
						getMyTeamMember()
					}
				}
			}
		}
		model.teamMemberInfo.observe(this) { httpResult: HttpResult<TeamMemberInfo> ->
			when (httpResult) {
				is HttpResult.Error -> ToastUtils.toast(httpResult.exception.toString())
				is HttpResult.Failure -> ToastUtils.toast(httpResult.reason)
				is HttpResult.Msg -> ToastUtils.toast(httpResult.msg)
				is HttpResult.Success -> {
					if (httpResult.data != null) {
						// An empty member list leaves searchList as it was.
						if (httpResult.data.list.size > 0) {
							myTeamMemberInfo = httpResult.data
							searchList.clear()
							for (i in 0 until myTeamMemberInfo.list.size) {
								searchList.add(myTeamMemberInfo.list[i].user)
							}
							searchAdapter.notifyDataSetChanged()
						}
					}
				}
			}
		}
	}

	private fun setupUI() {
		binding.naviBar.ivNavLeft.setOnClickListener {
			finish()
		}
		// The right nav button is styled and wired the same way as tvLapTimer but starts hidden.
		binding.naviBar.ibNaviRight.visibility = View.GONE
		binding.naviBar.ibNaviRight.text = getString(R.string.racing_timer)
		binding.naviBar.ibNaviRight.setTextColor(this@NewMatchRoomActivity.resources.getColor(R.color.txt_racingtimer_disconnect))
		binding.naviBar.ibNaviRight.textSize = 16f
		binding.naviBar.ibNaviRight.typeface = Typeface.DEFAULT_BOLD
		binding.naviBar.ibNaviRight.background = null
		binding.naviBar.ibNaviRight.setOnClickListener {
			if (BLEUtils.isBLEAvailable(this@NewMatchRoomActivity)) {
				// When Bluetooth is off, this asks for the connect permission, requests enabling
				// and returns; the user must tap again once it is on.
				if (mBluetoothAdapter == null || !mBluetoothAdapter!!.isEnabled) {
					ToastUtils.toast(getString(R.string.tip_pls_turn_on_bluetooth))
					ActivityCompat.requestPermissions(this@NewMatchRoomActivity, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), 100)
					BLEUtils.openBluetooth(this@NewMatchRoomActivity)
					return@setOnClickListener
				}
				showBLEFragment()
			} else {
				ToastUtils.toast(getString(R.string.tip_bluetooth_unavailable))
			}
		}
		binding.ivQrCode.setOnClickListener {
			val fragment = BarcodeFragment.newInstance("125", "")
			fragment.show(supportFragmentManager, "Barcode")
		}
		searchAdapter = MatchSearchAdapter(this@NewMatchRoomActivity, searchList)
		binding.lvSearchResult.adapter = searchAdapter
		binding.btnSearch.setOnClickListener {
			searchUser(binding.etSearch.text.toString())
		}
		binding.etSearch.addTextChangedListener(object : TextWatcher{
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable?) {
				// An empty search box shows the team members again, once they are loaded
				if (s.toString().isEmpty() && this@NewMatchRoomActivity::myTeamMemberInfo.isInitialized) {
					searchList.clear()
					for (i in 0 until myTeamMemberInfo.list.size) {
						searchList.add(myTeamMemberInfo.list[i].user)
					}
					searchAdapter.notifyDataSetChanged()
				}

			}

		})
		// Must run before the adapter is built so the grid starts with six empty slots.
		initMatchUser()
		matchPlayerAdapter = MatchPlayerAdapter(this@NewMatchRoomActivity, matchPlayerList)
		binding.gvRoomPlayer.adapter = matchPlayerAdapter
		binding.gvRoomPlayer.setOnItemClickListener { _, _, position, _ ->
			if (matchPlayerList[position].deviceId != "" ) {
				mLastSelectedPlayer = position
				mPlayerActionFragment.show(supportFragmentManager, "Action")
			}

		}
		// A tapped search result fills the slot last selected; with none selected yet there is
		// nothing to fill.
		binding.lvSearchResult.setOnItemClickListener { _, _, position, _ ->
			if (mLastSelectedPlayer != -1) {
				convertUser(mLastSelectedPlayer, searchList[position])
				matchPlayerAdapter.notifyDataSetChanged()
			}
		}
		// Created once and shown again on each grid tap; its callbacks read mLastSelectedPlayer at
		// the time of the click.
		mPlayerActionFragment = PlayerActionFragment()
		mPlayerActionFragment.setOnActionClickerListener(object : PlayerActionFragment.OnActionClickedListener{
			override fun onRemove() {
				// The selection is cleared afterwards, so a following search tap fills nothing
				// until another slot is chosen.
				removePlayer(mLastSelectedPlayer)
				mLastSelectedPlayer = -1
				matchPlayerAdapter.notifyDataSetChanged()
			}

			override fun onBind() {
				activityResultLauncher.launch(ScanOptions())
			}

			// Fetches the stored account through the same userDetail observer that a scan uses.
			override fun onBindMySelf() {
				userModel.getUserDetail(StoreUtils.getUser().id.toString())
			}
		})
		binding.btnReady.setOnClickListener {
			checkOptions()
		}
		// Restores saved device ids into matchDeviceList before its adapter is attached.
		getModelList()
		matchDeviceAdapter = MatchDevicesAdapter(this@NewMatchRoomActivity, matchDeviceList)
		binding.lvDevice.adapter = matchDeviceAdapter
		binding.btnAddCar.setOnClickListener {
			// Adds a device whose id comes from geneDummyDevice, a random number from 1 to 10000.
			matchDeviceList.add(geneDummyDevice())
			matchDeviceAdapter.notifyDataSetChanged()
		}
		binding.lvDevice.setOnItemClickListener { _, _, position, _ ->
			addUser(position)
		}
		binding.lvDevice.setOnItemLongClickListener { _, _, position, _ ->
			mLastDeleteDevice = position
			showRemoveDialog()
			true
		}
		binding.tvLapTimer.setOnClickListener {
			if (BLEUtils.isBLEAvailable(this@NewMatchRoomActivity)) {
				if (mBluetoothAdapter == null || !mBluetoothAdapter!!.isEnabled) {
					ToastUtils.toast(getString(R.string.tip_pls_turn_on_bluetooth))
					ActivityCompat.requestPermissions(this@NewMatchRoomActivity, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), 100)
					BLEUtils.openBluetooth(this@NewMatchRoomActivity)
					return@setOnClickListener
				}
				showBLEFragment()
			} else {
				ToastUtils.toast(getString(R.string.tip_bluetooth_unavailable))
			}
		}
	}

	private fun showBLEFragment() {
		// Permissions are requested on every call, and the dialog is shown without waiting for the
		// permission result.
		ActivityCompat.requestPermissions(this@NewMatchRoomActivity, arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION), 100)
		// The picker is built and given its listener once, then the same instance is shown again.
		if (mBluetoothFragment == null) {
			mBluetoothFragment = BluetoothFragment.newInstance("", "")
			mBluetoothFragment!!.setOnSelectBluetoothListener(this@NewMatchRoomActivity)
			mBluetoothFragment!!.show(supportFragmentManager, "ble")
		} else {
			mBluetoothFragment!!.show(supportFragmentManager, "ble")
		}
	}

	private fun startMatch() {
		val intent = Intent(this@NewMatchRoomActivity, MatchResultActivity::class.java)
		val players = ArrayList<MatchUser>()
		// Only slots with a user go to the result screen, in grid order, so empty slots are
		// dropped rather than sent as blanks.
		players.addAll(matchPlayerList.filter { p: MatchUser -> (p.uId != "") }.toList())
		intent.putExtra("options", matchOptions)
		intent.putParcelableArrayListExtra("players", players)
		intent.putExtra("bleaddress", mBleAddres)
		startActivity(intent)
	}

	private fun showRemoveDialog() {
		val dialogFragment = ConfirmFragment.newInstance(
			getString(R.string.tip_delete_car),
			"",
			object : ConfirmFragment.onPopClickedListener {
				override fun onConfirm() {
					// Removes the car only from the device list; a slot already holding that
					// device id keeps it.
					matchDeviceList.removeAt(mLastDeleteDevice)
					matchDeviceAdapter.notifyDataSetChanged()
				}

				override fun onCancel() {}
			}
		)
		dialogFragment.show(supportFragmentManager, "Delete")
	}

	/**
	 * Checks run in a fixed order (timer connected, options present, at least one player, every
	 * slot with a car has a player), and the first failure shows a toast and stops.
	 */
	private fun checkOptions() {
		if (!isLapConnected) {
			ToastUtils.toast(getString(R.string.tip_pls_connect_laptimer_first))
			return
		}
		if (matchOptions == null) {
			ToastUtils.toast(getString(R.string.tip_match_option_err))
			return
		}
		if (checkPlayerCount() < 1) {
			ToastUtils.toast(getString(R.string.tip_atleast_one_player))
			return
		}
		// Players count slots with a user; binds count slots with a device. With two cars placed
		// and one user attached, binds are 2 and players 1, so the start is refused.
		if (checkPlayerBinds() != checkPlayerCount()) {
			ToastUtils.toast(getString(R.string.tip_pls_bind_all_player))
			return
		}
		startMatch()
	}

	private fun checkPlayerCount(): Int {
		var count = 0
		for (i in 0 until matchPlayerList.size) {
			if (matchPlayerList[i].uId != "") {
				count++
			}
		}
		return count
	}

	private fun checkPlayerBinds(): Int {
		var count = 0
		for (i in 0 until matchPlayerList.size) {
			if (matchPlayerList[i].deviceId != "") {
				count++
			}
		}
		return count
	}

	private fun addUser(itemPos: Int) {
		val newUser = MatchUser(deviceId = matchDeviceList[itemPos].deviceId)
		// Compares device ids over all six slots, so the same car cannot occupy two slots.
		if (isAlreadyAdd(newUser)) {
			ToastUtils.toast(getString(R.string.tip_already_addedd))
			return
		}
		val emptySpot = findFirstEmpty()
		if (emptySpot == -1) {
			ToastUtils.toast(getString(R.string.tip_room_full))
		} else {
			// The new slot holds only the device id; its user fields stay empty until a user is
			// attached.
			matchPlayerList[emptySpot] = newUser
			matchPlayerAdapter.notifyDataSetChanged()
		}
	}

	private fun removePlayer(pos: Int) {
		// A slot with a user is replaced by a fresh MatchUser(), the value initMatchUser fills
		// slots with, so both user and device are cleared.
		if (matchPlayerList[pos].uId != "") {
			matchPlayerList[pos] = MatchUser()
		}
	}

	private fun isAlreadyAdd(newUser: MatchUser): Boolean {
		for (i in 0 until matchPlayerList.size) {
			if (matchPlayerList[i].deviceId == newUser.deviceId) {
				return true
			}
		}
		return false
	}

	private fun checkIsFull(): Boolean {
		return matchPlayerList[5].uId != ""
	}

	/**
	 * A slot counts as empty by its device id, not its user id, so a slot with a car but no user
	 * is treated as taken.
	 */
	private fun findFirstEmpty(): Int {
		for (i in 0 until matchPlayerList.size) {
			if (matchPlayerList[i].deviceId == "") {
				return i
			}
		}
		return -1
	}

	override fun inflateLayout(layoutInflater: LayoutInflater): ActivityMatchRoomNewBinding {
		return ActivityMatchRoomNewBinding.inflate(layoutInflater)
	}

	fun searchUser(keyword: String) {
		userModel.searchUserByNick(keyword)
	}

	fun getMyJoinedTeam() {
		model.getMyJoinTeam()
	}

	fun getMyTeamMember() {
		model.getTeamMember(myJoinTeam.id.toString())
	}

	fun initMatchUser() {
		// The range 0..5 is inclusive, giving six slots.
		for (i in 0..5) {
			matchPlayerList.add(MatchUser())
		}
	}

	fun convertUser(itemClickPos: Int, newUser: User) {
		// Edits the slot in place and leaves deviceId untouched, so the car assignment survives a
		// change of user.
		matchPlayerList[itemClickPos].uId = newUser.id.toString()
		matchPlayerList[itemClickPos].rankScore = newUser.score_rank.rank_score
		matchPlayerList[itemClickPos].nickName = newUser.user_name
		matchPlayerList[itemClickPos].avatar = newUser.avatar
	}

	override fun onSelectBluetooth(bluetooth: BluetoothDevice) {
		Log.d("Str", bluetooth.name.toString())
		// Connects through the service if it is bound; the address is stored either way for the
		// result screen.
		mBleService?.connectDevice(bluetooth.address)
		mBleAddres = bluetooth.address
	}

	private fun waitForDevice() {
		isBinding = true
		if (mBindDeviceFragment == null) {
			mBindDeviceFragment = BindDeviceFragment.newInstance("", "")
			mBindDeviceFragment!!.setOnBindDeviceListener(this)
			mBindDeviceFragment!!.show(supportFragmentManager, "bind")
		} else {
			mBindDeviceFragment!!.show(supportFragmentManager, "bind")
		}
	}

	private val gattUpdateReceiver: BLEReceiver = object : BLEReceiver() {
		override fun onConnected() {
			binding.tvLapTimer.setTextColor(this@NewMatchRoomActivity.resources.getColor(R.color.txt_racingtimer_connect))
			binding.tvLapTimer.text = getString(R.string.tip_timer_connected)
			isLapConnected = true
			ToastUtils.toast(getString(R.string.tip_timer_connected))
		}

		override fun onDisconnected() {
			binding.tvLapTimer.setTextColor(this@NewMatchRoomActivity.resources.getColor(R.color.txt_racingtimer_disconnect))
			binding.tvLapTimer.text = getString(R.string.tip_timer_disconnected)
			isLapConnected = false
			ToastUtils.toast(getString(R.string.tip_timer_disconnected))
		}

		override fun onServicesDiscovered() {}
		// Only the first reading after binding starts is recorded: the id is shown in the bind
		// dialog, added as a device and isBinding is cleared.
		override fun onUpdate(data: ByteArray) {
			if (isBinding) {
				mBindDeviceFragment?.bindSuccess(BLEUtils.getId(data).toString())
				matchDeviceList.add(MatchDevice(BLEUtils.getId(data).toString()))
				matchDeviceAdapter.notifyDataSetChanged()
				isBinding = false
			}
		}

		override fun onWrite() {}
	}

	override fun onResume() {
		super.onResume()
		// Paired with unregisterReceiver in onPause, so timer updates reach the screen only while
		// it is in the foreground.
		registerReceiver(gattUpdateReceiver, BLEUtils.makeGattUpdateIntentFilter())
	}

	override fun onPause() {
		super.onPause()
		unregisterReceiver(gattUpdateReceiver)
		// Saving on every pause keeps the device list across launches without a separate save
		// step.
		saveModelList()
	}

	override fun onBindCancel() {
	}

	fun geneDummyDevice(): MatchDevice {
		val idInt = (1..10000).random()
		return MatchDevice(idInt.toString())
	}

	fun saveModelList() {
		// A LinkedHashSet drops duplicate ids while keeping list order.
		val mList = LinkedHashSet<String>()
		for (i in matchDeviceList) {
			mList.add(i.deviceId)
		}
		StoreUtils.saveModelList(mList)
	}

	fun getModelList() {
		val mList: Set<String>? = StoreUtils.getModelList()
		// A missing or empty stored set leaves matchDeviceList as it is; otherwise the ids are
		// appended in stored order.
		if (!(mList.isNullOrEmpty())) {
			for (i in mList) {
				matchDeviceList.add(MatchDevice(i))
			}
		}
	}

}
