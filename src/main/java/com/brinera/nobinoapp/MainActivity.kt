/*
 * Hosts the single screen. After injecting the activity, it composes the theme and a Scaffold
 * whose body is the navigation graph. The current back-stack route decides which bars show: the
 * top tabs appear only on Home, Movies, Series and Kids, and the bottom bar appears on every route
 * in tabRoutes. Both bars switch destinations through openTab, which keeps one copy of each tab
 * and saves and restores their stacks. bottomNavItems and topAppItems build the bar entries inside
 * composition, because they read string and drawable resources.
 */
package com.brinera.nobinoapp

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.brinera.nobinoapp.navigation.BottomNavItem
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.navigation.SetupNavGraph
import com.brinera.nobinoapp.navigation.TopAppItem
import com.brinera.nobinoapp.ui.component.ChangeStatusBarColor
import com.brinera.nobinoapp.ui.theme.NobinoAppTheme
import com.brinera.nobinoapp.util.AppConfig
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The only activity: the theme, the navigation graph, the top tabs and the bottom navigation.
 * Injection as Hilt's generated Hilt_MainActivity would do it.
 */
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    private val manager by lazy { ActivityComponentManager(this) }
    override fun componentManager() = manager
    override fun generatedComponent(): Any = manager.generatedComponent()
    /**
     * Lets view models requested from this activity be built by the injected component. Any other
     * view model falls back to the framework's default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Injection runs before super.onCreate, so injected members are ready before the framework's
     * onCreate work and before the content is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
        super.onCreate(savedInstanceState)
        setContent {
            NobinoAppTheme {
                ChangeStatusBarColor()
                AppConfig()
                val navController = rememberNavController()
                // backStackEntry is observed state, so every navigation recomposes this block and
                // the bars follow the new route. It is null until the graph has a destination,
                // which makes route null and hides both bars.
                val backStackEntry by navController.currentBackStackEntryAsState()
                val route = backStackEntry?.destination?.route
                val bottomItems = bottomNavItems()
                val topItems = topAppItems()
                // Example: on Movies the route matches a top item and is in tabRoutes, so both
                // bars show, but no bottom item is selected because none has the Movies route. On
                // a route in neither list, no bar shows.
                Scaffold(
                    topBar = { if (topItems.any { it.route == route }) TopTabs(topItems, route, navController) },
                    bottomBar = {
                        if (route in tabRoutes) BottomBar(bottomItems, route, navController)
                    },
                ) { padding ->
                    Box(Modifier.padding(padding)) { SetupNavGraph(navController, this@MainActivity) }
                }
            }
        }
    }

    /**
     * Lists the routes that keep the bottom bar visible: the five bottom destinations plus the
     * three top-tab pages. It is a property set at construction, so it is ready before setContent
     * first composes.
     */
    private val tabRoutes = listOf(
        Screen.Home, Screen.Categories, Screen.Favorite, Screen.Search, Screen.Profile,
        Screen.Movies, Screen.Series, Screen.Kids,
    ).map { it.route }
}

/**
 * Must be called in composition because stringResource and painterResource need it. The list order
 * is the bar's order, and each route must equal a graph route exactly for its item to show as
 * selected.
 */
@Composable
private fun bottomNavItems() = listOf(
    BottomNavItem(stringResource(R.string.home), Screen.Home.route,
        painterResource(R.drawable.bottom_nav_home_selected), painterResource(R.drawable.bottom_nav_home_not_selected),
        painterResource(R.drawable.nav_dot_icon)),
    BottomNavItem(stringResource(R.string.categories), Screen.Categories.route,
        painterResource(R.drawable.bottom_nav_category_selected), painterResource(R.drawable.bottom_nav_category_not_selected),
        painterResource(R.drawable.nav_dot_icon)),
    BottomNavItem(stringResource(R.string.favorits), Screen.Favorite.route,
        painterResource(R.drawable.bottom_nav_folder_selected), painterResource(R.drawable.bottom_nav_folder_not_selected),
        painterResource(R.drawable.nav_dot_icon)),
    BottomNavItem(stringResource(R.string.serach), Screen.Search.route,
        painterResource(R.drawable.bottom_nav_serach_selected), painterResource(R.drawable.bottom_nav_serach_not_selected),
        painterResource(R.drawable.nav_dot_icon)),
    BottomNavItem(stringResource(R.string.user_profile), Screen.Profile.route,
        painterResource(R.drawable.bottom_nav_user_selected), painterResource(R.drawable.bottom_nav_user_not_selected),
        painterResource(R.drawable.nav_dot_icon)),
)

// Nothing else leads to Movies, Series and Kids: the tabs over the home pages do.
@Composable
private fun topAppItems(): List<TopAppItem> {
    val dot = painterResource(R.drawable.nav_dot_icon)
    val none = ColorPainter(Color.Transparent)
    return listOf(
        TopAppItem(stringResource(R.string.home), Screen.Home.route, dot, none),
        TopAppItem(stringResource(R.string.movies), Screen.Movies.route, dot, none),
        TopAppItem(stringResource(R.string.series), Screen.Series.route, dot, none),
        TopAppItem(stringResource(R.string.kids), Screen.Kids.route, dot, none),
    )
}

/**
 * Pops everything above Home and saves its state, while Home itself stays. A copy already on top
 * is reused, and the tab's own saved stack comes back. Example: going Home, then Search, then a
 * detail page, then tapping Favorite pops Search and the detail into saved state and pushes
 * Favorite. Tapping Search later restores Search with the detail on top.
 */
private fun NavHostController.openTab(route: String) = navigate(route) {
    popUpTo(Screen.Home.route) { saveState = true }
    launchSingleTop = true
    restoreState = true
}

@Composable
private fun BottomBar(items: List<BottomNavItem>, route: String?, navController: NavHostController) {
    NavigationBar {
        items.forEach { item ->
            val selected = item.route == route
            NavigationBarItem(
                selected = selected,
                onClick = { navController.openTab(item.route) },
                icon = {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // An Unspecified tint draws both drawables in their own colours instead of
                        // the bar's tint. The dot under the icon appears only for the selected
                        // item.
                        Icon(if (selected) item.selectedIcon else item.deSelectedIcon, contentDescription = item.name,
                            tint = Color.Unspecified, modifier = Modifier.size(24.dp))
                        if (selected) Image(item.navDotIcon, contentDescription = null, modifier = Modifier.size(4.dp))
                    }
                },
                label = { Text(item.name) },
            )
        }
    }
}

@Composable
private fun TopTabs(items: List<TopAppItem>, route: String?, navController: NavHostController) {
    LazyRow(Modifier.padding(8.dp)) {
        // EmptyTabItem composes nothing, so the real tabs start at the lazy row's second item.
        item { EmptyTabItem(this) }
        items(items) { item ->
            val selected = item.route == route
            // Padding comes before clickable, so the 12dp gaps between tabs are not part of the
            // touch area.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(horizontal = 12.dp).clickable { navController.openTab(item.route) },
            ) {
                Text(item.name, color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground)
                // Unselected tabs draw a transparent 4dp painter instead of the dot, so every tab
                // keeps the same height and the text does not shift when the selection moves.
                Image(if (selected) item.selectedIcon else item.deSelectedIcon, contentDescription = null, modifier = Modifier.size(4.dp))
            }
        }
    }
}
