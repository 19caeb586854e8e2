// Stand-in for the host platform's CalcRoutineDefinition: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

/**
 * Keeps every property in StandInFieldStore, keyed by its name, instead of in a database row, and
 * reads arrays back through StandInFieldStore.array.
 */
public class CalcRoutineDefinition extends com.elnovio._generated.entity.CalcRoutineDefinitionInternal implements KeyableBean {
  public static final EntityTypeReference<CalcRoutineDefinition> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CalcRoutineDefinition");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Code");
  public static final DynamicEntityPropertyInfoReference ID_DYNPROP = new DynamicEntityPropertyInfoReference<>("ID", false);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> VERSION_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Version");

  @Override
  public CalcRoutineDefinition cloneBeanForBundleTransfer() {
    return StandInFieldStore.copy(this, new CalcRoutineDefinition());
  }

  public String getCode() {
    return (String) StandInFieldStore.get(this, "Code");
  }

  public Object getFieldValue(String s) {
    return (Object) StandInFieldStore.get(this, s);
  }

  public String getName() {
    return (String) StandInFieldStore.get(this, "Name");
  }

  public CalcRoutineParameterSet getParameterSet() {
    return (CalcRoutineParameterSet) StandInFieldStore.get(this, "ParameterSet");
  }

  public String getPolicyLinePatternCode() {
    return (String) StandInFieldStore.get(this, "PolicyLinePatternCode");
  }

  public RateBookCalcRoutine[] getRateBookCalcRoutines() {
    return StandInFieldStore.array(this, "RateBookCalcRoutines", RateBookCalcRoutine.class);
  }

  public CalcStepDefinition[] getSteps() {
    return StandInFieldStore.array(this, "Steps", CalcStepDefinition.class);
  }

  public java.util.Date getUpdateTime() {
    return (java.util.Date) StandInFieldStore.get(this, "UpdateTime");
  }

  public Integer getVersion() {
    return (Integer) StandInFieldStore.get(this, "Version");
  }

  public void setCode(String s) {
    StandInFieldStore.set(this, "Code", s);
  }

  public void setFieldValue(String s, Integer integer) {
    StandInFieldStore.set(this, s, integer);
  }

  public void setName(String s) {
    StandInFieldStore.set(this, "Name", s);
  }
}
