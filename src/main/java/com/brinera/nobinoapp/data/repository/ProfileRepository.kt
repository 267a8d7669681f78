/*
 * Wraps the account calls in safeApiCall: sign-in by one-time code, the user profile and avatars,
 * creating and activating profiles, and payment history. Sign-in takes two steps in order: getOtp
 * returns the ref number, and login must send it back with the code. The payment history is paged.
 * The Pager builds a fresh PaymentDataSource each time the data is invalidated, ten payments a
 * page. By PagingConfig's default, the first load asks for three pages, 30 payments.
 */
package com.brinera.nobinoapp.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.brinera.nobinoapp.data.model.avatar.Avatar
import com.brinera.nobinoapp.data.model.payment.PaymentHistory.PaymentHistoryData.Payment
import com.brinera.nobinoapp.data.model.profile.LoginRequest
import com.brinera.nobinoapp.data.model.profile.LoginResponse
import com.brinera.nobinoapp.data.model.profile.NewUserProfileRequest
import com.brinera.nobinoapp.data.model.profile.OtpRequest
import com.brinera.nobinoapp.data.model.profile.OtpResponse
import com.brinera.nobinoapp.data.model.profile.ProfileActivationRequest
import com.brinera.nobinoapp.data.model.profile.ProfileResponse
import com.brinera.nobinoapp.data.model.profile.UpdateUserProfileRequest
import com.brinera.nobinoapp.data.model.profile.UserInfo
import com.brinera.nobinoapp.data.remote.BaseApiResponse
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.remote.ProfileApiInterface
import com.brinera.nobinoapp.data.source.PaymentDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Holds only the api. Every method is a single wrapped request, except getPaymentHistory, which
 * returns a Pager flow.
 */
class ProfileRepository @Inject constructor(
    private val api: ProfileApiInterface,
) : BaseApiResponse() {

    /** Sends a one-time code to phoneNumber; the answer holds the ref number it was sent under. */
    suspend fun getOtp(phoneNumber: String): NetworkResult<OtpResponse> =
        safeApiCall { api.requestOtp(OtpRequest(phoneNumber)) }

    /** Signs in, or up for a new number, with the code sent under refNumber. */
    suspend fun login(phoneNumber: String, refNumber: String, otp: String): NetworkResult<LoginResponse> =
        safeApiCall { api.login(LoginRequest(phoneNumber, refNumber, otp)) }

    /**
     * auth is passed to the api exactly as given; this layer adds no prefix.
     */
    suspend fun getUserProfile(auth: String): NetworkResult<UserInfo> =
        safeApiCall { api.getUserProfile(auth) }

    /**
     * Unlike getUserProfile, takes no auth argument.
     */
    suspend fun updateUserProfile(request: UpdateUserProfileRequest): NetworkResult<UserInfo> =
        safeApiCall { api.updateUserProfile(request) }

    suspend fun getAvatars(): NetworkResult<Avatar> = safeApiCall { api.getAvatars() }

    /**
     * This and activeCurrentProfile both answer with a ProfileResponse. One creates a profile; the
     * other makes a profile the current one.
     */
    suspend fun makeNewProfile(request: NewUserProfileRequest): NetworkResult<ProfileResponse> =
        safeApiCall { api.makeNewProfile(request) }

    suspend fun activeCurrentProfile(request: ProfileActivationRequest): NetworkResult<ProfileResponse> =
        safeApiCall { api.activeCurrentProfile(request) }

    /**
     * The account's payments, paged. Payments belong to the account, so profileId only names the
     * caller's profile; the server knows it from the Profile-Id header.
     */
    fun getPaymentHistory(profileId: Int): Flow<PagingData<Payment>> =
        Pager(PagingConfig(pageSize = PaymentDataSource.PAGE_SIZE)) { PaymentDataSource(api) }.flow
}
