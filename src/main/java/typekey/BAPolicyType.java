/*
 * Turns each code of the BAPolicyType type list into a Java object whose queries are answered by a
 * TypeKeyImplManager built from that code. Static initialization runs in textual order: the four
 * constants are constructed first, then TYPE is set, then the static block registers a friend
 * accessor through which other code can create keys, reach the internal implementation or reset
 * it. Class-level lookups go through TYPE, per-key queries go through the manager, and
 * serialization writes a proxy in place of the key.
 */
package typekey;

import com.elnovio._generated.typekey.BAPolicyTypeInternalAccess;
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

/**
 * Indicates the BA policy's type.
 * The values are
 * <ul>
 *   <li> BA</li>
 *   <li> BAPHYSDAM</li>
 *   <li> Garage</li>
 *   <li> Motor</li>
 * </ul>
 */
@ExtendedType
public class BAPolicyType implements TypeKey
{
  /**
   * Each constant is built by the private constructor from the exact code string shown, for
   * example "garage" for TC_GARAGE, and not from the constant's name.
   */
  public static final BAPolicyType TC_BA = new BAPolicyType( "BA" );
  public static final BAPolicyType TC_BAPHYSDAM = new BAPolicyType( "BAphysdam" );
  public static final BAPolicyType TC_GARAGE = new BAPolicyType( "garage" );
  public static final BAPolicyType TC_MOTOR = new BAPolicyType( "motor" );

  public static final TypeListTypeReference<BAPolicyType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("BAPolicyType");

  /**
   * Set once in the constructor; getCode reads straight from it, and most other getters ask it for
   * the implementation object.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static
  {
    // The anonymous accessor can use the private field and constructor because it is nested in
    // this class, which lets code holding the accessor create keys and reach their internals.
    BAPolicyTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<BAPolicyType>() {
      public void clearCache(BAPolicyType typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
      public TypeKeyInternal getInternalInterface(BAPolicyType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      public BAPolicyType newInstance(String code) {
        return new BAPolicyType(code);
      }
    });
  }

  /**
   * Private, so keys come only from the constants above and from the accessor's newInstance; the
   * manager is given this key together with its code.
   */
  private BAPolicyType( String code ) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo( TypeKey arg0 )
  {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
   * @deprecated use getValue instead
   */
  @Deprecated
  public BAPolicyType get() {
    return this;
  }

  /**
   * Identical to getTypeKey: looks the code up in the list obtained from TYPE and casts the result
   * to this class.
   */
  public static BAPolicyType get(String code) {
    return (BAPolicyType) TYPE.get().getTypeKey(code);
  }

  public static List<BAPolicyType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
      return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
      return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static BAPolicyType getTypeKey(String code) {
    return (BAPolicyType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static BAPolicyType[] getTypeKeys() {
    // Includes retired keys; passing an empty array lets toArray allocate one sized to the list.
    return TYPE.get().getTypeKeys(true).toArray(new BAPolicyType[0]);
  }

  public static List<BAPolicyType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public BAPolicyType getValue()
  {
    return get();
  }

  public boolean hasCategory( TypeKey categoryToCheck )
  {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal( )
  {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Java serialization calls this when an instance is read straight from a stream; throwing makes
   * that read fail, so keys can come back only through the proxy that writeReplace writes.
   */
  private void readObject( ObjectInputStream in ) throws InvalidObjectException
  {
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    return getDisplayName();
  }

  /**
   * Java serialization stores this proxy instead of the key, so the manager field is not written
   * to the stream.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
