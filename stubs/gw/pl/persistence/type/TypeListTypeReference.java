// Stand-in for the host platform's TypeListTypeReference: only the members this code base calls.
package gw.pl.persistence.type;

import gw.entity.ITypeList;

public interface TypeListTypeReference<T> {
  default ITypeList<T> get() {
    return null;
  }
}
