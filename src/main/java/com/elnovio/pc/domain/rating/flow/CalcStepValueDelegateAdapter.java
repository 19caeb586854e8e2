/*
 * Entity interface, visible at domain level, declaring two operations: switching to a given calc
 * step operand type and returning the owning calc step definition.
 */
package com.elnovio.pc.domain.rating.flow;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.CalcStepDefinition;

import typekey.CalcStepOperandType;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface CalcStepValueDelegateAdapter {

    void changeToOperandType(CalcStepOperandType operandType);

    CalcStepDefinition getOwningStep();
}
