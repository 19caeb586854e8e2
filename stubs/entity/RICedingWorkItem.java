// Stand-in for the host platform's RICedingWorkItem: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;
import typekey.RIRecalcReason;

public interface RICedingWorkItem {
  EntityTypeReference<RICedingWorkItem> TYPE = null;

  default String getCommentText() {
    return null;
  }

  default RIRecalcReason getRecalcReason() {
    return null;
  }

  default void initialize() {
  }

  default boolean isRecalculateAll() {
    return false;
  }

  default void setCommentText(String s) {
  }

  default void setRecalcReason(RIRecalcReason riRecalcReason) {
  }

  default void setRecalculateAll(boolean b) {
  }
}
