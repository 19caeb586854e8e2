// Stand-in for the host platform's generated typekey BatchProcessType: its constants, each with its code, in the typelist BatchProcessType.
package typekey;

import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.pl.persistence.type.TypeListTypeReference;

import java.util.List;

public class BatchProcessType implements TypeKey {
  public static final BatchProcessType TC_ACCOUNTHOLDERCOUNT = new BatchProcessType("AccountHolderCount");
  public static final BatchProcessType TC_ACTIVITYRETIRE = new BatchProcessType("Activityretire");
  public static final BatchProcessType TC_ARCHIVEPOLICYTERM = new BatchProcessType("Archivepolicyterm");
  public static final BatchProcessType TC_AUDITTASK = new BatchProcessType("Audittask");
  public static final BatchProcessType TC_BOUNDPOLICYEXCEPTION = new BatchProcessType("Boundpolicyexception");
  public static final BatchProcessType TC_CLEANUPACCOUNTCONTACTROLE = new BatchProcessType("Cleanupaccountcontactrole");
  public static final BatchProcessType TC_CLEANUPPURGEDROOTINFO = new BatchProcessType("Cleanuppurgedrootinfo");
  public static final BatchProcessType TC_CLOSEDPOLICYEXCEPTION = new BatchProcessType("Closedpolicyexception");
  public static final BatchProcessType TC_CREATEUNMAPPEDUWRULES = new BatchProcessType("Createunmappeduwrules");
  public static final BatchProcessType TC_DATADISTRIBUTION = new BatchProcessType("DataDistribution");
  public static final BatchProcessType TC_EXTRACTWORKSHEETS = new BatchProcessType("Extractworksheets");
  public static final BatchProcessType TC_FIXJOBGROUPONMOVEDPOLICIES = new BatchProcessType("Fixjobgrouponmovedpolicies");
  public static final BatchProcessType TC_FORMTEXTDATADELETE = new BatchProcessType("Formtextdatadelete");
  public static final BatchProcessType TC_GEOCODE = new BatchProcessType("Geocode");
  public static final BatchProcessType TC_IMPACTTESTINGEXPORT = new BatchProcessType("Impacttestingexport");
  public static final BatchProcessType TC_IMPACTTESTINGTESTPREP = new BatchProcessType("Impacttestingtestprep");
  public static final BatchProcessType TC_IMPACTTESTINGTESTRUN = new BatchProcessType("Impacttestingtestrun");
  public static final BatchProcessType TC_JOBEXPIRE = new BatchProcessType("Jobexpire");
  public static final BatchProcessType TC_OPENPOLICYEXCEPTION = new BatchProcessType("Openpolicyexception");
  public static final BatchProcessType TC_OVERDUEPREMIUMREPORT = new BatchProcessType("Overduepremiumreport");
  public static final BatchProcessType TC_POLICYHOLDJOBEVAL = new BatchProcessType("Policyholdjobeval");
  public static final BatchProcessType TC_POLICYRENEWALSTART = new BatchProcessType("Policyrenewalstart");
  public static final BatchProcessType TC_PREMIUMCEDING = new BatchProcessType("Premiumceding");
  public static final BatchProcessType TC_PRODUCTMODELPATTERNACTIVATION = new BatchProcessType("Productmodelpatternactivation");
  public static final BatchProcessType TC_PURGE = new BatchProcessType("Purge");
  public static final BatchProcessType TC_PURGEORPHANEDPOLICYPERIOD = new BatchProcessType("Purgeorphanedpolicyperiod");
  public static final BatchProcessType TC_PURGERATEBOOKEXPORTRESULT = new BatchProcessType("Purgeratebookexportresult");
  public static final BatchProcessType TC_PURGETEMPORARYPOLICYPERIODS = new BatchProcessType("Purgetemporarypolicyperiods");
  public static final BatchProcessType TC_PURGEWORKSHEETS = new BatchProcessType("Purgeworksheets");
  public static final BatchProcessType TC_RATEBOOKEXPORT = new BatchProcessType("Ratebookexport");
  public static final BatchProcessType TC_RESETPURGESTATUSANDCHECKDATES = new BatchProcessType("Resetpurgestatusandcheckdates");
  public static final BatchProcessType TC_RESTOREPOLICYTERM = new BatchProcessType("Restorepolicyterm");
  public static final BatchProcessType TC_TEAMSCREENS = new BatchProcessType("Teamscreens");
  public static final TypeListTypeReference<BatchProcessType> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("BatchProcessType");

  private final TypeKeyImplManager _typeKeyImplManager;

  private BatchProcessType(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public BatchProcessType get() {
    return this;
  }

  public static BatchProcessType get(String code) {
    return (BatchProcessType) TYPE.get().getTypeKey(code);
  }

  public static List<BatchProcessType> getAllTypeKeys() {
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

  public static BatchProcessType getTypeKey(String code) {
    return (BatchProcessType) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static BatchProcessType[] getTypeKeys() {
    return (BatchProcessType[]) TYPE.get().getTypeKeys(true).toArray(new BatchProcessType[0]);
  }

  public static List<BatchProcessType> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public BatchProcessType getValue() {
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
