// Stand-in for Google Play services' WebImage (not served by any registry) under its obfuscated
// name: D is the image's url.
package h4

import android.net.Uri

class a_2(@JvmField val D: Uri)
