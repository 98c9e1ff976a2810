/*
 * Shows a leaderboard screen with four tabs: the user's own race records, a fun ranking, and two
 * rankings fetched by a type code. Each view model's LiveData observer refills a mutable list that
 * backs a ListView adapter, then notifies the adapter. Picking a ranking row fills a shared team
 * panel and records that team for the join button. Following a player goes through a confirm
 * dialog that saves the row position, list kind and uid; the follow-success observer checks them
 * before marking the row. setupModel and setupUI must both run before the first tab is checked,
 * because the tab listener uses the adapters.
 */
package com.talsania.car.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.talsania.car.R
import com.talsania.car.adapter.FunRankAdapter
import com.talsania.car.adapter.MyRecordsAdapter
import com.talsania.car.adapter.RankItemAdapter
import com.talsania.car.databinding.ActivityLeaderBoardBinding
import com.talsania.car.fragment.ConfirmFragment
import com.talsania.car.model.NewFunRankInfo
import com.talsania.car.model.RaceRecordInfo
import com.talsania.car.model.RankInfo
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.RequestUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.ProfileViewModel
import com.talsania.car.viewmodel.RaceViewModel
import com.talsania.car.viewmodel.RankViewModel
import com.talsania.car.viewmodel.TeamViewModel

/**
 * Rows in the rank list call back through onActionClick and rows in the fun list through
 * onFunActionClick, so both lists share one follow flow.
 */
class LeaderBoardActivity : BaseActivity<ActivityLeaderBoardBinding>(),
    RankItemAdapter.OnActionClickListener,FunRankAdapter.OnActionClickListener{
    private val model: RankViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    private val teamViewModel: TeamViewModel by viewModels()
    private val raceViewModel: RaceViewModel by viewModels()
    /**
     * Set only by refreshTeamInfo; joinTeam reads it, and the join button gets a working listener
     * only in refreshTeamInfo, so joining needs a team to have been shown first.
     */
    private lateinit var mCurrSelectedTeam: RankInfo.Player.Team
    private var mRankInfo: RankInfo? = null
    private lateinit var mRankItemAdapter: RankItemAdapter
    private lateinit var mFunItemAdapter: FunRankAdapter
    private lateinit var mRecordsAdapter: MyRecordsAdapter
    /**
     * These three lists are handed to the adapters by reference, so they are cleared and refilled
     * in place and never reassigned.
     */
    private val mRankList: MutableList<RankInfo.Player> = mutableListOf()
    private val mFunList: MutableList<NewFunRankInfo.FunRank> = mutableListOf()
    private val mRaceInfoList: MutableList<RaceRecordInfo.RaceRecordInfoItem> = mutableListOf()
    /**
     * Sent as a string to getRankByType; rbRank sets 1 and rbRegular sets 2.
     */
    private var mType: Int = 2     //排行类型
    /**
     * Pending follow target: row index, which list, and the uid shown at confirm time; -1 means
     * none has been confirmed yet.
     */
    private var mLastFollowPos = -1
    private var mLastFollowFun = false
    private var mLastFollowUid = -1
    private var mFunRankInfo: NewFunRankInfo? = null
    private var mRaceRecordInfo:RaceRecordInfo?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupModel()
        setupUI()
        // When this changes the check, the group listener runs, shows the records group and
        // requests the records.
        binding.rbMy.isChecked = true
    }

    private fun setupModel() {
        model.rankInfo.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    // A success with null data returns early, leaving the current rows and team
                    // panel unchanged.
                    val rankInfo = it.data ?: return@observe
                    mRankInfo = rankInfo
                    mRankList.clear()
                    // A non-empty list highlights row 0 and shows its team; for an empty list the
                    // team panel keeps whatever team it last showed.
                    if (rankInfo.list.size > 0) {
                        mRankList.addAll(rankInfo.list)
                        mRankItemAdapter.setLastPosition(0)
                        mRankItemAdapter.notifyDataSetChanged()
                        refreshTeamInfo(isFun = false, position = 0)
                    } else {
                        mRankList.clear()
                        mRankItemAdapter.notifyDataSetChanged()
                    }
                }
                is HttpResult.Msg -> ToastUtils.toast(it.msg)
                is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
                is HttpResult.Failure -> ToastUtils.toast(it.reason)
            }
        }

        model.funRankInfo.observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    // The whole fun list is replaced with the new response.
                    mFunRankInfo = it.data!!
                    mFunList.clear()
                    mFunList.addAll(it.data.list)
                    Log.d("fun",mFunList.size.toString())
                    mFunItemAdapter.notifyDataSetChanged()
                    // Guarded because refreshTeamInfo indexes position 0 directly.
                    if (mFunList.isNotEmpty()) refreshTeamInfo(isFun = true, position = 0)
                }
                is HttpResult.Msg -> ToastUtils.toast(it.msg)
                is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
                is HttpResult.Failure -> ToastUtils.toast(it.reason)
            }
        }

        profileViewModel.apply {
            getfollowCode().observe(this@LeaderBoardActivity) {
                when (it) {
                    is HttpResult.Success -> {
                        ToastUtils.toast(getString(R.string.tip_succeed))
                        //关注成功
                        if (mLastFollowFun) {
                            // Guards against the list changing between confirm and response: with
                            // pos 3 and uid 42, a list now shorter than 4 rows gives null, and a
                            // different uid at row 3 fails the match, so nothing is marked.
                            if (mFunList.getOrNull(mLastFollowPos)?.uid == mLastFollowUid) {
                                // Fun rows are replaced with a copy, while rank rows are changed
                                // in place below.
                                mFunList[mLastFollowPos] = mFunList[mLastFollowPos].copy(is_follow = true)
                                mFunItemAdapter.notifyDataSetChanged()
                            }
                        } else {
                            if (mRankList.getOrNull(mLastFollowPos)?.uid == mLastFollowUid) {
                                mRankList[mLastFollowPos].is_follow = true
                                mRankItemAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                    is HttpResult.Msg -> ToastUtils.toast(it.msg)
                    is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
                    is HttpResult.Failure -> ToastUtils.toast(it.reason)
                }
            }
        }
        teamViewModel.apply {
            joinMsg.observe(this@LeaderBoardActivity) {
                when (it) {
                    is HttpResult.Success -> {
                        // On success the toast shows the server's message rather than a fixed
                        // string.
                        ToastUtils.toast(it.msg)
                    }
                    is HttpResult.Msg -> ToastUtils.toast(it.msg)
                    is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
                    is HttpResult.Failure -> ToastUtils.toast(it.reason)
                }
            }
        }

        raceViewModel.apply {
            raceRecordInfo.observe(this@LeaderBoardActivity){
                when(it){
                    is HttpResult.Msg -> ToastUtils.toast(it.msg)
                    is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
                    is HttpResult.Failure -> ToastUtils.toast(it.reason)
                    is HttpResult.Success -> {
                        //更新数据
                        mRaceInfoList.clear()
                        mRaceInfoList.addAll(it.data!!)
                        mRecordsAdapter.notifyDataSetChanged()
                    }
                    // The LiveData value can be null, which is ignored.
                    null -> {}
                }
            }
        }
    }

    private fun setupUI() {
        binding.naviBar.ivNavLeft.setOnClickListener { finish() }
        binding.naviBar.ivNaviRight.run {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_logo_talsania_match)
        }
        binding.rgMenu.run {
            setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    // The records tab hides the team panel, since records have no selected team.
                    R.id.rbMy -> {
                        binding.apply {
                            groupNormal.visibility = View.GONE
                            groupFun.visibility = View.GONE
                            groupMy.visibility = View.VISIBLE
                            partTeamInfo.clPartTeamInfo.visibility = View.GONE
                        }
                        getMyRecords()
                    }
                    R.id.rbFun -> {
                        binding.apply {
                            groupNormal.visibility = View.GONE
                            groupFun.visibility = View.VISIBLE
                            groupMy.visibility = View.GONE
                            partTeamInfo.clPartTeamInfo.visibility = View.VISIBLE
                        }
                        // The fun list is not cleared here, so earlier rows stay until the
                        // response arrives.
                        model.getFunRank()
                    }
                    R.id.rbRank -> {
                        // Both ranking tabs clear the list first so rows of the other type are not
                        // shown while loading; the page is always "1".
                        mType = 1
                        mRankList.clear()
                        mRankItemAdapter.notifyDataSetChanged()
                        binding.apply {
                            groupNormal.visibility = View.VISIBLE
                            groupFun.visibility = View.GONE
                            groupMy.visibility = View.GONE
                            partTeamInfo.clPartTeamInfo.visibility = View.VISIBLE
                        }
                        getRankByType(mType.toString(), "1")
                    }
                    R.id.rbRegular -> {
                        mRankList.clear()
                        mRankItemAdapter.notifyDataSetChanged()
                        mType = 2
                        binding.groupMy.visibility = View.GONE
                        binding.groupNormal.visibility = View.VISIBLE
                        binding.groupFun.visibility = View.GONE
                        binding.partTeamInfo.clPartTeamInfo.visibility = View.VISIBLE
                        getRankByType(mType.toString(), "1")
                    }
                }
            }
        }
        // The clicked row becomes the highlighted row and its team fills the panel.
        binding.lvRank.setOnItemClickListener { _, _, i, _ ->
            refreshTeamInfo(false, i)
            mRankItemAdapter.setLastPosition(i)
            mRankItemAdapter.notifyDataSetChanged()
        }

        // Fun rows update the team panel but set no highlight.
        binding.lvRankFun.setOnItemClickListener { _, _, i, _ ->
            refreshTeamInfo(true, i)
        }


        binding.lvMy.setOnItemClickListener { _, _, i, _ ->
            val intent = Intent(this, RecordDetailActivity::class.java)
            // i indexes mRaceInfoList directly, which is the list the records adapter shows.
            intent.putExtra("play_id",mRaceInfoList[i].play_id)
            startActivity(intent)
        }

        // Adapters are created after the observers are registered, but LiveData delivers only once
        // the activity is started, so the adapters exist before any observer runs.
        mFunItemAdapter = FunRankAdapter(this, mFunList)
        mRankItemAdapter = RankItemAdapter(this, mRankList)
        mRecordsAdapter = MyRecordsAdapter(this, mRaceInfoList)
        mRankItemAdapter.setOnActionClickListener(this)
        mFunItemAdapter.setOnActionClickListener(this)
        binding.lvRank.adapter = mRankItemAdapter
        binding.lvRankFun.adapter = mFunItemAdapter
        binding.lvMy.adapter = mRecordsAdapter
        // Left empty until refreshTeamInfo installs the real join listener.
        binding.partTeamInfo.btnJoinTeam.setOnClickListener {
        }
    }

    private fun refreshTeamInfo(isFun: Boolean, position: Int) {
        // position must be valid for the chosen list, or the index throws.
        val team: RankInfo.Player.Team = if (isFun){
            mFunList[position].team
        }else{
            mRankList[position].team
        }

        mCurrSelectedTeam = team
        binding.partTeamInfo.apply {
            tvTeamName.text = team.name
            tvTeamLeader.text = "${getString(R.string.tip_team_captain)}: ${team.leader}"
            val imgUrl = team.logo
            val imageView: ImageView = ivTeam
            // The shared Coil loader loads the logo URL into ivTeam asynchronously.
            SingletonImageLoader.get(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(imgUrl).target(imageView).build()
            )
            tvTeamNation.text = "${getString(R.string.tip_country)}: ${team.country}"
            tvTeamHomepage.text = team.url
            tvTeamDesc.text = team.intro
            // Lets a long intro scroll inside its TextView.
            tvTeamDesc.movementMethod = ScrollingMovementMethod.getInstance()
            // The listener is replaced on every refresh; joinTeam reads mCurrSelectedTeam when
            // clicked, so it uses the latest team shown.
            btnJoinTeam.setOnClickListener {
                joinTeam()
            }
        }
    }

    private fun getRankByType(type: String, page: String) = model.getRankByType(type, page)

    private fun getMyRecords() = raceViewModel.getRaceRecords("0")

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityLeaderBoardBinding =
        ActivityLeaderBoardBinding.inflate(layoutInflater)


    override fun onActionClick(position: Int) {
        showFollowDialog(position)
    }

    fun showFollowDialog(position: Int) {
        // The row is read when the dialog opens, so confirm sends this row's uid even if the list
        // reloads while the dialog is shown.
        val fans = mRankList[position]
        ConfirmFragment.newInstance(getString(R.string.tip_follow_it), "",
            object : ConfirmFragment.onPopClickedListener {
                override fun onConfirm() {
                    // The row is stored on confirm. The follow-success observer checks it against mRankList.
                    mLastFollowPos = position
                    mLastFollowFun = false
                    mLastFollowUid = fans.uid
                    follow(fans.uid)
                }

                override fun onCancel() {
                    ToastUtils.toast((getString(R.string.tip_cancel)))
                }
            })
            .show(supportFragmentManager, "")
    }

    fun showFunFollowDialog(position: Int) {
        val fans = mFunList[position]
        ConfirmFragment.newInstance(getString(R.string.tip_follow_it), "",
            object : ConfirmFragment.onPopClickedListener {
                override fun onConfirm() {
                    // The follow-success observer then marks this row of mFunList.
                    mLastFollowPos = position
                    mLastFollowFun = true
                    mLastFollowUid = fans.uid
                    follow(fans.uid)
                }

                override fun onCancel() {
                    ToastUtils.toast((getString(R.string.tip_cancel)))
                }
            })
            .show(supportFragmentManager, "")
    }

    /**
     * Wraps the uid in a single-key map and turns it into a request body through RequestUtils.
     */
    private fun follow(uid: Int) {
        val map =
            mutableMapOf(
                "uid" to uid
            )
        profileViewModel.follow(RequestUtils.geneRequestBody(map))
    }

    /**
     * Sends the id of the team currently shown in the panel.
     */
    private fun joinTeam() {
        val map = mutableMapOf(
            "team_id" to mCurrSelectedTeam.id
        )
        teamViewModel.joinTeam(RequestUtils.geneRequestBody(map))
    }

    override fun onFunActionClick(position: Int) {
        showFunFollowDialog(position)
    }
}
