/*
 * Represents entries of one typelist as objects whose code is fixed at construction and whose
 * other properties are each forwarded to the impl held by a TypeKeyImplManager. The
 * TC_BUSINESSOWNERSCOV constant is built during class initialization. Other instances are made
 * only by the factory registered in the static block, which also exposes hooks to reset or read a
 * key's impl. Static lookups go through TYPE on every call. Serialization substitutes a proxy, and
 * the class's own serialized form is rejected.
 */
package typekey;

import com.elnovio._generated.typekey.BusinessOwnersCovInternalAccess;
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
public class BusinessOwnersCov implements TypeKey
{
  /**
   * Read on each static lookup through TYPE.get(); the result is not kept in a field here.
   */
  public static final TypeListTypeReference<BusinessOwnersCov> TYPE = new TypeListIntrinsicTypeCache<BusinessOwnersCov>( "BusinessOwnersCov" );
  /**
   * Final and set in the constructor, so a key's code never changes after it is built.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private: the only callers are the constant below and the registered factory.
   */
  private BusinessOwnersCov( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }


	/**
	 * Static fields and blocks initialize in source order, so this instance exists before the
	 * friend accessor is registered below.
	 */
	public static final BusinessOwnersCov TC_BUSINESSOWNERSCOV = new BusinessOwnersCov("BusinessOwnersCov" );

  
  /**
   * Hands the generated accessor a way to build keys by code, to reset a key's impl through
   * clearCache, and to return that impl as TypeKeyInternal.
   */
  static
  {
    BusinessOwnersCovInternalAccess.FRIEND_ACCESSOR.init(
      new TypeKeyFriendAccess<BusinessOwnersCov>()
      {
          public BusinessOwnersCov newInstance( String code )
          {
            return new BusinessOwnersCov( code );
          }

          public void clearCache( BusinessOwnersCov typeKey )
          {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          public TypeKeyInternal getInternalInterface( BusinessOwnersCov typeKey )
          {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
      } );
  }


  @Override
  public int compareTo( TypeKey arg0 )
  {
    // Delegates entirely to the impl's compareTo, so sort order follows the impl rather than the
    // code.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }


  /**
   * @deprecated
   */
  public BusinessOwnersCov get()
  {
    return this;
  }

  public static BusinessOwnersCov get( String code )
  {
    return TYPE.get().getTypeKey( code );
  }

  public static List<BusinessOwnersCov> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys( true );
  }


	public TypeKey[] getCategories()
	{
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

  public String getCode()
  {
    // Only this accessor reads from the manager without going through getTypeKeyImpl().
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
    // Deprecated; returns exactly what getEntityType() returns.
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
	public static BusinessOwnersCov getTypeKey( String code )
	{
		// Same lookup as the static get(String); the typelist is fetched from TYPE each time.
		return ( BusinessOwnersCov ) TYPE.get().getTypeKey( code );
	}


  /**
   * Retrieve list of valid type keys.
   * 
   * @deprecated
   * @return list of type keys
   */
	@Deprecated
	public static BusinessOwnersCov[] getTypeKeys()
	{
		// A zero-length BusinessOwnersCov array makes toArray allocate a new array of that runtime
		// type, so the cast holds; retired entries are included.
		return ( BusinessOwnersCov[] ) TYPE.get().getTypeKeys( true ).toArray( new BusinessOwnersCov[0] );
	}


  /**
   * Retrieve list of valid type keys.
   * 
   * @param includeRetired includes retired entries if true
   * 
   * @return list of type keys
   */
	public static List<BusinessOwnersCov> getTypeKeys( boolean includeRetired )
	{
		// With true this matches getAllTypeKeys(); with false retired entries are left out.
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

	public BusinessOwnersCov getValue()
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
    // Always throws, so an instance is never read back from its own serialized form; the proxy
    // form is expected.
    throw new InvalidObjectException( "Proxy required" );
  }

  @Override
  public String toString()
  {
    return getDisplayName();
  }
  
  private Object writeReplace()
  {
    // Java serialization writes this proxy, built from the instance, in place of the object.
    return new TypeKeySerializationProxy( this );
  }
}
