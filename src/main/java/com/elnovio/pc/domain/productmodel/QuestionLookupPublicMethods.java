package com.elnovio.pc.domain.productmodel;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

/**
 * Public methods contract for QuestionLookup class.
 */
@PublishInGosu
@EntityInterface(value = InterfaceVisibility.DOMAIN)
public interface QuestionLookupPublicMethods  {
}
