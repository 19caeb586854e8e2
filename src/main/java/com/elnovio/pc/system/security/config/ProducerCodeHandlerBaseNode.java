/*
 * Shared base for the account, job and policy period producer code handler elements, supplying the
 * producerStatus child list that each of them accepts.
 */
package com.elnovio.pc.system.security.config;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.config.AbstractHandlerNode;

import gw.xml.parser2.XMLChildListDeclaration;
import gw.xml.parser2.XMLNodeMetadataBuilder;

/**
 * Base class for all of the different types of ProducerCode handlers.
 */
public abstract class ProducerCodeHandlerBaseNode extends AbstractHandlerNode {

  /**
   * A handler can list several producerStatus children, and each is parsed as a
   * ProducerStatusNode.
   */
  public static final XMLChildListDeclaration<ProducerStatusNode> PRODUCER_STATUSES =
      XMLNodeMetadataBuilder.childList("producerStatus", ProducerStatusNode.class)
          .withDescription(new DisplayKey("Java.ProducerCodeHandler.ProducerStatuses").localize())
          .build();

  public static String getClassDescription() {
    return new DisplayKey("Java.ProducerCodeHandler.Base").localize();
  }

}
