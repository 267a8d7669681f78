package com.brinera.nobinoapp.data

import android.app.Application
import com.brinera.nobinoapp.data.model.payment.PaymentRequest
import com.brinera.nobinoapp.data.repository.SubsCriptioonRepository
import com.brinera.nobinoapp.startStubBackend
import com.brinera.nobinoapp.stubApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.PaymentGateway

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlansAndPaymentTest {
    private val server = startStubBackend()

    @After
    fun stop() = server.stop()

    @Test
    fun plansPriceDiscountsAndAPaymentStaysUnpaidUntilTheGatewayConfirms() = runBlocking {
        val repository = SubsCriptioonRepository(stubApi(signedInStore("09120000002")))
        val year = repository.getPlans().data!!.data!!.single { it!!.id == 33 }!!.price!!
        assertEquals(listOf(10500000, 3500000, 14000000, 1050000), listOf(year.amount, year.discountAmount, year.totalAmount, year.vat))

        val withCode = repository.checkDiscount(31, "SPRING20").data!!.price!!
        assertEquals(listOf(1200000, 300000), listOf(withCode.amount, withCode.discountAmount))
        assertEquals(400, repository.checkDiscount(31, "NOPE").code)

        val payment = repository.createPayment(PaymentRequest(PaymentRequest.Discount("SPRING20"), plan = PaymentRequest.Plan(31))).data!!
        assertEquals(1320000, payment.price)
        assertEquals("UNPAID", payment.status)
        assertEquals("UNPAID", repository.getPaymentStatus(payment.id!!).data!!.status)
        PaymentGateway.markPaid(server, payment.id!!)
        assertEquals("PAID", repository.getPaymentStatus(payment.id!!).data!!.status)
    }
}
