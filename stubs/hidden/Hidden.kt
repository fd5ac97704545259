// Not a stand-in itself: reads a private field or calls a private method of a real library class, for
// the stubs standing in for library code that R8 merged into app classes and that touches that
// library's private internals (e.g. popup.PopupHost, decoding.BitmapDecoder, database.FrameworkHelper).
package hidden

internal fun Any.hiddenField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

internal fun Class<*>.hiddenStatic(name: String): Any? =
    getDeclaredField(name).apply { isAccessible = true }.get(null)

internal fun Class<*>.hiddenCall(name: String, target: Any?, vararg args: Pair<Class<*>, Any?>): Any? =
    getDeclaredMethod(name, *args.map { it.first }.toTypedArray()).apply { isAccessible = true }
        .invoke(target, *args.map { it.second }.toTypedArray())

internal fun Class<*>.hiddenNew(vararg args: Pair<Class<*>, Any?>): Any =
    getDeclaredConstructor(*args.map { it.first }.toTypedArray()).apply { isAccessible = true }
        .newInstance(*args.map { it.second }.toTypedArray())
