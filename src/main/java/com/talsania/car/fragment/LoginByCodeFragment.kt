/*
 * Lets a user sign in with a phone number and an SMS code, or hand off to WeChat authorization.
 * Taps on three buttons go through onClick to getSMSCode, login or loginWX. The first two check
 * the inputs, build a request body and call LoginViewModel, whose smsInfo, loginInfo and pushInfo
 * LiveData are observed in onViewCreated and turned into toasts, logs or, on login success,
 * afterLogin. afterLogin starts push registration, stores the user and a logged-in flag, then
 * calls LoginActivity.loginSuccess. Two text watchers keep the login button enabled only while
 * both fields hold text.
 */
package com.talsania.car.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.talsania.car.R
import com.talsania.car.activity.LoginActivity
import com.talsania.car.application.BaseApplication
import com.talsania.car.databinding.FragmentLoginByCodeBinding
import com.talsania.car.model.UserInfo
import com.talsania.car.repository.LoginRepository
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.LoginUtils
import com.talsania.car.utils.RequestUtils
import com.talsania.car.utils.StoreUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Bundle keys that newInstance writes and onCreate reads back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [LoginByCodeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LoginByCodeFragment : BaseFragment<FragmentLoginByCodeBinding>(),View.OnClickListener {
    /**
     * Filled from the fragment arguments in onCreate; no other method in this class reads them.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Loaded from StoreUtils in onViewCreated; no method here reads it afterwards.
     */
    private var token = ""



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }
    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) : FragmentLoginByCodeBinding {
      // Uses the fragment's own layoutInflater instead of the inflater parameter, and the
      // one-argument inflate does not attach the view to container.
      return FragmentLoginByCodeBinding.inflate(layoutInflater)
    }

    /**
     * viewModels() scopes the model to this fragment, so it outlives configuration changes and the
     * observers below reattach to the same LiveData.
     */
    private val model: LoginViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is the listener; onClick tells the buttons apart by comparing the
        // view against the bound instances.
        binding.btnLogin.setOnClickListener(this)
        binding.btnSendCode.setOnClickListener(this)
        binding.btnWechat.setOnClickListener(this)

        binding.etPhone.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Example: typing "1" sets isPhoneInput true, but the button stays disabled until the
            // SMS code field is also non-empty.
            override fun afterTextChanged(p0: Editable?) {
                isPhoneInput=p0.toString().isNotEmpty()
                binding.btnLogin.isEnabled= isCodeInput &&  isPhoneInput
            }
        })
        binding.etSmsCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                isCodeInput=p0.toString().isNotEmpty()
                binding.btnLogin.isEnabled= isCodeInput &&  isPhoneInput
            }
        })

        token = StoreUtils.getToken()

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed;
        // HttpResult subtypes other than these three fall to the empty else branch.
        model.smsInfo.observe(viewLifecycleOwner) { result ->
            when (result) {
                is HttpResult.Success -> {
                    ToastUtils.toast(getString(R.string.tip_code_send))
                }
                is HttpResult.Failure -> {
                    ToastUtils.toast(result.reason)
                }
                is HttpResult.Error -> {
                    ToastUtils.toast(result.exception.toString())
                }

                else -> {}
            }
        }
        model.loginInfo.observe(viewLifecycleOwner) { result ->
            when (result) {
                is HttpResult.Success -> {
                    // afterLogin dereferences data with !!, so a Success whose data is null throws
                    // there.
                    afterLogin(result ,result.data)
                }
                is HttpResult.Failure -> {
                    ToastUtils.toast(result.reason)
                }
                is HttpResult.Error -> {
                    ToastUtils.toast(result.exception.toString())
                }

                else -> {}
            }
        }

        // Push-registration outcomes are only logged and never shown to the user.
        model.pushInfo.observe(viewLifecycleOwner) { result ->
            when (result) {
                is HttpResult.Success -> {
                   Log.d("Corvex PUSH", "PUSH registered!")
                }
                is HttpResult.Failure -> {
                    Log.d("Corvex Push", result.reason)
                }
                is HttpResult.Error -> {
                    Log.d("Corvex Push", result.exception.toString())
                }

                else -> {}
            }
        }
    }
    override fun onClick(v: View?) {
        // A null or unrelated view matches no branch and is ignored.
        when (v) {
            binding.btnSendCode -> {
                getSMSCode()
            }
            binding.btnLogin -> {
                login()
            }
            binding.btnWechat -> {
                loginWX(BaseApplication.wxApi)
            }
        }
    }

    //get sms code
    private fun getSMSCode(){
        //Check all parameters
        if(!checkCaptchaParam()) return
        // The phone check runs first and the privacy check second. Only after both pass is the
        // countdown started and the request sent, so a rejected tap does not start the countdown.
        if(! checkConfirePrivacy()){
            ToastUtils.toast(getString(R.string.tip_agreeprivacy))
            return
        }
        //start countdown
        countingDown()
        // Prepare for request parameters
        val map = mutableMapOf(
            "ctrycode" to "86",
            "phone" to binding?.etPhone?.text.toString())
        // Country code is fixed at "86" next to the raw phone text, and RequestUtils builds the
        // body from the map, whereas login serializes its own JSON.
        val requestBody = RequestUtils.geneRequestBody(map)
        model.sendSmsCode(requestBody)
    }

    private fun checkConfirePrivacy():Boolean{
        // Returns true only when the agreement checkbox is ticked.
        return if(!binding.cbAgree.isChecked){
            false
        }else{
            true
        }
    }


    //count down and enable send code button
    private fun countingDown(){
        // Starts a 60-unit countdown on btnSendCode through LoginUtils.CountDownHelper with an
        // empty afterAction.
        LoginUtils.CountDownHelper(60,binding.btnSendCode,afterAction={})
    }

    //check parameters for captcha
    private fun checkCaptchaParam():Boolean{
        // isBlank already covers empty text, so whitespace-only input such as "  " is rejected
        // too. The !! assumes the EditText text is non-null.
        if(binding.etPhone.text!!.isBlank() || binding.etPhone.text!!.isEmpty() ){
            ToastUtils.toast(getString(R.string.prefix_pleaseinput) + getString(R.string.hint_inputphone))
            return false
        }
        return true
    }


    //login
    private fun login(){
        // checkLoginParams has already shown its toasts, so a failed check just returns.
        if(!checkLoginParams()){
            return
        }
        val map = mutableMapOf(
            "ctrycode" to "86",
            "phone" to binding?.etPhone?.text.toString(),
            "msgcode" to binding?.etSmsCode?.text.toString())
        val gson = Gson()
        // The output is a flat JSON object such as
        // {"ctrycode":"86","phone":"<phone>","msgcode":"<code>"}.
        val str = gson.toJson(map, MutableMap::class.java)

        // The body is sent with media type application/json in UTF-8.
        val requestJson = str.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        model.login(requestJson)
    }

    //check parameters for login request
    private fun checkLoginParams():Boolean{
        // A blank phone shows a toast but does not return early, so a blank code is also reported.
        // With both fields blank, two toasts appear and false is returned.
        var ok1 = !(binding.etPhone.text!!.isBlank() || binding.etPhone.text!!.isEmpty() )
        if(!ok1){
            ToastUtils.toast(getString(R.string.prefix_pleaseinput) + getString(R.string.hint_inputphone))
        }
        if(binding.etSmsCode.text!!.isBlank() || binding.etSmsCode.text!!.isEmpty() ){
            ToastUtils.toast(getString(R.string.prefix_pleaseinput) + getString(R.string.hint_smscode))
            ok1= false
            return ok1
        }
        return ok1
    }

    //go to next page after successful login
    private fun afterLogin(result : HttpResult.Success<UserInfo>, data: UserInfo?){
        // Push registration starts before the user is saved and runs on GlobalScope, so it is not
        // cancelled with the fragment.
        registerPush()
        // Builds a new UserInfo field by field. avatar is read through result.data, which is the
        // same object as data when called from the loginInfo observer.
        val userInfo=UserInfo(
            result.data!!.avatar,
            data!!.id ,
            data.user_id,
            data.user_name,
            data.need_bind,
            data.birth,
            data.ct_code,
            data.email,
            data.facebook,
            data.sex,
            data.is_team_account,
            data.score_normal,
            data.score_normal_num,
            data.score_rank,
            data.score_rank_num
        )

        // The user and the "isLogined" flag are stored before loginSuccess is called. The cast
        // requires the host activity to be a LoginActivity, or it throws ClassCastException.
        StoreUtils.saveUser(userInfo)
        StoreUtils.storeSP(true, "isLogined")
        ToastUtils.toast(getString(R.string.tip_login_success))
        (activity as LoginActivity).loginSuccess()
    }

    private fun loginWX(api:IWXAPI) {
        // When WeChat is not installed the tap does nothing, with no toast.
        if (!api.isWXAppInstalled) {
            return
        }
        // Sends a SendAuth request with scope snsapi_userinfo. The authorization response is not
        // handled in this class.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        api.sendReq(req)
    }

    private fun registerPush(){
        //After login, send register push request to service.
        val regId = StoreUtils.getRegId()
        // An empty stored registration id skips the request entirely.
        if(regId.isNotEmpty()){
            val map = mutableMapOf(
                "regid" to regId,
                "platform" to "android"
            )
            // The call's result is discarded here and is not posted to pushInfo by this method.
            GlobalScope.launch {
                LoginRepository.registerPush(RequestUtils.geneRequestBody(map))
            }
        }
    }
    /**
     * newInstance stores both strings in arguments, so onCreate can read them again after the
     * fragment is recreated.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment LoginByCodeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LoginByCodeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
    /**
     * Both flags start false and are set only by the text watchers, so the login button's state is
     * first recomputed on the first edit of either field.
     */
    private var isCodeInput=false
    private var isPhoneInput =false
}
