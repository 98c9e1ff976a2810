/*
 * Fetches news from newsService through BaseRepository.call, which returns an HttpResult of
 * NewsInfo.
 */
package com.talsania.car.repository

import com.talsania.car.model.NewsInfo
import com.talsania.car.net.RetrofitClient
import com.talsania.car.response.HttpResult

object NewsRepository : BaseRepository() {
    private val newsService = RetrofitClient.newsService
    suspend fun getNews(): HttpResult<NewsInfo> = call{newsService.getNewList()}
}
