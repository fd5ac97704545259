// Stands in for the R8-obfuscated name of navigation-compose's DialogNavigator
// (androidx.navigation.compose.n_2).
package androidx.navigation.compose

typealias n_2 = DialogNavigator
