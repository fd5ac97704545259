package app.ui.util

import androidx.compose.ui.graphics.Color

/** Colour from a "#RRGGBB" or "#AARRGGBB" string; [default] when missing or malformed. */
fun parseColor(value: String?, default: Color): Color {
    if (value.isNullOrBlank()) {
        return default
    }
    return try {
        Color(android.graphics.Color.parseColor(value))
    } catch (e: IllegalArgumentException) {
        default
    }
}
