package inject

/** Hands out one kind of object of the app's hand-made object graph (the role of javax.inject.Provider). */
fun interface InstanceProvider<T> {
    fun get(): T
}
