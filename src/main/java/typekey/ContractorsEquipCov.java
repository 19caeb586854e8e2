/*
 * Provides the typelist value "ContractorsEquipCov" as a Java constant, along with static lookups
 * over the whole list. Each instance stores only its typecode in a TypeKeyImplManager and passes
 * most attribute queries to the implementation object that the manager returns. The static block
 * registers a friend accessor, through which other code can create instances, read that
 * implementation object, or reset it. Static lookups go through the TYPE reference rather than
 * through the constant, and serialization writes a proxy in place of the instance.
 */
package typekey;

import com.elnovio._generated.typekey.ContractorsEquipCovInternalAccess;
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
public class ContractorsEquipCov implements TypeKey {
  /**
   * Static initializers run in textual order, so this constant and its manager are built before
   * TYPE is assigned and before the static block registers the friend accessor.
   */
  public static final ContractorsEquipCov TC_CONTRACTORSEQUIPCOV = new ContractorsEquipCov("ContractorsEquipCov");

  public static final TypeListTypeReference<ContractorsEquipCov> TYPE = (TypeListTypeReference<ContractorsEquipCov>) new TypeListIntrinsicTypeCache("ContractorsEquipCov");

  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // The accessor gives other code hooks into private state: clearCache resets the manager's
    // implementation, getInternalInterface returns it, and newInstance calls the private
    // constructor.
    ContractorsEquipCovInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ContractorsEquipCov>(){
      @Override
      public void clearCache(final ContractorsEquipCov typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(final ContractorsEquipCov typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public ContractorsEquipCov newInstance(final String typecode) {
        return new ContractorsEquipCov(typecode);
      }
    }
    );
  }

  /**
   * Private, so instances come only from the constant above or from the friend accessor's
   * newInstance; the manager receives both this instance and the typecode.
   */
  private ContractorsEquipCov(final String typecode) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, typecode);
  }

  @Override
  public int compareTo(final TypeKey _internalOtherTypeCode) {
    // The ordering is decided entirely by the implementation object, not by comparing typecode
    // strings here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(_internalOtherTypeCode);
  }

  @Deprecated
  public ContractorsEquipCov get() {
    return this;
  }

  public static ContractorsEquipCov get(final String code) {
    return ContractorsEquipCov.TYPE.get().getTypeKey(code);
  }

  public static List<ContractorsEquipCov> getAllTypeKeys() {
    // Passing true makes the list include retired keys as well as active ones.
    return ContractorsEquipCov.TYPE.get().getTypeKeys(true /* included retired typekeys */);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Unlike the other accessors, this reads the code from the manager directly, without fetching
    // the implementation object.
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

  public static ContractorsEquipCov getTypeKey(final String typecode) {
    return ContractorsEquipCov.TYPE.get().getTypeKey(typecode);
  }

  /**
   * @deprecated Please use getAllTypeKeys() instead.
   */
  @Deprecated
  public static ContractorsEquipCov[] getTypeKeys() {
    // Returns the same keys as getAllTypeKeys, retired ones included, copied into a new array; the
    // empty array only fixes the element type, so List.toArray allocates one of the right size.
    return ContractorsEquipCov.TYPE.get().getTypeKeys(true /* included retired typekeys */).toArray(new ContractorsEquipCov[]{});
  }

  public static List<ContractorsEquipCov> getTypeKeys(final boolean includeRetired) {
    return ContractorsEquipCov.TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public ContractorsEquipCov getValue() {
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
    // Java serialization calls this hook when reading this class's own stream form; throwing
    // rejects that form, so only the proxy written by writeReplace is accepted.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    return getDisplayName();
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
