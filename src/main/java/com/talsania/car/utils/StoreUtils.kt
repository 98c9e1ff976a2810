/*
 * Persists the app's settings, controller mappings, login tokens and user profile in one private
 * SharedPreferences file whose name is the app_name string resource. Every method reopens that
 * file through the context held in mContext, so all readers and writers share one key space and
 * see each other's writes at once, whether written with commit or apply. Fixed-key savers pair
 * with getters by a literal key string, while the constants serve the generic storeSP, getBoolean,
 * getInt and getString calls. Readers other than getModelList, and the boolean and int savers,
 * throw when no context exists, whereas the user, token, list, storeSP and reset writers return
 * without writing.
 */
package com.talsania.car.utils

import android.content.Context
import com.talsania.car.R
import com.talsania.car.application.BaseApplication
import com.talsania.car.model.UserInfo

object StoreUtils {

    /**
     * Each constant's string value, not its Kotlin name, is the key on disk; changing a value
     * leaves data saved under the old string unreachable and readers fall back to their defaults.
     */
    const val DEVICE_LAST_SELECTED = "lastSelectedPos"
    const val DEVICE_LAST_SSID = "lastWifiSSID"

    const val IS_BEGINNER_MODE = "isBeginnerMode"
    const val IS_MOTION_CONTROL = "isMotionControl"
    const val IS_SELECT_FPV = "isSelectedFPV"
    const val IS_SHOW_GUIDE = "showGuide"
    const val IS_SHOW_CTRL_GUIDE = "showCtrlGuide"
    const val LYNK_PASSWORD = "lynkPassword"
    const val IS_LOGINED = "isLogined"
    const val SHOW_DB = "SHOW_DEBUG"

    const val STEER_LEFT_MULTIPLYS = "STEER_LEFT_MULTIPLYS"
    const val STEER_RIGHT_MULTIPLYS = "STEER_RIGHT_MULTIPLYS"

    /**
     * These tuning keys, together with the light switch and match keys below, are not removed by
     * resetGameController, so they survive a controller reset.
     */
    const val TUNE_THROTTLE_MAX_POS = "throttle_max_pos"
    const val TUNE_STEER_MAX_POS = "streer_max_pos"
    const val TUNE_FRONTWHEEL_FIX_POS = "frontwheel_fix_pos"

    const val SW_TURN_LIGHT = "turnLightOpen"
    const val SW_BRAKE_LIGHT = "breakLightOpen"
    const val SW_BACK_LIGHT = "backLightOpen"
    const val MATCH_TYPE_OPTION = "MATCH_TYPE_OPTION"
    const val MATCH_TYPE_POS = "MATCH_TYPE_POS"
    const val MATCH_LAP_THRESHOLD_POS = "MATCH_LAP_THRESHOLD_POS"
    const val RACE_MODEL_LIST = "RACE_MODEL_LIST"
    const val IS_SHOW_LIGHT_CONTROL = "isShowLightControl"
    const val IS_TRIGGER_MODE = "isControlTrigger"
    const val MATCH_MAP_LENGTH = "MATCH_MAP_LENGTH"

    /**
     * Each control has a _CODE key and a matching _NAME key; resetGameController removes every
     * pair from here down plus IS_TRIGGER_MODE, so a new pair added here must also be listed there
     * to be cleared.
     */
    const val AXIS_THROTTLE_CODE = "AXIS_THROTTLE"
    const val AXIS_STEER_CODE = "AXIS_STEER"
    const val TRIGGER_GAS_CODE = "TRIGGER_GAS"
    const val TRIGGER_BRAKE_CODE = "TRIGGER_BRAKE"

    const val AXIS_THROTTLE_NAME = "AXIS_THROTTLE_NAME"
    const val AXIS_STEER_NAME = "AXIS_STEER_NAME"
    const val TRIGGER_GAS_NAME = "TRIGGER_GAS_NAME"
    const val TRIGGER_BRAKE_NAME = "TRIGGER_BRAKE_NAME"

    const val KEY_HEADLIGHT_CODE = "KEY_HEADLIGHT"
    const val KEY_HEADLIGHT_NAME = "KEY_HEADLIGHT_NAME"

    const val KEY_ATOMSPHERE_CODE = "KEY_ATOMSPHERE"
    const val KEY_ATOMSPHERE_NAME = "KEY_ATOMSPHERE_NAME"

    const val KEY_THROTTLE_PLUS_CODE = "KEY_THROTTLE_PLUS"
    const val KEY_THROTTLE_PLUS_NAME = "KEY_THROTTLE_PLUS_Name"
    const val KEY_THROTTLE_MINUS_CODE = "KEY_THROTTLE_MINUS"
    const val KEY_THROTTLE_MINUS_NAME = "KEY_THROTTLE_MINUS_Name"
    const val KEY_STEER_PLUS_CODE = "KEY_STEER_PLUS"
    const val KEY_STEER_PLUS_NAME = "KEY_STEER_PLUS_NAME"

    const val KEY_STEER_MINUS_CODE = "KEY_STEER_MINUS"
    const val KEY_STEER_MINUS_NAME = "KEY_STEER_MINUS_NAME"

    /**
     * Read once, when the object is first touched; because it is a val, a null application at that
     * moment stays null for the whole process and every later call takes its null branch.
     */
    private val mContext: Context? = BaseApplication.application

    /**
     * Reads false when the key was never written.
     */
    fun isLoginExpired(): Boolean {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getBoolean("isLoginExpired", false)
    }

    /**
     * Uses commit, which writes to disk on the calling thread before returning; its success result
     * is ignored.
     */
    fun saveLoginExpired(isExpired: Boolean) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        var editor = sharedPreferences!!.edit()
        editor.putBoolean("isLoginExpired", isExpired)
        editor.commit()
    }

    /**
     * Like the other fixed-key savers down to saveAcceptLocationDisclosure, this writes with
     * commit, and its literal key must match the one its getter reads.
     */
    fun saveIsLefthandMode(isChanged: Boolean) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        var editor = sharedPreferences!!.edit()
        editor.putBoolean("isLeftHand", isChanged)
        editor.commit()
    }

    fun savePushEnable(isChanged: Boolean) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        var editor = sharedPreferences!!.edit()
        editor.putBoolean("isPushOpen", isChanged)
        editor.commit()
    }

    fun saveSpeedShow(isShow: Boolean) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        var editor = sharedPreferences!!.edit()
        editor.putBoolean("isShowSpeed", isShow)
        editor.commit()
    }

    /**
     * Stored as an int; getHeadLightPos reads 1 when nothing has been saved yet.
     */
    fun saveHeadLight(pos: Int) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        var editor = sharedPreferences!!.edit()
        editor.putInt("headLight", pos)
        editor.commit()
    }

    fun saveOtherLight(isOn: Boolean) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        var editor = sharedPreferences!!.edit()
        editor.putBoolean("isOtherLight", isOn)
        editor.commit()
    }

    fun saveVTX(isOn: Boolean) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        var editor = sharedPreferences!!.edit()
        editor.putBoolean("isVTX", isOn)
        editor.commit()
    }

    fun saveInternalVTX(isOn: Boolean) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        var editor = sharedPreferences!!.edit()
        editor.putBoolean("isInVTX", isOn)
        editor.commit()
    }

    /**
     * getRGBPos reads -1 for an unsaved value, so -1 marks that no position was chosen.
     */
    fun saveRGBPos(pos: Int) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        var editor = sharedPreferences!!.edit()
        editor.putInt("rgbPos", pos)
        editor.commit()
    }

    fun saveRGBSelectedPos(pos: Int) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        var editor = sharedPreferences!!.edit()
        editor.putInt("rgbSelectedPos", pos)
        editor.commit()
    }

    fun saveAcceptLocationDisclosure(isAccept: Boolean) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        var editor = sharedPreferences!!.edit()
        editor.putBoolean("isAcceptLocation", isAccept)
        editor.commit()
    }

    /**
     * Pairs with saveAcceptLocationDisclosure under the same key; absent means not accepted.
     */
    fun getIsLocationAccept(): Boolean {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getBoolean("isAcceptLocation", false)
    }

    /**
     * Defaults to true, so a fresh install reads push as enabled until savePushEnable(false) is
     * called.
     */
    fun getPushEnable(): Boolean {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getBoolean("isPushOpen", true)
    }

    /**
     * Absent key reads as true, so left-hand mode is on by default.
     */
    fun getIsLefthandMode(): Boolean {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getBoolean("isLeftHand", true)
    }

    fun getIsShowSpeed(): Boolean {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getBoolean("isShowSpeed", true)
    }

    /**
     * Returns 1 before any saveHeadLight call.
     */
    fun getHeadLightPos(): Int {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getInt("headLight", 1)
    }

    fun getIsOtherLightOn(): Boolean {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getBoolean("isOtherLight", true)
    }

    /**
     * Returns -1 before any saveRGBPos call, unlike getRGBSelectPos, which returns 0.
     */
    fun getRGBPos(): Int {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getInt("rgbPos", -1)
    }

    fun getRGBSelectPos(): Int {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getInt("rgbSelectedPos", 0)
    }

    fun getIsVTXOn(): Boolean {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getBoolean("isVTX", false)
    }

    /**
     * Defaults to true while getIsVTXOn defaults to false, so the two flags start in opposite
     * states.
     */
    fun getIsInVTXOn(): Boolean {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getBoolean("isInVTX", true)
    }

    /**
     * Rebuilds the profile field by field from the keys saveUser writes; absent keys give id -1,
     * empty strings, false and 0, so after deleteUser the id reads -1. The !! on getString holds
     * because a non-null default is passed.
     */
    fun getUser(): UserInfo {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)!!
        var id = sharedPreferences.getInt("id", -1)
        var name = sharedPreferences.getString("user_name", "")!!
        var pic = sharedPreferences.getString("avatar", "")!!
        var userId = sharedPreferences.getString("user_id", "")!!
        var needBind = sharedPreferences.getBoolean("need_bind", false)
        var ctCode = sharedPreferences.getString("ct_code", "")!!
        var birth = sharedPreferences.getString("birth", "")!!
        var email = sharedPreferences.getString("email", "")!!
        var facebook = sharedPreferences.getString("facebook", "")!!
        var sex = sharedPreferences.getInt("sex", 0)
        var is_team_account = sharedPreferences.getBoolean("is_team_account", false)
        var scoreNormal = sharedPreferences.getInt("score_normal", 0)
        var scoreNormalNum = sharedPreferences.getInt("score_normal_num", 0)
        var scoreRank = sharedPreferences.getInt("score_rank", 0)
        var scoreRankNum = sharedPreferences.getInt("score_rank_num", 0)
        // The constructor argument order here differs from the write order in saveUser; reordering
        // UserInfo parameters must be mirrored in this call.
        return UserInfo(pic, id, userId, name, needBind, birth, ctCode, email, facebook, sex, is_team_account, scoreNormal, scoreNormalNum, scoreRank, scoreRankNum)
    }

    /**
     * All fields go into one editor and land together on apply, so a reader never sees half of a
     * new profile.
     */
    fun saveUser(user: UserInfo) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE) ?: return
        var editor = sharedPreferences.edit()
        editor.putInt("id", user.id)
        editor.putString("user_name", user.user_name)
        editor.putString("avatar", user.avatar)
        editor.putString("user_id", user.user_id)
        editor.putBoolean("need_bind", user.need_bind)
        editor.putString("birth", user.birth)
        editor.putString("ct_code", user.ct_code)
        editor.putString("email", user.email)
        editor.putString("facebook", user.facebook)
        editor.putInt("sex", user.sex!!)
        editor.putBoolean("is_team_account", user.is_team_account)
        editor.putInt("score_normal", user.score_normal)
        editor.putInt("score_normal_num", user.score_normal_num)
        editor.putInt("score_rank", user.score_rank)
        editor.putInt("score_rank_num", user.score_rank_num)
        editor.apply()
    }

    /**
     * Clears the profile keys so getUser falls back to its defaults for them; the removals are
     * batched in one editor before being written.
     */
    fun deleteUser() {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE) ?: return
        var editor = sharedPreferences.edit()
        editor.remove("id")
        editor.remove("user_name")
        editor.remove("avatar")
        editor.remove("user_id")
        editor.remove("email")
        editor.remove("need_bind")
        editor.remove("birth")
        editor.remove("ct_code")
        editor.remove("facebook")
        editor.remove("sex")
        editor.apply()
        editor.commit()
    }

    /**
     * Stored with apply; getRegId returns an empty string until this has run.
     */
    fun saveRegId(regId: String) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE) ?: return
        var editor = sharedPreferences.edit()
        editor.putString("regid", regId)
        editor.apply()
    }

    /**
     * Passing null removes the key, so getModelList then returns null again.
     */
    fun saveModelList(model: Set<String>?) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE) ?: return
        var editor = sharedPreferences.edit()
        editor.putStringSet(RACE_MODEL_LIST, model)
        editor.apply()
    }

    /**
     * Returns null both when the list was never saved and when no context exists; callers must not
     * modify the returned set in place, as SharedPreferences does not allow it.
     */
    fun getModelList(): Set<String>? {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences?.getStringSet(RACE_MODEL_LIST, null)
    }

    fun getRegId(): String {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getString("regid", "")!!
    }

    /**
     * Both tokens are written in one batch so they are always replaced together.
     */
    fun saveToken(token: String, webToken: String) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE) ?: return
        var editor = sharedPreferences.edit()
        editor.putString("token", token)
        editor.putString("webtoken", webToken)
        editor.apply()
    }

    /**
     * Removes both tokens, after which getToken and getWebToken return empty strings.
     */
    fun deleteToken() {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE) ?: return
        var editor = sharedPreferences.edit()
        editor.remove("token")
        editor.remove("webtoken")
        editor.apply()
        editor.commit()
    }

    /**
     * An empty string means no token is stored, either before saveToken or after deleteToken.
     */
    fun getToken(): String {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getString("token", "")!!
    }

    fun getWebToken(): String {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getString("webtoken", "")!!
    }

    /**
     * Member extensions on the object: an Int, Boolean or String receiver is written under key
     * with apply, and nothing is written when no context exists.
     */
    fun Int.storeSP(key: String) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE) ?: return
        var editor = sharedPreferences.edit()
        editor.putInt(key, this)
        editor.apply()
    }

    fun Boolean.storeSP(key: String) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE) ?: return
        var editor = sharedPreferences.edit()
        editor.putBoolean(key, this)
        editor.apply()
    }

    fun String.storeSP(key: String) {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE) ?: return
        var editor = sharedPreferences.edit()
        editor.putString(key, this)
        editor.apply()
    }

    /**
     * The two-argument form the screens call: stores a Boolean, Int or String under key.
     */
    fun storeSP(value: Any, key: String) {
        // A Long 5L or a Float 1.5f falls to the last branch and is stored as the text "5" or
        // "1.5", so reading that key later with getInt throws ClassCastException.
        when (value) {
            is Boolean -> value.storeSP(key)
            is Int -> value.storeSP(key)
            else -> value.toString().storeSP(key)
        }
    }

    /**
     * As with getInt and getString, reading a key that holds a value of another type throws
     * ClassCastException rather than returning defValue.
     */
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getBoolean(key, defValue)
    }

    /**
     * Maps the stored flag to 1 or 0; for example an absent key with defValue true gives 1, and a
     * stored false gives 0.
     */
    fun getBooleanToInt(key: String, defValue: Boolean): Int {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return if (sharedPreferences!!.getBoolean(key, defValue)) 1 else 0
    }

    fun getInt(key: String, defValue: Int): Int {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getInt(key, defValue)
    }

    /**
     * Declared nullable, yet with a non-null defValue an absent key returns defValue itself.
     */
    fun getString(key: String, defValue: String): String? {
        var sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        return sharedPreferences!!.getString(key, defValue)
    }

    /**
     * Drops every controller mapping and the trigger-mode flag in one apply, so later getInt or
     * getString reads on these keys fall back to the caller's defaults.
     */
    fun resetGameController() {
        val sharedPreferences = mContext?.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE) ?: return
        var editor = sharedPreferences.edit()
        editor.remove(AXIS_THROTTLE_CODE)
        editor.remove(AXIS_STEER_CODE)
        editor.remove(TRIGGER_GAS_CODE)
        editor.remove(TRIGGER_BRAKE_CODE)

        editor.remove(IS_TRIGGER_MODE)

        editor.remove(AXIS_THROTTLE_NAME)
        editor.remove(AXIS_STEER_NAME)
        editor.remove(TRIGGER_GAS_NAME)
        editor.remove(TRIGGER_BRAKE_NAME)

        editor.remove(KEY_HEADLIGHT_CODE)
        editor.remove(KEY_HEADLIGHT_NAME)
        editor.remove(KEY_ATOMSPHERE_CODE)
        editor.remove(KEY_ATOMSPHERE_NAME)

        editor.remove(KEY_THROTTLE_PLUS_CODE)
        editor.remove(KEY_THROTTLE_PLUS_NAME)
        editor.remove(KEY_THROTTLE_MINUS_CODE)
        editor.remove(KEY_THROTTLE_MINUS_NAME)
        editor.remove(KEY_STEER_PLUS_CODE)
        editor.remove(KEY_STEER_PLUS_NAME)
        editor.remove(KEY_STEER_MINUS_CODE)
        editor.remove(KEY_STEER_MINUS_NAME)

        editor.apply()
    }
}
