/*
 * Holds a typed key list with a single predefined constant, each key identified by a code string.
 * A key delegates to its TypeKeyImplManager: the code is read from the manager, and the names,
 * descriptions, ordering, categories and flags come from the delegate returned by
 * getTypeKeyImpl(). Static methods find keys by code or list them through the shared TYPE
 * reference. The static block registers a friend accessor so other code can reset a key, reach its
 * delegate or make a key from a code. Serialization swaps in a proxy and refuses direct reads.
 */
package typekey;

import com.elnovio._generated.typekey.TerritoryCodeInternalAccess;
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
public class TerritoryCode implements TypeKey {
  /**
   * The only constant here; it is created by the private constructor before TYPE and the static
   * block, since static initializers run in textual order.
   */
  public static final TerritoryCode TC_TERRITORYCODE = new TerritoryCode("TerritoryCode");

  /**
   * Raw cast of the cache to the generic reference; TYPE.get() is called on every lookup to reach
   * the list named here.
   */
  public static final TypeListTypeReference<TerritoryCode> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("TerritoryCode");
  /**
   * Each key's only state, assigned once by the constructor and read by every delegating method.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  static {
    // Happens once during class initialization; it is the route by which outside code reaches the
    // private field and constructor.
    TerritoryCodeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<TerritoryCode>() {
      public void clearCache(TerritoryCode typeKey) {
        // Touches only the manager of the key it is given.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(TerritoryCode typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      // Outside code creates further keys from codes here; each call returns a new object,
      // whatever the code.
      public TerritoryCode newInstance(String code) {
        return new TerritoryCode(code);
      }
    });
  }

  private TerritoryCode(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * The result comes from the delegate, not from a comparison of codes.
   */
  public int compareTo(TypeKey other) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public TerritoryCode get() {
    return this;
  }

  /**
   * Casts the type list's entry for the code; a null passes the cast, while a wrong class throws
   * ClassCastException. getTypeKey(String) behaves the same way.
   */
  public static TerritoryCode get(String code) {
    return (TerritoryCode) TYPE.get().getTypeKey(code);
  }

  /**
   * Same as getTypeKeys(true), so retired keys are listed.
   */
  public static List<TerritoryCode> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Bypasses getTypeKeyImpl() and reads the manager.
   */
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

  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    return this.getEntityType();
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

  public static TerritoryCode getTypeKey(String code) {
    return (TerritoryCode) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static TerritoryCode[] getTypeKeys() {
    // toArray builds an array sized to the full list, retired keys included.
    return (TerritoryCode[]) TYPE.get().getTypeKeys(true).toArray(new TerritoryCode[0]);
  }

  public static List<TerritoryCode> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public TerritoryCode getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Throws in every case, so only the proxy produced by writeReplace can bring a key back from a
   * stream.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * The display name is returned, not the code, so pass getCode() rather than this string to
   * get(String).
   */
  public String toString() {
    return this.getDisplayName();
  }

  /**
   * Serialization writes this proxy instead of the key itself, and readObject refuses the direct
   * form.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
