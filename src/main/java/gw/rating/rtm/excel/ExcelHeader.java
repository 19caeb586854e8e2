package gw.rating.rtm.excel;

/**
 * Where the header rows sit on the sheets of a rate book workbook (rows counted from 0): the
 * overview sheet, the sheet of each rate table and the sheet of each rate routine. Routine sheets
 * are written one column further right.
 */
public class ExcelHeader {
  private static final ExcelHeader INSTANCE = new ExcelHeader();

  public final int RATE_BOOK_PC_VERSION_ROW = 1;
  public final int RATE_BOOK_LOCALE_ROW = 2;
  public final int RATE_BOOK_RBD_SECTION_HEADER_ROW = 4;

  public final int RATE_TABLE_PC_VERSION_ROW = 1;
  public final int RATE_TABLE_LOCALE_ROW = 2;
  public final int RATE_TABLE_CODE_ROW = 3;
  public final int RATE_TABLE_HEADER_END_ROW = 5;

  public final int RATE_ROUTINE_PC_VERSION_ROW = 1;
  public final int RATE_ROUTINE_LOCALE_ROW = 2;
  public final int RATE_ROUTINE_CODE_ROW = 3;

  public static ExcelHeader getInstance() {
    return INSTANCE;
  }
}
