// Stand-in for Firebase's entry object com.google.firebase.Firebase (firebase-common's Kotlin API),
// the receiver of the analytics accessor; nothing else is called on it.
package com.google.firebase

object Firebase
