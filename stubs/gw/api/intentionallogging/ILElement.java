// Stand-in for the host platform's ILElement: only the members this code base calls.
package gw.api.intentionallogging;

public class ILElement {
  public String getMarker() {
    return null;
  }
}
