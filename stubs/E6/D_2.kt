// Stand-in for Kotlin's kotlin.jvm.internal.Ref.ObjectRef under its obfuscated name: C is the
// element.
package E6

class D_2 {
    @JvmField
    var C: Any? = null
}
