// Stands in for the R8-obfuscated name of androidx.navigation.NavType (v1.N_2), with its companion's
// built-in types under their obfuscated names as companion extensions (callers import v1.*), in the
// companion's order: b (IntType) to k (StringArrayType).
package v1

import androidx.navigation.NavType

typealias N_2 = NavType<*>

val NavType.Companion.b: NavType<*> get() = NavType.IntType
val NavType.Companion.c: NavType<*> get() = NavType.IntArrayType
val NavType.Companion.d: NavType<*> get() = NavType.LongType
val NavType.Companion.e: NavType<*> get() = NavType.LongArrayType
val NavType.Companion.f: NavType<*> get() = NavType.FloatType
val NavType.Companion.g: NavType<*> get() = NavType.FloatArrayType
val NavType.Companion.h: NavType<*> get() = NavType.BoolType
val NavType.Companion.i: NavType<*> get() = NavType.BoolArrayType
val NavType.Companion.j: NavType<*> get() = NavType.StringType
val NavType.Companion.k: NavType<*> get() = NavType.StringArrayType
