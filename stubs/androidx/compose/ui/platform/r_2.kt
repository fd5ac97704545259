// Stands in for the R8-obfuscated holder of androidx.compose.ui.platform.NoInspectorInfo (androidx.compose.ui.platform.r_2).
package androidx.compose.ui.platform

object r_2 {
    @JvmField
    val U: (InspectorInfo) -> Unit = NoInspectorInfo
}
