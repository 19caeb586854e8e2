// Stand-in for the host platform's StandardSymbolTable: only the members this code base calls.
package gw.lang.parser;

public class StandardSymbolTable {
  public StandardSymbolTable(boolean b) {
  }

  public void putSymbol(ISymbol iSymbol) {
  }
}
