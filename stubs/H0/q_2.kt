// Stands in for the R8-obfuscated name of compose-ui's PopupLayout (H0.q_2), internal in the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package H0

internal typealias q_2 = androidx.compose.ui.window.PopupLayout
