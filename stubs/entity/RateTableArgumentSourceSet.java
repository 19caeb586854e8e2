// Stand-in for the host platform's RateTableArgumentSourceSet: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

/**
 * RateTableArgumentSourceSet reads its code, name, definition, parameter set and argument sources
 * from StandInFieldStore. Its static references name the Code, RateTableDefinition and
 * RateTableArgumentSources properties of this type.
 */
public class RateTableArgumentSourceSet extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<RateTableArgumentSourceSet> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RateTableArgumentSourceSet");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Code");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> RATETABLEDEFINITION_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "RateTableDefinition");
  public static final EntityPropertyInfoReference<gw.entity.IArrayPropertyInfo> RATETABLEARGUMENTSOURCES_PROP = new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "RateTableArgumentSources");
  public static final DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Retired", false);

  public CalcRoutineParameterSet getCalcRoutineParameterSet() {
    return (CalcRoutineParameterSet) StandInFieldStore.get(this, "CalcRoutineParameterSet");
  }

  public String getCode() {
    return (String) StandInFieldStore.get(this, "Code");
  }

  public String getName() {
    return (String) StandInFieldStore.get(this, "Name");
  }

  public RateTableArgumentSource[] getRateTableArgumentSources() {
    return StandInFieldStore.array(this, "RateTableArgumentSources", RateTableArgumentSource.class);
  }

  public RateTableDefinition getRateTableDefinition() {
    return (RateTableDefinition) StandInFieldStore.get(this, "RateTableDefinition");
  }
}
