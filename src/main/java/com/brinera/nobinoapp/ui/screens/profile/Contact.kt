/*
 * ContactUs passes its NavHostController straight to Contact, which shows "Contact US" in a red
 * box sized to 80% of the available space.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController

@Composable
fun ContactUs(navController: NavHostController){
    Contact( navController =navController )
}
@Composable
fun Contact(navController: NavController){

    // Background is applied before padding, so the red fills the whole box and only the text is
    // inset by 16dp.
    Box (modifier = Modifier
        .fillMaxSize(0.8f)
        .background(Color.Red)
        .padding(16.dp)){
        Text(text = "Contact US")
    }
}
