/*
 * Represents one code of a type list as an object whose getters, apart from get, getValue and
 * toString, read through a TypeKeyImplManager made from this instance and its code. The shared
 * TYPE reference serves the static lookups: a single key by code, or the whole list with or
 * without retired entries. New keys come only from the newInstance hook that the static
 * initializer registers with the generated accessor, alongside hooks that reset or read each key's
 * implementation. Writing a key replaces it with a serialization proxy, and reading the class's
 * own form is refused.
 */
package typekey;

import com.elnovio._generated.typekey.SpoilageTypeInternalAccess;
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
public class SpoilageType implements TypeKey
{
  /**
   * Final and assigned once per key in the constructor; getCode reads it directly and the other
   * delegating methods go through its getTypeKeyImpl().
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Each static lookup calls get() here afresh. The string selects the type list, and the raw cast
   * is unchecked.
   */
  public static final TypeListTypeReference<SpoilageType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "SpoilageType" );

  /**
   * Reached only from the accessor's newInstance hook below, so code elsewhere obtains keys
   * through the static lookups instead.
   */
  private SpoilageType( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }


  public int compareTo( TypeKey arg0 )
  {
    // Delegates to the implementation, so the sort order is defined there and not by the code.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public SpoilageType get()
  {
    return this;
  }

  public static SpoilageType get( String code )
  {
    // Identical to getTypeKey; a key of another class from the list would make the cast throw
    // ClassCastException.
    return (SpoilageType) TYPE.get().getTypeKey( code );
  }

  public static List<SpoilageType> getAllTypeKeys()
  {
    // The argument true keeps retired keys in the result.
    return TYPE.get().getTypeKeys( true );
  }

  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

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

  @Deprecated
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

  public static SpoilageType getTypeKey( String code )
  {
    return (SpoilageType) TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static SpoilageType[] getTypeKeys()
  {
    // Copies the retired-inclusive list into an array sized by toArray from the empty array's
    // element type.
    return TYPE.get().getTypeKeys( true ).toArray( new SpoilageType[0] );
  }

  public static List<SpoilageType> getTypeKeys( boolean includeRetired )
  {
    // Pass false to drop retired keys, true for the same result as getAllTypeKeys.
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

  public SpoilageType getValue()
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

  private void readObject( ObjectInputStream in )
    throws InvalidObjectException
  {
    // Any stream that holds this class directly fails here; keys written normally go out as the
    // proxy from writeReplace.
    throw new InvalidObjectException( "Proxy required" );
  }

  @Override
  public String toString()
  {
    // Shows the display name wherever the key is turned into text, not its code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization substitutes this proxy for the key when writing.
    return new TypeKeySerializationProxy( this );
  }


  static
  {
    // Executed once when the class initializes; the three hooks let the generated accessor
    // construct keys, reset a key's cached implementation through its manager, and fetch that
    // implementation.
    SpoilageTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<SpoilageType>()
    {
      public void clearCache( SpoilageType typeKey )
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface( SpoilageType typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public SpoilageType newInstance( String code )
      {
        return new SpoilageType( code );
      }
    } );
  }
}
