/*
 * Builds an XSSFWorkbook for a rate book in one pass. createRateBookWorkbook writes the overview
 * sheet first, then one sheet per table and one per non-null routine, advancing progress after
 * each. Every sheet name goes through createSheet, which keeps names valid and unique using
 * _sheetNames. _sheetNames and _itemsProcessed are never reset, so a second call on the same
 * instance continues the item count and still avoids the first call's names.
 */
package gw.rating.rtm.excel;

import entity.CalcRoutineDefinition;
import entity.CalcStepDefinition;
import entity.CalcStepDefinitionOperand;
import entity.RateBook;
import entity.RateBookExportResult;
import entity.RateTable;
import entity.RateTableColumn;
import entity.RateTableDefinition;

import gw.api.locale.DisplayKey;
import gw.rating.flow.CalcRoutineDefinitionEnhancement;
import gw.rating.flow.CalcStepDefinitionEnhancement;
import gw.rating.rtm.RateBookCoreEnhancement;
import gw.rating.rtm.domain.table.RateTableCell;
import gw.rating.rtm.domain.table.RateTableModel;
import gw.rating.rtm.domain.table.RateTableRow;
import gw.rating.rtm.domain.table.ValueProviderCell;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Writes a rate book as a workbook: an overview sheet with the book's details, a sheet for each
 * rate table with its rows, and a sheet for each rate routine with its steps. The header rows sit
 * where ExcelHeader says, so that RatingSheetEnhancement recognises each sheet. The book, each table
 * and each routine is one item of the progress reported to the book's Excel export result, as
 * RateBookExportVisitor reports the XML export's.
 */
public class ExcelExport {
  public static final String EXCEL_MIME_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

  private final ExcelHeader _header = ExcelHeader.getInstance();
  /**
   * Names are stored lower-cased, so a name that differs only by case counts as taken.
   */
  private final Set<String> _sheetNames = new HashSet<String>();
  private XSSFWorkbook _workbook;
  private ExcelStyles _styles;
  private RateBookExportResult _result;
  /**
   * Counts the items written on this instance. progressToNextItem divides it by the book's total
   * to get the percentage.
   */
  private int _itemsProcessed = 0;

  public XSSFWorkbook createRateBookWorkbook(RateBook rateBook) {
    _workbook = new XSSFWorkbook();
    // The styles belong to the workbook, so they are made anew together with it.
    _styles = new ExcelStyles(_workbook);
    _result = RateBookCoreEnhancement.getExcelExportResult(rateBook);
    writeOverview(rateBook);
    progressToNextItem();
    RateTable[] tables = rateBook.getRateTables();
    if (tables != null) {
      for (RateTable table : tables) {
        writeTable(table);
        progressToNextItem();
      }
    }
    // Null routines are skipped and not counted.
    for (CalcRoutineDefinition routine : RateBookCoreEnhancement.getCalcRoutines(rateBook)) {
      if (routine != null) {
        writeRoutine(routine);
        progressToNextItem();
      }
    }
    return _workbook;
  }

  /**
   * Counts one more written item and, every 10 items and at the last, stores the percentage done on
   * the export result (if the book has one) and commits it, as RateBookExportVisitor does.
   */
  private void progressToNextItem() {
    _itemsProcessed++;
    if (_result == null) {
      return;
    }
    // Example: with a total of 25, commits happen at items 10 and 20 (40% and 80%) and at 25
    // (100%). Integer division truncates, so 7 of 9 items gives 77, and Math.min caps the value at
    // 100 once the count passes the total.
    int total = RateBookCoreEnhancement.getTotalItemsToProcessInRateBookExport(_result.getRateBook());
    if (_itemsProcessed % 10 == 0 || _itemsProcessed >= total) {
      _result.setCompletionPercentage(Math.min(100, _itemsProcessed * 100 / total));
      _result.getBundle().commit();
    }
  }

  private static String getVersion() {
    // The version comes from the package's manifest. Without one, the text 1.0 is written.
    String version = ExcelExport.class.getPackage() == null ? null : ExcelExport.class.getPackage().getImplementationVersion();
    return version == null ? "1.0" : version;
  }

  private XSSFSheet createSheet(String name) {
    // createSafeSheetName replaces characters Excel forbids and cuts the name to 31 characters. A
    // null or empty name becomes Sheet.
    String safe = WorkbookUtil.createSafeSheetName(name == null || name.isEmpty() ? "Sheet" : name);
    String unique = safe;
    // Tries the suffixes (2), (3) and so on until a name is unused, shortening the base so the
    // whole stays within 31 characters. For example, a second Rates sheet becomes Rates (2), and a
    // 31-character name loses its last four characters before " (2)" is added.
    for (int i = 2; _sheetNames.contains(unique.toLowerCase()); i++) {
      String suffix = " (" + i + ")";
      unique = (safe.length() + suffix.length() > 31 ? safe.substring(0, 31 - suffix.length()) : safe) + suffix;
    }
    _sheetNames.add(unique.toLowerCase());
    return _workbook.createSheet(unique);
  }

  private void labelled(XSSFSheet sheet, int rowIndex, int column, String label, Object value) {
    // An existing row is reused, so labels on different columns can share one row index without
    // erasing each other.
    XSSFRow row = sheet.getRow(rowIndex) == null ? sheet.createRow(rowIndex) : sheet.getRow(rowIndex);
    XSSFCell labelCell = row.createCell(column);
    labelCell.setCellValue(label);
    labelCell.setCellStyle(_styles.getPropNameStyle());
    // A null value leaves only the label, with no value cell.
    if (value != null) {
      XSSFCell valueCell = row.createCell(column + 1);
      valueCell.setCellValue(value.toString());
      valueCell.setCellStyle(_styles.getPropValueStyle());
    }
  }

  private void title(XSSFSheet sheet, int column, String text) {
    // Row 0 is made with createRow rather than reused as in labelled, so each writer calls title
    // before anything else goes on row 0.
    XSSFCell cell = sheet.createRow(0).createCell(column);
    cell.setCellValue(text);
    cell.setCellStyle(_styles.getTitleStyle());
  }

  private void writeOverview(RateBook book) {
    // The overview sheet is named after the book code.
    XSSFSheet sheet = createSheet(book.getBookCode());
    title(sheet, 0, book.getDisplayName());
    labelled(sheet, _header.RATE_BOOK_PC_VERSION_ROW, 0, DisplayKey.get("Web.Rating.RateBooks.PolicyCenterVersion"), getVersion());
    labelled(sheet, _header.RATE_BOOK_LOCALE_ROW, 0, DisplayKey.get("Web.Rating.RateBooks.Locale"), Locale.getDefault().toString());
    XSSFCell section = sheet.createRow(_header.RATE_BOOK_RBD_SECTION_HEADER_ROW).createCell(0);
    section.setCellValue(DisplayKey.get("Web.Rating.Export.RateBookDetailWorksheetName"));
    section.setCellStyle(_styles.getSectionHeaderStyle());
    // The book fields take the rows directly after the section header, one label and value per
    // row.
    int r = _header.RATE_BOOK_RBD_SECTION_HEADER_ROW + 1;
    labelled(sheet, r++, 0, "BookCode", book.getBookCode());
    labelled(sheet, r++, 0, "BookEdition", book.getBookEdition());
    labelled(sheet, r++, 0, "PolicyLine", book.getPolicyLine());
    // Status is written as its typecode. A book without a status gets only the label.
    labelled(sheet, r, 0, "Status", book.getStatus() == null ? null : book.getStatus().getCode());
  }

  private void writeTable(RateTable table) {
    RateTableDefinition def = table.getDefinition();
    String code = def == null ? null : def.getTableCode();
    // Table sheets are named by table code. A table without a definition gets the fallback name
    // from createSheet.
    XSSFSheet sheet = createSheet(code);
    title(sheet, 0, def == null ? code : def.getTableName());
    labelled(sheet, _header.RATE_TABLE_PC_VERSION_ROW, 0, DisplayKey.get("Web.Rating.RateBooks.PolicyCenterVersion"), getVersion());
    labelled(sheet, _header.RATE_TABLE_LOCALE_ROW, 0, DisplayKey.get("Web.Rating.RateBooks.Locale"), Locale.getDefault().toString());
    labelled(sheet, _header.RATE_TABLE_CODE_ROW, 0, DisplayKey.get("Web.Rating.RateTables.Code"), code);
    RateTableModel model = new RateTableModel(table);
    // The column header row goes at RATE_TABLE_HEADER_END_ROW, with data rows directly below it.
    int rowIndex = _header.RATE_TABLE_HEADER_END_ROW;
    XSSFRow header = sheet.createRow(rowIndex++);
    // The header is written from the first row's cells, so a table with no rows gets an empty
    // header row and no column labels.
    boolean headerWritten = false;
    for (RateTableRow row : model.getRows()) {
      List<RateTableCell> cells = row.getCells();
      if (!headerWritten) {
        // Header labels follow getCells order, parameters first and then factors, so each label
        // sits above its data column.
        for (int i = 0; i < cells.size(); i++) {
          RateTableColumn column = cells.get(i).getColumnDefinition();
          XSSFCell cell = header.createCell(i);
          cell.setCellValue(column == null ? "" : column.getColumnLabel());
          cell.setCellStyle(_styles.getColHeaderStyle());
        }
        headerWritten = true;
      }
      XSSFRow excelRow = sheet.createRow(rowIndex++);
      for (int i = 0; i < cells.size(); i++) {
        writeValue(excelRow.createCell(i), cells.get(i));
      }
    }
  }

  private void writeValue(XSSFCell excelCell, RateTableCell cell) {
    // A value provider cell exports the public identifier of its code as unstyled text. An empty
    // one leaves the sheet cell blank.
    if (cell instanceof ValueProviderCell) {
      String value = ((ValueProviderCell) cell).getExportValue();
      if (value != null) {
        excelCell.setCellValue(value);
      }
      return;
    }
    Object value = cell.getValue();
    // Numbers are written as doubles in the factor style, so a BigDecimal becomes its nearest
    // double.
    if (value instanceof Number) {
      excelCell.setCellValue(((Number) value).doubleValue());
      excelCell.setCellStyle(_styles.getFactorStyle());
    } else if (value instanceof Date) {
      excelCell.setCellValue((Date) value);
      excelCell.setCellStyle(_styles.getDateStyle());
    } else if (value instanceof Boolean) {
      excelCell.setCellValue((Boolean) value);
    } else if (value != null) {
      excelCell.setCellValue(value.toString());
    }
  }

  private void writeRoutine(CalcRoutineDefinition routine) {
    XSSFSheet sheet = createSheet(routine.getCode());
    // Routine sheets start labels and step types at column 1, leaving column 0 empty, unlike the
    // overview and table sheets.
    title(sheet, 1, routine.getName());
    labelled(sheet, _header.RATE_ROUTINE_PC_VERSION_ROW, 1, DisplayKey.get("Web.Rating.RateBooks.PolicyCenterVersion"), getVersion());
    labelled(sheet, _header.RATE_ROUTINE_LOCALE_ROW, 1, DisplayKey.get("Web.Rating.RateBooks.Locale"), Locale.getDefault().toString());
    labelled(sheet, _header.RATE_ROUTINE_CODE_ROW, 1, DisplayKey.get("Web.Rating.RateRoutines.Code"), routine.getCode());
    List steps = CalcRoutineDefinitionEnhancement.getOrderedSteps(routine);
    // Steps begin two rows below the code row, which leaves one blank row between them.
    int rowIndex = _header.RATE_ROUTINE_CODE_ROW + 2;
    if (steps != null) {
      for (Object o : steps) {
        CalcStepDefinition step = (CalcStepDefinition) o;
        XSSFRow row = sheet.createRow(rowIndex++);
        // Each step row holds its step type code in column 1, then one cell per ordered operand
        // starting at column 2.
        row.createCell(1).setCellValue(step.getStepType() == null ? "" : step.getStepType().getCode());
        int column = 2;
        CalcStepDefinitionOperand[] operands = CalcStepDefinitionEnhancement.getOrderedOperands(step);
        if (operands != null) {
          for (CalcStepDefinitionOperand operand : operands) {
            row.createCell(column++).setCellValue(describe(operand));
          }
        }
      }
    }
  }

  /**
   * An operand as its operator, then its constant, variable or table, e.g. "Multiplication BA_Rate".
   */
  private static String describe(CalcStepDefinitionOperand operand) {
    StringBuilder text = new StringBuilder();
    // Only the first set value among table code, variable, function, constant and in-scope value
    // is written, in that order. trim drops the trailing space when an operator has no operand.
    if (operand.getOperatorType() != null) {
      text.append(operand.getOperatorType().getCode()).append(' ');
    }
    if (operand.getTableCode() != null) {
      text.append(operand.getTableCode());
    } else if (operand.getVariableName() != null) {
      text.append(operand.getVariableName());
    } else if (operand.getFunctionName() != null) {
      text.append(operand.getFunctionName());
    } else if (operand.getConstantValue() != null) {
      text.append(operand.getConstantValue());
    } else if (operand.getInScopeValue() != null) {
      text.append(operand.getInScopeValue());
    }
    return text.toString().trim();
  }
}
