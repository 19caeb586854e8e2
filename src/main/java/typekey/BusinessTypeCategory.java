/*
 * Defines the BusinessTypeCategory type list with two fixed keys, carrier and producer. Each
 * instance's single field is a TypeKeyImplManager created from its code. Nearly every instance
 * getter fetches the manager's TypeKeyInternal and returns that object's result, while static
 * lookups by code or for the full list go through TYPE. The static block registers a friend
 * accessor that creates instances and reaches or resets a key's implementation, and Java
 * serialization writes a TypeKeySerializationProxy in place of each instance.
 */
package typekey;

import com.elnovio._generated.typekey.BusinessTypeCategoryInternalAccess;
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
public class BusinessTypeCategory implements TypeKey {
  /**
   * Initialized in textual order with TYPE and the static block, so both constants already exist
   * when the friend accessor is registered.
   */
  public static final BusinessTypeCategory TC_CARRIER = new BusinessTypeCategory("carrier");

  public static final BusinessTypeCategory TC_PRODUCER = new BusinessTypeCategory("producer");

  /**
   * The static methods all begin with TYPE.get(); the raw cast means the BusinessTypeCategory
   * element type is not checked when this field is assigned.
   */
  public static final TypeListTypeReference<BusinessTypeCategory> TYPE =
      (TypeListTypeReference) new TypeListIntrinsicTypeCache("BusinessTypeCategory");

  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // newInstance here is the only route to the private constructor besides the two constants;
    // clearCache calls resetTypeKeyImpl and getInternalInterface returns getTypeKeyImpl for a
    // given key.
    BusinessTypeCategoryInternalAccess.FRIEND_ACCESSOR.init(
        new TypeKeyFriendAccess<BusinessTypeCategory>() {
          public BusinessTypeCategory newInstance(String code) {
            return new BusinessTypeCategory(code);
          }

          public void clearCache(BusinessTypeCategory typeKey) {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          public TypeKeyInternal getInternalInterface(BusinessTypeCategory typeKey) {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
        });
  }

  private BusinessTypeCategory(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public BusinessTypeCategory get() {
    return this;
  }

  /**
   * Identical to getTypeKey(String); both ask the list behind TYPE.get() for the key with this
   * code.
   */
  public static BusinessTypeCategory get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * includeRetired is true here, so this returns the same list the deprecated getTypeKeys() copies
   * into an array.
   */
  public static List<BusinessTypeCategory> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * The code is read from the manager directly; every other data getter goes through
   * getTypeKeyImpl() first.
   */
  @Override
  public String getCode() {
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale locale) {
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

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static BusinessTypeCategory getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated use getAllTypeKeys() instead
   */
  @Deprecated
  public static BusinessTypeCategory[] getTypeKeys() {
    // Passing a zero-length array lets toArray allocate a BusinessTypeCategory array of exactly
    // the list's size.
    return TYPE.get().getTypeKeys(true).toArray(new BusinessTypeCategory[0]);
  }

  public static List<BusinessTypeCategory> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public BusinessTypeCategory getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  // Direct deserialization is refused; instances travel through the serialization proxy.
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * String concatenation and logging show the display name; use getCode() when the value must
   * later be fed back to get(String).
   */
  @Override
  public String toString() {
    return getDisplayName();
  }

  /**
   * Serialization writes the proxy returned here instead of this instance; the readObject above
   * rejects any stream that contains the instance itself.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
