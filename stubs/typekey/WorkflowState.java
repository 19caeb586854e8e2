// Stand-in for the host platform's generated typekey WorkflowState: its constants, each with its code, in the typelist WorkflowState.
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
 * Gives typelist entries of WorkflowState a Java type, with two constants for the codes Active and
 * Completed. Each instance wraps a TypeKeyImplManager built from its code, and every instance
 * method except get and getValue delegates to that manager or its TypeKeyImpl. The static lookups
 * by code, or over all entries, go through the TYPE cache for the typelist name.
 */
public class WorkflowState implements TypeKey {
  public static final WorkflowState TC_ACTIVE = new WorkflowState("Active");
  public static final WorkflowState TC_COMPLETED = new WorkflowState("Completed");
  public static final TypeListTypeReference<WorkflowState> TYPE = (TypeListTypeReference) new TypeListIntrinsicTypeCache("WorkflowState");

  private final TypeKeyImplManager _typeKeyImplManager;

  private WorkflowState(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }

  @Override
  public int compareTo(TypeKey arg0) {
    return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);
  }

  @Deprecated
  public WorkflowState get() {
    return this;
  }

  public static WorkflowState get(String code) {
    return (WorkflowState) TYPE.get().getTypeKey(code);
  }

  public static List<WorkflowState> getAllTypeKeys() {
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

  public static WorkflowState getTypeKey(String code) {
    return (WorkflowState) TYPE.get().getTypeKey(code);
  }

  @Deprecated
  public static WorkflowState[] getTypeKeys() {
    return (WorkflowState[]) TYPE.get().getTypeKeys(true).toArray(new WorkflowState[0]);
  }

  public static List<WorkflowState> getTypeKeys(boolean includeRetired) {
    return TYPE.get().getTypeKeys(includeRetired);
  }

  public String getUnlocalizedDescription() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();
  }

  public String getUnlocalizedName() {
    return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();
  }

  @Override
  public WorkflowState getValue() {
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
