/*
 * Represents one code of the LossEntryCause type list as a thin handle whose behaviour comes from
 * a TypeKeyImplManager built from that code. The constructor is private, so instances are made
 * through the friend accessor registered in the static block, which can also reset the manager's
 * implementation. Static lookups go through TYPE. Instance getters ask the manager for its
 * implementation on every call instead of keeping their own copy. Serialization replaces the
 * object with a TypeKeySerializationProxy and refuses to read the class directly.
 */
package typekey;

import com.elnovio._generated.typekey.LossEntryCauseInternalAccess;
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
public class LossEntryCause implements TypeKey {

  /**
   * Typed reference to the type list named "LossEntryCause"; each static lookup calls TYPE.get()
   * at the time of the call.
   */
  public static final TypeListTypeReference<LossEntryCause> TYPE = (TypeListTypeReference<LossEntryCause>) new TypeListIntrinsicTypeCache("LossEntryCause");

  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Hands the persistence layer three hooks: creating an instance for a code, reading its
    // internal implementation, and calling resetTypeKeyImpl on its manager.
    LossEntryCauseInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<LossEntryCause>()
    {
      @Override
      public void clearCache(LossEntryCause tk) {
        tk._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(LossEntryCause tk) {
        return tk._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public LossEntryCause newInstance(String code) {
        return new LossEntryCause(code);
      }
    });
  }

  /**
   * The manager gets this instance as well as the code. getCode reads the code straight from the
   * manager, while the other getters go through getTypeKeyImpl.
   */
  private LossEntryCause(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Ordering is decided by the implementation; codes are not compared here.
   */
  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public LossEntryCause get() {
    return this;
  }

  /**
   * Does the same lookup as getTypeKey(String) and casts the result to this class.
   */
  public static LossEntryCause get(String code) {
    return (LossEntryCause) TYPE.get().getTypeKey(code);
  }

  /**
   * Gives the same list as getTypeKeys(true), so retired codes are included.
   */
  public static List<LossEntryCause> getAllTypeKeys() {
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

  public static LossEntryCause getTypeKey(String code) {
    return (LossEntryCause) TYPE.get().getTypeKey(code);
  }
  
  /**
   * Converts the list, retired codes included, into an array. Passing a zero-length
   * LossEntryCause[] to toArray gives the result that runtime type, so the cast succeeds.
   */
  @Deprecated
  public static LossEntryCause[] getTypeKeys() {
    return (LossEntryCause[]) TYPE.get().getTypeKeys(true).toArray(new LossEntryCause[0]);
  }

  public static List<LossEntryCause> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public LossEntryCause getValue() {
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
   * Always throws InvalidObjectException, so a stream must hold the proxy written by writeReplace
   * instead of this class.
   */
  private void readObject(ObjectInputStream in)
      throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  /**
   * Returns the display name rather than the code, so string concatenation shows the display name.
   */
  @Override
  public String toString() {
    return getDisplayName();
  }

  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

} // end of public class LossEntryCause
