/*
 * Adds the contact-us menu row, which opens the terms page address with a contactUs fragment
 * through openUrl.
 */
package com.brinera.nobinoapp.ui.screens.profile

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.brinera.nobinoapp.R

/**
 * Declared on LazyItemScope, so it can only be called inside a lazy list item.
 */
@Composable
fun LazyItemScope.ProfileScreenContactUsItem(
    context: Context
) {
    // The click lambda is remembered per context, so recomposition does not hand the item a new
    // onClick each time.
    ProfileItemWithIcon(
        stringResource(R.string.contact_us),
        painterResource(R.drawable.contact_us),
        remember(context) {
            { openUrl(context, "https://app.example/terms#contactUs") }
        },
    )
}
