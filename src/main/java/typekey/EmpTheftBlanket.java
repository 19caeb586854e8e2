/*
 * Represents one code of the EmpTheftBlanket typelist as a TypeKey whose behaviour is almost
 * entirely forwarded to a TypeKeyImplManager created for each instance. Static lookups go through
 * the TYPE reference, while instance queries such as names, descriptions, ordering and categories
 * ask the manager for its current impl on every call. Instances can only be built inside the
 * class, and the static block gives a friend accessor the power to create them and to reset or
 * read each one's impl. Serialization writes a proxy object and refuses to read this class
 * directly.
 */
package typekey;

import com.elnovio._generated.typekey.EmpTheftBlanketInternalAccess;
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
 * The EmpTheftBlanket typelist is used to categorize employee theft blanket bond types.
 *
 */
@ExtendedType
public class EmpTheftBlanket implements TypeKey {

  /**
   * Typed handle to the typelist named by the string; every static lookup below calls TYPE.get()
   * and queries the result, so this cast fixes the element type those lookups hand back.
   */
  public static final TypeListTypeReference<EmpTheftBlanket> TYPE =
      (TypeListTypeReference<EmpTheftBlanket>) new TypeListIntrinsicTypeCache("EmpTheftBlanket");
  /**
   * Holds this key's code and resolves the backing impl; the field is final, but the impl it
   * returns can be dropped through the friend accessor's clearCache.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  /**
   * Private, so apart from this class only the friend accessor's newInstance creates instances;
   * the manager receives this instance together with the code.
   */
  private EmpTheftBlanket(String code) {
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
  public EmpTheftBlanket get() {
    return this;
  }

  /**
   * Same as {@link #getTypeKey}.
   */
  public static EmpTheftBlanket get(String code) {
    // Looks the code up in the typelist and casts the result, exactly as getTypeKey does.
    return (EmpTheftBlanket) TYPE.get().getTypeKey(code);
  }

  /**
   * {@inheritDoc}
   */
  public static List<EmpTheftBlanket> getAllTypeKeys() {
    // Passes true, so retired codes are included; call getTypeKeys(false) to get active ones only.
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
    // Unlike the other instance getters, the code comes straight from the manager without fetching
    // the impl first.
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
  public static EmpTheftBlanket getTypeKey(String code) {
    return (EmpTheftBlanket) TYPE.get().getTypeKey(code);
  }

  /**
   * {@inheritDoc}
   */
  @Deprecated
  public static EmpTheftBlanket[] getTypeKeys() {
    // Includes retired codes like getAllTypeKeys; the zero-length array only supplies the element
    // type, and toArray allocates an array of the list's size.
    return TYPE.get().getTypeKeys(true).toArray(new EmpTheftBlanket[0]);
  }

  /**
   * {@inheritDoc}
   */
  public static List<EmpTheftBlanket> getTypeKeys(boolean includeRetired) {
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
  public EmpTheftBlanket getValue() {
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
   * Rebuilding this class straight from a stream is refused; the serialized form is expected to be
   * the proxy produced by writeReplace.
   */
  private void readObject(ObjectInputStream in)
      throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Uses the no-locale display name, so string concatenation and logging show that text rather
    // than the code.
    return getDisplayName();
  }

  /**
   * Java serialization writes a TypeKeySerializationProxy in place of this object, so on the
   * normal path readObject above is never reached.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }

  static {
    // Runs once when the class is initialized and registers the three operations other code uses
    // to create instances and manage their impl.
    EmpTheftBlanketInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<EmpTheftBlanket>() {
      @Override
      public void clearCache(EmpTheftBlanket input) {
        // Drops the impl the manager holds; later getters obtain whatever getTypeKeyImpl returns
        // next.
        input._typeKeyImplManager.resetTypeKeyImpl();
      }

      @Override
      public TypeKeyInternal getInternalInterface(EmpTheftBlanket input) {
        return input._typeKeyImplManager.getTypeKeyImpl();
      }

      @Override
      public EmpTheftBlanket newInstance(String code) {
        return new EmpTheftBlanket(code);
      }
    }
  );
}
}
