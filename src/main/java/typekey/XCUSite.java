/*
 * Defines a type-key class with two predefined constants. Each instance wraps a TypeKeyImplManager
 * built from the instance and its code, and nearly every instance method fetches the
 * TypeKeyInternal from it and forwards the call. Static lookups by code, or over the whole list,
 * go through TYPE. A static block registers a friend accessor for platform code, and serialization
 * substitutes a TypeKeySerializationProxy for each instance.
 */
package typekey;

import com.elnovio._generated.typekey.XCUSiteInternalAccess;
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
public class XCUSite implements TypeKey {
  /**
   * Built in declaration order during class initialization, before TYPE and the static block, so
   * both constants exist once the friend accessor is in place.
   */
  public static final XCUSite TC_LOCATION = new XCUSite ( "Location" ) ;

  public static final XCUSite TC_OPERATION = new XCUSite ( "Operation" ) ;

  /**
   * The raw cast presents the intrinsic type cache as a typed reference; every static lookup here
   * begins with TYPE.get().
   */
  public static final TypeListTypeReference < XCUSite > TYPE = ( TypeListTypeReference ) new TypeListIntrinsicTypeCache ( "XCUSite" ) ;

  static {
    // clearCache and getInternalInterface act on the private manager field, and newInstance lets
    // outside code construct instances for further codes, which the private constructor would
    // otherwise forbid.
    XCUSiteInternalAccess.FRIEND_ACCESSOR.init ( new TypeKeyFriendAccess < XCUSite > ( ) {
      @Override
      public void clearCache ( XCUSite typeKey ) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl ( ) ;
      }

      @Override
      public TypeKeyInternal getInternalInterface ( XCUSite typeKey ) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl ( ) ;
      }

      @Override
      public XCUSite newInstance ( String code ) {
        return new XCUSite ( code ) ;
      }
    } ) ;
  }

  /**
   * Private, so instances come from the constants or from the accessor's newInstance; the manager
   * is given this instance and its code.
   */
  private XCUSite ( String code ) {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance ( this, code ) ;
  }

  @Override
  public int compareTo ( TypeKey arg0 ) {
    // Ordering is left entirely to the implementation object; no field of this class is compared
    // here.
    return this._typeKeyImplManager.getTypeKeyImpl ( ).compareTo ( arg0 ) ;
  }

  @Deprecated
  public XCUSite get ( ) {
    return this ;
  }

  public static XCUSite get ( String code ) {
    return TYPE.get ( ).getTypeKey ( code ) ;
  }

  public static List < XCUSite > getAllTypeKeys ( ) {
    // Includes retired keys, the same as getTypeKeys(true).
    return TYPE.get ( ).getTypeKeys ( true ) ;
  }

  public TypeKey[] getCategories ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getCategories ( ) ;
  }

  @Override
  public String getCode ( ) {
    // Takes the code straight from the manager, skipping the getTypeKeyImpl step that the other
    // instance getters use.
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

  public static XCUSite getTypeKey ( String code ) {
    return TYPE.get ( ).getTypeKey ( code ) ;
  }

  @Deprecated
  public static XCUSite[] getTypeKeys ( ) {
    // Includes retired keys; a zero-length array makes toArray allocate one sized to the list, so
    // an empty list yields an empty array.
    return TYPE.get ( ).getTypeKeys ( true ).toArray ( new XCUSite [ 0 ] ) ;
  }

  public static List < XCUSite > getTypeKeys ( boolean includeRetired ) {
    return TYPE.get ( ).getTypeKeys ( includeRetired ) ;
  }

  public String getUnlocalizedDescription ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getUnlocalizedDescription ( ) ;
  }

  public String getUnlocalizedName ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getUnlocalizedName ( ) ;
  }

  @Override
  public XCUSite getValue ( ) {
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
    // Gives the display name, not the code, wherever an instance becomes a string.
    return getDisplayName ( ) ;
  }

  private Object writeReplace ( ) {
    // Java serialization writes this proxy instead of the instance, which is why readObject can
    // refuse direct reads.
    return new TypeKeySerializationProxy ( this ) ;
  }

  /**
   * Final and set once in the constructor; every delegating method and the friend accessor share
   * this manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager ;
}
