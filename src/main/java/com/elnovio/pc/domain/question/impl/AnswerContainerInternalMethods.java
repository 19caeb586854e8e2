package com.elnovio.pc.domain.question.impl;

import com.elnovio.pc.domain.question.AnswerContainerPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

/**
 * Interface for internal methods on the AnswerContainer entity.
 * 
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface AnswerContainerInternalMethods extends AnswerContainerPublicMethods {
}
