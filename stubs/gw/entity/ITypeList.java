// Stand-in for the host platform's ITypeList: only the members this code base calls.
package gw.entity;

import com.elnovio.commons.typelist.TypeFilter;
import java.util.List;
import typekey.PolicyPeriodStatus;

public interface ITypeList<T> {
  default String getName() {
    return null;
  }

  default String getRelativeName() {
    return null;
  }

  default TypeFilter getTypeFilter(String s) {
    return null;
  }

  default T getTypeKey(String s) {
    return null;
  }

  default List<T> getTypeKeys(boolean b) {
    return null;
  }

  default List<? extends PolicyPeriodStatus> getTypeKeysByFilterName(String s) {
    return null;
  }
}
