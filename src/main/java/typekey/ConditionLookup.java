/*
 * Represents the codes of one type list as Java objects, three of which are declared as constants.
 * Each key stores only a TypeKeyImplManager bound to its code. Most instance methods ask that
 * manager for the current TypeKeyInternal and delegate to it. Static lookups reach the list
 * through TYPE. A friend accessor registered during class loading lets other code clear a key's
 * cached implementation, read it, or make new keys via the private constructor. Serialization
 * substitutes a proxy and rejects direct reads.
 */
package typekey;

import com.elnovio._generated.typekey.ConditionLookupInternalAccess;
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
public class ConditionLookup implements TypeKey {

  /**
   * The three constants are built in declaration order during class initialization, each before
   * TYPE is assigned and before the accessor is registered.
   */
  public static final ConditionLookup TC_BACONDLOOKUP =
    new ConditionLookup ( "BACondLookup" ) ;

  public static final ConditionLookup TC_CONDITIONLOOKUP =
    new ConditionLookup ( "ConditionLookup" ) ;

  public static final ConditionLookup TC_HOPCONDITIONLOOKUP =
    new ConditionLookup ( "HOPConditionLookup" ) ;

  /**
   * A raw cast makes the cache usable as a typed reference, without a compiler check on the type
   * argument; every static lookup calls get() on it first.
   */
  public static final TypeListTypeReference<ConditionLookup> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "ConditionLookup" ) ;
  /**
   * Final, so each key keeps its code, while the implementation behind it can be cleared through
   * the accessor.
   */
  private final TypeKeyImplManager _typeKeyImplManager ;

  static
  {
    // The constructor and this field are private, so the accessor set up here is the only outside
    // path to them.
    ConditionLookupInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<ConditionLookup>()
    {
      public void clearCache( ConditionLookup typeKey )
      {
        // Once this runs, the next getTypeKeyImpl call on the key must supply the implementation
        // again.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }


      public TypeKeyInternal getInternalInterface( ConditionLookup typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }


      public ConditionLookup newInstance( String code )
      {
        return new ConditionLookup( code );
      }
    } ) ;
  }

  private ConditionLookup( String code )
  {
    // Passes this to the manager while construction is unfinished and this field is still empty.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code ) ;
  }

  public int compareTo( TypeKey other )
  {
    // Ordering depends only on the implementation; it does not follow the order in which the
    // constants are declared.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other ) ;
  }

  @Deprecated
  public ConditionLookup get( )
  {
    return this ;
  }
  
  public static ConditionLookup get( String code )
  {
    // Behaves as getTypeKey does; the cast throws ClassCastException if the list returns a key of
    // another class.
    return (ConditionLookup) TYPE.get().getTypeKey( code ) ;
  }
  
  public static List<ConditionLookup> getAllTypeKeys() {
    // True includes retired keys, as the deprecated no-argument getTypeKeys does.
    return TYPE.get().getTypeKeys( true ) ;
	}
  
  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories() ;
  }

  public String getCode()
  {
    // Takes the code straight from the manager, not from the implementation.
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

  public static ConditionLookup getTypeKey( String code )
  {
    return (ConditionLookup) TYPE.get().getTypeKey( code ) ;
  }
  
  @Deprecated
  public static ConditionLookup[] getTypeKeys( )
  {
    // Copies every key, retired ones too, into a new array.
    return (ConditionLookup[]) TYPE.get().getTypeKeys( true ).toArray( new ConditionLookup[0] ) ;
  }
  
  public static List<ConditionLookup> getTypeKeys( boolean includeRetired )
  {
    // False drops retired keys; true gives the same list as getAllTypeKeys.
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

  public ConditionLookup getValue()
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
    // Java serialization calls this when a stream holds the class directly; the exception leaves
    // the writeReplace proxy as the only way to restore a key.
    throw new InvalidObjectException( "Proxy required" ) ;
  }

  public String toString()
  {
    // String conversion returns the implementation's display name instead of the code.
    return getDisplayName();
  }

  private Object writeReplace()
  {
    // The proxy is written in the key's place, so the stream never contains the key itself.
    return new TypeKeySerializationProxy( this ) ;
  }
}
