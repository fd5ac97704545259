// Stands in for app.lambdas.ComposeLambdaInvoker, a readable name of kotlin's Function4 (the compiled
// form of a composable lambda with a receiver and one parameter): a typealias of it.
package app.lambdas

typealias ComposeLambdaInvoker = Function4<Any?, Any?, Any?, Any?, Any?>
