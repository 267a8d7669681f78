/*
 * Defines seven composable lambdas, each a RowScope extension, so they fit any slot typed as a
 * row-scoped composable. Each draws one Material 3 button whose content has 16 dp padding on all
 * four sides. Five are labelled Save at 18 sp, and two are labelled Calculate.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The body never uses the RowScope receiver. It only sets the lambda's type, so callers that
 * expect a row-scoped slot accept it.
 */
internal val lambda_1: @Composable (RowScope.() -> Unit) = {
        Button(
            onClick = {},
            contentPadding = PaddingValues(16.dp),
        ) {
            // The explicit 18 sp overrides the size from the button's text style. Only the Save
            // labels set a size.
            Text(text = "Save", fontSize = 18.sp)
        }
    }

internal val lambda_2: @Composable (RowScope.() -> Unit) = {
    Button(
        onClick = {},
        contentPadding = PaddingValues(16.dp)
    ) {
        // No fontSize is given, so this label takes its size from the ambient text style.
        Text("Calculate")
    }
}

internal val lambda_3: @Composable (RowScope.() -> Unit) = {
    Button(
        onClick = {},
        contentPadding = PaddingValues(16.dp)
    ) {
        Text("Calculate")
    }
}

internal val lambda_4: @Composable (RowScope.() -> Unit) = {
    Button(
        onClick = {},
        contentPadding = PaddingValues(16.dp),
    ) {
        Text(text = "Save", fontSize = 18.sp)
    }
}

internal val lambda_5: @Composable (RowScope.() -> Unit) = {
    Button(
        onClick = {},
        contentPadding = PaddingValues(16.dp),
    ) {
        Text(text = "Save", fontSize = 18.sp)
    }
}

internal val lambda_6: @Composable (RowScope.() -> Unit) = {
    Button(
        onClick = {},
        contentPadding = PaddingValues(16.dp),
    ) {
        Text(text = "Save", fontSize = 18.sp)
    }
}

/**
 * lambda_7 has the same content as lambda_1, lambda_4, lambda_5 and lambda_6.
 */
internal val lambda_7: @Composable (RowScope.() -> Unit) = {
    Button(
        onClick = {},
        contentPadding = PaddingValues(16.dp),
    ) {
        Text(text = "Save", fontSize = 18.sp)
    }
}
