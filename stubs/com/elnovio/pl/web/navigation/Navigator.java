// Stand-in for the host platform's Navigator: only the members this code base calls.
package com.elnovio.pl.web.navigation;

import com.elnovio.pl.web.navigation.workspace.Workspace;

public class Navigator {
  private final AutoSaveCache _autoSaveCache = new AutoSaveCache();

  public AutoSaveCache getAutoSaveCache() {
    return _autoSaveCache;
  }

  public LocationStack getCurrentFrame() {
    return null;
  }

  public LocationStack getFrame(FrameId frameId) {
    return null;
  }

  public Location getTopLocation() {
    return null;
  }

  public Workspace getWorkspace() {
    return null;
  }
}
