package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

// The app's colours and fonts, as the screens read them.

/** Orange accent: buttons, slider thumbs and active tracks. */
val AccentColor = Color(0xFFFC630F)

/** Dark text on light backgrounds; also the swipe background of "remove from list". */
val PrimaryTextColor = Color(0xFF1C1B1F)

/** Thin separator under text fields. */
val DividerColor = Color(0xFFCAC4D0)

/** Secondary hint text in dialogs. */
val HintColor = Color(0xFF757575)

/** Bottom panel of the dialogs. */
val PanelColor = Color(0xFFF2F2F2)

/** Caption of content open to anonymous or logged-in listeners. */
val OpenAccessColor = Color(0xFF2E7D32)

/** Caption of patron-only content. */
val PatronColor = Color(0xFFFC630F)

/** Background of the live player sheet. */
val PlayerBackground = Color(0xFF121212)

/** Links in forms. */
val LinkColor = Color(0xFFFC630F)

/** Progress indicators in forms. */
val ProgressColor = Color(0xFFFC630F)

/** Headline text (banner titles). */
val HeadlineFont: FontFamily = FontFamily.SansSerif

/** Labels on small buttons. */
val LabelFont: FontFamily = FontFamily.SansSerif

/**
 * The app's colours. Primary and Secondary as Colors; the others packed as Color values (the form
 * that the compiled-form callers pass).
 */
object AppColors {
    /** Background of the podcast player sheet. */
    val Primary = Color(0xFF121212)

    /** Underline of the text fields. */
    val Secondary = Color(0xFFFC630F)

    @JvmField val accent: Long = packed(0xFFFC630F)
    @JvmField val highlight: Long = packed(0xFFFC630F)
    @JvmField val badgeColor: Long = packed(0xFFFC630F)
    @JvmField val background: Long = packed(0xFFFFFFFF)
    @JvmField val pageBackground: Long = packed(0xFFF2F2F2)
    @JvmField val primary: Long = packed(0xFF1C1B1F)
    @JvmField val textColor: Long = packed(0xFF1C1B1F)
    @JvmField val headerColor: Long = packed(0xFF1C1B1F)
    @JvmField val secondaryText: Long = packed(0xFF757575)
    @JvmField val secondaryColor: Long = packed(0xFF757575)

    /** Behind the live screen's artwork, and the text on the accent footer. */
    @JvmField val imageBackground: Long = packed(0xFF121212)
    @JvmField val onAccent: Long = packed(0xFFFFFFFF)

    /** Links in texts. */
    @JvmStatic
    fun linkColor(): Long = accent

    private fun packed(argb: Long): Long = Color(argb).value.toLong()
}

object ColorDefaults {
    val PrimaryTextColor = Color(0xFF1C1B1F)

    /** Website header row. */
    val HeaderBackground = Color(0xFF000000)
    val HeaderText = Color(0xFFFFFFFF)

    /** Text and icons on the forms' dark background. */
    val content = Color(0xFFFFFFFF)
    val contentTint = Color(0xFFFFFFFF)
}
