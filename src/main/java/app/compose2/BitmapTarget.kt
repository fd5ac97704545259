/*
 * Coil image target that passes each successfully loaded image to onBitmap along with its url, and
 * ignores the start and error callbacks.
 */
package app.compose2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.target.Target

class BitmapTarget(private val url: String, private val onBitmap: (String, Bitmap) -> Unit) : Target {
    override fun onStart(placeholder: Drawable?) {}
    override fun onSuccess(drawable: Drawable) = onBitmap(url, (drawable as BitmapDrawable).bitmap!!)
    override fun onError(error: Drawable?) {}
}
