/*
 * Confirm callback that accepts every DismissValue change, so no swipe target is ever refused.
 */
package app.ui.swipe

import androidx.compose.material.DismissValue
internal val AlwaysConfirmLambda: (DismissValue) -> Boolean = { true }
