/*
 * Represents the RateBookStatus type-key values as objects that keep a code and pass almost every
 * question about themselves to an implementation obtained from a TypeKeyImplManager. Four codes
 * are built as constants when the class loads. After that, a static block registers a
 * TypeKeyFriendAccess through which framework code can create instances by code, read the resolved
 * implementation, or reset it. Static lookups go through the TYPE reference to the type list, and
 * serialization writes a TypeKeySerializationProxy in place of an instance while refusing to read
 * one directly.
 */
package typekey;

import com.elnovio._generated.typekey.RateBookStatusInternalAccess;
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
public class RateBookStatus implements TypeKey
{
  /**
   * Static fields initialize in textual order, so these four instances exist before TYPE and
   * before the static block registers the friend accessor.
   */
  public final static RateBookStatus TC_ACTIVE = new RateBookStatus("Active");
  public final static RateBookStatus TC_APPROVED = new RateBookStatus("Approved");
  public final static RateBookStatus TC_DRAFT = new RateBookStatus("Draft");
  public final static RateBookStatus TC_STAGE = new RateBookStatus("Stage");
  
  public final static TypeListTypeReference<RateBookStatus> TYPE = new TypeListIntrinsicTypeCache<RateBookStatus>("RateBookStatus");

  static
  {
    // The constructor is private, so the newInstance callback registered here is the only route by
    // which code outside this class gets a new RateBookStatus.
    RateBookStatusInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RateBookStatus>()
    {
      @Override
      public void clearCache(final RateBookStatus megaProxyTK)
      {
        // Only the manager's resolved implementation is reset; the manager itself is a final field
        // and stays the same.
        megaProxyTK._typeKeyImplManager.resetTypeKeyImpl();
      }
          
      @Override
      public TypeKeyInternal getInternalInterface(final RateBookStatus megaProxyTK)
      {
        return megaProxyTK._typeKeyImplManager.getTypeKeyImpl();
      }
      
      @Override
      public RateBookStatus newInstance(final String code)
      {
        return new RateBookStatus(code);
      }
    });
  }
  
  /** Holds the code of this type key and resolves its underlying implementation. */
  private final TypeKeyImplManager _typeKeyImplManager;
  
  private RateBookStatus(final String code)
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
  
  @Override
  public int compareTo(final TypeKey otherKey)
  {
    // Ordering is left to the resolved implementation; this class adds no comparison of its own.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(otherKey);
  }
  
  @Deprecated
  public RateBookStatus get()
  {
    return this;
  }
  
  public static RateBookStatus get(final String code)
  {
    // Same lookup as getTypeKey(String): both ask the list held by TYPE for the key with this
    // code.
    return TYPE.get().getTypeKey(code);
  }
  
  public static List<RateBookStatus> getAllTypeKeys()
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
    // Unlike the other accessors, the code comes from the manager directly rather than through
    // getTypeKeyImpl().
    return _typeKeyImplManager.getCode();
  }
  
  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }
  
  public String getDescription(final ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }
  
  @Override
  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }
  
  @Override
  public String getDisplayName(final ILocale locale)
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
  
  /**
   * Returns the name of the list that this RateBookStatus is part of
   */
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
  
  public int getSortOrder(final ILocale locale)
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }
  
  public static RateBookStatus getTypeKey(final String code)
  {
    return TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static RateBookStatus[] getTypeKeys()
  {
    // toArray with a zero-length array allocates one of the list's size, so a list of four keys
    // yields a new RateBookStatus[4].
    return TYPE.get().getTypeKeys(true).toArray(new RateBookStatus[0]);
  }
  
  public static List<RateBookStatus> getTypeKeys(final boolean includeRetired)
  {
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
  public RateBookStatus getValue()
  {
    return this;
  }
  
  public boolean hasCategory(final TypeKey categoryToCheck)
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
  
  // Instances are only deserialized through TypeKeySerializationProxy.
  private void readObject(final ObjectInputStream in) throws InvalidObjectException
  {
    // Serialization calls this private method for a RateBookStatus found in a stream; throwing
    // rejects any stream that holds the object instead of the proxy.
    throw new InvalidObjectException("Proxy required");
  }
  
  @Override
  public String toString()
  {
    // The string form is the implementation's display name, not the value of getCode().
    return getDisplayName();
  }
  
  private Object writeReplace()
  {
    return new TypeKeySerializationProxy(this);
  }
  
}
