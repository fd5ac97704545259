// Stand-in for Firebase Analytics' Kotlin accessor Firebase.analytics (no registry serves Firebase
// Analytics): the one analytics instance of the app.
@file:JvmName("AnalyticsKt")
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.shared()
