/*
 * Internal coverage operations: joins the clause adapter with the coverage read contract, and adds
 * appending to a coverage array and fetching the slice at an effective date.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Coverage;

import java.util.Date;

// disposition Annotation
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface CoverageAdapter extends ClauseAdapter, CoverageAbstractDomainMethods {
  public void addToCoverageArray(Coverage cov);

  public Coverage getSlice(Date effDate);
}
