/*
 * API client that sends telemetry data through the GoogleApi base class. It uses a static Api
 * descriptor that is built once, when the class loads.
 */
package telemetry;

import android.content.Context;

import api.Api;

import apicall.TaskApiCall;

import apitask.RequestBuilder;
import apitask.TaskApiBuilder;

import builder.ApiOptions;

import client.RemoteCall;

import feature.Feature;

import features.FeatureList;

import googleapi.ApiCallbacks;
import googleapi.ClientSettings;
import googleapi.GoogleApi;

import options.ClientOptions;

import app.network.Task;

public final class TelemetryClient extends GoogleApi {
    public static final Api API;

    static {
        ClientOptions clientOptions = new ClientOptions();
        ApiOptions apiOptions = new ApiOptions(3);
        API = new Api("ClientTelemetry.API", apiOptions, clientOptions);
    }

    public TelemetryClient(Context context, Api api, ClientSettings settings, ApiCallbacks callbacks) {
        super(context, api, settings, callbacks);
    }

    public final Task sendData(RemoteCall data) {
        RequestBuilder builder = TaskApiBuilder.builder();
        // The request declares only the telemetry feature and turns off automatic resolution of
        // missing features.
        builder.features = new Feature[]{FeatureList.telemetryFeature};
        builder.autoResolveMissingFeatures = false;
        // Wraps the caller's RemoteCall as the call this request will run.
        builder.call = new TaskApiCall(3, data);
        return execute(2, builder.build());
    }
}
