/*
 * Tracks a running race as a process-wide singleton shared by all callers. Callers load players
 * with initPlayerRecords, set the listener, and call beginMatch before addLapRecord. addLapRecord
 * matches each pass to a player by deviceId and turns consecutive pass timestamps into lap
 * durations. actionForNewLap then refreshes that player's gap, best lap and speed.
 * checkIsMeetMatchOption decides when the lap or time goal is reached and ends the match, while
 * setTimer counts seconds for time mode. calulateMatchResult sorts players and assigns final gaps.
 */
package com.talsania.car.utils

import android.os.CountDownTimer
import android.os.SystemClock
import android.util.Log
import com.talsania.car.enum_.MatchType
import com.talsania.car.model.LapRecord
import com.talsania.car.model.MatchOptions
import com.talsania.car.model.PlayerRecord
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Timer

object MatchUtils {
    interface MatchActionListener {
        fun onMatchPreBegin()
        fun onMatchPreEnd()
        fun onAddLapRecord()
        fun startCountDown()
    }

    /**
     * Zero means no match has begun yet, and getElapsedMillis returns 0 in that case.
     */
    private var mMatchStartTime = 0L
    private var mCurrentSeconds: Int = 0
    var isMatchBegin = false
    private val mRecords: MutableList<PlayerRecord> by lazy {
        mutableListOf<PlayerRecord>()
    }
    /**
     * Calling beginMatch, endMatch or a counted addLapRecord before this is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMatchActionListener: MatchActionListener
    /**
     * Only beginMatch sets this, so setTimer and checkIsMeetMatchOption must run after it.
     */
    private lateinit var mMatchOptions: MatchOptions
    private var totalTime: Long = 0L // 倒计时时间

    private var timer: Timer? = null
    private var countDownTimer: CountDownTimer? = null

    // 初始化记录
    fun initPlayerRecords(playerRecords: MutableList<PlayerRecord>) {
        mRecords.clear()
        mRecords.addAll(playerRecords)
    }

    fun setLapRecordActionListener(matchActionListener: MatchActionListener) {
        mMatchActionListener = matchActionListener
    }

    fun beginMatch(matchOptions: MatchOptions) {
        isMatchBegin = true
        mMatchOptions = matchOptions
        mMatchStartTime = SystemClock.elapsedRealtime()
        mMatchActionListener.onMatchPreBegin()
    }

    fun getElapsedMillis(): Long{
        if(mMatchStartTime == 0L) return 0L
        return SystemClock.elapsedRealtime() - mMatchStartTime
    }

    fun endMatch() {
        isMatchBegin = false
        mMatchActionListener.onMatchPreEnd()
    }

    val playerRecords: MutableList<PlayerRecord>
        get() = mRecords

    fun addLapRecord(lapRecord: LapRecord){
        if(!isMatchBegin) return
        mRecords.find { player ->
            android.util.Log.d("player.id", player.deviceId!!)
            android.util.Log.d("record.id", lapRecord.deviceId)
            player.deviceId == lapRecord.deviceId
        }?.let {
            // A player who already has matchLaps laps ignores further passes. A null matchLaps
            // sets no cap.
            if (mMatchOptions.matchLaps?.let { n -> it.lapSeconds.size >= n } == true) return
            // The goal is checked before recording, so a pass that arrives once the goal is met
            // ends a Laps or Time match instead of being counted.
            if(checkIsMeetMatchOption()) {
                android.util.Log.d("add","True ")
                when (mMatchOptions.matchType) {
                    MatchType.Laps, MatchType.Time -> {
                        endMatch()
                    }
                    else -> {}
                }
                return
            }
            android.util.Log.d("add",it.timestamp.size.toString() )
            // The first pass only starts timing: it stores a timestamp and adds no lap, so
            // actionForNewLap changes nothing yet.
            if(it.timestamp.size == 0){
                it.timestamp.add(lapRecord.lapTime)
                it.lastPassSystemTime = SystemClock.elapsedRealtime()
                actionForNewLap(it)
                mMatchActionListener.onAddLapRecord()
                return
            }
            val caluateLapTime = caluateLapTime( lapRecord.lapTime, it.timestamp[it.timestamp.lastIndex])
            // A pass closer than lapThreshold seconds to the last stored pass is dropped. For
            // example, with threshold 5 a pass 3000 ms later is ignored and the earlier timestamp
            // is kept.
            if (caluateLapTime >= 1000 * mMatchOptions.lapThreshold.toInt()
            ) {
                android.util.Log.d("add","1 " )
                // 记录圈数
                it.timestamp.add(lapRecord.lapTime)
                it.lapSeconds.add(
                    caluateLapTime(
                        it.timestamp[it.timestamp.lastIndex],
                        it.timestamp[it.timestamp.lastIndex - 1]
                    )
                )
                // Laps of 30000 and 32000 ms give a total of 62000 ms.
                it.totalSeconds = it.lapSeconds.toLongArray().sum()
                it.lastPassSystemTime = SystemClock.elapsedRealtime()
                actionForNewLap(it)
                mMatchActionListener.onAddLapRecord()
                if (checkIsMeetMatchOption()) endMatch()
            }
        }
    }


    fun checkIsMeetMatchOption(): Boolean{
        when(mMatchOptions.matchType){
            MatchType.Laps -> {
                // The goal is met only when every player has at least laps laps. An empty list
                // falls through to false.
                val laps = mMatchOptions.matchLaps ?: 0
                if (!mRecords.isEmpty()) {
                    for (record in mRecords) {
                        if (record.lapSeconds.size < laps) return false
                    }
                    return true
                }
            }
            MatchType.Time -> {
                // Returns true once the counted seconds reach ten before the end. For example,
                // matchTime 60000 gives a limit of 50 ticks.
                if(mCurrentSeconds.toLong() >= (totalTime / 1000 - 10)) return true
            }
            else -> {}
        }
        return false
    }

    fun setTimer(){
        // matchTime must be non-null and is read as milliseconds by CountDownTimer.
        totalTime = mMatchOptions.matchTime!!.toLong() // 倒计时时间
        mCurrentSeconds = 0
        countDownTimer = object : CountDownTimer(totalTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Counts ticks rather than measuring real seconds.
                mCurrentSeconds += 1
                checkIsMeetMatchOption()
            }
            override fun onFinish() {
                mMatchActionListener.onMatchPreEnd()
            }
        }.start()
    }

    fun cancelTimer(){
        timer?.cancel()
        countDownTimer?.cancel()
    }


    // 计算用时
    private fun caluateLapTime(currTime: Long, lastTime: Long) : Long{
        return currTime - lastTime
    }


    // 计算是否有运行完的车
    fun calulateMatchResult() : Boolean{
        var finished = 0
        for(p in mRecords){
            // Only players with at least one full lap count as finished.
            if(p.lapSeconds.size>0) finished++
        }
        if(finished>0){
            mRecords.forEach { it.caluateResult() }
            // Players with more laps come first, and ties are ordered by lower total time.
            mRecords.sortWith { p1, p2 ->
                if(p2.finishedLaps == p1.finishedLaps) p1.totalSeconds.compareTo(p2.totalSeconds)
                else p2.finishedLaps - p1.finishedLaps
            }
            mRecords.forEach {
                // The leader is the player with the most laps and, among those, the lowest total.
                val firstRecord = findRecordWithMaxLapSecondsAndMinTotalSeconds(mRecords)
                // Any player one or more laps behind gets "+1 Lap", however many laps they trail.
                if (firstRecord!!.lapSeconds.size - it.lapSeconds.size>= 1) {
                    it.diff = "+1 Lap"
                } else {
                    // The gap compares last-lap durations, not totals. For example, 31500 against
                    // the leader's 30000 gives "0'1''500".
                    it.diff = geneLapTimeStr(it.lastLapTime - firstRecord.lapSeconds[firstRecord.lapSeconds.size-1])
                }
            }
            return true;
        }
        return false;
    }

    fun geneLapTimeStr(lapTime: Long): String {
        // Formats minutes, seconds and milliseconds without zero padding, so 61005 becomes
        // "1'1''5".
        return "${lapTime / 60000}'${(lapTime % 60000) / 1000}''${lapTime % 1000}"
    }

    fun actionForNewLap(playRecord: PlayerRecord) {
        android.util.Log.d("add", "new")
        if(playRecord.lapSeconds.size > 0){
            playRecord.lastLapTime = playRecord.lapSeconds[playRecord.lapSeconds.size-1]
            val firstRecord = findRecordWithMaxLapSecondsAndMinTotalSeconds(mRecords)
            Log.d("firstRecord",firstRecord!!.deviceId.toString() )
            if (firstRecord.lapSeconds.size - playRecord.lapSeconds.size >= 1) {
                playRecord.diff = "+1 Lap"
            } else {
                playRecord.diff = "+ " + geneLapTimeStr(
                    playRecord.lastLapTime - firstRecord.lapSeconds[firstRecord.lapSeconds.size-1]
                )
            }
            playRecord.bestLapTime = playRecord.lapSeconds.minOrNull() ?: 0
            // Speed is mapLength divided by the last lap in seconds, times 3.6, rounded half-up to
            // two decimals. For example, 100 over 20000 ms gives 18.0.
            playRecord.speed = BigDecimal(mMatchOptions.mapLength / (playRecord.lastLapTime / 1000.0) * 3.6).setScale(2, RoundingMode.HALF_UP).toDouble()
        }
    }

    //找到最快走完的车
    fun findRecordWithMaxLapSecondsAndMinTotalSeconds(mRecord: MutableList<PlayerRecord>): PlayerRecord? {
        // Returns null on an empty list. Callers apply !!, so they depend on mRecords being
        // non-empty.
        if (mRecord.isEmpty()) return null
        val maxLapSize = mRecord.maxOfOrNull { it.lapSeconds.size }
        val filteredRecords = mRecord.filter { it.lapSeconds.size == maxLapSize }
        return filteredRecords.minByOrNull { it.totalSeconds }
    }

}
