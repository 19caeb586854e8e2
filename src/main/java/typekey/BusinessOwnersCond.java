/*
 * Models typelist entries as objects that keep only a TypeKeyImplManager: the code is fixed at
 * construction, and every other property is fetched from the manager's impl. One shared instance,
 * TC_BUSINESSOWNERSCOND, is created during class initialization. Any further instances come from
 * the factory that the static block registers with the generated accessor. Static lookups query
 * the typelist obtained from TYPE. Serialization goes through a proxy object, and the class's own
 * serialized form is refused.
 */
package typekey;

import com.elnovio._generated.typekey.BusinessOwnersCondInternalAccess;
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

@ExtendedType @SuppressWarnings("deprecation")
public class BusinessOwnersCond implements TypeKey
{
  /**
   * Static initializers run in source order, so TYPE is set before the constant below is built.
   */
  public static final TypeListTypeReference<BusinessOwnersCond> TYPE = new TypeListIntrinsicTypeCache<BusinessOwnersCond>( "BusinessOwnersCond" );
  private final TypeKeyImplManager _typeKeyImplManager;

  private BusinessOwnersCond( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }


	/**
	 * Built before the static block runs, so this constructor call happens before the friend
	 * accessor is registered; moving the block above this field would change that order.
	 */
	public static final BusinessOwnersCond TC_BUSINESSOWNERSCOND = new BusinessOwnersCond("BusinessOwnersCond" );

  
  /**
   * Apart from the constant above, this factory is the only path by which instances are created.
   * clearCache and getInternalInterface let the platform reset or read a key's impl without public
   * methods on this class.
   */
  static
  {
    BusinessOwnersCondInternalAccess.FRIEND_ACCESSOR.init(
      new TypeKeyFriendAccess<BusinessOwnersCond>()
      {
          public BusinessOwnersCond newInstance( String code )
          {
            return new BusinessOwnersCond( code );
          }

          public void clearCache( BusinessOwnersCond typeKey )
          {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          public TypeKeyInternal getInternalInterface( BusinessOwnersCond typeKey )
          {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
      } );
  }


  @Override
  public int compareTo( TypeKey arg0 )
  {
    // Ordering is decided by the impl, so keys sort as their impl says, not by code.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }


  /**
   * @deprecated
   */
  public BusinessOwnersCond get()
  {
    return this;
  }

  public static BusinessOwnersCond get( String code )
  {
    // Same lookup as getTypeKey(String) but without a cast.
    return TYPE.get().getTypeKey( code );
  }

  public static List<BusinessOwnersCond> getAllTypeKeys()
  {
    // Includes retired entries, matching getTypeKeys(true).
    return TYPE.get().getTypeKeys( true );
  }


	public TypeKey[] getCategories()
	{
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

  public String getCode()
  {
    // The code comes from the manager directly, not via getTypeKeyImpl().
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

  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName( locale );
  }

  /**
   * @deprecated
   */
  public IEntityType getEntityIntrinsicType()
  {
    // Deprecated alias that forwards to getEntityType().
    return getEntityType();
  }

  public IEntityType getEntityType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  /**
   * @deprecated
   */
  public String getName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
  }



	/**
	 * Get one of the valid type keys based on its code.
	 * 
	 * @param code
	 *            type code to get
	 * 
	 * @return Corresponding type.
	 */
	public static BusinessOwnersCond getTypeKey( String code )
	{
		return ( BusinessOwnersCond ) TYPE.get().getTypeKey( code );
	}


  /**
   * Retrieve list of valid type keys.
   * 
   * @deprecated
   * @return list of type keys
   */
	@Deprecated
	public static BusinessOwnersCond[] getTypeKeys()
	{
		// toArray with a zero-length typed array returns a new array of the list's size, so the
		// cast to BusinessOwnersCond[] succeeds; retired entries are included.
		return ( BusinessOwnersCond[] ) TYPE.get().getTypeKeys( true ).toArray( new BusinessOwnersCond[0] );
	}


  /**
   * Retrieve list of valid type keys.
   * 
   * @param includeRetired includes retired entries if true
   * 
   * @return list of type keys
   */
	public static List<BusinessOwnersCond> getTypeKeys( boolean includeRetired )
	{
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

	public BusinessOwnersCond getValue()
	{
		// Returns this, the same as the deprecated get().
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

	public boolean isRetired()
	{
		return _typeKeyImplManager.getTypeKeyImpl().isRetired();
	}

  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    // Always throws, so reading this class's own serialized form fails; streams are expected to
    // carry the proxy from writeReplace.
    throw new InvalidObjectException( "Proxy required" );
  }

  @Override
  public String toString()
  {
    // The display name comes from the impl, so toString relies on the impl resolving.
    return getDisplayName();
  }
  
  private Object writeReplace()
  {
    return new TypeKeySerializationProxy( this );
  }
}
