/*
 * Offers the two boolean codes, "true" and "false", and shows each code as its own value.
 */
package gw.rating.rtm.valueprovider;

import entity.RateTableColumn;

import gw.rating.rtm.domain.PersistenceAdapter;

/**
 * Codes are "true" and "false", shown as they are.
 */
public class BooleanValueProvider extends RateTableCellValueProvider {

  public BooleanValueProvider(RateTableColumn columnDefinition) {
    super(columnDefinition);
  }

  @Override
  public String[] getValues(PersistenceAdapter adapter) {
    return new String[]{Boolean.TRUE.toString(), Boolean.FALSE.toString()};
  }

  @Override
  public String valueByCode(PersistenceAdapter adapter, String code) {
    // A null or unknown code comes back as given.
    return code;
  }
}
