// Stands in for the R8-obfuscated name of androidx.navigation.NavBackStackEntry (v1.l_2), with the
// obfuscated member the decompiled code reads (callers import v1.*): `H` its id.
@file:JvmName("l_2Kt")

package v1

import androidx.navigation.NavBackStackEntry

typealias l_2 = NavBackStackEntry

/** id */
val NavBackStackEntry.H: String get() = id
