/*
 * Defines a typelist-backed key type with one predefined value, TC_BOPBUILDINGCOV, whose code is
 * "BOPBuildingCov". Each instance keeps a TypeKeyImplManager made from itself and its code, and
 * all metadata, comparison and category queries forward to the impl that manager returns. Static
 * finders go through TYPE to the typelist named "BOPBuildingCov" and cast results to this class.
 * At class load a friend accessor is registered for cache clearing, impl access and construction,
 * and serialization is redirected to a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.BOPBuildingCovInternalAccess;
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
public class BOPBuildingCov implements TypeKey
{
  /**
   * Only key declared here; further instances come from the friend accessor's newInstance.
   */
  public static final BOPBuildingCov TC_BOPBUILDINGCOV = new BOPBuildingCov( "BOPBuildingCov" );
  /**
   * Initialized after the constant, since static fields run in textual order; static finders all
   * read the typelist through it.
   */
  public static final TypeListTypeReference<BOPBuildingCov> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "BOPBuildingCov" );
  
  static
  {
    // Lets outside code reach the private manager and the private constructor through one
    // registered object.
    BOPBuildingCovInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<BOPBuildingCov>()
      {
      @Override
      public void clearCache( BOPBuildingCov typeKey )
      {
        // Resets the manager's impl; instance getters read it again through getTypeKeyImpl.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
      
      @Override
      public TypeKeyInternal getInternalInterface( BOPBuildingCov typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      
      @Override
      public BOPBuildingCov newInstance( String code )
      {
        return new BOPBuildingCov( code );
      }
      } );
  }
  
  private final TypeKeyImplManager _typeKeyImplManager;
  
  private BOPBuildingCov( String code )
  {
    // The manager receives the instance under construction and its code, tying the two together
    // for its whole life.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }
  
  @Override
  public int compareTo( TypeKey other )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other );
  }
  
  @Deprecated
  public BOPBuildingCov get()
  {
    return this;
  }
  
  public static BOPBuildingCov get( String code )
  {
          // Same as getTypeKey(String): the value comes from the typelist and is cast to this
          // class.
          return (BOPBuildingCov) TYPE.get().getTypeKey( code );

  }
  
  public static List<BOPBuildingCov> getAllTypeKeys()
  {
          return TYPE.get().getTypeKeys( true );

  }
  
  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  @Override
  public String getCode()
  {
    // Reads the code from the manager without fetching the impl, unlike the metadata getters.
    return _typeKeyImplManager.getCode();
  }
  
  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }
  
  public String getDescription( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription( locale );
  }
  
  @Override
  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }
  
  @Override
  public String getDisplayName( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName( locale );
  }
  
  @Deprecated
  public IEntityType getEntityIntrinsicType()
  {
    // Alias that forwards to getEntityType.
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
  
  public int getSortOrder( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
  }
  
  public static BOPBuildingCov getTypeKey( String code )
  {
          return (BOPBuildingCov) TYPE.get().getTypeKey( code );

  }
  
  @Deprecated
  public static BOPBuildingCov[] getTypeKeys()
  {
          // Retired keys are included, and the list is copied into a new typed array.
          return (BOPBuildingCov[]) TYPE.get().getTypeKeys( true ).toArray( new BOPBuildingCov[0] );
  }
  
  public static List<BOPBuildingCov> getTypeKeys( boolean includeRetired )
  {
          // Passing false drops retired keys; getAllTypeKeys is this call with true.
          return TYPE.get().getTypeKeys( includeRetired );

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
  public BOPBuildingCov getValue()
  {
    return this;
  }
  
  public boolean hasCategory( TypeKey categoryToCheck )
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory( categoryToCheck );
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
  
  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    // Direct deserialization is refused, so only the proxy written by writeReplace can rebuild a
    // value.
    throw new InvalidObjectException( "Proxy required" );
  }
  
  @Override
  public String toString()
  {
    // Returns the display name from the impl rather than the code.
    return getDisplayName();
  }
  
  private Object writeReplace()
  {
    // Java serialization writes this proxy instead of the instance, so the manager field never
    // enters the stream.
    return new TypeKeySerializationProxy( this );
  }
}
