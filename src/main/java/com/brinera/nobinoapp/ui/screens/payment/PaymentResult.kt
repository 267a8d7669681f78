/*
 * Turns the gateway's return into a result screen. Both entry points pull ids from the current
 * back-stack entry's arguments and call PaymentResult. PaymentResult asks the view model for the
 * payment's status and renders from its payment state. It shows a spinner while waiting, then a
 * success or failure icon and text, the description, the price, any error message and the plan
 * number. A button always leads home.
 */
package com.brinera.nobinoapp.ui.screens.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.theme.nobinoLarge
import com.brinera.nobinoapp.util.DigitHelper
import com.brinera.nobinoapp.viewmodel.SubsCriptionViewModel

/** The gateway's return link nobinoapp://payment_result_screen?success=..&paymentId=.. */
@Composable
fun PaymentResultScreen(navController: NavHostController, viewModel: SubsCriptionViewModel = hiltViewModel()) {
    val args = remember { navController.currentBackStackEntry?.arguments }
    PaymentResult(navController, viewModel, args?.getString("paymentId"), null)
}

/** The gateway's return link nobinoapp://payment_result_screen/?id=..&planId=..&discountCode=.. */
@Composable
fun PaymentResultWithPlanScreen(navController: NavHostController, viewModel: SubsCriptionViewModel = hiltViewModel()) {
    val args = remember { navController.currentBackStackEntry?.arguments }
    // Bundle.getInt returns 0 for a missing key, so when arguments exist planId is never null
    // here, and a link without planId shows #0.
    PaymentResult(navController, viewModel, args?.getString("id"), args?.getInt("planId"))
}

/** Shows the payment as the server reports it, whatever the link claims. */
@Composable
private fun PaymentResult(navController: NavHostController, viewModel: SubsCriptionViewModel, paymentId: String?, planId: Int?) {
    // Keyed on paymentId, so the status is fetched again only when the id changes; a null id
    // fetches nothing.
    LaunchedEffect(paymentId) { paymentId?.let { viewModel.getPaymentStatus(it) } }
    val payment by viewModel.payment.collectAsState()
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
    ) {
        val result = payment
        // With no payment id nothing is fetched, so the screen goes straight to the failure view
        // instead of spinning.
        if (result == null && paymentId != null) {
            CircularProgressIndicator()
        } else {
            // Only the exact status PAID counts as success; an error, missing data or any other
            // status shows the failure view.
            val paid = result?.data?.status == "PAID"
            Icon(if (paid) Icons.Filled.CheckCircle else Icons.Filled.Error, null, Modifier.size(72.dp), tint = if (paid) Color.Green else Color.Red)
            Text(if (paid) "پرداخت موفق" else "پرداخت انجام نشد", style = MaterialTheme.typography.nobinoLarge)
            // The price is divided by 10 with integer division before display, so 12345 shows as
            // 1234; a missing price shows 0.
            result?.data?.let { Text(it.description.orEmpty() + " · " + DigitHelper.digitByLocate(((it.price ?: 0) / 10).toString()) + " تومان") }
            (result as? NetworkResult.Error)?.message?.let { Text(it, color = Color.Red) }
            planId?.let { Text(DigitHelper.digitByLocate("#$it")) }
        }
        // popUpTo Home with inclusive removes the old Home entry and everything above it, so back
        // does not return here.
        Button({ navController.navigate(Screen.Home.route) { popUpTo(Screen.Home.route) { inclusive = true } } }) { Text("بازگشت به خانه") }
    }
}
