/*
 * Collects the contacts, accounts, policies and policy periods reached by the hierarchy walk;
 * policy terms are not collected. In prePurge it deletes message history rows and cross-term links
 * that refer to them, and clears the moved-policy source account on policies that point at a
 * collected account. PersonalDataPurgeHandler creates a fresh instance for each purge runnable, so
 * the lists hold only that purge's entities; postPurge does nothing.
 */
package com.elnovio.pc.domain.personaldata.purge;

import entity.Account;
import entity.Contact;
import entity.CrossTermLink;
import entity.MessageHistory;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;

import gw.api.database.BooleanExpression;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Restriction;
import gw.api.personaldata.DatabaseReferenceTrackerUtility;
import gw.api.util.PCDeleteBuilder;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * This visitor performs actions prior to data destruction
 */
public class PrePurgeVisitor implements PersonalDataPurgeVisitor {
  /**
   * These lists are filled only by the visit methods and read by prePurge, so prePurge must run
   * after the walk.
   */
  protected List<Contact> _contacts = new ArrayList<>();

  protected List<Account> _accounts = new ArrayList<>();

  protected List<Policy> _policies = new ArrayList<>();

  protected List<PolicyPeriod> _policyPeriods = new ArrayList<>();

  @Override
  public void visit(Contact contact) {
    _contacts.add(contact);
  }

  @Override
  public void visit(Account account) {
    _accounts.add(account);
  }

  @Override
  public void visit(Policy policy) {
    _policies.add(policy);
  }

  @Override
  public void visit(PolicyTerm policyTerm) {
    // do nothing - MessageHistory is not looked up by PolicyTerm
  }

  @Override
  public void visit(PolicyPeriod policyPeriod) {
    _policyPeriods.add(policyPeriod);
  }

  @Override
  public void prePurge(Bundle bundle) {
    deleteMessageHistory();
    deleteCrossTermLinks();

    // Policies moved from an account being purged still point to it as their source account;
    // null these pointers out, since the account will be deleted.
    for (Account account : _accounts) {
      nullifyMovedPolicySourceAccountFKs(account, bundle);
    }
  }

  @Override
  public void postPurge() {
    // do nothing after the purge
  }

  private void deleteCrossTermLinks() {
    Query<CrossTermLink> query = Queries.createQuery(CrossTermLink.TYPE.get());
    // Retired rows are included, so a link owned by a collected period is deleted whether or not
    // it is retired.
    query.compareIn(CrossTermLink.OWNINGBRANCH_PROP.get(), _policyPeriods).withFindRetired(true);
    PCDeleteBuilder.executeDelete(query);
  }

  private void deleteMessageHistory() {
    Query<MessageHistory> query = Queries.createQuery(MessageHistory.TYPE.get());
    // One OR query, including retired rows, deletes any history row that refers to an entity in
    // any of the four lists.
    query.or(new BooleanExpression<MessageHistory>() {
      @Override
      public void execute(Restriction<MessageHistory> restriction) {
        restriction.compareIn(MessageHistory.CONTACT_PROP.get(), _contacts);
        restriction.compareIn(MessageHistory.ACCOUNT_PROP.get(), _accounts);
        restriction.compareIn(MessageHistory.POLICY_PROP.get(), _policies);
        restriction.compareIn(MessageHistory.POLICYPERIOD_PROP.get(), _policyPeriods);
      }
    }).withFindRetired(true);
    PCDeleteBuilder.executeDelete(query);
  }

  /**
   * Checks each bean the reference tracker reports as pointing at the account, and changes only
   * policies whose moved-policy source account is this account. The setter is called on the
   * instance that bundle.add returns, so the change lands in the purge bundle and is written by
   * the flush that run performs after prePurge.
   */
  private void nullifyMovedPolicySourceAccountFKs(Account account, Bundle bundle) {
    Set<Bean> referringBeans = DatabaseReferenceTrackerUtility.getBeansThatPointToMe(account);
    for (Bean referringBean : referringBeans) {
      // Only the moved policy source account FK on policies is handled here
      if (referringBean instanceof Policy) {
        Policy policy = (Policy) referringBean;
        if (account.equals(policy.getMovedPolicySourceAccount())) {
          policy = (Policy) bundle.add(policy);
          policy.setMovedPolicySourceAccount(null);
        }
      }
    }
  }
}
