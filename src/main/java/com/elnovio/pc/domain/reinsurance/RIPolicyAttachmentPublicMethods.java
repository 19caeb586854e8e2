package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

/**
 * An interface of public methods on 'RIPolicyAttachment' class.
 */
@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface RIPolicyAttachmentPublicMethods {
}
