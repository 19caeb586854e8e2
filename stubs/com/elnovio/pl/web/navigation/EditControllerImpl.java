// Stand-in for the host platform's EditControllerImpl: only the members this code base calls.
package com.elnovio.pl.web.navigation;

public class EditControllerImpl {
  public void cancelChanges() {
  }

  public void commitChanges(Object o) {
  }

  public boolean isInEditOrParentInEdit() {
    return false;
  }

  public void startEditing() {
  }
}
