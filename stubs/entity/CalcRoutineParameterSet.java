// Stand-in for the host platform's CalcRoutineParameterSet: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
/**
 * The parameters and the line pattern code are only read back from StandInFieldStore.
 */
public class CalcRoutineParameterSet extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<CalcRoutineParameterSet> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CalcRoutineParameterSet");
  public CalcRoutineParameter[] getParameters() {
    return StandInFieldStore.array(this, "Parameters", CalcRoutineParameter.class);
  }

  public String getPolicyLinePatternCode() {
    return (String) StandInFieldStore.get(this, "PolicyLinePatternCode");
  }
}
