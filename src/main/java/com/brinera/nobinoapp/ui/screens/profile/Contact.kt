package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.brinera.nobinoapp.R

@Composable
fun ContactUs(navController: NavHostController){
    Contact( navController =navController )
}
@Composable
fun Contact(navController: NavController){
    InfoPage(navController, stringResource(R.string.contact_us), "https://app.example/terms#contactUs")
}
