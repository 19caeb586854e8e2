// Stand-in for the host platform's ScreenWidget: only the members this code base calls.
package com.elnovio.pl.web.navigation.screen;

import com.elnovio.pl.web.print.context.PrintContext;

public class ScreenWidget {
  public void print(PrintContext printContext) {
  }
}
