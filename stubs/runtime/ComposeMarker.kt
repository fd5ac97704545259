// Stands in for runtime.ComposeMarker, a readable name of Compose's Composer.Empty (the slot value of
// nothing remembered yet).
package runtime

object ComposeMarker {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
