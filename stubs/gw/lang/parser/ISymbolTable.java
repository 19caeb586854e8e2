// Stand-in for the host platform's ISymbolTable: only the members this code base calls.
package gw.lang.parser;

public class ISymbolTable {
}
