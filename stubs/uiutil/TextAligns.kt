// Stands in for uiutil.TextAligns, a readable name of Compose ui-text's TextAlign companion:
// textAlign() is TextAlign.Center (E0.m_2.a).
package uiutil

import androidx.compose.ui.text.style.TextAlign

object TextAligns {
    @JvmStatic
    fun textAlign(): TextAlign = E0.m_2.a()
}
