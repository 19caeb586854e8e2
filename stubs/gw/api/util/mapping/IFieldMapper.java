// Stand-in for the host platform's IFieldMapper: only the members this code base calls.
package gw.api.util.mapping;

import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.plugin.integration.ObjectConverterImpl;

public interface IFieldMapper {
  default IType getIntrinsicType() {
    return null;
  }

  default void mapField(ObjectConverterImpl objectConverterImpl, Object o1, Object o2, IPropertyInfo iPropertyInfo) {
  }
}
