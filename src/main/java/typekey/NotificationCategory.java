/*
 * Represents one value of the NotificationCategory type list. Each instance carries a code and
 * forwards almost every query to the backing implementation that its TypeKeyImplManager supplies.
 * Four values exist as static constants, and TYPE serves the list-wide lookups behind the static
 * get, getTypeKey and getTypeKeys methods. The static block gives
 * NotificationCategoryInternalAccess an accessor that can build instances through the private
 * constructor, fetch the backing implementation and reset it. Serialization goes through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.NotificationCategoryInternalAccess;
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
public class NotificationCategory implements TypeKey {

  /**
   * Static initializers run in textual order, so these four constants exist before TYPE is
   * assigned and before the accessor below is registered; the constructor uses neither of them.
   */
  public static final NotificationCategory TC_CANCEL = new NotificationCategory("cancel");
  public static final NotificationCategory TC_NONRENEW = new NotificationCategory("nonrenew");
  public static final NotificationCategory TC_RENEWAL = new NotificationCategory("renewal");
  public static final NotificationCategory TC_UWCANCEL = new NotificationCategory("uwcancel");
  /**
   * Every static lookup calls TYPE.get() when invoked; the raw cast adapts the cache object to the
   * generic reference type.
   */
  public static final TypeListTypeReference<NotificationCategory> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("NotificationCategory");
  /**
   * Set once per instance and never replaced. The getters fetch the implementation from it on
   * every call rather than holding their own reference, and clearCache resets it.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Since the constructor is private, newInstance here is the only way for code outside this
    // class to create further values.
    NotificationCategoryInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<NotificationCategory>() {

      @Override
      public void clearCache(final NotificationCategory typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(final NotificationCategory typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public NotificationCategory newInstance(final String code) {
        return new NotificationCategory(code);
      }

    });
  }

  private NotificationCategory(final String code) {
    // The manager keeps both the code and this instance. getCode reads the code from the manager
    // directly, while the other getters go through getTypeKeyImpl().
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // Ordering comes entirely from the backing implementation; this class adds no tie-break of its
    // own.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  /**
  * \uB300\uC2E0 TypeKey \uC790\uC2E0\uC744 \uC0AC\uC6A9\uD558\uC2ED\uC2DC\uC624.
  */
  @Deprecated
  public NotificationCategory get() {
    return this;
  }

  public static NotificationCategory get(final String code) {
    // Identical to getTypeKey(String): both ask the list behind TYPE for the value with the given
    // code.
    return TYPE.get().getTypeKey(code);
  }

  public static List<NotificationCategory> getAllTypeKeys() {
    // Retired values are kept, which gives the same result as getTypeKeys(true).
    return TYPE.get().getTypeKeys(true);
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

  public String getDescription(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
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

  public int getSortOrder(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static NotificationCategory getTypeKey(final String code) {
    return TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static NotificationCategory[] getTypeKeys() {
    // Copies the list that getAllTypeKeys returns. The empty array only fixes the element type,
    // and toArray allocates one of the right length.
    return TYPE.get().getTypeKeys(true).toArray(new NotificationCategory[0]);
  }

  public static List<NotificationCategory> getTypeKeys(final boolean includeRetired) {
    // With false, retired values are dropped from the result.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public NotificationCategory getValue() {
    return this;
  }

  /**
  * Returns true if the value has been categorized to the passed in category.
  */
  public boolean hasCategory(final TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  private void readObject(final ObjectInputStream in) throws InvalidObjectException {
    // Reading this class straight from a stream always fails, so only the proxy written by
    // writeReplace can carry a value.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Yields the display name rather than the code, so code that needs the identifier should call
    // getCode.
    return this.getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes this proxy in place of the instance.
    return new TypeKeySerializationProxy(this);
  }

}
