// Stand-in for the host platform's PrintSettings: only the members this code base calls.
package gw.api.print;

public class PrintSettings {
  public Object getInternalSettings() {
    return null;
  }
}
