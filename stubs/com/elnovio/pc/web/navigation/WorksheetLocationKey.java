// Stand-in for the host platform's WorksheetLocationKey: only the members this code base calls.
package com.elnovio.pc.web.navigation;

import com.elnovio.pl.web.navigation.LocationKey;

public class WorksheetLocationKey implements LocationKey {
  public WorksheetLocationKey(String s) {
  }
}
