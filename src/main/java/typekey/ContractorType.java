/*
 * Represents one code of the ContractorType type list as a handle whose details live in a
 * separately loaded list. No constants are declared, so every instance is built through the
 * accessor's newInstance, which is registered in the static block after TYPE is assigned. Each key
 * delegates names, descriptions, categories, ordinal, priority and retired status to the
 * implementation its manager returns. Static methods find keys by code through TYPE, a cache named
 * after the list.
 */
package typekey;

import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;

import gw.entity.TypeKey;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

@ExtendedType
public class ContractorType implements gw.entity.TypeKey
{
  public static final gw.pl.persistence.type.TypeListTypeReference<ContractorType> TYPE;

  /**
   * Assigned once; getCode reads the code here directly, and the other delegates ask it for an
   * implementation, which clearCache can reset.
   */
  private final com.elnovio.commons.typelist.TypeKeyImplManager _typeKeyImplManager;

  private ContractorType( String code )
  {
    _typeKeyImplManager = com.elnovio.commons.typelist.TypeKeyImplManager.newInstance( this, code );
  }

  public int compareTo( TypeKey arg0 )
  {
    // The implementation decides the order; this class adds no rule of its own.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public ContractorType get()
  {
    return this;
  }

  public static ContractorType get( String code )
  {
    // Performs exactly the same lookup and cast as getTypeKey.
    return (ContractorType)TYPE.get().getTypeKey( code );
  }

  public static java.util.List<ContractorType> getAllTypeKeys()
  {
    // Includes retired codes, matching getTypeKeys(true).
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

  public static ContractorType getTypeKey( String code )
  {
    return (ContractorType)TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static ContractorType[] getTypeKeys()
  {
    // Retired codes are kept; the empty array only tells toArray the element type, and a correctly
    // sized array is allocated.
    return (ContractorType[])TYPE.get().getTypeKeys( true ).toArray( new ContractorType[0] );
  }

  public static java.util.List<ContractorType> getTypeKeys( boolean includeRetired )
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

  public ContractorType getValue()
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
    // Blocks rebuilding from raw fields, so in Java serialization only the proxy that writeReplace
    // returns can restore a key.
    throw new java.io.InvalidObjectException( "Proxy required" );
  }

  public java.lang.String toString()
  {
    // Produces the display label, not the code, so string conversion does not give the value
    // getCode returns.
    return this.getDisplayName();
  }

  private java.lang.Object writeReplace()
  {
    return new com.elnovio.commons.typelist.TypeKeySerializationProxy( this );
  }

  static
  {
    // The raw cast adapts the cache to the generic field type; the name given here picks the list.
    TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "ContractorType" );

    // The accessor gives outside code access to the private constructor and to each key's manager.
    com.elnovio._generated.typekey.ContractorTypeInternalAccess.FRIEND_ACCESSOR.init( new com.elnovio.pl.persistence.code.TypeKeyFriendAccess<ContractorType>()
          {
            public void clearCache(ContractorType typeKey)
            {
              // Resets the manager's implementation; later delegates use whatever it supplies
              // next.
              typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            public com.elnovio.commons.entity.type2.TypeKeyInternal getInternalInterface(ContractorType typeKey)
            {
              return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }

            public ContractorType newInstance(String typeKey)
            {
              // The only caller of the private constructor, as no constants are declared.
              return new ContractorType(typeKey);
            }


          } );
  }
}
