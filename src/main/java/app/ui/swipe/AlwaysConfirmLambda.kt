package app.ui.swipe

import androidx.compose.material.DismissValue as SwipeValue
/**
 * Accepts every state change, so no swipe target is ever vetoed.
 */
internal val AlwaysConfirmLambda: (SwipeValue) -> Boolean = { true }
