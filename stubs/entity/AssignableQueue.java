// Stand-in for the host platform's AssignableQueue: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Key;

public class AssignableQueue extends com.elnovio._generated.entity.AssignableQueueInternal implements KeyableBean {
  public static final EntityTypeReference<AssignableQueue> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AssignableQueue");
  public Group getGroup() {
    return (Group) StandInFieldStore.get(this, "Group");
  }

  public String getName() {
    return (String) StandInFieldStore.get(this, "Name");
  }
}
