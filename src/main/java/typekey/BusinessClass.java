/*
 * Wraps one entry of the typelist behind TYPE as a Java object that keeps only a
 * TypeKeyImplManager. The code is fixed when the object is built, and every other property is read
 * through the manager's impl. The constructor is private and is called only from the factory that
 * the static block registers, and that block also lets the platform reset or read the manager's
 * impl. Static lookups fetch the typelist from TYPE and query it by code or as a list. Under Java
 * serialization a proxy is written in place of the object.
 */
package typekey;

import com.elnovio._generated.typekey.BusinessClassInternalAccess;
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
 * equals and hashCode are not overridden, so two instances are equal only when they are the same
 * object.
 */
@ExtendedType @SuppressWarnings("deprecation")
public class BusinessClass implements TypeKey
{
  public static final TypeListTypeReference<BusinessClass> TYPE = new TypeListIntrinsicTypeCache<BusinessClass>( "BusinessClass" );
  /**
   * Set once in the constructor from this object and its code; every delegating accessor below
   * goes through it.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private BusinessClass( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }



  
  /**
   * Runs once at class initialization and gives the generated accessor a factory plus two hooks:
   * clearCache resets the manager's impl, and getInternalInterface returns that impl as
   * TypeKeyInternal.
   */
  static
  {
    BusinessClassInternalAccess.FRIEND_ACCESSOR.init(
      new TypeKeyFriendAccess<BusinessClass>()
      {
          public BusinessClass newInstance( String code )
          {
            return new BusinessClass( code );
          }

          public void clearCache( BusinessClass typeKey )
          {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          public TypeKeyInternal getInternalInterface( BusinessClass typeKey )
          {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
      } );
  }


  /**
   * Ordering comes wholly from the impl, not from comparing code strings.
   */
  @Override
  public int compareTo( TypeKey arg0 )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }


  /**
   * @deprecated
   */
  public BusinessClass get()
  {
    return this;
  }

  /**
   * Does the same lookup as getTypeKey(String), without the cast.
   */
  public static BusinessClass get( String code )
  {
    return TYPE.get().getTypeKey( code );
  }

  public static List<BusinessClass> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys( true );
  }


	public TypeKey[] getCategories()
	{
		return _typeKeyImplManager.getTypeKeyImpl().getCategories();
	}

  /**
   * Reads the code from the manager itself; unlike the property getters, it does not call
   * getTypeKeyImpl().
   */
  public String getCode()
  {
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
	public static BusinessClass getTypeKey( String code )
	{
		return ( BusinessClass ) TYPE.get().getTypeKey( code );
	}


  /**
   * Retrieve list of valid type keys.
   * 
   * @deprecated
   * @return list of type keys
   */
	@Deprecated
	public static BusinessClass[] getTypeKeys()
	{
		// Includes retired entries. toArray with a zero-length BusinessClass array allocates a new
		// array sized to the list, which is why the cast to BusinessClass[] holds.
		return ( BusinessClass[] ) TYPE.get().getTypeKeys( true ).toArray( new BusinessClass[0] );
	}


  /**
   * Retrieve list of valid type keys.
   * 
   * @param includeRetired includes retired entries if true
   * 
   * @return list of type keys
   */
	public static List<BusinessClass> getTypeKeys( boolean includeRetired )
	{
		// Passing true gives the same list as getAllTypeKeys().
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

	public BusinessClass getValue()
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
    // Always throws, so a stream holding this class's own serialized form fails to read; only the
    // proxy form is accepted.
    throw new InvalidObjectException( "Proxy required" );
  }

  @Override
  public String toString()
  {
    // Returns the impl's display name, so printing an instance depends on the impl resolving.
    return getDisplayName();
  }
  
  private Object writeReplace()
  {
    // Java serialization writes this proxy, built from this instance, instead of the object.
    return new TypeKeySerializationProxy( this );
  }
}
