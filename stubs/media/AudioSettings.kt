// Stand-in for ExoPlayer's AudioAttributes under an invented name (ExoPlayer 2.19.1; the type is
// imported under that name): its private constructor's form (contentType, flags, usage, allowedCapturePolicy,
// spatializationBehavior) built through the real builder.
package media

import com.google.android.exoplayer2.audio.AudioAttributes

fun AudioSettings(contentType: Int, flags: Int, usage: Int, allowedCapturePolicy: Int, spatializationBehavior: Int): AudioAttributes =
    AudioAttributes.Builder()
        .setContentType(contentType)
        .setFlags(flags)
        .setUsage(usage)
        .setAllowedCapturePolicy(allowedCapturePolicy)
        .setSpatializationBehavior(spatializationBehavior)
        .build()
