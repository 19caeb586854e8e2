/*
 * Represents the keys of a type list with three constants here: TC_EMPLOYEES, TC_PARTNERS and
 * TC_VOLUNTEERS. Every key owns a TypeKeyImplManager built from its code. Instance methods ask
 * that manager for the TypeKeyInternal object and pass its answers through. Static methods look
 * keys up by code, or list them with or without retired ones, through the TYPE reference. The
 * static block gives a friend accessor three hooks: make keys for other codes, read a key's
 * internal object, and reset it. Each key is written out as a TypeKeySerializationProxy, and
 * direct deserialization of the key is refused.
 */
package typekey;

import com.elnovio._generated.typekey.BANonOwnedLiabCovCostTypeInternalAccess;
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
public class BANonOwnedLiabCovCostType implements TypeKey {
  /**
   * The three constants are built in source order while the class initializes, all before TYPE is
   * assigned and before the static block registers the accessor.
   */
  public static final BANonOwnedLiabCovCostType TC_EMPLOYEES = new BANonOwnedLiabCovCostType("Employees");
  public static final BANonOwnedLiabCovCostType TC_PARTNERS = new BANonOwnedLiabCovCostType("Partners");
  public static final BANonOwnedLiabCovCostType TC_VOLUNTEERS = new BANonOwnedLiabCovCostType("Volunteers");

  /**
   * The list name handed to the cache matches the class name. Static lookups call TYPE.get() each
   * time and do not keep the list in a field.
   */
  public static final TypeListTypeReference<BANonOwnedLiabCovCostType> TYPE = (TypeListTypeReference)new TypeListIntrinsicTypeCache("BANonOwnedLiabCovCostType");

  /**
   * Only per-instance state. Whatever object the manager currently returns drives every delegating
   * method, so clearing it through the accessor changes the answers they give.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * The manager is created with a reference to this key and its code; the constructor is private,
   * so outside code must use the accessor's newInstance.
   */
  private BANonOwnedLiabCovCostType(String code) {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  static {
    // Registered after the three constants exist. It gives outside code access to private state:
    // the manager of any key, and the private constructor for new codes.
    BANonOwnedLiabCovCostTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<BANonOwnedLiabCovCostType>() {

      public void clearCache(BANonOwnedLiabCovCostType typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      public TypeKeyInternal getInternalInterface(BANonOwnedLiabCovCostType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      public BANonOwnedLiabCovCostType newInstance(String code) {
        return new BANonOwnedLiabCovCostType(code);
      }
    });
  }

  public int compareTo(TypeKey arg0) {
    // Delegated, so the order among Employees, Partners and Volunteers comes from the internal
    // object rather than from their order in this class.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public BANonOwnedLiabCovCostType get() {
    // Returns the same object it is called on.
    return this;
  }

  public static BANonOwnedLiabCovCostType get(String code) {
    // Shares its lookup with getTypeKey(String), and casts whatever the list returns for the code
    // to this class.
    return (BANonOwnedLiabCovCostType)TYPE.get().getTypeKey(code);
  }

  public static List<BANonOwnedLiabCovCostType> getAllTypeKeys() {
    // Retired keys are included because true is passed.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // Served by the manager directly; the other instance getters go through getTypeKeyImpl first.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    // Passes the caller's locale through; the internal object decides the localized text.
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
    // Priority is kept separate from ordinal and sort order, and each is read from the internal
    // object.
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static BANonOwnedLiabCovCostType getTypeKey(String code) {
    return (BANonOwnedLiabCovCostType)TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static BANonOwnedLiabCovCostType[] getTypeKeys() {
    // Same keys as getAllTypeKeys, retired ones kept, copied into a new array sized to the list.
    return (BANonOwnedLiabCovCostType[])TYPE.get().getTypeKeys(true).toArray(new BANonOwnedLiabCovCostType[0]);
  }

  public static List<BANonOwnedLiabCovCostType> getTypeKeys(boolean includeRetired) {
    // With false, the flag lets the list leave keys out; with true, the result matches
    // getAllTypeKeys.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public BANonOwnedLiabCovCostType getValue() {
    // Returns this; same as the deprecated get().
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    // Category membership is decided by the internal object; the argument can be a key from any
    // list.
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Always throws, so a stream containing this class's own fields cannot be read back. Keys are
    // restored only through the proxy.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Shows the display name; call getCode for the underlying code string.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization calls this hook, so every written key becomes a TypeKeySerializationProxy
    // holding this instance.
    return new TypeKeySerializationProxy(this);
  }
}
