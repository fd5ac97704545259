package likes

/** The user's likes as the app shares them: listeners are told when they change. */
class LikeList {
    val listeners = ArrayList<() -> Unit>()
}
