package com.talsania.car.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebViewClient
import com.talsania.car.databinding.ActivityMessageDetailBinding

/**
 * One message or web page: extras "title", and "content" (text shown as it is) or "url" (page shown in the WebView).
 */
class MessageDetailActivity : BaseActivity<ActivityMessageDetailBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.wvNavi.tvNavTitle.text = intent.getStringExtra("title") ?: ""
        binding.wvNavi.ivNavLeft.setOnClickListener { finish() }
        val content = intent.getStringExtra("content")
        val url = intent.getStringExtra("url")
        if (content != null) {
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.text = content
            binding.wvMessage.visibility = View.GONE
        } else {
            binding.tvContent.visibility = View.GONE
            binding.wvMessage.visibility = View.VISIBLE
            binding.wvMessage.settings.javaScriptEnabled = true
            binding.wvMessage.webViewClient = WebViewClient()
            if (!url.isNullOrEmpty()) {
                binding.wvMessage.loadUrl(url)
            }
        }
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityMessageDetailBinding {
        return ActivityMessageDetailBinding.inflate(layoutInflater)
    }
}
