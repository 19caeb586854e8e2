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
  private final java.util.Map<String, Object[]> _named = new java.util.LinkedHashMap<>();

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
    _named.put(s, new Object[] {iType, o});
  }

  public ISymbolTable getSymbolTable() {
    return getSymbols();
  }

  /** The named symbols, each with its type and value, for an expression to read. */
  public ISymbolTable getSymbols() {
    return new Table(_named);
  }

  /** The symbol table of a symbol set: name to type and value. */
  static final class Table extends ISymbolTable {
    private final java.util.Map<String, Object[]> _symbols;

    Table(java.util.Map<String, Object[]> symbols) {
      _symbols = new java.util.LinkedHashMap<>(symbols);
    }

    Object[] get(String name) {
      return _symbols.get(name);
    }
  }

  public Iterable<ISymbol> toArray() {
    return new java.util.ArrayList<>(_symbols);
  }
}
