/*
 * Represents one code of the ContrEquipPartExcl type list as a small handle whose data lives
 * outside the object. Each instance keeps a manager built from its code, and almost every instance
 * method forwards to the implementation that manager returns, so names, descriptions, ordering,
 * categories and retired status all come from the loaded list. Static lookups go through TYPE, a
 * cache named after the list, and cast its answers back to this class. The static block fills TYPE
 * and then registers an accessor that lets outside code create instances and reset a key's cached
 * implementation.
 */
package typekey;

import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;

import gw.entity.TypeKey;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

@ExtendedType
public class ContrEquipPartExcl implements gw.entity.TypeKey
{
  /**
   * Java runs static initializers in the order they appear, so this constant is constructed before
   * the static block at the bottom runs, while TYPE is still null.
   */
  public static final ContrEquipPartExcl TC_CONTREQUIPPARTEXCL = new ContrEquipPartExcl("ContrEquipPartExcl");
  public static final gw.pl.persistence.type.TypeListTypeReference<ContrEquipPartExcl> TYPE;

  /**
   * Set once in the constructor; getCode reads the code from it directly, while the other
   * delegates ask it for its current implementation, which clearCache can reset.
   */
  private final com.elnovio.commons.typelist.TypeKeyImplManager _typeKeyImplManager;

  private ContrEquipPartExcl( String code )
  {
    _typeKeyImplManager = com.elnovio.commons.typelist.TypeKeyImplManager.newInstance( this, code );
  }

  public int compareTo( TypeKey arg0 )
  {
    // Ordering is decided by the implementation, not by this class or by the code string.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo( arg0 );
  }

  @Deprecated
  public ContrEquipPartExcl get()
  {
    return this;
  }

  /**
   * Does the same lookup as getTypeKey: the cached list resolves the code and the result is cast
   * to this class.
   */
  public static ContrEquipPartExcl get( String code )
  {
    return (ContrEquipPartExcl)TYPE.get().getTypeKey( code );
  }

  public static java.util.List<ContrEquipPartExcl> getAllTypeKeys()
  {
    // Passes true, so retired codes are included, the same as getTypeKeys(true).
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

  @Deprecated
  public gw.entity.IEntityType getEntityIntrinsicType()
  {
    // An alias kept only for older callers; it returns whatever getEntityType returns.
    return this.getEntityType();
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

  public static ContrEquipPartExcl getTypeKey( String code )
  {
    return (ContrEquipPartExcl)TYPE.get().getTypeKey( code );
  }

  @Deprecated
  public static ContrEquipPartExcl[] getTypeKeys()
  {
    // Includes retired codes; the zero-length array only sets the element type, and toArray
    // allocates a new array of the list's size.
    return (ContrEquipPartExcl[])TYPE.get().getTypeKeys( true ).toArray( new ContrEquipPartExcl[0] );
  }

  public static java.util.List<ContrEquipPartExcl> getTypeKeys( boolean includeRetired )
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

  public ContrEquipPartExcl getValue()
  {
    // Like the deprecated no-argument get, hands back this same instance unchanged.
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
    // Rejects any attempt to rebuild this class straight from a stream, so in Java serialization
    // only the proxy made by writeReplace can restore a key.
    throw new java.io.InvalidObjectException( "Proxy required" );
  }

  public java.lang.String toString()
  {
    // Gives the display label, not the code that getCode returns, so string conversion is not a
    // way to read the stored value.
    return this.getDisplayName();
  }

  private java.lang.Object writeReplace()
  {
    return new com.elnovio.commons.typelist.TypeKeySerializationProxy( this );
  }

  static
  {
    // The raw cast fits the cache to the generic field type; lookups are tied to the list name
    // passed here.
    TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache( "ContrEquipPartExcl" );

    // Runs after TYPE is assigned, and hands outside code the only route to the private
    // constructor and to each key's manager.
    com.elnovio._generated.typekey.ContrEquipPartExclInternalAccess.FRIEND_ACCESSOR.init( new com.elnovio.pl.persistence.code.TypeKeyFriendAccess<ContrEquipPartExcl>()
          {
            public void clearCache(ContrEquipPartExcl typeKey)
            {
              // Clears the manager's current implementation, so later delegate calls use whatever
              // the manager supplies next.
              typeKey._typeKeyImplManager.resetTypeKeyImpl();
            }

            public com.elnovio.commons.entity.type2.TypeKeyInternal getInternalInterface(ContrEquipPartExcl typeKey)
            {
              return typeKey._typeKeyImplManager.getTypeKeyImpl();
            }

            public ContrEquipPartExcl newInstance(String typeKey)
            {
              // Lets the owner of the accessor make a key for any code, including codes with no
              // constant declared above.
              return new ContrEquipPartExcl(typeKey);
            }


          } );
  }
}
