// Stand-in for the host platform's IteratorEntryWidget: only the members this code base calls.
package com.elnovio.pl.web.iterator;

import entity.Activity;

public class IteratorEntryWidget {
  public Activity getValue() {
    return null;
  }
}
