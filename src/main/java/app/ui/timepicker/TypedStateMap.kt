package app.ui.timepicker

import H.J_2
import H.l_2
import H.t1_2
import L.c_2

class TypedStateMap(map: c_2<J_2<Any?>, t1_2<Any?>>) : L.e_2<J_2<Any?>, t1_2<Any?>>(map) {

    lateinit var mapBuilder: O.e_2 // Mapa używana jako cache podczas mutacji

    /**
     * mapBuilder is lateinit; before the first assignment a new map is built.
     */
    override fun e(): O.e_2 {
        var built: O.e_2? = if (::mapBuilder.isInitialized) mapBuilder else null
        // rebuild only when the underlying node changed since the last build
        if (built == null || E !== built.F) {
            // D gets a fresh instance every time the builder is rebuilt.
            D = l_2()
            built = O.e_2(E, c())
        }
        mapBuilder = built
        return built
    }
}
