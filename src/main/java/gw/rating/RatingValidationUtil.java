/*
 * Bulk-loads one named array property across a list of keyable beans and returns the loaded
 * elements cast to a caller-chosen element type. The property is resolved from the first key's
 * entity type, handed to the bean loader along with all the keys, and the resulting list is cast
 * using the two type resolvers.
 */
package gw.rating;

import entity.KeyableBean;

import gw.api.database.PropertyResolver;
import gw.api.domain.BeanLoader;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreListEnhancement;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.ArrayList;
import java.util.List;

public class RatingValidationUtil implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  /**
   * Load an array of arrays for the property name specified.
   */
  public static List loadArrays(LazyTypeResolver  typeP, LazyTypeResolver  typeC, List  keys, String arrayPropertyName) {
    // Null or empty keys skip all loading and give a new empty mutable list.
    if (keys != null && CoreIterableEnhancement.isHasElements(keys, typeP)) {
      KeyableBean first = (KeyableBean) CoreIterableEnhancement.first(keys, typeP);
      // The property is looked up on the first key's type alone; the other keys are never
      // inspected for their type.
      IEntityPropertyInfo property = PropertyResolver.getProperty(first == null ? (IEntityType) null : first.getIntrinsicType(), arrayPropertyName);
      // "as IArrayPropertyInfo": coerce when the property is not already an array property
      IArrayPropertyInfo arrayProp = !(property instanceof IArrayPropertyInfo) && property != null
          ? (IArrayPropertyInfo) TypeAsTransformer.coerceValue(property, TypeSystem.getByFullName("gw.entity.IArrayPropertyInfo", "_default_"), RuntimeCoercer.instance())
          : (IArrayPropertyInfo) property;
      // All keys go to one loader call rather than one load per key.
      List loaded = BeanLoader.loadArrays(keys, arrayProp);
      IType elementType = (IType) typeC.get();
      // A null loader result raises NullPointerException before the cast is attempted.
      if (loaded == null) {
        throw new NullPointerException();
      }
      return CoreListEnhancement.cast(loaded, new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.KeyableBean", "_default_")), typeC, elementType);
    }
    return new ArrayList<>();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
