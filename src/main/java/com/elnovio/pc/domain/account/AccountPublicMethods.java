package com.elnovio.pc.domain.account;

import com.elnovio.pc.domain.account.impl.AccountFinderImpl;
import com.elnovio.pc.domain.note.NoteContainer;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import entity.Account;
import entity.AccountAccount;
import entity.AccountContact;
import entity.AccountHolder;
import entity.AccountLocation;
import entity.AccountUserRoleAssignment;
import entity.Activity;
import entity.ActivityPattern;
import entity.Assignable;
import entity.Contact;
import entity.Document;
import entity.Group;
import entity.LossFinancials;
import entity.NameClearanceResult;
import entity.Note;
import entity.Policy;
import entity.PolicyPeriodSummary;
import entity.PolicyProductRoot;
import entity.ProducerCode;
import entity.ProducerSelection;
import entity.ProductSelection;
import entity.Renewal;
import entity.RenewalGroup;
import entity.Submission;
import entity.SubmissionGroup;
import entity.User;
import entity.UserRoleAssignment;

import gw.api.assignment.UserRoleOwner;
import gw.api.database.IQueryBeanResult;
import gw.api.domain.document.DocumentContainer;
import gw.api.policy.PeriodFromExternalPopulator;
import gw.api.productmodel.Product;
import gw.api.validation.ValidationResult;
import gw.lang.PublishInGosu;

import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import typekey.AccountContactRole;
import typekey.ContactType;
import typekey.Job;
import typekey.UserRole;

/**
 * Domain methods of an Account, published to Gosu; also serves as document, note and user-role
 * owner.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface AccountPublicMethods extends DocumentContainer, NoteContainer, UserRoleOwner {

  /**
   * A field in an interface is implicitly public static final, so this one AccountFinderImpl is
   * shared by all callers.
   */
  public final AccountFinder finder = new AccountFinderImpl();
  /**
   * Exposes the single AccountQueryRestrictors instance under the account type.
   */
  public static final AccountQueryRestrictors restrictors = AccountQueryRestrictors.instance;

  public void addProducerCode(ProducerCode pc);

  public boolean isEditable();

  public AccountContact addNewAccountContactOfType(ContactType type);

  public AccountContact addNewAccountContactForContact(Contact contact);

  public AccountContact maybeAddNewAccountContact(Contact contact);

   /**
    * Contact lookups return arrays, not query results.
    */
   public AccountContact[] getAccountContactsWithRole(AccountContactRole role);


  public AccountContact[] getAccountContactsWithAnyRole(Set<AccountContactRole> role);


  public AccountContact[] getActiveAccountContacts();


  public AccountHolder getAccountHolder();

  public void updateAccountHolderContact();

  public IQueryBeanResult<PolicyPeriodSummary> getIssuedPolicies();

  /**
   * @deprecated Use getIssuedPolicies() instead.
   */
  @Deprecated
  public PolicyPeriodSummary[] getIssuedPoliciesAsArray();

  public LossFinancials[] getLossFinancials();

  /**
   * includeClosed is a boxed Boolean, so null can be passed; jobType is the typekey Job while
   * results are entity.Job.
   */
  public IQueryBeanResult<entity.Job> getAllJobs(Boolean includeClosed, Job jobType,
      Product product, User assignedUser);

    /**
     * @return The documents which are linked to this account
     */
  public IQueryBeanResult<entity.Document> getDocuments();

  public Note newNote();

  /**
   * Get all the Submission Groups associated to this account
   * @return The list of SubmissionGroups associated to this account
   */
  public List<SubmissionGroup> getSubmissionGroups();

  /**
   * Get all the Renewal Groups associated to this account
   * @return The list of RenewalGroups associated to this account
   */
  public List<RenewalGroup> getRenewalGroups();

  public IQueryBeanResult<Activity> getAllOpenActivities();

  public Activity newActivity(ActivityPattern pattern);

  /**
   * Performs a name clearance check.
   * @param policyProductRootObject the policy product root object to perform clearance as
   * @return the result of a name clearance query
   */
  public NameClearanceResult performNameClearance(PolicyProductRoot policyProductRootObject);

  /**
   * Transfers a collection of policies to the given target account
   * @param policies - An array of entity.Policy objects
   * @return The entity.Policy objects that were transferred
   */
  public Policy[] transferPolicies(Policy[] policies, Account targetAccount);

  public ValidationResult validate();

  /**
   * Returns the account-specific assignment type.
   */
  public AccountUserRoleAssignment createAndAddRoleAssignment();

  public List<ProductSelection> getAvailableProducts(PolicyProductRoot customer);

  public ProductSelection getAvailableProduct(PolicyProductRoot customer, Product product);

  /**
   * Update supporting assignment for an assignable.
   *
   * @param assignable Assignable to cascade assignments to.
   */
  void cascadeAssignment(Assignable assignable);

  AccountLocation newLocation();

  /**
   * Replaces the generated setter for the primary location.
   */
  @OverridesAccessor
  void setPrimaryLocation(AccountLocation value);

  /**
   * Overload taking a ProducerSelection instead of a date, producer code and populator.
   */
  Submission createSubmission(Product product, ProducerSelection producerSelection);
  /**
   * Create a new submission on the account
   *
   * @param effectiveDate the effective date to set on the submission
   * @param product the product of the submission
   * @param producerCode the producer code for the submission
   * @param periodFromExternalPopulator the external populator to populate the period with
   * @return the newly created submission
   */
  Submission createSubmission(Date effectiveDate, Product product, ProducerCode producerCode,
                              PeriodFromExternalPopulator periodFromExternalPopulator);

  /**
   * Same inputs as createSubmission, but yields a Renewal.
   */
  Renewal createConversionRenewal(
      Date effectiveDate, Product product, ProducerCode producerCode, PeriodFromExternalPopulator periodFromExternalPopulator);

  /**
   * Takes both a based-on date and a based-on string in addition to the conversion renewal inputs.
   */
  Renewal createConversionRenewalWithBasedOn(
      Date effectiveDate, Date basedOnDate, Product product, ProducerCode producerCode, String basedOn,
      PeriodFromExternalPopulator periodFromExternalPopulator);

  /**
   * The other account is passed in; this account is the one merged into.
   */
  void mergeWithAccount(Account otherAccount);

  AccountAccount[] getAllRelatedAccounts(User user);

  void markContactsForAutoSync();

  //From UserRoleOwner
  @Override
  public UserRoleAssignment getUserRoleAssignment(User user, UserRole role);

  @Override
  public UserRoleAssignment assignUserRole(User user, Group group, UserRole role);

  @Override
  public UserRoleAssignment getUserRoleAssignmentByRole(UserRole role);

  @Override
  public UserRoleAssignment getOrCreateUserRoleAssignmentByRole(UserRole role);

  @Override
  public UserRoleAssignment[] getActiveUserRoleAssignments(UserRole role);

  /**
   * Narrows the inherited return type to AccountUserRoleAssignment.
   */
  @Override
  public AccountUserRoleAssignment getCurrentRoleAssignment();

  @Override
  public UserRoleAssignment[] getUserRoleAssignmentsByRole(UserRole role);

  /**
   * The reason is a Callable, so its text can be produced on demand instead of built up front.
   */
  public void setDoNotDestroy(boolean doNotDestroy, Callable<String> reason);

  public boolean isLocked();
}
