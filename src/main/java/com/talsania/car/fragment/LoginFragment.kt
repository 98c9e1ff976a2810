/*
 * Shows a dialog for phone login with an SMS code, plus a third-party login button that is visible
 * only when the app locale language is "zh". onViewCreated wires the click listeners, builds the
 * clickable privacy text, loads the token, fills the country spinner, subscribes to the SMS, login
 * and push results and finally loads the captcha image that uses that token. Requesting an SMS
 * code needs the phone and captcha fields, starts a 30-step countdown on the button and sends
 * country code, captcha and phone. Login sends country code, phone and SMS code as JSON. A
 * successful login stores the user and hands control to the host LoginActivity.
 */
package com.talsania.car.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target

import com.google.gson.Gson
import com.talsania.car.R
import com.talsania.car.activity.LoginActivity
import com.talsania.car.activity.MessageDetailActivity
import com.talsania.car.adapter.CityAdapter
import com.talsania.car.application.BaseApplication
import com.talsania.car.constant.Constant
import com.talsania.car.databinding.FragmentLoginBinding
import com.talsania.car.model.UserInfo
import com.talsania.car.repository.LoginRepository
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.ColorClickableSpan
import com.talsania.car.utils.LocaleUtils
import com.talsania.car.utils.LoginUtils
import com.talsania.car.utils.RequestUtils
import com.talsania.car.utils.SMSUtils
import com.talsania.car.utils.SpannableUtils
import com.talsania.car.utils.StoreUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 账号登录dialog
 */
class LoginFragment : BaseDialogFragment<FragmentLoginBinding>(), View.OnClickListener {

    /**
     * Filled from the arguments in onCreate; nothing else in this class reads them.
     */
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Read once in onViewCreated and reused by every captcha refresh; a token stored later is not
     * picked up until the view is created again.
     */
    private var token = ""

    private val model: LoginViewModel by viewModels()
    private var ctcode: String = "86"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置点击事件的处理
        binding.layoutSms.ivCode.setOnClickListener(this)
        binding.layoutSms.btnGetCode.setOnClickListener(this)
        binding.layoutSms.btnPositive.setOnClickListener(this)
        binding.layoutSms.btnNegative.setOnClickListener(this)
        binding.ibWechat.setOnClickListener(this)
        binding.layoutSms.btnPositive.setText(getString(R.string.btn_login))
        // Spans are added to a copy of the current text, which is then set back on the view below.
        val ss = SpannableString(binding.tvPrivacy.text)
        // The language decides both whether the third-party row is shown and which start and end
        // marker strings bound the two clickable ranges; both ranges open the same page.
        if (BaseApplication.mLocale.language.equals("zh")) {
            binding.llThirdParty.visibility = View.VISIBLE
            // 这边给部分文字添加点击效果
            SpannableUtils.setBoldClickableSpan(
                ss,
                "《用",
                "议》",
                object : ColorClickableSpan() {
                    override fun onClick(p0: View) {
                        onClickPrivacy()
                    }
                })
            SpannableUtils.setBoldClickableSpan(
                ss,
                "《隐",
                "策》",
                object : ColorClickableSpan() {
                    override fun onClick(p0: View) {
                        onClickPrivacy()
                    }
                })
        } else {
            binding.llThirdParty.visibility = View.GONE
            SpannableUtils.setBoldClickableSpan(
                ss,
                "《U",
                "t》",
                object : ColorClickableSpan() {
                    override fun onClick(p0: View) {
                        onClickPrivacy()
                    }
                })
            SpannableUtils.setBoldClickableSpan(
                ss,
                "《P",
                "y》",
                object : ColorClickableSpan() {
                    override fun onClick(p0: View) {
                        onClickPrivacy()
                    }
                })
        }
        // A transparent highlight hides the tap highlight on the spans, and LinkMovementMethod is
        // what lets the TextView deliver clicks to ClickableSpans.
        binding.tvPrivacy.setHighlightColor(Color.TRANSPARENT)
        binding.tvPrivacy.setText(ss)
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance())


        token = StoreUtils.getToken()
        Log.d("token", if (token.isEmpty()) "no token" else "token loaded")
        // The spinner lists BaseApplication.ctcodes; login and getSMSCode later read the code at
        // the selected position from the same list, so both must stay in the same order.
        adapter = CityAdapter(requireContext(), BaseApplication.ctcodes)
        binding.layoutSms.spCountry.adapter = adapter
        // When no entry matches, the dialog is dismissed and the host activity finished.
        var defaultPosition = SMSUtils.getDefaultPosition("Chinese Mainland")
        if (defaultPosition == -1) {
            dismiss()
            this@LoginFragment.activity?.finish()
        }
        binding.layoutSms.spCountry.setSelection(defaultPosition)


        // Observe responses
        model.smsInfo.observe(this) { result ->
            when (result) {
                is HttpResult.Success -> { // do on success
                    ToastUtils.toast(getString(R.string.tip_code_send))
                }

                is HttpResult.Failure -> { // do on failure
                    ToastUtils.toast(result.reason)
                }

                is HttpResult.Error -> { // do on error
                    ToastUtils.toast(result.exception.toString())
                }

                is HttpResult.Msg -> {
                    ToastUtils.toast(result.msg)
                }
            }
        }
        model.loginInfo.observe(this) { result ->
            when (result) {
                is HttpResult.Success -> { // do on success
                    // Login success goes to afterLogin; every other outcome only shows a toast
                    // and, unlike the password screen, does not reload the captcha.
                    afterLogin(result, result.data)
                }

                is HttpResult.Failure -> { // do on failure
                    ToastUtils.toast(result.reason)
                }

                is HttpResult.Error -> { // do on error
                    ToastUtils.toast(result.exception.toString())
                }

                is HttpResult.Msg -> {
                    ToastUtils.toast(result.msg)
                }
            }
        }
        // Push results are only logged, never shown to the user.
        model.pushInfo.observe(this) { result ->
            when (result) {
                is HttpResult.Success -> { // do on success
                    Log.d("CarApp PUSH", "PUSH registered!")
                }

                is HttpResult.Failure -> { // do on failure
                    Log.d("CarApp Push", result.reason)
                }

                is HttpResult.Error -> { // do on error
                    Log.d("CarApp Push", result.exception.toString())
                }

                is HttpResult.Msg -> {
                    Log.d("CarApp Push", result.msg)
                }
            }
        }

        // Runs after token has been loaded above, since the captcha URL is built from that field.
        refreshCode()
        // This hint uses the language from LocaleUtils, not BaseApplication.mLocale as in the
        // language checks above.
        if (LocaleUtils.getLocale(requireActivity().baseContext).language != "zh") {
            ToastUtils.toast("Don't forget to select your Country Code")
        }
    }

    /**
     * Success must carry non-null data and userInfo must be non-null, or the !! throws. The avatar
     * is taken from result.data and the other fields from userInfo, which the caller passes as the
     * same object.
     */
    private fun afterLogin(result: HttpResult.Success<UserInfo>, userInfo: UserInfo?) {
        registerPush()
        val newUserInfo = UserInfo(
            result.data!!.avatar,
            userInfo!!.id,
            userInfo.user_id,
            userInfo.user_name,
            userInfo.need_bind,
            userInfo.birth,
            userInfo.ct_code,
            userInfo.email,
            userInfo.facebook,
            userInfo.sex,
            userInfo.is_team_account,
            userInfo.score_normal,
            userInfo.score_normal_num,
            userInfo.score_rank,
            userInfo.score_rank_num
        )
        StoreUtils.saveUser(newUserInfo);
        StoreUtils.storeSP(true, "isLogined")
        ToastUtils.toast(getString(R.string.tip_login_success))
        (activity as LoginActivity).loginSuccess()
    }

    private fun registerPush() {
        var regid =
            StoreUtils.getRegId()
        // With an empty registration id nothing is sent.
        if (regid.length > 0) {
            val map = mutableMapOf("regid" to regid, "platform" to "android")
            // Launched on GlobalScope, so the request outlives the dialog and its result is not
            // handled here.
            GlobalScope.launch {
                LoginRepository.registerPush(RequestUtils.geneRequestBody(map))
            }
        }
    }

    /**
     * 设置点击事件的处理
     */
    override fun onClick(v: View) {
        // Views are compared by reference against the binding; a click from any other view does
        // nothing.
        if (v == binding.ibWechat) {
            loginWX(BaseApplication.wxApi)
        } else if (v == binding.layoutSms.ivCode) {
            refreshCode()
        } else if (v == binding.layoutSms.btnGetCode) {
            getSMSCode()
        } else if (v == binding.layoutSms.btnPositive) {
            login()
        } else if (v == binding.layoutSms.btnNegative) {
            dismiss()
        }
    }

    private fun loginWX(api: IWXAPI) {
        // The dialog closes even when the app is missing, in which case no request is sent and
        // nothing else happens.
        dismiss() // close the dialog first
        if (api.isWXAppInstalled) {
            val req = SendAuth.Req()
            // Scope and state are fixed strings sent with every auth request.
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            api.sendReq(req)
        }
    }

    private fun login() {
        if (checkLoginParams()) {
            // The country code comes from ctcodes at the spinner's selected position.
            val map = mutableMapOf(
                "ctrycode" to BaseApplication.ctcodes.get(binding.layoutSms.spCountry.getSelectedItemPosition()).code,
                "phone" to binding.layoutSms.etPhone.getText().toString(),
                "msgcode" to binding.layoutSms.etSmsCode.getText().toString()
            )
            // Serialized with Gson directly rather than through RequestUtils, so this body is sent
            // explicitly as UTF-8 JSON.
            var params = Gson().toJson(
                map,
                MutableMap::class.java
            )
            model.login(
                params.toRequestBody(
                    "application/json; charset=utf-8".toMediaTypeOrNull()
                )
            )
        }
    }

    /**
     * The phone check sets valid and continues, but an empty SMS code returns at once. Example:
     * blank phone and empty code shows both toasts and returns false; blank phone and a filled
     * code shows one toast and still returns false.
     */
    private fun checkLoginParams(): Boolean {
        var valid = true
        if (binding.layoutSms.etPhone.text.isBlank() || binding.layoutSms.etPhone.text.length == 0) {
            ToastUtils.toast(getString(R.string.prefix_pleaseinput) + getString(R.string.hint_inputphone))
            valid = false
        }
        if (binding.layoutSms.etSmsCode.text.length == 0 || binding.layoutSms.etSmsCode.text.isBlank()) {
            ToastUtils.toast(getString(R.string.prefix_pleaseinput) + getString(R.string.hint_smscode))
            return false
        }
        return valid
    }

    /**
     * Same pattern as checkLoginParams, checking the captcha field instead of the SMS code.
     */
    private fun checkCaptchaParam(): Boolean {
        var valid = true
        if (binding.layoutSms.etPhone.text.isBlank() || binding.layoutSms.etPhone.text.length == 0) {
            ToastUtils.toast(getString(R.string.prefix_pleaseinput) + getString(R.string.hint_inputphone))
            valid = false
        }
        if (binding.layoutSms.etCode.text.length == 0 || binding.layoutSms.etCode.text.isBlank()) {
            ToastUtils.toast(getString(R.string.prefix_pleaseinput) + getString(R.string.hint_captcha))
            return false
        }
        return valid
    }

    private fun refreshCode() {
        println("refreshCode")
        // Every call uses the same URL while token is unchanged, which is why caching is turned
        // off below.
        var imageUrl = Constant.getURL(0) + "login/captcha?" + "tk=" + token
        var imageView = binding.layoutSms.ivCode
        // Built as an explicit ImageRequest on the shared singleton loader; enqueue returns at
        // once and the image is set on ivCode when it arrives.
        val loader = SingletonImageLoader.get(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
            .apply {
                crossfade(true)
                // Every refresh requests the same URL, so both caches are disabled so each call
                // fetches a new image instead of reusing the cached one.
                memoryCachePolicy(CachePolicy.DISABLED)
                diskCachePolicy(CachePolicy.DISABLED)
            }
            .build()
        loader.enqueue(request)
    }

    private fun getSMSCode() {
        if (checkCaptchaParam()) {
            // The countdown starts before the request is sent, so it runs whether or not the SMS
            // request succeeds.
            countingDown()
            var map = mutableMapOf(
                "ctrycode" to BaseApplication.ctcodes.get(binding.layoutSms.spCountry.getSelectedItemPosition()).code,
                "capcode" to binding.layoutSms.etCode.getText().toString(),
                "phone" to binding.layoutSms.etPhone.getText().toString()
            )
            // The result comes back through smsInfo, observed in onViewCreated.
            model.sendSmsCode(
                RequestUtils.geneRequestBody(map)
            )
        }
    }


    /**
     * Assigned in onViewCreated before the spinner uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CityAdapter
    private fun countingDown() {
        // Runs a countdown of 30 on btnGetCode and passes refreshCode as the callback.
        LoginUtils.CountDownHelper(
            30,
            binding.layoutSms.btnGetCode
        ) {
            refreshCode()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping the fragment cancels the countdown through LoginUtils.
        LoginUtils.cancelCountDown()
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginBinding {
        // Inflated from the fragment's layoutInflater; the inflater and container parameters are
        // not used.
        return FragmentLoginBinding.inflate(layoutInflater)
    }


    /* 跳转隐私政策和用户协议
     * */
    private fun onClickPrivacy() {
        val intent = Intent()
        // A "zh" language opens one agreement page; any other language opens the other.
        val url = if (BaseApplication.mLocale.language.equals("zh")) "https://api.carapp.example/static/agreement.html"
        else
            "https://api.carapp-cn.example/static/agreement-en.html"
        intent.putExtra("title", getString(R.string.tip_privacy))
        intent.putExtra("url", url) // 传递数据到下一个页面
        intent.setClass(requireContext(), MessageDetailActivity::class.java)
        // The intent is started only while the fragment is still attached to a context.
        if (context != null) {
            context!!.startActivity(intent)
        }

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment LoginFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LoginFragment().apply {
                // Keys are written as literals that match the keys read back in onCreate.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
