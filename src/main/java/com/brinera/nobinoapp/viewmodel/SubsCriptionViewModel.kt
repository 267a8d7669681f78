/*
 * Runs the subscription purchase steps in order: getPlans for the plan list, selectPlan to fill
 * the payment card, an optional discount check, then pay to open a payment and getPaymentStatus to
 * check it. The payment card is one shared state that selectPlan, the discount calls and pay all
 * read or update. pay and getPaymentStatus both write the same payment flow, so the later call
 * wins.
 */
package com.brinera.nobinoapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinera.nobinoapp.data.model.payment.PaymentHistory.PaymentHistoryData.Payment
import com.brinera.nobinoapp.data.model.payment.PaymentRequest
import com.brinera.nobinoapp.data.model.plans.Plans
import com.brinera.nobinoapp.data.model.profile.DiscountStatus
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.repository.SubsCriptioonRepository
import com.brinera.nobinoapp.ui.screens.payment.PaymentCardUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Buying a subscription: the plans, the chosen plan's payment card with a discount code, the
 * payment opened at the gateway, and a payment's status as the server reports it.
 */
@HiltViewModel
class SubsCriptionViewModel @Inject constructor(
    private val repository: SubsCriptioonRepository,
) : ViewModel() {
    private val _plans = MutableStateFlow<NetworkResult<Plans>>(NetworkResult.Loading())
    val plans: StateFlow<NetworkResult<Plans>> = _plans.asStateFlow()

    private val _paymentCard = MutableStateFlow(PaymentCardUiState())
    val paymentCard: StateFlow<PaymentCardUiState> = _paymentCard.asStateFlow()

    // The payment just opened (with its gateway url) or the one whose status was asked for.
    private val _payment = MutableStateFlow<NetworkResult<Payment>?>(null)
    val payment: StateFlow<NetworkResult<Payment>?> = _payment.asStateFlow()

    fun getPlans() {
        viewModelScope.launch { _plans.value = repository.getPlans() }
    }

    /** Fills the payment card with plan [id]. */
    fun selectPlan(id: String) {
        viewModelScope.launch {
            _paymentCard.update { it.copy(isLoading = true, planId = id) }
            // The full plan list is requested again rather than read from plans, and the plan is
            // matched by the string form of its id.
            val result = repository.getPlans()
            val plan = result.data?.data?.firstOrNull { it?.id.toString() == id }
            // With no match, the card stops loading and shows the server's message, or no such
            // plan when the server gave none.
            _paymentCard.update { if (plan == null) it.copy(isLoading = false, error = result.message ?: "no such plan") else card(it, plan) }
        }
    }

    fun onDiscountCodeChange(code: String) {
        // Editing resets the status to IDLE, which pay treats as no discount, so a changed code
        // counts only after it is applied again.
        _paymentCard.update { it.copy(discountCode = code, discountStatus = DiscountStatus.IDLE) }
    }

    /** Prices the plan with the typed discount code; the card shows whether the server took it. */
    fun applyDiscount() {
        // The card is read before the launch, so the plan and code checked are those at the moment
        // of the call.
        val state = _paymentCard.value
        viewModelScope.launch {
            val result = repository.checkDiscount(state.planId.toInt(), state.discountCode)
            _paymentCard.update {
                // An accepted code reprices the card from the returned plan; a refused one only
                // marks the card INVALID and keeps the earlier prices.
                result.data?.let { plan -> card(it, plan).copy(discountStatus = DiscountStatus.VALID) }
                    ?: it.copy(discountStatus = DiscountStatus.INVALID)
            }
        }
    }

    /** Opens a payment for the card's plan, with its discount code when the server took it. */
    fun pay() {
        val state = _paymentCard.value
        val discount = PaymentRequest.Discount(state.discountCode).takeIf { state.discountStatus == DiscountStatus.VALID }
        viewModelScope.launch {
            // The plan id from the card is sent as a number.
            _payment.value = repository.createPayment(PaymentRequest(discount, plan = PaymentRequest.Plan(state.planId.toInt())))
        }
    }

    fun getPaymentStatus(id: String) {
        viewModelScope.launch { _payment.value = repository.getPaymentStatus(id) }
    }

    // Amounts come in Rial and are shown in Toman.
    private fun card(state: PaymentCardUiState, plan: Plans.SubData): PaymentCardUiState {
        // A missing price counts as 0. Example: amount 15 and vat 15 give price 1 and vat 1 but a
        // total of 3, since whole-number division happens after the two are added.
        val amount = plan.price?.amount ?: 0
        val vat = plan.price?.vat ?: 0
        return state.copy(
            isLoading = false, isNetworkCallSuccessful = true, error = null, planName = plan.name,
            imagePath = plan.logo.orEmpty(), planId = plan.id.toString(),
            price = (amount / 10).toString(), vat = (vat / 10).toString(), totalPrice = ((amount + vat) / 10).toString(),
        )
    }
}
