/*
 * Builds a race result from match options and an ordered list of player records, then turns it
 * into an encrypted string. geneMatchResult copies the options into a MatchResultData and appends
 * one score per record, with one detail per lap. geneRawData serializes that result to JSON with
 * Gson, encrypts it with AES/CBC through encrypt, and Base64-encodes the ciphertext. The key and
 * IV come from the md5 hex digest of a uid-based string.
 */
package com.talsania.car.utils

import com.google.gson.Gson
import com.talsania.car.model.MatchOptions
import com.talsania.car.model.MatchResultData
import com.talsania.car.model.PlayerRecord
import java.security.MessageDigest
import java.util.Base64
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object MatchResultUtils {
    fun geneMatchResult(matchOptions: MatchOptions, records: MutableList<PlayerRecord>) : MatchResultData {
        val scores = mutableListOf<MatchResultData.Score>()
        val matchResultData = MatchResultData(
            limit_millisecond = matchOptions.matchTime,
            mapid = matchOptions.matchMapId,
            name = matchOptions.matchName,
            scores = scores,
            scoretype = matchOptions.matchType?.type,
            timestamp = Date().time,
            turn = matchOptions.matchLaps,
            type = matchOptions.matchSeries?.type
        )

        // Rank is taken from list position, so records must already be sorted. uId must be
        // non-null and numeric, or !! and toInt throw.
        records.forEachIndexed { index, record ->
            val details = mutableListOf<MatchResultData.Score.Detail>()
            val score = MatchResultData.Score(
                details = details,
                millisecond = record.totalSeconds,
                rank = index + 1,
                uid = record.uId!!.toInt()
            )

            // Turn numbers come from the running details size, so they are 1-based: the first lap
            // gets turn 1, the second turn 2.
            record.lapSeconds.forEach { lapSeconds ->
                details.add(
                    MatchResultData.Score.Detail(
                        millisecond = lapSeconds,
                        turn = details.size + 1
                    )
                )
            }
            scores.add(score)
        }

        return matchResultData
    }


    fun geneRawData(uid: String, matchResultData: MatchResultData): String{
        val key = md5("SALT_PLACEHOLDER_$uid")
        // The 32 hex characters give 32 ASCII bytes, which act as a 256-bit AES key. Their first
        // 16 bytes are reused as the 16-byte IV.
        val keyBytes = key.toByteArray().slice(0..15)
        val initializationVector = keyBytes.toByteArray()
        val data = Gson().toJson(matchResultData)
        val encryptedData = encrypt(key.toByteArray(), initializationVector, data.toByteArray())
        return Base64.getEncoder().encodeToString(encryptedData)
    }
    /**
     * Cipher.init throws unless the key is 16, 24 or 32 bytes and the IV is 16 bytes. PKCS5
     * padding pads the output to a multiple of 16 bytes.
     */
    fun encrypt(keyBytes: ByteArray, ivBytes: ByteArray, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val secretKey = SecretKeySpec(keyBytes, "AES")
        val ivParameterSpec = IvParameterSpec(ivBytes)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec)
        return cipher.doFinal(data)
    }
    fun md5(content: String): String {
        val messageDigest = MessageDigest.getInstance("MD5")
        val digest = messageDigest.digest(content.toByteArray())
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            // For a negative byte toHexString returns eight chars such as "ffffff9a", and taking
            // the last two keeps "9a". For 0..15 the "0" prefix makes "0a" from "a".
            var hex = Integer.toHexString(b.toInt())
            if (b < 16.toByte()) {
                hex = "0$hex"
            }
            sb.append(hex.substring(hex.length - 2))
        }
        return sb.toString()
    }

}
