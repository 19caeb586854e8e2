/*
 * Publishes to Gosu, at domain visibility, a single accessor that returns a PolicyPeriod.
 */
package com.elnovio.pc.domain.policy;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PolicyPeriod;

import gw.lang.PublishInGosu;

@EntityInterface(
        value = InterfaceVisibility.DOMAIN
)
@PublishInGosu
public interface UWIssuePublicMethods {

    PolicyPeriod getPolicyPeriod();
}
