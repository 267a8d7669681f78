/*
 * Builds one plan card for a lazy list position. It reads the plan at the index and scales its
 * prices down by ten. It then picks the new and old prices by whether the scaled discount is zero,
 * and makes a tap open confirmation for that plan's id.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.brinera.nobinoapp.data.model.plans.Plans
import com.brinera.nobinoapp.navigation.Screen

internal class ShowPlansItemContent(
    private val items: List<Plans.SubData?>,
    private val navController: NavHostController
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val item = items[index]

        // Amounts are scaled down by ten for display
        val price: Int? = if (item != null) {
            val discountAmount = item.price?.discountAmount
            // Truncation turns a discount amount of 12345 into 1234, and turns any amount from 1
            // to 9 into 0, which takes the zero branch below.
            if (discountAmount != null)(discountAmount * 0.1).toInt() else null
        } else null

        // A null item or name becomes the text null, as do description and logo.
        val name = item?.name.toString()

        val description = item?.description.toString()

        // A zero discount amount shows 0 as the new price and the plain amount as the old one
        val amount = if (price == null || price != 0) {
            // With a discount amount of 2000 and an amount of 9000, the new price is 900.
            item?.price?.amount?.times(0.1)?.toInt()
        } else 0

        val totalAmount = if (price == null || price != 0) {
            item?.price?.totalAmount?.times(0.1)?.toInt()
        } else item?.price?.amount?.times(0.1)?.toInt()

        val logo = item?.logo.toString()

        val percentage = item?.price?.discount?.value?.toInt()

        // The scaled discount only picks a branch and never reaches the card.
        SubscriptionPlanCard(
            name = name,
            detail = description,
            priceNewInt = amount,
            priceOldInt = totalAmount,
            logoUrl = "https://vod.media.example/vod/" + logo,
            percentage = percentage,
            onClick = { navController.navigate(Screen.SubscriptionConfirmation.withArgs(item?.id.toString())) }
        )
    }
}
