/*
 * Declares every navigation route as a sealed set of objects, and adds a controller extension for
 * single-top navigation. Each object's route string is the base that withArgs extends, joining
 * arguments onto it with slashes. The nav graph's registered routes must use the same strings for
 * navigate calls to match.
 */
package com.brinera.nobinoapp.navigation

import androidx.navigation.NavHostController

/**
 * The app's routes. Arguments are appended as path segments by withArgs, in the order given.
 */
sealed class Screen(val route: String) {
    /**
     * Each route string equals its object's name. Renaming one string changes every path built
     * from it.
     */
    object Splash : Screen("Splash")
    object Login : Screen("Login")
    object SignUp : Screen("SignUp")
    object OtpValidation : Screen("OtpValidation")
    object BoxScreen : Screen("BoxScreen")
    object Search : Screen("Search")
    object Profile : Screen("Profile")
    object Favorite : Screen("Favorite")
    object Categories : Screen("Categories")
    object Home : Screen("Home")
    object EditProfile : Screen("EditProfile")
    object ContactUs : Screen("ContactUs")
    object BuySubscription : Screen("BuySubscription")
    object FAQ : Screen("FAQ")
    object TermsAndConditions : Screen("TermsAndConditions")
    object Logout : Screen("Logout")
    object Series : Screen("Series")
    object Movies : Screen("Movies")
    object Kids : Screen("Kids")
    object KidsByAge : Screen("KidsByAge")
    object DemoScreen : Screen("DemoScreen")
    object PaymentResult : Screen("PaymentResult")
    object PaymentHistory : Screen("PaymentHistory")
    object SubscriptionConfirmation : Screen("SubscriptionConfirmation")
    object Product : Screen("Product")
    object ProductDetails : Screen("ProductDetails")
    object SeriesDetailScreen : Screen("SeriesDetailScreen")
    object NewMember : Screen("NewMember")
    object NewMemberSelection : Screen("NewMemberSelection")
    object VideoPlayerScreen : Screen("VideoPlayerScreen")
    object Actors : Screen("Actors")
    object Training : Screen("Training")

    /**
     * Each argument is turned to text with toString and inserted as is, without URL encoding. For
     * example, Product.withArgs("a,b", "MOVIE", "Top") gives "Product/a,b/MOVIE/Top". With no
     * arguments the bare route is returned.
     */
    fun withArgs(vararg args: Any): String = buildString {
        append(route)
        args.forEach { append("/$it") }
    }
}

/**
 * Navigates to [route] without stacking a second copy of it on top of itself.
 */
fun NavHostController.navigateSingleTopTo(route: String) = navigate(route) { launchSingleTop = true }
