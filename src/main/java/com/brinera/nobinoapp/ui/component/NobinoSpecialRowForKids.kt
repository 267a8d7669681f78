package com.brinera.nobinoapp.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.navigation.Screen
import com.brinera.nobinoapp.ui.theme.nobinoVazir_14

/** A page heading with a back button. */
@Composable
fun NobinoSpecialRowWithText(text: String, navController: NavHostController) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { navController.popBackStack() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
        }
        Text(text = text, color = Color.White, style = MaterialTheme.typography.nobinoVazir_14)
    }
}

/**
 * A kids row's title with "show more", which lists the products of the row's [tags] under [title].
 */
@Composable
fun NobinoSpecialRowBySectionForKids(
    title: String,
    navController: NavHostController,
    tags: List<String>,
    backTitle: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = Color.White, style = MaterialTheme.typography.nobinoVazir_14)
        TextButton(onClick = {
            navController.navigate(Screen.Product.withArgs(tags.joinToString(","), backTitle, title))
        }) {
            Text(text = stringResource(R.string.Show_More), color = Color.White)
        }
    }
}
