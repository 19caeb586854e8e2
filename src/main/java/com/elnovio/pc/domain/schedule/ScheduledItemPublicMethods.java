package com.elnovio.pc.domain.schedule;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

/**
 * This interface is for Scheduled Items where a "UI display type" is needed which is different from the default Display Name
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface ScheduledItemPublicMethods {

  /**
   * This method returns the item's display name in a descriptive way for used in the UI.
   * Includes the value of the most descriptive field, if available.
   */
  public String getScheduledItemEntityLabel();
}
