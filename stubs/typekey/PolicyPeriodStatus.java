// Stand-in for the host platform's generated typekey PolicyPeriodStatus: its constants, each with its code, in the typelist PolicyPeriodStatus.
package typekey;

import com.elnovio.commons.entity.type2.TypeFilterImpl;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;

import gw.entity.IEntityType;
import gw.entity.ITypeFilter;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.pl.persistence.type.TypeListTypeReference;

import java.util.List;

public class PolicyPeriodStatus implements TypeKey {
  public static final PolicyPeriodStatus TC_BOUND = new PolicyPeriodStatus("Bound");
  public static final PolicyPeriodStatus TC_DRAFT = new PolicyPeriodStatus("Draft");
  public static final PolicyPeriodStatus TC_EXPIRED = new PolicyPeriodStatus("Expired");
  public static final PolicyPeriodStatus TC_LEGACYCONVERSION = new PolicyPeriodStatus("Legacyconversion");
  public static final PolicyPeriodStatus TC_NONRENEWED = new PolicyPeriodStatus("Nonrenewed");
  public static final PolicyPeriodStatus TC_NOTTAKEN = new PolicyPeriodStatus("Nottaken");
  public static final PolicyPeriodStatus TC_QUOTED = new PolicyPeriodStatus("Quoted");
  public static final PolicyPeriodStatus TC_QUOTING = new PolicyPeriodStatus("Quoting");
  public static final PolicyPeriodStatus TC_RATED = new PolicyPeriodStatus("Rated");
  public static final PolicyPeriodStatus TC_TEMPORARY = new PolicyPeriodStatus("Temporary");
  public static final PolicyPeriodStatus TC_WITHDRAWN = new PolicyPeriodStatus("Withdrawn");
  public static final TypeListTypeReference<PolicyPeriodStatus> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("PolicyPeriodStatus");
  public static final ITypeFilter<PolicyPeriodStatus> TF_QUOTEINPROGRESS = (ITypeFilter) new TypeFilterImpl("PolicyPeriodStatus", "Quoteinprogress");

  private final TypeKeyImplManager _typeKeyImplManager;

  private PolicyPeriodStatus(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public PolicyPeriodStatus get() {
    return this;
  }

  public static PolicyPeriodStatus get(String code) {
    return (PolicyPeriodStatus) TYPE.get().getTypeKey(code);
  }

  public static List<PolicyPeriodStatus> getAllTypeKeys() {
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

  public static PolicyPeriodStatus getTypeKey(String code) {
    return (PolicyPeriodStatus) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static PolicyPeriodStatus[] getTypeKeys() {
    return (PolicyPeriodStatus[]) TYPE.get().getTypeKeys(true).toArray(new PolicyPeriodStatus[0]);
  }

  public static List<PolicyPeriodStatus> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public PolicyPeriodStatus getValue() {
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
