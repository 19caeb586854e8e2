package gw.rating.rtm.domain.table;

import entity.RateTableColumn;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.PersistenceAdapter;
import gw.rating.rtm.valueprovider.RateTableCellValueProvider;
import gw.rating.rtm.valueprovider.RateTableCellValueProviderFactory;

import java.util.HashSet;
import java.util.Set;

/**
 * A cell of a column whose values come from a value provider: it holds a code, shows the
 * provider's value for it and exports the code by its public identifier.
 */
public class ValueProviderCell extends RateTableCell<String> implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  protected Object _cellValue;
  protected final RateTableCellValueProvider _valueProvider;

  protected ValueProviderCell(RateTableColumn column, PersistenceAdapter persistenceAdapter) {
    super(column, persistenceAdapter);
    Object value = persistenceAdapter.getFieldValue(getFieldName());
    _cellValue = value == null ? null : value.toString();
    _valueProvider = RateTableCellValueProviderFactory.getValueProvider(column);
  }

  @Override
  public String getValue() {
    return (String) _cellValue;
  }

  @Override
  public void setValue(String val) {
    _cellValue = val;
    _persistenceAdapter.setFieldValue(getFieldName(), val);
  }

  @Override
  public Set<String> getValueSet() {
    Set<String> set = new HashSet<String>();
    if (_cellValue != null) {
      set.add((String) _cellValue);
    }
    return set;
  }

  /**
   * Whether the cell's code is one of the given codes; an empty cell holds none that could be
   * wrong.
   */
  public boolean cellValueContainsCode(Set<String> codes) {
    return _cellValue == null || codes.contains(_cellValue);
  }

  /**
   * The value the provider shows for the cell's code.
   */
  public String getDisplayValue() {
    if (_cellValue == null) {
      return null;
    }
    return _valueProvider == null ? (String) _cellValue : _valueProvider.valueByCode(_persistenceAdapter, (String) _cellValue);
  }

  /**
   * The code as written to an export: by its public identifier.
   */
  public String getExportValue() {
    if (_cellValue == null) {
      return null;
    }
    return _valueProvider == null ? (String) _cellValue : _valueProvider.convertCodeIdentifierToPublicID((String) _cellValue);
  }

  /**
   * The code held for an exported value.
   */
  public String extractValueFromExcelString(String str) {
    if (str == null) {
      return null;
    }
    return _valueProvider == null ? str.trim() : _valueProvider.convertPublicIDToCodeIdentifier(str.trim());
  }

  /**
   * A single-valued cell is checked for the one value it holds.
   */
  public boolean isChecked(String menuItemMenuValue) {
    return menuItemMenuValue != null && menuItemMenuValue.equals(_cellValue);
  }

  /**
   * Selects the value, or clears the cell when the value is already selected.
   */
  public void toggle(String menuItemMenuValue) {
    setValue(isChecked(menuItemMenuValue) ? null : menuItemMenuValue);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
