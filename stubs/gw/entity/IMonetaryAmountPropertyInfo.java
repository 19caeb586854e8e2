// Stand-in for the host platform's IMonetaryAmountPropertyInfo: only the members this code base calls.
package gw.entity;

public interface IMonetaryAmountPropertyInfo extends IEntityPropertyInfo {
  default String getAmountPropertyName() {
    return getName() + "_amt";
  }

  default String getCurrencyPropertyName() {
    return getName() + "_cur";
  }
}
