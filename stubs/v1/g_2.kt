// Stands in for the R8-obfuscated constructor of androidx.navigation.NavArgument (v1.g_2): a function
// under the class's name, since the real constructor is internal to the library.
@file:JvmName("g_2Kt")

package v1

import androidx.navigation.NavArgument
import androidx.navigation.NavType

@Suppress("UNCHECKED_CAST")
fun g_2(type: NavType<*>, isNullable: Boolean, defaultValue: Any?, defaultValuePresent: Boolean): NavArgument =
    NavArgument.Builder()
        .setType(type as NavType<Any?>)
        .setIsNullable(isNullable)
        .apply { if (defaultValuePresent) setDefaultValue(defaultValue) }
        .build()
