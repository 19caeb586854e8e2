package com.elnovio.pc.domain.history.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

/**
 * Extension methods interface for History.
 */
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface HistoryCoreExtMethods {

}
