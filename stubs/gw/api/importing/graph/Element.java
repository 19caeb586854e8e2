// Stand-in for the host platform's Element: only the members this code base calls.
package gw.api.importing.graph;

public class Element {
  public String getAttribute(String s) {
    return null;
  }

  public String getEntityTypeName() {
    return null;
  }
}
