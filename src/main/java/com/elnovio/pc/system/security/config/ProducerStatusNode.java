package com.elnovio.pc.system.security.config;

import com.elnovio.pl.system.locale.DisplayKey;

import gw.xml.parser2.PLXMLNode;
import gw.xml.parser2.XMLAttributeDeclaration;
import gw.xml.parser2.XMLNodeMetadataBuilder;

/**
 * Declaration of valid attributes of the <ProducerStatus> child element in the handler elements in the security config XML.
 */
public class ProducerStatusNode extends PLXMLNode {

  /**
   * Required. The nmtoken value must be a ProducerStatus code from
   * ProducerStatusSecurityLevel.values().
   */
  public static final XMLAttributeDeclaration<ProducerStatusSecurityLevel> CODE =
      XMLNodeMetadataBuilder.attribute("code", ProducerStatusSecurityLevel.class)
          .asSubType("nmtoken")
          .required()
          .withDescription(new DisplayKey("Java.ProducerCodeHandler.Code").localize())
          .build();

  public static String getClassDescription() {
    return new DisplayKey("Java.ProducerCodeHandler.Status").localize();
  }
}
