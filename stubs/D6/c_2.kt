// Stands in for the R8-obfuscated three-argument function interface (D6.c_2, a kotlin Function3):
// `invoke` calls the obfuscated `J`, so that Compose can call the decompiled lambdas that implement it.
package D6

interface c_2 : Function3<Any?, Any?, Any?, Any?> {
    fun J(p1: Any?, p2: Any?, p3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = J(p1, p2, p3)
}
