/*
 * Implements FirmwareApi over the shared CarService from RetrofitClient. One call asks the server
 * whether a newer firmware exists for a model and version. The other downloads the firmware named
 * in the returned FirmwareUpdate into memory, reporting progress along the way. Failures surface
 * as IOException messages taken from the app's string resources.
 */
package com.talsania.car.ota

import android.content.Context
import com.talsania.car.R
import com.talsania.car.net.RetrofitClient
import com.talsania.car.netservices.CarService
import com.talsania.car.utils.RequestUtils
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * 基于 Retrofit + OkHttp 的固件 API 实现。
 *
 * @param context Android Context，用于加载国际化错误消息
 */
class RetrofitFirmwareApi(
    private val context: Context
) : FirmwareApi {

    private val carService: CarService = RetrofitClient.carService

    /**
     * Posts the model and the current version. A non-zero error code throws the server message, or
     * a localized fallback that includes the code if the message is empty. A null data field also
     * throws. The file name is taken from the hex download URL.
     */
    @Throws(IOException::class)
    override suspend fun getLatestFirmware(model: String, currentVersion: String): FirmwareUpdate {
        val requestBody = RequestUtils.geneRequestBody(
            mutableMapOf(
                "model" to model,
                "version" to currentVersion
            )
        )
        val response = carService.checkVersion(requestBody)
        if (response.error != 0) {
            throw IOException(
                response.msg.ifEmpty {
                    context.getString(R.string.ota_err_check_update_failed_code, response.error)
                }
            )
        }
        val data = response.data
            ?: throw IOException(context.getString(R.string.ota_err_firmware_info_empty))
        return FirmwareUpdate(
            hasUpdate = data.needUpdate,
            latestVersion = normalizeFirmwareVersion(data.lastVersion.version),
            changelog = data.lastVersion.changelog,
            fileName = fileNameFromUrl(data.lastVersion.hex),
            downloadUrl = data.lastVersion.hex
        )
    }

    override suspend fun downloadFirmware(
        update: FirmwareUpdate,
        onProgress: (Float) -> Unit
    ): ByteArray {
        val url = update.downloadUrl
            ?: throw IOException(context.getString(R.string.ota_err_missing_download_url))
        val responseBody = carService.downloadFirmware(url)
        // use closes the response body even if reading throws. The whole image is buffered in
        // memory in 8 KiB reads and returned as one array.
        return responseBody.use { body ->
            val totalBytes = body.contentLength()
            val stream = body.byteStream()
            val outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(8192)
            var bytesRead: Int
            var downloadedBytes = 0L
            while (stream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
                downloadedBytes += bytesRead
                // Progress is reported only when the server sent a positive content length. It is
                // clamped to 0..1 in case more bytes arrive than announced.
                if (totalBytes > 0) {
                    onProgress((downloadedBytes.toFloat() / totalBytes).coerceIn(0f, 1f))
                }
            }
            outputStream.toByteArray()
        }
    }

    private fun fileNameFromUrl(url: String): String? {
        // Takes the last path segment and drops any query, so "fw/app.hex?t=1" gives "app.hex". A
        // URL ending in '/' gives null.
        return url.substringAfterLast('/').substringBefore('?').ifEmpty { null }
    }
}
