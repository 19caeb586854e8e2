// Stand-in for the host platform's SearchPanelWidget: only the members this code base calls.
package com.elnovio.pl.web.search;

public class SearchPanelWidget {
  public void search() {
  }
}
