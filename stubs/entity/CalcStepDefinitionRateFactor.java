// Stand-in for the host platform's CalcStepDefinitionRateFactor: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
/**
 * ColumnName is stored by name, and setColumnName takes Object although getColumnName casts the
 * value to String.
 */
public class CalcStepDefinitionRateFactor extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<CalcStepDefinitionRateFactor> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CalcStepDefinitionRateFactor");
  public String getColumnName() {
    return (String) StandInFieldStore.get(this, "ColumnName");
  }

  public void setColumnName(Object o) {
    StandInFieldStore.set(this, "ColumnName", o);
  }
}
