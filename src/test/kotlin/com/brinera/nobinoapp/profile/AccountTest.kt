package com.brinera.nobinoapp.profile

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import com.brinera.nobinoapp.data.datastore.DataStoreRepositoryImpl
import com.brinera.nobinoapp.data.model.payment.PaymentHistory.PaymentHistoryData.Payment
import com.brinera.nobinoapp.data.model.profile.DiscountStatus
import com.brinera.nobinoapp.data.remote.ProfileApiInterface
import com.brinera.nobinoapp.data.repository.ProfileRepository
import com.brinera.nobinoapp.data.repository.SubsCriptioonRepository
import com.brinera.nobinoapp.data.loggedCode
import com.brinera.nobinoapp.data.otherThan
import com.brinera.nobinoapp.data.signedInStore
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import com.brinera.nobinoapp.ui.screens.profile.EditProfileViewModel
import com.brinera.nobinoapp.ui.screens.profile.activateProfile
import com.brinera.nobinoapp.util.Constants
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import com.brinera.nobinoapp.viewmodel.ProfileAvatarViewModel
import com.brinera.nobinoapp.viewmodel.ProfileViewModel
import com.brinera.nobinoapp.viewmodel.SubsCriptionViewModel
import com.brinera.nobinoapp.viewmodel.getPaymentHistory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.PaymentGateway

/** The account jobs through their view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountTest {
    private val server = startStubBackend()
    private val context: Application = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = server.stop()

    // The view models work on the main looper: run it until [check] holds.
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun signUpWithTheLoggedCodeStoresATokenThatLaterRequestsCarry() {
        val store = DataStoreRepositoryImpl(context).also { runBlocking { it.clearData() } }
        val profiles = ProfileViewModel(ProfileRepository(stubApi(store)), store)
        val saved = DataStoreViewModel(store)
        profiles.onPhoneNumberChange("09123334455")
        val (_, code) = loggedCode { profiles.getOtp(); waitFor { profiles.getRefNumber() != null } }
        val ref = profiles.getRefNumber()!!

        profiles.submitOtpAndProceed(ref, otherThan(code), "09123334455", "login", 1, "", "", 1, "")
        waitFor { profiles.otpState.value.isOtpInvalid }
        assertEquals(401, runBlocking { stubApi<ProfileApiInterface>(store).getPaymentHistory(10, 0) }.code())

        profiles.submitOtpAndProceed(ref, code, "09123334455", "login", 1, "", "", 1, "")
        waitFor { profiles.otpState.value.navigateToScreen == Screen.Home }
        waitFor { saved.userLoginStatus_2 && !saved.userToken_2.isNullOrBlank() && saved.userCurrentProfileId != 0 }
        assertEquals(200, runBlocking { stubApi<ProfileApiInterface>(store).getPaymentHistory(10, 0) }.code())
        assertEquals("09123334455", profiles.userProfile.value.data?.profileData?.mobile)
    }

    @Test
    fun switchingToAKidsProfileNeedsNoCodeAndToAnAdultOneItDoes() {
        val store = signedInStore("09120000001")
        val profiles = ProfileViewModel(ProfileRepository(stubApi(store)), store)
        val saved = DataStoreViewModel(store)

        runBlocking { activateProfile(profiles, 2, NavHostController(context), saved) }
        waitFor { saved.userCurrentProfileId == 2 }

        val (asked, code) = loggedCode { profiles.activeProfileFlow("", 3).last() }
        val requestId = asked.data!!.requestId!!
        assertNotEquals(Constants.DEFAULT_REQUEST_ID, requestId)
        profiles.submitOtpAndProceed(requestId, otherThan(code), "", "Activation", 3, "", "", 1, "")
        waitFor { profiles.otpState.value.isOtpInvalid }
        profiles.submitOtpAndProceed(requestId, code, "", "Activation", 3, "", "", 1, "")
        waitFor { profiles.otpState.value.navigateToScreen == Screen.Profile && saved.userCurrentProfileId == 3 }
    }

    @Test
    fun aSubProfileIsCreatedWithTheCodeAndListed() {
        val store = signedInStore("09120000002")
        val repository = ProfileRepository(stubApi(store))
        val avatars = ProfileAvatarViewModel(repository, store)
        val profiles = ProfileViewModel(repository, store)
        waitFor { avatars.uiState.value.avatars.isNotEmpty() }
        avatars.activeAvatarClicked(4)

        val (_, code) = loggedCode {
            avatars.initiateSubProfileCreation("Dara", "", 4, "AGE_10_TO_15")
            waitFor { avatars.uiState.value.requestId != null }
        }
        profiles.submitOtpAndProceed(avatars.uiState.value.requestId!!, code, "", "SubProfile", 1, "Dara", "test2", 4, "AGE_10_TO_15")
        waitFor { profiles.otpState.value.navigateToScreen == Screen.Profile }
        assertTrue(profiles.uiState.value.profileList.any { it.name == "Dara" && it.ageGroup == "AGE_10_TO_15" && it.avatar?.id == 4 })
    }

    @Test
    fun aProfileEditIsSavedAndReadBack() {
        val store = signedInStore("09120000002")
        val auth = "Bearer " + runBlocking { store.getString(DataStoreViewModel.USER_TOKEN_KEY) }
        val editor = EditProfileViewModel(ProfileRepository(stubApi(store)))
        editor.fetchUserProfile(auth)
        waitFor { !editor.editProfileState.value.isLoading }
        val edited = editor.editProfileState.value.editedUserInfo.copy(
            userProfileName = "Alireza", userLastName = "Ahmadi", userEmail = "alireza@example.com", userBirthDay = 946684800000
        )
        editor.onUserInfoChange(edited)
        editor.saveUserInfoChanges()
        waitFor { editor.editProfileState.value.originalUserInfo == edited }

        val again = EditProfileViewModel(ProfileRepository(stubApi(store)))
        again.fetchUserProfile(auth)
        waitFor { !again.editProfileState.value.isLoading }
        assertEquals(edited, again.editProfileState.value.originalUserInfo)
        assertEquals("ali", edited.userName)
    }

    @Test
    fun thePaymentHistoryListsTheAccountsPaymentsNewestFirst() {
        val store = signedInStore("09120000001")
        val profiles = ProfileViewModel(ProfileRepository(stubApi(store)), store)
        val rows = object : PagingDataPresenter<Payment>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Payment>) {}
        }
        getPaymentHistory(profiles)
        profiles.viewModelScope.launch { profiles.paymentHistoryData.collectLatest { rows.collectFrom(it) } }
        waitFor { rows.size == 7 }
        assertEquals(listOf("pay-8", "pay-7", "pay-6", "pay-4", "pay-3", "pay-2", "pay-1"), rows.snapshot().items.map { it.id })
    }

    @Test
    fun aPlanPaymentStaysUnpaidUntilTheGatewayMarksItPaid() {
        val store = signedInStore("09120000002")
        val plans = SubsCriptionViewModel(SubsCriptioonRepository(stubApi(store)))
        plans.selectPlan("32")
        waitFor { plans.paymentCard.value.isNetworkCallSuccessful }
        plans.onDiscountCodeChange("SPRING20")
        plans.applyDiscount()
        waitFor { plans.paymentCard.value.discountStatus == DiscountStatus.VALID }
        plans.paymentCard.value.let { assertEquals(listOf("320000", "32000", "352000"), listOf(it.price, it.vat, it.totalPrice)) }

        plans.pay()
        waitFor { plans.payment.value != null }
        val payment = plans.payment.value!!.data!!
        assertEquals(200, OkHttpClient().newCall(Request.Builder().url(payment.url!!).build()).execute().use { it.code })

        fun reported(): String? {
            val result = SubsCriptionViewModel(SubsCriptioonRepository(stubApi(store)))
            result.getPaymentStatus(payment.id!!)
            waitFor { result.payment.value != null }
            return result.payment.value!!.data?.status
        }
        assertEquals("UNPAID", reported())
        PaymentGateway.markPaid(server, payment.id!!)
        assertEquals("PAID", reported())
    }
}
