// Stand-in for the host platform's ExcelExporterBase: only the members this code base calls.
package gw.exportimport;

public class ExcelExporterBase {
  public byte[] exportWorkbookInMemory(boolean b) {
    return null;
  }
}
