package theme

import androidx.compose.ui.text.font.FontFamily

/** The app's font families: one family for titles and body text alike. */
object AppFonts {
    @JvmField val FAMILY: FontFamily = FontFamily.SansSerif
    @JvmField val family: FontFamily = FAMILY
    @JvmField val title: FontFamily = FAMILY
    @JvmField val body: FontFamily = FAMILY
}

/** The app's font family, as the swipe backgrounds name it. */
val AppFontFamily: FontFamily = AppFonts.FAMILY
