package gw.exportimport.resolver;

import entity.KeyableBean;

import gw.exportimport.CellData;
import gw.exportimport.ImportMetaData;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Map;

/**
 * Used at both import and export time to handle the process of getting and setting data to and from a field in a bean and the Cell used in the workbook.
 *
 * Callers should invoke the import methods in the following way (note that the exact same sequence is used for calculating and validating dependent data):
 **
 * <ol>
 * <li>Invoke calculateCellValue to obtain the target value being sent in.</li>
 * <li>Invoke ColumnInfo.isReadOnly to see if this field is NOT actually currently editable.  If true, then we should simply stop here. </li>
 * <li>If not read only, then invoke setBeanValue in order to set the value in the bean.</li>
 * <li>If the field was not editable and it was valid, then store the value in the dependent data in case you need to use it later (see setBeanValue)</li>
 * </ol>
 * Once the bean has been populated and run through pre-update, etc, the validate phase comes into play.  At that point you can ask fields to validate themselves.
 * Note that this should not cause cell level validation (really custom verification) to occur.  Rather it should perform standard validation that is relative to the
 * field itself.
 *
 * @see AbstractColumnDataResolver to do much of the heavy lifting for you with respect to importing data.
 *
 * Callers should invoke the export methods in the following way:
 **
 * <ol>
 * <li>Invoke calculateCellValue to obtain the target value being sent in.</li>
 * <li>Invoke ColumnInfo.isReadOnly to see if this is editable.  If not editable, then the formula style of the CellData should  be set to sub</li>
 * <li>If editable, then invoke setBeanValue in order to set the value in the bean.</li>
 * <li>If not editable and valid, then store the value in the dependent data in case you need to use it later (see setBeanValue)</li>
 * </ol>
 * Once the bean has been populated and run through pre-update, etc, the validate phase comes into play.  At that point you can ask fields to validate themselves.
 * Note that this should not cause cell level validation (really custom verification) to occur.  Rather it should perform standard validation that is relative to the
 * field itself.
 *
 * @param <T> The type of field expected (e.g., Query, MonetaryAmount, etc)
 */
@SuppressWarnings({"UnusedDeclaration"})
public interface ColumnDataResolver<T> extends IGosuClassObject {

  // Reading this constant runs begin$, which ties Gosu class path setup to initialization of this
  // interface.
  boolean begin$ = begin$();

  // Makes sure the Gosu class path is set up before the interface is used
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  // Export side: returns the value written to the cell for this bean. Null is allowed, and
  // NullColumnDataResolver returns it to leave a blank column.
  public Object resolveCellValue(KeyableBean bean);

  // Import side: writes the cell's value into the bean. dependentData is shared between columns,
  // so one resolver can read what another stored, such as the "State" entry.
  public void importBeanValue( KeyableBean bean, CellData data, ImportMetaData metaData, Map<String, Object> dependentData);

  // Converts the cell text to T without changing the bean. The implementations shown return null
  // for blank cells.
  public T calculateCellValue(KeyableBean bean, CellData data, ImportMetaData metaData, Map<String, Object> dependentData);

}
