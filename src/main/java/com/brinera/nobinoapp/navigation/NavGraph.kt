/*
 * Builds the app's navigation graph: one NavHost that maps each route string from Screen to a
 * composable screen, starting at the splash route. Four view models are created once at graph
 * level and passed to the screens that take them, so those screens share the same instances.
 * Routes that take arguments add path segments or query parameters to the base route, so callers
 * must build matching strings. The declared argument types and defaults control how each value is
 * parsed. Two destinations can also be opened by deep links with the nobinoapp scheme.
 */
package com.brinera.nobinoapp.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.brinera.nobinoapp.ui.screens.bs.BoxScreen
import com.brinera.nobinoapp.ui.screens.categories.Categories
import com.brinera.nobinoapp.ui.screens.demo.DemoScreen
import com.brinera.nobinoapp.ui.screens.demo.DemoScreenWithArgs
import com.brinera.nobinoapp.ui.screens.favorit.FavoriteScreen
import com.brinera.nobinoapp.ui.screens.home.HomeScreen
import com.brinera.nobinoapp.ui.screens.home.ProductScreen
import com.brinera.nobinoapp.ui.screens.login.LoginScreen
import com.brinera.nobinoapp.ui.screens.movie.MovieScreen
import com.brinera.nobinoapp.ui.screens.payment.PaymentResultScreen
import com.brinera.nobinoapp.ui.screens.payment.PaymentResultWithPlanScreen
import com.brinera.nobinoapp.ui.screens.product.KidsByAgeScreen
import com.brinera.nobinoapp.ui.screens.product.KidsScreen
import com.brinera.nobinoapp.ui.screens.product.ProductDetailsScreen
import com.brinera.nobinoapp.ui.screens.profile.ContactUs
import com.brinera.nobinoapp.ui.screens.profile.EditUserInfoPage
import com.brinera.nobinoapp.ui.screens.profile.FaqScreen
import com.brinera.nobinoapp.ui.screens.profile.LogoutScreen
import com.brinera.nobinoapp.ui.screens.profile.NewMemberPage
import com.brinera.nobinoapp.ui.screens.profile.OtpValidationScreen
import com.brinera.nobinoapp.ui.screens.profile.PaymentHistoryPage
import com.brinera.nobinoapp.ui.screens.profile.ProfileScreen
import com.brinera.nobinoapp.ui.screens.profile.SignUpScreen
import com.brinera.nobinoapp.ui.screens.profile.SubscriptionSelectionPage
import com.brinera.nobinoapp.ui.screens.profile.TermsAndConditionsScreen
import com.brinera.nobinoapp.ui.screens.search.SearchScreen
import com.brinera.nobinoapp.ui.screens.series.SeriesDetailScreen
import com.brinera.nobinoapp.ui.screens.series.SeriesScreen
import com.brinera.nobinoapp.ui.screens.splash.SplashScreen
import com.brinera.nobinoapp.ui.screens.training.TrainingScreen
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel
import com.brinera.nobinoapp.viewmodel.LoginViewModel
import com.brinera.nobinoapp.viewmodel.ProfileAvatarViewModel
import com.brinera.nobinoapp.viewmodel.ProfileViewModel

/**
 * Expects the NavHostController the rest of the app navigates with; context is only forwarded to
 * the profile picture selection destination.
 */
@Composable
fun SetupNavGraph(navController: NavHostController, context: Context) {

    // hiltViewModel is resolved here against the owner enclosing this function, not against each
    // back stack entry. These instances therefore outlive any single destination, and the same
    // object reaches every screen it is passed to below.
    val dataStoreViewModel: DataStoreViewModel = hiltViewModel()
    val profileViewModel: ProfileViewModel = hiltViewModel()
    val loginViewModel: LoginViewModel = hiltViewModel()
    val profileAvatarViewModel: ProfileAvatarViewModel = hiltViewModel()


    // Every launch begins at the splash route, so other destinations are reached only by
    // navigating from there or through a deep link.
    NavHost(
        navController = navController,
        startDestination = Screen.Splash.route
    ) {
        composable(route = Screen.Splash.route) {
            SplashScreen(navController)
        }
        composable(route = Screen.Login.route) {
            LoginScreen(navController)
        }

        // Both segments are required strings with no default, so a route without them does not
        // match this destination. The screen receives the back stack entry itself, from which the
        // arguments can be read.
        composable(route = Screen.KidsByAge.route + "/{ageRange}/{age}",
            arguments = listOf(
                navArgument("ageRange") { type = NavType.StringType },
                navArgument("age") { type = NavType.StringType }
            )
        ) {
            KidsByAgeScreen(navController, it)
        }

        composable(route = Screen.SignUp.route) {
            // Sign-up, profile and OTP validation all receive the same profileViewModel instance
            // created above.
            SignUpScreen(profileViewModel, navController)
        }
        composable(route = Screen.BoxScreen.route) {
            BoxScreen(navController)
        }
        composable(route = Screen.Search.route) {
            SearchScreen(navController)
        }
        composable(route = Screen.Profile.route) {
            ProfileScreen(navController, profileViewModel, dataStoreViewModel)
        }
        composable(route = Screen.Favorite.route) {
            FavoriteScreen(navController)
        }
        composable(route = Screen.Categories.route) {
            Categories(navController)
        }
        composable(route = Screen.Home.route) {
            HomeScreen(navController, dataStoreViewModel)
        }
        composable(route = Screen.EditProfile.route) {
            EditUserInfoPage(navController)
        }
        composable(route = Screen.ContactUs.route) {
            ContactUs(navController)
        }
        composable(route = Screen.BuySubscription.route) {
            SubscriptionSelectionPage(navController)
        }
        composable(route = Screen.FAQ.route) {
            FaqScreen(navController)
        }
        composable(route = Screen.TermsAndConditions.route) {
            TermsAndConditionsScreen(navController, dataStoreViewModel)
        }
        composable(route = Screen.Logout.route) {
            LogoutScreen(navController, dataStoreViewModel)
        }
        composable(route = Screen.Series.route) {
            SeriesScreen(navController)
        }
        // None of these four arguments has a default, and categoryId is parsed as an Int. The
        // screen is given only navController, not the back stack entry.
        composable(route = Screen.DemoScreen.route + "/?tags={tags}?categoryName={categoryName}?categoryId={categoryId}?sourceRequest={sourceRequest}",
            arguments = listOf(
                navArgument("tags") { type = NavType.StringType },
                navArgument("categoryName") { type = NavType.StringType },
                navArgument("categoryId") { type = NavType.IntType },
                navArgument("sourceRequest") { type = NavType.StringType }
            )
        ) {
            DemoScreenWithArgs(navController)
        }

        // The bare demo route is registered separately, so navigating without the arguments above
        // still reaches a destination.
        composable(route = Screen.DemoScreen.route) {
            DemoScreen(navController)
        }

        // mode and refNumber are required path segments; the rest are optional query parameters.
        // For example, a route ending in /m/R1?avatarId=4 yields avatarId 4, profileId 1, and
        // name, userPhone, username and selectedAge as empty strings. The string arguments are
        // nullable, so an explicit null value is also accepted.
        composable(
            route = Screen.OtpValidation.route + "/{mode}/{refNumber}" +
                    "?userPhone={userPhone}&profileId={profileId}&name={name}&username={username}&avatarId={avatarId}" +
                    "&selectedAge={selectedAge}",
            arguments = listOf(
                navArgument("mode") { type = NavType.StringType },
                navArgument("profileId") { type = NavType.IntType; defaultValue = 1 },
                navArgument("refNumber") { type = NavType.StringType },
                navArgument("name") { type = NavType.StringType; defaultValue = ""; nullable = true },
                navArgument("userPhone") { type = NavType.StringType; defaultValue = ""; nullable = true },
                navArgument("username") { type = NavType.StringType; defaultValue = ""; nullable = true },
                navArgument("avatarId") { type = NavType.IntType; defaultValue = 1 },
                navArgument("selectedAge") { type = NavType.StringType; defaultValue = ""; nullable = true }
            )
        ) {
            OtpValidationScreen(navController, profileViewModel, loginViewModel)
        }

        // This destination and the next share the PaymentResult base route and differ only in
        // their query parameters, and every query argument in both has a default. Here a missing
        // id gives null and a missing discountCode gives an empty string.
        composable(
            route = Screen.PaymentResult.route + "?id={id}&planId={planId}&discountCode={discountCode}",
            arguments = listOf(
                navArgument("planId") {
                    type = NavType.IntType
                    // Used whenever neither the route nor the deep link supplies planId.
                    defaultValue = 31
                },
                navArgument("id") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                },
                navArgument("discountCode") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = ""
                }
            ),
            deepLinks = listOf(
                navDeepLink {
                    // Placeholders bind to the arguments above by name, so an external link fills
                    // id, planId and discountCode with the same defaults as in-app navigation.
                    uriPattern =
                        "nobinoapp://payment_result_screen/?id={id}&planId={planId}&discountCode={discountCode}"
                }
            )
        ) {
            PaymentResultWithPlanScreen(navController)
        }

        // A link without success reaches the screen as false, and a missing paymentId is null.
        composable(
            route = Screen.PaymentResult.route + "?success={success}&paymentId={paymentId}",
            arguments = listOf(
                navArgument("success") {
                    type = NavType.BoolType
                    defaultValue = false
                },
                navArgument("paymentId") {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
            ),
            deepLinks = listOf(
                navDeepLink {
                    uriPattern =
                        "nobinoapp://payment_result_screen?success={success}&paymentId={paymentId}"
                }
            )
        ) {
            PaymentResultScreen(navController)
        }

        // All three are required path segments, so each value must be non-empty and must not
        // contain an unencoded slash, or the route will not match.
        composable(
            route = Screen.Product.route + "/{tags}/{category}/{categoryName}",
            arguments = listOf(
                navArgument("tags") { type = NavType.StringType },
                navArgument("category") { type = NavType.StringType },
                navArgument("categoryName") { type = NavType.StringType },
            )
        ) {
            ProductScreen(navController)
        }

        // productId must parse as an Int or the route does not match. A route ending in /42 gives
        // productId 42 and serriesId 0, while /42?serriesId=7 gives serriesId 7.
        composable(
            route = Screen.ProductDetails.route + "/{productId}?serriesId={serriesId}",
            arguments = listOf(
                navArgument("productId") { type = NavType.IntType },
                navArgument("serriesId") { type = NavType.IntType; defaultValue = 0 }
            )
        ){
            ProductDetailsScreen(navController)
        }

        // Only a required Int productId is accepted here; there is no series query parameter as in
        // the product details route.
        composable(
            route = Screen.SeriesDetailScreen.route + "/{productId}",
            arguments = listOf(
                navArgument("productId") { type = NavType.IntType }
            )
        ){
            SeriesDetailScreen(navController)
        }

        composable(
            route = Screen.Kids.route
        ) {
            KidsScreen(navController)
        }

        composable(route = Screen.NewMember.route) {
            NewMemberPage(navController)
        }

        // Both arguments default to an empty string and are not nullable, so a plain route with no
        // query still opens the selection screen.
        composable(
            route = Screen.NewMemberSelection.route + "?name={name}&age={age}",
            arguments = listOf(
                navArgument("name") { type = NavType.StringType; defaultValue = "" },
                navArgument("age") { type = NavType.StringType; defaultValue = "" }
            )
        ) {
            // ProfilePictureSelectionDestination returns a function, which is then called with the
            // back stack entry. It receives the shared avatar view model and the context passed
            // into this graph.
            ProfilePictureSelectionDestination(profileAvatarViewModel, navController, context)(it)
        }

        // videoUrl must fit in a single path segment, so a full URL has to be encoded by the
        // caller before it is placed here. Here productId is a String, unlike the Int productId in
        // the product and series detail routes.
        composable(
            route = Screen.VideoPlayerScreen.route + "/{videoUrl}/{productId}",
            arguments = listOf(
                navArgument("videoUrl") { type = NavType.StringType },
                navArgument("productId") { type = NavType.StringType }
            )
        ){
            // Receives the composable lambda's scope receiver as well as the back stack entry, so
            // the destination can use that scope directly.
            videoPlayerDestination(this, it)
        }
        composable(
            route = Screen.Movies.route
        ){
            MovieScreen(navController)
        }

        composable(
            route = Screen.Actors.route + "/{id}",
            arguments = listOf(
                navArgument("id") { type = NavType.IntType }
            )
        ) {
            // id must parse as an Int. ActorDestination(navController) returns a function that is
            // called with the scope receiver and the entry.
            ActorDestination(navController)(this, it)
        }

        composable(
            route = Screen.PaymentHistory.route
        ){
            PaymentHistoryPage(navController)
        }

        composable(
            route = Screen.Training.route
        ){
            TrainingScreen(navController)
        }

        composable(
            route = Screen.SubscriptionConfirmation.route + "/{id}",
            arguments = listOf(
                navArgument("id") { type = NavType.StringType }
            )
        ) {
            // id is a required String path segment. The destination is built the same way as the
            // actor route: a factory taking navController returns a function applied to the scope
            // and the entry.
            SubscriptionConfirmationDestination(navController)(this, it)
        }
    }

}
