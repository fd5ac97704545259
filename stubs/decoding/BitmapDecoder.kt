// Stands in for decoding.BitmapDecoder, the decompiler's name for coil's BitmapFactoryDecoder (2.5),
// whose decode lambda R8 merged into app.dispatch.SwitchFunction0 kind 9: its private source, options
// and exifOrientationPolicy.
package decoding

import coil.decode.BitmapFactoryDecoder
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.Options
import hidden.hiddenField

typealias BitmapDecoder = BitmapFactoryDecoder

val BitmapDecoder.source: ImageSource
    get() = hiddenField(BitmapFactoryDecoder::class.java, "source") as ImageSource

val BitmapDecoder.options: Options
    get() = hiddenField(BitmapFactoryDecoder::class.java, "options") as Options

val BitmapDecoder.orientationPolicy: ExifOrientationPolicy
    get() = hiddenField(BitmapFactoryDecoder::class.java, "exifOrientationPolicy") as ExifOrientationPolicy
