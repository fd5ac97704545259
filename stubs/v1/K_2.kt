// Stands in for the R8-obfuscated name of androidx.navigation.NavType.ParcelableType (v1.K_2).
package v1

typealias K_2<D> = androidx.navigation.NavType.ParcelableType<D>
