/*
 * Wraps the complaint endpoints: creating one, listing the user's own, setting a status, uploading
 * files and reading the complaint reasons. Each method passes one service call to
 * BaseRepository.call, so failures come back as HttpResult values.
 */
package com.talsania.car.repository

import com.talsania.car.model.AllFeedBackInfo
import com.talsania.car.model.ComplaintReason
import com.talsania.car.net.RetrofitClient
import com.talsania.car.response.HttpResult
import okhttp3.MultipartBody
import okhttp3.RequestBody

object FeedbackRepository : BaseRepository() {
    private val feedService = RetrofitClient.feedBackService
    /**
     * Only getAppSettings uses cfgService. Every other method here goes through feedService.
     */
    private val cfgService = RetrofitClient.cfgService

    /**
     * 发起投诉
     */
    suspend fun addNewFeedback(requestBody: RequestBody): HttpResult<Any> =
        call { feedService.addNewFeedback(requestBody) }

    /**
     * 我的投诉
     */
    suspend fun getMyFeedbackList(): HttpResult<List<AllFeedBackInfo.FeedBackInfo>> =
        call { feedService.getFeedbackList() }

    /**
     * 设置投诉状态
     */
    suspend fun setFeedBackStatus(requestBody: RequestBody): HttpResult<Any> =
        call { feedService.setFeedbackStatus(requestBody) }

    /**
     * 上传文件
     */
    suspend fun uploadFile(file: MultipartBody.Part): HttpResult<String> = call { feedService.uploadOrder(file) }
    /**
     * uploadAttachments returns a String like uploadFile does, to the same upload path.
     */
    suspend fun uploadAttachments(file: MultipartBody.Part): HttpResult<String> =
        call { feedService.uploadAttachments(file) }

    /**
     * getAppSettings returns its data typed as ComplaintReason.
     */
    suspend fun getAppSettings(): HttpResult<ComplaintReason> = call { cfgService.getSettings() }

}
