package gw.exportimport;

import entity.KeyableBean;

import gw.api.validation.FieldValidation;
import gw.exportimport.resolver.CellDataConversionException;
import gw.exportimport.resolver.ColumnDataResolver;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Function1;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.HashMap;
import java.util.Map;

import typekey.ValidationIssueType;

public class CellData implements IGosuClassObject {

  ColumnInfo _columnInfo;
  String _columnIndex;
  String _data;

  static {
    GosuClassPathThing.init();
  }

  public CellData(ColumnInfo columnInfoArg, String dataArg) {
    this(columnInfoArg, dataArg, null);
  }

  public CellData(ColumnInfo columnInfoArg, String dataArg, String columnIndexArg) {
    _columnInfo = columnInfoArg;
    _data = dataArg;
    _columnIndex = columnIndexArg;
  }

  public ColumnInfo getColumnInfo() {
    return _columnInfo;
  }

  public String getColumnIndex() {
    return _columnIndex;
  }

  public String getData() {
    return _data;
  }


  /**
   * Equal when data, column info and column index all match, with null matching null; hashCode
   * uses the same three fields.
   */
  public boolean equals(Object other) {
    if (this==other) {
      return true;
    }
    if (!(other instanceof CellData)) {
      return false;
    }
    // The instanceof check above means this always takes the plain cast.
    CellData equalCheck = !(other instanceof CellData) && other != null
        ? (CellData) TypeAsTransformer.coerceValue(other, TypeSystem.getByFullName("gw.exportimport.CellData", "_default_"), RuntimeCoercer.instance())
        : (CellData) other;
    CellData thisRef = this;
    {
      boolean b1 = 
          thisRef._data == null 
          ? equalCheck._data == null
          : thisRef._data.equals(equalCheck._data);
      if (!b1)
        return false;
    }
    {
      boolean b3 = 
          thisRef._columnInfo == null 
          ? equalCheck._columnInfo == null
          : thisRef._columnInfo.equals(equalCheck.getColumnInfo());
      if (!b3)
        return false;
    }
    {
      boolean b5 = 
          thisRef._columnIndex == null 
          ? equalCheck._columnIndex == null
          : thisRef._columnIndex.equals(equalCheck.getColumnIndex());
      if (!b5)
        return false;
    }
    return true;
  }

  public int hashCode() {
    // Starts at 17 and folds in each field with a factor of 31; a null field adds 0.
    int result  = 17;
        result = 31 * result +(this._columnInfo == null?0:this._columnInfo.hashCode());
        result = 31 * result +(this._data == null?0:this._data.hashCode());
        result = 31 * result +(this._columnIndex == null?0:this._columnIndex.hashCode());
    return result;
  }

  public void importBeanValue(KeyableBean bean, ImportMetaData metaData, Map<String,CellData> dependentData) {
    // Single-element arrays make the arguments reachable from the anonymous function below.
    final KeyableBean[] beanArr = new KeyableBean[]{bean};
    final ImportMetaData[] metaDataArr = new ImportMetaData[]{metaData};

    Map<String,Object> dependentDataMapped = null;
    try {
      // Every dependent cell is converted first; a single failure skips the import of this cell.
      dependentDataMapped = (Map<String,Object>) CoreMapEnhancement.mapValues(dependentData, new Function1() {
        @Override
        public final Object invoke(Object cell) {
          return ((CellData) cell).convertCellData( beanArr[0], metaDataArr[0]);
        }
      });
    } catch (
        CellDataConversionException e) {
      // a dependent cell could not be converted, so this cell is not imported
      return;
    }
    // The resolver gets the converted dependent values under the same keys as dependentData.
    _columnInfo.getResolver().importBeanValue(beanArr[0], this, metaDataArr[0], dependentDataMapped);
  }

  Object convertCellData(KeyableBean kb, ImportMetaData metaData) {
    ColumnDataResolver resolver = _columnInfo.getResolver();
    // Converts with an empty dependent map, unlike importBeanValue.
    return resolver.calculateCellValue(kb, this, metaData, new HashMap<>());
  }

  public FieldValidation createIssue(String shortDescription) {
    // Defaults to an error-level issue.
    return createIssue(shortDescription,ValidationIssueType.TC_ERROR);
  }

  public FieldValidation createIssue(String shortDescription, ValidationIssueType issueType) {
    final FieldValidation issue = new FieldValidation();
        issue.setType(issueType);
        // The column index may be null when the two-argument constructor was used.
        issue.setFieldName(_columnIndex);
        issue.setBadValue(_data);
        issue.setReason(shortDescription);
    return issue;
  }

  public boolean isEmpty() {
    // Both null and whitespace-only data count as empty.
    return (_data==null) || CoreStringEnhancement.isWhitespace(_data);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
