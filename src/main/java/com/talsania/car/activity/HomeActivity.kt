/*
 * Builds the app's home screen: it wires the navigation buttons, shows the logged-in user's
 * profile, runs the first-launch guide, and collects race settings that are handed to the
 * match-room screens. In onCreate, one activity-result launcher is registered and observers are
 * attached to three LiveData streams of ConfigViewModel before their fetches start. The config
 * result stores shared values on BaseApplication, saves a token when no user is logged in, and
 * checks the app version. Login, profile and map screens are opened through the launcher, so their
 * custom result codes return here to refresh the user, log out, or remember the chosen map.
 */
package com.talsania.car.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.target
import com.talsania.car.R
import com.talsania.car.adapter.MatchOptionAdapter
import com.talsania.car.application.BaseApplication
import com.talsania.car.databinding.ActivityHomeBinding
import com.talsania.car.enum_.MatchType
import com.talsania.car.fragment.CompitionFragment
import com.talsania.car.fragment.UpdateFragment
import com.talsania.car.model.HomeConfig
import com.talsania.car.model.MapItem
import com.talsania.car.model.MatchOptions
import com.talsania.car.model.OptionItem
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.LinkUtils
import com.talsania.car.utils.LoginUtils
import com.talsania.car.utils.PackageUtils
import com.talsania.car.utils.StoreUtils
import com.talsania.car.utils.ToastUtils
import com.talsania.car.viewmodel.ConfigViewModel
import com.umeng.analytics.MobclickAgent

/**
 * Also acts as the CompitionFragment listener, so an answer in the dialog opened by
 * showCheckDialog comes back through onClickAnswer.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>(), CompitionFragment.CompitionListener{

    /**
     * Activity-scoped view model that exposes config, countyCodes and homeConfig, each as an
     * HttpResult stream observed in onCreate.
     */
    private val model: ConfigViewModel by viewModels()
    /**
     * Counts back presses for the press-twice-to-exit rule in onBackPressed.
     */
    private var mCountPressBack = 0
    /**
     * Set once the competition dialog has been shown, so repeated setupUserInfo calls from
     * onResume open it at most once per activity instance.
     */
    private var isShowCheck = false

    private lateinit var mTimeAdapter: MatchOptionAdapter
    private lateinit var mRoundAdapter: MatchOptionAdapter
    /**
     * Map returned by MapActivity under the "map" extra; stays null until one is chosen, and
     * geneMatchOption then passes null map name and id.
     */
    private var mSelectMap : MapItem? = null
    /**
     * Custom result codes read by the launcher callback; 1 to 3 cannot clash with Android's
     * RESULT_OK (-1) or RESULT_CANCELED (0).
     */
    private val LOGIN_SUCCESSED = 1
    private val LOGOUT = 2
    private val MAP_SELECTED = 3

    /**
     * Assigned only in the homeConfig Success branch; setupAD reads it and is called only after
     * that assignment.
     */
    private lateinit var homeConfig: HomeConfig

    /**
     * Index of the guide page on screen; each tap on ivGuide advances it until the last of the
     * four images.
     */
    private var mGuidePos = 0
    /**
     * Shared by openLogin, openProfile and openMap, so every result from those screens goes
     * through the single callback in onCreate.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    private var bgImgs = mutableListOf(
        R.drawable.bg_guide_1,
        R.drawable.bg_guide_2,
        R.drawable.bg_guide_3,
        R.drawable.bg_guide_4)
    private var bgImgsEn = mutableListOf(
        R.drawable.bg_guide_1_en,
        R.drawable.bg_guide_2_en,
        R.drawable.bg_guide_3_en,
        R.drawable.bg_guide_4_en)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // androidx requires this registration before the activity reaches STARTED, which is why it
        // runs first in onCreate; result codes outside the three handled ones are ignored.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == LOGIN_SUCCESSED) {
                    afterLogined()
                }else if(result.resultCode == MAP_SELECTED){
                    val data = result.data
                    // getParcelableExtra yields null when data or the extra is missing, which
                    // leaves mSelectMap null.
                    mSelectMap = data?.getParcelableExtra<MapItem>("map")
                }else if(result.resultCode == LOGOUT){
                    logout()
                }
            }

            setupUI()
            setupUserInfo()
            // Handles the app config: copies shared values onto BaseApplication and, for a guest,
            // saves the server-issued tokens.
            model.config.observe(this, Observer { result ->
                when (result) {
                    is HttpResult.Success -> {
                        // Reads the stored "isLogined" flag, which logout sets to false; the UI
                        // itself decides login state from the stored user id in checkIsLogined.
                        val logined  = StoreUtils.getBoolean("isLogined", false)
                        val response = result.data

                        val  token = response?.token
                        val  webTkoen = response?.webtoken
                        // The !! throws a NullPointerException if Success arrives with null data,
                        // so a null response never reaches the assignments below.
                        BaseApplication.defAvatar = response!!.defavatar
                        BaseApplication.feedback_complaint_reason = response!!.feedback_complaint_reason
                        BaseApplication.kefu = response!!.kefu
                        // Only a guest gets the server tokens saved and the expired flag cleared;
                        // a logged-in user's tokens are left as they are. The !! makes a missing
                        // token or webtoken throw here.
                        if (!logined) {
                            StoreUtils.saveToken(token!!, webTkoen!!)
                            StoreUtils.saveLoginExpired(false)
                        }
                        // This is plain string inequality, so any difference opens the update
                        // dialog, including an older server value. A null value opens nothing.
                        checkVersion(response?.app_latest_version?.android)
                    }

                    is HttpResult.Error -> {
                        ToastUtils.toast(getString(R.string.tip_newwork_error))
                    }

                    is HttpResult.Failure -> {
                        ToastUtils.toast((result?.reason))
                    }

                    is HttpResult.Msg -> {
                        ToastUtils.toast(result.msg)
                    }

                }
            })
            // Stores the country code list on BaseApplication for other screens; failures only
            // show a toast and leave the previous value.
            model.countyCodes.observe(this, Observer { result ->
                when (result) {
                    is HttpResult.Success -> {
                        val response = result.data!!
                        val codes = response.codes
                        BaseApplication.ctcodes =  codes
                    }

                    is HttpResult.Error -> {
                        ToastUtils.toast(getString(R.string.tip_newwork_error))
                    }

                    is HttpResult.Failure -> {
                        ToastUtils.toast((result?.reason))
                    }

                    is HttpResult.Msg -> {
                        ToastUtils.toast(result.msg)
                    }

                }
            })

        // Home layout config: sets the ad slot and, when a URL is given, loads the background
        // image.
        model.homeConfig.observe(this, Observer { result ->
            when (result) {
                is HttpResult.Success -> {
                    homeConfig = result.data!!
                    setupAD()
                    // An empty string means no custom background, so the layout's own background
                    // stays.
                    if(homeConfig.home_bg_img != ""){
                        val request = ImageRequest.Builder(binding.ivBackground.context)
                            .data(homeConfig.home_bg_img)
                            .target(binding.ivBackground)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .build()
                        SingletonImageLoader.get(binding.ivBackground.context).enqueue(request)
                    }
                }

                is HttpResult.Error -> {
                    ToastUtils.toast(getString(R.string.tip_newwork_error))
                }

                is HttpResult.Failure -> {
                    ToastUtils.toast((result?.reason))
                }

                is HttpResult.Msg -> {
                    ToastUtils.toast(result.msg)
                }

            }
        })
        // The fetches start only after all three observers are attached, so each result is handled
        // by the branches above.
        fetchConfig()
        fetchCountryCodes()
        fetchHomeConfig()
    }

    private fun checkVersion( latestVersion: String?){
        // Compares against the installed version as a string, e.g. server "2.1.0" against
        // installed "2.0.9" opens the dialog.
        val currentVersion = PackageUtils.getAppVersion(this)
        if(latestVersion != null && latestVersion != currentVersion){
            showUpdateDialog(latestVersion)
        }
    }

    private fun showUpdateDialog(version: String?){
        // checkVersion only calls this with a non-null version, so the !! holds on that path.
        val dialog = UpdateFragment.newInstance(version!!, "")
        dialog.show(supportFragmentManager, "update")
    }

    private fun showCheckDialog(){
        // The flag is set right after show, so a later onResume with a logged-in user skips this
        // block.
        if(!isShowCheck){
            val compitionFragment = CompitionFragment.newInstance("", "")
            compitionFragment.show(supportFragmentManager, "check")
            compitionFragment.setListener(this)
            isShowCheck = true
        }
    }

    override fun onResume() {
        super.onResume()
        // When the stored login has expired, the config is fetched again; for a guest the Success
        // branch then saves new tokens and resets the expired flag.
        if( StoreUtils.isLoginExpired()){
            fetchConfig()
        }

        // Runs on every resume, so changes made on other screens (login, logout, profile edits)
        // show when the user comes back.
        setupUserInfo()
        // Page tracking start, paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("HomeActivity");
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("HomeActivity");
    }

    private fun setupAD(){
        // Whether the ad shows depends on the url field, while the image loaded comes from the img
        // field. INVISIBLE keeps the ad's layout space.
        if(homeConfig.home_right_ad.url != ""){
            val request = ImageRequest.Builder(binding.ivEvent.context)
                .data(homeConfig.home_right_ad.img)
                .target(binding.ivEvent)
                .build()
            SingletonImageLoader.get(binding.ivEvent.context).enqueue(request)

            binding.ivEvent.visibility = View.VISIBLE
        }else{
            binding.ivEvent.visibility = View.INVISIBLE
        }
    }

    private fun setupUI() {

        // Only attaches click handlers and sets per-flavor visibility and icons; the
        // user-dependent views are filled later by setupUserInfo.
        binding.tvController.setOnClickListener(){
            openController()
        }
        binding.tvSettings.setOnClickListener(){
            openSettings()
        }

        binding.btnLogin.setOnClickListener(){
            openLogin()
        }

        binding.tvBleTest.setOnClickListener() {
            startActivity(Intent(this, BleTestActivity::class.java))
        }

        binding.ivAvatar.setOnClickListener(){
            openProfile()
        }

        binding.clProfile.setOnClickListener(){
            openProfile()
        }

        binding.tvGuide.setOnClickListener(){
            openGuide()
        }
        binding.tvService.setOnClickListener(){
            // Features wrapped in LoginUtils.actionMustLogin run their open call through that
            // helper, unlike direct handlers such as news, garage or mall.
            LoginUtils.actionMustLogin(this){
                openService()
            }
        }
        binding.tvNews.setOnClickListener(){
            openNews()
        }

        binding.tvGarage.setOnClickListener(){
            openGarage()
        }

        binding.partMatchSettings.btnSelectMap.setOnClickListener(){
            openMap()
        }

        binding.tvFriends.setOnClickListener(){
            LoginUtils.actionMustLogin(this){
                openSocial()
            }
        }
        binding.tvTeam.setOnClickListener(){
            LoginUtils.actionMustLogin(this){
                openTeam()
            }
        }

        binding.tvMessage.setOnClickListener(){
            LoginUtils.actionMustLogin(this){
                openMessage()
            }
        }

        binding.tvLeadboard.setOnClickListener(){
            LoginUtils.actionMustLogin(this){
                openLeaderBoard()
            }
        }

        binding.tvMall.setOnClickListener(){
            openMall()
        }

        binding.tvCoupon.setOnClickListener(){
            LoginUtils.actionMustLogin(this){
                openCoupon()
            }
        }

        binding.ibRace.setOnClickListener(){
            LoginUtils.actionMustLogin(this){
                openRace()
            }
        }

        // Both Lynk race views lead to the password dialog, not straight to the match room.
        binding.ibLynkRace.setOnClickListener(){
            LoginUtils.actionMustLogin(this){
                showLynkPasswordDialog()
            }
        }

        binding.ivLynkRace.setOnClickListener(){
            LoginUtils.actionMustLogin(this){
                showLynkPasswordDialog()
            }
        }

        binding.ivEvent.setOnClickListener() {
        }

        binding.tvAIChat.setOnClickListener(){
                openChatbot()
        }

        binding.tvOta.setOnClickListener(){
            startActivity(Intent(this, FirmwareActivity::class.java))
        }

        binding.llCarTune.setOnClickListener { startActivity(Intent(this, CarManagerActivity::class.java)) }
        binding.ivCarTune.setOnClickListener { startActivity(Intent(this, CarManagerActivity::class.java)) }

        initSpinner()

        // Flavor names come from PackageUtils; the global flavor hides the chatbot entry and the
        // Lynk race image, cn and internal show them, and any other flavor keeps the layout's
        // default visibility.
        when (PackageUtils.getFlavorName(BaseApplication.mContext)) {
            "global" -> {
                binding.tvAIChat.visibility = View.GONE
                binding.ivLynkRace.visibility = View.GONE
            }

            "cn" -> {
                binding.tvAIChat.visibility = View.VISIBLE
                binding.ivLynkRace.visibility = View.VISIBLE
            }

            "internal" -> {
                binding.tvAIChat.visibility = View.VISIBLE
                binding.ivLynkRace.visibility = View.VISIBLE
            }

            else -> {

            }
        }


        // Only the global flavor gets ic_home_race; every other flavor, including unknown ones,
        // falls back to the cn icon.
        var icon = when (PackageUtils.getFlavorName(BaseApplication.mContext)) {
            "global" -> {
                R.drawable.ic_home_race
            }

            "cn" -> {
                R.drawable.ic_home_race_cn
            }

            "internal" -> {
                R.drawable.ic_home_race_cn
            }

            else -> {
                R.drawable.ic_home_race_cn
            }
        }

        binding.ibRace.setBackgroundDrawable(getDrawable(icon))

        // Defaults to true, so a fresh install shows the guide until it is finished or skipped.
        if(!StoreUtils.getBoolean("showGuide", true)) {
            binding.clGuide.visibility = View.GONE
        }

        binding.ivGuide.setOnClickListener(){
            // Worked through with four images: taps at positions 0, 1 and 2 move to 1, 2 and 3; a
            // tap at 3 fails 3 + 1 < 4, so the guide hides and "showGuide" is stored as false.
            if(PackageUtils.isGlobal){

                if(mGuidePos + 1 < bgImgsEn.size) {
                    mGuidePos++
                    binding.ivGuide.setImageResource(bgImgsEn[mGuidePos])
                }else{
                    binding.clGuide.visibility = View.GONE
                    StoreUtils.storeSP(false, "showGuide")
                }
            }else{
                if(mGuidePos + 1 < bgImgs.size) {
                    mGuidePos++
                    binding.ivGuide.setImageResource(bgImgs[mGuidePos])
                }else{
                    binding.clGuide.visibility = View.GONE
                    StoreUtils.storeSP(false, "showGuide")
                }
            }
        }

        // Skipping stores the same false flag as finishing, so the guide never returns on later
        // launches.
        binding.btnSkipGuide.setOnClickListener(){
            binding.clGuide.visibility = View.GONE
            StoreUtils.storeSP(false, "showGuide")
        }

        // Both run last in setupUI, after the flavor blocks, so their visibility and background
        // settings are the final ones.
        test()
        changeIcons()
    }

    /**
     * Sets the backgrounds of both race buttons for the current flavor; only global uses
     * ic_home_race, and every other branch uses ic_home_race_cn.
     */
    private fun changeIcons(){
        when (PackageUtils.getFlavorName(BaseApplication.mContext)) {
            "global" -> {
                binding.ibRace.setBackgroundResource(R.drawable.ic_home_race)
                binding.ibLynkRace.setBackgroundResource(R.drawable.ic_home_race)
            }

            "cn" -> {
                binding.ibRace.setBackgroundResource(R.drawable.ic_home_race_cn)
                binding.ibLynkRace.setBackgroundResource(R.drawable.ic_home_race_cn)
            }

            "internal" -> {
                binding.ibRace.setBackgroundResource(R.drawable.ic_home_race_cn)
                binding.ibLynkRace.setBackgroundResource(R.drawable.ic_home_race_cn)
            }
            else ->{
                binding.ibRace.setBackgroundResource(R.drawable.ic_home_race_cn)
                binding.ibLynkRace.setBackgroundResource(R.drawable.ic_home_race_cn)
            }
        }
    }

    private fun openService(){
        startActivity(Intent(this, CustomServiceActivity::class.java))
    }

    private fun test(){
        // tvTeam is visible only when the stored "SHOW_DEBUG" flag is true; otherwise it is GONE
        // and takes no space.
        val showDebug = StoreUtils.getBoolean("SHOW_DEBUG", false)
        if(showDebug){
            binding.tvTeam.visibility = View.VISIBLE
        }else{
            binding.tvTeam.visibility = View.GONE
        }
    }

    private fun openRace(){
        // The options come from the current match-settings views; geneMatchOption applies no
        // checks before they are passed in the "options" extra.
        val intent = Intent(this, MatchRoomActivity::class.java)
        val options = geneMatchOption()
        intent.putExtra("options", options)
        startActivity(intent)
    }

    private fun showLynkPasswordDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_lynk_password, null)
        val etPassword = dialogView.findViewById<EditText>(R.id.etPassword)!!
        val cbSavePass = dialogView.findViewById<CheckBox>(R.id.cbSavePass)!!

        // A saved code pre-fills the field and ticks the box, so the dialog keeps the last choice
        // to save it.
        val saved = StoreUtils.getString("lynkPassword", "")
        if (!saved.isNullOrEmpty()) {
            etPassword.setText(saved)
            cbSavePass.isChecked = true
        }

        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .create()

        dialogView.findViewById<Button>(R.id.btnConfirm)!!.setOnClickListener {
            val input = etPassword.text.toString()
            // Entry is compared with a fixed code; on a match the box decides whether it is stored
            // or the stored value is cleared, and only then does the dialog close and open the
            // Lynk room.
            if (input == "266588") {
                if (cbSavePass.isChecked) {
                    StoreUtils.storeSP(etPassword.text.toString(), "lynkPassword")
                }else{
                    StoreUtils.storeSP("", "lynkPassword")
                }
                dialog.dismiss()
                openLynkRace()
            } else {
                ToastUtils.toast("密码错误")
            }
        }

        dialogView.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun openLynkRace(){
        val intent = Intent(this, LynkMatchRoomActivity::class.java)
        val options = geneMatchOption()
        intent.putExtra("options", options)
        startActivity(intent)
    }

    private fun openMall(){
        val intent = LinkUtils.buildLinkIntent("taobao://shop.example")
        startActivity(intent)
    }

    private fun openLeaderBoard(){
        startActivity(Intent(this, LeaderBoardActivity::class.java))
    }

    private fun openMessage(){
        startActivity(Intent(this, MessageActivity::class.java))
    }

    private fun openTeam(){
        startActivity(Intent(this, TeamActivity::class.java))
    }

    private fun openSocial(){
        startActivity(Intent(this, SocialActivity::class.java))
    }

    private fun openMap(){
        val intent = Intent(this, MapActivity::class.java)
        activityResultLauncher.launch(intent)
    }

    private fun openGarage(){
        startActivity(Intent(this, GarageActivity::class.java))
    }

    private fun openController(){
        startActivity(Intent(this, RemoteActivity::class.java))
    }

    private fun openNews(){
        startActivity(Intent(this, NewsActivity::class.java))
    }

    private fun openGuide(){
        startActivity(Intent(this, GuideActivity::class.java))
    }

    private fun openSettings(){
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    private fun openProfile(){
        val intent = Intent(this, ProfileActivity::class.java)
        activityResultLauncher.launch(intent)
    }

    private fun openCoupon(){
        startActivity(Intent(this, CouponActivity::class.java))
    }

    /**
     * Launched through the result launcher so a LOGIN_SUCCESSED result calls afterLogined; the
     * global flavor opens the password login screen, and every other flavor opens LoginActivity.
     */
    fun openLogin(){
        val channel = PackageUtils.getFlavorName(BaseApplication.mContext)
        when (channel) {
            "global" -> {
                val  intent = Intent(this, LoginByPassActivity::class.java)
                activityResultLauncher.launch(intent)
            }
            "cn" -> {
                val  intent = Intent(this, LoginActivity::class.java)
                activityResultLauncher.launch(intent)
            }
            "internal" -> {
                val  intent = Intent(this, LoginActivity::class.java)
                activityResultLauncher.launch(intent)
            }
            else -> {
                val  intent = Intent(this, LoginActivity::class.java)
                activityResultLauncher.launch(intent)
            }
        }


    }

    fun openSurvey(){
        startActivity(Intent(this, SurveyActivity::class.java))
    }

    fun openChatbot(){
        startActivity(Intent(this, ChatbotActivity::class.java))
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * Refreshes the profile 300 ms later, posted through tvNickname's handler so it runs on the
     * main thread.
     */
    fun afterLogined(){
        binding.tvNickname.postDelayed({
            setupUserInfo()
        } ,300)
    }
    /**
     * Login state comes from checkIsLogined; a logged-in user gets the nickname, sex icon and
     * avatar filled in and may see the competition dialog, while a guest gets the login button and
     * a cleared avatar.
     */
    private fun setupUserInfo() {
        if(checkIsLogined()){
            val user = StoreUtils.getUser()
            binding.tvNickname.setText(user.user_name)
            binding.ivAvatar.visibility = View.VISIBLE
            binding.llAvatar.visibility = View.VISIBLE
            binding.clProfile.visibility = View.VISIBLE
            binding.tvPoint.visibility = View.GONE
            binding.btnLogin.visibility = View.GONE
            binding.tvPoint.setText(user.score_rank_num.toString())
            // Only sex == 1 shows the male icon; any other value, including unset ones, shows the
            // female icon.
            if (user.sex == 1){
                binding.ivSex.setImageResource(R.drawable.ic_male_light)
            }else{
                binding.ivSex.setImageResource(R.drawable.ic_female_light)
            }
            // An empty avatar string skips loading and leaves whatever image ivAvatar already
            // holds.
            if (user.avatar.isNotEmpty()) {
                val request = ImageRequest.Builder(binding.ivAvatar.context)
                    .data(user.avatar)
                    .target(binding.ivAvatar)
                    .build()
                SingletonImageLoader.get(binding.ivAvatar.context).enqueue(request)
            }
            showCheckDialog()
        }else{
            binding.ivAvatar.visibility = View.VISIBLE
            binding.clProfile.visibility = View.GONE
            binding.llAvatar.visibility = View.GONE
            binding.btnLogin.visibility = View.VISIBLE
            binding.ivAvatar.setImageDrawable(null)
            binding.ivAvatar.invalidate()
            binding.tvPoint.visibility = View.GONE
        }
    }

    /**
     * Clears the stored user and token and sets "isLogined" to false, then fetches config so the
     * Success branch, now seeing a guest, saves fresh tokens.
     */
    fun logout(){
        StoreUtils.deleteUser()
        StoreUtils.deleteToken()
        StoreUtils.storeSP(false, "isLogined")
        fetchConfig()
    }
    /**
     * A stored user with id -1 counts as logged out.
     */
    private fun checkIsLogined(): Boolean{
        val  user = StoreUtils.getUser()
        return user.id != -1
    }
    fun fetchConfig() {
        model.fetchConfig()
    }

    private fun fetchCountryCodes() {
        model.fetchCountryCodes()
    }

    private fun fetchHomeConfig(){
        model.fetchHomeConfig()
    }

    /**
     * Fills both spinners and selects time mode by default. Each time value grows by 60,000 per
     * minute, so "3" stores 180,000; lap values are the lap counts 1 to 5.
     */
    private fun initSpinner(){
        val minute = getString(R.string.tip_minuts)
        val  laps = getString(R.string.tip_lap)
        // 生成分钟数据
        val minutes = mutableListOf(
            OptionItem("1 ${minute}", 1000 * 60),
            OptionItem("2 ${minute}", 2000 * 60),
            OptionItem("3 ${minute}", 3000 * 60),
            OptionItem("4 ${minute}", 4000 * 60),
            OptionItem("5 ${minute}", 5000 * 60),)

        mTimeAdapter = MatchOptionAdapter(minutes)

        binding.partMatchSettings.spTime.adapter = mTimeAdapter

        val rounds = mutableListOf(
            OptionItem("1 ${laps}", 1),
            OptionItem("2 ${laps}", 2),
            OptionItem("3 ${laps}", 3),
            OptionItem("4 ${laps}", 4),
            OptionItem("5 ${laps}", 5),
        )

        mRoundAdapter = MatchOptionAdapter(rounds)
        binding.partMatchSettings.spRound.adapter = mRoundAdapter

        binding.partMatchSettings.rbTime.isChecked = true
    }

    /**
     * Both checks always run, so an empty room name and a missing map report their errors
     * together; the result is true only when both pass.
     */
    private fun checkOptions(): Boolean {
        var result = true
        if(binding.partMatchSettings.etMatchName.text == null || binding.partMatchSettings.etMatchName.text?.length == 0 ) {
            binding.partMatchSettings.etMatchName.error = getString(R.string.tip_pls_input_roomname)
            result = false
        }

        if(mSelectMap == null){
            result = false
            ToastUtils.toast(getString(R.string.tip_pls_select_map))
        }

        return result
    }

    /**
     * Reads the time spinner when rbTime is checked and the lap spinner otherwise, setting only
     * the matching field and type. The casts hold because initSpinner fills both spinners with
     * OptionItem values.
     */
    private fun geneMatchOption(): MatchOptions{
        val options = MatchOptions()
        if(binding.partMatchSettings.rbTime.isChecked){
            val item = binding.partMatchSettings.spTime.selectedItem
            options.matchTime = (item as OptionItem).value
            options.matchType = MatchType.Time
        }else{
            val item = binding.partMatchSettings.spRound.selectedItem
            options.matchLaps = (item as OptionItem).value
            options.matchType = MatchType.Laps
        }

        options.matchName = binding.partMatchSettings.etMatchName.text.toString()
        // With no map chosen, both map fields stay null.
        options.matchMap = this.mSelectMap?.map?.name
        options.matchMapId = this.mSelectMap?.map?.id
        return options
    }

    /**
     * The first press only shows a hint; the second press finishes the activity.
     */
    override fun onBackPressed() {
        mCountPressBack++
        if(mCountPressBack == 1){
            ToastUtils.toast(getString(R.string.tip_press_back_onemore))
        }else if(mCountPressBack == 2){
            finish()
        }
    }

    /**
     * Callback from the competition dialog; the survey screen is opened through
     * LoginUtils.actionMustLogin.
     */
    override fun onClickAnswer() {
        LoginUtils.actionMustLogin(this){
            openSurvey()
        }
    }
}
