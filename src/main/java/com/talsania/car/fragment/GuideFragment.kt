/*
 * Shows a list of car entries beside a grid of guides for the selected car. onViewCreated runs
 * setupUI to build the empty lists and adapters, observes the view model's guide info, then
 * requests page 1 for car_id 1. A successful result is stored and afterLoad rebuilds both lists
 * with the first car selected, while errors and failures are shown as toasts. Tapping a car
 * refills the grid with that car's helps, and tapping a guide shows a WebVideoFragment with the
 * guide's title and url.
 */
package com.talsania.car.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talsania.car.adapter.GuideAdapter
import com.talsania.car.adapter.MenuAdapter
import com.talsania.car.databinding.FragmentGuideBinding
import com.talsania.car.model.GuideInfo
import com.talsania.car.model.MenuItem
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.GuideViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class GuideFragment : BaseFragment<FragmentGuideBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            GuideFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    private var param1: String? = null
    private var param2: String? = null

    private lateinit var mList: MutableList<MenuItem>
    private lateinit var mAdapter: MenuAdapter

    /**
     * The GuideAdapter keeps this same list instance, so it is cleared and refilled in place
     * rather than replaced.
     */
    private lateinit var mGuideList: MutableList<GuideInfo.GuideType.Guide>
    private lateinit var mGuideAdapter: GuideAdapter

    /**
     * Assigned only on a successful load; afterLoad and the car click listener both read it.
     */
    private lateinit var mGuideInfo: GuideInfo

    private val mModel: GuideViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is made without newInstance, leaving both params
        // null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGuideBinding {
        return FragmentGuideBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touch the lazy delegate so the view model is created up front
        mModel
        // Must run before observing, since afterLoad clears and fills the lists and adapters that
        // setupUI creates.
        setupUI()
        mModel.getGuideInfo().observe(viewLifecycleOwner) {
            when (it) {
                is HttpResult.Error -> {
                    ToastUtils.toast(it.exception.toString())
                }

                is HttpResult.Failure -> {
                    ToastUtils.toast(it.reason)
                }

                is HttpResult.Success -> {
                    mGuideInfo = it.data!!
                    afterLoad()
                }
                else -> Unit
            }
        }
        // The result arrives through the LiveData observed above, not as a return value.
        getGuides()
    }

    private fun getGuides() {
        val map = mutableMapOf<String, String>()
        map["car_id"] = "1"
        map["page"] = "1"
        mModel.getGuideList(map)
    }

    private fun afterLoad() {
        mList.clear()
        // With three cars, items 0 to 2 are added and only item 0 is selected, matching the grid
        // filled from list[0] below; an empty list gives the range 0..-1, so nothing is added.
        for (index in 0..mGuideInfo.list.size - 1) {
            mList.add(
                MenuItem(
                    title = mGuideInfo.list.get(index).car_name,
                    isSelected = index == 0,
                )
            )
        }
        mGuideList.clear()
        if (mGuideInfo.list.isNotEmpty() && mGuideInfo.list[0].helps != null) {
            mGuideList.addAll(mGuideInfo.list[0].helps!!)
        }
        mAdapter.notifyDataSetChanged()
        mGuideAdapter.notifyDataSetChanged()
    }

    private fun setupUI() {
        mList = mutableListOf<MenuItem>()
        mAdapter = MenuAdapter(requireContext(), mList)
        binding.lvCar.adapter = mAdapter
        // All flags are cleared before the tapped one is set, so exactly one car stays marked.
        binding.lvCar.setOnItemClickListener { _, _, position, _ ->
            for (item in mList) {
                item.isSelected = false
            }
            mList[position].isSelected = true
            mAdapter.notifyDataSetChanged()

            mGuideList.clear()
            // The position indexes mGuideInfo.list directly, which relies on afterLoad building
            // mList in the same order.
            if (mGuideInfo.list[position].helps != null) {
                mGuideList.addAll(mGuideInfo.list[position].helps!!)
            }
            mGuideAdapter.notifyDataSetChanged()
        }

        mGuideList = mutableListOf<GuideInfo.GuideType.Guide>()
        mGuideAdapter = GuideAdapter(requireContext(), mGuideList)
        binding.grGudie.adapter = mGuideAdapter
        // The position indexes mGuideList, the list the grid is currently showing.
        binding.grGudie.setOnItemClickListener { _, _, position, _ ->
            mGuideList[position].let {
                WebVideoFragment.newInstance(it.title, it.url)
                    .show(parentFragmentManager, "WebVideo")
            }
        }
    }
}
