/*
 * Declares the internal entity interface that RIAgreementImpl implements: the public agreement
 * methods, the insert and update callbacks, and coverage-group add and remove methods marked to
 * replace the generated array accessors.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.bundle.UpdateCallback;

import entity.AgreementCoverageGroup;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface RIAgreementInternalMethods extends RIAgreementPublicMethods, InsertCallback, UpdateCallback {
   @OverridesAccessor
   void addToRICoverageGroups(AgreementCoverageGroup element);

   @OverridesAccessor
   void removeFromRICoverageGroups(AgreementCoverageGroup element);
}
