/*
 * Defines the BusinessVehicleCov type list with two fixed keys, each instance holding only a
 * TypeKeyImplManager created from its code. Almost every instance getter asks the manager for its
 * TypeKeyInternal and hands back that object's result. The static methods look keys up by code or
 * list them through TYPE. A friend accessor registered during class initialization can construct
 * instances and reach or reset a key's implementation. The deprecated getEntityIntrinsicType
 * simply forwards to getEntityType, and Java serialization replaces every instance with a
 * TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.BusinessVehicleCovInternalAccess;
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
public class BusinessVehicleCov implements TypeKey {
  /**
   * Static initializers run top to bottom, so both constants are constructed before TYPE is set
   * and before the static block registers the friend accessor.
   */
  public static final BusinessVehicleCov TC_BASPECCAUSESLOSSCOV =
      new BusinessVehicleCov("BASpecCausesLossCov");

  public static final BusinessVehicleCov TC_BUSINESSVEHICLECOV =
      new BusinessVehicleCov("BusinessVehicleCov");

  /**
   * Shared entry point for get, getTypeKey and the getTypeKeys variants; the cast to the raw
   * TypeListTypeReference leaves the element type unchecked.
   */
  public static final TypeListTypeReference<BusinessVehicleCov> TYPE =
      (TypeListTypeReference) new TypeListIntrinsicTypeCache("BusinessVehicleCov");

  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Registers callbacks for code outside this class: newInstance calls the private constructor,
    // clearCache calls resetTypeKeyImpl, and getInternalInterface returns getTypeKeyImpl for the
    // given key.
    BusinessVehicleCovInternalAccess.FRIEND_ACCESSOR.init(
        new TypeKeyFriendAccess<BusinessVehicleCov>() {
          public BusinessVehicleCov newInstance(String code) {
            return new BusinessVehicleCov(code);
          }

          public void clearCache(BusinessVehicleCov typeKey) {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          public TypeKeyInternal getInternalInterface(BusinessVehicleCov typeKey) {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
        });
  }

  private BusinessVehicleCov(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public BusinessVehicleCov get() {
    return this;
  }

  /**
   * Same lookup as getTypeKey(String), resolved by the type list from TYPE.get().
   */
  public static BusinessVehicleCov get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Includes retired keys by passing true, the same list the deprecated array form converts.
   */
  public static List<BusinessVehicleCov> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Served by the manager itself, without the getTypeKeyImpl() call that the other data getters
   * make.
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

  /**
   * @deprecated Use BusinessVehicleCov#getEntityType instead
   */
  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // Forwards to getEntityType(), so both methods return the same entity type.
    return getEntityType();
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

  public static BusinessVehicleCov getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated use getAllTypeKeys() instead
   */
  @Deprecated
  public static BusinessVehicleCov[] getTypeKeys() {
    // The zero-length array only conveys the element type; toArray creates a new
    // BusinessVehicleCov array sized to the list.
    return TYPE.get().getTypeKeys(true).toArray(new BusinessVehicleCov[0]);
  }

  public static List<BusinessVehicleCov> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public BusinessVehicleCov getValue() {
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
   * Prints the display name rather than the code, so getCode() is the value to pass back to
   * get(String).
   */
  @Override
  public String toString() {
    return getDisplayName();
  }

  /**
   * Java serialization writes the TypeKeySerializationProxy returned here in place of this object,
   * so readObject only runs for a stream holding an instance written another way.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
