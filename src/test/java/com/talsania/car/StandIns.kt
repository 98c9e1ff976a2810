package com.talsania.car

import com.talsania.car.constant.Constant
import com.talsania.car.device.BaseDevice
import com.talsania.car.repository.ConfigRepository
import com.talsania.car.repository.LoginRepository
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.RequestUtils
import com.talsania.car.utils.StoreUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import server.StandInServer

/**
 * Starts what runs and tests need on this machine: the stand-in REST server on 127.0.0.1, which Constant is pointed at,
 * and the setting that points the devices' fixed addresses at 127.0.0.1.
 */
object StandIns {
    /** 8866, or -Dstandin.port=N so that two builds on one machine can test side by side. */
    val PORT: Int = Integer.getInteger("standin.port", 8866)
    var server: StandInServer? = null

    fun start(): StandInServer {
        System.setProperty(Constant.SERVER_PROPERTY, "http://127.0.0.1:$PORT/")
        System.setProperty(BaseDevice.HOST_PROPERTY, "127.0.0.1")
        return server ?: StandInServer.start(PORT).also { server = it }
    }

    fun stop() {
        server?.stop()
        server = null
    }

    /** A guest session token from cfg, stored as Home stores it. */
    fun guestToken() {
        val cfg = (runBlocking(Dispatchers.IO) { ConfigRepository.getTokenAndCfg() } as HttpResult.Success).data!!
        StoreUtils.saveToken(cfg.token, cfg.webtoken)
    }

    /** Logs in through login/userid with the stored token and no captcha, and stores the user as the app's password login does. */
    fun logIn(userId: String) {
        val body = RequestUtils.geneRequestBody(mapOf("userid" to userId, "pass" to "123456"))
        val r = runBlocking(Dispatchers.IO) { LoginRepository.loginByPass(body) }
        StoreUtils.saveUser((r as? HttpResult.Success)?.data ?: error("$r"))
        StoreUtils.storeSP(true, StoreUtils.IS_LOGINED)
    }
}
