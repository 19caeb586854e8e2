package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

/**
 * An interface of public methods on 'RIRiskVLContainer' class.
 */
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface RIRiskVLContainerPublicMethods {
  /**
   * Unlike most of these interfaces, this one is not published to Gosu.
   */
  public void changeRiskNumber(String newRiskNumber);
}
