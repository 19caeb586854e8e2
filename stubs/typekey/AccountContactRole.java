// Stand-in for the host platform's generated typekey AccountContactRole: its constants, each with its code, in the typelist AccountContactRole.
package typekey;

import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.pl.persistence.type.TypeListTypeReference;

import java.util.List;

public class AccountContactRole implements TypeKey {
  public static final AccountContactRole TC_ACCOUNTHOLDER = new AccountContactRole("AccountHolder");
  public static final AccountContactRole TC_NAMEDINSURED = new AccountContactRole("NamedInsured");
  public static final AccountContactRole TC_ADDLINSURED = new AccountContactRole("AddlInsured");
  public static final AccountContactRole TC_ADDLINTEREST = new AccountContactRole("AddlInterest");
  public static final AccountContactRole TC_BILLINGCONTACT = new AccountContactRole("BillingContact");
  public static final AccountContactRole TC_DRIVER = new AccountContactRole("Driver");
  public static final AccountContactRole TC_LABORCLIENT = new AccountContactRole("LaborClient");
  public static final AccountContactRole TC_LABORCONTRACTOR = new AccountContactRole("LaborContractor");
  public static final AccountContactRole TC_OWNEROFFICER = new AccountContactRole("OwnerOfficer");
  public static final TypeListTypeReference<AccountContactRole> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("AccountContactRole");

  private final TypeKeyImplManager _typeKeyImplManager;

  private AccountContactRole(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public AccountContactRole get() {
    return this;
  }

  public static AccountContactRole get(String code) {
    return (AccountContactRole) TYPE.get().getTypeKey(code);
  }

  public static List<AccountContactRole> getAllTypeKeys() {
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

  public IEntityType getEntityIntrinsicType() {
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

  public static AccountContactRole getTypeKey(String code) {
    return (AccountContactRole) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static AccountContactRole[] getTypeKeys() {
    return (AccountContactRole[]) TYPE.get().getTypeKeys(true).toArray(new AccountContactRole[0]);
  }

  public static List<AccountContactRole> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public AccountContactRole getValue() {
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
