/*
 * Declares the Gosu-published, domain-visible methods of a modifier. These cover its rate, data
 * type, minimum and maximum, and pattern, plus rate factors looked up by RateFactorType and used
 * to update the modifier. They also cover a reference date with denormalize and clear calls.
 */
package com.elnovio.pc.domain.policy;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Modifiable;
import entity.RateFactor;

import gw.api.productmodel.ModifierPatternBase;
import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.lang.PublishInGosu;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import typekey.ModifierDataType;
import typekey.RateFactorType;

@PublishInGosu
@EntityInterface(value=InterfaceVisibility.DOMAIN)
public interface ModifierPublicMethods {

    public boolean isScheduleRate();

    public BigDecimal getRateWithinLimits();

    public void setRateWithinLimits(BigDecimal rateWithinLimits);

    public ModifierDataType getDataType();

    public String getTypeList();

    public String getModifierType();

    public BigDecimal getMinimum();

    public BigDecimal getMaximum();

    public RateFactor getRateFactor(final RateFactorType rateFactorType);

    public boolean hasRateFactors();

    public void updateRateModifierFromRateFactors();

    public ModifierPatternBase getPattern();

    /**
     * Both methods take a beforeModifiable; the sync returns nothing, while the check returns the
     * issues it finds.
     */
    public void syncRateFactorsWithProductModel(final Modifiable beforeModifiable);

    List<? extends ProductModelSyncIssue> checkRateFactorsAgainstProductModel(final Modifiable beforeModifiable);

    Date getReferenceDate();

    void denormalizeReferenceDate();

    void clearReferenceDateInternal();

}
