/*
 * Shows a paged list of messages with delete-all and mark-all-read actions, all requested through
 * MessageViewModel. setupUI builds the adapter over the shared messages list, wires the load-more
 * footer and buttons, then asks for page 1. Three LiveData observers apply the results: list pages
 * are appended, a delete clears the list and resets paging, and read-all marks each loaded row
 * locally. mCurrPage and mTotalCount link the footer callback to the list observer, which is why
 * every request goes through getMessage.
 */
package com.talsania.car.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.nukc.LoadMoreWrapper.LoadMoreAdapter
import com.github.nukc.LoadMoreWrapper.LoadMoreWrapper
import com.talsania.car.R
import com.talsania.car.adapter.MessageAdapter
import com.talsania.car.databinding.ActivityMessageBinding
import com.talsania.car.fragment.ConfirmFragment
import com.talsania.car.model.Message
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.MessageViewModel

class MessageActivity : BaseActivity<ActivityMessageBinding>() {

    private val model by viewModels<MessageViewModel>()

    /**
     * The adapter holds this same list, so changes made here show up after notifyDataSetChanged
     * without handing the adapter a new list.
     */
    private val messages = ArrayList<Message>()
    private var adapter: MessageAdapter? = null

    /**
     * Only the footer callback and the delete result change these counters; the list observer sets
     * the totals from each response.
     */
    private var mCurrPage = 1           // 当前页
    private var mTotalPage = 1          // 总页
    private var mTotalCount = 0         // 总数

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()

        model.getList().observe(this) {
            when(it) {
                is HttpResult.Success -> {
                    val response = it.data
                    // A response with no rows changes nothing, so the page counters and the shown
                    // rows stay as they were.
                    if (response?.list?.size!! > 0) {
                        // Pages are appended in arrival order, since mCurrPage only ever moves
                        // forward by one per footer request.
                        messages.addAll(response.list)
                        // Ceiling division gives the page count: 25 total at 10 per page gives (25
                        // + 9) / 10 = 3.
                        mTotalPage = (response.total + response.pageSize -1 ) / response.pageSize
                        mTotalCount = response.total
                        adapter?.notifyDataSetChanged()
                    }
                }
                is HttpResult.Failure -> {
                    ToastUtils.toast(it.reason)
                }
                is HttpResult.Error -> {
                    ToastUtils.toast(it.exception.toString())
                }
                else -> {}
            }
        }

        model.getDelCode().observe(this) {
            when(it) {
                is HttpResult.Success -> {
                    ToastUtils.toast(it.msg)
                    // Clearing the list and setting the counters back to page 1 with a count of
                    // zero puts the screen in its empty state without refetching.
                    messages.clear()
                    mCurrPage = 1
                    mTotalCount = 0
                    // Wrapping the adapter again with load-more turned off stops the footer from
                    // asking for pages that no longer exist.
                    LoadMoreWrapper.with(adapter)
                        .setLoadMoreEnabled(false)
                        .into(binding.rvMsg)
                    adapter?.notifyDataSetChanged()
                }
                is HttpResult.Failure -> {
                    ToastUtils.toast(it.reason)
                }
                is HttpResult.Error -> {
                    ToastUtils.toast(it.exception.toString())
                }
                is HttpResult.Msg -> {
                    ToastUtils.toast(it.msg)
                }
            }
        }

        model.getReadAllCode().observe(this) {
            when(it) {
                is HttpResult.Success -> {
                    ToastUtils.toast(it.msg)
                    // Rows already loaded are set to read in place instead of being fetched again,
                    // so rows from later pages take their state from the server.
                    messages.forEach { message ->
                        message.is_read = 1
                    }
                    adapter?.notifyDataSetChanged()
                }
                is HttpResult.Failure -> {
                    ToastUtils.toast(it.reason)
                }
                is HttpResult.Error -> {
                    ToastUtils.toast(it.exception.toString())
                }
                is HttpResult.Msg -> {
                    ToastUtils.toast(it.msg)
                }
            }
        }
    }

    private fun setupUI() {
        binding.apply {
            naviBar.ivNavLeft.setOnClickListener {
                finish()
            }
            naviBar.tvNavTitle.text = resources.getString(R.string.tip_message)

            // The adapter must exist before the observers registered in onCreate deliver anything,
            // and setupUI runs first.
            adapter = MessageAdapter(this@MessageActivity, messages)
            val linearLayoutManager = LinearLayoutManager(this@MessageActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            rvMsg.layoutManager = linearLayoutManager
            val itemDecoration = DividerItemDecoration(this@MessageActivity, linearLayoutManager.orientation)
            itemDecoration.setDrawable(resources.getDrawable(R.drawable.divider_tran_4))
            rvMsg.addItemDecoration(itemDecoration)
            rvMsg.setHasFixedSize(true)
            rvMsg.adapter = adapter

            adapter!!.setOnItemClickListener(object : MessageAdapter.OnItemClickerListener {
                override fun onItemClick(position: Int) {
                    // Type 1 messages send their text content to the detail screen, while other
                    // types send a url instead.
                    val info = messages[position]
                    val extras = Intent().apply {
                        putExtra("title", info.title)
                        if (info.type == 1)
                            putExtra("content", info.content)
                        else
                            putExtra("url", info.url)
                    }
                    extras.setClass(this@MessageActivity, MessageDetailActivity::class.java)
                    startActivity(extras)
                }

            })

            LoadMoreWrapper.with(adapter)
                .setFooterView(R.layout.footer_loadmore)
                .setListener(object : LoadMoreAdapter.OnLoadMoreListener {
                    override fun onLoadMore(enabled: LoadMoreAdapter.Enabled?) {
                        // While fewer rows are shown than the server total, the footer stays on
                        // and the next page is requested; once all are shown it is switched off.
                        // The new rows are appended when the list result arrives.
                        if (adapter?.itemCount != mTotalCount) {
                            enabled?.setLoadMoreEnabled(true)
                            // The page number goes up before the request, so getMessage asks for
                            // the next page; the current one is already on screen.
                            mCurrPage++
                            getMessage()
                        } else
                            enabled?.setLoadMoreEnabled(false)
                    }
                })
                .into(binding.rvMsg)

            btnDelAll.setOnClickListener {
                ConfirmFragment.newInstance(
                    "是否删除全部消息", "",
                    object : ConfirmFragment.onPopClickedListener {
                        override fun onConfirm() {
                            // The "type" value "all" picks the delete-everything request, and the
                            // result comes back through getDelCode.
                            val params = mutableMapOf("type" to "all")
                            model.delAllMessage(params)
                        }
                        override fun onCancel() {

                        }
                    }
                ).show(supportFragmentManager, "")
            }
            btnMarkRead.setOnClickListener {
                ConfirmFragment.newInstance(
                    "是否全部标为已读", "",
                    object : ConfirmFragment.onPopClickedListener {
                        override fun onConfirm() {
                            model.readAllMessage()
                        }
                        override fun onCancel() {

                        }
                    }
                ).show(supportFragmentManager, "")
            }
        }
        // The first page is requested only after the adapter, footer and listeners are in place.
        getMessage()
    }

    private fun getMessage() {
        // The page is read from mCurrPage when this runs, so callers must set it before calling.
        val params = mutableMapOf(
            "keyword" to "",
            "page" to mCurrPage.toString(),
        )
        model.getMessage(params)
    }

    /**
     * BaseActivity calls this to create the view binding that the binding property then returns.
     */
    override fun inflateLayout(layoutInflater: LayoutInflater) = ActivityMessageBinding.inflate(layoutInflater)
}
