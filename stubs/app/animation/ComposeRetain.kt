// Stands in for app.animation.ComposeRetain, an invented readable name under which the decompiled restart
// lambdas call Compose runtime's updateChangedFlags (n4.a_2.e1).
package app.animation

object ComposeRetain {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = n4.a_2.e1(flags)
}
