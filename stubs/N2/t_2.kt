// Stand-in for ExoPlayer's DrmSessionManager (ExoPlayer 2.19.1) under its obfuscated name: a is
// DRM_UNSUPPORTED.
package N2

import com.google.android.exoplayer2.drm.DrmSessionManager

class t_2(val manager: DrmSessionManager) {
    companion object {
        @JvmField
        val a = t_2(DrmSessionManager.DRM_UNSUPPORTED)
    }
}
