/*
 * Shows the user's feedback entries in a vertical list and lets each one be marked solved or
 * unsolved. onCreate sets up the views, attaches observers to two FeedbackViewModel LiveData
 * streams, and only then requests the full list. When the adapter reports a solve or unsolve
 * click, a request body is built and a status change is posted. A successful status result
 * triggers another full fetch, whose success refills the shared feedBackList in place and
 * refreshes the adapter. Every error, failure or message result is shown as a toast.
 */
package com.talsania.car.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsania.car.R
import com.talsania.car.adapter.FeedsAdapter
import com.talsania.car.databinding.ActivityMyFeedbackBinding
import com.talsania.car.model.AllFeedBackInfo
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.RequestUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.FeedbackViewModel

class MyFeedbackActivity : BaseActivity<ActivityMyFeedbackBinding>(),
    FeedsAdapter.feedBackClickListener {

    private val model: FeedbackViewModel by viewModels()
    /**
     * The same list instance is handed to the adapter below, and initModel only clears and refills
     * it, never reassigns it.
     */
    private val feedBackList = mutableListOf<AllFeedBackInfo.FeedBackInfo>()
    /**
     * Built during field initialization with this activity as listener, and initViews sets the
     * same listener again.
     */
    private val adapterFeeds = FeedsAdapter(feedBackList, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        initViews()
        initModel()
        // The first fetch is issued after both observers are attached in initModel.
        model.getAllFeedback()
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityMyFeedbackBinding {
        return ActivityMyFeedbackBinding.inflate(layoutInflater)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Calls showSystemUI again each time the window regains focus.
        if (hasFocus) {
            showSystemUI()
        }
    }

    private fun initViews() {
        binding.partNavibar.tvNavTitle.text = getString(R.string.tip_my_service)
        binding.partNavibar.ivNavLeft.setOnClickListener {
            finish()
        }
        adapterFeeds.setFeedBackClickListener(this)
        binding.rvFeeds.adapter = adapterFeeds
        binding.rvFeeds.layoutManager = LinearLayoutManager(this)
        val itemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        // The !! throws if the divider drawable resolves to null.
        val drawable = resources.getDrawable(R.drawable.divider_tran_18)!!
        itemDecoration.setDrawable(drawable)
        binding.rvFeeds.addItemDecoration(itemDecoration)
    }

    private fun initModel() {
        // On success the whole list is replaced and notifyDataSetChanged redraws every row. If a
        // Success result carries null data, the !! throws.
        model.getAllFeedbackInfo().observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    feedBackList.clear()
                    feedBackList.addAll(it.data!!)
                    ToastUtils.toast(feedBackList.size.toString())
                    adapterFeeds.notifyDataSetChanged()
                }

                is HttpResult.Error -> {
                    ToastUtils.toast(it.exception.toString())
                }

                is HttpResult.Failure -> {
                    ToastUtils.toast(it.reason)
                }

                is HttpResult.Msg -> {
                    ToastUtils.toast(it.msg)
                }
                else -> Unit
            }
        }
        // Result of a status update. On success the list is fetched again from the server instead
        // of editing the local item.
        model.getFeedbackStatusInfo_2().observe(this) {
            when (it) {
                is HttpResult.Success -> {
                    model.getAllFeedback()
                }

                is HttpResult.Error -> {
                    ToastUtils.toast(it.exception.toString())
                }

                is HttpResult.Failure -> {
                    ToastUtils.toast(it.reason)
                }

                is HttpResult.Msg -> {
                    ToastUtils.toast(it.msg)
                }
            }
        }
    }

    override fun onSolveClick(feedId: Int) {
        // The solve action sends status 5, and onUnsolveClick sends 6.
        setFeedBackStatus(feedId, 5)
    }

    override fun onUnsolveClick(feedId: Int) {
        setFeedBackStatus(feedId, 6)
    }

    /**
     * Builds a map such as {"id": 42, "status": 5} for a solve click on feedback 42 and converts
     * it with RequestUtils.geneRequestBody. The result arrives through the getFeedbackStatusInfo_2
     * observer.
     */
    fun setFeedBackStatus(feedbackId: Int, status: Int) {
        val data = mutableMapOf<String, Any>()
        data["id"] = feedbackId
        data["status"] = status
        val requestBody = RequestUtils.geneRequestBody(data)
        model.setFeedbackStatus(requestBody)
    }
}
