// Stand-in for the host platform's InfoBarWidget: only the members this code base calls.
package com.elnovio.pl.web.panel;

import com.elnovio.pl.web.print.context.PrintContext;

public class InfoBarWidget {
  public void print(PrintContext printContext) {
  }
}
