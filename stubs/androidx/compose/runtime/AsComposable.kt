// Part of the Compose bridge: casts a composable lambda object to the composable function type its caller
// needs. The runtime's ComposableLambdaImpl implements Function2 to Function21, and Kotlin's checked cast to a
// function type asks for one arity while the object reports the first it implements (2), so a cast to a type
// with a receiver or a parameter goes through this unchecked one; so does a decompiled lambda class that
// implements several function interfaces (it reports the arity of its base class).
package androidx.compose.runtime

@Suppress("UNCHECKED_CAST")
fun <T> Any?.asComposable(): T = this as T
