package com;

import android.content.Context;
import android.os.Looper;

/**
 * Implementation of {@link ApiContract.ClientBuilder} to build a client.
 */
public final class ClientFactory extends ApiContract.ClientBuilder {

  /**
   * Creates a client instance for a connection.
   *
   * @param context             context
   * @param looper              looper to run connection callbacks on
   * @param clientSettings      settings used to construct client
   * @param protoApi            API options, defaults are used when null
   * @param connectionCallbacks connection callbacks
   * @param connectionFailedListener connection failure listener
   * @return the new client
   */
  @Override
  public final ApiContract.SessionDisconnector buildClient(Context context,
      Looper looper, ClientSettings clientSettings, Object protoApi,
      PlacesClient.ConnectionCallbacks connectionCallbacks,
      PlacesClient.ConnectionFailedListener connectionFailedListener) {
    // protoApi must be PlacesOptions or null; any other type fails this cast.
    PlacesOptions protoTargetedApi = ((PlacesOptions) protoApi);
    // A null option object falls back to options built from a default builder.
    if (protoTargetedApi == null) {
      protoTargetedApi = new PlacesOptions(new PlacesOptions.Builder());
    }
    // The calling app's package name is passed to the client along with the options.
    return new PlacesServiceClient(context, looper, clientSettings, connectionCallbacks,
        connectionFailedListener, context.getPackageName(), protoTargetedApi);
  }
}
