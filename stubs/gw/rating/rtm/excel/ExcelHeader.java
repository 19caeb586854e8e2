// Stand-in for the host platform's ExcelHeader: only the members this code base calls.
package gw.rating.rtm.excel;

public class ExcelHeader {
  public int RATE_BOOK_LOCALE_ROW;
  public int RATE_BOOK_PC_VERSION_ROW;
  public int RATE_BOOK_RBD_SECTION_HEADER_ROW;
  public int RATE_ROUTINE_CODE_ROW;
  public int RATE_ROUTINE_LOCALE_ROW;
  public int RATE_ROUTINE_PC_VERSION_ROW;
  public int RATE_TABLE_CODE_ROW;
  public int RATE_TABLE_HEADER_END_ROW;
  public int RATE_TABLE_LOCALE_ROW;
  public int RATE_TABLE_PC_VERSION_ROW;

  public static ExcelHeader getInstance() {
    return null;
  }
}
