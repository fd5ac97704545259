// Stands in for the R8-obfuscated name of androidx.compose.ui.platform.UriHandler (androidx.compose.ui.platform.M0_2).
package androidx.compose.ui.platform

typealias M0_2 = UriHandler
