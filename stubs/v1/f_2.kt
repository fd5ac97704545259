// Stands in for the R8-obfuscated constructor of androidx.navigation.NamedNavArgument (v1.f_2): a
// function under the class's name (the real constructor is internal to the library). Its one caller
// names the "initialPage" argument; R8 folded that constant name away.
@file:JvmName("f_2Kt")

package v1

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.navArgument

fun f_2(argument: NavArgument): NamedNavArgument = navArgument("initialPage") {
    type = argument.type
    nullable = argument.isNullable
    if (argument.isDefaultValuePresent) defaultValue = argument.defaultValue
}
