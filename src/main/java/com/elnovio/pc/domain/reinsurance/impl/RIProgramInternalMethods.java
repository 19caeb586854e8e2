/*
 * Internal entity interface for RIProgram that adds containsTreaty to the public methods;
 * RIProgramImpl implements it as a scan of linked treaties.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.RIProgramPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.RIAgreement;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface RIProgramInternalMethods extends RIProgramPublicMethods {
    public boolean containsTreaty(RIAgreement treaty);
}
