package w7

import androidx.compose.ui.graphics.Color

/** The app's colours as packed Color values (the form compiled code passes): `o` the accent. */
object a_2 {
    @JvmField
    val o: Long = Color(0xFFFC630F).value.toLong()
}
