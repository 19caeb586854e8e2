package gw.api.domain.financials;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Cost;

/**
 * Domain-visible interface linking a transaction to its cost.
 */
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface TransactionAdapter {

  // Get the cost related to this transaction
  public Cost getCost();
}
