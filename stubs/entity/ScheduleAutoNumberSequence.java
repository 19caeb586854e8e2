// Stand-in for the host platform's ScheduleAutoNumberSequence: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class ScheduleAutoNumberSequence extends com.elnovio._generated.entity.ScheduleAutoNumberSequenceInternal implements KeyableBean {
  public static final EntityTypeReference<ScheduleAutoNumberSequence> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ScheduleAutoNumberSequence");
}
