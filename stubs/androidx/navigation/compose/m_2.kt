// Stands in for the R8-obfuscated name of navigation-compose's DialogNavigator.Destination
// (androidx.navigation.compose.m_2), with the member the decompiled code reads: `M` its content
// (internal to the library; read through its JVM name in o3.X_2).
package androidx.navigation.compose

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

typealias m_2 = DialogNavigator.Destination

/** content */
val DialogNavigator.Destination.M: Function3<NavBackStackEntry, Composer, Int, Unit> get() = o3.X_2.content(this)
