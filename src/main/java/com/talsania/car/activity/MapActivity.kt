/*
 * Lets the user choose one map from a grid and returns it to the caller. The view model's map info
 * LiveData is observed first. setupUI then creates the list and adapter, and getMapList starts the
 * load. LiveData delivers results only once the activity is started, after onCreate returns, so
 * afterLoad finds the list and adapter already set up. A successful result is wrapped into MapItem
 * entries and shown, and a tap marks a single selection.
 */
package com.talsania.car.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.talsania.car.R
import com.talsania.car.adapter.MapAdapter
import com.talsania.car.databinding.ActivityMapBinding
import com.talsania.car.model.MapInfo
import com.talsania.car.model.MapItem
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.MapViewModel

class MapActivity : BaseActivity<ActivityMapBinding>() {
    private lateinit var mMapInfo: MapInfo
    private lateinit var mapItemList: MutableList<MapItem>
    private lateinit var mAdpater: MapAdapter
    private var mSelectedItem: MapItem? = null

    private val model : MapViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model.getMapInfo().observe(this, Observer { result ->
            when(result){
                is HttpResult.Error -> ToastUtils.toast(result.exception.toString())
                is HttpResult.Failure -> ToastUtils.toast(result.reason)
                is HttpResult.Msg -> ToastUtils.toast(result.msg)
                is HttpResult.Success -> {
                    // If a Success result carries null data, this !! throws.
                    mMapInfo = result.data!!
                    afterLoad()
                }
            }
        })

        setupUI()
        getMapList()
    }

    private fun afterLoad(){
        // Each loaded entry is wrapped as not selected and appended to the list instance the
        // adapter was given, so notifyDataSetChanged is enough to display it.
        for(i in 0 ..mMapInfo.list.size - 1){
            mapItemList.add(MapItem(false, mMapInfo.list[i]))
        }
        mAdpater.notifyDataSetChanged()
    }

    private fun setupUI(){
        binding.naviBar.ivNavLeft.setOnClickListener{
            finish()
        }

        binding.naviBar.tvNavTitle.setText(getString(R.string.tip_select_map))

        mapItemList = mutableListOf()

        mAdpater = MapAdapter(this, mapItemList as List<MapItem>)
        binding.gvMap.adapter = mAdpater

        // All items are cleared before the tapped one is marked, so only one item is selected at a
        // time. For example, tapping position 2 after position 0 leaves only item 2 selected.
        binding.gvMap.setOnItemClickListener { parent, view, position, id ->
            clearSelected()
            mapItemList[position].isSelected = true
            mAdpater.notifyDataSetChanged()
            mSelectedItem = mapItemList[position]
        }

        binding.btnMap.setOnClickListener {
            if(mSelectedItem != null){
                // The caller must check for result code 3 and read the "map" extra. The returned
                // item has isSelected set to true.
                setResult(3, Intent().putExtra("map", mSelectedItem as Parcelable))
                finish()
            } else {
                ToastUtils.toast(getString(R.string.tip_please_select_map))
            }
        }
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityMapBinding {
        return ActivityMapBinding.inflate(layoutInflater)
    }

    private fun clearSelected(){
        for(item in mapItemList){
            item.isSelected = false
        }
    }

    /**
     * The result of this load arrives through the getMapInfo observer registered in onCreate.
     */
    private fun getMapList(){
        model.getMapList()
    }

}
