/*
 * Defines the RadiusCode type keys, here a single code "200PlusMiles" exposed as TC_200PLUSMILES,
 * which is the TC_ prefix plus the code in upper case. Each key holds a TypeKeyImplManager, and
 * its instance getters read names, descriptions, ordinal, categories and retired state from the
 * impl that manager returns. The static block runs after TC_200PLUSMILES and TYPE are assigned. It
 * gives RadiusCodeInternalAccess an accessor for resetting and reading a key's impl and for
 * creating keys. Static lookups go through TYPE, and serialization goes through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.RadiusCodeInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

@ExtendedType
public class RadiusCode implements TypeKey
{
  /**
   * <p><h3>Available type codes</h3></p>
   * <ul>
   *  <li>{@link #TC_200PLUSMILES}</li>
   * </ul>
   */
  public static final RadiusCode TC_200PLUSMILES = new RadiusCode("200PlusMiles");

  /**
   * The TypeReference class identifying the RadiusCode typelist. The
   * "get()" method referenced via this instance will return the IntrinsicType
   * for this RadiusCode TypeKey.
   */
  public static final TypeListTypeReference<RadiusCode> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache(
      "RadiusCode");

  static
  {
    // Through this accessor other classes can create RadiusCode keys for codes besides
    // "200PlusMiles", since the constructor is private.
    RadiusCodeInternalAccess.FRIEND_ACCESSOR
        .init(new TypeKeyFriendAccess<RadiusCode>()
        {
          @Override
          public void clearCache(RadiusCode typeKey)
          {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          @Override
          public TypeKeyInternal getInternalInterface(
              RadiusCode typeKey)
          {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }

          @Override
          public RadiusCode newInstance(String code)
          {
            // Each call builds a new instance, so two calls with the same code give two distinct
            // objects.
            return new RadiusCode(code);
          }
        });
  }

  /**
   * Final and set in the constructor; apart from the instance getters, the two accessor methods
   * above are the only code that touches it.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private RadiusCode(String code)
  {
    // The manager is given this instance and the code; TC_200PLUSMILES reaches here before TYPE is
    // assigned.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0)
  {
    // Compares through the impl, passing the other key as it is.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public RadiusCode get()
  {
    return this;
  }
  public static RadiusCode get(String code)
  {
    // Identical to getTypeKey(String); both fetch the typelist from TYPE on every call.
    return TYPE.get().getTypeKey(code);
  }

  public static List<RadiusCode> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode()
  {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
  public ITypeList getIntrinsicType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  @Override
  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static RadiusCode getTypeKey(String code)
  {
    return TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static RadiusCode[] getTypeKeys()
  {
    // A fresh array each call, sized by toArray to the list, e.g. length 1 when the list holds
    // only TC_200PLUSMILES.
    return TYPE.get().getTypeKeys(true).toArray(new RadiusCode[0]);
  }

  public static List<RadiusCode> getTypeKeys(boolean includeRetired)
  {
    // Passes the includeRetired flag to the typelist unchanged; getAllTypeKeys() is this call with
    // true.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public RadiusCode getValue()
  {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck)
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException
  {
    // Refuses direct deserialization; keys are rebuilt only from the TypeKeySerializationProxy
    // that writeReplace emits.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString()
  {
    // Delegates to getDisplayName(), so the text may differ from the code "200PlusMiles".
    return this.getDisplayName();
  }

  private Object writeReplace()
  {
    return new TypeKeySerializationProxy(this);
  }
}
