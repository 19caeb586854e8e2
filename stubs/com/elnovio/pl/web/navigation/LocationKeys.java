// Stand-in for the host platform's LocationKeys: only the members this code base calls.
package com.elnovio.pl.web.navigation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocationKeys {
  public static final Map<String, LocationKey> staticKeys = new ConcurrentHashMap<>();
}
