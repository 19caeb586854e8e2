/*
 * Models the UWValueAssignmentType typelist as three singleton constants, each holding a manager.
 * Every per-key question is answered by the implementation object that the manager returns from
 * getTypeKeyImpl. Static lookups by code, or of the full list, consult the typelist reached
 * through TYPE. Java serialization swaps each key for a TypeKeySerializationProxy and rejects
 * direct reads. Internal code can reset, inspect or create keys through a friend accessor that the
 * static block registers.
 */
package typekey;

import com.elnovio._generated.typekey.UWValueAssignmentTypeInternalAccess;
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
public class UWValueAssignmentType implements TypeKey {
  /**
   * Declared before TYPE and the static block, so all three constants are constructed while TYPE
   * is still null and no friend accessor is registered yet.
   */
  public static final UWValueAssignmentType TC_FIXED = new UWValueAssignmentType("Fixed");
  public static final UWValueAssignmentType TC_OFFSETAMOUNT = new UWValueAssignmentType("OffsetAmount");
  public static final UWValueAssignmentType TC_OFFSETPERCENT = new UWValueAssignmentType("OffsetPercent");
  public static final TypeListTypeReference<UWValueAssignmentType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("UWValueAssignmentType");

  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Only the constants and the friend accessor's newInstance reach this constructor; the code is
   * stored by the manager and returned by getCode.
   */
  private UWValueAssignmentType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  /**
   * Equivalent to getTypeKeys(true), retired keys included.
   */
  public static List<UWValueAssignmentType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }


  /**
   * Ordering comes from the implementation object, not from the order in which the constants are
   * declared.
   */
  @Override
  public int compareTo(TypeKey o) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(o);
  }

  @Deprecated
  public UWValueAssignmentType get() {
    return this;
  }

  /**
   * Looks the code up in the typelist behind TYPE and casts the result; identical to
   * getTypeKey(String).
   */
  public static UWValueAssignmentType get(String code) {
    return (UWValueAssignmentType) TYPE.get().getTypeKey(code);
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

  public String getDescription(ILocale forLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(forLocale);
  }

  @Override
  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(ILocale forLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(forLocale);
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

  public int getSortOrder(ILocale forLocale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(forLocale);
  }

  public static UWValueAssignmentType getTypeKey(String code) {
    return (UWValueAssignmentType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static UWValueAssignmentType[] getTypeKeys() {
    // Includes retired keys; sizing the array from the list lets toArray copy into it directly.
    List<UWValueAssignmentType> all = TYPE.get().getTypeKeys(true);
    return all.toArray(new UWValueAssignmentType[all.size()]);
  }

  public static List<UWValueAssignmentType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public UWValueAssignmentType getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey category) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(category);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /**
   * Unconditionally throws, so this class can only come back from a stream as the proxy that
   * writeReplace wrote.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Returns the display name, which is not the code that get(String) expects.
    return getDisplayName();
  }

  /**
   * Java serialization calls this while writing, so the stream carries the proxy instead of the
   * key and its manager.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Executed once at class initialization, after every constant has been built.
    UWValueAssignmentTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<UWValueAssignmentType>() {
      @Override
      public void clearCache(UWValueAssignmentType value) {
        // Resets the manager of the given key; all later delegating calls on that key fetch their
        // data through getTypeKeyImpl again.
        value._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(UWValueAssignmentType value) {
        return value._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public UWValueAssignmentType newInstance(String code) {
        // The only path besides the constants to the private constructor.
        return new UWValueAssignmentType(code);
      }
    });
  }
}
