// Stand-in for the host platform's SimpleSymbolProvider: only the members this code base calls.
package gw.document;

public interface SimpleSymbolProvider {
}
