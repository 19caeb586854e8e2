// Stand-in for the host platform's ObjectConverter: only the members this code base calls.
package gw.api.util.mapping;

import gw.lang.reflect.IType;

public interface ObjectConverter {
  Object convert(Object value, IType valueType);

  NameTranslator getTranslator();
}
