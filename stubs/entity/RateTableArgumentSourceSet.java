// Stand-in for the host platform's RateTableArgumentSourceSet: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class RateTableArgumentSourceSet {
  public static EntityPropertyInfoReference CODE_PROP;
  public static EntityPropertyInfoReference RATETABLEDEFINITION_PROP;
  public static DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP;
  public static EntityTypeReference<RateTableArgumentSourceSet> TYPE;

  public CalcRoutineParameterSet getCalcRoutineParameterSet() {
    return null;
  }

  public String getCode() {
    return null;
  }

  public Object getName() {
    return null;
  }

  public RateTableArgumentSource[] getRateTableArgumentSources() {
    return null;
  }

  public RateTableDefinition getRateTableDefinition() {
    return null;
  }
}
