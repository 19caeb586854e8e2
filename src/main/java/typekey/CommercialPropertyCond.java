/*
 * Turns each code of one type list into a Java object whose data is held elsewhere. Every instance
 * keeps a TypeKeyImplManager built from itself and its code, and almost every instance method asks
 * it for the current TypeKeyInternal and forwards the call. Static lookups go through TYPE. A
 * friend accessor, registered when the class loads, lets outside code reset, inspect or create
 * instances. Java serialization writes a proxy instead of an instance and refuses to read an
 * instance back directly.
 */
package typekey;

import com.elnovio._generated.typekey.CommercialPropertyCondInternalAccess;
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
public class CommercialPropertyCond implements TypeKey {

  /**
   * Static initializers run in textual order, so this constant is constructed while TYPE is still
   * null and before the friend accessor below is registered.
   */
  public static final CommercialPropertyCond TC_COMMERCIALPROPERTYCOND =
    new CommercialPropertyCond ( "CommercialPropertyCond" ) ;

  /**
   * The raw cast lets the cache serve as a typed reference, and the compiler does not check its
   * type argument; every static lookup calls get() on it.
   */
  public static final TypeListTypeReference<CommercialPropertyCond> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "CommercialPropertyCond" ) ;
  /**
   * Final, so an instance stays bound to one code, while the implementation it hands out can be
   * dropped and rebuilt through clearCache.
   */
  private final TypeKeyImplManager _typeKeyImplManager ;

  static
  {
    // The constructor and the manager field are private, so this accessor is the only route
    // outside the class to reset, read or create keys.
    CommercialPropertyCondInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<CommercialPropertyCond>()
    {
      public void clearCache( CommercialPropertyCond typeKey )
      {
        // Discards the cached implementation; the next getTypeKeyImpl call on this key supplies it
        // again.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }


      public TypeKeyInternal getInternalInterface( CommercialPropertyCond typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }


      public CommercialPropertyCond newInstance( String code )
      {
        return new CommercialPropertyCond( code );
      }
    } ) ;
  }

  private CommercialPropertyCond( String code )
  {
    // Hands this to the manager before construction finishes, while this field is still
    // unassigned.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code ) ;
  }

  public int compareTo( TypeKey other )
  {
    // Ordering is decided entirely by the implementation, not by the code string.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other ) ;
  }

  @Deprecated
  public CommercialPropertyCond get( )
  {
    return this ;
  }
  
  public static CommercialPropertyCond get( String code )
  {
    // Same lookup as getTypeKey; the cast throws ClassCastException if the list returns a key of
    // another class.
    return (CommercialPropertyCond) TYPE.get().getTypeKey( code ) ;
  }
  
  public static List<CommercialPropertyCond> getAllTypeKeys() {
    // Passing true keeps retired keys, the same list the deprecated no-argument getTypeKeys
    // copies.
    return TYPE.get().getTypeKeys( true ) ;
	}
  
  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories() ;
  }

  public String getCode()
  {
    // Unlike the other accessors, this reads the code from the manager itself, without fetching
    // the implementation.
    return _typeKeyImplManager.getCode() ;
  }

  public String getDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription() ;
  }

  public String getDescription( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription( locale ) ;
  }

  public String getDisplayName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName() ;
  }

  public String getDisplayName( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName( locale ) ;
  }

  @Deprecated
  public IEntityType getEntityIntrinsicType()
  {
    return getEntityType() ;
  }

  public IEntityType getEntityType( )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType() ;
  }

  public ITypeList getIntrinsicType()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType() ;
  }

  public String getListName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getListName() ;
  }

  @Deprecated
  public String getName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getName() ;
  }

  public int getOrdinal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal() ;
  }

  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority() ;
  }

  public int getSortOrder( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale ) ;
  }

  public static CommercialPropertyCond getTypeKey( String code )
  {
    return (CommercialPropertyCond) TYPE.get().getTypeKey( code ) ;
  }
  
  @Deprecated
  public static CommercialPropertyCond[] getTypeKeys( )
  {
    // Copies the list, retired keys included, into a new array sized by toArray.
    return (CommercialPropertyCond[]) TYPE.get().getTypeKeys( true ).toArray( new CommercialPropertyCond[0] ) ;
  }
  
  public static List<CommercialPropertyCond> getTypeKeys( boolean includeRetired )
  {
    // With false, retired keys are left out; with true, the result equals getAllTypeKeys.
    return TYPE.get().getTypeKeys( includeRetired ) ;
  }

  public String getUnlocalizedDescription()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription() ;
  }

  public String getUnlocalizedName()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName() ;
  }

  public CommercialPropertyCond getValue()
  {
    return this ;
  }

  public boolean hasCategory( TypeKey categoryToCheck )
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory( categoryToCheck ) ;
  }

  public boolean isInternal()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal() ;
  }

  public boolean isRetired()
  {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired() ;
  }

  private void readObject( ObjectInputStream in )
    throws InvalidObjectException
  {
    // Java serialization calls this when a stream holds this class directly; throwing here means a
    // key can only come back through the proxy that writeReplace writes.
    throw new InvalidObjectException( "Proxy required" ) ;
  }

  public String toString()
  {
    // String conversion yields the implementation's display name, not the code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // Serialization writes this proxy in the key's place, so the stream never holds the key
    // itself.
    return new TypeKeySerializationProxy( this ) ;
  }
}
