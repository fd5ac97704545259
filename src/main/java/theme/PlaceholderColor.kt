package theme

import androidx.compose.ui.graphics.Color

/** Placeholder text of the form fields. */
val PlaceholderColor = Color(0xFF9E9E9E)
