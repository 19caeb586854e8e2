/*
 * Surplus treaty with a policy attachment basis and a default ceded share of 100. Its attachment
 * point and coverage limit shrink in proportion when the gross retention is below the max
 * retention, and ceded coverage is computed from the resulting layer.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.SurplusRITreatyPublicMethods;

import entity.SurplusRITreaty;

import gw.api.util.MonetaryAmounts;
import gw.api.web.util.PCCurrencyAmountUtil;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

import typekey.AttachmentBasisType;

public class SurplusRITreatyImpl extends ProportionalRIAgreementImpl implements SurplusRITreatyPublicMethods {

	public SurplusRITreatyImpl(SurplusRITreaty owner) {
		super(owner);
	}

	@Override
	protected SurplusRITreaty getOwner() {
		return (SurplusRITreaty) super.getOwner();
	}

	@Override
	public void initNew() {
		super.initNew();
		getOwner().setCededShare(new BigDecimal(100));
	}

	@Override
	public AttachmentBasisType getAttachmentBasis() {
		return AttachmentBasisType.TC_POLICYATTACHMENT;
	}

	/**
	 * Returns null unless both scaled bounds exist and the attachment point does not exceed the
	 * limit. The loss, or the limit when the loss is null, is capped at the limit, reduced by the
	 * attachment point and floored at zero. The ceded share is then applied. E.g. limit 500,000,
	 * attachment 100,000 and loss 300,000 give 200,000 before the share.
	 */
	@Override
	public MonetaryAmount calculateCoverageCeded(MonetaryAmount lossAmount, MonetaryAmount grossRetention) {
		MonetaryAmount attachmentPoint = getAttachmentPoint(grossRetention);
		MonetaryAmount coverageLimit = getCoverageLimit(grossRetention);

		if (coverageLimit != null && attachmentPoint != null && attachmentPoint.compareTo(coverageLimit) <= 0) {
			MonetaryAmount maxLoss = (lossAmount == null) ? coverageLimit
					: PCCurrencyAmountUtil.min(coverageLimit, lossAmount);
			MonetaryAmount nonNegativeAmount = MonetaryAmounts.zeroOf(getCurrency()).max(maxLoss.subtract(attachmentPoint));

			return PCCurrencyAmountUtil.calculatePercentage(nonNegativeAmount, getCededShare());
		} else {
			return null;
		}
	}

	@Override
	public MonetaryAmount getAttachmentPoint(MonetaryAmount grossRetention) {
		if (grossRetention != null && getOwner().getMaxRetention() != null && getOwner().getAttachmentPoint() != null) {
			// Scaling applies only when max retention exceeds gross retention. E.g. gross 500,000
			// against max 1,000,000 scales by that ratio, so an attachment point of 200,000
			// becomes 100,000. With a null input, or a gross retention at or above max, the stored
			// value is returned.
			if (getOwner().getMaxRetention().compareTo(grossRetention) >= 1) {
				BigDecimal percentage = PCCurrencyAmountUtil.calculatePercentageOf(grossRetention,
						getOwner().getMaxRetention());
				return PCCurrencyAmountUtil.calculatePercentage(getOwner().getAttachmentPoint(), percentage);
			}
		}
		return getOwner().getAttachmentPoint();
	}

	@Override
	public MonetaryAmount getCoverageLimit(MonetaryAmount grossRetention) {
		if (grossRetention != null && getOwner().getMaxRetention() != null && getOwner().getCoverageLimit() != null) {
			// Same proportional scaling as getAttachmentPoint, applied to the stored coverage
			// limit.
			if (getOwner().getMaxRetention().compareTo(grossRetention) >= 1) {
				BigDecimal percentage = PCCurrencyAmountUtil.calculatePercentageOf(grossRetention,
						getOwner().getMaxRetention());
				return PCCurrencyAmountUtil.calculatePercentage(getOwner().getCoverageLimit(), percentage);
			}
		}
		return getOwner().getCoverageLimit();
	}
}
