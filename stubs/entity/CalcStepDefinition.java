// Stand-in for the host platform's CalcStepDefinition: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.CalcRoutineParamName;
import typekey.CalcStepType;

/**
 * Holds each column, the link and the Operands array in StandInFieldStore by name instead of in
 * database rows, and addToOperands and removeFromOperands change that stored array.
 */
public class CalcStepDefinition extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<CalcStepDefinition> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CalcStepDefinition");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CALCROUTINEDEFINITION_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "CalcRoutineDefinition");
  public static final EntityPropertyInfoReference<gw.entity.IArrayPropertyInfo> OPERANDS_PROP = new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "Operands");
  public static final DynamicEntityPropertyInfoReference ID_DYNPROP = new DynamicEntityPropertyInfoReference<>("ID", false);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> SORTORDER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "SortOrder");

  public void addToOperands(CalcStepDefinitionOperand calcStepDefinitionOperand) {
    StandInFieldStore.addTo(this, "Operands", calcStepDefinitionOperand);
  }

  public CalcRoutineDefinition getCalcRoutineDefinition() {
    return (CalcRoutineDefinition) StandInFieldStore.get(this, "CalcRoutineDefinition");
  }

  public typekey.CalcRoutineParamName getInScopeParam() {
    return (typekey.CalcRoutineParamName) StandInFieldStore.get(this, "InScopeParam");
  }

  public String getInScopeValue() {
    return (String) StandInFieldStore.get(this, "InScopeValue");
  }

  public CalcStepDefinitionOperand[] getOperands() {
    return StandInFieldStore.array(this, "Operands", CalcStepDefinitionOperand.class);
  }

  public Integer getSortOrder() {
    return (Integer) StandInFieldStore.get(this, "SortOrder");
  }

  public CalcStepType getStepType() {
    return (CalcStepType) StandInFieldStore.get(this, "StepType");
  }

  public String getStoreLocation() {
    return (String) StandInFieldStore.get(this, "StoreLocation");
  }

  public void removeFromOperands(Object o) {
    StandInFieldStore.removeFrom(this, "Operands", o);
  }

  public void setInScopeParam(CalcRoutineParamName calcRoutineParamName) {
    StandInFieldStore.set(this, "InScopeParam", calcRoutineParamName);
  }

  public void setInScopeValue(String s) {
    StandInFieldStore.set(this, "InScopeValue", s);
  }

  public void setStepType(CalcStepType calcStepType) {
    StandInFieldStore.set(this, "StepType", calcStepType);
  }

  public void setStoreLocation(String s) {
    StandInFieldStore.set(this, "StoreLocation", s);
  }

  public void setStoreType(String s) {
    StandInFieldStore.set(this, "StoreType", s);
  }
}
