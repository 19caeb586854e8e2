/*
 * Represents one code of the ContractStatus type list and declares two fixed keys, Active and
 * Draft. Each key owns a manager made from its code, and nearly every instance method returns what
 * that manager's current implementation reports, so display text, ordering, categories and retired
 * status come from the loaded list. Static lookups use TYPE, a cache named after the list, and
 * cast their results to this class. The static block assigns TYPE and then registers an accessor
 * that can create further keys and reset a key's implementation.
 */
package typekey;

import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;

import gw.entity.TypeKey;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

@ExtendedType
public class ContractStatus implements gw.entity.TypeKey
{
  /**
   * Built in textual order, Active before Draft, and both before the static block, so TYPE is
   * still null while either constructor runs.
   */
  public static final ContractStatus TC_ACTIVE = new ContractStatus("Active");
  public static final ContractStatus TC_DRAFT = new ContractStatus("Draft");
  public static final gw.pl.persistence.type.TypeListTypeReference<ContractStatus> TYPE;

  /**
   * Holds the code for getCode and supplies the implementation every other delegate reads;
   * clearCache resets only the implementation, not this field.
   */
  private final com.elnovio.commons.typelist.TypeKeyImplManager _typeKeyImplManager;

  private ContractStatus( String code )
  {
    _typeKeyImplManager = com.elnovio.commons.typelist.TypeKeyImplManager.newInstance( this, code );
  }

  public int compareTo( TypeKey arg0 )
  {
    // Comparison is left entirely to the implementation, so the order does not come from the code
    // strings.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public ContractStatus get()
  {
    return this;
  }

  public static ContractStatus get( String code )
  {
    // Identical to getTypeKey: the cached list resolves the code and the result is cast.
    return (ContractStatus)TYPE.get().getTypeKey( code );
  }

  public static java.util.List<ContractStatus> getAllTypeKeys()
  {
    return TYPE.get().getTypeKeys( true );
  }

  public gw.entity.TypeKey[] getCategories()
  {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode()
  {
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

  public static ContractStatus getTypeKey( String code )
  {
    return (ContractStatus)TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static ContractStatus[] getTypeKeys()
  {
    // Returns retired codes as well; the zero-length array only names the element type, and
    // toArray allocates one sized to the list.
    return (ContractStatus[])TYPE.get().getTypeKeys( true ).toArray( new ContractStatus[0] );
  }

  public static java.util.List<ContractStatus> getTypeKeys( boolean includeRetired )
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

  public ContractStatus getValue()
  {
    // Returns this same key, as the deprecated get() does.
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
    // Rejects deserialization straight into this class; together with writeReplace, every
    // serialized form has to pass through the proxy.
    throw new java.io.InvalidObjectException( "Proxy required" );
  }

  public java.lang.String toString()
  {
    // Returns the display name, not the code, so the string form of TC_ACTIVE is its label rather
    // than "Active" unless the two happen to match.
    return this.getDisplayName();
  }

  private java.lang.Object writeReplace()
  {
    return new com.elnovio.commons.typelist.TypeKeySerializationProxy( this );
  }

  static
  {
    // The raw cast fits the cache to the generic field; its lookups are for the list named here.
    TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "ContractStatus" );

    // Registered after TYPE and the two constants exist; the accessor is how outside code creates
    // keys for codes beyond Active and Draft.
    com.elnovio._generated.typekey.ContractStatusInternalAccess.FRIEND_ACCESSOR.init( new com.elnovio.pl.persistence.code.TypeKeyFriendAccess<ContractStatus>()
          {
            public void clearCache(ContractStatus typeKey)
            {
              // Clears the key's current implementation; the next delegate call uses whatever the
              // manager then returns.
              typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            public com.elnovio.commons.entity.type2.TypeKeyInternal getInternalInterface(ContractStatus typeKey)
            {
              return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }

            public ContractStatus newInstance(String typeKey)
            {
              return new ContractStatus(typeKey);
            }


          } );
  }
}
