package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.PlaceholderColor

/** An image's stand-in while it loads or when it failed: its space in the placeholder colour. */
@Composable
fun LoadingPlaceholder() {
    Box(Modifier.fillMaxSize().background(PlaceholderColor))
}
