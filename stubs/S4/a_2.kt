// Stand-in for the obfuscated accessor S4.a_2 of Firebase Analytics (Firebase.analytics): a() hands
// back the app's analytics instance.
package S4

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

object a_2 {
    @JvmStatic
    fun a(): FirebaseAnalytics = Firebase.analytics
}
