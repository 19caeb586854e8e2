// Stand-in for the host platform's CalcRoutineParameter: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
/**
 * Values are only read back from StandInFieldStore by property name, because this stub declares no
 * setters.
 */
public class CalcRoutineParameter extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<CalcRoutineParameter> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CalcRoutineParameter");
  public typekey.CalcRoutineParamName getCode() {
    return (typekey.CalcRoutineParamName) StandInFieldStore.get(this, "Code");
  }

  public String getCoveragePattern() {
    return (String) StandInFieldStore.get(this, "CoveragePattern");
  }

  public String getParamType() {
    return (String) StandInFieldStore.get(this, "ParamType");
  }

  public Boolean isUseWrapper() {
    return (Boolean) StandInFieldStore.get(this, "UseWrapper");
  }
}
