// Stand-in for the host platform's ITypeUsesMap: only the members this code base calls.
package gw.lang.parser;

public class ITypeUsesMap {
  public void addToDefaultTypeUses(String s) {
  }

  public void addToTypeUses(String s) {
  }
}
