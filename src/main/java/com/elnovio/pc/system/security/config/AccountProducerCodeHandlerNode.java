/*
 * Declares the account-level producer code handler element of the security config XML. It inherits
 * the producerStatus child list from ProducerCodeHandlerBaseNode and adds one optional boolean
 * attribute.
 */
package com.elnovio.pc.system.security.config;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.config.AbstractSecurityConfigElementNode;

import gw.xml.parser2.XMLAttributeDeclaration;
import gw.xml.parser2.XMLNodeMetadataBuilder;

/**
 * Declaration of valid attributes of the <ProducerCodeHandler> element in the security config XML.
 */

public class AccountProducerCodeHandlerNode extends ProducerCodeHandlerBaseNode implements AbstractSecurityConfigElementNode {

  /**
   * Optional, and read as false when the attribute is omitted. Its description is localized once,
   * when the class is initialized.
   */
  public static final XMLAttributeDeclaration<Boolean> BYPASS_PRODUCER_CODE_CHECK_ON_ACCOUNTS_WITH_NO_ACTIVE_POLICIES =
      XMLNodeMetadataBuilder.attribute("bypassProducerCodeCheckOnAccountsWithNoActivePolicies", Boolean.class)
          .withDefault("false").withDescription(
          new DisplayKey("Java.ProducerCodeHandler.BypassProducerCodeCheckOnAccountsWithNoActivePolicies").localize()
      ).build();
  public static String getClassDescription() {
    return new DisplayKey("Java.ProducerCodeHandler.Account").localize();
  }
}
