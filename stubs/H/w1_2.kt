// Stands in for the R8-obfuscated holder of androidx.compose.runtime's structural equality policy (H.w1_2).
package H

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object w1_2 {
    @JvmField
    val a: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
