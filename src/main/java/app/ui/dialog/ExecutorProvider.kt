/*
 * Resolves an Executor registered in the container under one of four qualifiers, chosen by the
 * integer type, and wraps it in an ExecutorWrapper. The create override only forwards to
 * createExecutor. The companion holds one shared provider for each type.
 */
package app.ui.dialog

import components.ComponentFactory
import components.Qualified
import container.ComponentContainer
import executors.ExecutorWrapper
import java.util.concurrent.Executor
import qualifiers.Background
import qualifiers.Blocking
import qualifiers.Lightweight
import qualifiers.Lite

class ExecutorProvider(val type: Int): ComponentFactory {
    /**
     * Any type other than 0, 1 or 2 takes the Lite-qualified executor, so UI_THREAD (type 3)
     * resolves through the fallback branch.
     */
    fun createExecutor(reg: ComponentContainer): ExecutorWrapper = when (type) {
        0 -> ExecutorWrapper(reg.get(Qualified(Blocking::class.java, Executor::class.java)))
        1 -> ExecutorWrapper(reg.get(Qualified(Lightweight::class.java, Executor::class.java)))
        2 -> ExecutorWrapper(reg.get(Qualified(Background::class.java, Executor::class.java)))
        else -> ExecutorWrapper(reg.get(Qualified(Lite::class.java, Executor::class.java)))
    }

    override fun create(reg: ComponentContainer): Any {
        return createExecutor(reg)
    }

    companion object {
        @JvmField
        val IO = ExecutorProvider(0)
        @JvmField
        val LITE = ExecutorProvider(1)
        @JvmField
        val BACKGROUND = ExecutorProvider(2)
        @JvmField
        val UI_THREAD = ExecutorProvider(3)
    }
}
