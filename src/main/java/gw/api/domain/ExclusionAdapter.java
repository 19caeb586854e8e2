/*
 * Internal exclusion operations on top of the clause adapter: appending to an exclusion array and
 * fetching the slice at an effective date.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Exclusion;

import java.util.Date;

// disposition annotation
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface ExclusionAdapter extends ClauseAdapter {

  public void addToExclusionArray(Exclusion excl);

  public Exclusion getSlice(Date effDate);
}
