// Stand-in for the host platform's ITypeList: only the members this code base calls.
package gw.entity;

import com.elnovio.commons.typelist.TypeFilter;
import gw.lang.reflect.IType;
import java.util.List;

public interface ITypeList<T extends TypeKey> extends IType {
  default TypeFilter getTypeFilter(String s) {
    return null;
  }

  default List<TypeFilter> getTypeFilters() {
    return null;
  }

  default T getTypeKey(String s) {
    return null;
  }

  default List<T> getTypeKeys(boolean b) {
    return null;
  }

  default List<T> getTypeKeysByFilterName(String s) {
    return null;
  }

  default List<T> getTypeKeysByCategory(TypeKey category) {
    return null;
  }
}
