package com.brinera.nobinoapp.details

import android.app.Application
import com.brinera.nobinoapp.data.model.prducts.UserInteractionRequest
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.ProductDetailsRepository
import com.brinera.nobinoapp.data.signedInStore
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel
import com.brinera.nobinoapp.viewmodel.ProductDetailsViewModel.LikeStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailsTest {
    private val server = startStubBackend()

    @After
    fun stop() = server.stop()

    // Without the interceptor: the like and dislike carry only the token the view model reads.
    private fun viewModel(phone: String) = signedInStore(phone).let { ProductDetailsViewModel(ProductDetailsRepository(stubApi()), it) }

    @Test
    fun likeThenDislikeReachTheServerWithTheStoredToken() {
        val vm = viewModel("09120000001")
        fun stored() = server.data.getAsJsonArray("likes").map { it.asJsonObject }
            .filter { it["userId"].asInt == 1 && it["productId"].asInt == 2 }.map { it["type"].asString }
        vm.fetchProductDetails(2)
        waitFor { vm.productDetails.value is NetworkResult.Success }
        vm.onUserInteraction(UserInteractionRequest(2, "LIKE"))
        waitFor { !vm.interactionState.value.isLoading && stored() == listOf("LIKE") }
        vm.onUserInteraction(UserInteractionRequest(2, "DISLIKE"))
        waitFor { !vm.interactionState.value.isLoading && stored() == listOf("DISLIKE") }
        assertEquals(LikeStatus.DISLIKED, vm.likeStatus.value)
        vm.fetchProductDetails(2)
        waitFor { vm.productDetails.value.data?.movieInfo?.userInteraction == "DISLIKE" }
    }
}
