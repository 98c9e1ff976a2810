/*
 * Every repository sends its requests through call, which runs the request lambda and hands the
 * raw result to executeResponse. Any exception becomes HttpResult.Error, and the BaseResponse
 * error code chooses between Success and Failure.
 */
package com.talsania.car.repository

import com.talsania.car.R
import com.talsania.car.application.BaseApplication
import com.talsania.car.response.BaseResponse
import com.talsania.car.response.HttpResult
import com.talsania.car.utils.StoreUtils
import java.util.concurrent.CancellationException

/**
 * 数据仓库基类
 *
 */
abstract class BaseRepository {
    /**
     * 调用网络请求并处理返回结果
     */
    suspend fun <T : Any> call(request: suspend () -> Any?): HttpResult<T> {
        // Exceptions from the request or from executeResponse, other than cancellation, end up as Error, including a
        // ClassCastException when the result is not a BaseResponse.
        return try {
            val response = request()
            executeResponse(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            HttpResult.Error(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any> executeResponse(response: Any?): HttpResult<T> {
        val baseResponse = response as BaseResponse<T>
        return when (baseResponse.error) {
            0 -> {
                // Code 0 always gives Success, with data that may be null, plus the server msg.
                if (baseResponse.data == null) HttpResult.Success(null, baseResponse.msg) else HttpResult.Success(
                    baseResponse.data,
                    baseResponse.msg
                )
            }
            // For code 999 the stored user, token and login flags are cleared first, and the
            // Failure then carries a localized tip string, not the server msg.
            999 -> {
                StoreUtils.deleteUser()
                StoreUtils.deleteToken()
                StoreUtils.storeSP(false, "isLogined")
                StoreUtils.saveLoginExpired(true)
                HttpResult.Failure(BaseApplication.mContext.getString(R.string.tip_outofdate))
            }
            else -> HttpResult.Failure(baseResponse.msg)
        }
    }
}
