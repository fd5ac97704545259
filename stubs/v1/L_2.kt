// Stands in for the R8-obfuscated name of androidx.navigation.NavType.SerializableArrayType (v1.L_2).
package v1

typealias L_2<D> = androidx.navigation.NavType.SerializableArrayType<D>
