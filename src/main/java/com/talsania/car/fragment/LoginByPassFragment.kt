/*
 * Shows a password login form with a captcha image, enables the login button once both the id and
 * password fields hold text, and sends id, password and captcha code through
 * LoginViewModel.loginByPass. onViewCreated wires the text watchers and click listeners,
 * subscribes to loginByPassInfo and loads the first captcha, in that order. A successful result
 * goes to afterLogin, which starts push registration, stores the user and the logged-in flag and
 * hands control to the host activity. Every other result shows a toast and loads a fresh captcha.
 * The host must be LoginByPassActivity, because both the privacy check and the success hand-off
 * cast the activity to that type.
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
import coil3.load
import coil3.request.CachePolicy
import coil3.request.crossfade
import com.talsania.car.R
import com.talsania.car.activity.LoginByPassActivity
import com.talsania.car.constant.Constant
import com.talsania.car.databinding.FragmentLoginByPassBinding
import com.talsania.car.model.UserInfo
import com.talsania.car.repository.LoginRepository
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.RequestUtils
import com.talsania.car.utils.StoreUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.LoginViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Login screen with user id and password.
 * Use the [LoginByPassFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LoginByPassFragment : BaseFragment<FragmentLoginByPassBinding>() {
    /**
     * Filled from the fragment arguments in onCreate; nothing else in this class reads them.
     */
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Shared by the text watchers. The login button is enabled only while both are true: for
     * example, id "a" with an empty password leaves the button disabled until the password gets a
     * character.
     */
    private var isIdInputed = false
    private var isPasswordInputed = false

    private val model: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the observer and the first captcha load, so the form
        // reacts to input as soon as the view exists.
        setupUI()
        setupModel()
        refreshCode()
    }

    private fun setupUI() {
        binding.apply {
            etUsername.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // An emptied field sets the flag back to false, which disables the button
                    // again on the next line.
                    isIdInputed = s.toString().isNotEmpty()
                    binding.btnLogin.isEnabled = isIdInputed && isPasswordInputed
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            etPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    isPasswordInputed = s.toString().isNotEmpty()
                    binding.btnLogin.isEnabled = isIdInputed && isPasswordInputed
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            // The captcha field is not part of the enable rule; its watcher only re-applies the id
            // and password condition.
            etVerifyCode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    binding.btnLogin.isEnabled = isIdInputed && isPasswordInputed
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            btnLogin.setOnClickListener {
                // The enabled button only means both fields are non-empty; checkLoginParams also
                // rejects whitespace-only input and requires the privacy terms to be accepted.
                if (checkLoginParams()) {
                    Log.d("login", "do")
                    login()
                }
            }
            ivVerifyCode.setOnClickListener {
                refreshCode()
            }
        }
    }

    private fun setupModel() {
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and registered again on the next onViewCreated.
        model.loginByPassInfo.observe(viewLifecycleOwner) {
            when (it) {
                is HttpResult.Success -> {
                    afterLogin(it, it.data)
                }
                is HttpResult.Error -> {
                    // Each non-success outcome loads a new captcha, so the next attempt is typed
                    // against a fresh image.
                    ToastUtils.toast(it.exception.toString())
                    refreshCode()
                }
                is HttpResult.Failure -> {
                    ToastUtils.toast(it.reason)
                    refreshCode()
                }
                is HttpResult.Msg -> {
                    ToastUtils.toast(it.msg)
                    refreshCode()
                }
            }
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginByPassBinding {
        // Inflated without the container, so layout params come from the binding's own root.
        return FragmentLoginByPassBinding.inflate(inflater)
    }

    private fun refreshCode() {
        System.out.println("refreshCode")
        // The token is read on every call rather than cached, so the URL always carries the
        // currently stored token.
        val t = StoreUtils.getToken()
        val imageUrl: String = Constant.getURL(0) + "login/captcha?tk=" + t
        // Captcha image must not come from the memory or disk cache
        binding.ivVerifyCode.load(imageUrl) {
            crossfade(true)
            // While the token is unchanged the URL is identical on every refresh, so a
            // cached entry would keep showing the old image.
            memoryCachePolicy(CachePolicy.DISABLED)
            diskCachePolicy(CachePolicy.DISABLED)
        }
    }

    private fun login() {
        // Values are read when the button is pressed; the captcha code is sent exactly as typed.
        val map = mutableMapOf<String, Any>(
            "userid" to binding?.etUsername?.text.toString(),
            "pass" to binding?.etPassword?.text.toString(),
            "capcode" to binding?.etVerifyCode?.text.toString()
        )
        val body = RequestUtils.geneRequestBody(map)
        // The reply arrives later through loginByPassInfo and is handled by the observer set up in
        // setupModel.
        model.loginByPass(body)
        Log.d("login", "request")
    }

    /**
     * Success must carry non-null data and user must be non-null, otherwise the !! throws. The
     * avatar is taken from result.data and every other field from user; the only caller passes the
     * same object for both.
     */
    private fun afterLogin(result : HttpResult.Success<UserInfo>, user : UserInfo?) {
        // Registration is launched first and not awaited, so the user is stored and the activity
        // notified without waiting for it.
        registerPush()
        val userInfo = UserInfo(
            result.data!!.avatar,
            user!!.id,
            user.user_id,
            user.user_name,
            user.need_bind,
            user.birth,
            user.ct_code,
            user.email,
            user.facebook,
            user.sex,
            user.is_team_account,
            user.score_normal, user.score_normal_num, user.score_rank, user.score_rank_num
        )
        StoreUtils.saveUser(userInfo)
        // Saved next to the user record so other code can tell that a login has completed.
        StoreUtils.storeSP(true, "isLogined")
        ToastUtils.toast(getString(R.string.tip_login_success))
        (activity as LoginByPassActivity).loginSuccess()
    }

    private fun registerPush() {
        val pushId = StoreUtils.getRegId()
        // With an empty registration id nothing is sent.
        if (pushId.isNotEmpty()) {
            val map = mutableMapOf<String, Any>(
                "regid" to pushId,
                "platform" to "android"
            )
            // Launched on GlobalScope, so the request is not tied to this fragment's lifecycle;
            // its result is not handled here.
            GlobalScope.launch {
                LoginRepository.registerPush(RequestUtils.geneRequestBody(map))
            }
        }
    }

    /**
     * Both field checks always run, so both toasts can appear together. Example: blank username,
     * filled password, privacy accepted gives one toast and returns false.
     */
    private fun checkLoginParams(): Boolean {
        var result = true
        if (binding.etUsername.text!!.isBlank() || binding.etUsername.text!!.isEmpty()) {
            ToastUtils.toast(getString(R.string.prefix_pleaseinput) + getString(R.string.hint_username))
            result = false
        }
        if (binding.etPassword.text!!.isEmpty() || binding.etPassword.text!!.isBlank()) {
            ToastUtils.toast(getString(R.string.prefix_pleaseinput) + getString(R.string.hint_password))
            result = false
        }
        // The privacy check returns immediately, after any field toasts already shown. Example:
        // blank username and privacy not accepted shows the username toast, then the privacy
        // toast, and returns false.
        if (!(activity as LoginByPassActivity).isPrivacyAccepted()) {
            ToastUtils.toast(getString(R.string.tip_agreeprivacy))
            return false
        }
        return result
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment LoginByPassFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LoginByPassFragment().apply {
                // Stored under the ARG_ keys that onCreate reads back.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
