// Stand-in for the host platform's RICedingWorkItem: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.RIRecalcReason;

public interface RICedingWorkItem extends KeyableBean {
  EntityTypeReference<RICedingWorkItem> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RICedingWorkItem");

  default String getCommentText() {
    return (String) StandInFieldStore.get(this, "CommentText");
  }

  default RIRecalcReason getRecalcReason() {
    return (RIRecalcReason) StandInFieldStore.get(this, "RecalcReason");
  }

  default void initialize() {
  }

  default boolean isRecalculateAll() {
    Object value = StandInFieldStore.get(this, "RecalculateAll");
    return value == null ? false : (Boolean) value;
  }

  default void setCommentText(String s) {
    StandInFieldStore.set(this, "CommentText", s);
  }

  default void setRecalcReason(RIRecalcReason riRecalcReason) {
    StandInFieldStore.set(this, "RecalcReason", riRecalcReason);
  }

  default void setRecalculateAll(boolean b) {
    StandInFieldStore.set(this, "RecalculateAll", b);
  }
}
