// Stand-in for the host platform's LossHistoryEntry: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class LossHistoryEntry extends com.elnovio._generated.entity.LossHistoryEntryInternal implements KeyableBean {
  public static final EntityTypeReference<LossHistoryEntry> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.LossHistoryEntry");

  public String getPolicyLinePatternCode() {
    return (String) StandInFieldStore.get(this, "PolicyLinePatternCode");
  }

  public entity.LossHistoryEntry shallowClone() {
    return ((com.elnovio.pc.domain.losshistory.LossHistoryEntryPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.losshistory.LossHistoryEntryPublicMethods")).shallowClone();
  }
}
