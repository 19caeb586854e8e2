// Stand-in for the host platform's SectionWidgetConfig: only the members this code base calls.
package com.elnovio.pl.web.config;

import com.elnovio.pl.web.symbol.RequireElementConfig;
import java.util.List;

public class SectionWidgetConfig {
  public List<RequireElementConfig> getRequires() {
    return null;
  }
}
