// Stand-in for the host platform's DefaultSymbolSetProvider: only the members this code base calls.
package com.elnovio.pl.system.webservices.templateTools;

import com.elnovio.pl.system.expression.ISymbolSet;

public class DefaultSymbolSetProvider {
  protected final SymbolSetFactory symbolSetFactory = new SymbolSetFactory();

  public static class SymbolSetFactory {
    public ISymbolSet createSymbolSet() {
      return new ISymbolSet();
    }
  }
}
