// Stand-in for the host platform's SymbolSet: only the members this code base calls.
package com.elnovio.pl.system.expression;

import gw.lang.parser.ISymbol;
import gw.lang.parser.ISymbolTable;
import gw.lang.reflect.IType;

/**
 * The symbols a script or expression may use: the stand-in keeps them in the order added.
 */
public class SymbolSet {
  private final java.util.List<ISymbol> _symbols = new java.util.ArrayList<>();

  public SymbolSet() {
  }

  public SymbolSet(String s, IType iType, Object o) {
    add(s, iType, o);
  }

  public void add(ISymbol iSymbol) {
    _symbols.add(iSymbol);
  }

  public void add(String s, IType iType, Object o) {
    add(gw.lang.GosuShop.createSymbol(s, iType, o));
  }

  public ISymbolTable getSymbolTable() {
    return null;
  }

  public ISymbolTable getSymbols() {
    return null;
  }

  public Iterable<ISymbol> toArray() {
    return new java.util.ArrayList<>(_symbols);
  }
}
