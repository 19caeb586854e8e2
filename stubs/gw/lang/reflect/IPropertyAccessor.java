// Stand-in for the host platform's IPropertyAccessor: only the members this code base calls.
package gw.lang.reflect;

import entity.Account;
import entity.EffDated;

public interface IPropertyAccessor {
  default Account getValue(Object o) {
    return null;
  }

  default void setValue(EffDated effDated, Object o) {
  }
}
