/*
 * Covers plan selection and payment. SubscriptionSelectionPage asks the view model for plans and
 * shows a spinner, an error text or the plan list depending on the NetworkResult, and ShowPlans
 * renders the list. SubscriptionPlanCard formats prices with toman and strikes through the old
 * price when a discount applies. SubscriptionConfirmationPage selects the plan named by the route
 * id, shows the price breakdown from the view model's payment card, and lets the user apply a
 * discount code and pay. It opens the gateway URL in the browser when the payment result carries
 * one.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.data.model.plans.Plans
import com.brinera.nobinoapp.data.model.profile.DiscountStatus
import com.brinera.nobinoapp.data.remote.NetworkResult
import com.brinera.nobinoapp.ui.theme.nobinoLarge
import com.brinera.nobinoapp.util.DigitHelper
import com.brinera.nobinoapp.viewmodel.SubsCriptionViewModel

/** The BuySubscription route: the plans; a tap goes on to the plan's confirmation. */
@Composable
fun SubscriptionSelectionPage(navController: NavHostController, viewModel: SubsCriptionViewModel = hiltViewModel()) {
    // Keyed on Unit, so plans are requested once per entry into composition.
    LaunchedEffect(Unit) { viewModel.getPlans() }
    val plans by viewModel.plans.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.buy_subscription), style = MaterialTheme.typography.nobinoLarge)
        // A Success with null data or a null list shows an empty list; an Error with no message
        // shows an empty red line.
        when (val result = plans) {
            is NetworkResult.Success -> ShowPlans(result.data?.data.orEmpty(), navController)
            is NetworkResult.Error -> Text(result.message.orEmpty(), color = Color.Red)
            is NetworkResult.Loading -> CircularProgressIndicator()
        }
    }
}

@Composable
fun ShowPlans(items: List<Plans.SubData?>, navController: NavHostController) {
    LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each item's key is its plan id, or 0 when the entry or id is null; ShowPlansItemContent
        // builds the content with the same with-and-invoke pattern as the profile rows.
        items(
            items.size,
            ShowPlansKeyLookup({ it?.id ?: 0 }, items),
            ShowPlansContentTypeLookup(ShowPlansNullKey, items)
        ) { index -> with(ShowPlansItemContent(items, navController)) { invoke(index) } }
    }
}

/**
 * A plan's card. Prices are in Toman; a new price of 0 or null means no discount, and the old
 * price is the plan's price.
 */
@Composable
fun SubscriptionPlanCard(
    name: String,
    detail: String,
    priceNewInt: Int?,
    priceOldInt: Int?,
    logoUrl: String,
    percentage: Int?,
    onClick: () -> Unit
) {
    // The whole card is the click target for onClick.
    Card(onClick, Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(logoUrl, contentDescription = null, modifier = Modifier.size(56.dp))
            // weight(1f) gives the name column whatever width is left after the logo and the price
            // column.
            Column(Modifier.padding(horizontal = 12.dp).weight(1f)) {
                Text(name, style = MaterialTheme.typography.titleMedium)
                Text(detail)
            }
            Column(horizontalAlignment = Alignment.End) {
                // For example, a new price of 0 or null with an old price of 150000 shows a single
                // line for 150000 Toman. A new price of 120000 shows 150000 struck through in
                // gray, then 120000, then the percentage in red after the percent sign if one is
                // given.
                if (priceNewInt == null || priceNewInt == 0) {
                    Text(toman(priceOldInt))
                } else {
                    Text(toman(priceOldInt), textDecoration = TextDecoration.LineThrough, color = Color.Gray)
                    Text(toman(priceNewInt))
                    // The percentage appears only in the discount branch.
                    percentage?.let { Text("٪" + DigitHelper.digitByLocate(it.toString()), color = Color.Red) }
                }
            }
        }
    }
}

/**
 * Takes Any? and uses toString, so Int and other number types format alike. The digits go through
 * DigitHelper.digitByLocate and the Toman suffix is appended; 150000, for example, becomes the
 * converted digits followed by the suffix.
 */
private fun toman(price: Any?) = DigitHelper.digitByLocate(price.toString()) + " تومان"

/**
 * The SubscriptionConfirmation/{id} route: the plan's price, VAT and total, a discount code, and
 * payment, which opens the gateway's page in the browser.
 */
@Composable
fun SubscriptionConfirmationPage(
    navController: NavHostController,
    id: String,
    viewModel: SubsCriptionViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val card by viewModel.paymentCard.collectAsState()
    val payment by viewModel.payment.collectAsState()
    // Selects the plan again whenever the route id changes.
    LaunchedEffect(id) { viewModel.selectPlan(id) }
    // Keyed on the payment value, so the browser opens once for each new result that carries a
    // URL, not on every recomposition.
    LaunchedEffect(payment) { payment?.data?.url?.let { openUrl(context, it) } }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(card.planName.orEmpty(), style = MaterialTheme.typography.nobinoLarge)
        Text("قیمت: " + toman(card.price))
        Text("مالیات بر ارزش افزوده: " + toman(card.vat))
        Text("مبلغ قابل پرداخت: " + toman(card.totalPrice))
        OutlinedTextField(
            card.discountCode, viewModel::onDiscountCodeChange, Modifier.fillMaxWidth(),
            label = { Text("کد تخفیف") }, singleLine = true, isError = card.discountStatus == DiscountStatus.INVALID
        )
        OutlinedButton(viewModel::applyDiscount, enabled = card.discountCode.isNotBlank()) { Text("اعمال کد تخفیف") }
        // The success line shows only for VALID. The red line after it prefers card.error and
        // falls back to the payment's message only when payment is an Error.
        if (card.discountStatus == DiscountStatus.VALID) Text("کد تخفیف اعمال شد")
        (card.error ?: (payment as? NetworkResult.Error)?.message)?.let { Text(it, color = Color.Red) }
        // Payment can start only after the card's network call has succeeded and nothing is
        // loading; the gateway opens from the payment effect above, not from this click.
        Button(viewModel::pay, Modifier.fillMaxWidth(), enabled = !card.isLoading && card.isNetworkCallSuccessful) { Text("پرداخت") }
    }
}
