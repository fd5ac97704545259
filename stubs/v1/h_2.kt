// Stands in for the R8-obfuscated name of androidx.navigation.NavArgumentBuilder (v1.h_2), with the
// members of the navArgument() body that R8 inlined into app code (callers import v1.*): `a` the
// built argument, whose `b` isNullable, `c` isDefaultValuePresent, `d` type and `e` defaultValue
// are read back.
package v1

import androidx.navigation.NavArgument
import androidx.navigation.NavArgumentBuilder

typealias h_2 = NavArgumentBuilder

/** The argument as set so far. */
val NavArgumentBuilder.a: NavArgument get() = build()

/** isNullable */
val NavArgument.b: Boolean get() = isNullable

/** isDefaultValuePresent */
val NavArgument.c: Boolean get() = isDefaultValuePresent

/** type */
val NavArgument.d: androidx.navigation.NavType<Any?> get() = type

/** defaultValue */
val NavArgument.e: Any? get() = defaultValue
