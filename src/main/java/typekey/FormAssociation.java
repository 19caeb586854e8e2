/*
 * Represents the codes of the FormAssociation type list as typed keys, and predefines two of them
 * as constants. Instances are made either by those constant initializers or by the accessor's
 * newInstance callback; no other code calls the private constructor. Each key holds a
 * TypeKeyImplManager. Descriptive getters, ordering and category checks all read through the
 * implementation object it returns. Static lookups go through TYPE. Because static initializers
 * run in textual order, both constants exist before TYPE is set and before the accessor is
 * registered.
 */
package typekey;

import com.elnovio._generated.typekey.FormAssociationInternalAccess;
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
@SuppressWarnings("unused")
public class FormAssociation implements TypeKey {
  /**
   * Built during class initialization ahead of TYPE and the static block. For these two keys the
   * constructor runs while TYPE is still null.
   */
  public static final FormAssociation TC_FORMASSOCIATION = new FormAssociation("FormAssociation");
  public static final FormAssociation TC_WCFORMASSOCIATION = new FormAssociation("WCFormAssociation");

  /**
   * Assigned after both constants. Static lookups call get() on it to reach the list object.
   */
  public static final TypeListTypeReference<FormAssociation> TYPE = (TypeListTypeReference<FormAssociation>)new TypeListIntrinsicTypeCache("FormAssociation");

  /**
   * Private and final; the accessor callbacks can touch it only because they are declared inside
   * this class.
   */
  private final TypeKeyImplManager _typeKeyImplManager;

  static {
    // Registers reset, read and create operations with the generated accessor, once per class
    // initialization.
    FormAssociationInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<FormAssociation>() {
        @Override
        public void clearCache(FormAssociation typeKey) {
          typeKey._typeKeyImplManager.resetTypeKeyImpl();
        }

        @Override
        public TypeKeyInternal getInternalInterface(FormAssociation typeKey) {
          return typeKey._typeKeyImplManager.getTypeKeyImpl();
        }

        @Override
        public FormAssociation newInstance(String name) {
          // Besides the two constants, this is the only creator of FormAssociation keys.
          return new FormAssociation(name);
        }
    });
  }
  
  private FormAssociation(String name) {
    // Hands this and the code to the manager before the constructor returns.
    this._typeKeyImplManager = TypeKeyImplManager.newInstance(this, name);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    // The implementation object alone decides ordering against the other key.
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public FormAssociation get() {
    return this;
  }

  public static FormAssociation get(String code) {
    // Same body as getTypeKey(String): a list lookup by code, cast to this class.
    return (FormAssociation) TYPE.get().getTypeKey(code);
  }

  public static List<FormAssociation> getAllTypeKeys() {
    // Passes true, so retired keys are part of the result.
    return TYPE.get().getTypeKeys(true);
  }

  public TypeKey[] getCategories() {
    return _typeKeyImplManager.getTypeKeyImpl().getCategories();
  }

  public String getCode() {
    // Reads the code from the manager rather than from the implementation object used by the other
    // getters.
    return _typeKeyImplManager.getCode();
  }

  public String getDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription();
  }

  public String getDescription(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);
  }

  public String getDisplayName() {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();
  }

  public String getDisplayName(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);
  }

  @Deprecated
  public IEntityType getEntityIntrinsicType() {
    // Routes through getEntityType, so both return the same value and only getEntityType needs
    // changing.
    return getEntityType();
  }

  public IEntityType getEntityType() {
    return _typeKeyImplManager.getTypeKeyImpl().getEntityType();
  }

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

  public int getPriority() {
    return _typeKeyImplManager.getTypeKeyImpl().getPriority();
  }

  public int getSortOrder(ILocale locale) {
    return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);
  }

  public static FormAssociation getTypeKey(String code) {
    return (FormAssociation) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static FormAssociation[] getTypeKeys() {
    // Copies all keys, retired ones too, into a new array sized by toArray.
    return TYPE.get().getTypeKeys(true).toArray(new FormAssociation[0]);
  }

  public static List<FormAssociation> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  public FormAssociation getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }

  // Direct deserialization is refused; instances travel only through the serialization proxy.
  @SuppressWarnings("UnusedDeclaration")
  private void readObject(ObjectInputStream in) throws java.io.InvalidObjectException {
    throw new java.io.InvalidObjectException("Proxy required");
  }

  @Override
  public String toString() {
    // Shows the no-argument display name rather than the code.
    return getDisplayName();
  }

  private Object writeReplace() {
    // Java serialization stores this proxy in place of the key, and readObject turns away any
    // stream that holds the class directly.
    return new TypeKeySerializationProxy(this);
  }
}
