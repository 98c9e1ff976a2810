/*
 * Runs one race from a start countdown to an uploaded result, using players and options passed in
 * the launching Intent and a lap-timer device reached through a bound BLEService. Lap packets from
 * the BLE broadcast receiver go to LynkMatchUtils, which keeps the shared playerRecords and calls
 * this activity back through LynkMatchActionListener to refresh the lap list, start the track-map
 * refresh and begin the end phase. The end phase runs a five-second countdown, sends the stop
 * command and shows the computed standings. The user then picks a series and posts the result
 * through RaceViewModel, whose Success reply closes the screen. onCreate must read the Intent
 * extras before building the UI, and build the UI before LynkMatchUtils is seeded with the
 * records.
 */
package com.talsania.car.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsania.car.R
import com.talsania.car.adapter.LynkMatchRecordAdapter
import com.talsania.car.adapter.LynkMatchResultAdapter
import com.talsania.car.application.BaseApplication
import com.talsania.car.databinding.ActivityLynkMatchResultBinding
import com.talsania.car.enum_.MatchSerials
import com.talsania.car.enum_.MatchType
import com.talsania.car.fragment.LynkUploadOptionFragment
import com.talsania.car.laptimer.BLEReceiver
import com.talsania.car.laptimer.BLEService
import com.talsania.car.laptimer.BLEUtils
import com.talsania.car.laptimer.LapTimerCommand
import com.talsania.car.model.LapRecord
import com.talsania.car.model.LynkPlayerRecord
import com.talsania.car.model.MatchOptions
import com.talsania.car.model.MatchUser
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.LocaleUtils
import com.talsania.car.utils.LynkMatchResultUtils
import com.talsania.car.utils.LynkMatchUtils
import com.talsania.car.utils.RequestUtils
import com.talsania.car.utils.StoreUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.RaceViewModel
import com.talsania.car.widgets.RacerProgress
import java.text.SimpleDateFormat
import kotlin.random.Random

class LynkMatchResultActivity : BaseActivity<ActivityLynkMatchResultBinding>(),
    LynkMatchUtils.LynkMatchActionListener, LynkUploadOptionFragment.LynkUploadOptionListener {

    /**
     * Built on first use by shopUploadOption and reused, so the listener is attached only once.
     */
    private var uploadOptionFragment: LynkUploadOptionFragment? = null
    private var mCountDownTime: Int = 5
    /**
     * Stays null when the Intent has no "players" extra; generateRecords then yields an empty
     * list.
     */
    private var playerList: java.util.ArrayList<MatchUser>? = null
    /**
     * Assigned in setupUI; onCreate hands this same list to LynkMatchUtils.initPlayerRecords, so
     * it must not be read before setupUI runs.
     */
    private lateinit var playerRecord: List<LynkPlayerRecord>
    private lateinit var matchResutlAdapter: LynkMatchResultAdapter
    private lateinit var matchRecordAdapter: LynkMatchRecordAdapter
    private lateinit var matchOptions: MatchOptions
    private var mMatchStartTimer: CountDownTimer? = null
    private var mEndCountDownTimer: CountDownTimer? = null
    /**
     * Device address from the "bleaddress" extra; when it is null the service is initialised but
     * no device is connected.
     */
    private var bleAddress: String? = null
    private var mBleService: BLEService? = null
    /**
     * Result of BLEService.initialize; connectDevice is only attempted when this is true.
     */
    private var isBleInit = false
    private val model: RaceViewModel by viewModels()
    private var mCountPressBack: Int = 0

    // 赛道地图：没有圈速记录时，一圈的默认毫秒数
    private val DEFAULT_LAP_MS = 30_000L

    // 赛道地图：0..1 progress 刷新节奏
    private val trackMapHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 500 ms on the main looper, so the map animates between lap packets;
     * only removeCallbacks in stopTrackMapRefresh ends the chain.
     */
    private val trackMapRunnable = object : Runnable {
        override fun run() {
            refreshRaceTrackMap()
            trackMapHandler.postDelayed(this, 500)
        }
    }

    /**
     * Receives updates from the lap-timer service and only takes effect between onResume and
     * onPause, where it is registered.
     */
    private val gattUpdateReceiver = object : BLEReceiver() {
        override fun onConnected() {

        }

        override fun onServicesDiscovered() {
            // Start is enabled only once GATT services are found, so begin commands are not sent
            // to a half-connected device.
            binding.btnMatchStart.isEnabled = true
        }

        override fun onDisconnected() {


        }

        override fun onWrite() {
            Log.d("ble", "write")
        }

        override fun onUpdate(data: ByteArray) {
            Log.d("ble", "update")
            // Each update packet becomes one LapRecord keyed by the id as text plus the device
            // timestamp; LynkMatchUtils decides which player the lap belongs to.
            val id = LapTimerCommand.getId(data).toString()
            val timeStamp = LapTimerCommand.getTimeStamp(data)
            val lr = LapRecord(id, timeStamp)
            LynkMatchUtils.addLapRecord(lr)
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder?) {
            Log.d("MatchResult", "onServiceConnected")
            // The cast assumes BLEService hands back its LocalBinder from onBind.
            mBleService = (service as BLEService.LocalBinder).getService()

            mBleService?.let {
                isBleInit = it.initialize(false)
                if (isBleInit) {
                    bleAddress?.let { it1 ->
                        mBleService?.connectDevice(it1)
                    }
                }
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            mBleService = null
        }
    }

    /**
     * The order below matters: matchOptions and playerList come from getMatchInfo, setupUI reads
     * them and fills playerRecord, and only then can LynkMatchUtils be seeded and given this
     * activity as its listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //keep screen on , not allow to lock
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setupModel()
        getMatchInfo()
        setupUI()
        bindBLEService()
        LynkMatchUtils.initPlayerRecords(playerRecord)
        LynkMatchUtils.setLapRecordActionListener(this)


    }

    private fun setupModel() {
        // A Success reply means the upload was accepted, so the screen closes; Msg, Error and
        // Failure only show a toast so the user can retry, and null is ignored.
        model.matchResultData.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    ToastUtils.toast(it.msg)
                    finish()
                }

                is HttpResult.Msg -> {
                    ToastUtils.toast(it.msg)
                }

                is HttpResult.Error -> {
                    ToastUtils.toast(it.exception)
                }

                is HttpResult.Failure -> {
                    ToastUtils.toast(it.reason)
                }

                null -> {}
            }
        }
    }

    /**
     * Running fake timestamp for dummyData; it keeps growing across presses and is never reset.
     */
    var initSeconds = 1000L
    /**
     * Seconds shown on the timed-match clock, advanced once per tick of mStartCountDownTimer.
     */
    var mCurrentTime = 0

    private fun setupUI() {
        // 時間賽：隱藏賽道地圖
        if (matchOptions.matchType == MatchType.Time) {
            binding.raceTrackMap.visibility = View.GONE
        }

        playerRecord = generateRecords()
        matchRecordAdapter = LynkMatchRecordAdapter(this, playerRecord)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(resources.getDrawable(R.drawable.divider_tran_4))
        binding.rvLaps.addItemDecoration(divider)
        binding.rvLaps.layoutManager = LinearLayoutManager(this)
        binding.rvLaps.adapter = matchRecordAdapter

        // The permission request is asynchronous and does not block, so the begin command below is
        // sent whether or not it is granted. Minutes come from matchTime in ms: 600000 / 1000 / 60
        // = 10; a null or sub-minute time gives 0 and the device is sent 5 instead.
        binding.btnMatchStart.setOnClickListener {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.BLUETOOTH_CONNECT),
                100
            )
            val minutes = (matchOptions.matchTime ?: 0) / 1000 / 60
            if (mBleService != null) {
                mBleService!!.sendMatchBeginCMD(if (minutes <= 0) { 5 } else { minutes })
            }
            LynkMatchUtils.beginMatch(matchOptions)

            //准备开始，倒计时
            matchBeginCountDown()
        }

        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnUpload.setOnClickListener {
            shopUploadOption()
        }

        // Stop only asks LynkMatchUtils to end the match; the end countdown and result display
        // follow through its callbacks.
        binding.btnMatchStop.setOnClickListener {
            LynkMatchUtils.endMatch()

            binding.btnMatchStop.visibility = View.GONE

        }
        binding.btnDummuy.setOnClickListener {
            dummyData()
        }
        setupTopBar()
    }

    private fun shopUploadOption() {
        if (uploadOptionFragment == null) {
            uploadOptionFragment = LynkUploadOptionFragment.newInstance("", "")
            uploadOptionFragment?.setUploadOptionListener(this)
            uploadOptionFragment?.show(supportFragmentManager, "Option")
        } else {
            uploadOptionFragment?.show(supportFragmentManager, "Option")
        }
    }

    private fun setupTopBar() {
        // A null series shows an empty label.
        binding.tvMatchSerial.text = when (matchOptions.matchSeries) {
            MatchSerials.FUN -> getString(R.string.tip_match_fun)
            MatchSerials.RANK -> getString(R.string.tip_type_qualifying)
            MatchSerials.REGUAL -> getString(R.string.tip_type_regular)
            null -> ""
        }
        binding.tvMatchType.text =
            (if (matchOptions.matchType == MatchType.Time) {
                // matchTime is stored in milliseconds, so 300000 divided by 60000 shows 5 minutes.
                getString(R.string.tip_by_time) + ": " +
                        (matchOptions.matchTime?.div(1000 * 60)) + getString(R.string.tip_minuts)
            } else {
                getString(R.string.tip_by_lap) + ": " + matchOptions.matchLaps
            })
        binding.tvMatchMap.text =
            matchOptions.mapLength.toString() + " " + getString(R.string.tip_meters)
    }


    private fun uploadResult() {
        // The server expects the whole result packed as one string under the "raw" key.
        val body = mutableMapOf("raw" to caluateResult())
        model.saveLynkRaceResult(RequestUtils.geneRequestBody(body))
    }


    private fun generateRecords(): List<LynkPlayerRecord> {
        val records = ArrayList<LynkPlayerRecord>()
        // One record per player with zero total time, copying avatar, nickname, uId and deviceId;
        // laps are filled in later by LynkMatchUtils.
        playerList?.map {
            val record = LynkPlayerRecord()
            record.avatar = it.avatar
            record.name = it.nickName
            record.uId = it.uId
            record.deviceId = it.deviceId
            record.totalSeconds = 0
            records.add(record)
        }
        return records
    }

    private fun getMatchInfo() {
        playerList = intent.getParcelableArrayListExtra("players")
        // The options extra is required: without it the !! throws and the activity fails in
        // onCreate.
        matchOptions = intent.getParcelableExtra("options")!!
        bleAddress = intent.getStringExtra("bleaddress")
        bleAddress?.let { Log.d("bleadd", it) }
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityLynkMatchResultBinding {
        return ActivityLynkMatchResultBinding.inflate(layoutInflater)
    }


    /**
     * Called by LynkMatchUtils after each lap is stored; the adapter and LynkMatchUtils were given
     * the same playerRecord list in onCreate, so notifying is enough to show the new lap.
     */
    override fun onAddLapRecord() {
        matchRecordAdapter.notifyDataSetChanged()
        refreshRaceTrackMap()

    }

    /**
     * Wrapped in runOnUiThread so the call may arrive from any thread. It stops the timed-match
     * clock and any running start countdown so that two countdowns never share ivCountDown, then
     * freezes the map and begins the five-second end countdown.
     */
    override fun onMatchPreEnd() {
        runOnUiThread {
            mStartCountDownTimer?.cancel()
            mMatchStartTimer?.let {
                it.cancel()
                binding.ivCountDown.visibility = View.GONE
            }
            ToastUtils.toast(getString(R.string.tip_match_about_end))
            stopTrackMapRefresh()
            startEndCountDown()
        }
    }

    /**
     * Touches views directly, so it must be called on the main thread; it swaps Start for Stop and
     * hides the upload area left over from an earlier result.
     */
    override fun onMatchPreBegin() {
        binding.btnMatchStart.visibility = View.GONE
        binding.btnMatchStop.visibility = View.VISIBLE
        binding.llUpload.visibility = View.GONE
        startTrackMapRefresh()
    }

    /**
     * 把 LynkMatchUtils 的圈時間紀錄轉成 RacerProgress (0..totalLaps)
     * - lapSeconds.size: 已完成圈數
     * - 當前圈 progress: 用最後一圈的秒數當分母，沒秒數就用 DEFAULT_LAP_MS
     */
    private fun refreshRaceTrackMap() {
        // elapsedRealtime is monotonic, so wall-clock changes do not distort progress;
        // lastPassSystemTime is compared against it and must come from the same clock.
        val nowMs = SystemClock.elapsedRealtime()

        // 取 LynkMatchUtils 維護的最新 records
        val records: List<LynkPlayerRecord> = LynkMatchUtils.playerRecords

        val racers = records.map { r ->
            val completedLaps = r.lapSeconds.size
            // The last lap value is the expected length of the current lap, and the code treats it
            // as milliseconds. Example: 3 laps done, last lap 20000, last pass 10000 ms ago gives
            // 3 + 0.5 = 3.5; with no laps the default 30000 is used.
            val totalMsForLap =
                r.lapSeconds.lastOrNull() ?: DEFAULT_LAP_MS

            // A racer who has never passed the line stays at 0; the fraction is clamped to 1, so a
            // slow lap never shows as the next lap.
            val currentLap = if (r.lastPassSystemTime > 0L && totalMsForLap > 0L) {
                val elapsed = nowMs - r.lastPassSystemTime
                (elapsed.toFloat() / totalMsForLap.toFloat()).coerceIn(0f, 1f)
            } else 0f

            com.talsania.car.widgets.RacerProgress(
                name = r.name ?: r.deviceId ?: "",
                progress = completedLaps + currentLap
            )
        }

        // A null lap count is drawn as a one-lap track.
        val totalLaps = matchOptions.matchLaps ?: 1
        binding.raceTrackMap.setRacers(matchLaps = totalLaps, racers = racers)
    }

    private fun startTrackMapRefresh() {
        // Removing first keeps a repeat call from starting a second 500 ms chain.
        trackMapHandler.removeCallbacks(trackMapRunnable)
        trackMapHandler.post(trackMapRunnable)
    }

    private fun stopTrackMapRefresh() {
        trackMapHandler.removeCallbacks(trackMapRunnable)
    }

    fun startEndCountDown() {
        binding.ivCountDown.visibility = View.VISIBLE
        // Five-second timer with one-second ticks; the remaining time picks the digit, so 4600 ms
        // shows five and 2300 ms shows three.
        mEndCountDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                when {
                    millisUntilFinished >= 4 * 1000 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_five)
                    }

                    millisUntilFinished >= 3 * 1000 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_four)
                    }

                    millisUntilFinished >= 2 * 1000 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_three)
                    }

                    millisUntilFinished >= 1 * 1000 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_two)
                    }

                    millisUntilFinished > 0 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_one)
                    }

                }
            }

            // Only after the countdown ends is the stop command sent and the lap list swapped for
            // the results.
            override fun onFinish() {
                binding.ivCountDown.setImageResource(R.drawable.ic_countdown_zero)
                binding.ivCountDown.visibility = View.GONE
                sendMatchEndCMD()
                hideMatchRecord()
                showMatchResult()
            }

        }.start()
    }

    /**
     * As at start, the permission request does not wait for an answer, and nothing is sent when
     * the service is not bound yet.
     */
    private fun sendMatchEndCMD() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(android.Manifest.permission.BLUETOOTH_CONNECT),
            100
        )
        if (mBleService != null) {
            mBleService!!.sendMatchStopCMD()
        }
    }

    private var mStartCountDownTimer: CountDownTimer? = null;
    /**
     * Needs matchTime to be set; the !! throws for a timed match without one. The clock counts
     * ticks, not real elapsed time, and when the timer runs out it ends the match through
     * LynkMatchUtils, which drives the pre-end callback.
     */
    fun startTimeCalu() {
        binding.tvMatchTime.visibility = View.VISIBLE
        mStartCountDownTimer = object : CountDownTimer(matchOptions.matchTime!!.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The value is read before it is incremented, so the first tick shows 0 minutes 0
                // seconds.
                val elapsed = mCurrentTime.toLong()
                mCurrentTime++
                runOnUiThread {
                    binding.tvMatchTime.text = fmtTime(elapsed)
                }
            }

            override fun onFinish() {
                LynkMatchUtils.endMatch()
            }
        }
        mStartCountDownTimer!!.start()
    }

    fun hideMatchRecord() {
        binding.llRecord.visibility = View.GONE
        binding.rvLaps.visibility = View.GONE
        binding.btnMatchStart.visibility = View.GONE
        binding.btnMatchStop.visibility = View.GONE
    }

    fun showMatchResult() {
        // The standings are shown only when LynkMatchUtils reports a computable result; otherwise
        // the upload area appears with its upload button hidden, so nothing can be posted.
        val calu = LynkMatchUtils.calulateMatchResult()
        if (calu) {

            val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            divider.setDrawable(resources.getDrawable(R.drawable.divider_tran_4))
            binding.rvResult.addItemDecoration(divider)
            binding.rvResult.layoutManager = LinearLayoutManager(this)
            // Shows the list held by LynkMatchUtils, which calulateMatchResult has just updated,
            // rather than the local playerRecord reference.
            matchResutlAdapter =
                LynkMatchResultAdapter(
                    this,
                    LynkMatchUtils.playerRecords
                )
            binding.rvResult.adapter = matchResutlAdapter
            binding.tvMatchTime.text = getString(R.string.tip_end_match)
            binding.llResult.visibility = View.VISIBLE
            binding.rvResult.visibility = View.VISIBLE
            binding.llUpload.visibility = View.VISIBLE
            binding.tvEndTime.visibility = View.VISIBLE
            matchResutlAdapter.notifyDataSetChanged()
            // The end time is formatted in the locale from LocaleUtils, for example 2024/01/31 -
            // 18:05 style.
            val sdf = SimpleDateFormat("yyyy/MM/dd - HH:mm", LocaleUtils.getLocale(BaseApplication.mContext))
            binding.tvEndTime.text = sdf.format(System.currentTimeMillis())

        } else {
            binding.llUpload.visibility = View.VISIBLE
            binding.btnUpload.visibility = View.GONE
        }
    }

    fun caluateResult(): String {
        val data =
            LynkMatchResultUtils.geneMatchResult(matchOptions, LynkMatchUtils.playerRecords)
        // The result is tagged with the id of the stored user before being packed into the raw
        // string.
        val raw = LynkMatchResultUtils.geneRawData(StoreUtils.getUser().id.toString(), data)
        Log.d("raw", raw)
        return raw
    }

    override fun onResume() {
        super.onResume()
        val intent = BLEUtils.makeGattUpdateIntentFilter()
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app, such as
        // those from BLEService.
        registerReceiver(gattUpdateReceiver, intent, Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so lap packets that arrive while the screen is paused are not seen
        // by this receiver.
        unregisterReceiver(gattUpdateReceiver)
    }

    private fun bindBLEService() {
        val bluetoothGattServiceIntent = Intent(this, BLEService::class.java)
        // BIND_AUTO_CREATE starts the service if needed; serviceConnection then initialises it and
        // connects to bleAddress.
        bindService(bluetoothGattServiceIntent, serviceConnection, BIND_AUTO_CREATE)
    }

    private fun matchBeginCountDown() {
        binding.ivCountDown.visibility = View.VISIBLE
        // Same five-to-one display as the end countdown. When it finishes, Stop appears and, for
        // timed matches only, the match clock starts; lap matches end through LynkMatchUtils
        // instead.
        mMatchStartTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d("cd", millisUntilFinished.toString())
                when {
                    (millisUntilFinished >= 4000) -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_five)
                    }

                    millisUntilFinished >= 3 * 1000 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_four)
                    }

                    millisUntilFinished >= 2 * 1000 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_three)
                    }

                    millisUntilFinished >= 1 * 1000 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_two)
                    }

                    else -> if (millisUntilFinished > 0) {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_one)
                    }
                }
            }

            override fun onFinish() {
                binding.ivCountDown.setImageResource(R.drawable.ic_countdown_zero)
                binding.ivCountDown.visibility = View.GONE
                binding.btnMatchStop.visibility = View.VISIBLE
                if (matchOptions.matchType == MatchType.Time) {
                    startTimeCalu()
                }
            }
        }

        mMatchStartTimer?.start()
        // Start is hidden at once so a second press cannot begin another countdown.
        binding.btnMatchStart.visibility = View.GONE
    }

    override fun startCountDown() {

    }

    override fun onUploadOptionClick(option: Int) {
        // 1 maps to RANK, 2 to REGUAL and 3 to FUN; any other value keeps the current series and
        // still uploads.
        when (option) {
            1 -> {
                matchOptions.matchSeries = MatchSerials.RANK
            }

            2 -> {
                matchOptions.matchSeries = MatchSerials.REGUAL
            }

            3 -> {
                matchOptions.matchSeries = MatchSerials.FUN
            }
        }
        uploadResult()
    }

    /**
     * The first press only warns and the second finishes; super is not called, so system back
     * never closes the screen on its own.
     */
    override fun onBackPressed() {
        mCountPressBack++
        when (mCountPressBack) {
            1 -> {
                ToastUtils.toast(getString(R.string.tip_press_back_onemore))
            }

            2 -> {
                finish()
            }
        }
    }

    fun fmtTime(time: Long): String {
        // Takes whole seconds, for example 125 gives 2 minutes 5 seconds.
        val min = time / 60
        val sec = time % 60
        return min.toString() + getString(R.string.tip_minutes) + sec + getString(R.string.tip_second)
    }

    override fun onStop() {
        super.onStop()
        Log.d("LynkResult", "stop")
    }

    /**
     * Stops the map chain and all three timers so none touches the views after destroy, then
     * releases the service bound in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTrackMapRefresh()
        mMatchStartTimer?.cancel()
        mStartCountDownTimer?.cancel()
        mEndCountDownTimer?.cancel()
        unbindService(serviceConnection)
    }

    /**
     * Adds one fake lap per player, each 1000 to 3999 ms after the one before, through the same
     * path as real BLE packets; each deviceId must be non-null or the !! throws.
     */
    fun dummyData() {
        playerRecord.map {
            initSeconds += Random.nextLong(1000, 4000)
            Log.d("dummyData", initSeconds.toString())
            LynkMatchUtils.addLapRecord(LapRecord(it.deviceId!!, initSeconds))
        }
    }

}
