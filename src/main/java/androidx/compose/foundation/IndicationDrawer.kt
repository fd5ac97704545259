/*
 * Draws by passing each h call's draw scope to indicationInstance.c.
 */
package androidx.compose.foundation

class IndicationDrawer(@JvmField val indicationInstance: k0_2) : U.f_2 {
    override fun h(drawScope: Z.f_2) {
        this.indicationInstance.c(drawScope)
    }
}
