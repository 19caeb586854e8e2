// Stand-in for the host platform's NoteSearchCriteria: only the members this code base calls.
package entity;

import gw.api.database.IQuery;
import gw.pl.persistence.core.Bundle;
import java.util.Date;
import typekey.NoteTopicType;
import typekey.SortByRange;

public class NoteSearchCriteria {
  public NoteSearchCriteria(Bundle bundle) {
  }

  public IQuery addCriteria() {
    return null;
  }

  public Account getAccount() {
    return null;
  }

  public Date getDateFrom() {
    return null;
  }

  public Date getDateTo() {
    return null;
  }

  public Policy getPolicy() {
    return null;
  }

  public SortByRange getSortBy() {
    return null;
  }

  public boolean isSortAscending() {
    return false;
  }

  public void setPolicy(Policy policy) {
  }

  public void setSortAscending(boolean b) {
  }

  public void setSortBy(Object o) {
  }

  public void setTopic(NoteTopicType noteTopicType) {
  }
}
