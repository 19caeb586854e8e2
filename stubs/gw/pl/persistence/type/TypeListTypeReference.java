// Stand-in for the host platform's TypeListTypeReference: only the members this code base calls.
package gw.pl.persistence.type;

import gw.entity.ITypeList;
import gw.entity.TypeKey;

public interface TypeListTypeReference<T extends TypeKey> {
  ITypeList<T> get();
}
