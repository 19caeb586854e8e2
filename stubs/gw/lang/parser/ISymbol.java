// Stand-in for the host platform's ISymbol: only the members this code base calls.
package gw.lang.parser;

public class ISymbol {
}
