package app.ui.swipe

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Default content of the swipe action boxes: draws nothing.
internal val ContentLambda: @Composable BoxScope.() -> Unit = {}
