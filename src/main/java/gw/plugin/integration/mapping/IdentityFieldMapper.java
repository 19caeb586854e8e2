/*
 * Maps each source property onto the target property with the same name and leaves the value
 * handling to FieldMapperBase.mapField. getINSTANCE returns one shared instance, created when the
 * class is initialized.
 */
package gw.plugin.integration.mapping;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class IdentityFieldMapper extends FieldMapperBase implements IGosuClassObject
{
  static
  {
    GosuClassPathThing.init();
  }

  static IdentityFieldMapper _INSTANCE = new IdentityFieldMapper();
  public static IdentityFieldMapper getINSTANCE() {
    return _INSTANCE;
  }

  public IPropertyInfo getTargetProperty( IType targetType, IPropertyInfo sourceProperty )
  {
    // If getProperty returns null because the target type has no such property, mapField skips the
    // field and the target stays unchanged.
    return targetType.getTypeInfo().getProperty((sourceProperty == null ? null : sourceProperty.getName()));
  }

  public String getTargetFieldName( IPropertyInfo sourceProperty )
  {
    return (sourceProperty == null ? null : sourceProperty.getName());
  }

  @Override
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
