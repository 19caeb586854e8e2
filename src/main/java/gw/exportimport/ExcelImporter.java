/*
 * Reads an uploaded workbook in two passes. First each sheet whose name matches a registered
 * entity type is parsed into a SheetData, which holds the matched columns, the missing required
 * columns and the non-blank rows as text. All sheets share one ImportValidationResult. Only after
 * the workbook is closed does the listener get the total row count; then each sheet goes to its
 * own CellDataImporter in sheet order.
 */
package gw.exportimport;

import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.api.locale.DisplayKey;
import gw.api.util.LocaleUtil;
import gw.exportimport.validation.ImportValidationResult;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.ss.util.WorkbookUtil;

import typekey.LanguageType;
import typekey.LocaleType;

/**
 * Reads a workbook written by {@link ExcelExporterBase} back into a policy period. Each sheet whose
 * name is that of a registered entity type is imported, in sheet order: the header row names the
 * columns, and each further row is one bean. Every row is first tried out and validated, and only
 * rows without errors are imported; then the period's coverages are brought in line.
 */
public class ExcelImporter implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  /**
   * Imports the workbook in the stream into the period.
   *
   * @return what was read and what was wrong with it
   */
  public ImportValidationResult import__2(InputStream inputStream, PolicyPeriod policyPeriod, RowProcessedListener listener) {
    ImportValidationResult validationResult = new ImportValidationResult();
    List<SheetData> sheets = new ArrayList<>();
    // WorkbookFactory works out the file format from the stream itself. An IOException is rethrown
    // unchecked. Closing the workbook here is safe because the SheetData objects keep only cell
    // text.
    try (Workbook workbook = WorkbookFactory.create(inputStream)) {
      // Sheets whose names match no registered entity type are skipped without any issue being
      // flagged.
      for (Sheet sheet : workbook) {
        EntityInfo<KeyableBean> entityInfo = findEntityInfo(sheet.getSheetName());
        if (entityInfo != null) {
          sheets.add(readSheet(sheet, entityInfo, policyPeriod, validationResult));
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }

    if (listener != null) {
      // The total counts only the non-blank data rows of the recognised sheets; for example, 3
      // rows on one sheet and 5 on another give 8.
      int rows = 0;
      for (SheetData sheet : sheets) {
        rows += sheet.getDataRows().length;
      }
      listener.maxRowsCalculated(rows);
    }
    for (SheetData sheet : sheets) {
      // Every sheet gets a new CellDataImporter, and all of them report to the same listener.
      new CellDataImporter(sheet, listener).transformDataToBeans(policyPeriod);
    }
    // Coverages are brought in line once, after every sheet is in; the sheets share one
    // validation result, which receives the sync issues.
    if (!sheets.isEmpty()) {
      // When no sheet matched, nothing is imported, postImport is skipped and the result holds no
      // issues.
      ExportImportHandler.postImport(policyPeriod, sheets.get(0));
    }
    return validationResult;
  }

  @SuppressWarnings("unchecked")
  private EntityInfo<KeyableBean> findEntityInfo(String sheetName) {
    EntityInfoRegistry registry = EntityInfo.getRegistry();
    for (Object o : registry.getRegisteredEntityTypes()) {
      IType entityType = (IType) o;
      // The display name goes through the same safe-name cleanup that the exporter applies to its
      // sheet names, so an exported sheet matches its type again. A sheet named by the type's
      // relative name also matches. The first registered type that matches wins.
      String displayName = WorkbookUtil.createSafeSheetName(ExportLocaleUtil.lookupEntityTypeDisplayName(entityType));
      if (sheetName.equals(displayName) || sheetName.equals(entityType.getRelativeName())) {
        return registry.findEntityInfo(null, entityType);
      }
    }
    return null;
  }

  private SheetData readSheet(Sheet sheet, EntityInfo<KeyableBean> entityInfo, PolicyPeriod policyPeriod,
      ImportValidationResult validationResult) {
    DataFormatter formatter = new DataFormatter();
    SheetData data = new SheetData(entityInfo, policyPeriod, validationResult);

    // The first physical row is the header. If it is null, no column is matched, so every required
    // column is reported missing and every data row counts as blank.
    Row header = sheet.getRow(sheet.getFirstRowNum());
    Map<Integer, ColumnInfo> columnsByIndex = new HashMap<>();
    if (header != null) {
      for (Cell cell : header) {
        // Header text is trimmed and compared with each column's localized header, and cells that
        // match no column are ignored. If two cells carry the same header, both indexes map to
        // that column and it is added to _headerInfo twice.
        String text = formatter.formatCellValue(cell).trim();
        for (ColumnInfo column : entityInfo.getColumns()) {
          if (text.equals(DisplayKey.get(column.getHeader()))) {
            columnsByIndex.put(cell.getColumnIndex(), column);
            data._headerInfo.add(column);
          }
        }
      }
    }
    for (ColumnInfo column : entityInfo.getRequiredColumns()) {
      // A missing required column is flagged on row 1, the header row as the user numbers it. The
      // data rows are still read.
      if (!data._headerInfo.contains(column)) {
        data._missingColumnInfos.add(column);
        validationResult.flag(1, "Sheet " + sheet.getSheetName() + " lacks the column " + column.getHeader(), null);
      }
    }

    // Reading starts on the row after the header and runs to the last row. Rows that the sheet
    // never defined come back null and are skipped.
    for (int r = sheet.getFirstRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
      Row row = sheet.getRow(r);
      if (row == null) {
        continue;
      }
      List<CellData> cells = new ArrayList<>();
      boolean blank = true;
      // Only the matched columns are read, in the map's iteration order, which is not tied to the
      // sheet's column order. Each CellData keeps its column letter; for example, index 27 gives
      // "AB".
      for (Map.Entry<Integer, ColumnInfo> entry : columnsByIndex.entrySet()) {
        Cell cell = row.getCell(entry.getKey());
        // DataFormatter returns the text as the cell displays it. A cell that is absent gives
        // null, not empty text.
        String text = cell == null ? null : formatter.formatCellValue(cell);
        // A row is blank only when every matched cell is missing or whitespace. Cells outside the
        // matched columns are not considered.
        blank &= text == null || text.trim().isEmpty();
        cells.add(new CellData(entry.getValue(), text, CellReference.convertNumToColString(entry.getKey())));
      }
      if (!blank) {
        // Rows are numbered from 1 for the user.
        data._rows.add(new CellDataRow(r + 1, cells, data));
      }
    }
    return data;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * The rows of one sheet together with what they need to be imported.
   */
  static class SheetData implements ImportData, ImportMetaData {
    private final EntityInfo<KeyableBean> _entityInfo;
    private final PolicyPeriod _policyPeriod;
    private final ImportValidationResult _validationResult;
    /**
     * This list holds only the non-blank data rows, in sheet order. getDataRows copies it into a
     * new array on every call.
     */
    private final List<CellDataRow> _rows = new ArrayList<>();
    private final List<ColumnInfo> _headerInfo = new ArrayList<>();
    /**
     * The required columns absent from the header, kept in the order getRequiredColumns gave them,
     * without duplicates.
     */
    private final Set<ColumnInfo> _missingColumnInfos = new LinkedHashSet<>();
    /**
     * Beans created during the real import, keyed by public ID. The map belongs to this sheet
     * alone, so rows on other sheets cannot look up these beans.
     */
    private final Map<String, KeyableBean> _newParentEntities = new HashMap<>();
    /**
     * The language is fixed when the SheetData is built, while getLocaleType reads the current
     * locale on each call.
     */
    private final LanguageType _language = ExportLocaleUtil.getDefaultUserLanguage();
    /**
     * This flag is set by setTest and cleared by setImport. It only decides whether new parent
     * beans are recorded.
     */
    private boolean _test;

    SheetData(EntityInfo<KeyableBean> entityInfo, PolicyPeriod policyPeriod, ImportValidationResult validationResult) {
      _entityInfo = entityInfo;
      _policyPeriod = policyPeriod;
      _validationResult = validationResult;
    }

    @Override
    public CellDataRow[] getDataRows() {
      return _rows.toArray(new CellDataRow[0]);
    }

    @Override
    public ImportMetaData getMetaData() {
      // The sheet serves as its own metadata, so the importer and the resolvers see the same
      // header info, validation result and parent-bean map.
      return this;
    }

    @Override
    public EntityInfo<KeyableBean> getEntityInfo() {
      return _entityInfo;
    }

    @Override
    public LanguageType getLanguageType() {
      return _language;
    }

    @Override
    public LocaleType getLocaleType() {
      return (LocaleType) LocaleUtil.getCurrentLocaleType();
    }

    @Override
    public List<ColumnInfo> getHeaderInfo() {
      return _headerInfo;
    }

    @Override
    public ImportValidationResult getValidationResult() {
      return _validationResult;
    }

    @Override
    public Set<ColumnInfo> getMissingColumnInfos() {
      return _missingColumnInfos;
    }

    @Override
    public String getPeriodID() {
      return _policyPeriod == null ? null : _policyPeriod.getPublicID();
    }

    @Override
    public String getJobID() {
      return _policyPeriod == null || _policyPeriod.getJob() == null ? null : _policyPeriod.getJob().getPublicID();
    }

    @Override
    public boolean isTemplate() {
      // A sheet without any non-blank data rows counts as a template, whatever its header holds.
      return _rows.isEmpty();
    }

    /**
     * Beans created in a test run are thrown away with it, so only those of the real import are
     * kept for later rows.
     */
    @Override
    public void setNewParentEntityByPublicID(String publicID, KeyableBean value) {
      if (!_test) {
        _newParentEntities.put(publicID, value);
      }
    }

    @Override
    public boolean hasNewParentEntityWithPublicID(String publicID) {
      // This lookup only finds beans that were recorded while not in test mode.
      return _newParentEntities.containsKey(publicID);
    }

    @Override
    public KeyableBean getNewParentEntityByPublicID(String publicID) {
      return _newParentEntities.get(publicID);
    }

    @Override
    public void setTest() {
      _test = true;
    }

    @Override
    public void setImport() {
      _test = false;
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
