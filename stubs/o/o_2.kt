// Stands in for the R8-obfuscated name of animation's AnimatedContentScope (o.o_2), the scope a
// NavHost destination's content runs in.
package o

typealias o_2 = androidx.compose.animation.AnimatedContentScope
