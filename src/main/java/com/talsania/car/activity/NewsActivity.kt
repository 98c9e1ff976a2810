/*
 * Shows a grid of news items fetched through NewsViewModel and opens a tapped item's url in a
 * WebView panel on the same screen. onCreate sets up the click handlers and the WebView, starts
 * the fetch, and then observes the result. Each successful result builds a fresh list and a new
 * NewsAdapter. Tapping an item hides the grid and shows the web panel, and the close button
 * reverses this.
 */
package com.talsania.car.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.talsania.car.R
import com.talsania.car.adapter.NewsAdapter
import com.talsania.car.databinding.ActivityNewsBinding
import com.talsania.car.model.NewsInfo
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.NewsViewModel

class NewsActivity : BaseActivity<ActivityNewsBinding>() {
    private val model: NewsViewModel by viewModels()
    /**
     * Assigned only in the success branch of the observer, and the item click handler reads it by
     * position.
     */
    private lateinit var newsList: MutableList<NewsInfo.News>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
        getNews()

        model.getNewInfo().observe(this) {
            when (it) {
                is HttpResult.Error -> {
                    ToastUtils.toast(it.exception.toString())
                }
                is HttpResult.Failure -> {
                    ToastUtils.toast(it.reason)
                }
                is HttpResult.Success -> {
                    // Each success creates a new list and a new adapter rather than updating the
                    // existing ones.
                    newsList = mutableListOf()
                    newsList.addAll(it.data!!.list)
                    val adapter = NewsAdapter(this, newsList)
                    binding.gvNews.adapter = adapter
                }
                else -> Unit
            }
        }
    }

    private fun setupUI() {
        binding.naviBar.ivNavLeft.setOnClickListener {
            finish()
        }
        binding.naviBar.tvNavTitle.text = getString(R.string.tip_news)
        binding.gvNews.setOnItemClickListener { _, _, position, _ ->
            binding.gvNews.visibility = View.GONE
            binding.webDetail.clWebDetail.visibility = View.VISIBLE
            val webView = binding.webDetail.wvDetail
            // The position indexes newsList, which is the list the current adapter was built with.
            webView.loadUrl(newsList[position].url)
        }
        binding.webDetail.ivClose.setOnClickListener {
            // This only toggles visibility, so the WebView keeps the page it last loaded.
            binding.webDetail.clWebDetail.visibility = View.GONE
            binding.gvNews.visibility = View.VISIBLE
        }
        val webSettings = binding.webDetail.wvDetail.settings
        webSettings.javaScriptEnabled = true // 启用JavaScript（根据需要）
        // 这里设置true，网页适应屏幕，但如果网页本身就是具有响应式的设计，那么这里设置false要好一些
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        // A WebViewClient is set so that links followed inside the page load in wvDetail.
        binding.webDetail.wvDetail.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?,
            ): Boolean {
                return false  // 返回false，用WebView显示内容
            }
        }
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityNewsBinding {
        return ActivityNewsBinding.inflate(layoutInflater)
    }

    /**
     * The result is delivered through the getNewInfo observer registered in onCreate.
     */
    private fun getNews() {
        model.getNewsList()
    }
}
