/*
 * Represents one code of the ContractEffectivePeriod type list as a handle that holds no metadata
 * of its own. No constants are declared, so every instance comes from the accessor's newInstance,
 * which the static block registers right after it assigns TYPE. Instance methods reach labels,
 * descriptions, priority, ordinal and categories through a per-instance manager and the
 * implementation it returns. Static lookups resolve codes through TYPE, a cache named after the
 * list.
 */
package typekey;

import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;

import gw.entity.TypeKey;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

@ExtendedType
public class ContractEffectivePeriod implements gw.entity.TypeKey
{
  public static final gw.pl.persistence.type.TypeListTypeReference<ContractEffectivePeriod> TYPE;

  /**
   * Final and set in the constructor; getCode asks this manager directly, and the other delegates
   * ask it for an implementation, which clearCache can drop.
   */
  private final com.elnovio.commons.typelist.TypeKeyImplManager _typeKeyImplManager;

  private ContractEffectivePeriod( String code )
  {
    // Passes this and the code to the manager, so the manager can tie the implementation it later
    // supplies back to this key.
    _typeKeyImplManager = com.elnovio.commons.typelist.TypeKeyImplManager.newInstance( this, code );
  }

  public int compareTo( TypeKey arg0 )
  {
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public ContractEffectivePeriod get()
  {
    return this;
  }

  public static ContractEffectivePeriod get( String code )
  {
    // The same lookup as getTypeKey; both return the cached list's answer cast to this class.
    return (ContractEffectivePeriod)TYPE.get().getTypeKey( code );
  }

  public static java.util.List<ContractEffectivePeriod> getAllTypeKeys()
  {
    // Includes retired codes; use getTypeKeys(false) to leave them out.
    return TYPE.get().getTypeKeys( true );
  }

  public gw.entity.TypeKey[] getCategories()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
    // Only this getter bypasses getTypeKeyImpl, so the code stays readable even after clearCache
    // resets the implementation.
    return this._typeKeyImplManager.getCode();
  }

  public String getDescription()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription( gw.i18n.ILocale locale )
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription( locale );
  }

  public String getDisplayName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName( gw.i18n.ILocale locale )
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName( locale );
  }

  public gw.entity.IEntityType getEntityType()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public gw.entity.ITypeList getIntrinsicType()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder( gw.i18n.ILocale locale )
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder( locale );
  }

  public static ContractEffectivePeriod getTypeKey( String code )
  {
    return (ContractEffectivePeriod)TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static ContractEffectivePeriod[] getTypeKeys()
  {
    // Includes retired codes like getAllTypeKeys; the empty array only gives toArray the element
    // type, and a correctly sized one is allocated.
    return (ContractEffectivePeriod[])TYPE.get().getTypeKeys( true ).toArray( new ContractEffectivePeriod[0] );
  }

  public static java.util.List<ContractEffectivePeriod> getTypeKeys( boolean includeRetired )
  {
    return TYPE.get().getTypeKeys( includeRetired );
  }

  public String getUnlocalizedDescription()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public ContractEffectivePeriod getValue()
  {
    return this;
  }

  public boolean hasCategory( gw.entity.TypeKey categoryToCheck )
  {
    return this._typeKeyImplManager.getTypeKeyImpl().hasCategory( categoryToCheck );
  }

  public boolean isInternal()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject( java.io.ObjectInputStream in ) throws java.io.InvalidObjectException
  {
    // Throwing here blocks plain field-by-field deserialization; writeReplace makes serialization
    // emit a proxy, and restoring goes through that proxy.
    throw new java.io.InvalidObjectException( "Proxy required" );
  }

  public java.lang.String toString()
  {
    // Yields the display name rather than the code, so string conversion returns a label.
    return this.getDisplayName();
  }

  private java.lang.Object writeReplace()
  {
    return new com.elnovio.commons.typelist.TypeKeySerializationProxy( this );
  }

  static
  {
    // The raw cast adapts the cache to the generic TYPE field; the list is identified by the name
    // given here.
    TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "ContractEffectivePeriod" );

    // The accessor gives outside code a way to create instances through the private constructor
    // and to reach or reset a key's manager.
    com.elnovio._generated.typekey.ContractEffectivePeriodInternalAccess.FRIEND_ACCESSOR.init( new com.elnovio.pl.persistence.code.TypeKeyFriendAccess<ContractEffectivePeriod>()
          {
            public void clearCache(ContractEffectivePeriod typeKey)
            {
              // Resets the manager's implementation, so later calls such as getDisplayName use
              // whatever the manager next provides.
              typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            public com.elnovio.commons.entity.type2.TypeKeyInternal getInternalInterface(ContractEffectivePeriod typeKey)
            {
              return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }

            public ContractEffectivePeriod newInstance(String typeKey)
            {
              // The only place the private constructor is called, since this class declares no
              // constants.
              return new ContractEffectivePeriod(typeKey);
            }


          } );
  }
}
