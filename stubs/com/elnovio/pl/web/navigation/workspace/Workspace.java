// Stand-in for the host platform's Workspace: only the members this code base calls.
package com.elnovio.pl.web.navigation.workspace;

import com.elnovio.pl.web.navigation.FrameId;
import com.elnovio.pl.web.navigation.Location;
import com.elnovio.pl.web.navigation.LocationKey;
import java.util.List;

public class Workspace {
  public void closeActiveWorksheet() {
  }

  public void closeAllWorksheets(LocationKey locationKey) {
  }

  public Location getActiveWorksheet() {
    return null;
  }

  public FrameId getOrCreateFrame(Object o) {
    return null;
  }

  public List<Worksheet> getVisibleWorksheets() {
    return null;
  }

  public void switchToWorksheet(FrameId frameId) {
  }
}
