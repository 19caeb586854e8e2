/*
 * Defines the BusinessVehicleModifier type list, which has a single fixed key whose instance holds
 * only a TypeKeyImplManager built from its code. Apart from getCode, the data getters obtain the
 * manager's TypeKeyInternal and return its answer, and the static methods find keys by code or
 * list them through TYPE. The static block gives code outside the class a friend accessor for
 * constructing instances and for reaching or resetting a key's implementation.
 * getEntityIntrinsicType is a deprecated alias for getEntityType, and serialization substitutes a
 * TypeKeySerializationProxy for each instance.
 */
package typekey;

import com.elnovio._generated.typekey.BusinessVehicleModifierInternalAccess;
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
public class BusinessVehicleModifier implements TypeKey {
  /**
   * Built before TYPE and the static block run, because static fields and blocks initialize in
   * textual order.
   */
  public static final BusinessVehicleModifier TC_BUSINESSVEHICLEMODIFIER =
      new BusinessVehicleModifier("BusinessVehicleModifier");

  /**
   * Every static lookup goes through TYPE.get(); the raw-type cast means the
   * BusinessVehicleModifier element type is not checked when the field is assigned.
   */
  public static final TypeListTypeReference<BusinessVehicleModifier> TYPE =
      (TypeListTypeReference) new TypeListIntrinsicTypeCache("BusinessVehicleModifier");

  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Only this newInstance and the constant above can call the private constructor; clearCache
    // and getInternalInterface give access to resetTypeKeyImpl and getTypeKeyImpl on a given key.
    BusinessVehicleModifierInternalAccess.FRIEND_ACCESSOR.init(
        new TypeKeyFriendAccess<BusinessVehicleModifier>() {
          public BusinessVehicleModifier newInstance(String code) {
            return new BusinessVehicleModifier(code);
          }

          public void clearCache(BusinessVehicleModifier typeKey) {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          public TypeKeyInternal getInternalInterface(BusinessVehicleModifier typeKey) {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
        });
  }

  private BusinessVehicleModifier(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public BusinessVehicleModifier get() {
    return this;
  }

  /**
   * Has the same body as getTypeKey(String): the type list from TYPE.get() resolves the code.
   */
  public static BusinessVehicleModifier get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * True for includeRetired, so retired keys are listed too, matching the deprecated array form
   * below.
   */
  public static List<BusinessVehicleModifier> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Reads the code from the manager directly instead of through getTypeKeyImpl().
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
   * @deprecated Use BusinessVehicleModifier#getEntityType instead
   */
  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // Plain alias, so any change to getEntityType() also changes this result.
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

  public static BusinessVehicleModifier getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated use getAllTypeKeys() instead
   */
  @Deprecated
  public static BusinessVehicleModifier[] getTypeKeys() {
    // The empty array passed to toArray only supplies the element type; a new array of the list's
    // size is returned.
    return TYPE.get().getTypeKeys(true).toArray(new BusinessVehicleModifier[0]);
  }

  public static List<BusinessVehicleModifier> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public BusinessVehicleModifier getValue() {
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
   * The display name is returned here, so code that needs the key again through get(String) must
   * keep getCode() instead.
   */
  @Override
  public String toString() {
    return getDisplayName();
  }

  /**
   * Called by Java serialization before writing, so the stream carries a TypeKeySerializationProxy
   * of this key and never the instance itself.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
