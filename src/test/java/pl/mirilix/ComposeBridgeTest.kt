/*
 * Runs a fixed sequence of calls on the current Composer inside setContent and checks that a node
 * with the text "Bridge" comes out of it. The calls must stay in this order with these arguments.
 * The test only sees the final text, so any change shows up as a missing node or a failed
 * composition.
 */
package pl.mirilix

import H.*
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.mirilix.composable.Activity

/** A Box with a Text, composed the way the decompiled code does it, through the stubs' members. */
@RunWith(RobolectricTestRunner::class)
class ComposeBridgeTest {
    init {
        backend.Backend.start()
        pl.mirilix.bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    private fun decompiledBox(composer: Composer) {
        composer.g0(733328855)
        val policy = u.q_2.c(S.a_2.G, false, composer)
        composer.g0(-1323940314)
        // hash is read before the calls that follow and is compared with composer.J() below.
        val hash = composer.N
        val locals = composer.o()
        val content = androidx.compose.ui.layout.a_2.l(androidx.compose.foundation.layout.d_2.c(S.m_2.c))
        if (composer.a !is androidx.compose.runtime.Applier<*>) E6.o_2.I()
        composer.j0()
        if (composer.M) composer.n(m0.l_2.b) else composer.v0()
        P1.H_2.g0(composer, policy, m0.l_2.f)
        P1.H_2.g0(composer, locals, m0.l_2.e)
        if (composer.M || composer.J() != hash) c.b_2.v(hash, composer, hash, m0.l_2.i)
        c.b_2.w(0, content, c.b_2.m(composer, "composer", composer), composer, 2058660585)
        // Only "Bridge", the first of these positional arguments, is checked; inserting or
        // dropping one shifts every later one.
        E.Y3_2.b(
            "Bridge", null, X.q_2.c, n4.a_2.A0(14), null, null, null, 0L, null, E0.m_2(3), 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 0x1fdf2
        )
        c.b_2.x(composer, false, true, false, false)
    }

    @Test
    fun decompiledLayoutShowsItsText() {
        rule.runOnUiThread { rule.activity.setContent { decompiledBox(currentComposer) } }
        rule.onNodeWithText("Bridge").assertExists()
    }
}
