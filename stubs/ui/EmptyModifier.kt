// Stands in for ui.EmptyModifier, a readable name of the empty Modifier (the companion every chain
// starts from, S.m_2.c).
package ui

import androidx.compose.ui.Modifier

object EmptyModifier {
    @JvmField
    val INSTANCE: Modifier = S.m_2.c
}
