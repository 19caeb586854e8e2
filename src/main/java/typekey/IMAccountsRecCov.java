/*
 * Defines a type list with a single accounts-receivable coverage key. Like its sibling type keys,
 * each instance wraps a TypeKeyImplManager created from its code and delegates TypeKey queries to
 * the implementation object that manager returns. Static methods look keys up and list them
 * through TYPE. A friend accessor set up at class load exposes reset, implementation access and
 * construction by code. Serialization replaces instances with a proxy and rejects them when read
 * raw.
 */
package typekey;

import com.elnovio._generated.typekey.IMAccountsRecCovInternalAccess;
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
public class IMAccountsRecCov implements TypeKey {
  /**
   * The sole declared constant is created during class initialization, before TYPE and the
   * accessor registration, because static initializers run in order.
   */
  public static final IMAccountsRecCov TC_IMACCOUNTSRECCOV = new IMAccountsRecCov(
      "IMAccountsRecCov");

  /**
   * The unchecked cast would fail class initialization if the cache object were not a
   * TypeListTypeReference. Static methods call TYPE.get() each time.
   */
  public static final TypeListTypeReference<IMAccountsRecCov> TYPE = (TypeListTypeReference<IMAccountsRecCov>) new TypeListIntrinsicTypeCache(
      "IMAccountsRecCov");

  static {
    // Runs once when the class initializes. Nesting gives the anonymous accessor reach into the
    // private constructor and manager field.
    IMAccountsRecCovInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<IMAccountsRecCov>() {
      public void clearCache(IMAccountsRecCov typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
     }

      public TypeKeyInternal getInternalInterface(IMAccountsRecCov typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      // Code outside this class can create further instances, for codes beyond the constant, only
      // through this method.
      public IMAccountsRecCov newInstance(String code) {
        return new IMAccountsRecCov(code);
      }
    });
  }

  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * The manager gets this before the field is assigned; any callback during newInstance would see
   * _typeKeyImplManager as null.
   */
  private IMAccountsRecCov(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  public int compareTo(TypeKey other) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  @Deprecated
  public IMAccountsRecCov get() {
    return this;
  }

  /**
   * Performs the same lookup as getTypeKey(String). A key of another class from the list makes the
   * cast throw ClassCastException.
   */
  public static IMAccountsRecCov get(String code) {
    return (IMAccountsRecCov) TYPE.get().getTypeKey(code);
  }

  public static List<IMAccountsRecCov> getAllTypeKeys() {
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

  /**
   * Deprecated alias that returns exactly what getEntityType returns.
   */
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

  public static IMAccountsRecCov getTypeKey(String code) {
    return (IMAccountsRecCov) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static IMAccountsRecCov[] getTypeKeys() {
    // Array version of getTypeKeys(true). toArray with an empty IMAccountsRecCov[] allocates an
    // array of that type and the list's size, so the cast succeeds.
    return (IMAccountsRecCov[]) TYPE.get().getTypeKeys(true).toArray(new IMAccountsRecCov[0]);
  }

  public static List<IMAccountsRecCov> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  /**
   * Returns the key itself, as the deprecated get() does.
   */
  public IMAccountsRecCov getValue() {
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
   * A bare IMAccountsRecCov in a stream makes deserialization fail here; only the proxy form can
   * be read.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  public String toString() {
    return getDisplayName();
  }

  /**
   * Java serialization calls this before writing and stores the TypeKeySerializationProxy instead
   * of the key.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
