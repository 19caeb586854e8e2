/*
 * Gives each code of one type list a Java identity while the list's data stays behind a
 * TypeKeyImplManager held per instance. Almost every instance method obtains the current
 * TypeKeyInternal from that manager and forwards to it. Static methods find keys by code, or list
 * them, through TYPE. A friend accessor registered in the static block exposes resetting, internal
 * access and construction to other code. Java serialization sends a proxy in each key's place and
 * refuses to read a key directly.
 */
package typekey;

import com.elnovio._generated.typekey.CommercialPropertyExclInternalAccess;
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
public class CommercialPropertyExcl implements TypeKey {

  /**
   * Java runs static initializers in order, so this constant is built while TYPE is still null and
   * before the accessor below is installed.
   */
  public static final CommercialPropertyExcl TC_COMMERCIALPROPERTYEXCL =
    new CommercialPropertyExcl ( "CommercialPropertyExcl" ) ;

  /**
   * The cast to the raw type skips the compiler's check of the type argument; each static lookup
   * begins by calling get() here.
   */
  public static final TypeListTypeReference<CommercialPropertyExcl> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "CommercialPropertyExcl" ) ;
  /**
   * Final, so the code never changes for an instance; only the implementation the manager supplies
   * can be discarded through clearCache.
   */
  private final TypeKeyImplManager _typeKeyImplManager ;

  static
  {
    // With the constructor and this field private, the accessor installed here is the sole outside
    // entry point for resetting, reading or creating keys.
    CommercialPropertyExclInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<CommercialPropertyExcl>()
    {
      public void clearCache( CommercialPropertyExcl typeKey )
      {
        // Clears the stored implementation, so the next getTypeKeyImpl call on the key supplies it
        // afresh.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }


      public TypeKeyInternal getInternalInterface( CommercialPropertyExcl typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }


      public CommercialPropertyExcl newInstance( String code )
      {
        return new CommercialPropertyExcl( code );
      }
    } ) ;
  }

  private CommercialPropertyExcl( String code )
  {
    // The manager is handed this before the constructor returns and before this field is set.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code ) ;
  }

  public int compareTo( TypeKey other )
  {
    // The result follows the implementation's ordering, not a comparison of codes.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other ) ;
  }

  @Deprecated
  public CommercialPropertyExcl get( )
  {
    return this ;
  }
  
  public static CommercialPropertyExcl get( String code )
  {
    // Works exactly as getTypeKey; ClassCastException follows if the list yields a key of another
    // class.
    return (CommercialPropertyExcl) TYPE.get().getTypeKey( code ) ;
  }
  
  public static List<CommercialPropertyExcl> getAllTypeKeys() {
    // True keeps retired keys, the same list that the deprecated getTypeKeys turns into an array.
    return TYPE.get().getTypeKeys( true ) ;
	}
  
  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories() ;
  }

  public String getCode()
  {
    // Reads the code from the manager directly, with no call to getTypeKeyImpl.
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

  public static CommercialPropertyExcl getTypeKey( String code )
  {
    return (CommercialPropertyExcl) TYPE.get().getTypeKey( code ) ;
  }
  
  @Deprecated
  public static CommercialPropertyExcl[] getTypeKeys( )
  {
    // Retired keys are included; toArray fills a new array of the right length.
    return (CommercialPropertyExcl[]) TYPE.get().getTypeKeys( true ).toArray( new CommercialPropertyExcl[0] ) ;
  }
  
  public static List<CommercialPropertyExcl> getTypeKeys( boolean includeRetired )
  {
    // Passing false filters out retired keys; true matches getAllTypeKeys.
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

  public CommercialPropertyExcl getValue()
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
    // Java serialization calls this only when a stream holds the class itself; throwing means a
    // key can be restored only through the writeReplace proxy.
    throw new InvalidObjectException( "Proxy required" ) ;
  }

  public String toString()
  {
    // String conversion gives the display name from the implementation, not the code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // The proxy goes into the stream in the key's place, so the key itself is never written.
    return new TypeKeySerializationProxy( this ) ;
  }
}
