// Stand-in for the host platform's RateBookCalcRoutine: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
/**
 * RateBookCalcRoutine reads its routine definition and owning book from StandInFieldStore.
 */
public class RateBookCalcRoutine extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<RateBookCalcRoutine> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RateBookCalcRoutine");
  public CalcRoutineDefinition getCalcRoutineDefinition() {
    return (CalcRoutineDefinition) StandInFieldStore.get(this, "CalcRoutineDefinition");
  }

  public RateBook getRateBook() {
    return (RateBook) StandInFieldStore.get(this, "RateBook");
  }
}
