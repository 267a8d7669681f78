/*
 * Only the names carry meaning here; the constants hold no values or behaviour.
 */
package com.brinera.nobinoapp.data.model.profile

/** The state of a discount code on the payment card. */
enum class DiscountStatus {
    IDLE,
    VALID,
    INVALID,
}
