// Stand-in for the host platform's generated typekey Contact: its constants, each with its code, in the typelist Contact.
package typekey;

import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.pl.persistence.type.TypeListTypeReference;

import java.util.List;

/**
 * Three constants are created at class load with the codes "Company", "Person" and "UserContact",
 * each getting its own TypeKeyImplManager. Because they are declared above TYPE, they exist before
 * TYPE is assigned. Instance queries other than getCode, get and getValue are answered by the
 * manager's type key implementation. Static get and getTypeKey fetch keys by code from the
 * typelist cached in TYPE.
 */
public class Contact implements TypeKey {
  public static final Contact TC_COMPANY = new Contact("Company");
  public static final Contact TC_PERSON = new Contact("Person");
  public static final Contact TC_USERCONTACT = new Contact("UserContact");
  public static final TypeListTypeReference<Contact> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("Contact");

  private final TypeKeyImplManager _typeKeyImplManager;

  private Contact(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public Contact get() {
    return this;
  }

  public static Contact get(String code) {
    return (Contact) TYPE.get().getTypeKey(code);
  }

  public static List<Contact> getAllTypeKeys() {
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

  public static Contact getTypeKey(String code) {
    return (Contact) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static Contact[] getTypeKeys() {
    return (Contact[]) TYPE.get().getTypeKeys(true).toArray(new Contact[0]);
  }

  public static List<Contact> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public Contact getValue() {
    return this;
  }

  public boolean hasCategory(TypeKey categoryToCheck) {
    return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);
  }

  @Override
  public String toString() {
    return getDisplayName();
  }

  public boolean isInternal() {
    return _typeKeyImplManager.getTypeKeyImpl().isInternal();
  }

  @Override
  public boolean isRetired() {
    return _typeKeyImplManager.getTypeKeyImpl().isRetired();
  }
}
