/*
 * Retrofit suspend calls for plans, discount checks and payments; each returns the raw Response
 * for the repository to wrap.
 */
package com.brinera.nobinoapp.data.remote

import com.brinera.nobinoapp.data.model.payment.PaymentHistory.PaymentHistoryData.Payment
import com.brinera.nobinoapp.data.model.payment.PaymentRequest
import com.brinera.nobinoapp.data.model.plans.Plans
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** Subscription plans, discount codes and payments through the payment gateway. */
interface SubsCriptionInterface {
    /**
     * The plans on offer, with no parameters.
     */
    @GET("api/plans")
    suspend fun getPlans(): Response<Plans>

    /** The plan of request.plan with the price the discount code gives; an unknown code is refused. */
    @POST("api/plans/discount")
    suspend fun checkDiscount(@Body request: PaymentRequest): Response<Plans.SubData>

    /**
     * Posts the same PaymentRequest type that checkDiscount sends, this time to open a payment.
     */
    @POST("api/payments")
    suspend fun createPayment(@Body request: PaymentRequest): Response<Payment>

    /**
     * Retrofit places id in the path URL-encoded.
     */
    @GET("api/payments/{id}")
    suspend fun getPaymentStatus(@Path("id") id: String): Response<Payment>
}
