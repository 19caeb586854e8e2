/*
 * Declares the job-level producer code handler element of the security config XML, adding a
 * required jobType attribute to the inherited producerStatus child list.
 */
package com.elnovio.pc.system.security.config;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.security.config.AbstractSecurityConfigElementNode;

import gw.xml.parser2.XMLAttributeDeclaration;
import gw.xml.parser2.XMLNodeMetadataBuilder;

/**
 * Declaration of valid attributes of the <JobProducerCodeHandler> element in the security config XML.
 */
public class JobProducerCodeHandlerNode extends ProducerCodeHandlerBaseNode implements AbstractSecurityConfigElementNode {

  /**
   * Required and parsed as an nmtoken. Its legal values come from JobTypeSecurityLevel.values,
   * which returns the codes of the Job typekey.
   */
  public static final XMLAttributeDeclaration<JobTypeSecurityLevel> JOB_TYPE =
      XMLNodeMetadataBuilder.attribute("jobType", JobTypeSecurityLevel.class)
          .required()
          .asSubType("nmtoken")
          .withDescription(new DisplayKey("Java.ProducerCodeHandler.JobType").localize())
          .build();

  public static String getClassDescription() {
    return new DisplayKey("Java.ProducerCodeHandler.Job").localize();
  }

}
