// Stand-in for the host platform's AutoSaveCache: only the members this code base calls.
package com.elnovio.pl.web.navigation;

import java.util.HashMap;
import java.util.Map;

/**
 * The page state saved automatically for each destination.
 */
public class AutoSaveCache {
  private final Map<Destination, Object> _saved = new HashMap<>();

  public void clear(Destination destination) {
    _saved.remove(destination);
  }

  public void clearAll() {
    _saved.clear();
  }
}
