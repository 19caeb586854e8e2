// Stand-in for the host platform's Navigator: only the members this code base calls.
package com.elnovio.pl.web.navigation;

import com.elnovio.pl.web.navigation.workspace.Workspace;

public class Navigator {
  public Object getAutoSaveCache() {
    return null;
  }

  public LocationStack getCurrentFrame() {
    return null;
  }

  public Object getFrame(Object o) {
    return null;
  }

  public Location getTopLocation() {
    return null;
  }

  public Workspace getWorkspace() {
    return null;
  }
}
