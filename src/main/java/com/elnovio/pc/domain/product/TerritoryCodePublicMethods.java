/*
 * Domain methods published to Gosu that give a territory code a PolicyLinePattern property callers
 * can read and set.
 */
package com.elnovio.pc.domain.product;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.api.productmodel.PolicyLinePattern;
import gw.lang.PublishInGosu;

/**
 * Extend the generated TerritoryCodePublicMethods to add public methods.
 */
@PublishInGosu
@EntityInterface (InterfaceVisibility.DOMAIN)
public interface TerritoryCodePublicMethods {

  public PolicyLinePattern getPolicyLinePattern();

  public void setPolicyLinePattern(PolicyLinePattern pattern);

}
