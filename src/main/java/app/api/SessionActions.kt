package app.api

/**
 * Called by the account view model after each login change. The session's one known task is its
 * action, run when a refreshed token is refused (SafeExecute); nothing else is known to be due
 * here, so this runs nothing.
 */
@Suppress("UnusedReceiverParameter", "RedundantSuspendModifier")
suspend fun ActionRunner.performIfLogged() {
}
