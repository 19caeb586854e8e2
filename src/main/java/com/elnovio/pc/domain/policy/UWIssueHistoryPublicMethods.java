/*
 * Declares no methods; its annotations alone publish it to Gosu with domain visibility.
 */
package com.elnovio.pc.domain.policy;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@EntityInterface(
        value = InterfaceVisibility.DOMAIN
)
@PublishInGosu
public interface UWIssueHistoryPublicMethods {
}
