// Stand-in for the host platform's PrintSettingsImpl: only the members this code base calls.
package com.elnovio.pl.web.print.settings;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings behind a print request: whether only a list view is printed, the titles of the
 * printed list views by widget id, and the page header label.
 */
public class PrintSettingsImpl {
  private boolean _printListViewOnly;
  private final Map<String, String> _listViewTitles = new LinkedHashMap<>();
  private String _headerLabel;

  public void setPrintListViewOnly(boolean printListViewOnly) {
    _printListViewOnly = printListViewOnly;
  }

  public void addListViewTitle(String id, String title) {
    _listViewTitles.put(id, title);
  }

  public String getHeaderLabel() {
    return _headerLabel;
  }
}
