package likes

import app.favourite.LikeState
import app.model.Program

/** The user's likes as the app shares them: listeners are told when they change. */
class LikeList {
    val listeners = ArrayList<() -> Unit>()

    /** The like state last set for each program id. */
    val states = HashMap<String?, LikeState>()

    /** Records program's like state and tells the listeners. */
    fun update(program: Program, state: LikeState) {
        states[program.id] = state
        listeners.forEach { it() }
    }
}
