/*
 * Defines the single typelist value "ContractorsEquipment" as a constant whose attributes are
 * resolved on demand. Its manager keeps the typecode and supplies an implementation object, and
 * nearly every accessor forwards to that object. The static block hands privileged hooks to
 * ContractorsEquipmentInternalAccess, so code outside this class can build instances or reset the
 * cached implementation. Class-level lookups fetch the typelist from TYPE and query it by code.
 * Java serialization replaces each instance with a TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.ContractorsEquipmentInternalAccess;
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
public class ContractorsEquipment implements TypeKey {
  /**
   * Built during class initialization, before TYPE and before the friend accessor is registered,
   * because static fields and blocks run in the order they appear.
   */
  public static final ContractorsEquipment TC_CONTRACTORSEQUIPMENT = new ContractorsEquipment("ContractorsEquipment");

  /**
   * Each static lookup below calls get() on this reference at the moment it runs, so no lookup
   * happens while the class is being loaded.
   */
  public static final TypeListTypeReference<ContractorsEquipment> TYPE = (TypeListTypeReference<ContractorsEquipment>) new TypeListIntrinsicTypeCache("ContractorsEquipment");

  /**
   * Assigned once in the constructor and never replaced, so clearCache resets state inside the
   * manager rather than swapping the manager itself.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    ContractorsEquipmentInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ContractorsEquipment>(){
      @Override
      public void clearCache(final ContractorsEquipment typeKey) {
        // Later accessor calls still go through getTypeKeyImpl, so after the reset they use
        // whatever implementation the manager supplies next.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(final ContractorsEquipment typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public ContractorsEquipment newInstance(final String typecode) {
        return new ContractorsEquipment(typecode);
      }
    }
    );
  }

  private ContractorsEquipment(final String typecode) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, typecode);
  }

  @Override
  public int compareTo(final TypeKey _internalOtherTypeCode) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(_internalOtherTypeCode);
  }

  @Deprecated
  public ContractorsEquipment get() {
    // Returns this instance unchanged; the lookup by code is the static get(String) overload.
    return this;
  }

  public static ContractorsEquipment get(final String code) {
    // Performs the same lookup as getTypeKey(String): it resolves the typelist from TYPE and asks
    // it for the key with this code.
    return ContractorsEquipment.TYPE.get().getTypeKey(code);
  }

  public static List<ContractorsEquipment> getAllTypeKeys() {
    return ContractorsEquipment.TYPE.get().getTypeKeys(true /* included retired typekeys */);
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

  /**
   * @deprecated Just use getEntityType
   */
  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // A plain alias that returns exactly what getEntityType returns.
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

  public int getSortOrder(final ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static ContractorsEquipment getTypeKey(final String typecode) {
    return ContractorsEquipment.TYPE.get().getTypeKey(typecode);
  }

  /**
   * @deprecated Please use getAllTypeKeys() instead.
   */
  @Deprecated
  public static ContractorsEquipment[] getTypeKeys() {
    return ContractorsEquipment.TYPE.get().getTypeKeys(true /* included retired typekeys */).toArray(new ContractorsEquipment[]{});
  }

  public static List<ContractorsEquipment> getTypeKeys(final boolean includeRetired) {
    // false leaves retired keys out, while true gives the same result as getAllTypeKeys.
    return ContractorsEquipment.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public ContractorsEquipment getValue() {
    // A key is its own value, so this returns this.
    return this;
  }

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

  private void readObject(final ObjectInputStream ois) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Printing a key gives its display name, not its code, so use getCode wherever the stored code
    // is needed.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization writes this proxy in place of the instance; together with readObject,
    // this keeps the manager out of the stream.
    return new TypeKeySerializationProxy(this);
  }
}
