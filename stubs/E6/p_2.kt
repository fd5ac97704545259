// Stands in for the R8-obfuscated name of kotlin.jvm.internal.Lambda (E6.p_2): the base class the
// decompiled lambda classes extend, so that they stay as written.
package E6

abstract class p_2<out R>(arity: Int) : kotlin.jvm.internal.Lambda<R>(arity)
