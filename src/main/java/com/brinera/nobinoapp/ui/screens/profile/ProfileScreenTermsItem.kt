/*
 * Builds the terms-and-conditions menu row, which opens the terms web page through openUrl, using
 * the context ProfileScreen passes in.
 */
package com.brinera.nobinoapp.ui.screens.profile

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.brinera.nobinoapp.R

/**
 * The context is kept only to start the view intent when the row is tapped.
 */
internal class ProfileScreenTermsItem(
    private val context: Context
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        ProfileItemWithIcon(
            stringResource(R.string.terms_conditions),
            painterResource(R.drawable.terms),
            {
                // Unlike the other rows, this leaves the navigation graph and passes the link to
                // openUrl.
                openUrl(
                    context,
                    "https://app.example/terms"
                )
            }
        )
    }
}
