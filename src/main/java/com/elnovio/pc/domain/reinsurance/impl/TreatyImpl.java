/*
 * Treaty aspect that must be backed by an RIAgreement, from whose currency it takes the treaty
 * currency.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.TreatyPublicMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.RIAgreement;
import entity.Treaty;

import typekey.Currency;

public class TreatyImpl extends AspectBase implements TreatyPublicMethods {

	/**
	 * The owner is cast once in the constructor, which rejects non-agreement owners, so this field
	 * is set for every constructed instance.
	 */
	private RIAgreement _agreement;

	public TreatyImpl(Treaty owner) {
		super(owner);
		if (owner instanceof RIAgreement) {
			_agreement = (RIAgreement) owner;
		} else {
			throw new IllegalStateException("Only RIAgreement should use Treaty delegate.");
		}
	}

	@Override
	public Currency getTreatyCurrency() {
		return _agreement.getCurrency();
	}

}
