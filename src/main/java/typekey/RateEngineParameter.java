/*
 * Represents RateEngineParameter type-key values and declares no constants, so every instance is
 * created by the newInstance callback it registers with the generated friend accessor when the
 * class loads. Each instance keeps one TypeKeyImplManager for its code, and most methods forward
 * to the implementation that manager returns. Static methods look keys up through the TYPE
 * reference to the type list. Java serialization swaps an instance for a TypeKeySerializationProxy
 * on write and rejects the class itself on read.
 */
package typekey;

import com.elnovio._generated.typekey.RateEngineParameterInternalAccess;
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
public class RateEngineParameter implements TypeKey
{
  
  public final static TypeListTypeReference<RateEngineParameter> TYPE = new TypeListIntrinsicTypeCache<RateEngineParameter>("RateEngineParameter");

  static
  {
    // Registration runs once, during class initialization, and hands over callbacks that reach the
    // private field and private constructor.
    RateEngineParameterInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RateEngineParameter>()
    {
      @Override
      public void clearCache(final RateEngineParameter megaProxyTK)
      {
        // Drops the resolved implementation held by the manager, leaving the final manager field
        // in place.
        megaProxyTK._typeKeyImplManager.resetTypeKeyImpl();
      }
          
      @Override
      public TypeKeyInternal getInternalInterface(final RateEngineParameter megaProxyTK)
      {
        return megaProxyTK._typeKeyImplManager.getTypeKeyImpl();
      }
      
      @Override
      public RateEngineParameter newInstance(final String code)
      {
        // The sole call of the private constructor in this class.
        return new RateEngineParameter(code);
      }
    });
  }
  
  /** Holds the code of this type key and resolves its underlying implementation. */
  private final TypeKeyImplManager _typeKeyImplManager;
  
  private RateEngineParameter(final String code)
  {
    // Passing this ties the manager to the instance it serves; the field is final, so the pairing
    // never changes.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
  
  @Override
  public int compareTo(final TypeKey otherKey)
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(otherKey);
  }
  
  @Deprecated
  public RateEngineParameter get()
  {
    return this;
  }
  
  public static RateEngineParameter get(final String code)
  {
    // Identical to getTypeKey(String); both delegate to the list returned by TYPE.get().
    return TYPE.get().getTypeKey(code);
  }
  
  public static List<RateEngineParameter> getAllTypeKeys()
  {
    // Shorthand for getTypeKeys(true), so retired keys are part of the result.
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
   * Returns the name of the list that this RateEngineParameter is part of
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
  
  public static RateEngineParameter getTypeKey(final String code)
  {
    return TYPE.get().getTypeKey(code);
  }
  
  @Deprecated
  public static RateEngineParameter[] getTypeKeys()
  {
    // The zero-length array only fixes the element type; toArray allocates a fresh array sized to
    // the list, for example three entries give RateEngineParameter[3].
    return TYPE.get().getTypeKeys(true).toArray(new RateEngineParameter[0]);
  }
  
  public static List<RateEngineParameter> getTypeKeys(final boolean includeRetired)
  {
    // Passing false leaves out retired keys; the filtering happens in the type list, not here.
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
  public RateEngineParameter getValue()
  {
    // Returns the instance itself, as the deprecated get() also does.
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
    // Reached only when a stream carries this class directly; the exception stops such a stream
    // from producing an instance.
    throw new InvalidObjectException("Proxy required");
  }
  
  @Override
  public String toString()
  {
    return getDisplayName();
  }
  
  private Object writeReplace()
  {
    // Invoked by serialization before writing, so only a TypeKeySerializationProxy built from this
    // key goes into the stream.
    return new TypeKeySerializationProxy(this);
  }
  
}
