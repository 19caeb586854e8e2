// Stand-in for the host platform's ListViewPrintAction: only the members this code base calls.
package gw.api.print;

public class ListViewPrintAction {
  public void printWidget(String s, PrintSettings printSettings) {
  }
}
