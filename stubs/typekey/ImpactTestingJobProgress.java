// Stand-in for the host platform's generated typekey ImpactTestingJobProgress: its constants, each with its code, in the typelist ImpactTestingJobProgress.
package typekey;

import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.pl.persistence.type.TypeListTypeReference;

import java.util.List;

public class ImpactTestingJobProgress implements TypeKey {
  public static final ImpactTestingJobProgress TC_PROCESSED = new ImpactTestingJobProgress("Processed");
  public static final ImpactTestingJobProgress TC_PROCESSING = new ImpactTestingJobProgress("Processing");
  public static final ImpactTestingJobProgress TC_WAITING = new ImpactTestingJobProgress("Waiting");
  public static final TypeListTypeReference<ImpactTestingJobProgress> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("ImpactTestingJobProgress");

  private final TypeKeyImplManager _typeKeyImplManager;

  private ImpactTestingJobProgress(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public ImpactTestingJobProgress get() {
    return this;
  }

  public static ImpactTestingJobProgress get(String code) {
    return (ImpactTestingJobProgress) TYPE.get().getTypeKey(code);
  }

  public static List<ImpactTestingJobProgress> getAllTypeKeys() {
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

  public static ImpactTestingJobProgress getTypeKey(String code) {
    return (ImpactTestingJobProgress) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static ImpactTestingJobProgress[] getTypeKeys() {
    return (ImpactTestingJobProgress[]) TYPE.get().getTypeKeys(true).toArray(new ImpactTestingJobProgress[0]);
  }

  public static List<ImpactTestingJobProgress> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public ImpactTestingJobProgress getValue() {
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
