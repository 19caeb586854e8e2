/*
 * Read contract for a coverage; its only method gives the reinsurable coverable tied to it.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.api.reinsurance.ReinsurableCoverable;

//disposition Annotation
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface CoverageAbstractDomainMethods {

   public ReinsurableCoverable getReinsurableCoverable();
}
