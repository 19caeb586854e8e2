/*
 * Declares one accessor returning an OfficialIdPattern. The interface is annotated for
 * domain-visibility entity-interface generation and published to Gosu.
 */
package com.elnovio.pc.domain.contact;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.api.productmodel.OfficialIdPattern;
import gw.lang.PublishInGosu;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public abstract interface PCOfficialIDPublicMethods
{
  public abstract OfficialIdPattern getPattern();
}
