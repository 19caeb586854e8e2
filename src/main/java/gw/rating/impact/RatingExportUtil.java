/*
 * Builds an in-memory POI workbook and serializes it to bytes. The workbook has a Summary sheet of
 * six label and count rows, and a Periods sheet with a header row and one row per period.
 * getCancelSignal supplies the signal that the export checks between period rows.
 */
package gw.rating.impact;

import entity.ImpactTestingPolicyPeriod;
import entity.ImpactTestingTestCase;
import entity.PolicyPeriod;

import gw.api.rating.impact.ImpactExportCancelSignal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * The Excel report of an impact test case, written by the impact export batch (which reaches this
 * class by name): a summary of the prep and run counts, then one row per policy period with its
 * results and its original, baseline and test premiums.
 */
public class RatingExportUtil {

  /**
   * Each call makes a new signal. Only the instance passed to getExcelAsBytes can stop that
   * export.
   */
  public static ImpactExportCancelSignal getCancelSignal() {
    return new ImpactExportCancelSignalImpl();
  }

  /**
   * The report as xlsx bytes. When the signal is set while the rows are written the report stops
   * there; the caller then stores nothing.
   */
  public static byte[] getExcelAsBytes(ImpactTestingTestCase testCase, ImpactExportCancelSignal signal) {
    XSSFWorkbook workbook = new XSSFWorkbook();
    XSSFSheet summary = workbook.createSheet("Summary");
    // addRow returns the next free index, so the summary fills rows 0 to 5. The last call's return
    // value is not needed.
    int r = 0;
    r = addRow(summary, r, "Test prep processed", ImpactTestingTestCaseEnhancement.getTestPrepProcessedCount(testCase));
    r = addRow(summary, r, "Test prep succeeded", ImpactTestingTestCaseEnhancement.getTestPrepSuccessCount(testCase));
    r = addRow(summary, r, "Test prep failed", ImpactTestingTestCaseEnhancement.getTestPrepErrorCount(testCase));
    r = addRow(summary, r, "Test run processed", ImpactTestingTestCaseEnhancement.getTestRunProcessedCount(testCase));
    r = addRow(summary, r, "Test run succeeded", ImpactTestingTestCaseEnhancement.getTestRunSuccessCount(testCase));
    addRow(summary, r, "Test run failed", ImpactTestingTestCaseEnhancement.getTestRunErrorCount(testCase));

    XSSFSheet periods = workbook.createSheet("Periods");
    XSSFRow header = periods.createRow(0);
    String[] titles = {"Policy Number", "Prep Result", "Run Result", "Prep Error", "Original Premium", "Baseline Premium", "Test Premium"};
    for (int i = 0; i < titles.length; i++) {
      header.createCell(i).setCellValue(titles[i]);
    }
    ImpactTestingPolicyPeriod[] testPeriods = testCase.getPeriods();
    // Period rows start at 1, just below the header in row 0.
    int rowIndex = 1;
    if (testPeriods != null) {
      for (ImpactTestingPolicyPeriod period : testPeriods) {
        // The signal is checked before each row, so rows already written stay in the workbook. The
        // partial workbook is still serialized and returned.
        if (signal != null && signal.getCancel()) {
          break;
        }
        XSSFRow row = periods.createRow(rowIndex++);
        PolicyPeriod original = period.getOriginalPeriod();
        // Missing values become empty cells, so every row gets all seven cells. The policy number
        // is stored as text.
        row.createCell(0).setCellValue(original == null ? "" : String.valueOf(original.getPolicyNumber()));
        row.createCell(1).setCellValue(period.getTestPrepResult() == null ? "" : period.getTestPrepResult().getCode());
        row.createCell(2).setCellValue(period.getTestRunResult() == null ? "" : period.getTestRunResult().getCode());
        row.createCell(3).setCellValue(period.getTestPrepErrorMessage() == null ? "" : period.getTestPrepErrorMessage());
        row.createCell(4).setCellValue(premium(original));
        row.createCell(5).setCellValue(premium(period.getBaselinePeriod()));
        row.createCell(6).setCellValue(premium(period.getTestPeriod()));
      }
    }
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      workbook.write(out);
      // The workbook is closed only after it has been written. Any IOException is rethrown
      // unchecked.
      workbook.close();
      return out.toByteArray();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private static String premium(PolicyPeriod period) {
    // A premium is written as text from its toString. A missing period or a missing total premium
    // gives an empty cell.
    return period == null || period.getTotalPremiumRPT() == null ? "" : period.getTotalPremiumRPT().toString();
  }

  private static int addRow(XSSFSheet sheet, int index, String label, int value) {
    XSSFRow row = sheet.createRow(index);
    row.createCell(0).setCellValue(label);
    // The count is stored as a numeric cell, not as text.
    row.createCell(1).setCellValue(value);
    return index + 1;
  }
}
