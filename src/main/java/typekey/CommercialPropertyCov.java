/*
 * Wraps each code of one type list in a Java object that stores only a TypeKeyImplManager for that
 * code. Instance accessors fetch the current TypeKeyInternal from the manager and pass the call
 * straight through. Static lookups resolve codes through the list reached via TYPE. At class load,
 * a friend accessor is registered that can clear a key's cached implementation, expose it, or
 * build new keys with the private constructor. Serialization swaps the key for a proxy on write,
 * and direct reads are rejected.
 */
package typekey;

import com.elnovio._generated.typekey.CommercialPropertyCovInternalAccess;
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
public class CommercialPropertyCov implements TypeKey {

  /**
   * Built first during class initialization, since Java runs static initializers top to bottom; at
   * this point TYPE is null and no accessor is registered yet.
   */
  public static final CommercialPropertyCov TC_COMMERCIALPROPERTYCOV =
    new CommercialPropertyCov ( "CommercialPropertyCov" ) ;

  /**
   * A raw cast turns the intrinsic type cache into a typed reference, so its type argument goes
   * unchecked; each static lookup starts with get() on it.
   */
  public static final TypeListTypeReference<CommercialPropertyCov> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "CommercialPropertyCov" ) ;
  /**
   * Final field: the key keeps one code for life, although the implementation behind it can be
   * reset.
   */
  private final TypeKeyImplManager _typeKeyImplManager ;

  static
  {
    // Because both the constructor and this field are private, the accessor registered here is the
    // only way other code can reach them.
    CommercialPropertyCovInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<CommercialPropertyCov>()
    {
      public void clearCache( CommercialPropertyCov typeKey )
      {
        // After this, the next getTypeKeyImpl call on the key has to supply the implementation
        // again.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }


      public TypeKeyInternal getInternalInterface( CommercialPropertyCov typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }


      public CommercialPropertyCov newInstance( String code )
      {
        return new CommercialPropertyCov( code );
      }
    } ) ;
  }

  private CommercialPropertyCov( String code )
  {
    // The manager receives this before the constructor has finished and before this field holds a
    // value.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code ) ;
  }

  public int compareTo( TypeKey other )
  {
    // The sort order comes wholly from the implementation, not from the code text.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other ) ;
  }

  @Deprecated
  public CommercialPropertyCov get( )
  {
    return this ;
  }
  
  public static CommercialPropertyCov get( String code )
  {
    // Identical to getTypeKey; a key of another class from the list makes the cast throw
    // ClassCastException.
    return (CommercialPropertyCov) TYPE.get().getTypeKey( code ) ;
  }
  
  public static List<CommercialPropertyCov> getAllTypeKeys() {
    // True includes retired keys, giving the same contents as the deprecated array form of
    // getTypeKeys.
    return TYPE.get().getTypeKeys( true ) ;
	}
  
  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories() ;
  }

  public String getCode()
  {
    // Takes the code directly from the manager rather than from the implementation, unlike its
    // neighbours.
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

  public static CommercialPropertyCov getTypeKey( String code )
  {
    return (CommercialPropertyCov) TYPE.get().getTypeKey( code ) ;
  }
  
  @Deprecated
  public static CommercialPropertyCov[] getTypeKeys( )
  {
    // Includes retired keys and copies them into a new array.
    return (CommercialPropertyCov[]) TYPE.get().getTypeKeys( true ).toArray( new CommercialPropertyCov[0] ) ;
  }
  
  public static List<CommercialPropertyCov> getTypeKeys( boolean includeRetired )
  {
    // False omits retired keys; true returns what getAllTypeKeys returns.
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

  public CommercialPropertyCov getValue()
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
    // Java serialization calls this only when the stream holds this class itself; the exception
    // forces restoring through the proxy from writeReplace.
    throw new InvalidObjectException( "Proxy required" ) ;
  }

  public String toString()
  {
    // String conversion shows the implementation's display name rather than the code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // The proxy is written in place of the key, so the stream never holds the key itself.
    return new TypeKeySerializationProxy( this ) ;
  }
}
