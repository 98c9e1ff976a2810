/*
 * Wraps the login and registration endpoints: SMS code, phone, WeChat and password login, password
 * registration and push registration. Each request body goes to loginService through
 * BaseRepository.call.
 */
package com.talsania.car.repository

import com.talsania.car.model.UserInfo
import com.talsania.car.net.RetrofitClient
import com.talsania.car.response.HttpResult
import okhttp3.RequestBody

object LoginRepository : BaseRepository() {
    private var loginService = RetrofitClient.loginService

    /**
     * 登录
     */
    suspend fun login(requestBody: RequestBody): HttpResult<UserInfo> = call { loginService.login(requestBody) }

    /**
     * sendLoginSms, registerPush and registerByPassword return HttpResult<Any>, while the login
     * methods return a UserInfo result.
     */
    suspend fun sendLoginSms(requestBody: RequestBody): HttpResult<Any> = call { loginService.sendSmsCode(requestBody) }

    suspend fun wxLogin(requestBody: RequestBody): HttpResult<UserInfo> = call { loginService.wxLogin(requestBody) }

    suspend fun registerPush(requestBody: RequestBody): HttpResult<Any> = call { loginService.registerPush(requestBody) }

    suspend fun registerByPassword(requestBody: RequestBody): HttpResult<Any> = call { loginService.registerByPass(requestBody) }

    suspend fun loginByPass(requestBody: RequestBody): HttpResult<UserInfo> = call { loginService.loginByPass(requestBody) }
}
