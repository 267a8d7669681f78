/*
 * Holds ready-made button contents for the OTP validation screen, each a RowScope lambda that
 * draws one white Persian label. They keep no state, so callers can reuse them in any order.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.brinera.nobinoapp.ui.theme.nobinoVazir_14

// Button contents for the OTP validation screen
object OtpValidationButtonLabels {

    /**
     * Padded 16dp on every side and styled with nobinoVazir_14, so this button content is taller
     * than the plain variant below.
     */
    internal val confirmCodeLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "تایید کد",
            modifier = Modifier.padding(16.dp),
            color = Color.White,
            style = MaterialTheme.typography.nobinoVazir_14
        )
    }

    /**
     * Same text with the default text style and no padding, for buttons that size their own
     * content.
     */
    internal val plainConfirmCodeLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "تایید کد",
            color = Color.White
        )
    }

    internal val smsCodeLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "دریافت کد از طریق پیامک",
            color = Color.White
        )
    }
}
