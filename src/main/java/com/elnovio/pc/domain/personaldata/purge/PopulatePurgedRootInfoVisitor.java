/*
 * Records a PurgedRootInfo in the given bundle for each pinnable it visits. Each record holds the
 * visited entity's root type name, its public ID, the configured purge type and the current system
 * clock time. Accounts and policy periods also store one identifying attribute: the account number
 * or the period ID.
 */
package com.elnovio.pc.domain.personaldata.purge;

import com.elnovio._generated.entity.PurgedRootInfoInternal;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Account;
import entity.Contact;
import entity.KeyableBean;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.PurgedRootInfo;

import gw.api.domain.PinnableVisitor;
import gw.pl.persistence.core.Bundle;

import typekey.PurgeType;

/**
 * A visitor that populates a {@link gw.pl.persistence.core.Bundle} with {@link entity.PurgedRootInfo} entities
 * for a number of {@link entity.DestructionRootPinnable} entities
 */
public class PopulatePurgedRootInfoVisitor implements PinnableVisitor {

  private Bundle _bundle;
  private PurgeType _purgeType;

  /**
   * Constructor
   *
   * @param purgeType the kind of purge for which this entity will represent
   * @param bundle the {@link gw.pl.persistence.core.Bundle} to which the entities are to be added
   */
  public PopulatePurgedRootInfoVisitor(PurgeType purgeType, Bundle bundle) {
    _bundle = bundle;
    _purgeType = purgeType;
  }

  @Override
  public void visit(Contact contact) {
    createPurgedRootInfo(contact);
  }

  @Override
  public void visit(Account account) {
    PurgedRootInfo purgedRootInfo = createPurgedRootInfo(account);
    purgedRootInfo.setAttributeName(Account.ACCOUNTNUMBER_PROP.getName());
    purgedRootInfo.setAttributeValue(account.getAccountNumber());
  }

  @Override
  public void visit(Policy policy) {
    createPurgedRootInfo(policy);
  }

  @Override
  public void visit(PolicyTerm policyTerm) {
    createPurgedRootInfo(policyTerm);
  }

  @Override
  public void visit(PolicyPeriod period) {
    PurgedRootInfo purgedRootInfo = createPurgedRootInfo(period);
    // Stores the period ID's column name, whereas the account case stores a property name; the
    // value is the period ID as text.
    purgedRootInfo.setAttributeName(PolicyPeriod.PERIODID_DYNPROP.getColumnName());
    purgedRootInfo.setAttributeValue(period.getPeriodId().toString());
  }

  /**
   * Creates one entity per call with no duplicate check, so visiting the same pinnable twice
   * records it twice. The type comes from the ID's root type, so a subtype is recorded under its
   * root type's name.
   */
  private PurgedRootInfo createPurgedRootInfo(KeyableBean bean) {
    PurgedRootInfo purgedRootInfo = new PurgedRootInfo(_bundle);

    PurgedRootInfoInternal purgedRootInfoInternal = InternalMethods.asPurgedRootInfoInternal(purgedRootInfo);
    purgedRootInfoInternal.setPurgedEntityType(bean.getID().getRootType().getRelativeName());
    purgedRootInfoInternal.setPurgedEntityPublicID(bean.getPublicID());
    purgedRootInfoInternal.setPurgeType(_purgeType);
    purgedRootInfoInternal.setPurgeDate(PLDependencies.getSystemClock().getDateTime());

    return purgedRootInfo;
  }
}
