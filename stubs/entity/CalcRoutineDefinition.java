// Stand-in for the host platform's CalcRoutineDefinition: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class CalcRoutineDefinition implements Bean {
  public static EntityPropertyInfoReference CODE_PROP;
  public static DynamicEntityPropertyInfoReference ID_DYNPROP;
  public static EntityTypeReference<CalcRoutineDefinition> TYPE;
  public static EntityPropertyInfoReference VERSION_PROP;

  public String getCode() {
    return null;
  }

  public Object getFieldValue(String s) {
    return null;
  }

  public Key getID() {
    return null;
  }

  public String getName() {
    return null;
  }

  public CalcRoutineParameterSet getParameterSet() {
    return null;
  }

  public String getPolicyLinePatternCode() {
    return null;
  }

  public RateBookCalcRoutine[] getRateBookCalcRoutines() {
    return null;
  }

  public CalcStepDefinition[] getSteps() {
    return null;
  }

  public Object getUpdateTime() {
    return null;
  }

  public int getVersion() {
    return 0;
  }

  public void setCode(String s) {
  }

  public void setFieldValue(String s, Integer integer) {
  }

  public void setName(String s) {
  }
}
