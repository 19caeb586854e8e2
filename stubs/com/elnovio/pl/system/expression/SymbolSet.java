// Stand-in for the host platform's SymbolSet: only the members this code base calls.
package com.elnovio.pl.system.expression;

import gw.lang.parser.ISymbol;
import gw.lang.parser.ISymbolTable;
import gw.lang.reflect.IType;

public class SymbolSet {
  public SymbolSet() {
  }

  public SymbolSet(String s, IType iType, Object o) {
  }

  public void add(ISymbol iSymbol) {
  }

  public void add(String s, IType iType, Object o) {
  }

  public ISymbolTable getSymbolTable() {
    return null;
  }

  public ISymbolTable getSymbols() {
    return null;
  }

  public Iterable<ISymbol> toArray() {
    return null;
  }
}
