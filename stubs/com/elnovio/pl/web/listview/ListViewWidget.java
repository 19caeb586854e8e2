// Stand-in for the host platform's ListViewWidget: only the members this code base calls.
package com.elnovio.pl.web.listview;

import com.elnovio.pl.web.iterator.IteratorWidget;

public class ListViewWidget {
  public Iterable<IteratorWidget> getChildren(Class<IteratorWidget> clazz) {
    return null;
  }
}
