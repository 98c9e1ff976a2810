/*
 * Runs the registration screen, where the user fills in username, email, password and a password
 * confirmation. A text watcher on each input recomputes whether the register button is enabled
 * from four flags. A click validates the fields again and posts a request body built from them
 * through LoginViewModel. The result comes back asynchronously on the model's registerInfo
 * LiveData, observed in setupModel, which shows a toast and on success calls afterRegister on the
 * host activity. The host must be a LoginByPassActivity, because both the result handler and the
 * privacy check cast the activity to that type.
 */
package com.talsania.car.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import com.talsania.car.R
import com.talsania.car.activity.LoginByPassActivity
import com.talsania.car.constant.Constant
import com.talsania.car.databinding.FragmentRegisterByPassBinding
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.RequestUtils
import com.talsania.car.utils.StoreUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.LoginViewModel

/**
 * Bundle keys that newInstance writes and onCreate reads back, so both sides must use the same
 * constants.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [RegisterByPassFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RegisterByPassFragment : BaseFragment<FragmentRegisterByPassBinding>() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Each flag records whether its field currently holds any text, and each watcher updates one
     * flag and then recomputes the button from all four; as the flags start false, the button is
     * only enabled by the watchers once every one of the four fields has received text.
     */
    private var isUsernameInputed = false
    private var isEmailInputed = false
    private var isPasswordInputed = false
    private var isPassConfirmInputed = false
    /**
     * The view model is scoped to this fragment, so it and its registerInfo LiveData survive
     * configuration changes while the fragment lives.
     */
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
        // Observing in onViewCreated with viewLifecycleOwner ties the observer to the view, so it
        // is removed when the view is destroyed and added again when the view is recreated.
        setupUI()
        setupModel()
    }

    private fun setupUI() {
        binding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // isNotEmpty counts whitespace, so typing "   " sets the flag and can enable the
                // button; checkRegisterParams uses isBlank and rejects such input on click.
                isUsernameInputed = s.toString().isNotEmpty()
                binding.btnRegister.isEnabled =
                    isUsernameInputed && isPasswordInputed && isPassConfirmInputed && isEmailInputed
            }
        })
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                isEmailInputed = s.toString().isNotEmpty()
                binding.btnRegister.isEnabled =
                    isUsernameInputed && isPasswordInputed && isPassConfirmInputed && isEmailInputed
            }
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                isPasswordInputed = s.toString().isNotEmpty()
                binding.btnRegister.isEnabled =
                    isUsernameInputed && isPasswordInputed && isPassConfirmInputed && isEmailInputed
            }
        })

        binding.etPassConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                isPassConfirmInputed = s.toString().isNotEmpty()
                binding.btnRegister.isEnabled =
                    isUsernameInputed && isPasswordInputed && isPassConfirmInputed && isEmailInputed
            }
        })

        // This watcher updates no flag, so the verification-code field never changes whether the
        // button is enabled; it only recomputes the state from the other four flags.
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.btnRegister.isEnabled =
                    isUsernameInputed && isPasswordInputed && isPassConfirmInputed && isEmailInputed
            }
        })

        binding.btnRegister.setOnClickListener {
            // Validation runs on every click, so a click still sends nothing if a field holds only
            // spaces or the privacy terms are not accepted.
            if (checkRegisterParams()) {
                register()
            }
        }
    }

    private fun setupModel() {
        model.registerInfo.observe(viewLifecycleOwner) {
            // Success and the three error variants each show a toast, and only Success hands
            // control to the host; any other HttpResult variant is ignored.
            when (it) {
                is HttpResult.Success -> {
                    ToastUtils.toast("Register Succeed!")
                    (activity as LoginByPassActivity).afterRegister()
                }
                is HttpResult.Error -> ToastUtils.toast(it.exception.toString())
                is HttpResult.Failure -> ToastUtils.toast(it.reason)
                is HttpResult.Msg -> ToastUtils.toast(it.msg)
                else -> Unit
            }
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentRegisterByPassBinding {
        // The binding is inflated without the container, so the root view is created without a
        // parent.
        return FragmentRegisterByPassBinding.inflate(inflater)
    }

    private fun register() {
        // The map keys are the field names of the JSON body, and the confirmation is sent
        // alongside the password.
        val jsonParamsMap = mutableMapOf<String, String>()
        jsonParamsMap["email"] = binding.etEmail.text.toString()
        jsonParamsMap["userid"] = binding.etUsername.text.toString()
        jsonParamsMap["password"] = binding.etPassword.text.toString()
        jsonParamsMap["cfmpassword"] = binding.etPassConfirm.text.toString()
        val body = RequestUtils.geneRequestBody(jsonParamsMap)
        // The response is not returned here; it arrives through registerInfo and is handled by the
        // observer set up in setupModel.
        model.register(body)
    }

    private fun refreshCode() {
        println("refreshCode")
        // The stored token is appended as the tk query parameter of the captcha URL built on the
        // base from Constant.getURL(0).
        val captchaTk = StoreUtils.getToken()
        val url = Constant.getURL( 0) + "reg/captcha?tk=$captchaTk"
        val imageView: ImageView = binding.ivVerifyCode
        val loader: ImageLoader = SingletonImageLoader.get(imageView.context)
        // Captcha images must always be fetched fresh
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .crossfade(true)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .diskCachePolicy(CachePolicy.DISABLED)
            .build()
        // Loading is asynchronous and draws into ivVerifyCode, and because both caches are
        // disabled every call downloads a new image.
        loader.enqueue(request)
    }

    private fun checkRegisterParams(): Boolean {
        // Every check runs even after an earlier one fails, so one click can show several toasts;
        // the method returns false if any check failed. The !! operator throws if a field's text
        // is null.
        var res = true
        // isBlank is also true for an empty string, so both "" and "  " are rejected here.
        if (binding.etUsername.text!!.isBlank() || binding.etUsername.text!!.isEmpty()) {
            ToastUtils.toast(getString(R.string.prefix_pleaseinput) + getString(R.string.hint_username))
            res = false
        }
        if (binding.etPassword.text!!.isEmpty() || binding.etPassword.text!!.isBlank()) {
            ToastUtils.toast(getString(R.string.prefix_pleaseinput) + getString(R.string.hint_password))
            res = false
        }
        // The confirmation field reuses the password hint in its toast, so an empty password and
        // an empty confirmation give identical messages.
        if (binding.etPassConfirm.text!!.isEmpty() || binding.etPassConfirm.text!!.isBlank()) {
            ToastUtils.toast(getString(R.string.prefix_pleaseinput) + getString(R.string.hint_password))
            res = false
        }
        if (binding.etEmail.text!!.isEmpty() || binding.etEmail.text!!.isBlank()) {
            ToastUtils.toast(getString(R.string.prefix_pleaseinput) + getString(R.string.hint_email))
            res = false
        }
        // Privacy acceptance is read from the host activity, so the fragment does not track it
        // itself.
        if ((activity as LoginByPassActivity).isPrivacyAccepted().not()) {
            ToastUtils.toast(getString(R.string.tip_agreeprivacy))
            res = false
        }
        return res
    }

    /**
     * Holds the factory that passes the two string arguments in through the fragment's arguments
     * Bundle.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment RegisterByPassFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RegisterByPassFragment().apply {
                // Arguments set as a Bundle are restored when the system recreates the fragment,
                // so onCreate can read them back in both cases.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
