/*
 * Turns each entry of one typelist into a Java object that holds a TypeKeyImplManager and forwards
 * nearly every property to the manager's impl. The code is fixed when the object is built.
 * TC_BUSINESSOWNERSEXCL is created while the class initializes, before the static block registers
 * the factory and the cache hooks with the generated accessor. Static lookups query the typelist
 * behind TYPE by code or as a list. Serialization writes a proxy instead, and the class's own
 * serialized form cannot be read.
 */
package typekey;

import com.elnovio._generated.typekey.BusinessOwnersExclInternalAccess;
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

/**
 * No equals or hashCode override, so equality is object identity.
 */
@ExtendedType @SuppressWarnings("deprecation")
public class BusinessOwnersExcl implements TypeKey
{
  public static final TypeListTypeReference<BusinessOwnersExcl> TYPE = new TypeListIntrinsicTypeCache<BusinessOwnersExcl>( "BusinessOwnersExcl" );
  /**
   * Holds the code and gives access to the impl; the property getters depend on it.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private BusinessOwnersExcl( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }


	/**
	 * Initialized in source order after TYPE and before the static block, so its construction runs
	 * before the friend accessor is set up.
	 */
	public static final BusinessOwnersExcl TC_BUSINESSOWNERSEXCL = new BusinessOwnersExcl("BusinessOwnersExcl" );

  
  static
  {
    // Builds keys through the private constructor, resets a key's impl for clearCache, and exposes
    // that impl as TypeKeyInternal, all without public API on this class.
    BusinessOwnersExclInternalAccess.FRIEND_ACCESSOR.init(
      new TypeKeyFriendAccess<BusinessOwnersExcl>()
      {
          public BusinessOwnersExcl newInstance( String code )
          {
            return new BusinessOwnersExcl( code );
          }

          public void clearCache( BusinessOwnersExcl typeKey )
          {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          public TypeKeyInternal getInternalInterface( BusinessOwnersExcl typeKey )
          {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
      } );
  }


  @Override
  public int compareTo( TypeKey arg0 )
  {
    // The impl decides ordering; the code string plays no direct part here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }


  /**
   * @deprecated
   */
  public BusinessOwnersExcl get()
  {
    // Deprecated; returns this, as getValue() does.
    return this;
  }

  public static BusinessOwnersExcl get( String code )
  {
    return TYPE.get().getTypeKey( code );
  }

  public static List<BusinessOwnersExcl> getAllTypeKeys()
  {
    // Includes retired entries, the same as getTypeKeys(true).
    return TYPE.get().getTypeKeys( true );
  }


	public TypeKey[] getCategories()
	{
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

  public String getCode()
  {
    // Read from the manager directly rather than through getTypeKeyImpl().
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
    // Deprecated alias for getEntityType().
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
	public static BusinessOwnersExcl getTypeKey( String code )
	{
		return ( BusinessOwnersExcl ) TYPE.get().getTypeKey( code );
	}


  /**
   * Retrieve list of valid type keys.
   * 
   * @deprecated
   * @return list of type keys
   */
	@Deprecated
	public static BusinessOwnersExcl[] getTypeKeys()
	{
		// The zero-length BusinessOwnersExcl array makes toArray allocate a new array of the
		// list's size and type, so the cast holds; retired entries are included.
		return ( BusinessOwnersExcl[] ) TYPE.get().getTypeKeys( true ).toArray( new BusinessOwnersExcl[0] );
	}


  /**
   * Retrieve list of valid type keys.
   * 
   * @param includeRetired includes retired entries if true
   * 
   * @return list of type keys
   */
	public static List<BusinessOwnersExcl> getTypeKeys( boolean includeRetired )
	{
		// With false, retired entries are left out of the returned list.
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

	public BusinessOwnersExcl getValue()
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

	public boolean isRetired()
	{
		return _typeKeyImplManager.getTypeKeyImpl().isRetired();
	}

  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    // Always throws, so a stream holding this class's own form fails; only the proxy form from
    // writeReplace is meant to be read.
    throw new InvalidObjectException( "Proxy required" );
  }

  @Override
  public String toString()
  {
    // toString gives the impl's display name, so it relies on the impl resolving.
    return getDisplayName();
  }
  
  private Object writeReplace()
  {
    return new TypeKeySerializationProxy( this );
  }
}
