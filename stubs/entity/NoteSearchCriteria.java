// Stand-in for the host platform's NoteSearchCriteria: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.api.database.IQuery;
import gw.pl.persistence.core.Bundle;
import java.util.Date;
import typekey.NoteTopicType;
import typekey.SortByRange;

public class NoteSearchCriteria extends com.elnovio._generated.entity.NoteSearchCriteriaInternal implements KeyableBean {
  public static final EntityTypeReference<NoteSearchCriteria> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.NoteSearchCriteria");
  public NoteSearchCriteria(Bundle bundle) {
    bundle.add(this);
  }

  public IQuery addCriteria() {
    return ((com.elnovio.pc.domain.note.impl.NoteSearchCriteriaCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.note.impl.NoteSearchCriteriaCoreExtMethods")).addCriteria();
  }

  public Account getAccount() {
    return (Account) StandInFieldStore.get(this, "Account");
  }

  public Date getDateFrom() {
    return (Date) StandInFieldStore.get(this, "DateFrom");
  }

  public Date getDateTo() {
    return (Date) StandInFieldStore.get(this, "DateTo");
  }

  public Policy getPolicy() {
    return (Policy) StandInFieldStore.get(this, "Policy");
  }

  public SortByRange getSortBy() {
    return (SortByRange) StandInFieldStore.get(this, "SortBy");
  }

  public boolean isSortAscending() {
    Object value = StandInFieldStore.get(this, "SortAscending");
    return value == null ? false : (Boolean) value;
  }

  public void setPolicy(Policy policy) {
    StandInFieldStore.set(this, "Policy", policy);
  }

  public void setSortAscending(boolean b) {
    StandInFieldStore.set(this, "SortAscending", b);
  }

  public void setSortBy(Object o) {
    StandInFieldStore.set(this, "SortBy", o);
  }

  public void setTopic(NoteTopicType noteTopicType) {
    StandInFieldStore.set(this, "Topic", noteTopicType);
  }
}
