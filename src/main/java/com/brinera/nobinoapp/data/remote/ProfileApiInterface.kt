/*
 * Declares the account calls in the order sign-in uses them. requestOtp returns the refNumber, and
 * login sends it back with the phone number and the received code to get an access token.
 * Sub-profile creation and activation are multi-step posts that share ProfileResponse. Favourites
 * page by page number, so size 10 with pageNum 2 covers entries 20 to 29, while payments page by
 * offset.
 */
package com.brinera.nobinoapp.data.remote

import com.brinera.nobinoapp.data.model.avatar.Avatar
import com.brinera.nobinoapp.data.model.favorit.Favorite
import com.brinera.nobinoapp.data.model.payment.PaymentHistory
import com.brinera.nobinoapp.data.model.profile.LoginRequest
import com.brinera.nobinoapp.data.model.profile.LoginResponse
import com.brinera.nobinoapp.data.model.profile.NewUserProfileRequest
import com.brinera.nobinoapp.data.model.profile.OtpRequest
import com.brinera.nobinoapp.data.model.profile.OtpResponse
import com.brinera.nobinoapp.data.model.profile.ProfileActivationRequest
import com.brinera.nobinoapp.data.model.profile.ProfileResponse
import com.brinera.nobinoapp.data.model.profile.UpdateUserProfileRequest
import com.brinera.nobinoapp.data.model.profile.UserInfo
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/** The account: sign-in by one-time code, details, profiles, favourites and payment history. */
interface ProfileApiInterface {
    @POST("api/auth/otp")
    suspend fun requestOtp(@Body request: OtpRequest): Response<OtpResponse>

    @POST("api/auth/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    /**
     * Only this call declares an Authorization header parameter; the others here take none.
     */
    @GET("api/profile")
    suspend fun getUserProfile(@Header("Authorization") auth: String): Response<UserInfo>

    /**
     * The PUT answers with the updated UserInfo, the same type the GET returns.
     */
    @PUT("api/profile")
    suspend fun updateUserProfile(@Body request: UpdateUserProfileRequest): Response<UserInfo>

    @GET("api/profile/avatars")
    suspend fun getAvatars(): Response<Avatar>

    /**
     * The same path serves every step; only the request's step field and the fields it fills
     * differ.
     */
    @POST("api/profile/sub-profiles")
    suspend fun makeNewProfile(@Body request: NewUserProfileRequest): Response<ProfileResponse>

    @POST("api/profile/activation")
    suspend fun activeCurrentProfile(@Body request: ProfileActivationRequest): Response<ProfileResponse>

    /** pageNum counts pages of size from 0. */
    @GET("api/profile/favorites")
    suspend fun getUserFavorits(@Query("size") size: Int, @Query("pageNum") pageNum: Int): Response<Favorite>

    @GET("api/profile/payments")
    suspend fun getPaymentHistory(@Query("size") size: Int, @Query("offset") offset: Int): Response<PaymentHistory>
}
