/*
 * Shows a grid of teams filtered by city, keyword and rank, displays the details of the selected
 * team and lets the user join it. onViewCreated registers observers on three TeamViewModel
 * LiveData streams, builds the views, then requests cities and teams; all results come back
 * through those observers. Team results are copied into teamList, which the grid adapter shares,
 * and the first team is selected and shown. The search button and the city popup change the filter
 * fields and reload; the join button posts the selected team's id.
 */
package com.talsania.car.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.talsania.car.R
import com.talsania.car.adapter.AllTeamAdapter
import com.talsania.car.adapter.CityOptionAdapter
import com.talsania.car.databinding.FragmentAllTeamBinding
import com.talsania.car.model.AllTeamInfo
import com.talsania.car.model.CityInfo
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.RequestUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.TeamViewModel

// the fragment initialization parameters
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [AllTeamFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AllTeamFragment : BaseFragment<FragmentAllTeamBinding>() {
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var mAdapter: AllTeamAdapter
    private val model: TeamViewModel by viewModels()
    /**
     * The same list instance is handed to AllTeamAdapter, so it is only ever cleared and refilled
     * in place, never reassigned.
     */
    private val teamList: MutableList<AllTeamInfo.Team> = mutableListOf()
    /**
     * Empty until a city is picked in the popup; it is sent unchanged with keyword and rank on
     * every team request.
     */
    private var city_id: String = ""
    private var keyword: String = ""
    /**
     * Default sort value sent to getAllTeams; nothing in this fragment assigns it another value.
     */
    private var rank: String = "scoreasc"
    /**
     * Null until refreshTeamInfo runs, and while it is null the join button does nothing.
     */
    private var mSelectedTeam: AllTeamInfo.Team? = null
    private lateinit var mTeamInfo: AllTeamInfo
    private lateinit var cityInfo: CityInfo
    /**
     * Backs the city grid, so positions from gvCity clicks index directly into this list.
     */
    private val cityList: MutableList<CityInfo.CityInfoItem> = ArrayList()

    lateinit var popCity: PopupWindow
    lateinit var popRank: PopupWindow
    private lateinit var gvCity: GridView
    private lateinit var mCityAdpater: CityOptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        model.allTeamInfo.observe(viewLifecycleOwner) { it ->
            when (it) {
                is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
                is HttpResult.Failure -> ToastUtils.toast(it.reason)
                is HttpResult.Success -> {
                    // A fresh wrapper is built around an empty ArrayList and cast to MutableList
                    // so the success data can be appended; the !! throws if a Success carries null
                    // data.
                    mTeamInfo = AllTeamInfo(arrayListOf())
                    (mTeamInfo.data as MutableList).addAll(it.data!!)
                    afterLoad()
                }
                else -> Unit
            }
        }

        model.joinMsg.observe(viewLifecycleOwner) {
            when(it){
                is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
                is HttpResult.Failure -> ToastUtils.toast(it.reason)
                is HttpResult.Msg -> ToastUtils.toast(it.msg)
                is HttpResult.Success -> ToastUtils.toast(it.msg)
            }
        }

        model.optionCity.observe(viewLifecycleOwner){
            when(it){
                is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
                is HttpResult.Failure -> ToastUtils.toast(it.reason)
                is HttpResult.Success -> {
                    if (it.data != null){
                        cityInfo = it.data
                        cityList.clear()
                        // The response is itself a collection of CityInfoItem, so its items are
                        // copied into cityList.
                        cityList.addAll(cityInfo)
                        // A new adapter is created on each success; gvCity is already set because
                        // setupUI runs before getAllCity.
                        mCityAdpater = CityOptionAdapter(requireContext(), cityList)
                        gvCity.adapter = mCityAdpater
                    }

                }
                else -> Unit
            }
        }
        // setupUI must run before the requests so that mAdapter, gvCity and the popups exist when
        // results arrive.
        setupUI()
        getAllCity()
        getAllTeam()
    }

    private fun getAllCity(){
        model.getOptionCities()
    }

    private fun setupUI(){
        mAdapter = AllTeamAdapter(requireContext(), teamList)
        binding.gvTeams.adapter = mAdapter
        binding.gvTeams.setOnItemClickListener { _, _, i, _ ->
            mAdapter.setSelected(i)
            mAdapter.notifyDataSetChanged()
            refreshTeamInfo(i)
        }

        binding.btnJoin.setOnClickListener{
            mSelectedTeam?.let { team ->
                val map = mutableMapOf<String, Any>("team_id" to team.id)
                model.joinTeam(RequestUtils.geneRequestBody(map))
            }
        }

        binding.btnSearch.setOnClickListener {
            // Only the keyword changes here; the current city_id and rank are kept.
            keyword = binding.etClubName.text.toString()
            getAllTeam()
        }

        // Inflated without a parent because the view is owned by a PopupWindow.
        val popCityView: View = layoutInflater.inflate(R.layout.pop_city, null)
        popCity = PopupWindow(popCityView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        gvCity = popCityView.findViewById(R.id.gvCity)!!
        gvCity.setOnItemClickListener { _, _, i, _ ->
            city_id = cityList[i].id.toString()
            mCityAdpater.setSelectCity(i)
            mCityAdpater.notifyDataSetChanged()
            popCity.dismiss()
            getAllTeam()
        }
        binding.rbCity.setOnClickListener{
            // Each button closes the other popup first, so at most one is open at a time.
            popRank.dismiss()
            popCity.showAsDropDown(binding.rbCity, 0, 0)
        }
        binding.rbRank.setOnClickListener{
            popCity.dismiss()
            popRank.showAsDropDown(binding.rbRank, 0, 0)
        }

        val popRankView: View = layoutInflater.inflate(R.layout.pop_rank_order, null)
        popRank = PopupWindow(popRankView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        val rg = popRankView.findViewById<RadioGroup>(R.id.rgRank)
    }

    private fun afterLoad(){
        if (teamList.size != 0){
            teamList.clear()
        }
        // Replaces the grid's contents with the latest result.
        teamList.addAll(mTeamInfo.data)
        // Index 0 is marked even for an empty list, but details are only shown when a first team
        // exists, because teamList[0] would throw.
        mAdapter.setSelected(0)
        mAdapter.notifyDataSetChanged()
        // an empty result has no first team to show
        if (teamList.isNotEmpty()) {
            refreshTeamInfo(0)
        }
    }

    private fun getAllTeam(){
        model.getAllTeams(city_id, keyword, rank)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshTeamInfo(i: Int){
        binding.clTeamInfo.visibility = View.VISIBLE
        binding.btnJoin.visibility = View.VISIBLE
        // i must be a valid index into teamList; both callers pass either a grid position or 0 for
        // a non-empty list.
        mSelectedTeam = teamList[i]
        binding.tvTeamName.text = mSelectedTeam!!.name
        binding.tvTeamLeader.text = "队长："+mSelectedTeam!!.leader
        val ivTeam: ImageView = binding.ivTeam
        // The logo is loaded asynchronously by Coil's shared loader straight into ivTeam.
        SingletonImageLoader.get(ivTeam.context).enqueue(
            ImageRequest.Builder(ivTeam.context)
                .data(mSelectedTeam!!.logo)
                .target(ivTeam)
                .build()
        )
        binding.tvTeamNation.text = "国家："+mSelectedTeam!!.country
        binding.tvTeamHomepage.text = mSelectedTeam!!.url
        binding.tvTeamDesc.text = mSelectedTeam!!.intro
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAllTeamBinding {
        // The binding is inflated from the fragment's own inflater and is not attached to the
        // container.
        return FragmentAllTeamBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment AllTeamFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AllTeamFragment().apply {
                // Stored as fragment arguments and read back into param1 and param2 in onCreate.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

}
