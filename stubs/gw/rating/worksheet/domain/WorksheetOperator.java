// Stand-in for the host platform's WorksheetOperator: only the members this code base calls.
package gw.rating.worksheet.domain;

public enum WorksheetOperator {
  Blank,
  Dot;

  public String getCode() {
    return null;
  }

  public String getSymbol() {
    return null;
  }

  public static class Blank {
  }
}
