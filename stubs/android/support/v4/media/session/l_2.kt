// Stand-in for androidx.media's MediaControllerCompat under a second obfuscated name (the one the
// sleep timer's worker builds): f() gives the transport controls, see u_2.
package android.support.v4.media.session

import android.content.Context

class l_2(context: Context, token: MediaSessionCompat.Token) : u_2(context, token)
