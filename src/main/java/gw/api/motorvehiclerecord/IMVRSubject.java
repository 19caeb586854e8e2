/*
 * Pairs search criteria and a request ID with isMVRValid, which decides whether a given order fits
 * this subject.
 */
package gw.api.motorvehiclerecord;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface IMVRSubject {
  IMVRSearchCriteria getSearchCriteria();
  String getRequestID();
  boolean isMVRValid(IMVROrder mvr);
}
