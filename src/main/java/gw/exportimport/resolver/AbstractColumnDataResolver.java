package gw.exportimport.resolver;

import com.elnovio.commons.metadata.i18n.config.GWLanguage;

import entity.KeyableBean;

import gw.api.validation.FieldValidation;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.exportimport.CellData;
import gw.exportimport.ColumnInfo;
import gw.exportimport.ExportImportUtil;
import gw.exportimport.ImportMetaData;
import gw.exportimport.validation.ImportValidationResult;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Map;
import java.util.Objects;

import typekey.LanguageType;

/**
 * Does the common work of a column: the column's path is a chain of property names from the row
 * bean ("Building.Location.City"); every name but the last leads to the bean that owns the field,
 * and the last names the field itself. Subclasses convert cell text to the field's value.
 *
 * @param <T> the type of the field's value
 */
public abstract class AbstractColumnDataResolver<T> implements ColumnDataResolver<T>, IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  private final LazyTypeResolver _typeResolver;
  private final ColumnInfo _columnInfo;

  protected AbstractColumnDataResolver(LazyTypeResolver typeResolver, ColumnInfo columnInfo) {
    _typeResolver = typeResolver;
    _columnInfo = columnInfo;
  }

  public ColumnInfo getColumnInfo() {
    return _columnInfo;
  }

  /**
   * Export: the value of the column's field for the row bean; null when any bean on the way is
   * null.
   */
  @Override
  public Object resolveCellValue(KeyableBean bean) {
    Object owner = resolveSecondToLastBean(bean);
    if (owner == null) {
      return null;
    }
    return ((KeyableBean) owner).getFieldValue(getFieldName());
  }

  /**
   * Import: converts the cell and, unless the column is locked, writes the value into the bean.
   * A cell that cannot be converted leaves the bean as it is; its issue has been flagged already.
   */
  @Override
  public void importBeanValue(KeyableBean bean, CellData data, ImportMetaData metaData, Map<String, Object> dependentData) {
    T value;
    try {
      value = calculateCellValue(bean, data, metaData, dependentData);
    } catch (CellDataConversionException e) {
      return;
    }
    if (_columnInfo.isLocked()) {
      return;
    }
    setBeanValue(bean, value, data, metaData);
  }

  /**
   * Writes the value into the field of the bean that owns it.
   *
   * @return true when the field changed
   */
  public boolean setBeanValue(KeyableBean bean, Object value, CellData data, ImportMetaData metaData) {
    KeyableBean owner = (KeyableBean) resolveSecondToLastBean(bean);
    if (owner == null) {
      createIssue(bean, data, metaData, "No " + _columnInfo.getPath() + " to import into");
      return false;
    }
    if (Objects.equals(owner.getFieldValue(getFieldName()), value)) {
      return false;
    }
    owner.setFieldValue(getFieldName(), value);
    return true;
  }

  /**
   * The bean that owns the column's field: the row bean followed along every name of the path but
   * the last. Null when a bean on the way is null.
   */
  public Object resolveSecondToLastBean(KeyableBean bean) {
    String path = _columnInfo.getPath();
    Object current = bean;
    if (path == null) {
      return current;
    }
    String[] names = path.split("\\.");
    for (int i = 0; i < names.length - 1 && current != null; i++) {
      current = ((KeyableBean) current).getFieldValue(names[i]);
    }
    return current;
  }

  /**
   * Flags an issue about the cell on the row bean, naming the bean that owns the field.
   */
  public void createIssue(KeyableBean bean, CellData cellData, ImportMetaData metaData, String message) {
    FieldValidation issue = cellData.createIssue(message);
    Object owner = bean == null ? null : resolveSecondToLastBean(bean);
    issue.setRelatedBeanID(owner instanceof KeyableBean ? ((KeyableBean) owner).getID() : null);
    ImportValidationResult validationResult = metaData == null ? null : metaData.getValidationResult();
    if (validationResult != null) {
      validationResult.flagField(bean == null ? null : bean.getID(), issue);
    }
  }

  /**
   * Stops the import of the current cell; call it after flagging the issue.
   */
  public void fail() {
    throw new CellDataConversionException("Cell of column " + _columnInfo.getColumnIdentifier() + " could not be converted");
  }

  /**
   * The type key of the typelist whose name in the given language, or code, is the cell text; case
   * and surrounding blanks do not matter. Null when none matches.
   */
  public TypeKey findTypeKeyByLocalizedName(LanguageType language, ITypeList typeList, CellData cellData) {
    if (typeList == null || cellData == null || cellData.getData() == null) {
      return null;
    }
    String text = cellData.getData().trim();
    GWLanguage gwLanguage = ExportImportUtil.getLanguage(language);
    for (Object o : typeList.getTypeKeys(false)) {
      TypeKey key = (TypeKey) o;
      if (text.equalsIgnoreCase(key.getDisplayName(gwLanguage)) || text.equalsIgnoreCase(key.getCode())) {
        return key;
      }
    }
    return null;
  }

  private String getFieldName() {
    String path = _columnInfo.getPath();
    return path.substring(path.lastIndexOf('.') + 1);
  }

  /**
   * The type of the field's value.
   */
  public IType getValueType() {
    return _typeResolver == null ? null : _typeResolver.get();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
