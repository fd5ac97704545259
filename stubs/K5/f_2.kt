// Stands in for the R8-obfuscated name of the view model factory type hilt-navigation-compose hands
// to viewModel() (K5.f_2): androidx.lifecycle.ViewModelProvider.Factory.
package K5

typealias f_2 = androidx.lifecycle.ViewModelProvider.Factory
