// Stands in for the R8-obfuscated name of androidx.navigation.NavHostController (v1.C_2): a typealias
// of the real controller, with the obfuscated member the decompiled code calls as an extension
// (callers import v1.*): `l` popBackStack().
package v1

import androidx.navigation.NavController
import androidx.navigation.NavHostController

typealias C_2 = NavHostController

/** popBackStack() */
fun NavController.l(): Boolean = popBackStack()
