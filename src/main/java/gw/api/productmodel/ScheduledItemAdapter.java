/*
 * Declares the accessors a scheduled item offers for reaching its parent schedule and its clauses,
 * either generally or for a given clause pattern.
 */
package gw.api.productmodel;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Clause;

import gw.api.domain.Schedule;
import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface ScheduledItemAdapter {

  public Schedule getScheduleParent();

  public boolean hasClause();

  public boolean hasClause(gw.api.productmodel.ClausePattern clausePattern);

  public Clause getClause();

  public Clause[] getClauses();

  public Clause getClause(gw.api.productmodel.ClausePattern clausePattern);
}
