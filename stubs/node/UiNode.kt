// Stands in for node.UiNode, a readable name of Compose ui's ComposeUiNode.Companion (m0.l_2): the
// node constructor and the setters the decompiled layouts pass to Updater.set.
package node

object UiNode {
    @JvmField val CONSTRUCTOR: Function0<*> = m0.l_2.b
    @JvmField val SET_MEASURE_POLICY: Function2<*, *, *> = m0.l_2.f
    @JvmField val SET_LOCALS: Function2<*, *, *> = m0.l_2.e
    @JvmField val SET_KEY_HASH: Function2<*, *, *> = m0.l_2.i
}
