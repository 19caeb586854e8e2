// Stand-in for the host platform's ExcelExport: only the members this code base calls.
package gw.rating.rtm.excel;

import entity.RateBook;

public class ExcelExport {
  public static Object EXCEL_MIME_TYPE;

  public Object createRateBookWorkbook(RateBook rateBook) {
    return null;
  }
}
