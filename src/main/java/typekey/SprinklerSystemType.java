/*
 * Models one code of a type list, with three codes also held as ready-made constants, and sends
 * almost every instance query to a TypeKeyImplManager created from this key and its code. The
 * static methods find a key by code or list the keys through the shared TYPE reference. Apart from
 * the three constants, new keys come from the newInstance hook that the static initializer
 * registers with the generated accessor, along with hooks to reset or read a key's implementation.
 * During class initialization the constants are built first, then TYPE is set, then the hooks are
 * registered. Serialization writes a proxy and rejects the class's own form.
 */
package typekey;

import com.elnovio._generated.typekey.SprinklerSystemTypeInternalAccess;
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
public class SprinklerSystemType implements TypeKey
{
  /**
   * Built in declaration order at class initialization, before TYPE is assigned and before the
   * static block registers the accessor hooks, so each constructor call runs with neither in place
   * yet. Moving these below TYPE or the static block changes that order.
   */
  public static final SprinklerSystemType TC_FULL = new SprinklerSystemType( "full" );
  public static final SprinklerSystemType TC_NONE = new SprinklerSystemType( "none" );
  public static final SprinklerSystemType TC_PARTIAL = new SprinklerSystemType( "partial" );
  /**
   * Final and assigned in the constructor, including for the three constants above. getCode reads
   * it directly; the other delegating methods use its getTypeKeyImpl().
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Assigned after the three constants; every static lookup calls its get() on each use. The raw
   * cast is unchecked.
   */
  public static final TypeListTypeReference<SprinklerSystemType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "SprinklerSystemType" );

  /**
   * Private, so besides the three constants only the accessor's newInstance hook creates keys.
   */
  private SprinklerSystemType( String code )
  {
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }


  public int compareTo( TypeKey arg0 )
  {
    // Ordering comes from the implementation, not from the code string, so "full" need not sort
    // before "none".
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public SprinklerSystemType get()
  {
    return this;
  }

  public static SprinklerSystemType get( String code )
  {
    // Same lookup as getTypeKey; if the list returns a key of another class, the cast throws
    // ClassCastException.
    return (SprinklerSystemType) TYPE.get().getTypeKey( code );
  }

  public static List<SprinklerSystemType> getAllTypeKeys()
  {
    // true keeps retired keys in the list.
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

  public static SprinklerSystemType getTypeKey( String code )
  {
    return (SprinklerSystemType) TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static SprinklerSystemType[] getTypeKeys()
  {
    // Array form of the retired-inclusive list; toArray sizes the result from the empty array's
    // element type.
    return TYPE.get().getTypeKeys( true ).toArray( new SprinklerSystemType[0] );
  }

  public static List<SprinklerSystemType> getTypeKeys( boolean includeRetired )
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

  public SprinklerSystemType getValue()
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
    // Refuses a stream carrying this class directly, so deserialization works only through the
    // proxy that writeReplace puts in the stream.
    throw new InvalidObjectException( "Proxy required" );
  }

  @Override
  public String toString()
  {
    // Text built from a key, for example by concatenation, shows its display name rather than the
    // code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Java serialization writes this proxy wherever the key would have been written.
    return new TypeKeySerializationProxy( this );
  }


  static
  {
    // Runs after the constants and TYPE are set. It hands the generated accessor hooks to
    // construct keys, reset a key's implementation through its manager, and read that
    // implementation, since only this class can touch the private constructor and field.
    SprinklerSystemTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<SprinklerSystemType>()
    {
      public void clearCache( SprinklerSystemType typeKey )
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface( SprinklerSystemType typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public SprinklerSystemType newInstance( String code )
      {
        return new SprinklerSystemType( code );
      }
    } );
  }
}
