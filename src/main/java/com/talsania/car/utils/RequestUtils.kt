package com.talsania.car.utils

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object RequestUtils {
    private val gson = Gson()
    private val JSON = "application/json; charset=utf-8".toMediaType()

    /**
     * The POST body of the REST calls: the map as a JSON object.
     */
    fun geneRequestBody(map: Map<String, Any?>): RequestBody {
        return gson.toJson(map).toRequestBody(JSON)
    }
}
