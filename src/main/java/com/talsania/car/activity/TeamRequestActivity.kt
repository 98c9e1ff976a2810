/*
 * Shows a team's join applications in a list and lets the user accept or reject each one. onCreate
 * reads the team id, wires the adapter, registers two observers on TeamViewModel and then requests
 * the applications. A success reply refills applyList in place, and the adapter shares that list.
 * Each accept or reject click queues its row in pendingApplies and sends a request. Every
 * applyResult reply, whatever its kind, dequeues one entry, and only a success also removes that
 * row from the list.
 */
package com.talsania.car.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.talsania.car.adapter.TeamRequestAdapter
import com.talsania.car.databinding.ActivityTeamRequestBinding
import com.talsania.car.model.TeamApplyInfo
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.RequestUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.TeamViewModel

class TeamRequestActivity : BaseActivity<ActivityTeamRequestBinding>() {
    private var teamId = ""
    private val model: TeamViewModel by viewModels()
    private var teamApplyInfo: TeamApplyInfo? = null
    private val applyList = mutableListOf<TeamApplyInfo.Apply>()
    private lateinit var adapter: TeamRequestAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0, so teamId becomes "0" rather than empty.
        teamId = intent.getIntExtra("team_id", 0).toString()
        // setupUI has to run before setupModel because the observers use the lateinit adapter, and
        // LiveData can deliver a value it already holds as soon as observe is called.
        setupUI()
        setupModel()
        getApplyInfo()
    }

    private fun getApplyInfo(){
        model.getTeamApplyInfo(teamId)
    }

    private fun setupModel() {
        model.teamApplyInfo.observe(this) {
            when (it) {
                is HttpResult.Error -> {
                    ToastUtils.toast(it.exception)
                }
                is HttpResult.Failure -> {
                    ToastUtils.toast(it.reason)
                }
                is HttpResult.Success -> {
                    teamApplyInfo = it.data
                    // The list is cleared and refilled rather than replaced because the adapter
                    // holds a reference to this same list object.
                    applyList.clear()
                    applyList.addAll(teamApplyInfo!!.list)
                    adapter.notifyDataSetChanged()
                }
                is HttpResult.Msg -> {
                    ToastUtils.toast(it.msg)
                }
            }
        }

        model.applyResult.observe(this) {
            when (it) {
                is HttpResult.Error -> {
                    // Every reply kind dequeues exactly once, which keeps the queue in step with
                    // the outstanding calls; skipping this would make a later success remove the
                    // wrong row.
                    pendingApplies.removeFirstOrNull()
                    ToastUtils.toast(it.exception)
                }
                is HttpResult.Failure -> {
                    pendingApplies.removeFirstOrNull()
                    ToastUtils.toast(it.reason)
                }
                is HttpResult.Success -> {
                    val rsp = it.data
                    // Removes the row of the oldest manageRequest call still awaiting a reply.
                    pendingApplies.removeFirstOrNull()?.let { apply -> applyList.remove(apply) }
                    adapter.notifyDataSetChanged()
                    ToastUtils.toast(it.msg)
                }
                is HttpResult.Msg -> {
                    pendingApplies.removeFirstOrNull()
                    ToastUtils.toast(it.msg)
                }
            }
        }
    }

    private fun setupUI() {
        binding.naviBar.ivNavLeft.setOnClickListener {
            finish()
        }
        binding.naviBar.tvNavTitle.text = "管理申请"

        adapter = TeamRequestAdapter(this, applyList)
        binding.lvRequest.adapter = adapter
        adapter.setOnRequestClickListener(object : TeamRequestAdapter.OnRequestClickListener {
            override fun onAcceptClick(position: Int) {
                manageRequest(position, true)
            }

            override fun onRejectClick(position: Int) {
                manageRequest(position, false)
            }

        })
    }


    /**
     * Rows whose accept or reject request has been sent but not answered, oldest first; replies
     * are matched to rows purely by arrival order.
     */
    private val pendingApplies = mutableListOf<TeamApplyInfo.Apply>()

    private fun manageRequest(position: Int, accept: Boolean) {

        val rMap = mutableMapOf<String, Any>()
        rMap["id"] = applyList[position].id
        // Accept sends status 2 and reject sends status 1, e.g. rejecting row 0 sends its id with
        // status 1.
        rMap["status"] = if (accept) {
            2
        } else {
            1
        }
        // The row stays in applyList until its reply arrives, so pressing a button on it again
        // queues it a second time and sends a second request.
        pendingApplies.add(applyList[position])
        model.manageRequest(RequestUtils.geneRequestBody(rMap))
    }


    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityTeamRequestBinding {
        return ActivityTeamRequestBinding.inflate(layoutInflater)
    }
}
