// Stands in for app.lambdas.LambdaBase, a readable name the decompiled code gives kotlin.jvm.internal.Lambda
// (the base of compiled Kotlin lambdas): a typealias of it, with the Any? result its subclasses use.
package app.lambdas

typealias LambdaBase = kotlin.jvm.internal.Lambda<Any?>
