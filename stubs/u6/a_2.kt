// Stands in for kotlin.coroutines.Continuation under its obfuscated name.
package u6

typealias a_2<T> = kotlin.coroutines.Continuation<T>
