/*
 * Hosts a web game in a WebView, loading Constant.getURL(1) followed by the token passed in. It
 * pauses and resumes the game through JavaScript calls as the activity is paused and resumed. The
 * flag, timer and token are top-level properties, so every instance in the process shares them.
 * isFirstTime stops onResume from sending the resume call until the page has finished loading or
 * has been paused once.
 */
package com.talsania.car.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talsania.car.constant.Constant
import com.talsania.car.databinding.ActivityWebGameBinding
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

var isFirstTime = true
var timer : Timer?= null
lateinit var token: String
class WebGameActivity : BaseActivity<ActivityWebGameBinding>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The string template turns a missing extra into the text "null", so token itself is never
        // null.
        token = "${intent.getStringExtra("token")}"
        isFirstTime = true
        setupUI()
        // A new Timer is made on each onCreate and cancelled in onDestroy.
        timer = Timer()
    }

    private fun setupUI(){
        binding.ivGameBack.setOnClickListener {
            finish()
        }
        binding.wvGame.loadUrl(Constant.getURL(1) + token)

        val webSetting: WebSettings = binding.wvGame.settings
        webSetting.javaScriptEnabled = true

        webSetting.useWideViewPort = true

        webSetting.loadWithOverviewMode = true

        binding.wvGame.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // After the first load finishes, later onResume calls will send gamecontinue.
                isFirstTime = false

            }
        }

    }


    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityWebGameBinding {
       return ActivityWebGameBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        if(!isFirstTime) {

            // Runs on the main thread after a 500 ms delay; GlobalScope leaves the job independent
            // of this activity's lifecycle.
            GlobalScope.launch(Dispatchers.Main) {
                delay(500)
                binding.wvGame.loadUrl("javascript:gamecontinue()")
                Log.d("game status","game continue")
            }

        }

    }


    override fun onPause() {
        super.onPause()
        // Clearing the flag here lets the next onResume send gamecontinue even if the page never
        // reported finishing.
        isFirstTime = false
        binding.wvGame.loadUrl("javascript:gamepause()")
        Log.d("game status","game pause")

    }

    override fun onDestroy() {
        super.onDestroy()
        binding.wvGame.loadUrl("javascript:gamecontinue()")
        binding.wvGame.destroy()
        timer?.cancel()
    }

}
