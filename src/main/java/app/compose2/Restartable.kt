package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The frame of a composable written in its compiled form: body runs in a restart group whose scope,
 * when it is invalidated, replays the call through restart (the composable's restart lambda).
 */
@Suppress("UNCHECKED_CAST")
fun restartable(composer: Composer, key: Int, restart: Function2<*, *, *>, body: @Composable () -> Unit) {
    composer.startRestartGroup(key)
    (body as (Composer, Int) -> Unit)(composer, 1)
    composer.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}
