// Stand-in for the host platform's IntentionalLoggingConfiguration: only the members this code base calls.
package com.elnovio.pl.system.logging;

import gw.api.intentionallogging.ILElement;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class IntentionalLoggingConfiguration {
  // Names of the markers whose elements are switched on; the stand-in has no configuration file,
  // so none is.
  private final Set<String> _enabledMarkers = ConcurrentHashMap.newKeySet();

  public boolean isEnabled(ILElement element) {
    return element != null && element.getMarker() != null
        && _enabledMarkers.contains(element.getMarker().getName());
  }
}
