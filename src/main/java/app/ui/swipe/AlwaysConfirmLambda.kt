package app.ui.swipe

/**
 * Accepts every state change, so no swipe target is ever vetoed.
 */
internal val AlwaysConfirmLambda: (SwipeValue) -> Boolean = { true }
