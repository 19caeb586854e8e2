// Stand-in for the host platform's PCFElement: only the members this code base calls.
package com.elnovio.pl.web.config;

import pcf.api.Location;

public interface PCFElement extends Location, SectionWidget {
  default SectionWidgetConfig getConfig() {
    return null;
  }

  default PCFElement getParent() {
    return null;
  }

  default Object getVariableValue(Object o) {
    return null;
  }
}
