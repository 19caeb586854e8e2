/*
 * Represents one code of the EmployeeLeasingType typelist as a TypeKey, with two predefined codes,
 * received and supplied, held as static constants. Almost every instance method fetches the impl
 * from a per-instance TypeKeyImplManager and forwards the call, while static lookups resolve codes
 * through the TYPE reference. Construction is private, so instances come from the constants or
 * from the friend accessor registered in the static block, which can also reset or expose each
 * instance's impl. Serialization substitutes a proxy and rejects reading this class directly.
 */
package typekey;

import com.elnovio._generated.typekey.EmployeeLeasingTypeInternalAccess;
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
 * This typelist contains the types of employee leasing agreements.
 *
 */
@ExtendedType
public class EmployeeLeasingType implements TypeKey {

  /**
   * Receives the employees
   */
  public static final EmployeeLeasingType TC_RECEIVED =
      new EmployeeLeasingType("received");
  /**
   * Supplies the employees
   */
  public static final EmployeeLeasingType TC_SUPPLIED =
      new EmployeeLeasingType("supplied");
  /**
   * Static fields initialize in textual order, so TC_RECEIVED and TC_SUPPLIED are constructed
   * before this reference exists and before the static block registers the friend accessor; moving
   * these declarations changes that order.
   */
  public static final TypeListTypeReference<EmployeeLeasingType> TYPE =
      (TypeListTypeReference<EmployeeLeasingType>) new TypeListIntrinsicTypeCache("EmployeeLeasingType");
  /**
   * Stores the code and supplies the impl that every getter below delegates to; clearCache in the
   * static block is the only shown place that resets it.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Only reachable from the two constants and the friend accessor's newInstance; the manager is
   * created with this instance and its code.
   */
  private EmployeeLeasingType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * {@inheritDoc}. Returns an integer value indicating how the current instance typekey compares with another instance
   * typekey of the same typelist type
   */
  @Override
  public int compareTo(TypeKey anotherTypeKey) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(anotherTypeKey);
  }

  /**
   * {@inheritDoc}
   */
  @Deprecated
  public EmployeeLeasingType get() {
    return this;
  }

  /**
   * Same as {@link #getTypeKey}.
   */
  public static EmployeeLeasingType get(String code) {
    // Alias for getTypeKey: looks the code up through TYPE and casts the result to this class.
    return (EmployeeLeasingType) TYPE.get().getTypeKey(code);
  }

  /**
   * {@inheritDoc}
   */
  public static List<EmployeeLeasingType> getAllTypeKeys() {
    // Always includes retired codes because it passes true; getTypeKeys(false) returns only active
    // ones.
    return TYPE.get().getTypeKeys(true);
  }

  /**
   * {@inheritDoc}
   */
  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getCode() {
    // Read directly from the manager, with no impl lookup, unlike the other instance getters.
    return _typeKeyImplManager.getCode();
  }

  /**
   * {@inheritDoc}
   */
  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  /**
   * {@inheritDoc}
   */
  public String getDescription(gw.i18n.ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getDisplayName(gw.i18n.ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  /**
   * {@inheritDoc}
   */
  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ITypeList getIntrinsicType() {
    return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  /**
   * {@inheritDoc}
   */
  public String getListName() {
    return _typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  /**
   * {@inheritDoc}
   */
  @Deprecated
  public String getName() {
    return _typeKeyImplManager.getTypeKeyImpl().getName();
  }

  /**
   * {@inheritDoc}
   */
  public int getOrdinal() {
    return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  /**
   * {@inheritDoc}
   */
  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  /**
   * Returns the typekey for the given code.
   *
   * @see #getCode
   */
  public static EmployeeLeasingType getTypeKey(String code) {
    return (EmployeeLeasingType) TYPE.get().getTypeKey(code);
  }

  /**
   * {@inheritDoc}
   */
  @Deprecated
  public static EmployeeLeasingType[] getTypeKeys() {
    // Same contents as getAllTypeKeys; the empty array only tells toArray the element type, and it
    // allocates a correctly sized array itself.
    return TYPE.get().getTypeKeys(true).toArray(new EmployeeLeasingType[0]);
  }

  /**
   * {@inheritDoc}
   */
  public static List<EmployeeLeasingType> getTypeKeys(boolean includeRetired) {
    // With includeRetired false, retired codes are left out; true yields the same list as
    // getAllTypeKeys.
    return TYPE.get().getTypeKeys(includeRetired);
  }

  /**
   * {@inheritDoc}
   */
  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  /**
   * {@inheritDoc}
   */
  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public EmployeeLeasingType getValue() {
    // Returns this instance itself, as the deprecated no-argument get does.
    return this;
  }

  /**
   * {@inheritDoc}
   */
  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  /**
   * {@inheritDoc}
   */
  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  /**
   * Test if the typecode has been retired.
   */
  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Direct deserialization of this class always fails with an InvalidObjectException; streams are
   * expected to hold the proxy from writeReplace.
   */
  private void readObject(ObjectInputStream in)
      throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Text output uses the no-locale display name, not the code, so compare codes with getCode.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Serialization writes a TypeKeySerializationProxy instead of this instance, so readObject
    // above is bypassed on the normal path.
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Executed once after the constants and TYPE are initialized; hands the generated accessor the
    // ways to build instances and to reset or read their impl.
    EmployeeLeasingTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<EmployeeLeasingType>() {
      @Override
      public void clearCache(EmployeeLeasingType input) {
        // Discards the impl cached by the manager; the next delegating getter asks getTypeKeyImpl
        // again.
        input._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(EmployeeLeasingType input) {
        return input._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public EmployeeLeasingType newInstance(String code) {
        return new EmployeeLeasingType(code);
      }
    }
  );
}
}
