// Stands in for androidx.navigation.compose.i_2, navigation-compose's ComposeNavigator (2.7.7): c is its
// internal isPop state, read by NavHost's transitionSpec lambda R8 merged into MultiActionLambda kind 3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.navigation.compose

import androidx.compose.runtime.MutableState

typealias i_2 = ComposeNavigator

val i_2.c: MutableState<Boolean>
    get() = isPop
