/*
 * Runs a single race screen: it reads the players and options from the launching intent, binds the
 * BLE lap-timer service, and turns timer packets into lap records through MatchUtils. Start runs a
 * five-second countdown, then a clock for timed matches. The end path runs a second five-second
 * countdown, sends the stop command and shows the computed results, which can then be uploaded.
 * The shared MatchUtils.playerRecords list feeds the live lap list, the track map and the result
 * list. onCreate must read the intent before building the UI, because setupUI reads matchOptions
 * and creates playerRecord.
 */
package com.talsania.car.activity

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsania.car.R
import com.talsania.car.adapter.MatchRecordAdapter
import com.talsania.car.adapter.MatchResultAdapter
import com.talsania.car.application.BaseApplication
import com.talsania.car.databinding.ActivityMatchResultBinding
import com.talsania.car.enum_.MatchSerials
import com.talsania.car.enum_.MatchType
import com.talsania.car.fragment.UploadOptionFragment
import com.talsania.car.laptimer.BLEReceiver
import com.talsania.car.laptimer.BLEService
import com.talsania.car.laptimer.BLEUtils
import com.talsania.car.laptimer.LapTimerCommand
import com.talsania.car.model.LapRecord
import com.talsania.car.model.MatchOptions
import com.talsania.car.model.MatchUser
import com.talsania.car.model.PlayerRecord
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.LocaleUtils
import com.talsania.car.utils.MatchResultUtils
import com.talsania.car.utils.MatchUtils
import com.talsania.car.utils.RequestUtils
import com.talsania.car.utils.StoreUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.RaceViewModel
import com.talsania.car.widgets.RacerProgress
import java.text.SimpleDateFormat
import kotlin.random.Random

class MatchResultActivity : BaseActivity<ActivityMatchResultBinding>(), MatchUtils.MatchActionListener,
    UploadOptionFragment.uploadOptionListener {
    private var playerList: ArrayList<MatchUser>? = null
    private var mStartCountDownTimer: CountDownTimer? = null
    /**
     * Seconds shown by the match clock; startTimeCalu adds one per timer tick.
     */
    private var mCurrentTime: Int = 0
    private var mCountDownTime: Int = 10
    /**
     * Built by setupUI and then given to MatchUtils.initPlayerRecords, so it must exist before
     * that call in onCreate.
     */
    private lateinit var playerRecord: MutableList<PlayerRecord>
    private lateinit var matchRecordAdapter: MatchRecordAdapter
    private lateinit var matchResutlAdapter: MatchResultAdapter
    private lateinit var matchOptions: MatchOptions
    private var uploadOptionFragment: UploadOptionFragment? = null
    private var bleAddress: String? = null
    private var mCountPressBack: Int = 0
    private var mBleService: BLEService? = null
    private var isBleInit: Boolean = false
    private var mMatchStartTimer: CountDownTimer? = null
    private var mEndCountDownTimer: CountDownTimer? = null
    private val model: RaceViewModel by viewModels()
    /**
     * Running fake timestamp for dummyData; each fake lap pushes it forward by 1 to 4 seconds.
     */
    var initSeconds: Long = 1000
    /**
     * Used when a racer has passed the line but has no finished lap yet, so the map can still
     * estimate how far round the lap they are.
     */
    private val DEFAULT_LAP_MS: Long = 30_000L  // fallback if no lap history

    private val trackMapHandler = Handler(Looper.getMainLooper())
    /**
     * Redraws the track map and re-posts itself every 500 ms until stopTrackMapRefresh removes it.
     */
    private val trackMapRunnable = object : Runnable {
        override fun run() {
            refreshRaceTrackMap()
            trackMapHandler.postDelayed(this, 500L)
        }
    }

    /**
     * Registered only between onResume and onPause, so timer events reach this screen only while
     * it is in the foreground.
     */
    private val gattUpdateReceiver = object : BLEReceiver() {
        override fun onConnected() {

        }

        override fun onDisconnected() {

        }

        override fun onServicesDiscovered() {
            // The start button is enabled only once the timer's GATT services are known, so the
            // begin command has a target.
            binding.btnMatchStart.isEnabled = true
        }

        override fun onUpdate(data: ByteArray) {
            Log.d("ble","update")
            // Each notification packet gives a transponder id and a timestamp, which become one
            // LapRecord for MatchUtils to match to a player.
            val id = LapTimerCommand.getId(data).toString()
            val ts = LapTimerCommand.getTimeStamp(data)
            val record = LapRecord(id, ts)
            MatchUtils.addLapRecord(record)
        }

        override fun onWrite() {
            Log.d("ble","write")
        }

    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder?) {
            Log.d("MatchResult", "onServiceConnected")
            // The cast assumes the service returns its own LocalBinder, which holds when the
            // binding comes from bindBLEService.
            mBleService = (service as BLEService.LocalBinder).getService()
            mBleService?.let {
                // The service is initialised before any connect attempt; if that fails, or no
                // address came in the intent, no device is connected.
                isBleInit = it.initialize(false)
                if (isBleInit) {
                    bleAddress?.let { address ->
                        mBleService?.connectDevice(address)
                    }
                }
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            mBleService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on during the race so the countdown and clock stay visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setupModel()
        // Must run before setupUI, which reads matchOptions and playerList, and before
        // initPlayerRecords, which needs playerRecord.
        getMatchInfo()
        setupUI()
        bindBLEService()
        MatchUtils.initPlayerRecords(playerRecord)
        MatchUtils.setLapRecordActionListener(this)
    }

    private fun setupModel() {
        // Reacts to the upload result: error, failure and message results only show a toast and
        // leave the screen open; success shows its message and closes the screen.
        model.matchResultData.observe(this, Observer {
            when (it) {
                is HttpResult.Error -> {
                    ToastUtils.toast(it.exception)
                }

                is HttpResult.Failure -> {
                    ToastUtils.toast(it.reason)
                }

                is HttpResult.Msg -> {
                    ToastUtils.toast(it.msg)
                }

                is HttpResult.Success -> {
                    ToastUtils.toast(it.msg)
                    finish()
                }

                null -> {}
            }
        })

    }

    private fun setupUI() {
        // A timed match has no fixed lap count, so the lap-based track map is hidden.
        if (matchOptions.matchType == MatchType.Time) {
            binding.raceTrackMap.visibility = View.GONE
        }
        playerRecord = generateRecords()
        binding.rvLaps.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(resources.getDrawable(R.drawable.divider_tran_4))
        })
        binding.rvLaps.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        matchRecordAdapter = MatchRecordAdapter(this, playerRecord)
        binding.rvLaps.adapter = matchRecordAdapter
        // Order on start: request the Bluetooth permission, tell the timer to begin, reset match
        // state in MatchUtils, then show the visual countdown.
        binding.btnMatchStart.setOnClickListener {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), 100)
            mBleService?.sendMatchBeginCMD()
            MatchUtils.beginMatch(matchOptions)
            matchBeginCountDown()
        }
        binding.btnBack.setOnClickListener {
            finish()
        }

        binding.btnUpload.setOnClickListener {
            shopUploadOption()
        }

        // Manual stop hands the end of the match to MatchUtils and hides the button so it cannot
        // be pressed twice.
        binding.btnMatchStop.setOnClickListener {
            MatchUtils.endMatch()
            binding.btnMatchStop.visibility = GONE
        }
        binding.btnDummuy.setOnClickListener {
            dummyData()
        }
        setupTopBar()
    }

    private fun shopUploadOption() {
        // One dialog instance is created, given this screen as listener, and shown again on later
        // presses.
        if (uploadOptionFragment == null) {
            uploadOptionFragment = UploadOptionFragment.newInstance("", "")
            uploadOptionFragment?.setUploadOptionListener(this)
            uploadOptionFragment?.show(supportFragmentManager, "Option")
        } else {
            uploadOptionFragment?.show(supportFragmentManager, "Option")
        }
    }

    private fun setupTopBar() {
        binding.tvMatchSerial.text = when (matchOptions.matchSeries) {
            null -> ""
            MatchSerials.REGUAL -> this.getString(R.string.tip_type_regular)
            MatchSerials.RANK -> this.getString(R.string.tip_type_qualifying)
            MatchSerials.FUN -> this.getString(R.string.tip_match_fun)
        }
        binding.tvMatchType.text = if (matchOptions.matchType == MatchType.Time) {
            // matchTime is in milliseconds, so dividing by 60000 gives whole minutes; for example
            // 300000 shows as 5.
            this.getString(R.string.tip_by_time) + ": " + matchOptions.matchTime?.div(60000) + this.getString(R.string.tip_minuts)
        } else {
            this.getString(R.string.tip_by_lap) + ": " + matchOptions.matchLaps
        }
        binding.tvMatchMap.text = "${matchOptions.mapLength} ${this.getString(R.string.tip_meters)}"
    }

    private fun uploadResult() {
        // The raw result text from caluateResult is wrapped under the key "raw" to build the
        // request body.
        val body = RequestUtils.geneRequestBody(mutableMapOf("raw" to caluateResult()))
        model.saveRaceResult(body)
    }

    /**
     * Makes one empty record per player from the intent, copying identity fields and starting the
     * total at zero; with no player list it returns an empty list.
     */
    private fun generateRecords(): MutableList<PlayerRecord> {
        val records = ArrayList<PlayerRecord>()
        playerList?.let { list ->
            list.forEach {
                val r = PlayerRecord()
                r.avatar = it.avatar
                r.name = it.nickName
                r.uId = it.uId
                r.deviceId = it.deviceId
                r.totalSeconds = 0
                records.add(r)
            }
        }
        return records
    }


    private fun getMatchInfo() {
        playerList = intent.getParcelableArrayListExtra("players")
        // The options extra is required; the screen cannot build without it.
        matchOptions = intent.getParcelableExtra("options")!!
        bleAddress = intent.getStringExtra("bleaddress")
        bleAddress?.let {
            Log.d("bleadd", it)
        }
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityMatchResultBinding {
        return ActivityMatchResultBinding.inflate(layoutInflater)
    }

    /**
     * Redraws the lap list and the track map from the shared records at once, without waiting for
     * the next 500 ms refresh.
     */
    override fun onAddLapRecord() {
        matchRecordAdapter.notifyDataSetChanged()
        refreshRaceTrackMap()
    }

    override fun onMatchPreEnd() {
        // Wrapped in runOnUiThread so it can be called from any thread before it touches views and
        // timers.
        runOnUiThread {
            mStartCountDownTimer?.cancel()
            // cancel() returns Unit, so the let block hides the countdown image whenever a start
            // timer exists.
            mMatchStartTimer?.cancel()?.let {
                binding.ivCountDown.visibility = GONE
            }
            ToastUtils.toast(this.getString(R.string.tip_match_about_end))
            stopTrackMapRefresh()
            // Stops the map refresh before the final five-second countdown that leads to the
            // results.
            startEndCountDown()
        }

    }

    override fun onMatchPreBegin() {
        binding.btnMatchStart.visibility = GONE
        binding.btnMatchStop.visibility = VISIBLE
        binding.llUpload.visibility = GONE
        startTrackMapRefresh()
    }

    private fun refreshRaceTrackMap() {
        val nowMs = SystemClock.elapsedRealtime()
        // Each racer's position is counted in laps: finished laps plus the share of the current
        // lap already run. The current lap is assumed to take as long as the last one. For
        // example, 2 laps done, a last lap of 20000 and 5000 ms since the last pass give 2.25.
        val racers = MatchUtils.playerRecords.map { record ->
            var progress = record.lapSeconds.size.toFloat()
            // lastPassSystemTime is subtracted from elapsedRealtime, so it must come from that
            // clock for the fraction to mean anything; zero means the racer has not passed the
            // line yet.
            if (record.lastPassSystemTime > 0L) {
                val interval = if (record.lapSeconds.isNotEmpty())
                    record.lapSeconds.last().toLong() else DEFAULT_LAP_MS
                /**
                 * Guards against dividing by a zero lap time; the clamp keeps a slow racer from
                 * showing past the next line before they cross it.
                 */
                if (interval > 0) {
                    progress += ((nowMs - record.lastPassSystemTime).toFloat() / interval)
                        .coerceIn(0f, 1f)
                }
            }
            RacerProgress(record.name ?: record.deviceId ?: "", progress)
        }
        // A missing lap count falls back to 1, so the map always has a lap total to scale
        // positions against.
        binding.raceTrackMap.setRacers(matchOptions.matchLaps?:1, racers)
    }

    private fun startTrackMapRefresh() {
        // Removing first ensures only one refresh loop runs even if the race is started again.
        trackMapHandler.removeCallbacks(trackMapRunnable)
        trackMapHandler.post(trackMapRunnable)
    }

    private fun stopTrackMapRefresh() {
        trackMapHandler.removeCallbacks(trackMapRunnable)
    }

    fun startEndCountDown() {
        binding.ivCountDown.visibility = View.VISIBLE
        // Ticks fall just under each whole second, for example 4990 shows five, 3990 four and 990
        // one; onFinish shows zero.
        mEndCountDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                when {
                    millisUntilFinished >= 4000 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_five)
                    }

                    millisUntilFinished >= 3000 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_four)
                    }

                    millisUntilFinished >= 2000 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_three)
                    }

                    millisUntilFinished >= 1000 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_two)
                    }
                    millisUntilFinished > 0 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_one)
                    }

                }
            }

            // Only after the countdown ends is the stop command sent and the live list swapped for
            // the result list.
            override fun onFinish() {
                binding.ivCountDown.setImageResource(R.drawable.ic_countdown_zero)
                binding.ivCountDown.visibility = GONE
                sendMatchEndCMD()
                hideMatchRecord()
                showMatchResult()
            }
        }.start()
    }

    private fun sendMatchEndCMD() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), 100)
        mBleService?.sendMatchStopCMD()
    }

    fun startTimeCalu() {
        binding.tvMatchTime.visibility = View.VISIBLE
        // Runs for the set match time; when it ends, MatchUtils.endMatch is called just as the
        // stop button does.
        mStartCountDownTimer = object : CountDownTimer(matchOptions.matchTime!!.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The value is read before the increment, so the first tick shows 0 and each later
                // tick shows one second more.
                val elapsed = mCurrentTime.toLong()
                mCurrentTime++
                runOnUiThread {
                    binding.tvMatchTime.text = fmtTime(elapsed)
                }
            }

            override fun onFinish() {
                MatchUtils.endMatch()
            }
        }
        mStartCountDownTimer?.start()
    }

    fun hideMatchRecord() {
        binding.llRecord.visibility = View.GONE
        binding.rvLaps.visibility = View.GONE
        binding.btnMatchStart.visibility = View.GONE
        binding.btnMatchStop.visibility = View.GONE
    }

    fun showMatchResult() {
        // calulateMatchResult decides whether there is anything to show; when it returns false,
        // the upload area appears but its button stays hidden.
        if (MatchUtils.calulateMatchResult()) {
            binding.rvResult.addItemDecoration(
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(resources.getDrawable(R.drawable.divider_tran_4))
                }
            )
            binding.rvResult.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // The result list uses MatchUtils.playerRecords, the same records the live laps were
            // added to.
            matchResutlAdapter = MatchResultAdapter(this, MatchUtils.playerRecords)
            binding.rvResult.adapter = matchResutlAdapter
            binding.tvMatchTime.text = getString(R.string.tip_end_match)
            binding.llResult.visibility = VISIBLE
            binding.rvResult.visibility = VISIBLE
            binding.llUpload.visibility = VISIBLE
            binding.tvEndTime.visibility = VISIBLE
            matchResutlAdapter.notifyDataSetChanged()
            var sdf = SimpleDateFormat("yyyy/MM/dd - HH:mm", LocaleUtils.getLocale(BaseApplication.mContext))
            val cur = System.currentTimeMillis()
            binding.tvEndTime.text = sdf.format(cur)
        } else {
            binding.llUpload.visibility = View.VISIBLE
            binding.btnUpload.visibility = GONE
        }
    }

    fun caluateResult():String{
        // Builds the match result from the options and the shared records, then encodes it with
        // the signed-in user's id.
        val r = MatchResultUtils.geneMatchResult(matchOptions, MatchUtils.playerRecords)
        var raw  = MatchResultUtils.geneRawData(StoreUtils.getUser()?.id.toString(),r)
        Log.d("raw",raw)
        return raw
    }

    override fun onResume() {
        super.onResume()
        // Registered as not exported, so only broadcasts from inside this app reach the lap
        // receiver.
        ContextCompat.registerReceiver(this, gattUpdateReceiver,
            BLEUtils.makeGattUpdateIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(gattUpdateReceiver)
    }

    private fun bindBLEService() {
        val bleServiceIntent = Intent(this, BLEService::class.java)
        // BIND_AUTO_CREATE starts the service if needed; serviceConnection then initialises it and
        // connects to the device.
        bindService(bleServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun matchBeginCountDown() {
        binding.ivCountDown.visibility = View.VISIBLE
        // The same tick thresholds as the end countdown; when it finishes, the stop button appears
        // and a timed match starts its clock.
        mMatchStartTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d("cd", (millisUntilFinished).toString())
                when {
                    millisUntilFinished >= 4000 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_five)
                    }

                    millisUntilFinished >= 3000 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_four)
                    }

                    millisUntilFinished >= 2000 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_three)
                    }

                    millisUntilFinished >= 1000 -> {
                        binding.ivCountDown.setImageResource(R.drawable.ic_countdown_two)
                    }
                    millisUntilFinished > 0 -> {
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
        // The start button is hidden as soon as the countdown begins, so the begin command cannot
        // be sent twice from here.
        binding.btnMatchStart.visibility = View.GONE
    }

    override fun onUploadOptionClick(option: Int) {
        // The picked series is stored in matchOptions before upload: 1 is RANK, 2 is REGUAL and 3
        // is FUN. Any other value keeps the current series but still uploads.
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

    override fun onBackPressed() {
        // The first press only warns with a toast; the second press closes the screen.
        mCountPressBack++
        if (mCountPressBack == 1) {
            ToastUtils.toast(this.getString(R.string.tip_press_back_onemore))
            return
        }
        if (mCountPressBack == 2) {
            finish()
        }
    }

    private fun fmtTime(time: Long): String {
        // time is in seconds; for example 125 shows as 2 minutes and 5 seconds, using the
        // localised unit strings.
        val minutes = time / 60
        val remainingSeconds = time % 60
        return "$minutes${this@MatchResultActivity.getString(R.string.tip_minutes)}$remainingSeconds${this@MatchResultActivity.getString(R.string.tip_second)}"
    }

    override fun startCountDown() {

    }

    override fun onStop() {
        super.onStop()
        Log.d("Result Activity", "stop")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds the service, stops the map loop and cancels all three timers, so no callback
        // touches the views after the screen is destroyed.
        unbindService(serviceConnection)
        stopTrackMapRefresh()
        mMatchStartTimer?.cancel()
        mStartCountDownTimer?.cancel()
        mEndCountDownTimer?.cancel()
    }

    fun dummyData() {
        // Adds one fake lap per player at a rising timestamp. For example, starting from 1000,
        // steps of 2000, 1500 and 3000 give laps at 3000, 4500 and 7500. Each record needs a
        // deviceId.
        playerRecord.forEach {
            initSeconds += Random.nextLong(1000, 4000)
            Log.d("dummyData", initSeconds.toString())
            MatchUtils.addLapRecord(LapRecord(it.deviceId!!, initSeconds))
        }
    }
}
