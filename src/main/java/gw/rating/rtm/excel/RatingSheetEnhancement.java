/*
 * Static checks on an Apache POI XSSF worksheet that decide whether it holds a rate book overview,
 * a rate table or a rate routine, plus counts of the rate table header row's columns. Each check
 * reads fixed row positions from the shared ExcelHeader instance and compares label cells with
 * localized DisplayKey strings. It then requires the neighbouring value cell to be non-empty, and
 * the first mismatch yields false. Every public method throws NullPointerException on a null sheet
 * before touching it, and loading the class runs GosuClassPathThing.init() through the static
 * block.
 */
package gw.rating.rtm.excel;

import gw.api.locale.DisplayKey;
import gw.lang.reflect.gs.GosuClassPathThing;

import java.util.Iterator;
import java.util.Objects;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.RichTextString;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;

public class RatingSheetEnhancement {

  private static XSSFSheet ENHANCED$TYPE;

  /**
   * Uses POI's getLastCellNum on the header end row, which is the last cell index plus one, so
   * gaps between cells still count. A row with no cells gives -1, and a missing row makes getRow
   * return null so this call throws.
   */
  public static int getRateTableColumnCount(XSSFSheet sheet) {
    if (sheet == null) {
      throw new NullPointerException();
    }
    return sheet.getRow(getExcelHeader(sheet).RATE_TABLE_HEADER_END_ROW).getLastCellNum();
  }

  

  // Column count minus the columns whose header comment marks them as display-only
  public static int getnonDisplayColumnCount(XSSFSheet sheet) {
    if (sheet == null) {
      throw new NullPointerException();
    }
    // Starts from the full column count and subtracts one per display-only header; for example, 10
    // columns of which 2 carry the marker give 8.
    int tempNonDisplayColCount = 0;
    tempNonDisplayColCount = getRateTableColumnCount(sheet);
    // cellIterator visits only cells that exist in the row, so undefined columns are never
    // inspected or subtracted.
    Iterator<Cell> cells = sheet.getRow(getExcelHeader(sheet).RATE_TABLE_HEADER_END_ROW).cellIterator();
    while (cells.hasNext()) {
      Cell col = cells.next();
      // The nested conditionals guard each step from cell to comment to rich text to plain string,
      // so cells without a comment are skipped rather than failing.
      if (((((col == null ? (Comment)null : col.getCellComment()) == null ? (RichTextString)null : ((Comment)(col == null ? (Comment)null : col.getCellComment())).getString()) == null ? (String)null : ((RichTextString)((col == null ? (Comment)null : col.getCellComment()) == null ? (RichTextString)null : ((Comment)(col == null ? (Comment)null : col.getCellComment())).getString())).getString())) != null) {
        // This is a substring match: any comment text that contains the localized display-only
        // marker counts, even with other text around it.
        if (((((col == null ? (Comment)null : col.getCellComment()) == null ? (RichTextString)null : ((Comment)(col == null ? (Comment)null : col.getCellComment())).getString()) == null ? (String)null : ((RichTextString)((col == null ? (Comment)null : col.getCellComment()) == null ? (RichTextString)null : ((Comment)(col == null ? (Comment)null : col.getCellComment())).getString())).getString())).contains(DisplayKey.get("Web.Rating.Export.DisplayOnly"))) {
          tempNonDisplayColCount--;
            
          }
      }
    }
    return tempNonDisplayColCount;
  }

  

  /**
   * Runs three label checks in fixed order over the rate book version, locale and detail section
   * rows. The else-if chain stops at the first failure, so later rows are read only when earlier
   * ones matched.
   */
  public static boolean isIsRateBookOverview(XSSFSheet sheet) {
    if (sheet == null) {
      throw new NullPointerException();
    }
    boolean result = true;
    XSSFRow headerRow = sheet.getRow(getExcelHeader(sheet).RATE_BOOK_PC_VERSION_ROW);
    // The version label in column 0 must be a string cell. A missing row or cell maps to code 0,
    // which is not the string code, so it also fails.
    if ((((headerRow == null ? (XSSFCell)null : headerRow.getCell(0)) == null ? 0 : (headerRow == null ? (XSSFCell)null : headerRow.getCell(0)).getCellType().getCode()) != CellType.STRING.getCode()) || !Objects.equals((headerRow == null ? (XSSFCell)null : headerRow.getCell(0)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(0)).getStringCellValue(), DisplayKey.get("Web.Rating.RateBooks.PolicyCenterVersion"))) {
      result = false;
    } else if ((((headerRow == null ? (XSSFCell)null : headerRow.getCell(1)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(1)).getRawValue())) == null) {
      result = false;
    } else if (!Objects.equals(((headerRow = sheet.getRow(getExcelHeader(sheet).RATE_BOOK_LOCALE_ROW)) == null ? (XSSFCell)null : headerRow.getCell(0)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(0)).getStringCellValue(), DisplayKey.get("Web.Rating.RateBooks.Locale"))) {
      result = false;
    } else if ((((headerRow == null ? (XSSFCell)null : headerRow.getCell(1)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(1)).getRawValue())) == null) {
      result = false;
    } else if (!Objects.equals(((headerRow = sheet.getRow(getExcelHeader(sheet).RATE_BOOK_RBD_SECTION_HEADER_ROW)) == null ? (XSSFCell)null : headerRow.getCell(0)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(0)).getStringCellValue(), DisplayKey.get("Web.Rating.Export.RateBookDetailWorksheetName"))) {
      result = false;
    }
    
    return result;
  }

  

  /**
   * Follows the same pattern as the rate book check, but over the rate table version, locale and
   * code rows. Labels sit in column 0, and all three need a stored value in column 1.
   */
  public static boolean isIsRateTable(XSSFSheet sheet) {
    if (sheet == null) {
      throw new NullPointerException();
    }
    boolean result = true;
    XSSFRow headerRow = sheet.getRow(getExcelHeader(sheet).RATE_TABLE_PC_VERSION_ROW);
    if ((((headerRow == null ? (XSSFCell)null : headerRow.getCell(0)) == null ? 0 : (headerRow == null ? (XSSFCell)null : headerRow.getCell(0)).getCellType().getCode()) != CellType.STRING.getCode()) || !Objects.equals((headerRow == null ? (XSSFCell)null : headerRow.getCell(0)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(0)).getStringCellValue(), DisplayKey.get("Web.Rating.RateBooks.PolicyCenterVersion"))) {
      result = false;
    } else if ((((headerRow == null ? (XSSFCell)null : headerRow.getCell(1)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(1)).getRawValue())) == null) {
      result = false;
    } else if (!Objects.equals(((headerRow = sheet.getRow(getExcelHeader(sheet).RATE_TABLE_LOCALE_ROW)) == null ? (XSSFCell)null : headerRow.getCell(0)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(0)).getStringCellValue(), DisplayKey.get("Web.Rating.RateBooks.Locale"))) {
      result = false;
    } else if ((((headerRow == null ? (XSSFCell)null : headerRow.getCell(1)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(1)).getRawValue())) == null) {
      result = false;
    } else if (!Objects.equals(((headerRow = sheet.getRow(getExcelHeader(sheet).RATE_TABLE_CODE_ROW)) == null ? (XSSFCell)null : headerRow.getCell(0)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(0)).getStringCellValue(), DisplayKey.get("Web.Rating.RateTables.Code"))) {
      result = false;
    } else if ((((headerRow == null ? (XSSFCell)null : headerRow.getCell(1)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(1)).getRawValue())) == null) {
      result = false;
    }
    
    return result;
  }

  

  /**
   * Routine sheets are read one column further right: labels in column 1, their values in column
   * 2.
   */
  public static boolean isIsRateRoutine(XSSFSheet sheet) {
    if (sheet == null) {
      throw new NullPointerException();
    }
    boolean result = true;
    // Matches the rate table check row for row, using the routine row positions and the routine
    // code label in place of the table code label.
    XSSFRow headerRow = sheet.getRow(getExcelHeader(sheet).RATE_ROUTINE_PC_VERSION_ROW);
    if ((((headerRow == null ? (XSSFCell)null : headerRow.getCell(1)) == null ? 0 : (headerRow == null ? (XSSFCell)null : headerRow.getCell(1)).getCellType().getCode()) != CellType.STRING.getCode()) || !Objects.equals((headerRow == null ? (XSSFCell)null : headerRow.getCell(1)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(1)).getStringCellValue(), DisplayKey.get("Web.Rating.RateBooks.PolicyCenterVersion"))) {
      result = false;
    } else if ((((headerRow == null ? (XSSFCell)null : headerRow.getCell(2)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(2)).getRawValue())) == null) {
      result = false;
    } else if (!Objects.equals(((headerRow = sheet.getRow(getExcelHeader(sheet).RATE_ROUTINE_LOCALE_ROW)) == null ? (XSSFCell)null : headerRow.getCell(1)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(1)).getStringCellValue(), DisplayKey.get("Web.Rating.RateBooks.Locale"))) {
      result = false;
    } else if ((((headerRow == null ? (XSSFCell)null : headerRow.getCell(2)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(2)).getRawValue())) == null) {
      result = false;
    } else if (!Objects.equals(((headerRow = sheet.getRow(getExcelHeader(sheet).RATE_ROUTINE_CODE_ROW)) == null ? (XSSFCell)null : headerRow.getCell(1)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(1)).getStringCellValue(), DisplayKey.get("Web.Rating.RateRoutines.Code"))) {
      result = false;
    } else if ((((headerRow == null ? (XSSFCell)null : headerRow.getCell(2)) == null ? (String)null : (headerRow == null ? (XSSFCell)null : headerRow.getCell(2)).getRawValue())) == null) {
      result = false;
    }
    
    return result;
  }

  

  /**
   * The sheet argument is ignored: every call returns the single ExcelHeader instance, so all
   * sheets share the same row positions.
   */
  @gw.lang.Deprecated(
      value="ExcelHeader does not nbeed to be accessed with a getInstance method",
      version="PC 9.0.0")
  public static ExcelHeader getExcelHeader(XSSFSheet sheet) {
    return ExcelHeader.getInstance();
  }
  
  static {
    GosuClassPathThing.init();
  }
}
