// Stand-in for the host platform's IFieldMapper: only the members this code base calls.
package gw.api.util.mapping;

import gw.lang.reflect.IPropertyInfo;

public interface IFieldMapper {
  void mapField(ObjectConverter converter, Object source, Object target, IPropertyInfo sourceProperty);
}
