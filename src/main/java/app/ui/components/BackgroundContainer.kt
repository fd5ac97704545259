/*
 * Lays the caller's content out in a column that fills the screen.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Full-screen column; the caller's modifier sets its background. */
@Composable
fun BackgroundContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier is chained after fillMaxSize, so its background or padding covers the
    // full-screen area.
    Column(modifier = Modifier.fillMaxSize().then(modifier), content = content)
}
