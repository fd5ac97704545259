package scope

import inject.InstanceProvider

/**
 * A provider that asks its delegate once and then hands out the same instance (a scoped binding).
 * The first call is made under a lock, so concurrent callers see one instance.
 */
class CachedProvider<T> private constructor(private var delegate: InstanceProvider<T>?) : InstanceProvider<T> {

    @Volatile
    private var instance: Any? = UNINITIALIZED

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        var result = instance
        if (result === UNINITIALIZED) {
            synchronized(this) {
                result = instance
                if (result === UNINITIALIZED) {
                    result = delegate!!.get()
                    instance = result
                    delegate = null
                }
            }
        }
        return result as T
    }

    companion object {
        private val UNINITIALIZED = Any()

        @JvmStatic
        fun <T> wrap(provider: InstanceProvider<T>): InstanceProvider<T> =
            provider as? CachedProvider<T> ?: CachedProvider(provider)
    }
}
