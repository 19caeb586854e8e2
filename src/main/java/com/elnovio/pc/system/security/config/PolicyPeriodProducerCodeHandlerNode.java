/*
 * Declares the policy period producer code handler element of the security config XML, adding one
 * optional boolean attribute to the inherited producerStatus child list.
 */
package com.elnovio.pc.system.security.config;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.config.AbstractSecurityConfigElementNode;

import gw.xml.parser2.XMLAttributeDeclaration;
import gw.xml.parser2.XMLNodeMetadataBuilder;

/**
 * Declaration of valid attributes of the <ProducerCodeHandler> element in the security config XML.
 */

public class PolicyPeriodProducerCodeHandlerNode extends ProducerCodeHandlerBaseNode implements AbstractSecurityConfigElementNode {


  /**
   * Optional, and read as false when absent. The localized description is built once, when the
   * class is initialized.
   */
  public static final XMLAttributeDeclaration<Boolean> IS_ALLOWED_FOR_P_C_OF_RECORD =
      XMLNodeMetadataBuilder.attribute("isAllowedForPCOfRecord", Boolean.class)
              .withDefault("false")
              .withDescription(new DisplayKey("Java.ProducerCodeHandler.IsAllowedForPCOfRecord").localize())
              .build();

  public static String getClassDescription() {
    return new DisplayKey("Java.ProducerCodeHandler.PolicyPeriod").localize();
  }

}
