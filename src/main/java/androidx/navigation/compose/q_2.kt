package androidx.navigation.compose

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The about screen's "libraries" entry (kind 2): opens the station's list of used libraries in the browser. */
class q_2(
    private val context: Context,
    private val kind: Int
) : E6.p_2<Unit>(0), Function0<Unit> {

    override fun invoke() {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.station.example/biblioteki"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
