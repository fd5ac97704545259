package app.main.ui

import androidx.compose.runtime.Composer
import app.model.Schedule
import kotlin.jvm.internal.Lambda

/**
 * The success content of the live screen's state (MainScreenLambda variant 0), a lambda without
 * captures: the image of the program on air (the payload's first schedule) fills the screen, under
 * the shade drawn after it. Without a current program the image is empty.
 */
class ScreenContentLambda : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(payload: Any?, composer: Any?, changed: Any?): Any? {
        val current = (payload as? Pair<*, *>)?.first as? Schedule
        E0.i_2.N(null, current?.image, false, false, composer as Composer, 0, 13)
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = ScreenContentLambda()
    }
}
