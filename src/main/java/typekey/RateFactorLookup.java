/*
 * Represents RateFactorLookup type-key values, with three codes created as constants when the
 * class loads. Each instance holds a TypeKeyImplManager for its code, and nearly all accessors,
 * ordering included, forward to the implementation that manager returns. The static block
 * registers a TypeKeyFriendAccess so framework code can reset that implementation, read it, or
 * create further instances by code through the private constructor. Lookups by code and listings
 * go through TYPE, and serialization writes a TypeKeySerializationProxy in place of an instance.
 */
package typekey;

import com.elnovio._generated.typekey.RateFactorLookupInternalAccess;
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
public class RateFactorLookup implements TypeKey
{
  /**
   * Built during static initialization before TYPE and the friend accessor exist, since static
   * fields and blocks run in textual order.
   */
  public final static RateFactorLookup TC_BARATELOOKUP = new RateFactorLookup("BARateLookup");
  public final static RateFactorLookup TC_HOPRATEFACTORLOOKUP = new RateFactorLookup("HOPRateFactorLookup");
  public final static RateFactorLookup TC_RATEFACTORLOOKUP = new RateFactorLookup("RateFactorLookup");
  
  public final static TypeListTypeReference<RateFactorLookup> TYPE = new TypeListIntrinsicTypeCache<RateFactorLookup>("RateFactorLookup");

  static
  {
    // Callbacks in this anonymous class can reach the private _typeKeyImplManager field and
    // constructor because they are nested in RateFactorLookup.
    RateFactorLookupInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RateFactorLookup>()
    {
      @Override
      public void clearCache(final RateFactorLookup megaProxyTK)
      {
        megaProxyTK._typeKeyImplManager.resetTypeKeyImpl();
      }
          
      @Override
      public TypeKeyInternal getInternalInterface(final RateFactorLookup megaProxyTK)
      {
        // Gives framework code the same implementation object that the public accessors below
        // consult.
        return megaProxyTK._typeKeyImplManager.getTypeKeyImpl();
      }
      
      @Override
      public RateFactorLookup newInstance(final String code)
      {
        return new RateFactorLookup(code);
      }
    });
  }
  
  /** Holds the code of this type key and resolves its underlying implementation. */
  private final TypeKeyImplManager _typeKeyImplManager;
  
  private RateFactorLookup(final String code)
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
  
  @Override
  public int compareTo(final TypeKey otherKey)
  {
    // Comparison is delegated in full, so ordering rules live in the implementation.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(otherKey);
  }
  
  @Deprecated
  public RateFactorLookup get()
  {
    return this;
  }
  
  public static RateFactorLookup get(final String code)
  {
    // Same body as getTypeKey(String), so both return the same result for a code.
    return TYPE.get().getTypeKey(code);
  }
  
  public static List<RateFactorLookup> getAllTypeKeys()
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
    // Read from the manager itself, not from the resolved implementation like the neighbouring
    // accessors.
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
    // Simply returns getEntityType(), so both names yield the same entity type.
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
   * Returns the name of the list that this RateFactorLookup is part of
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
  
  public static RateFactorLookup getTypeKey(final String code)
  {
    return TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static RateFactorLookup[] getTypeKeys()
  {
    // Includes retired keys; toArray allocates an array sized to the list, e.g. three keys give a
    // new RateFactorLookup[3].
    return TYPE.get().getTypeKeys(true).toArray(new RateFactorLookup[0]);
  }
  
  public static List<RateFactorLookup> getTypeKeys(final boolean includeRetired)
  {
    // includeRetired is passed unchanged to the type list, which decides what counts as retired.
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
  public RateFactorLookup getValue()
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
    // Any stream holding a RateFactorLookup itself, rather than the proxy, fails here with
    // InvalidObjectException.
    throw new InvalidObjectException("Proxy required");
  }
  
  @Override
  public String toString()
  {
    // Returns display text from the implementation rather than the code.
    return getDisplayName();
  }
  
  private Object writeReplace()
  {
    // Serialization substitutes the returned proxy for this object before anything of the key is
    // written.
    return new TypeKeySerializationProxy(this);
  }
  
}
