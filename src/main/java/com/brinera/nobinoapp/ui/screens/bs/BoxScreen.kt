/*
 * Fills the screen with the text "Box" centred, taking a navController that its body never reads.
 */
package com.brinera.nobinoapp.ui.screens.bs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

/** The BoxScreen route: an empty page with its name. */
@Composable
fun BoxScreen(navController: NavHostController) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("Box") }
}
