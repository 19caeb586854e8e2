package gw.plugin.integration;

import com.elnovio.pl.web.controller.UserDisplayableException;

import gw.api.locale.DisplayKey;
import gw.api.util.mapping.GWObjectUtils;
import gw.api.util.mapping.IFieldMapper;
import gw.api.util.mapping.NameTranslator;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer;
import gw.internal.gosu.parser.LocalClassForNameHack;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Objects;

/**
* Recursive object converter implementation.
*/
public class ObjectConverterImpl implements ObjectConverter, IGosuClassObject
{
  /**
   * Supplies the translated class, typelist and typecode names and the field mapper for each
   * source property.
   */
  NameTranslator _nameTranslator;
  /**
   * Keyed by reference, not equals(), so two equal but distinct source objects each get their own
   * copy. Entries are never removed, so a converter reused for later calls returns the copies it
   * made earlier.
   */
  IdentityHashMap<Object, Object> _convertedGWObjects = new IdentityHashMap<Object, Object>(); // Map of objects to converted Objects

  String _targetEnumPackage;

  /**
   * Runs once when the class is loaded, before any instance is created.
   */
  static
  {
    GosuClassPathThing.init();
  }

  /**
   * @param nameTranslator
   * The name translator used to translate classes, names and typecodes and to look up the field mappers
   *
   * @param targetEnumPackage
   * The package prefix prepended to the translated typelist names
   */
  public ObjectConverterImpl( NameTranslator nameTranslator, String targetEnumPackage )
  {
    _nameTranslator = nameTranslator;
    _targetEnumPackage = targetEnumPackage;
  }

  public NameTranslator getTranslator()
  {
    return _nameTranslator;
  }

  /**
   * Checks run in order: null, GW object, array of GW objects, String array, typelist value. A
   * String array and any other value are returned as the same reference, not copied.
   */
  public Object convert(Object value, IType valueType)
  {
    try {
      Object newValue = null;

      if (value == null) {
            return null;
        } else if (GWObjectUtils.isGWObject(value, (NameTranslator) null)) {
            // This is a GW entity or typecode object.  Create a version for the integration system

            newValue = convertGWObject(value);
        } else if (GosuRuntimeMethods.typeof(value).isArray()
                && GWObjectUtils.isGWClass(GosuRuntimeMethods.typeof(value).getComponentType(), (NameTranslator) null)) {
            // An array of GW objects.  Convert each element into an array of the translated component type

            Object[] array = (Object[]) TypeAsTransformer.coerceValue(value, TypeSystem.get(Object[].class), RuntimeCoercer.instance());
            // The element type comes from the runtime array, so the new array has the translated
            // runtime component type.
            IType targetArrayType = _nameTranslator.translateClass(
                    GosuRuntimeMethods.typeof(value).getComponentType());  // The translated component type
            // The new array has the same length as the source array, so index stays within bounds
            // in the loop below.
            Object anyArray = targetArrayType.makeArrayInstance(array == null ? 0 : array.length);
            Object[] newArray = (Object[]) TypeAsTransformer.coerceValue(anyArray, TypeSystem.get(Object[].class), RuntimeCoercer.instance());

            int index = 0;
            for (Object obj : array) {
                newArray[index++] = convertGWObject(obj);
            }

            newValue = newArray;
        } else if (GosuRuntimeMethods.typeof(value).isArray()
                && Objects.equals(GosuRuntimeMethods.typeof(value).getComponentType(), TypeSystem.get(String.class))) {

            newValue = value;
        } else if (GWObjectUtils.isEnum(value)) {
        // Typelist value
            newValue = convertEnum(value);
        }
        else
        {
          newValue = value;
        }

      return newValue;
    } catch (UserDisplayableException cause) {
      // Wraps the caught exception in one whose message names the value's runtime type. The
      // caught exception is passed on as the cause.
      throw new UserDisplayableException(DisplayKey.get("Integration.ObjectConverter.CannotConvert",
          GosuRuntimeMethods.typeof(value)), cause);
    }
  }

  public Object convertGWObject(Object base)
  {
    // A cached result means this object was already converted, or is still being converted further
    // up the recursion.
    Object newObj = _convertedGWObjects.get(base);

    if (newObj == null) // Make the converted object
    {
      IType type = this._nameTranslator.translateClass(GosuRuntimeMethods.typeof(base));

      assert GWObjectUtils.isGWClass(type, (NameTranslator) null);

      // The translated type must have a no-argument constructor.
      newObj = type.getTypeInfo().getConstructor((IType[]) null).getConstructor().newInstance((Object[]) null);
      // Registered before its fields are mapped, so a property that leads back to base gets this
      // same instance. Mapping fields first would recurse without end on a cycle.
      _convertedGWObjects.put(base, newObj);

      // Walks the properties of the source type. The mapper for each property decides whether and
      // where the value goes on the target.
      Iterator iterator = ForEachStatementTransformer.makeIterator(GosuRuntimeMethods.typeof(base).getTypeInfo().getProperties(), true);

      if (iterator != null)
      {
        while (iterator.hasNext())
        {
          IPropertyInfo prop = (IPropertyInfo) iterator.next();
          IFieldMapper fieldMapper = this._nameTranslator.getFieldMapper(GosuRuntimeMethods.typeof(base), prop);

          fieldMapper.mapField(this, base, newObj, prop);
        }
      }
   }

    return newObj;
  }

  /**
   * Convert the Elnovio enum object to the typekey of the translated typelist
   * @param value the Elnovio enum object
   * @return the typekey of the translated typelist for the translated code
   */
  public Object convertEnum (Object value)
  {
    String code = GWObjectUtils.getCode(value);  // This is the typecode string value
    // Only the relative name is used, so typelists with the same short name in different
    // namespaces translate the same way.
    String tlName = (value == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(value)).getRelativeName(); // The relative class name without a namespace prefix

    String newTLName = this._nameTranslator.translateTypelistName(tlName);

    // Plain concatenation with no separator added, so the prefix must end with a dot. For example,
    // "a.b." plus "Color" gives "a.b.Color".
    newTLName = (this._targetEnumPackage) + newTLName;

    // The code is translated against the source typelist name, not the translated one.
    String newCode = this._nameTranslator.translateTypeCode(tlName, code);
    IType newTLClass = LocalClassForNameHack.forName(newTLName);

    return GWObjectUtils.getTypeKeyFromCode(newCode, newTLClass);
  }

  public String getTargetEnumPackage()
  {
    return this._targetEnumPackage;
  }

  @Override
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
