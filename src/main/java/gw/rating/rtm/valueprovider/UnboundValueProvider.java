/*
 * Provider for columns with no fixed list of values. It offers no values and an empty code map,
 * returns codes unchanged and accepts every cell, so code validation never flags these cells.
 */
package gw.rating.rtm.valueprovider;

import entity.RateTableColumn;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.PersistenceAdapter;
import gw.rating.rtm.domain.table.RateTableCell;

import java.util.HashMap;
import java.util.Map;

/**
 * Cell value provider that can be used for all cells where there is no bound list of values
 */
@SuppressWarnings("UnusedDeclaration")
public class UnboundValueProvider extends RateTableCellValueProvider implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  public UnboundValueProvider(RateTableColumn columnDefinition) {
    super(columnDefinition);
  }

  /**
   * Tells callers that values in this column are not codes.
   */
  public boolean isHasCodedValue() {
    return false;
  }

  public String[] getValues(PersistenceAdapter adapter) {
    return new String[0];
  }

  public Map<String, String> getValueMap(String[] arguments) {
    return new HashMap<String, String>();
  }

  public String valueByCode(PersistenceAdapter adapter, String code) {
    return code;
  }

  /**
   * Returns true for any cell, null included, so ValueProviderVisitor never records an
   * invalid-code error for this provider.
   */
  public boolean containsCodeFor(RateTableCell<Comparable<Object>> cell) {
    return true;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
