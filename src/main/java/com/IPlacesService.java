/*
 * Binder interface for place queries. One call autocompletes text within bounds, a country mask
 * and a filter. The other looks up a list of place ids. Both answer through a PlacesCallback.
 */
package com;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public interface IPlacesService extends IInterface {

  void autocomplete(String query, LatLngBounds bounds, int countryRestrictionsMask,
      AutocompleteFilter filter, PlacesCallback callback, PlacesParams cancellationFuture)
      throws RemoteException;

  void requestPredictions(List<String> placeIds, PlacesCallback callback,
      PlacesParams cancellationFuture)
      throws RemoteException;

}
