/*
 * Declares the Gosu-published, domain-visible contract for an entity that holds modifiers. It
 * covers syncing or checking them against the product model, finding one modifier, and reporting
 * the line, period, jurisdiction and reference date tied to them.
 */
package com.elnovio.pc.domain.policy;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Modifier;
import entity.PolicyLine;
import entity.PolicyPeriod;

import gw.api.productmodel.ModifierPatternBase;
import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.lang.PublishInGosu;

import java.util.Date;
import java.util.List;

import typekey.Jurisdiction;

@PublishInGosu
@EntityInterface(value=InterfaceVisibility.DOMAIN)
public interface ModifiablePublicMethods {

    /**
     * Both product-model methods return their findings as lists of ProductModelSyncIssue.
     */
    List<? extends ProductModelSyncIssue> updateModifiers();

    List<? extends ProductModelSyncIssue> checkModifiersAgainstProductModel();

    Modifier[] getModifiers();

    /**
     * Overloads find a modifier either by its pattern or by a string code.
     */
    Modifier getModifier(ModifierPatternBase modifierPattern);

    Modifier getModifier(final String modifierCode);

    PolicyLine getModifiableLine();

    PolicyPeriod getModifiablePolicyPeriod();

    Jurisdiction getModifiableState();

    Date getModifiableReferenceDate();

    void denormalizeModifiableReferenceDate();

    void clearModifiableReferenceDateInternal();

}
