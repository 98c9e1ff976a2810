/*
 * Shows the user's team and its members, and lets the user quit, manage join requests, add a lap,
 * edit the team profile or follow a member. On view creation it registers observers on
 * TeamViewModel and ProfileViewModel, builds the member adapter and then requests the user's
 * teams. A successful team result with at least one team shows the team panel, binds the first
 * team's details and requests that team's members. The member result refills the list that backs
 * the adapter. Each result, including errors and failures, is also reported through toasts.
 */
package com.talsania.car.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.talsania.car.activity.AddLapActivity
import com.talsania.car.activity.TeamProfileActivity
import com.talsania.car.activity.TeamRequestActivity
import com.talsania.car.adapter.TeamMemberAdapter
import com.talsania.car.databinding.FragmentMyTeamBinding
import com.talsania.car.model.AllTeamInfo
import com.talsania.car.model.TeamMemberInfo
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.RequestUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.ProfileViewModel
import com.talsania.car.viewmodel.TeamViewModel

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


class MyTeamFragment() : BaseFragment<FragmentMyTeamBinding>() {

    private var param1: String? = null
    private var param2: String? = null

    private lateinit var mAdapter: TeamMemberAdapter
    private val model: TeamViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Set to an empty AllTeamInfo in onViewCreated and replaced on every successful team result,
     * so handlers read the latest load.
     */
    private lateinit var mTeamInfo: AllTeamInfo
    private lateinit var mTeamMemberInfo: TeamMemberInfo
    private val teamList = mutableListOf<AllTeamInfo.Team>()
    /**
     * The adapter holds this same list instance, so it is only changed in place with clear and
     * addAll, never reassigned.
     */
    private val teamMemberList = mutableListOf<TeamMemberInfo.TeamMember>()

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyTeamBinding {
        return FragmentMyTeamBinding.inflate(layoutInflater)
    }


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MyTeamFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialised before setupUI so the click listeners never read an uninitialised lateinit,
        // although the handlers that index data[0] still need a loaded team.
        mTeamInfo = AllTeamInfo(mutableListOf())

        // Observers are registered before setupUI creates mAdapter. The member observer can still
        // use it because LiveData delivers only once the view lifecycle has started, after this
        // method returns.
        setupModels()
        setupUI()
        getMyTeam()
    }

    private fun setupModels() {
        model.myTeamInfo.observe(viewLifecycleOwner) {
            when (it) {
                is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
                is HttpResult.Msg -> {}
                is HttpResult.Success -> {
                    // A fresh object per result keeps teams from an earlier load from piling up.
                    // For example, a result with two teams shows the panel and displays team 0.
                    mTeamInfo = AllTeamInfo(mutableListOf())
                    if (it.data!!.size > 0) {
                        (mTeamInfo.data as MutableList).addAll(it.data!!)
                        binding.clTeam.visibility = View.VISIBLE
                        afterLoad()
                    } else {
                        // An empty result only hides the panel and leaves the member list as it
                        // was.
                        binding.clTeam.visibility = View.GONE
                    }
                }
                is HttpResult.Failure -> {
                    ToastUtils.toast(it.reason)
                }
            }
        }
        model.teamMemberInfo.observe(viewLifecycleOwner) {
            when (it) {
                is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
                is HttpResult.Msg -> {}
                is HttpResult.Success -> {
                    mTeamMemberInfo = it.data!!
                    // Clear then addAll swaps the contents without replacing the list the adapter
                    // holds, and the notify call redraws the rows.
                    teamMemberList.clear()
                    teamMemberList.addAll(mTeamMemberInfo.list)
                    mAdapter.notifyDataSetChanged()
                }
                is HttpResult.Failure -> {
                    ToastUtils.toast(it.reason)
                }
            }
        }
        // Quit results are only toasted, and the team panel is not reloaded here.
        model.quitMsg.observe(viewLifecycleOwner) {
            when (it) {
                is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
                is HttpResult.Msg -> ToastUtils.toast(it.msg)
                is HttpResult.Success -> ToastUtils.toast(it.msg)
                is HttpResult.Failure -> {
                    ToastUtils.toast(it.reason)
                }
            }
        }
        // Follow requests made from member taps report their outcome here.
        profileViewModel.getfollowCode().observe(viewLifecycleOwner) {
            when (it) {
                is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
                is HttpResult.Msg -> ToastUtils.toast(it.msg)
                is HttpResult.Success -> ToastUtils.toast(it.msg)
                is HttpResult.Failure -> {
                    ToastUtils.toast(it.reason)
                }
            }
        }
    }

    private fun setupUI() {
        mAdapter = TeamMemberAdapter(requireContext(), teamMemberList)
        binding.lvMember.adapter = mAdapter
        binding.btnQuit.setOnClickListener {
            val requestInfo = mutableMapOf<String, Int>()
            // The request body is {"team_id": id of the first loaded team}.
            requestInfo["team_id"] = mTeamInfo.data[0].id;
            model.quitTeam(RequestUtils.geneRequestBody(requestInfo))
        }

        // Row position i indexes teamMemberList directly, because the adapter shows that list in
        // order.
        binding.lvMember.setOnItemClickListener { _, _, i, _ ->
            follow(teamMemberList[i].uid)
        }

        binding.btnRequest.setOnClickListener {
            val i = Intent()
            i.putExtra("team_id", mTeamInfo.data[0].id);
            i.setClass(requireActivity(), TeamRequestActivity::class.java)
            requireActivity().startActivity(i)
        }

        binding.btnAddMap.setOnClickListener {
            val i = Intent()
            i.setClass(requireActivity(), AddLapActivity::class.java)
            requireActivity().startActivity(i)
        }

        binding.btnModify.setOnClickListener {
            val i = Intent()
            // Passes the whole AllTeamInfo, all teams included, as the "team" extra.
            i.putExtra("team", mTeamInfo)
            i.setClass(requireActivity(), TeamProfileActivity::class.java)
            requireActivity().startActivity(i)
        }
    }

    private fun getMyTeam() {
        model.getMyTeam()
    }

    private fun afterLoad() {
        teamList.clear()
        teamList.addAll(mTeamInfo.data)
        // Only the first team is displayed, and its members are fetched next.
        refreshTeamInfo(0)
        getTeamMember()
    }

    private fun getTeamMember() {
        model.getTeamMember(mTeamInfo.data[0].id.toString())
    }


    private fun refreshTeamInfo(position: Int) {
        binding.apply {
            val team = teamList[position]
            tvTeamName.text = team.name
            tvTeamLeader.text = "队长：${team.leader}"
            // Coil's singleton loader fetches the logo asynchronously and sets it into ivTeam when
            // it arrives.
            SingletonImageLoader.get(ivTeam.context).enqueue(
                ImageRequest.Builder(ivTeam.context).data(team.logo).target(ivTeam).build()
            )
            tvTeamNation.text = "国家：${team.country}"
            tvTeamHomepage.text = team.url
            tvTeamDesc.text = team.intro
        }
    }

    /**
     * Sends {"uid": uid} as the body. The result arrives through the getfollowCode observer
     * registered in setupModels.
     */
    private fun follow(uid: Int) {
        val requestInfo = mutableMapOf<String, Int>()
        requestInfo["uid"] = uid;
        profileViewModel.follow(RequestUtils.geneRequestBody(requestInfo))
    }


}
