/*
 * Wraps the track endpoints: the track list, a lap picture upload and adding a lap, each through
 * BaseRepository.call.
 */
package com.talsania.car.repository

import com.talsania.car.model.MapInfo
import com.talsania.car.net.RetrofitClient
import com.talsania.car.response.HttpResult
import okhttp3.MultipartBody
import okhttp3.RequestBody

object MapRepository : BaseRepository() {
    private val mapService = RetrofitClient.mapService

    /**
     * 获取赛道列表
     */
    suspend fun getMaps(): HttpResult<MapInfo> = call { mapService.getMapList() }

    /**
     * addLapPic returns String data, and addLap returns a single MapInfo.Map, not the whole
     * MapInfo list.
     */
    suspend fun addLapPic(file: MultipartBody.Part): HttpResult<String> = call { mapService.addLapPic(file) }
    suspend fun addLap(body: RequestBody): HttpResult<MapInfo.Map> = call { mapService.addLap(body) }
}
