package intents

import android.content.Intent

/** A chooser that sends text to another app (ACTION_SEND, text/plain). */
fun createShareIntent(text: String): Intent =
    Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)
