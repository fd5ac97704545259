// Stands in for support.LambdaBase, a readable name the decompiled code gives kotlin.jvm.internal.Lambda
// (the base of compiled Kotlin lambdas): a typealias of it, with the Any? result its subclasses use.
package support

typealias LambdaBase = kotlin.jvm.internal.Lambda<Any?>
