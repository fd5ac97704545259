// Stands in for Compose material's LocalColors (the theme's colours), read under this invented name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.radio.ui

import androidx.compose.material.Colors
import androidx.compose.runtime.ProvidableCompositionLocal

object TextStylesKeys {
    val local: ProvidableCompositionLocal<Colors> = androidx.compose.material.LocalColors
}

fun Colors.surfaceColor() = surface
