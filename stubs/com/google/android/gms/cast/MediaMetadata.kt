// Stand-in for the Cast SDK's MediaMetadata (not served by any registry): D holds the values, C the
// images (h4.a_2).
package com.google.android.gms.cast

import android.os.Bundle

class MediaMetadata {
    @JvmField
    val D = Bundle()

    @JvmField
    val C = ArrayList<h4.a_2>()
}
