// Stand-in for coil's ImageRequest.Builder under its obfuscated name: c is the data, d the target,
// a() builds. H, I and O are the builder's resolved lifecycle, size resolver and scale, which
// setting a target resets (null, null, 0).
package m2

import android.content.Context
import coil.request.ImageRequest
import coil.target.Target

class g_2(private val context: Context) {
    @JvmField
    var c: Any? = null

    @JvmField
    var d: Target? = null

    @JvmField
    var H: Any? = null

    @JvmField
    var I: Any? = null

    @JvmField
    var O: Int = 0

    fun a(): ImageRequest = ImageRequest.Builder(context).data(c).target(d).build()
}
