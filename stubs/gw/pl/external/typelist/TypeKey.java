// Stand-in for the host platform's TypeKey: only the members this code base calls.
package gw.pl.external.typelist;

public class TypeKey {
  public String getCode() {
    return null;
  }
}
