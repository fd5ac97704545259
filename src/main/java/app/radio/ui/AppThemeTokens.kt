/*
 * Supplies the dialogs' title and body text styles to composables through a static composition
 * local.
 */
package app.radio.ui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** Text styles of the dialogs: titles and body text. */
class AppTextTokens(
    val title: TextStyle = TextStyle(fontFamily = FontFamily.SansSerif, fontWeight = FontWeight.Bold),
    val body: TextStyle = TextStyle(fontFamily = FontFamily.SansSerif, fontWeight = FontWeight.Normal),
)

/**
 * Readers with no provider above them get a fresh AppTextTokens; being static, changing the
 * provided value recomposes everything under the provider.
 */
val AppThemeTokens = staticCompositionLocalOf { AppTextTokens() }
