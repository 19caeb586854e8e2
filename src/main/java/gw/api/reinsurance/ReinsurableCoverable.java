/*
 * Gosu-published entity interface for coverables that can create a Reinsurable risk, compare
 * themselves with another coverable, and list their Reinsurables.
 */
package gw.api.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Reinsurable;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.PUBLIC)
public interface ReinsurableCoverable {
  public Reinsurable createReinsurableRisk();
  public boolean isTheSame(ReinsurableCoverable coverable);
  public Reinsurable[] getReinsurables();
}
