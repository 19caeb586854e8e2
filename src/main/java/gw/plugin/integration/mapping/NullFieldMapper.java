/*
 * mapField ignores its converter, source, target and property. Null arguments are therefore
 * accepted, and no conversion or translation runs for a field mapped this way.
 */
package gw.plugin.integration.mapping;

import gw.api.util.mapping.ObjectConverter;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Field mapper that leaves the target field untouched
 */
public class NullFieldMapper implements gw.api.util.mapping.IFieldMapper, IGosuClassObject
{
  static
  {
    GosuClassPathThing.init();
  }

  public void mapField(ObjectConverter converter, Object source, Object target, IPropertyInfo sourceProperty)
  {
    // Do nothing
  }

  @Override
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
