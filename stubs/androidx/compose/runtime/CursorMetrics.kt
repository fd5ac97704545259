// Stands in for androidx.compose.runtime.CursorMetrics, the decompiler's name for foundation's
// TextFieldCursorKt statics: width is DefaultCursorThickness (read by MultiActionLambda kind 0).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.runtime

import androidx.compose.foundation.text.DefaultCursorThickness
import androidx.compose.ui.unit.Dp

internal object CursorMetrics {
    val width: Dp
        get() = DefaultCursorThickness
}
