// Stands in for popup.PopupHost, the decompiler's name for Compose UI's internal PopupLayout
// (androidx.compose.ui.window, ui 1.7.6; an AbstractComposeView): its popupContentSize, and its private
// parentLayoutCoordinates (parentCoordinatesOf, the class's static accessor), which the merged
// canCalculatePosition lambda reads.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package popup

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.window.PopupLayout
import hidden.hiddenCall

typealias PopupHost = AbstractComposeView

val PopupHost.popupContentSize: Any?
    get() = (this as PopupLayout).popupContentSize

fun parentCoordinatesOf(host: PopupHost): LayoutCoordinates? =
    PopupLayout::class.java.hiddenCall("getParentLayoutCoordinates", host) as LayoutCoordinates?
