// Stand-in for the host platform's LocationKey: only the members this code base calls.
package com.elnovio.pl.web.navigation;

public interface LocationKey {
  String getLocationId();
}
