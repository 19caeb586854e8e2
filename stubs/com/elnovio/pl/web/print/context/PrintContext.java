// Stand-in for the host platform's PrintContext: only the members this code base calls.
package com.elnovio.pl.web.print.context;

import com.elnovio.pl.web.print.render.FOPRenderer;

public class PrintContext {
  public FOPRenderer getPrintRenderer() {
    return null;
  }

  public com.elnovio.pl.web.print.settings.PrintSettingsImpl getPrintSettings() {
    return null;
  }
}
