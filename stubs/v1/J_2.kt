// Stands in for the R8-obfuscated name of androidx.navigation.NavType.ParcelableArrayType (v1.J_2).
package v1

typealias J_2<D> = androidx.navigation.NavType.ParcelableArrayType<D>
