/*
 * Defines a typelist-backed set of values with ten predefined keys, each built from a short code
 * string, plus any further instance made through the friend accessor. Each instance holds one
 * TypeKeyImplManager created with itself and its code. Nearly every instance method forwards to
 * the impl object that manager returns, so names, descriptions, ordering, categories and
 * retirement come from there rather than from this class. Static lookups go through TYPE, which
 * resolves the typelist named "BAStateCovPIPCostType". Serialization is routed through a proxy
 * instead of the object's own fields.
 */
package typekey;

import com.elnovio._generated.typekey.BAStateCovPIPCostTypeInternalAccess;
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
public class BAStateCovPIPCostType implements TypeKey
{
  /**
   * Static fields initialize in textual order, so these ten keys exist before TYPE is set and
   * before the static block hands out the friend accessor.
   */
  public static final BAStateCovPIPCostType TC_BASIC = new BAStateCovPIPCostType( "basic" );
  public static final BAStateCovPIPCostType TC_DEATH = new BAStateCovPIPCostType( "death" );
  public static final BAStateCovPIPCostType TC_FUNERAL = new BAStateCovPIPCostType( "funeral" );
  public static final BAStateCovPIPCostType TC_GUEST = new BAStateCovPIPCostType( "guest" );
  public static final BAStateCovPIPCostType TC_INCOME = new BAStateCovPIPCostType( "income" );
  public static final BAStateCovPIPCostType TC_MANAGEDCARE = new BAStateCovPIPCostType( "managedcare" );
  public static final BAStateCovPIPCostType TC_MEDICAL = new BAStateCovPIPCostType( "medical" );
  public static final BAStateCovPIPCostType TC_OPTIONAL = new BAStateCovPIPCostType( "optional" );
  public static final BAStateCovPIPCostType TC_REHAB = new BAStateCovPIPCostType( "rehab" );
  public static final BAStateCovPIPCostType TC_SERVICES = new BAStateCovPIPCostType( "services" );
  /**
   * Lookup handle for the typelist by name; every static finder calls TYPE.get() on it, so lookups
   * reach the whole list rather than only the TC_ fields above.
   */
  public static final TypeListTypeReference<BAStateCovPIPCostType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "BAStateCovPIPCostType" );
  
  static
  {
    // Registers the outside route into each instance's private manager: clearing its cached impl,
    // reading the impl as TypeKeyInternal, and building new instances through the private
    // constructor.
    BAStateCovPIPCostTypeInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<BAStateCovPIPCostType>()
      {
      @Override
      public void clearCache( BAStateCovPIPCostType typeKey )
      {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
      
      @Override
      public TypeKeyInternal getInternalInterface( BAStateCovPIPCostType typeKey )
      {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      
      @Override
      public BAStateCovPIPCostType newInstance( String code )
      {
        // The constructor is private, so this factory is how a code not declared as a TC_ constant
        // can become an instance.
        return new BAStateCovPIPCostType( code );
      }
      } );
  }
  
  /**
   * Set once per instance in the constructor; the code and all metadata reads go through it.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  
  private BAStateCovPIPCostType( String code )
  {
    // Passes this while still constructing, so the manager is tied to this exact instance and its
    // code.
    _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
  }
  
  @Override
  public int compareTo( TypeKey other )
  {
    // Ordering is whatever the impl decides; this class adds no tie-breaking of its own.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo( other );
  }
  
  @Deprecated
  public BAStateCovPIPCostType get()
  {
    return this;
  }
  
  public static BAStateCovPIPCostType get( String code )
  {
          // Same lookup as getTypeKey(String); the cast narrows the typelist's general TypeKey
          // result to this class.
          return (BAStateCovPIPCostType) TYPE.get().getTypeKey( code );

  }
  
  public static List<BAStateCovPIPCostType> getAllTypeKeys()
  {
          // Passes true, so retired keys are included; this matches getTypeKeys(true).
          return TYPE.get().getTypeKeys( true );

  }
  
  public TypeKey[] getCategories()
  {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }
  
  @Override
  public String getCode()
  {
    // Reads the code from the manager itself, unlike the other accessors, which first fetch the
    // impl object.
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
  
  public static BAStateCovPIPCostType getTypeKey( String code )
  {
          return (BAStateCovPIPCostType) TYPE.get().getTypeKey( code );

  }
  
  @Deprecated
  public static BAStateCovPIPCostType[] getTypeKeys()
  {
          // Array form of getAllTypeKeys: retired keys are included and the list is copied into a
          // new typed array.
          return (BAStateCovPIPCostType[]) TYPE.get().getTypeKeys( true ).toArray( new BAStateCovPIPCostType[0] );
  }
  
  public static List<BAStateCovPIPCostType> getTypeKeys( boolean includeRetired )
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
  
  @Override
  public BAStateCovPIPCostType getValue()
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
    // Rejects any stream that carries this class's own fields, so only the proxy written by
    // writeReplace can be read back.
    throw new InvalidObjectException( "Proxy required" );
  }
  
  @Override
  public String toString()
  {
    // Returns the display name, not the code, so logged or concatenated values show the impl's
    // display text.
    return getDisplayName();
  }
  
  private Object writeReplace()
  {
    // Java serialization calls this hook and writes the proxy in place of this object, which is
    // why readObject refuses direct data.
    return new TypeKeySerializationProxy( this );
  }
}
