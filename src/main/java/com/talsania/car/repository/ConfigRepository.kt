/*
 * Wraps the config endpoints: token and config, country codes, home config and the city list. Each
 * method hands one configService call to BaseRepository.call, which maps the response error code
 * to an HttpResult.
 */
package com.talsania.car.repository

import com.talsania.car.model.CityInfo
import com.talsania.car.model.CountryInfo
import com.talsania.car.model.HomeConfig
import com.talsania.car.model.TalsaniaConfig
import com.talsania.car.net.RetrofitClient
import com.talsania.car.response.HttpResult

object ConfigRepository : BaseRepository() {
    /**
     * The service is read from RetrofitClient once, when this object is first used.
     */
    private var configService = RetrofitClient.configService
    suspend fun getTokenAndCfg(): HttpResult<TalsaniaConfig> = call { configService.getConfig() }

    /**
     * 获取国家区号
     */
    suspend fun getCountryCodes(): HttpResult<CountryInfo> {
        return call { configService.getCountryCodes() }
    }

    /**
     * 获取首页配置
     */
    suspend fun getHomeConfig(): HttpResult<HomeConfig> {
        return call { configService.getHomeConfig() }
    }

    /**
     * 获取所有城市
     */
    suspend fun getAllCities(): HttpResult<CityInfo> {
        return call { configService.getAllCities() }
    }
}
