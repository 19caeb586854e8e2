/*
 * Defines a typelist-backed type key with two fixed constants, where each instance stores only its
 * code inside a TypeKeyImplManager and most accessors forward to the implementation object that
 * manager returns. Static lookups go through the TYPE reference to the typelist. A friend accessor
 * registered at class initialization lets outside code create instances, reset the implementation,
 * or reach it directly. Serialization always travels through a proxy.
 */
package typekey;

import com.elnovio._generated.typekey.ContactTypeInternalAccess;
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
public class ContactType implements TypeKey {

// Begin Extended Code --------------------------------------------------------------------------- 

  public static final ContactType TC_COMPANY = new ContactType("company");
  /**
   * The constants are built before TYPE is assigned and before the static block runs, because
   * static initializers execute in textual order.
   */
  public static final ContactType TC_PERSON = new ContactType("person");

// End Extended Code -----------------------------------------------------------------------------

  public static final TypeListTypeReference<ContactType> TYPE =
      (TypeListTypeReference<ContactType>) new TypeListIntrinsicTypeCache("ContactType");

  static {
    // Registration happens once, during class initialization, and hands the private constructor
    // and the private manager field to code outside this class.
    ContactTypeInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<ContactType>() {

      @Override
      public void clearCache(final ContactType typeKey) {
        // Asks the manager to reset its implementation, so later forwarding calls use whatever
        // getTypeKeyImpl returns afterwards.
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(final ContactType typeKey) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public ContactType newInstance(final String code) {
        return new ContactType(code);
      }
    });
  }

  /**
   * The only instance state, set once in the constructor from the key's code.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  private ContactType(final String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(final TypeKey other) {
    // Ordering is decided entirely by the implementation object, not by comparing codes here.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(other);
  }

  /**
   * @deprecated
   */
  @Deprecated
  public ContactType get() {
    return this;
  }

  public static ContactType get(final String code) {
    // Same lookup as getTypeKey(code): both ask the typelist behind TYPE for the key with that
    // code.
    return TYPE.get().getTypeKey(code);
  }

  public static List<ContactType> getAllTypeKeys() {
    // Passing true means retired keys are included, matching getTypeKeys(true).
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  @Override
  public String getCode() {
    // Unlike the other accessors, the code comes straight from the manager without going through
    // getTypeKeyImpl.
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

  /**
   * @deprecated
   */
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

  public static ContactType getTypeKey(final String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static ContactType[] getTypeKeys() {
    // Copies the same list that getTypeKeys(true) returns into a new array, so retired keys are
    // included here too.
    return TYPE.get().getTypeKeys(true).toArray(new ContactType[0]);
  }

  public static List<ContactType> getTypeKeys(final boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public ContactType getValue() {
    // The key is its own value, as with the deprecated get().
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

  @SuppressWarnings({"UnusedParameters"})
  private void readObject(final ObjectInputStream in)
      throws InvalidObjectException {
    // Always throws, so an instance can only be rebuilt through the serialization proxy and never
    // from its own fields.
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Yields the display name, so the text may depend on locale and differ from getCode.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Serialization writes a TypeKeySerializationProxy in place of this object, which pairs with
    // readObject rejecting direct input.
    return new TypeKeySerializationProxy(this);
  }
}
