// Stand-in for the host platform's RateTable: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Key;
import java.util.Date;
import typekey.FactorQueryStrategy;
import typekey.RowUniformityStatus;

/**
 * RateTable keeps its fields in StandInFieldStore, and its one-argument constructor joins the
 * table to the given object there. With no definition set, the display name falls back to the
 * KeyableBean default, and beforeUpdate goes to StandInDelegates.callback.
 */
public class RateTable extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<RateTable> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RateTable");
  public RateTable() {
  }

  public RateTable(Object o) {
    StandInFieldStore.join(this, o);
  }

  public RateTableDefinition getDefinition() {
    return (RateTableDefinition) StandInFieldStore.get(this, "Definition");
  }

  /** A table shows its definition's name. */
  public String getDisplayName() {
    return getDefinition() != null ? getDefinition().getDisplayName() : KeyableBean.super.getDisplayName();
  }

  public Date getLastTableRowEdit() {
    return (Date) StandInFieldStore.get(this, "LastTableRowEdit");
  }

  public FactorQueryStrategy getQueryStrategy() {
    return (FactorQueryStrategy) StandInFieldStore.get(this, "QueryStrategy");
  }

  public RateBook getRateBook() {
    return (RateBook) StandInFieldStore.get(this, "RateBook");
  }

  public RateTable getRefTable() {
    return (RateTable) StandInFieldStore.get(this, "RefTable");
  }

  public RowUniformityStatus getRowUniformityStatus() {
    return (RowUniformityStatus) StandInFieldStore.get(this, "RowUniformityStatus");
  }

  public Date getUpdateTime() {
    return (Date) StandInFieldStore.get(this, "UpdateTime");
  }

  public Boolean isReduceMemoryUsage() {
    return (Boolean) StandInFieldStore.get(this, "ReduceMemoryUsage");
  }

  public void setBasedOnTable(Object o) {
    StandInFieldStore.set(this, "BasedOnTable", o);
  }

  public void setDefinition(RateTableDefinition rateTableDefinition) {
    StandInFieldStore.set(this, "Definition", rateTableDefinition);
  }

  public void setQueryStrategy(FactorQueryStrategy factorQueryStrategy) {
    StandInFieldStore.set(this, "QueryStrategy", factorQueryStrategy);
  }

  public void setRateBook(RateBook rateBook) {
    StandInFieldStore.set(this, "RateBook", rateBook);
  }

  public void setRefTable(RateTable rateTable) {
    StandInFieldStore.set(this, "RefTable", rateTable);
  }

  /** The commit's update callback reaches the program's implementation. */
  public void beforeUpdate() {
    StandInDelegates.callback(this, "beforeUpdate");
  }
}
