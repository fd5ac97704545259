package theme

import androidx.compose.ui.graphics.Color

/** Colours of the account forms, the progress bars and the update dialog. */
object PrimaryTextColor {
    /** Played part of a progress bar. */
    val accent = Color(0xFFFC630F)

    /** Unplayed part of a progress bar drawn on a dark background. */
    val invertedTrack = Color(0x33FFFFFF)

    /** Background of the remove-account screen. */
    val removeBackground = Color(0xFF121212)

    val buttonTextColor = Color(0xFFFC630F)
    val infoCardColor = Color(0xFFF2F2F2)
    val infoTitleColor = Color(0xFF757575)

    /** Titles and field accents while a form is busy. */
    val highlight = Color(0xFFFC630F)
    val inputAccent = Color(0xFFFFFFFF)
    val indicator = Color(0xFFFC630F)
}
