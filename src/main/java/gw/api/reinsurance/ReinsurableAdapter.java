/*
 * Gosu-published entity interface with one method that returns the ReinsurableCoverable for the
 * implementing entity.
 */
package gw.api.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.PUBLIC)
  public interface ReinsurableAdapter {
  public ReinsurableCoverable getCoverable();
}
