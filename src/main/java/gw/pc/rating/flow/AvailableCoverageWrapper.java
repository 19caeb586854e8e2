/*
 * Describes a named wrapper type and the coverage patterns it accepts.
 */
package gw.pc.rating.flow;

import gw.api.productmodel.CoveragePattern;
import gw.lang.reflect.IType;

import java.util.List;

public interface AvailableCoverageWrapper {
  public List<CoveragePattern> getAcceptsCoverages() ;
  public IType getWrapperType() ;
  public String getName();
}
