/*
 * Fetches the guide by passing the given string map to guideService through BaseRepository.call,
 * which returns an HttpResult of GuideInfo.
 */
package com.talsania.car.repository

import com.talsania.car.model.GuideInfo
import com.talsania.car.net.RetrofitClient
import com.talsania.car.response.HttpResult

object GuideRepository : BaseRepository() {
    private var guideService = RetrofitClient.guideService

    suspend fun getGuide(requestBody: Map<String, String>): HttpResult<GuideInfo> = call { guideService.getGuideList(requestBody) }
}
