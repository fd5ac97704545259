// Stands in for the R8-obfuscated name of androidx.navigation.Navigator (v1.Q_2), the element type of
// rememberNavController's navigators.
package v1

typealias Q_2 = androidx.navigation.Navigator<out androidx.navigation.NavDestination>
