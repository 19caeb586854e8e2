/*
 * Wraps one code of the LossEntryStatus type list in an object that sends almost every query to
 * the implementation held by its TypeKeyImplManager. The friend accessor registered in the static
 * block is how instances are created, since the constructor is private. It also lets the
 * persistence layer clear the cached implementation. Class-level lookups resolve through TYPE at
 * call time. Serialization always goes through a TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.LossEntryStatusInternalAccess;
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
public class LossEntryStatus implements TypeKey {

  /**
   * Typed reference to the "LossEntryStatus" type list, which every static lookup resolves with
   * TYPE.get().
   */
  public static final TypeListTypeReference<LossEntryStatus> TYPE = (TypeListTypeReference<LossEntryStatus>) new TypeListIntrinsicTypeCache("LossEntryStatus");

  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Registers the creation, internal-access and cache-reset hooks. clearCache calls
    // resetTypeKeyImpl, so later getters depend on what the manager hands back afterwards.
    LossEntryStatusInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<LossEntryStatus>()
    {
      @Override
      public void clearCache(LossEntryStatus tk) {
        tk._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(LossEntryStatus tk) {
        return tk._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public LossEntryStatus newInstance(String code) {
        return new LossEntryStatus(code);
      }
    });
  }

  /**
   * Passes this instance and its code to the manager. Only getCode skips getTypeKeyImpl and reads
   * the code from the manager itself.
   */
  private LossEntryStatus(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Comparison is done by the implementation against the other key.
   */
  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public LossEntryStatus get() {
    return this;
  }

  /**
   * Identical lookup to getTypeKey(String), with the result cast to LossEntryStatus.
   */
  public static LossEntryStatus get(String code) {
    return (LossEntryStatus) TYPE.get().getTypeKey(code);
  }

  /**
   * Passes true for includeRetired, so retired codes are listed.
   */
  public static List<LossEntryStatus> getAllTypeKeys() {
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

  public static LossEntryStatus getTypeKey(String code) {
    return (LossEntryStatus) TYPE.get().getTypeKey(code);
  }
  
  /**
   * Turns the list, retired codes included, into an array. The zero-length LossEntryStatus[]
   * argument fixes the array's runtime type, so the cast holds.
   */
  @Deprecated
  public static LossEntryStatus[] getTypeKeys() {
    return (LossEntryStatus[]) TYPE.get().getTypeKeys(true).toArray(new LossEntryStatus[0]);
  }

  public static List<LossEntryStatus> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public LossEntryStatus getValue() {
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

  /**
   * Direct deserialization is always refused. Only the proxy that writeReplace puts in the stream
   * is accepted.
   */
  private void readObject(ObjectInputStream in)
      throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Text form is the display name, not the code.
   */
  @Override
  public String toString() {
    return getDisplayName();
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

} // end of public class LossEntryStatus
