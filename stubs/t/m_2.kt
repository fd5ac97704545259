// Stands in for the R8-obfuscated name of androidx.compose.foundation.interaction.MutableInteractionSource
// (t.m_2), with the member the decompiled code reads as an extension (callers import t.*): `a` its
// interactions flow.
package t

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow

typealias m_2 = MutableInteractionSource

/** interactions */
val InteractionSource.a: Flow<Interaction> get() = interactions
