/*
 * Provides simple information screens, each showing a back button, a title and its address as a
 * tappable link. FaqScreen and TermsAndConditionsScreen only pick a string resource for the title
 * and a fixed address, and share InfoPage for the layout.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.ui.theme.nobinoLarge
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel

/** A page of the site's information: its title and the link to the page on the site. */
@Composable
internal fun InfoPage(navController: NavController, title: String, url: String) {
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Back pops the back stack rather than going to a fixed route, so it returns to whichever
        // screen opened the page.
        IconButton({ navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) }
        Text(title, style = MaterialTheme.typography.nobinoLarge)
        // The address is both the link text and what openUrl receives, together with the current
        // context.
        TextButton({ openUrl(context, url) }) { Text(url) }
    }
}

@Composable
fun FaqScreen(navController: NavHostController) {
    InfoPage(navController, stringResource(R.string.faq), "https://app.example/faq")
}

@Composable
fun TermsAndConditionsScreen(navController: NavHostController, dataStoreViewModel: DataStoreViewModel) {
    InfoPage(navController, stringResource(R.string.terms_conditions), "https://app.example/terms")
}
