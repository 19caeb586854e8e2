// Stand-in for the host platform's IteratorWidget: only the members this code base calls.
package com.elnovio.pl.web.iterator;

public class IteratorWidget {
  public IteratorEntryWidget[] getEntries() {
    return null;
  }

  public void invalidateIteratorData() {
  }

  public void refreshEntries() {
  }
}
