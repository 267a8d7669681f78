/*
 * Wraps the plan, discount and payment calls in safeApiCall. getPaymentStatus takes a payment id,
 * such as the one in the Payment that createPayment returns.
 */
package com.brinera.nobinoapp.data.repository

import com.brinera.nobinoapp.data.model.payment.PaymentHistory.PaymentHistoryData.Payment
import com.brinera.nobinoapp.data.model.payment.PaymentRequest
import com.brinera.nobinoapp.data.model.plans.Plans
import com.brinera.nobinoapp.data.remote.BaseApiResponse
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.data.remote.SubsCriptionInterface
import javax.inject.Inject

class SubsCriptioonRepository @Inject constructor(
    private val api: SubsCriptionInterface,
) : BaseApiResponse() {

    suspend fun getPlans(): NetworkResult<Plans> = safeApiCall { api.getPlans() }

    /**
     * Builds a request that carries only the code and the plan id; its other fields keep their
     * defaults.
     */
    suspend fun checkDiscount(planId: Int, code: String): NetworkResult<Plans.SubData> =
        safeApiCall { api.checkDiscount(PaymentRequest(PaymentRequest.Discount(code), plan = PaymentRequest.Plan(planId))) }

    /** Opens a payment at the gateway; it stays UNPAID until the gateway confirms it. */
    suspend fun createPayment(request: PaymentRequest): NetworkResult<Payment> =
        safeApiCall { api.createPayment(request) }

    /**
     * The payment id is a String here, while plan ids are Int.
     */
    suspend fun getPaymentStatus(id: String): NetworkResult<Payment> =
        safeApiCall { api.getPaymentStatus(id) }
}
