// Stand-in for ExoPlayer's SystemHandlerWrapper.SystemMessage (ExoPlayer 2.19.1) under its obfuscated
// name: b() obtains one, a is the Android message it wraps, b() (on a message) sends it to its target.
package Q3

import android.os.Message

class J_2 private constructor() {
    @JvmField
    var a: Message? = null

    fun b() {
        a!!.sendToTarget()
        a = null
    }

    companion object {
        @JvmStatic
        fun b(): J_2 = J_2()
    }
}
