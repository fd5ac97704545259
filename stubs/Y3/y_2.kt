// Stand-in for the obfuscated merged class Y3.y_2 (R8 merged several library lambdas into it, the
// int picking which): the app only creates kind 19 for its construction and calls nothing on it.
package Y3

class y_2(@JvmField val kind: Int)
