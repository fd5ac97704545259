// Stand-in for the Cast framework's NotificationOptions (not served by any registry) under the name
// the code uses.
package media

class NotificationOptions(val actions: List<String>, val compatActionIndices: IntArray, val skipStepMs: Long)
