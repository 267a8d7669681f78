/*
 * Picks a color for a validation status and writes its packed value into a shared Ref.LongRef,
 * which the caller reads after the call.
 */
package com.brinera.nobinoapp.ui.screens.profile

import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Ref

internal class OtpValidationTextColorLambda(
    private val color: Ref.LongRef
) : suspend (ValidationStatus) -> Unit {
    // Stores the packed color value matching the given validation status.
    override suspend fun invoke(status: ValidationStatus) {
        // Color.value is a ULong, and toLong keeps its bits, so the value may turn negative but
        // converts back exactly.
        color.element = when (status) {
            ValidationStatus.Default -> Color.Gray.value.toLong()
            ValidationStatus.Error -> Color.Red.value.toLong()
            ValidationStatus.Success -> Color.White.value.toLong()
        }
    }
}
