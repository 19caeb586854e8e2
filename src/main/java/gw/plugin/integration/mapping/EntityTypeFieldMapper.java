/*
 * Writes a translated entity type name into the target. The source property's value is read and
 * turned into a String: it is kept as it is if it is already a String or null, and otherwise made
 * by the coercion manager. That string is passed to the translator's translateEntityName.
 */
package gw.plugin.integration.mapping;

import com.elnovio.pl.web.controller.UserDisplayableException;

import gw.api.locale.DisplayKey;
import gw.api.util.mapping.ObjectConverter;
import gw.config.CommonServices;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.ReflectUtil;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * This mapper sets the translated Entity type name
 */
public class EntityTypeFieldMapper implements gw.api.util.mapping.IFieldMapper, IGosuClassObject
{
  static
  {
    GosuClassPathThing.init();
  }

  public void mapField(ObjectConverter converter, Object source, Object target, IPropertyInfo sourceProperty)
  {
    try {
      Object sourceEntityType = (source == null ? null : ReflectUtil.getProperty(source, (sourceProperty == null ? null : sourceProperty.getName())));
      String targetEntityType = converter.getTranslator().translateEntityName(
              (sourceEntityType instanceof String || sourceEntityType == null) ? (String) sourceEntityType : CommonServices.getCoercionManager().makeStringFrom(sourceEntityType));

      // The target is written by name at run time, so it needs a writable property named exactly
      // like the source property. Whatever translateEntityName returns, null included, is what
      // gets stored.
      GosuRuntimeMethods.setPropertyDynamically(target, (sourceProperty == null ? null : sourceProperty.getName()), targetEntityType);  // Set the translated type name of the Entity
    } catch (UserDisplayableException cause) {
      // The caught exception is wrapped in one with the generic mapping message.
      throw new UserDisplayableException(DisplayKey.get("IntegrationAPI.mapping"), cause);
    }
  }

  @Override
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
