// Stands in for node.ComposeNodeUpdater, an invented readable name of Compose ui's ComposeUiNode.Companion
// (m0.l_2): the node constructor and the setters the decompiled layouts pass to ComposerUpdater.set.
package node

object ComposeNodeUpdater {
    @JvmField val nodeFactory: Function0<*> = m0.l_2.b
    @JvmField val setMeasurePolicy: Function2<*, *, *> = m0.l_2.f
    @JvmField val setLocals: Function2<*, *, *> = m0.l_2.e
    @JvmField val setKeyHash: Function2<*, *, *> = m0.l_2.i
}
