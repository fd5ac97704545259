// Stands in for app.lambdas.ThreeArgInvoker, a readable name of kotlin's Function3 (the compiled form
// of a composable lambda with one parameter): a typealias of it.
package app.lambdas

typealias ThreeArgInvoker = Function3<Any?, Any?, Any?, Any?>
