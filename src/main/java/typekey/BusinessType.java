/*
 * Represents a type list with four fixed keys (agency, broker, insurer, other) as instances whose
 * only field is a TypeKeyImplManager built from their code. Most instance getters ask the manager
 * for its TypeKeyInternal and return that object's answer, so names, descriptions, ordinals and
 * categories are read from there. Static lookups by code or for the whole list go through TYPE
 * instead. A friend accessor registered at class load can create instances and reach or reset each
 * manager's implementation, and serialization swaps every instance for a
 * TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.BusinessTypeInternalAccess;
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
public class BusinessType implements TypeKey {
  /**
   * Static fields and the static block run in textual order, so these constants are constructed
   * before TYPE is assigned and before the friend accessor is registered.
   */
  public static final BusinessType TC_AGENCY = new BusinessType("agency");

  public static final BusinessType TC_BROKER = new BusinessType("broker");

  public static final BusinessType TC_INSURER = new BusinessType("insurer");

  public static final BusinessType TC_OTHER = new BusinessType("other");

  /**
   * Every static lookup below starts from TYPE.get(). The cast is to the raw
   * TypeListTypeReference, so the BusinessType element type is not checked on assignment.
   */
  public static final TypeListTypeReference<BusinessType> TYPE =
      (TypeListTypeReference) new TypeListIntrinsicTypeCache("BusinessType");

  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Apart from the TC_ constants, this accessor's newInstance is the only path to the private
    // constructor. clearCache and getInternalInterface reach the given key's manager.
    BusinessTypeInternalAccess.FRIEND_ACCESSOR.init(
        new TypeKeyFriendAccess<BusinessType>() {
          public BusinessType newInstance(String code) {
            return new BusinessType(code);
          }

          public void clearCache(BusinessType typeKey) {
            typeKey._typeKeyImplManager.resetTypeKeyImpl();
          }

          public TypeKeyInternal getInternalInterface(BusinessType typeKey) {
            return typeKey._typeKeyImplManager.getTypeKeyImpl();
          }
        });
  }

  private BusinessType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public BusinessType get() {
    return this;
  }

  /**
   * Same body as getTypeKey(String): the code is resolved through the type list that TYPE.get()
   * returns.
   */
  public static BusinessType get(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * Passes true for includeRetired, giving the same list that the deprecated getTypeKeys() turns
   * into an array.
   */
  public static List<BusinessType> getAllTypeKeys() {
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  /**
   * Unlike the other delegating getters, the code comes straight from the manager rather than
   * through getTypeKeyImpl().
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

  public static BusinessType getTypeKey(String code) {
    return TYPE.get().getTypeKey(code);
  }

  /**
   * @deprecated use getAllTypeKeys() instead
   */
  @Deprecated
  public static BusinessType[] getTypeKeys() {
    // The empty array only fixes the element type; toArray allocates a BusinessType array sized to
    // the list.
    return TYPE.get().getTypeKeys(true).toArray(new BusinessType[0]);
  }

  public static List<BusinessType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public BusinessType getValue() {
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

  @Override
  public String toString() {
    // Returns the display name, not the code, so a key that must be found again with get(String)
    // should be stored through getCode().
    return getDisplayName();
  }

  /**
   * Java serialization calls writeReplace before writing, so the stream carries a
   * TypeKeySerializationProxy built from this key. readObject then only runs for a stream that
   * holds a BusinessType written some other way.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
}
