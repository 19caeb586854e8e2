/*
 * Runs the policy transactions (change, cancellation, renewal, issuance, reinstatement, rewrite,
 * rewrite to a new account and audit) against a policy whose submission is bound again before each
 * test. The setup commits the bound submission in one bundle, then adds the policy to a second
 * bundle, _bundle, and every test starts its job there. committedDraftOf commits that bundle and
 * checks what all these jobs share: the latest period is the selected one, it is still a draft,
 * and the job has a number. Each test then checks what is particular to its transaction. Tests
 * that edit the draft afterwards use further bundles of their own.
 */
package com.elnovio.pc.domain.job.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.entity.PCEffDatedDiffItemFactory;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Account;
import entity.Address;
import entity.Audit;
import entity.AuditInformation;
import entity.Cancellation;
import entity.Form;
import entity.Issuance;
import entity.Person;
import entity.Job;
import entity.PaymentPlanSummary;
import entity.Policy;
import entity.PolicyChange;
import entity.PolicyContactRole;
import entity.PolicyPeriod;
import entity.Reinstatement;
import entity.Renewal;
import entity.Rewrite;
import entity.RewriteNewAccount;
import entity.Submission;

import gw.api.domain.policy.impl.PolicyFinderImpl;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import typekey.CalculationMethod;
import typekey.DiffReason;
import typekey.PolicyPeriodStatus;
import typekey.RevisionType;

/**
 * Each transaction starts on a policy whose submission for 2027-01-15 to 2028-01-15 was bound, and
 * leaves a draft branch of its own, committed with its job.
 */
class JobsOnABoundPeriodTest {
  /**
   * Month index 5, since GregorianCalendar counts months from 0. It falls inside the bound term,
   * which starts in month 0 of the same year, so jobs dated here branch mid-term.
   */
  private static final Date JUNE = new GregorianCalendar(2027, 5, 1).getTime();

  /**
   * Fresh bundle that holds the policy after the setup's commit. Tests start their jobs in it, and
   * committedDraftOf commits it.
   */
  private EntityBundleImpl _bundle;
  private Policy _policy;
  /**
   * The submission's period, set to bound and promoted by hand; later jobs branch from it.
   */
  private PolicyPeriod _bound;

  @BeforeEach
  void bindASubmission() {
    PolicyFinderImpl.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = SubmissionImplTest.account(bundle);
    Submission submission = account.createSubmission(SubmissionImplTest.sampleProduct(),
        SubmissionImplTest.selection(bundle, new GregorianCalendar(2027, 0, 15).getTime()));
    _bound = submission.getLatestPeriod();
    // Status, promotion and the term's most-recent flag are set field by field instead of by a
    // bind, and all three go into the single commit below.
    _bound.setFieldValue("Status", PolicyPeriodStatus.TC_BOUND);
    _bound.setFieldValue("Promoted", true);
    _bound.getPolicyTerm().setFieldValue("MostRecentTerm", true);
    bundle.commit();
    _policy = _bound.getPolicy();
    // The second bundle takes the committed policy, so each test's job commits apart from the
    // setup's changes.
    _bundle = new EntityBundleImpl();
    _bundle.add(_policy);
  }

  @Test
  void aSubmissionBoundInItsFirstCommitIsClosed() {
    // The period's insert callback closes the job that its status completes.
    assertNotNull(_bound.getJob().getCloseDate());
  }

  @Test
  void aPolicyChangeBranchesTheBoundPeriodAtItsDate() {
    PolicyChange change = new PolicyChange(_bundle);
    change.startJob(_policy, JUNE);
    // The draft is read only after the commit that stores the branch and gives the job its number.
    PolicyPeriod draft = committedDraftOf(change);
    assertEquals(JUNE, draft.getEditEffectiveDate());
    assertSame(_bound, draft.getBasedOn());
    assertEquals(_bound.getPolicyNumber(), draft.getPolicyNumber());
  }

  @Test
  void aPolicyChangeThatMakesAnotherContactPrimaryRemovesTheBoundPrimaryRoleFromItsBranch() {
    // Set up in this test alone because it is the only one that asks the draft for diff items.
    PCEffDatedDiffItemFactory.init();
    PolicyChange change = new PolicyChange(_bundle);
    change.startJob(_policy, JUNE);
    PolicyPeriod draft = committedDraftOf(change);
    // The committed draft is edited in a new bundle, so the primary change is a commit separate
    // from the one that created the branch.
    EntityBundleImpl edit = new EntityBundleImpl();
    edit.add(draft);
    Person bob = person(edit, "Bob", "Ray");
    draft.changePrimaryNamedInsuredTo(bob);
    edit.commit();

    // Only the new primary's role remains on the branch. The bound period's primary role appears
    // as a remove in the policy-review diff items.
    assertEquals(1, draft.getPolicyContactRoles().length);
    assertSame(draft.getPrimaryNamedInsured(), draft.getPolicyContactRoles()[0]);
    assertSame(bob, draft.getPrimaryNamedInsured().getAccountContactRole().getAccountContact().getContact());
    assertTrue(draft.getDiffItems(DiffReason.TC_POLICYREVIEW).stream().anyMatch(item -> item.isRemove() && item.getBean() == _bound.getPrimaryNamedInsured()));
  }

  @Test
  void aPolicyContactRoleRemovedInAPolicyChangeIsGoneAfterItsCommit() {
    PolicyChange change = new PolicyChange(_bundle);
    change.startJob(_policy, JUNE);
    PolicyPeriod draft = committedDraftOf(change);
    EntityBundleImpl edit = new EntityBundleImpl();
    edit.add(draft);
    draft.addNewPolicyContactRoleForContact(person(edit, "Cy", "Dee"), typekey.PolicyContactRole.TC_POLICYADDLNAMEDINSURED);
    edit.commit();
    EntityBundleImpl removal = new EntityBundleImpl();
    removal.add(draft);
    // Index 1 is the added role; index 0 holds the primary role, as the later assertion also
    // relies on.
    PolicyContactRole cy = draft.getPolicyContactRoles()[1];
    cy.remove();
    // One added and removed before any commit is not stored either.
    draft.addNewPolicyContactRoleForContact(person(removal, "Di", "Fox"), typekey.PolicyContactRole.TC_POLICYADDLNAMEDINSURED).remove();
    removal.commit();

    assertEquals(1, draft.getPolicyContactRoles().length);
    assertSame(draft.getPrimaryNamedInsured(), draft.getPolicyContactRoles()[0]);
    // The shared read-only bundle reads stored data, so null means no stored row is found for the
    // removed role's key.
    assertNull(ReadOnlyBundle.getSharedInstance().loadBean(cy.getID()));
  }

  /**
   * Builds a named person with an empty primary address in the given bundle, for use as a new
   * contact on the draft.
   */
  private static Person person(EntityBundleImpl bundle, String firstName, String lastName) {
    Person person = bundle.add(new Person(bundle));
    person.setFirstName(firstName);
    person.setLastName(lastName);
    person.setFieldValue("PrimaryAddress", new Address(bundle));
    return person;
  }

  @Test
  void aCancellationBranchesTheBoundPeriodWithItsRefundMethod() {
    Cancellation cancellation = new Cancellation(_bundle);
    // The calculation method passed at start becomes the branch's refund calculation method.
    cancellation.startJob(_policy, JUNE, CalculationMethod.TC_PRORATA);
    PolicyPeriod draft = committedDraftOf(cancellation);
    assertEquals(JUNE, draft.getEditEffectiveDate());
    assertEquals(CalculationMethod.TC_PRORATA, draft.getRefundCalcMethod());
  }

  @Test
  void aRenewalStartsTheNextTerm() {
    Renewal renewal = new Renewal(_bundle);
    // A renewal takes only the policy. Its draft starts where the bound period ends and ends one
    // annual term later, two years after the bound start, with a period id of its own.
    renewal.startJob(_policy);
    PolicyPeriod draft = committedDraftOf(renewal);
    assertEquals(_bound.getPeriodEnd(), draft.getPeriodStart());
    assertEquals(new GregorianCalendar(2029, 0, 15).getTime(), draft.getPeriodEnd());
    assertNotEquals(_bound.getPeriodId(), draft.getPeriodId());
  }

  @Test
  void anIssuanceBranchesTheBoundPeriodAtItsStart() {
    Issuance issuance = new Issuance(_bundle);
    // An issuance takes no date: its edit date is the bound period's start.
    issuance.startJob(_policy);
    assertEquals(_bound.getPeriodStart(), committedDraftOf(issuance).getEditEffectiveDate());
  }

  @Test
  void aReinstatementStartsOnlyFromACanceledPeriod() {
    // The refused start runs in a throwaway bundle, so nothing from it reaches _bundle; a period
    // that was not canceled raises a user-displayable error.
    assertThrows(UserDisplayableException.class, () -> new Reinstatement(new EntityBundleImpl()).startJob(_bound));
    cancelInJune();
    Reinstatement reinstatement = new Reinstatement(_bundle);
    // The edit date comes from the cancellation date that cancelInJune set on the bound period.
    reinstatement.startJob(_bound);
    assertEquals(JUNE, committedDraftOf(reinstatement).getEditEffectiveDate());
  }

  @Test
  void aRewriteStartsANewPeriodFromTheCancellation() {
    cancelInJune();
    Rewrite rewrite = new Rewrite(_bundle);
    // The rewrite runs from the cancellation date to the bound end and keeps the same policy and
    // number.
    rewrite.startJob(_policy, JUNE, _bound.getPeriodEnd());
    PolicyPeriod draft = committedDraftOf(rewrite);
    assertEquals(JUNE, draft.getPeriodStart());
    assertEquals(_bound.getPolicyNumber(), draft.getPolicyNumber());
  }

  @Test
  void aRewriteToANewAccountMakesANewPolicyThere() {
    cancelInJune();
    // A form on the bound period lets the test show that forms stay with the old policy.
    Form form = _bundle.add(new Form());
    form.setFieldValue("BasedOnValue", "old policy's form");
    _bound.setFieldValue("Forms", new Form[] {form});
    // The target account is committed in its own bundle first, since the rewrite is given only its
    // account number.
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account other = SubmissionImplTest.account(bundle);
    bundle.commit();
    RewriteNewAccount rewrite = new RewriteNewAccount(_bundle);
    rewrite.startJob(_policy, JUNE, other.getAccountNumber());
    PolicyPeriod draft = committedDraftOf(rewrite);
    assertNotSame(_policy, draft.getPolicy());
    assertEquals(other.getAccountNumber(), draft.getPolicy().getAccount().getAccountNumber());
    assertNotEquals(_bound.getPolicyNumber(), draft.getPolicyNumber());
    // The old policy's forms are not carried into the new one.
    assertEquals(0, draft.getForms().length);
    assertEquals(1, _bound.getForms().length);
  }

  @Test
  void anAuditIsRevisedInANewAuditOfItsOwn() {
    Audit audit = new Audit(_bundle);
    audit.startJob(_policy, JUNE);
    // The audit gets its information and a selected payment plan before the first commit, and
    // revise is called only after that commit.
    audit.setAuditInformation(new AuditInformation(_bundle));
    PaymentPlanSummary plan = new PaymentPlanSummary();
    _bundle.add(plan);
    audit.getLatestPeriod().setFieldValue("SelectedPaymentPlan", plan);
    _bundle.commit();

    // revise answers a draft period of a second Audit job whose audit information is marked as a
    // revision.
    PolicyPeriod revision = audit.revise();
    Audit revising = (Audit) revision.getJob();
    assertNotSame(audit, revising);
    assertEquals(RevisionType.TC_REVISION, revising.getAuditInformation().getFieldValue("RevisionType"));
    assertEquals(PolicyPeriodStatus.TC_DRAFT, revision.getStatus());
    assertNotNull(revising.getJobNumber());
  }

  /** The period is canceled from June, as a bound cancellation leaves it. */
  private void cancelInJune() {
    _bound.setFieldValue("CancellationDate", JUNE);
  }

  /**
   * Commits _bundle, then checks the outcome every job here shares before returning the draft for
   * test-specific checks.
   */
  private PolicyPeriod committedDraftOf(Job job) {
    _bundle.commit();
    PolicyPeriod draft = job.getLatestPeriod();
    assertSame(draft, job.getSelectedVersion());
    assertEquals(PolicyPeriodStatus.TC_DRAFT, draft.getStatus());
    assertNotNull(job.getJobNumber());
    return draft;
  }
}
