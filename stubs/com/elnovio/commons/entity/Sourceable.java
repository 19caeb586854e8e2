// Stand-in for the host platform's Sourceable: only the members this code base calls.
package com.elnovio.commons.entity;

public class Sourceable {
  public boolean isNewlyImported() {
    return false;
  }

  public void setNewlyImported(boolean b) {
  }
}
