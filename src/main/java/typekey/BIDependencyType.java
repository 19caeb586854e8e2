/*
 * Defines a typelist-backed key type with four predefined values whose codes are capitalized words
 * such as "Leader" and "Recipient". Each instance wraps a TypeKeyImplManager created from itself
 * and its code; getCode reads the manager directly while display text, description, ordinal,
 * priority, sort order, categories and retirement come from the impl the manager returns. Static
 * finders reach the typelist named "BIDependencyType" through TYPE. A friend accessor registered
 * at class load is the outside path to the private state and constructor, and serialization is
 * forced through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.BIDependencyTypeInternalAccess;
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
public class BIDependencyType implements TypeKey
{
  /**
   * Codes keep their capitalization exactly as written here; a lookup by code passes that string
   * to the typelist unchanged.
   */
  public static final BIDependencyType TC_CONTRIBUTING = new BIDependencyType( "Contributing" );
  public static final BIDependencyType TC_LEADER = new BIDependencyType( "Leader" );
  public static final BIDependencyType TC_MANUFACTURING = new BIDependencyType( "Manufacturing" );
  public static final BIDependencyType TC_RECIPIENT = new BIDependencyType( "Recipient" );
  /**
   * Created after the four keys because static initializers run in textual order; every static
   * finder goes through TYPE.get().
   */
  public static final TypeListTypeReference<BIDependencyType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "BIDependencyType" );
  
  static
  {
    // Registers the friend accessor that can clear an instance's cached impl, read it as
    // TypeKeyInternal, or build a new instance.
    BIDependencyTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<BIDependencyType>()
      {
      @Override
      public void clearCache( BIDependencyType typeKey )
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
      
      @Override
      public TypeKeyInternal getInternalInterface( BIDependencyType typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      
      @Override
      public BIDependencyType newInstance( String code )
      {
        // Only this anonymous class and the TC_ fields reach the private constructor, so all
        // instances come from one of the two.
        return new BIDependencyType( code );
      }
      } );
  }
  
  private final TypeKeyImplManager _typeKeyImplManager;
  
  private BIDependencyType( String code )
  {
    // The manager is created with this still under construction, binding it to this instance and
    // its code.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }
  
  @Override
  public int compareTo( TypeKey other )
  {
    // Comparison is decided entirely by the impl, so ordering follows its rules rather than the
    // order of the TC_ fields.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other );
  }
  
  @Deprecated
  public BIDependencyType get()
  {
    return this;
  }
  
  public static BIDependencyType get( String code )
  {
          return (BIDependencyType) TYPE.get().getTypeKey( code );

  }
  
  public static List<BIDependencyType> getAllTypeKeys()
  {
          // Includes retired keys; same result as getTypeKeys(true).
          return TYPE.get().getTypeKeys( true );

  }
  
  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  @Override
  public String getCode()
  {
    // The code comes straight from the manager, without the impl lookup the other getters make.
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
  
  @Override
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
  
  @Override
  public int getPriority()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }
  
  public int getSortOrder( ILocale locale )
  {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
  }
  
  public static BIDependencyType getTypeKey( String code )
  {
          // Same lookup as get(String), cast to this class from the typelist's general TypeKey.
          return (BIDependencyType) TYPE.get().getTypeKey( code );

  }
  
  @Deprecated
  public static BIDependencyType[] getTypeKeys()
  {
          // Always includes retired keys and copies the list into a fresh typed array.
          return (BIDependencyType[]) TYPE.get().getTypeKeys( true ).toArray( new BIDependencyType[0] );
  }
  
  public static List<BIDependencyType> getTypeKeys( boolean includeRetired )
  {
          // With false, retired keys are filtered by the typelist before the list is returned.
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
  
  @Override
  public BIDependencyType getValue()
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
  
  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    // Refuses direct deserialization; readable data can only come from the proxy that writeReplace
    // writes.
    throw new InvalidObjectException( "Proxy required" );
  }
  
  @Override
  public String toString()
  {
    // Uses the display name, so string output follows the impl's display text rather than the
    // code.
    return getDisplayName();
  }
  
  private Object writeReplace()
  {
    // Java serialization writes this proxy in place of the instance, which readObject relies on.
    return new TypeKeySerializationProxy( this );
  }
}
