// Stands in for the R8-obfuscated name of androidx.compose.runtime.snapshots.SnapshotStateList (Q.u_2),
// which the decompiled code uses without its element type.
package Q

typealias u_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
