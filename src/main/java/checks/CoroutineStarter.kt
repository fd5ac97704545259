package checks

/** Checks of values that the object graph's providers hand out. */
object CoroutineStarter {

    /** A provider must not hand out null. */
    @JvmStatic
    fun <T> checkProvided(value: T): T {
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return value
    }
}
