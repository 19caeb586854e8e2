// Stand-in for the host platform's AbstractActionListener: only the members this code base calls.
package com.elnovio.pl.web.action;

import com.elnovio.pl.web.symbol.SymbolProviderElement;

public class AbstractActionListener {
  public static SymbolProviderElement getCurrentEventSource() {
    return null;
  }
}
