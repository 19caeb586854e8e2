/*
 * Entity interface visible at domain level that creates a Transaction for a PolicyPeriod and
 * reports the reinsurable, coverable and policy line behind it.
 */
package gw.api.domain.financials;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Coverable;
import entity.KeyableBean;
import entity.PolicyLine;
import entity.PolicyPeriod;
import entity.Reinsurable;
import entity.Transaction;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface CostAdapter {

  public Transaction createTransaction(PolicyPeriod period);
  
  public Reinsurable getReinsurable();
  
  public Coverable getCoverable();
  
  public String getNameOfCoverable();
  
  /**
   * The matching rule is left to each implementing entity.
   */
  public boolean isMatchingBean(KeyableBean dto);
  
  public PolicyLine getPolicyLine();
}
