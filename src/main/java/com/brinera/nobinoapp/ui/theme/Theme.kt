/*
 * Wraps content in the app's theme. The shape and spacing locals get default RoundedShape and
 * Spacing instances, and MaterialTheme gets the fixed dark scheme with Material's default
 * Typography.
 */
package com.brinera.nobinoapp.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun NobinoAppTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalShape provides RoundedShape(), LocalSpacing provides Spacing()) {
        MaterialTheme(colorScheme = NobinoColorScheme, typography = Typography(), content = content)
    }
}
