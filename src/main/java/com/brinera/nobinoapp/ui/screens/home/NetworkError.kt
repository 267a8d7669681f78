/*
 * Shows an error view for a failed load. Code 401 opens a modal dialog. Closing it by tapping
 * outside, pressing back or pressing its button logs the user out through DataStoreViewModel and
 * hides the dialog. Any other code shows an inline red message instead. ShowError owns the
 * visibility flag and passes one dismissal lambda into ShowErrorDialog, so every way of closing
 * the dialog runs the same logout path.
 */
package com.brinera.nobinoapp.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.brinera.nobinoapp.ui.theme.ageSelectedButton
import com.brinera.nobinoapp.ui.theme.iconColor
import com.brinera.nobinoapp.ui.theme.nobinoVazir_14
import com.brinera.nobinoapp.ui.theme.nobinoVazir_20
import com.brinera.nobinoapp.ui.theme.roundedShape
import com.brinera.nobinoapp.viewmodel.DataStoreViewModel

@Composable
fun ShowError(errorCode: Int) {
    // Resolved through Hilt so the dismissal lambda can call logout on it.
    val model: DataStoreViewModel = hiltViewModel()
    // Remembered across recompositions, so once it is set false the dialog stays hidden while
    // ShowError stays in composition, and a repeated 401 render neither reopens it nor calls
    // logout again.
    val state = remember { mutableStateOf(true) }
    // Show error message in the center of the screen
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Only the exact value 401 takes the dialog path; a code such as 500 falls to the red
        // text, which ends with "try again 500.".
        if (errorCode == 401) {
            if (state.value) {
                // Logout runs before the flag is cleared, in the same lambda the dialog fires on
                // outside tap or back press.
                ShowErrorDialog(
                    onDismissRequest = {
                        model.logout()
                        state.value = false
                    }, errorCode
                )
            }
        } else Text(
            text = "Failed to load data. Please try again ${errorCode}.",
            color = Color.Red
        )
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowErrorDialog(
    onDismissRequest: () -> Unit,
    errorCode: Int
) {

    // Show error message in the center of the screen
    BasicAlertDialog(
        onDismissRequest = onDismissRequest
    ) {
        // Fixed 200 by 250 dp panel; the 16 dp padding leaves 168 by 218 dp for the column.
        Box(
            modifier = Modifier
                .width(200.dp)
                .height(250.dp)
                .background(
                    color = MaterialTheme.colorScheme.ageSelectedButton,
                    shape = MaterialTheme.roundedShape.medium
                )
                .padding(16.dp),

            contentAlignment = Alignment.Center
        ) {

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // Title line in the larger theme style.
                    Text(
                        text = "لطفا مجدد وارد برنامه شوید",
                        style = MaterialTheme.typography.nobinoVazir_20
                    )

                }

                Spacer(modifier = Modifier.height(16.dp))
                // Explanatory body text in the theme's icon colour and a smaller style than the
                // title.
                Text(
                    text = "برای دیدن هزاران فیلم و سریال و کودکانه‌های نوبینو، لطفاً مجدد وارد برنامه شوید.",
                    color = MaterialTheme.colorScheme.iconColor,
                    style = MaterialTheme.typography.nobinoVazir_14
                )
                // The button below calls the same dismissal lambda, so pressing it also logs out.
                Spacer(modifier = Modifier.height(32.dp))
                // Button to dismiss the error dialog
                Button(
                    onClick = onDismissRequest,
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.roundedShape.large,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Red,
                        contentColor = Color.White
                    )
                ) { Text("خروج از حساب کاربری") }

            }
        }
    }
}
