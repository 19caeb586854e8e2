/*
 * Classifies runtime objects and Gosu types as entities or typekey-style enumerations, reads
 * enumeration codes, and maps typekey values between typelists by static property name. The entity
 * and enumeration checks first test assignability to KeyableEntity or TypeKey, looked up by full
 * name, then fall back to name patterns for soap types. convertTypeKey and getTypeKeyFromCode scan
 * static properties reflectively and return null when nothing matches.
 */
package gw.plugin.integration.utils;

import gw.api.util.TypeUtil;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer;
import gw.internal.gosu.parser.JavaType_Proxy;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.ITypeInfo;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.external.typelist.TypeKey;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Pattern;

public class GWObjectUtils implements IGosuClassObject {
  static {
    // Runs once when the class loads, before any static method here queries the type system.
    GosuClassPathThing.init();
  }

  /**
   * matches() must cover the whole name, so only three-segment names such as soap.x.entity.Foo
   * pass, while soap.x.entity.Foo.Bar fails.
   */
  static Pattern ENTITY_NAME_PATTERN = Pattern.compile("soap\\.\\w+\\.entity\\.\\w+");
  static Pattern ENUMS_NAME_PATTERN = Pattern.compile("soap\\.\\w+\\.enums\\.\\w+");

  /**
   * A null object is tested as the void type rather than passed on as null.
   */
  public static boolean isGWObject(Object object) {
    return isGWClass((object == null) ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(object));
  }

  public static boolean isGWClass(IType clazz) {
    if (clazz == null) {
      return false;
    } else if (!TypeUtil.isNominallyOrStructurallyAssignable((JavaType_Proxy) TypeSystem.getByFullName("gw.pl.external.entity.KeyableEntity", "_default_"), clazz)) { // First check KeyableEntity, then fall back to the SOAP entity name pattern
      // Array types are rejected even when their name fits the pattern.
      return (ENTITY_NAME_PATTERN.matcher(clazz.getName()).matches()) && (!clazz.isArray());
    } else {
      return true;
    }
  }


  /**
   * null returns false at once, unlike isGWObject, which tests the void type instead.
   */
  public static boolean isEnum(Object enumeration) {
    if (enumeration == null) {
      return false;
    } else {
      return isEnumType((enumeration == null) ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(enumeration));
    }
  }

  public static boolean isEnumType(IType clazz) {
    if (!TypeUtil.isNominallyOrStructurallyAssignable((JavaType_Proxy) TypeSystem.getByFullName("gw.pl.external.typelist.TypeKey", "_default_"), clazz)) {  // Check for TypeKey first
      return (ENUMS_NAME_PATTERN.matcher(clazz.getName()).matches()) && (!clazz.isArray());
    } else {
      return true;
    }
  }

  public static String getCode(Object enumeration) {
    if (!isEnum(enumeration)) {
      throw new IllegalArgumentException("Object is not an enumberation.");
    }

    String code = null;

    // Only values whose runtime type is in the typekey namespace are coerced to TypeKey for
    // getCode; any other enumeration, such as a soap enum matched by name, gives its toString().
    if (GosuRuntimeMethods.typeof(enumeration).getNamespace().equals("typekey")) {
      TypeKey typeKey = (TypeKey) TypeAsTransformer.coerceValue(enumeration, TypeSystem.getByFullName("gw.pl.external.typelist.TypeKey", "_default_"), RuntimeCoercer.instance());
      code = (typeKey == null) ? null : typeKey.getCode();
    } else {
      code = enumeration.toString();
    }
    return code;
  }

  /**
   * Finds the first static property of the value's own type whose value equals it, then returns
   * the target typelist's static property with the same name, ignoring case: a value held in
   * ACTIVE maps to the target's Active. Returns null if either step finds nothing.
   */
  public static Object convertTypeKey(Object enumerationCode, IType iTargetTypelist) {
    IType sourceType = (enumerationCode == null) ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(enumerationCode);
    ITypeInfo sourceInfo = (sourceType == null) ? null : sourceType.getTypeInfo();
    Iterator iterator = ForEachStatementTransformer.makeIterator((sourceInfo == null) ? null : sourceInfo.getProperties(), true);
    if (iterator != null) {
      while (iterator.hasNext()) {
        IPropertyInfo propertyInfo = (IPropertyInfo) iterator.next();
        if (propertyInfo != null && propertyInfo.isStatic()) {
          // Static accessors are read with the type itself as target, and Objects.equals tolerates
          // a null property value.
          if (Objects.equals(enumerationCode, propertyInfo.getAccessor().getValue(sourceType))) {
            // Found the code, now lookup the value...
            ITypeInfo targetInfo = (iTargetTypelist == null) ? null : iTargetTypelist.getTypeInfo();
            Iterator targetIterator = ForEachStatementTransformer.makeIterator((targetInfo == null) ? null : targetInfo.getProperties(), true);
            if (targetIterator != null) {
              while (targetIterator.hasNext()) {
                IPropertyInfo propertyRefInfo = (IPropertyInfo) targetIterator.next();
                if (propertyRefInfo != null && propertyRefInfo.isStatic()) {
                  if (propertyRefInfo.getName().equalsIgnoreCase(propertyInfo.getName())) {
                    return propertyRefInfo.getAccessor().getValue(iTargetTypelist);
                  }
                }
              }
            }
          }
        }
      }
    }
    return null;
  }

  /**
   * Matches code against static property names, not TypeKey codes, ignoring case, so "open" finds
   * OPEN; returns null for a null typelist or no match.
   */
  public static Object getTypeKeyFromCode(String code, IType iTypelist) {
    ITypeInfo typelistInfo = (iTypelist == null) ? null : iTypelist.getTypeInfo();
    Iterator iterator = ForEachStatementTransformer.makeIterator((typelistInfo == null) ? null : typelistInfo.getProperties(), true);
    if (iterator != null) {
      while (iterator.hasNext()) {
        IPropertyInfo propertyInfo = (IPropertyInfo) iterator.next();
        if (propertyInfo != null && propertyInfo.isStatic()) {
          if (propertyInfo.getName().equalsIgnoreCase(code)) {
            return propertyInfo.getAccessor().getValue(iTypelist);
          }
        }
      }
    }
    return null;
  }


  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
