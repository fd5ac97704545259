// Stands in for the R8-obfuscated name of androidx.compose.ui.text.style.TextAlign (E0.m_2) in its
// boxed form: the constructor-like m_2(value) boxes an alignment value, `a()` gives Center.
@file:JvmName("m_2Kt")

package E0

import androidx.compose.ui.text.style.TextAlign

object m_2 {
    /** TextAlign.Center */
    @JvmStatic
    fun a(): TextAlign = TextAlign.Center
}

/** TextAlign's constructor: the alignment whose value is given (1 Left … 6 End). */
fun m_2(value: Int): TextAlign = TextAlign.values().first { it.hashCode() == value }
