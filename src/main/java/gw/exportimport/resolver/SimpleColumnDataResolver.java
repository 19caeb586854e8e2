/*
 * Converts a cell's trimmed text into the value type the column declares, picking the case by the
 * type's name; a column without a type is treated as text. When a conversion fails, an
 * invalid-value issue is flagged on the row bean and fail aborts the cell, so importBeanValue
 * leaves the bean as it is.
 */
package gw.exportimport.resolver;

import entity.KeyableBean;

import gw.api.locale.DisplayKey;
import gw.exportimport.CellData;
import gw.exportimport.ColumnInfo;
import gw.exportimport.ImportMetaData;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * Resolver for a field of a plain type: text, whole and decimal numbers, booleans and dates. The
 * cell text is converted to the column's type; text of any other type is kept as it is. A blank
 * cell gives null.
 */
public class SimpleColumnDataResolver extends AbstractColumnDataResolver<Object> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  /** The form dates are exported and imported in. */
  public static final String DATE_FORMAT = "yyyy-MM-dd";

  public SimpleColumnDataResolver(ColumnInfo aColumnInfo) {
    // The value type is fetched from the column only when it is first asked for.
    super(new LazyTypeResolver(aColumnInfo::getColumnType), aColumnInfo);
  }

  @Override
  public Object calculateCellValue(KeyableBean bean, CellData cellData, ImportMetaData metaData, Map<String, Object> dependentData) {
    String data = cellData == null ? null : cellData.getData();
    if (data == null || data.trim().isEmpty()) {
      return null;
    }
    String text = data.trim();
    IType columnType = cellData.getColumnInfo() == null ? null : cellData.getColumnInfo().getColumnType();
    String typeName = columnType == null ? "java.lang.String" : columnType.getName();
    try {
      switch (typeName) {
        case "java.lang.Integer":
        case "int":
          // intValueExact accepts "12.0" as 12. It throws ArithmeticException for "12.5" or
          // "3000000000". Non-numeric text raises NumberFormatException, which the catch below
          // handles as an IllegalArgumentException.
          return new BigDecimal(text).intValueExact();
        case "java.lang.Long":
        case "long":
          return new BigDecimal(text).longValueExact();
        case "java.math.BigDecimal":
          return new BigDecimal(text);
        case "java.lang.Boolean":
        case "boolean":
          // Only "true" or "false", in any case, are accepted, because Boolean.valueOf alone would
          // turn any other text into false.
          if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) {
            return Boolean.valueOf(text);
          }
          throw new IllegalArgumentException(text);
        case "java.util.Date":
          SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
          // Strict parsing rejects a month 13 or a day 32 instead of rolling it into the next
          // month or year.
          format.setLenient(false);
          return format.parse(text);
        default:
          // Other types receive the cell text untrimmed.
          return data;
      }
    } catch (ArithmeticException | IllegalArgumentException | ParseException e) {
      createIssue(bean, cellData, metaData, DisplayKey.get("Import.Validation.Errors.InvalidValue", data, typeName));
      fail();
      // This return is never reached, because fail always throws.
      return null;
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
