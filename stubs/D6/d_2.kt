// Stands in for the R8-obfuscated four-argument function interface (D6.d_2, a kotlin Function4):
// `invoke` calls the obfuscated `q0`, so that Compose can call the decompiled lambdas that implement it.
package D6

interface d_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun q0(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = q0(p1, p2, p3, p4)
}
