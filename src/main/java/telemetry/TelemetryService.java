/*
 * Binder client for a remote telemetry service, built on BaseClient. The base class calls these
 * overrides for the service descriptor, start action, required features and request extras, and to
 * wrap the IBinder it receives. The options given at construction are read only when the request
 * extras are built.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apitask.ConnectionCallbacks;
import apitask.ConnectionFailedListener;

import client.BaseClient;
import client.ClientOptionsHolder;
import client.ClientSettingsHolder;

import feature.Feature;

import features.FeatureList;

public final class TelemetryService extends BaseClient {
    public final ClientOptionsHolder options;

    public TelemetryService(
            Context context, Looper looper, ClientSettingsHolder settings,
            ClientOptionsHolder options, ConnectionCallbacks callbacks,
            ConnectionFailedListener failedListener) {
        super(context, looper, 270, settings, callbacks, failedListener);
        this.options = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface, rather than a proxy wrapped around null.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // When the binder lives in this process and already implements the proxy type, it is
        // returned directly. Otherwise a new proxy is built around the remote binder, using the
        // same descriptor that getServiceDescriptor returns.
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return FeatureList.allFeatures;
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        ClientOptionsHolder holder = this.options;
        Bundle bundle = new Bundle();
        String api = holder.apiName;
        // The api key is added only when a name is set; otherwise the request carries an empty
        // bundle.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean usesTelemetry() {
        return true;
    }
}
