// Stands in for nav.NavigationController, the decompiler's name for navigation's NavController (2.7.7),
// whose navInflater lambda R8 merged into app.dispatch.SwitchFunction0 kind 4.
package nav

typealias NavigationController = androidx.navigation.NavController
