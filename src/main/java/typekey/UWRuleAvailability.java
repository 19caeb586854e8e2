/*
 * Represents each UWRuleAvailability code as a singleton constant. Every query on a key (names,
 * descriptions, ordering, categories, retirement) is forwarded to the object that its manager
 * returns from getTypeKeyImpl. Lookups by code, or over the whole list, go through the shared TYPE
 * reference. Serialization writes a TypeKeySerializationProxy in place of the key. The static
 * block gives internal code a friend accessor that can reset, inspect or create keys.
 */
package typekey;

import com.elnovio._generated.typekey.UWRuleAvailabilityInternalAccess;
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
public class UWRuleAvailability implements TypeKey {
  /**
   * Static fields initialize in textual order, so these five constants are built while TYPE is
   * still null and before the static block registers the friend accessor.
   */
  public static final UWRuleAvailability TC_ALL = new UWRuleAvailability("All");
  public static final UWRuleAvailability TC_AVAILABLE = new UWRuleAvailability("Available");
  public static final UWRuleAvailability TC_INVALID = new UWRuleAvailability("Invalid");
  public static final UWRuleAvailability TC_UNAVAILABLE = new UWRuleAvailability("Unavailable");
  public static final UWRuleAvailability TC_VALID = new UWRuleAvailability("Valid");
  public static final TypeListTypeReference<UWRuleAvailability> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("UWRuleAvailability");

  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so instances come only from the constants and from the friend accessor's newInstance;
   * getCode later reads the code back from the manager.
   */
  private UWRuleAvailability(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Returns the same list as getTypeKeys(true), so retired keys are included.
   */
  public static List<UWRuleAvailability> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }


  @Override
  public int compareTo(TypeKey o) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(o);
  }

  @Deprecated
  public UWRuleAvailability get() {
    return this;
  }

  /**
   * Resolves through the typelist behind TYPE rather than through the constants, then casts the
   * result; getTypeKey(String) does the same.
   */
  public static UWRuleAvailability get(String code) {
    return (UWRuleAvailability) TYPE.get().getTypeKey(code);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale forLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(forLocale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale forLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(forLocale);
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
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

  @Override
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale forLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(forLocale);
  }

  public static UWRuleAvailability getTypeKey(String code) {
    return (UWRuleAvailability) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static UWRuleAvailability[] getTypeKeys() {
    // Retired keys are included; the array is sized from the list so that toArray fills it instead
    // of allocating another.
    List<UWRuleAvailability> all = TYPE.get().getTypeKeys(true);
    return all.toArray(new UWRuleAvailability[all.size()]);
  }

  public static List<UWRuleAvailability> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public UWRuleAvailability getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey category) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(category);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Always throws, so a stream that holds this class directly cannot be read; only the proxy from
   * writeReplace can restore a key.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Yields the display name, not the code, so pass getCode rather than toString to get(String).
    return getDisplayName();
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Runs once when the class initializes, after every constant above already exists.
    UWRuleAvailabilityInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<UWRuleAvailability>() {
      @Override
      public void clearCache(UWRuleAvailability value) {
        // Resets this key's manager; every delegating method here reaches its data through
        // getTypeKeyImpl afterwards.
        value._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(UWRuleAvailability value) {
        return value._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public UWRuleAvailability newInstance(String code) {
        return new UWRuleAvailability(code);
      }
    });
  }
}
