package com;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type of the saved address history: a list of {@link AddressResultBean}.
 */
public class AddressListTypeToken extends TypeToken<List<AddressResultBean>> {
}
