// Stand-in for the host platform's AutoNumberSequence: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityTypeReference;
import gw.util.concurrent.LocklessLazyVar;

public class AutoNumberSequence extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<AutoNumberSequence> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AutoNumberSequence");

  public AutoNumberSequence(Bundle bundle) {
    bundle.add(this);
  }

  public void bulkNumber(entity.KeyableBean policyLocation, gw.util.concurrent.LocklessLazyVar<entity.KeyableBean[]> locklessLazyVar, gw.lang.reflect.IPropertyInfo o) {
    ((com.elnovio.pc.domain.sequence.AutoNumberSequencePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.sequence.AutoNumberSequencePublicMethods")).bulkNumber(policyLocation, locklessLazyVar, o);
  }

  /** The column defaults to 0: nothing bound yet. */
  public Integer getLastBoundIndex() {
    Object value = StandInFieldStore.get(this, "LastBoundIndex");
    return value == null ? 0 : (Integer) value;
  }

  public void number(entity.KeyableBean keyableBean, entity.KeyableBean[] keyableBeans, gw.lang.reflect.IPropertyInfo o) {
    ((com.elnovio.pc.domain.sequence.AutoNumberSequencePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.sequence.AutoNumberSequencePublicMethods")).number(keyableBean, keyableBeans, o);
  }

  public void renumber(entity.KeyableBean[] policyLocations, gw.lang.reflect.IPropertyInfo o) {
    ((com.elnovio.pc.domain.sequence.AutoNumberSequencePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.sequence.AutoNumberSequencePublicMethods")).renumber(policyLocations, o);
  }

  public void renumberNewBeans(KeyableBean[] arrayToNumber, gw.lang.reflect.IPropertyInfo indexProperty) {
    ((com.elnovio.pc.domain.sequence.AutoNumberSequencePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.sequence.AutoNumberSequencePublicMethods")).renumberNewBeans(arrayToNumber, indexProperty);
  }
}
