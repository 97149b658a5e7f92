/*
 * Keeps load jobs keyed by cache key in two separate maps, chosen by a background flag.
 */
package com;

import java.util.HashMap;
import java.util.Map;

public final class ListenerRegistry {

  public final Map<CacheKey, LoadJob<?>> foregroundMap = new HashMap<>();
  public final Map<CacheKey, LoadJob<?>> backgroundMap = new HashMap<>();

  public final Map<CacheKey, LoadJob<?>>
      getMap(boolean background) {
    // true selects the background map and false selects the foreground map.
    return background ? backgroundMap : foregroundMap;
  }
}
