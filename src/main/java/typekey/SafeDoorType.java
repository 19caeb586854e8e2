/*
 * SafeDoorType is a typelist key: each instance holds a manager built from its code and passes
 * most queries (names, descriptions, ordinal, priority, categories, retirement) to an
 * implementation object that the manager supplies. The static lookups resolve codes through the
 * shared TYPE cache. Keys are created only through the friend accessor registered in the static
 * initializer, which also lets holders of that accessor read or reset a key's implementation.
 * Serialization swaps each key for a proxy, and direct deserialization is refused.
 */
package typekey;

import com.elnovio._generated.typekey.SafeDoorTypeInternalAccess;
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
public class SafeDoorType implements gw.entity.TypeKey
{
  /**
   * Cache reference for the typelist named "SafeDoorType"; each static lookup below calls
   * TYPE.get() on every use instead of keeping its own copy.
   */
  public static final TypeListTypeReference<SafeDoorType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("SafeDoorType");
  private final TypeKeyImplManager _typeKeyImplManager;
  
  /**
   * Private, so the friend accessor's newInstance is the only path that constructs keys.
   */
  private SafeDoorType(String code)
  {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
  
  static
  {
    // Gives holders of FRIEND_ACCESSOR three private abilities: creating a key from a code,
    // reading its internal implementation, and resetting that implementation through
    // resetTypeKeyImpl.
    SafeDoorTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<SafeDoorType>()
    {
      public void clearCache(SafeDoorType typeKey)
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
      
      public TypeKeyInternal getInternalInterface(SafeDoorType typeKey)
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      
      public SafeDoorType newInstance(String code)
      {
        return new SafeDoorType(code);
      }
    });
  }
  
  public int compareTo(gw.entity.TypeKey other)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }
  
  @Deprecated
  public SafeDoorType get()
  {
    return this;
  }
  
  /**
   * Same lookup as getTypeKey(String); the result is cast to SafeDoorType.
   */
  public static SafeDoorType get(String code)
  {
    return (SafeDoorType) TYPE.get().getTypeKey(code);
  }
  
  public static List<SafeDoorType> getAllTypeKeys()
  {
    // Passes true, so retired keys are included.
    return TYPE.get().getTypeKeys(true);
  }
  
  public TypeKey[] getCategories()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  public String getCode()
  {
    // Reads the code from the manager itself rather than from the implementation object.
    return this._typeKeyImplManager.getCode();
  }
  
  public String getDescription()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
  }
  
  public String getDescription(ILocale locale)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }
  
  public String getDisplayName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }
  
  public String getDisplayName(ILocale locale)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }
  
  public IEntityType getEntityType()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }
  
  public ITypeList getIntrinsicType()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }
  
  public String getListName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getListName();
  }
  
  @Deprecated
  public String getName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getName();
  }
  
  public int getOrdinal()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }
  
  public int getPriority()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
  }
  
  public int getSortOrder(ILocale locale)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }
  
  public static SafeDoorType getTypeKey(String code)
  {
    return (SafeDoorType) TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static SafeDoorType[] getTypeKeys()
  {
    // Same list as getTypeKeys(true), retired keys included, copied into an array.
    return (SafeDoorType[]) TYPE.get().getTypeKeys(true).toArray(new SafeDoorType[0]);
  }
  
  public static List<SafeDoorType> getTypeKeys(boolean includeRetired)
  {
    return TYPE.get().getTypeKeys(includeRetired);
  }
  
  public String getUnlocalizedDescription()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }
  
  /**
   * Returns the key itself, as the deprecated get() does.
   */
  public SafeDoorType getValue()
  {
    return this;
  }
  
  public boolean hasCategory(gw.entity.TypeKey categoryToCheck)
  {
    return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }
  
  public boolean isInternal()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
  }
  
  public boolean isRetired()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
  }
  
  /**
   * Rejects any stream that carries this class's fields directly, because a valid stream holds
   * only the proxy made by writeReplace.
   */
  private void readObject(ObjectInputStream in)
    throws InvalidObjectException
  {
    throw new InvalidObjectException("Proxy required");
  }
  
  public String toString()
  {
    // Output follows the display name of the default getDisplayName(), not the code.
    return getDisplayName();
  }
  
  private Object writeReplace()
  {
    // Writes a TypeKeySerializationProxy in place of this key, so the manager field is never
    // serialized.
    return new TypeKeySerializationProxy(this);
  }
}
