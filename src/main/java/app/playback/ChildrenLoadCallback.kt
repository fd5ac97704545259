/*
 * Forwards each loaded children list to the lambda, dropping the parent id.
 */
package app.playback

class ChildrenLoadCallback(
    private val callback: (Any?) -> kotlin.Unit
) : android.support.v4.media.q_2() {
    override fun a(parentId: String, children: ArrayList<*>) {
        callback(children)
    }
}
