/*
 * Shows stores as markers on an AMap map view, with a panel for the store whose marker was tapped
 * last. On view creation the fragment attaches the map, wires the click listeners, starts
 * observing the view model's store list and then requests it with an empty string and 1. Each
 * successful result is appended to localStoreList, and addMarker adds markers only for the new
 * entries, so markers and stores share indexes. A marker tap turns into a store index, which fills
 * the panel and is kept for the navigate and call buttons. The map view's lifecycle calls are
 * forwarded from the fragment's own.
 */
package com.talsania.car.fragment

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.talsania.car.R
import com.talsania.car.activity.AddStoreActivity
import com.talsania.car.databinding.FragmentLocalStoreBinding
import com.talsania.car.model.LocalStoreList
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.MapUtils
import com.talsania.car.utils.PhoneUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.LocalStoreViewModel

/**
 * Argument keys, written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [LocalStoreFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LocalStoreFragment : BaseFragment<FragmentLocalStoreBinding>() {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null
    private val model: LocalStoreViewModel by viewModels()

    private lateinit var aMap: AMap
    /**
     * markers[i] belongs to localStoreList[i]; marker taps, setupPanel and both buttons depend on
     * this index match.
     */
    private val markers = mutableListOf<Marker>()
    private lateinit var localStoreList: MutableList<LocalStoreList.LocalStore>
    /**
     * -1 means no marker has been tapped, so getOrNull returns null and the buttons do nothing.
     */
    private var currMarkerIndex = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view gets the saved state before its map is read on the next line.
        binding.mvLocalStore.onCreate(savedInstanceState)
        aMap = binding.mvLocalStore.map
        setupUI()
        setupModel()
        model.getLocalStore("", 1)
    }

    private fun setupModel() {
        // Both collections start empty for each new view, because a new map view has no markers;
        // the observer may then receive the last result again and re-add it.
        localStoreList = mutableListOf()
        markers.clear()
        model.localStoreList.observe(viewLifecycleOwner) {
            if (it is HttpResult.Success && it.data?.list != null) {
                // Results are appended, not replaced: a result of 10 stores followed by one of 5
                // gives 15 entries, and addMarker then adds only the 5 new markers.
                localStoreList.addAll(it.data.list)
                ToastUtils.toast(localStoreList.size.toString())
                addMarker()
            } else if (it is HttpResult.Error) {
                ToastUtils.toast(it.exception.toString())
            } else if (it is HttpResult.Failure) {
                ToastUtils.toast(it.reason)
            }
        }
    }

    private fun setupUI() {
        aMap.setOnMarkerClickListener {
            // A marker's position in markers is also its store's position in localStoreList.
            val index = markers.indexOf(it)
            setupPanel(index)
            currMarkerIndex = index
            // Returning false leaves the click unconsumed, so the map's default marker behaviour
            // still runs.
            return@setOnMarkerClickListener false
        }
        binding.tvNavi.setOnClickListener {
            // Uses the store of the most recently tapped marker; none is chosen before a tap.
            val item = localStoreList.getOrNull(currMarkerIndex) ?: return@setOnClickListener
            MapUtils.naviByBaidu(item.lat, item.lng, requireContext())
        }
        binding.tvCall.setOnClickListener {
            val item = localStoreList.getOrNull(currMarkerIndex) ?: return@setOnClickListener
            PhoneUtils.call(item.phone, requireContext())
        }
        binding.btnAddStore.setOnClickListener {
            startActivity(Intent(requireContext(), AddStoreActivity::class.java))
        }
    }

    /**
     * pos must be a valid index into localStoreList.
     */
    private fun setupPanel(pos: Int) {
        val item = localStoreList[pos]
        binding.tvStoreName.text = item.name
        binding.tvStoreAddr.text = item.address
        binding.tvStoreTel.text = item.phone
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLocalStoreBinding {
        return FragmentLocalStoreBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        binding.mvLocalStore.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mvLocalStore.onPause()
    }

    /**
     * The map view is destroyed while binding is still reachable, before the base class handles
     * the view's destruction.
     */
    override fun onDestroyView() {
        binding.mvLocalStore.onDestroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mvLocalStore.onSaveInstanceState(outState)
    }

    private fun addMarker() {
        val options = MarkerOptions()
        // The icon is decoded once; position, title and snippet on this shared options object are
        // overwritten for each store before its marker is added.
        options.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_store_marker
                )
            )
        )
        // Only stores without a marker are visited: with 3 markers and 8 stores, entries 3 to 7
        // get markers.
        for (item in localStoreList.subList(markers.size, localStoreList.size)) {
            val position = LatLng(item.lat.toDouble(), item.lng.toDouble())
            val marker = aMap.addMarker(
                options
                    .position(position)
                    .title(item.name)
                    .snippet(item.address)
            )
            markers.add(marker)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LocalStoreFragment().apply {
                // These are the values onCreate reads into param1 and param2.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
