// Stands in for internals.ComposeErrors, an invented readable name of Compose runtime's ComposablesKt:
// invalidApplier() (E6.o_2.I).
package internals

object ComposeErrors {
    @JvmStatic
    fun invalidApplier() = E6.o_2.I()
}
