/*
 * Converts a non-blank cell value into a TypeKey of the column's type list by matching its
 * localized name in the import's language. When nothing matches, it creates a field issue tied to
 * the bean from resolveSecondToLastBean, flags it on the import validation result under the bean's
 * ID, and calls fail(). Null or blank data returns null with no issue.
 */
package gw.exportimport.resolver;

import entity.KeyableBean;

import gw.api.locale.DisplayKey;
import gw.api.validation.FieldValidation;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.exportimport.CellData;
import gw.exportimport.ColumnInfo;
import gw.exportimport.ImportMetaData;
import gw.exportimport.validation.ImportValidationResult;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Map;

import typekey.LanguageType;

/**
 * ColumnDataResolver that resolves {@link gw.entity.TypeKey} TypeKeys from their values.
 */
public class TypeKeyColumnDataResolver extends AbstractColumnDataResolver<TypeKey> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  private static IType typeKeyType() {
    return TypeSystem.getByFullName("gw.entity.TypeKey", "_default_");
  }

  public TypeKeyColumnDataResolver(ColumnInfo aColumnInfo) {
    super(new LazyTypeResolver(TypeKeyColumnDataResolver::typeKeyType), aColumnInfo);
  }

  @Override
  public TypeKey calculateCellValue(KeyableBean bean, CellData cellData, ImportMetaData metaData, Map<String, Object> dependentData) {
    // Resolved up front, but it is used only on the failure path, where it must be a KeyableBean
    // for the cast to succeed.
    Object resolvedBean = resolveSecondToLastBean(bean);
    TypeKey result = null;
    String data = cellData == null ? null : cellData.getData();
    if (data != null && CoreStringEnhancement.isNotBlank(data)) {
      ColumnInfo columnInfo = cellData.getColumnInfo();
      IType columnType = columnInfo == null ? null : columnInfo.getColumnType();
      LanguageType languageType = metaData == null ? null : metaData.getLanguageType();
      // The column type is cast to ITypeList, so a column of any other type throws
      // ClassCastException; a null language type is passed through unchanged.
      result = findTypeKeyByLocalizedName(languageType, (ITypeList) columnType, cellData);
      if (result == null) {
        // The message carries both the raw cell value and the column type, so the user sees what
        // failed to match and against which list.
        FieldValidation issue = cellData.createIssue(DisplayKey.get("Import.Validation.Errors.InvalidTypeKey", cellData.getData(), columnType));
        KeyableBean relatedBean = (KeyableBean) resolvedBean;
        issue.setRelatedBeanID(relatedBean == null ? null : relatedBean.getID());
        ImportValidationResult validationResult = metaData == null ? null : metaData.getValidationResult();
        validationResult.flagField(bean == null ? null : bean.getID(), issue);
        // The issue is flagged before fail() is called; if fail() returns, the method still
        // returns a null result.
        fail();
      }
    }
    return result;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
