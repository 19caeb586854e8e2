/*
 * Represents one AccountContact typelist code as a Java object whose only instance state is a
 * TypeKeyImplManager built from that code. Nearly every instance method forwards to the
 * implementation object that the manager returns from getTypeKeyImpl. Static lookups go through
 * the TYPE reference to the typelist, so codes are resolved there rather than in this class. A
 * static block gives AccountContactInternalAccess a friend accessor so other code can create
 * instances, reset their cached implementation, or fetch it. Serialization replaces each instance
 * with a TypeKeySerializationProxy and refuses direct deserialization.
 */
package typekey;

import com.elnovio._generated.typekey.AccountContactInternalAccess;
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
public class AccountContact implements TypeKey {
  /**
   * Built during class initialization before the static block below registers the friend accessor,
   * because Java runs static initializers in textual order.
   */
  public static final AccountContact TC_ACCOUNTCONTACT =
      new AccountContact("AccountContact");
  
  /**
   * Every static lookup calls TYPE.get() afresh, and this class keeps no list of its own
   * instances.
   */
  public static final TypeListTypeReference<AccountContact> TYPE =
      (TypeListTypeReference) new TypeListIntrinsicTypeCache("AccountContact");
  
  static {
    // Outside this class the private constructor is reachable only through newInstance here, and
    // clearCache and getInternalInterface give the same outside access to the manager's reset and
    // getTypeKeyImpl.
    AccountContactInternalAccess.FRIEND_ACCESSOR.init(
        new TypeKeyFriendAccess<AccountContact>() {
          public  AccountContact newInstance(final String code) {
            return new AccountContact(code);
          }

          public  void clearCache(final AccountContact typeKey) {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          public  TypeKeyInternal getInternalInterface(final AccountContact typeKey) {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
        });
  }

  /**
   * Holds the code passed to the constructor and supplies the implementation object every
   * forwarding getter reads; clearCache in the accessor resets that object through this manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private AccountContact(final String code) {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
public int compareTo(final TypeKey arg0) {
    // Ordering is decided by the implementation object rather than by comparing codes in this
    // class.
    return this._typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public AccountContact get() {
    return this;
  }

  public static AccountContact get(final String key) {
    // Same lookup as getTypeKey(String); the cast relies on the typelist behind TYPE returning
    // AccountContact keys.
    return (AccountContact) TYPE.get().getTypeKey(key);
  }

  public static List<AccountContact> getAllTypeKeys() {
    // Passes true, so the result matches getTypeKeys(true) and includes retired keys.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return this._typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Read from the manager directly, unlike the other getters, which go through getTypeKeyImpl.
    return this._typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(final ILocale l) {
    return this._typeKeyImplManager.getTypeKeyImpl().getDescription(l);
  }

  @Override
  public String getDisplayName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  @Override
  public String getDisplayName(final ILocale l) {
    return this._typeKeyImplManager.getTypeKeyImpl().getDisplayName(l);
  }

  /**
   * @deprecated use getEntityType().
   * @return the entity type for this instance.
   */
  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    return getEntityType();
  }

  /**
   * @return the entity type for this instance.
   */
  public IEntityType getEntityType() {
    return this._typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

  @Override
  public ITypeList getIntrinsicType() {
    return this._typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();
  }

  public String getListName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getListName();
  }

  @Deprecated
  public String getName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getName();
  }

  public int getOrdinal() {
    return this._typeKeyImplManager.getTypeKeyImpl().getOrdinal();
  }

  @Override
  public int getPriority() {
    return this._typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(final ILocale l) {
    return this._typeKeyImplManager.getTypeKeyImpl().getSortOrder(l);
  }

  public static AccountContact getTypeKey(final String key) {
    return (AccountContact) TYPE.get().getTypeKey(key);
  }

  @Deprecated
  public static AccountContact[] getTypeKeys() {
    // Includes retired keys; the zero-length array lets toArray allocate one of the list's size,
    // so a list of three keys yields a length-3 array.
    final List<AccountContact> typelist = getTypeKeys(true);
    return (AccountContact[]) typelist.toArray(new AccountContact[0]);
  }

  public static List<AccountContact> getTypeKeys(final boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return this._typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public AccountContact getValue() {
    return this;
  }

  public boolean hasCategory(final TypeKey category) {
    return this._typeKeyImplManager.getTypeKeyImpl().hasCategory(category);
  }

  public boolean isInternal() {
    return this._typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return this._typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  /** Instances are only deserialized through the serialization proxy. */
  private void readObject(final ObjectInputStream in) throws InvalidObjectException {
    // Throwing here makes a stream holding a raw AccountContact fail rather than produce an
    // instance that bypasses the friend accessor.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Shows the display name rather than the code, so string concatenation and logging print the
    // label.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization calls this on write, so the stream carries the proxy in place of this
    // object; readObject above rejects the other path.
    return new TypeKeySerializationProxy(this);
  }
}
