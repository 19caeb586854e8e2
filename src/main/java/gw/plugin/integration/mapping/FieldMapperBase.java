/*
 * Maps one property of a source object onto a target object, and subclasses choose which target
 * property receives it. mapField asks getTargetProperty for that property on the target's runtime
 * type, works out the value, fits it to the target property's type and writes it by name. The
 * value comes either from typecode translation or from the converter's convert, which can recurse
 * into nested objects. A UserDisplayableException is rewrapped with a message that names the
 * field, the source and the target.
 */
package gw.plugin.integration.mapping;

import com.elnovio.pl.web.controller.UserDisplayableException;

import gw.api.locale.DisplayKey;
import gw.api.util.TypeUtil;
import gw.api.util.mapping.GWObjectUtils;
import gw.api.util.mapping.ObjectConverter;
import gw.config.CommonServices;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.parser.JavaType_Proxy;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.ReflectUtil;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Calendar;
import java.util.Date;

public abstract class FieldMapperBase implements gw.api.util.mapping.IFieldMapper, IGosuClassObject
{
   static
   {
      GosuClassPathThing.init();
   }

   /**
    * Returns the property on targetType that receives the source property's value. If the result
    * is null or read-only, mapField leaves the target untouched.
    */
   public abstract IPropertyInfo getTargetProperty( IType targetType, IPropertyInfo sourceProperty );

   /**
    * Gives the name of the target field that receives the given source property's value.
    */
   public abstract String getTargetFieldName( IPropertyInfo sourceProperty );

   public void mapField(ObjectConverter converter, Object source, Object target, IPropertyInfo sourceProperty) {
      String sourcePropertyName = (sourceProperty == null ? null : sourceProperty.getName());

      try {
          IPropertyInfo newProperty = this.getTargetProperty(GosuRuntimeMethods.typeof(target), sourceProperty);

          if (newProperty != null && (newProperty == null ? false : newProperty.isWritable())) {
              Object propertyValue = null;

              // If the source property is String-typed and the target property is a typelist, the
              // source string is taken as a typecode. It is translated against the target
              // typelist's relative name and resolved to that typelist's typekey. For example, "x"
              // going into a property of typelist T becomes T's typekey for translateTypeCode("T",
              // "x"). Any other value goes through converter.convert.
              if (TypeUtil.isNominallyOrStructurallyAssignable(((JavaType_Proxy) TypeSystem.get(String.class)), (sourceProperty == null ? null : sourceProperty.getFeatureType())) && GWObjectUtils.isEnumType((newProperty == null ? null : newProperty.getFeatureType()))) {
                  Object sourceValue = (source == null ? null : ReflectUtil.getProperty(source, sourcePropertyName));
                  String newTypecodeWithPrefix = converter.getTranslator().translateTypeCode((newProperty == null ? null : newProperty.getFeatureType()).getRelativeName(),
                          sourceValue instanceof String || sourceValue == null ?
                                  (String) sourceValue :
                                  CommonServices.getCoercionManager().makeStringFrom(sourceValue)
                  );  // The Integration enumeration
                  
                  propertyValue = GWObjectUtils.getTypeKeyFromCode(newTypecodeWithPrefix, (newProperty == null ? null : newProperty.getFeatureType()));
              } else
                  propertyValue = converter.convert((source == null ? null : ReflectUtil.getProperty(source, sourcePropertyName)), (sourceProperty == null ? null : sourceProperty.getFeatureType()));

              // A Date bound for a Calendar-typed property is wrapped in a Calendar from
              // Calendar.getInstance(). It keeps the same instant but carries the default time
              // zone and locale.
              if (propertyValue instanceof Date && TypeUtil.isNominallyOrStructurallyAssignable(((JavaType_Proxy) TypeSystem.get(Calendar.class)), (newProperty == null ? null : newProperty.getFeatureType()))) {
                  Calendar cal = Calendar.getInstance();
                  cal.setTime(propertyValue instanceof Date || propertyValue == null ? (Date) propertyValue : (Date)TypeAsTransformer.coerceValue(propertyValue, TypeSystem.get(Date.class), RuntimeCoercer.instance()));
                  propertyValue = cal;
              } else if ((propertyValue instanceof Calendar) && TypeUtil.isNominallyOrStructurallyAssignable(((JavaType_Proxy) TypeSystem.get(Date.class)), (newProperty == null ? null : newProperty.getFeatureType()))) {
                  // A Calendar bound for a Date-typed property is reduced to its instant by
                  // getTime.
                  Calendar calendar =(propertyValue instanceof Calendar || propertyValue == null ? (Calendar) propertyValue : (Calendar)TypeAsTransformer.coerceValue(propertyValue, TypeSystem.get(Calendar.class), RuntimeCoercer.instance()));

                  propertyValue = (calendar == null ? null : calendar.getTime());
              }

              // A null value for an array-of-entity property becomes a zero-length array of that
              // component type, so such a property gets an empty array instead of null.
              if (propertyValue == null && (newProperty == null ? null : newProperty.getFeatureType()) != null && newProperty.getFeatureType().isArray() && "entity".equals(newProperty.getFeatureType().getComponentType().getNamespace())) {

                  propertyValue = (newProperty == null ? null : newProperty.getFeatureType()).getComponentType().makeArrayInstance(0);
              }


              // This covers arrays returned by convert as well as the one built just above. The
              // component type is looked up again on the target's runtime type info under the new
              // property's name.
              if (propertyValue instanceof Object[]) {
                  // Replace empty arrays by empty arrays of the target property's component type
                  if (((Object[]) TypeAsTransformer.coerceValue(propertyValue, TypeSystem.get(Object[].class), RuntimeCoercer.instance())).length == 0) {
                      propertyValue = (GosuRuntimeMethods.typeof(target).getTypeInfo().getProperty(newProperty == null ? null : newProperty.getName()).getFeatureType().getComponentType()).makeArrayInstance(0);
                  }
              }

              // The value is written through Gosu's dynamic property setter, after all the type
              // adjustments above.
              GosuRuntimeMethods.setPropertyDynamically(target, (newProperty == null ? null : newProperty.getName()), propertyValue);
          }
      } catch (UserDisplayableException cause) {
          // Wraps the caught exception in one whose message names the field, the source and the
          // target.
          throw new UserDisplayableException(DisplayKey.get("Integration.FieldMapper.CannotMapField", sourcePropertyName, source.toString(), target.toString()), cause);
      }

  }

  @Override
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
