/*
 * Represents RateFactorRow type-key values; the class creates a single constant for its one
 * declared code and can make more instances on request through the friend accessor it registers at
 * class load. An instance stores only its TypeKeyImplManager, and most methods ask that manager
 * for the implementation and forward to it, so what an instance reports depends on that
 * implementation. TYPE is the path for static lookups by code and for listing keys. Serialized
 * instances are replaced by a TypeKeySerializationProxy, and direct reads are refused.
 */
package typekey;

import com.elnovio._generated.typekey.RateFactorRowInternalAccess;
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
public class RateFactorRow implements TypeKey
{
  /**
   * Created as static initialization begins, so it exists before TYPE and before the friend
   * accessor below is registered.
   */
  public final static RateFactorRow TC_RATEFACTORROW = new RateFactorRow("RateFactorRow");
  
  public final static TypeListTypeReference<RateFactorRow> TYPE = new TypeListIntrinsicTypeCache<RateFactorRow>("RateFactorRow");

  static
  {
    // Hands the generated accessor three callbacks; together they let outside framework code
    // manage instances without public access to the constructor or field.
    RateFactorRowInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RateFactorRow>()
    {
      @Override
      public void clearCache(final RateFactorRow megaProxyTK)
      {
        // Resets the cached implementation; later calls go back to getTypeKeyImpl() on the same
        // final manager.
        megaProxyTK._typeKeyImplManager.resetTypeKeyImpl();
      }
          
      @Override
      public TypeKeyInternal getInternalInterface(final RateFactorRow megaProxyTK)
      {
        return megaProxyTK._typeKeyImplManager.getTypeKeyImpl();
      }
      
      @Override
      public RateFactorRow newInstance(final String code)
      {
        // Only call of the private constructor, so the class itself never creates rows beyond
        // TC_RATEFACTORROW except on request here.
        return new RateFactorRow(code);
      }
    });
  }
  
  /** Holds the code of this type key and resolves its underlying implementation. */
  private final TypeKeyImplManager _typeKeyImplManager;
  
  private RateFactorRow(final String code)
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
  
  @Override
  public int compareTo(final TypeKey otherKey)
  {
    // Ordering is whatever the implementation's compareTo decides for the other key.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(otherKey);
  }
  
  @Deprecated
  public RateFactorRow get()
  {
    return this;
  }
  
  public static RateFactorRow get(final String code)
  {
    // Shares its body with getTypeKey(String), asking TYPE's list for the key with this code.
    return TYPE.get().getTypeKey(code);
  }
  
  public static List<RateFactorRow> getAllTypeKeys()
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
    // Taken from the manager directly, so it does not call getTypeKeyImpl().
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
  
  @Deprecated
  public IEntityType getEntityIntrinsicType()
  {
    // Returns getEntityType() unchanged.
    return getEntityType();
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
   * Returns the name of the list that this RateFactorRow is part of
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
  
  public static RateFactorRow getTypeKey(final String code)
  {
    return TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static RateFactorRow[] getTypeKeys()
  {
    // Converts the full list, retired keys included; for a list of one key the result is a new
    // RateFactorRow[1].
    return TYPE.get().getTypeKeys(true).toArray(new RateFactorRow[0]);
  }
  
  public static List<RateFactorRow> getTypeKeys(final boolean includeRetired)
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
  public RateFactorRow getValue()
  {
    // Returns this instance, the same as the deprecated get().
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
    // Java serialization calls this private hook when it reads the class directly, and the
    // exception ends that read.
    throw new InvalidObjectException("Proxy required");
  }
  
  @Override
  public String toString()
  {
    return getDisplayName();
  }
  
  private Object writeReplace()
  {
    // The returned proxy is what serialization writes in place of this instance.
    return new TypeKeySerializationProxy(this);
  }
  
}
