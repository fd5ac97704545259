// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons under its obfuscated name (Kotlin
// callers read its COROUTINE_SUSPENDED marker).
package v6

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
