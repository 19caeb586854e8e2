/*
 * Defines a type-key class with two predefined constants, where each instance wraps a
 * TypeKeyImplManager created from the instance and its code. Most instance methods obtain the
 * TypeKeyInternal from that manager and forward to it. Static lookups by code, or over all keys,
 * go through TYPE. The static block hands a friend accessor to platform code, and serialization
 * replaces each instance with a TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.XCUHazardsAllowedInternalAccess;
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
public class XCUHazardsAllowed implements TypeKey {
  /**
   * Both constants are created in order during class initialization, ahead of TYPE and the static
   * block, so they already exist when the friend accessor is registered.
   */
  public static final XCUHazardsAllowed TC_XCUHAZARD = new XCUHazardsAllowed ( "XCUHazard" ) ;

  public static final XCUHazardsAllowed TC_XCULOCATIONOPERATION = new XCUHazardsAllowed ( "XCULocationOperation" ) ;

  /**
   * The raw cast lets the intrinsic type cache serve as a typed reference; each static lookup
   * reaches the type list through TYPE.get().
   */
  public static final TypeListTypeReference < XCUHazardsAllowed > TYPE = ( TypeListTypeReference ) new TypeListIntrinsicTypeCache ( "XCUHazardsAllowed" ) ;

  static {
    // clearCache and getInternalInterface give platform code access to the private manager field,
    // and newInstance lets it construct instances for codes beyond the two constants despite the
    // private constructor.
    XCUHazardsAllowedInternalAccess.FRIEND_ACCESSOR.init ( new TypeKeyFriendAccess < XCUHazardsAllowed > ( ) {
      @Override
      public void clearCache ( XCUHazardsAllowed typeKey ) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl ( ) ;
      }

      @Override
      public TypeKeyInternal getInternalInterface ( XCUHazardsAllowed typeKey ) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl ( ) ;
      }

      @Override
      public XCUHazardsAllowed newInstance ( String code ) {
        return new XCUHazardsAllowed ( code ) ;
      }
    } ) ;
  }

  /**
   * Private, so instances come from the constants or the accessor's newInstance; the manager is
   * built from this instance and its code.
   */
  private XCUHazardsAllowed ( String code ) {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance ( this, code ) ;
  }

  @Override
  public int compareTo ( TypeKey arg0 ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).compareTo ( arg0 ) ;
  }

  @Deprecated
  public XCUHazardsAllowed get ( ) {
    return this ;
  }

  /**
   * Does the same lookup as getTypeKey(String).
   */
  public static XCUHazardsAllowed get ( String code ) {
    return TYPE.get ( ).getTypeKey ( code ) ;
  }

  public static List < XCUHazardsAllowed > getAllTypeKeys ( ) {
    return TYPE.get ( ).getTypeKeys ( true ) ;
  }

  public TypeKey[] getCategories ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getCategories ( ) ;
  }

  @Override
  public String getCode ( ) {
    // Reads the code from the manager directly instead of going through getTypeKeyImpl like the
    // other instance getters.
    return this._typeKeyImplManager.getCode ( ) ;
  }

  public String getDescription ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getDescription ( ) ;
  }

  public String getDescription ( ILocale locale ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getDescription ( locale ) ;
  }

  @Override
  public String getDisplayName ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getDisplayName ( ) ;
  }

  @Override
  public String getDisplayName ( ILocale locale ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getDisplayName ( locale ) ;
  }

  public IEntityType getEntityType ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getEntityType ( ) ;
  }

  @Override
  public ITypeList getIntrinsicType ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getIntrinsicType ( ) ;
  }

  public String getListName ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getListName ( ) ;
  }

  @Deprecated
  public String getName ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getName ( ) ;
  }

  public int getOrdinal ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getOrdinal ( ) ;
  }

  @Override
  public int getPriority ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getPriority ( ) ;
  }

  public int getSortOrder ( ILocale locale ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getSortOrder ( locale ) ;
  }

  public static XCUHazardsAllowed getTypeKey ( String code ) {
    return TYPE.get ( ).getTypeKey ( code ) ;
  }

  @Deprecated
  public static XCUHazardsAllowed[] getTypeKeys ( ) {
    // Includes retired keys; the zero-length array lets toArray allocate one matching the list
    // size, so an empty list becomes an empty array.
    return TYPE.get ( ).getTypeKeys ( true ).toArray ( new XCUHazardsAllowed [ 0 ] ) ;
  }

  public static List < XCUHazardsAllowed > getTypeKeys ( boolean includeRetired ) {
    return TYPE.get ( ).getTypeKeys ( includeRetired ) ;
  }

  public String getUnlocalizedDescription ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getUnlocalizedDescription ( ) ;
  }

  public String getUnlocalizedName ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getUnlocalizedName ( ) ;
  }

  @Override
  public XCUHazardsAllowed getValue ( ) {
    // Returns the instance itself, as the deprecated get() does, with no lookup through TYPE.
    return this ;
  }

  public boolean hasCategory ( TypeKey categoryToCheck ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).hasCategory ( categoryToCheck ) ;
  }

  public boolean isInternal ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).isInternal ( ) ;
  }

  @Override
  public boolean isRetired ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).isRetired ( ) ;
  }

  // Instances must be deserialized through TypeKeySerializationProxy
  private void readObject ( ObjectInputStream in ) throws InvalidObjectException {
    throw new InvalidObjectException ( "Proxy required" ) ;
  }

  @Override
  public String toString ( ) {
    // Yields the display name, not the code, whenever an instance is converted to a string.
    return getDisplayName ( ) ;
  }

  /**
   * Java serialization writes the returned proxy in place of this instance, which is why
   * readObject rejects direct reads.
   */
  private Object writeReplace ( ) {
    return new TypeKeySerializationProxy ( this ) ;
  }

  /**
   * Final and assigned once in the constructor; all delegating methods and the friend accessor use
   * this manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager ;
}
