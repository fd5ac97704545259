// Stands in for androidx.compose.runtime.LayoutInfoProvider, the decompiler's name for foundation's internal
// LegacyTextFieldState (1.7.6), read by the text field cursor's draw lambda R8 merged into
// MultiActionLambda kind 0: layoutResult() its layout result proxy, whose layout is the TextLayoutResult.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.runtime

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult

internal typealias LayoutInfoProvider = LegacyTextFieldState

internal fun LayoutInfoProvider.layoutResult(): TextLayoutResultProxy? = layoutResult

internal val TextLayoutResultProxy.layout: TextLayoutResult
    get() = value

internal fun TextLayoutResult.cursorRect(offset: Int): Rect = getCursorRect(offset)
