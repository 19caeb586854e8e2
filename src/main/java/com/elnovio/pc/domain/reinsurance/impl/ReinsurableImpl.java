/*
 * Reinsurable behaviour for an effective-dated bean: it ends the bean at the start of the current
 * slice and takes the coverage currency from the branch.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.ReinsurablePublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.EffDatedBeanProxy;

import entity.EffDated;
import entity.Reinsurable;

import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

import typekey.Currency;

public class ReinsurableImpl extends EffDatedBeanProxy
		implements ReinsurablePublicMethods {

	public ReinsurableImpl(Reinsurable owner) {
		super(owner);
	}

	@Override
	protected Reinsurable getOwner() {
		return (Reinsurable) super.getOwner();
	}

	@Override
	public void removeFromTerm() {  	
		// The unsliced bean is ended at this slice's effective date, so its span closes where this
		// slice begins.
		EffDated unsliced = getUnslicedUntyped(); 
		unsliced.setExpirationDate(getEffectiveDate());
		// A missing total insured value is filled with zero in the coverage currency.
		if (getTotalInsuredValue() == null) {
			setTotalInsuredValue(new MonetaryAmount(BigDecimal.ZERO, getCoverageCurrency()));
		}
	}

	@Override
	public Currency getCoverageCurrency() {
		return getOwner().getBranch().getPreferredCoverageCurrency();
	}

	private MonetaryAmount getTotalInsuredValue() {
		return getOwner().getTotalInsuredValue();
	}

	private void setTotalInsuredValue(MonetaryAmount value) {
		InternalMethods.asReinsurableInternal(getOwner()).setTotalInsuredValue(value);
	}
}
