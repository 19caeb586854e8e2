/*
 * Static helpers over rate book export results. One estimates how many items have been exported
 * from the completion percentage, and two test the export type.
 */
package gw.rating.rtm;

import entity.RateBook;
import entity.RateBookExportResult;

import gw.lang.reflect.gs.GosuClassPathThing;

import typekey.RateBookExportType;

public class RateBookExportResultEnhancement {

  private static entity.RateBookExportResult ENHANCED$TYPE;

  static {
    GosuClassPathThing.init();
  }

  public static int getExportedCount(RateBookExportResult exportResult) {
    // Unboxing a null completion percentage throws a NullPointerException, as does a null rate
    // book below.
    int completionPercentage = (Integer) (exportResult == null ? (Integer) null : exportResult.getCompletionPercentage());
    RateBook rateBook = exportResult == null ? (RateBook) null : exportResult.getRateBook();
    if (rateBook == null) {
      throw new NullPointerException();
    }
    // Integer arithmetic truncates: 45 percent of 30 items gives 1350 / 100 = 13.
    return completionPercentage * RateBookCoreEnhancement.getTotalItemsToProcessInRateBookExport(rateBook) / 100;
  }

  public static boolean isExcelType(RateBookExportResult exportResult) {
    RateBookExportType type = exportResult == null ? (RateBookExportType) null : exportResult.getExportType();
    // A null type matches neither Excel nor XML, so both checks return false for it.
    return type == RateBookExportType.TC_EXCEL || type != null && type.equals(RateBookExportType.TC_EXCEL);
  }

  public static boolean isXMLType(RateBookExportResult exportResult) {
    RateBookExportType type = exportResult == null ? (RateBookExportType) null : exportResult.getExportType();
    return type == RateBookExportType.TC_XML || type != null && type.equals(RateBookExportType.TC_XML);
  }
}
