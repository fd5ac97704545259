// Stand-in for the Cast framework's CastOptions (not served by any registry) under the name the code
// uses, with its constructor's form.
package castframework

import castlaunch.LaunchOptions
import media.CastMediaOptions

class CastOptions(
    val receiverApplicationId: String,
    val supportedNamespaces: List<String>,
    val stopReceiverApplicationWhenEndingSession: Boolean,
    val launchOptions: LaunchOptions,
    val resumeSavedSession: Boolean,
    val castMediaOptions: CastMediaOptions?,
    val enableReconnectionService: Boolean,
    val volumeDeltaBeforeIceCreamSandwich: Double,
    val enableIpv6Support: Boolean,
    val outputSwitcherEnabled: Boolean,
    val transferToLocalEnabled: Boolean,
    val routeDiscoveryCriteria: List<String>,
    val sessionTransferEnabled: Boolean,
    val remoteToLocalEnabled: Int,
    val ignoreDeviceVolume: Boolean,
)
