/*
 * Works as a no-argument action that opens subscription confirmation for one plan.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.navigation.NavHostController

import com.brinera.nobinoapp.data.model.plans.Plans
import com.brinera.nobinoapp.navigation.Screen

private class ShowPlansSubscribeAction(
    private val navController: NavHostController,
    private val plan: Plans.SubData?
) : Function0<Unit> {
    override fun invoke() {
        // A null plan or id goes into the route as the text null.
        navController.navigate(
            Screen.SubscriptionConfirmation.withArgs(plan?.id.toString())
        )
    }
}
