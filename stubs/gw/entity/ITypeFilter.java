// Stand-in for the host platform's ITypeFilter: only the members this code base calls.
package gw.entity;

import java.util.List;
import typekey.RateAmountType;

public interface ITypeFilter<T> {
  default List<? extends RateAmountType> getTypeKeys() {
    return null;
  }
}
