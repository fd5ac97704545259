package androidx.navigation.compose

/**
 * MainScreen's content under the name MainScreen calls it by: it is ComposableContentLambda
 * (mode 2, the root NavHost from "splash_screen" with RootNavGraph).
 */
typealias j_2 = ComposableContentLambda
