// Stands in for popup.PopupLayout, the decompiler's name for Compose UI's internal PopupLayout
// (androidx.compose.ui.window, ui 1.7.6; an AbstractComposeView, as popup.PopupHost): its private
// windowManager and its params, which Popup's DisposableEffect (R8-merged into MultiActionLambda kind 1) reads
// to show the window, and show(onDismissRequest, properties, testTag, layoutDirection), its updateParameters.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package popup

import android.view.WindowManager
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupProperties
import hidden.hiddenField
import androidx.compose.ui.window.PopupLayout as ComposePopupLayout

typealias PopupLayout = AbstractComposeView

val PopupLayout.windowManager: WindowManager
    get() = hiddenField(ComposePopupLayout::class.java, "windowManager") as WindowManager

val PopupLayout.params: WindowManager.LayoutParams
    get() = (this as ComposePopupLayout).params

fun PopupLayout.show(onDismissRequest: (() -> Unit)?, properties: PopupProperties, testTag: String, layoutDirection: LayoutDirection) =
    (this as ComposePopupLayout).updateParameters(onDismissRequest, properties, testTag, layoutDirection)
