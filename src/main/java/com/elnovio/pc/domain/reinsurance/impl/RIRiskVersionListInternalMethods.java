/*
 * Internal entity interface for version lists that adds term-number and latest-version access to
 * the public methods and holds the ordering used for RIRisk versions.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.RIRiskVersionListPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.RIRisk;

import java.util.Comparator;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface RIRiskVersionListInternalMethods extends RIRiskVersionListPublicMethods {

	/**
	 * Orders by effective date with null first, then by expiration date with null last, so an
	 * open-ended version sorts after a closed one that starts the same day. Remaining ties are
	 * broken by ID, which keeps the sort repeatable.
	 */
	public static final Comparator<RIRisk> EFFECTIVE_DATE_COMPARATOR =
			new Comparator<RIRisk>() {
				@Override
				public int compare(RIRisk e1, RIRisk e2) {

					if((e1.getEffectiveDate() == null) ^ (e2.getEffectiveDate() == null)) {
						return e1.getEffectiveDate() == null? -1 : 1;
					}
					if(e1.getEffectiveDate() != null) {
						int cmp = e1.getEffectiveDate().compareTo(e2.getEffectiveDate());
						if(cmp != 0) {
							return cmp;
						}
					}
					if((e1.getExpirationDate() == null) ^ (e2.getExpirationDate() == null)) {
						return e1.getExpirationDate() == null? 1 : -1;
					}
					if(e1.getExpirationDate() != null) {
						int cmp = e1.getExpirationDate().compareTo(e2.getExpirationDate());
						if(cmp != 0) {
							return cmp;
						}
					}
					return e1.getID().compareTo(e2.getID());
				}
			};

	public int getTermNumber();

	public RIRisk getLatestVersion();
	
}
