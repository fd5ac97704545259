package handlers

import app.ui2.MessageViewModel

/**
 * Kind 2: the login's success handler. The token goes out on the view model's channel once; the
 * login screen collects it and stores it (DelayedCallback → TokenLambda → AccountViewModel).
 */
class ResultHandler(private val target: MessageViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        target.sendMessage(value)
    }
}
