/*
 * Represents one typelist as a Java type with three keys predefined by code: Large, Normal and
 * Small. Other keys, and lookups by code, go through TYPE, which resolves the list named
 * "RateTableColumnDisplay". Each instance stores only its code in a TypeKeyImplManager and
 * forwards descriptive queries to the implementation that manager returns. The static block
 * registers a friend accessor, through which persistence code can create keys, reach their
 * implementation or reset it. Serialization always goes through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.RateTableColumnDisplayInternalAccess;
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
public class RateTableColumnDisplay implements TypeKey {

  /**
   * Static initializers run in textual order, so these three keys are built through the private
   * constructor before the static block below registers the friend accessor.
   */
  public static final RateTableColumnDisplay TC_LARGE = new RateTableColumnDisplay ("Large");

  public static final RateTableColumnDisplay TC_NORMAL = new RateTableColumnDisplay ("Normal");

  public static final RateTableColumnDisplay TC_SMALL = new RateTableColumnDisplay ("Small");

  /**
   * Raw cast from the cache, named after the list, to the typed reference that the static lookups
   * call get() on.
   */
  public static final TypeListTypeReference<RateTableColumnDisplay> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("RateTableColumnDisplay");

  /**
   * Set once in the constructor; getters ask it for the implementation on every call, so a reset
   * through clearCache affects all later reads.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Creating new keys from outside goes through newInstance here, because the constructor is
    // private.
    RateTableColumnDisplayInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<RateTableColumnDisplay>() {
      @Override
      public void clearCache(RateTableColumnDisplay typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(RateTableColumnDisplay typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public RateTableColumnDisplay newInstance(String code) {
        return new RateTableColumnDisplay(code);
      }
    });
  }

  private RateTableColumnDisplay(String code) {
    // Stores just the code; other data is obtained lazily through the manager's implementation.
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public RateTableColumnDisplay get() {
    return this;
  }

  public static RateTableColumnDisplay get(String code) {
    // Looks the code up in the resolved list and casts the result; same as getTypeKey.
    return (RateTableColumnDisplay) TYPE.get().getTypeKey(code);
  }

  public static List<RateTableColumnDisplay> getAllTypeKeys() {
    // Includes retired keys, matching getTypeKeys(true).
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // Comes straight from the manager, the one getter here that does not go through
    // getTypeKeyImpl.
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

  public static RateTableColumnDisplay getTypeKey(String code) {
    return (RateTableColumnDisplay) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static RateTableColumnDisplay[] getTypeKeys() {
    // Same contents as getAllTypeKeys, copied into a new array.
    return (RateTableColumnDisplay[]) TYPE.get().getTypeKeys(true).toArray(new RateTableColumnDisplay[0]);
  }

  public static List<RateTableColumnDisplay> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public RateTableColumnDisplay getValue() {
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

  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    // Raw deserialization is always rejected; only the proxy written by writeReplace can be read
    // back.
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    // Gives the display name rather than the code; compare or store keys by getCode.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Replaces the key with a proxy when serializing, pairing with readObject's refusal.
    return new TypeKeySerializationProxy(this);
  }

}
