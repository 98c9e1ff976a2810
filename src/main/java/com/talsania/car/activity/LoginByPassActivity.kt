/*
 * Hosts a login form and a registration form in one container and switches between them with a
 * radio group, showing one and hiding the other. Each fragment is created and added under its tag
 * the first time it is chosen, and after that it is only shown or hidden, so it keeps its state.
 * In onCreate the fragments are looked up by tag before setupUI installs the listener. setupUI
 * ends by checking the login option, which displays the login form. loginSuccess returns result
 * code 1 and closes the screen, and afterRegister switches back to the login form.
 */
package com.talsania.car.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.talsania.car.R
import com.talsania.car.databinding.ActivityLoginByPassBinding
import com.talsania.car.fragment.LoginByPassFragment
import com.talsania.car.fragment.RegisterByPassFragment

class LoginByPassActivity : BaseActivity<ActivityLoginByPassBinding>() {
    private val LOGIN_SUCCESSED = 1
    private var LOGIN_CANCELED = 0
    private var fm: FragmentManager? = null
    private var transaction: FragmentTransaction? = null
    private var fmLogin: LoginByPassFragment? = null
    private var fmRegister: RegisterByPassFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fm = supportFragmentManager
        // After the activity is recreated, the fragment manager already holds the fragments, so
        // they are found by tag and reused rather than added a second time; a tag with no fragment
        // yields null.
        fmLogin = fm?.findFragmentByTag("Login") as? LoginByPassFragment
        fmRegister = fm?.findFragmentByTag("Register") as? RegisterByPassFragment

        setupUI()
    }

    private fun setupUI(){
        binding.naviBar.ivNavLeft.setOnClickListener {
            finish()
        }

        binding.rgMode.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.cbLogin -> {
                    transaction = fm?.beginTransaction()

                    // The first selection adds the fragment under the "Login" tag that onCreate
                    // looks up; later selections only show it again.
                    if(fmLogin == null){
                        fmLogin = LoginByPassFragment.newInstance("","")
                        transaction?.add(R.id.flContainer, fmLogin!!, "Login")

                    } else if(fmLogin != null && transaction != null){
                        transaction?.show(fmLogin!!)
                    }
                    if(fmRegister != null) {
                        // The other fragment is hidden, not removed, so switching back keeps
                        // whatever was typed into it.
                        transaction?.hide(fmRegister!!)
                    }
                    transaction?.commit()
                }

                R.id.cbRegister -> {
                    transaction = fm?.beginTransaction()

                    if(fmRegister == null){
                        fmRegister = RegisterByPassFragment.newInstance("","")
                        transaction?.add(R.id.flContainer, fmRegister!!, "Register")
                    } else if (fmRegister != null && transaction != null) {
                        transaction?.show(fmRegister!!)
                    }

                    if(fmLogin != null) {
                        transaction?.hide(fmLogin!!)
                    }
                    transaction?.commit()
                }
            }
        }

        // Set default mode to login
        binding.cbLogin.isChecked = true

        // Gives the navigation bar the bgMask colour as its background.
        binding.naviBar.clNavi.setBackground(getDrawable(R.color.bgMask))
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityLoginByPassBinding {
        return ActivityLoginByPassBinding.inflate(layoutInflater)
    }

    fun loginSuccess(){
        // Callers see result code 1 when login succeeded.
        setResult(LOGIN_SUCCESSED)
        finish()
    }

    fun isPrivacyAccepted(): Boolean {
        return binding.cbAgree.isChecked
    }

    fun afterRegister(){
        // Checking this option runs the rgMode listener, which shows the login fragment and hides
        // the registration one.
        binding.cbLogin.isChecked = true
    }

}
