/*
 * Holds stateless composable lambdas that the sign-up screen plugs into its controls: a red
 * voice-message label as RowScope button content, plus a phone-number placeholder and two icons
 * for text fields. Nothing is shared between them, so each can be used on its own.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brinera.nobinoapp.R
import com.brinera.nobinoapp.util.DigitHelper

// Reusable pieces of the sign-up screen
object SignUpScreenPieces {

    // Content of the outlined button
    internal val voiceCodeLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "دریافت کد از طریق پیام صوتی",
            color = Color.Red
        )
    }

    // Phone number placeholder, with digits in the current locale
    internal val phonePlaceholder: @Composable () -> Unit = {
        Text(
            text = DigitHelper.digitByLocate("09123456789"),
            color = Color.Gray,
            textAlign = TextAlign.Left
        )
    }

    /**
     * The empty contentDescription gives screen readers no text to announce for this icon.
     */
    internal val phoneIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.phone_regular),
            contentDescription = ""
        )
    }

    /**
     * The 32dp size overrides the Icon default of 24dp, so this icon stays 32dp wherever it is
     * placed.
     */
    internal val eyeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.eye),
            contentDescription = "",
            modifier = Modifier.size(32.dp)
        )
    }
}
