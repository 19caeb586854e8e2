/*
 * Methods shared by clauses: the owning coverable and the policy line.
 */
package gw.api.domain;

import entity.Coverable;
import entity.PolicyLine;

public interface ClauseAbstractMethods {

  public Coverable getOwningCoverable();

  public PolicyLine getPolicyLine();

}
