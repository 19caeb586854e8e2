package gw.exportimport;

import entity.KeyableBean;

import gw.api.locale.DisplayKey;
import gw.entity.TypeKey;
import gw.exportimport.resolver.SimpleColumnDataResolver;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Writes the rows of an export into a workbook: one sheet for the exported entity and one for
 * each kind of additional data. Each sheet has a header row with the column headers (the text of
 * their display keys), then one row per bean with the value of each column. A template has the
 * header rows only, without the columns excluded from templates. The listener hears of the row
 * count and of each row written.
 * Subclasses made by an {@link IExcelExporterFactory} may name the sheets or add to them.
 */
public class ExcelExporterBase implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  private final ExportData<KeyableBean> _data;
  private final RowProcessedListener _listener;

  public ExcelExporterBase(ExportData<KeyableBean> data, RowProcessedListener listener) {
    _data = data;
    _listener = listener;
  }

  public ExportData<KeyableBean> getData() {
    return _data;
  }

  /**
   * @return the workbook as the bytes of an .xlsx file
   */
  public byte[] exportWorkbookInMemory(boolean template) {
    try (Workbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
      List<KeyableBean> rows = template ? List.of() : _data.getRows();
      int maxRows = rows == null ? 0 : rows.size();
      if (!template && _data.isHasAdditionalData()) {
        for (String key : _data.getAdditionalDataKeys()) {
          List<KeyableBean> additionalRows = _data.getAdditionalData(key);
          maxRows += additionalRows == null ? 0 : additionalRows.size();
        }
      }
      if (_listener != null) {
        _listener.maxRowsCalculated(maxRows);
      }

      writeSheet(workbook, getSheetName(_data.getEntityInfo().getEntityType()), _data.getEntityColumnInfos(template), rows);
      if (!template && _data.isHasAdditionalData()) {
        for (String key : _data.getAdditionalDataKeys()) {
          writeSheet(workbook, key, _data.getAdditionalDataColumnInfos(key), _data.getAdditionalData(key));
        }
      }
      workbook.write(out);
      return out.toByteArray();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * The name of the sheet of the exported entity: the display name of the type its meta-data is
   * for.
   */
  protected String getSheetName(IType entityType) {
    return ExportLocaleUtil.lookupEntityTypeDisplayName(entityType);
  }

  protected void writeSheet(Workbook workbook, String name, List<ColumnInfo> columns, List<KeyableBean> beans) {
    Sheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(name));
    Row header = sheet.createRow(0);
    for (int c = 0; c < columns.size(); c++) {
      header.createCell(c).setCellValue(DisplayKey.get(columns.get(c).getHeader()));
    }
    if (beans == null) {
      return;
    }
    int r = 1;
    for (KeyableBean bean : beans) {
      Row row = sheet.createRow(r++);
      for (int c = 0; c < columns.size(); c++) {
        ColumnInfo column = columns.get(c);
        if (column.isFlagsAction()) {
          continue;
        }
        setCellValue(row.createCell(c), column.getResolver().resolveCellValue(bean));
      }
      if (_listener != null) {
        _listener.rowProcessed();
      }
    }
  }

  /**
   * Numbers and booleans are written as such; dates as text in the importer's date form; type
   * keys by their code and beans by their public ID, which is how the import finds them again.
   */
  protected void setCellValue(Cell cell, Object value) {
    if (value == null) {
      cell.setBlank();
    } else if (value instanceof Number) {
      cell.setCellValue(((Number) value).doubleValue());
    } else if (value instanceof Boolean) {
      cell.setCellValue((Boolean) value);
    } else if (value instanceof Date) {
      cell.setCellValue(new SimpleDateFormat(SimpleColumnDataResolver.DATE_FORMAT).format((Date) value));
    } else if (value instanceof TypeKey) {
      cell.setCellValue(((TypeKey) value).getCode());
    } else if (value instanceof KeyableBean) {
      cell.setCellValue(((KeyableBean) value).getPublicID());
    } else {
      cell.setCellValue(value.toString());
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
