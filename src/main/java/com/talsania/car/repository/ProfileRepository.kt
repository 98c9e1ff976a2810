/*
 * Wraps the user profile endpoints: fetching and saving the profile, phone bind and unbind with
 * their codes, file upload, follow and fans lists, user search, user detail, coupons and
 * check-ins. Each method passes one profileService call to BaseRepository.call, so callers get an
 * HttpResult and never a thrown exception.
 */
package com.talsania.car.repository

import com.talsania.car.model.CheckInResult
import com.talsania.car.model.CouponInfo
import com.talsania.car.model.FansInfo
import com.talsania.car.model.FollowerInfo
import com.talsania.car.model.TeamMemberInfo
import com.talsania.car.model.UserInfo
import com.talsania.car.model.UserSearchInfo
import com.talsania.car.net.RetrofitClient
import com.talsania.car.response.HttpResult
import okhttp3.MultipartBody
import okhttp3.RequestBody

object ProfileRepository : BaseRepository() {
    private var profileService = RetrofitClient.profileService

    suspend fun saveProfile(requestBody: RequestBody): HttpResult<UserInfo> = call { profileService.saveProfile(requestBody) }

    suspend fun fetchProfile(): HttpResult<UserInfo> = call { profileService.fetchProfile() }

    /**
     * The code requests return HttpResult<Any>, while bindPhone and unbindPhone return a UserInfo
     * result.
     */
    suspend fun fetchBindCode(requestBody: RequestBody): HttpResult<Any> = call { profileService.fetchBindCode(requestBody) }

    suspend fun bindPhone(requestBody: RequestBody): HttpResult<UserInfo> = call { profileService.bindPhone(requestBody) }

    suspend fun fetchUnbindCode(requestBody: RequestBody): HttpResult<Any> = call { profileService.fetchUnbindCode(requestBody) }

    suspend fun unbindPhone(requestBody: RequestBody): HttpResult<UserInfo> = call { profileService.unbindPhone(requestBody) }

    /**
     * The file part and the name body go together in one service call, and the result data is a
     * String.
     */
    suspend fun upload(file: MultipartBody.Part, name: RequestBody): HttpResult<String> {
        return call { profileService.uploadAvatar(file, name) }
    }

    /**
     * The follow and fans lists take no parameters, while unfollow and follow take a RequestBody
     * and return HttpResult<Any>.
     */
    suspend fun getFollowList(): HttpResult<FollowerInfo> = call { profileService.getFollowList() }
    suspend fun getFansList(): HttpResult<FansInfo> = call { profileService.getFansList() }
    suspend fun unfollow(requestBody: RequestBody): HttpResult<Any> = call { profileService.unFollowUser(requestBody) }
    suspend fun follow(requestBody: RequestBody): HttpResult<Any> = call { profileService.followUser(requestBody) }
    /**
     * The keyword is passed to the service as a plain String, not a RequestBody.
     */
    suspend fun searchUser(keyword: String): HttpResult<UserSearchInfo> = call { profileService.searchUser(keyword) }

    /**
     * getUserDetail calls the service method userDetail, and its result type is the nested
     * TeamMemberInfo.TeamMember.User.
     */
    suspend fun getUserDetail(userId: String): HttpResult<TeamMemberInfo.TeamMember.User> = call { profileService.getUserDetail(userId) }


    /**
     * 我的优惠券列表
     */
    suspend fun getCouponList(): HttpResult<List<CouponInfo>> = call { profileService.getCouponList() }

    /**
     * Check-in data comes back as a single CheckInResult, not a list.
     */
    suspend fun getCheckInList(): HttpResult<CheckInResult> = call { profileService.getCheckinList() }
}
