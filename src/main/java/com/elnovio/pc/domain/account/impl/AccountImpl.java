package com.elnovio.pc.domain.account.impl;

import com.elnovio._generated.security.AccountPermKeys;
import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.commons.metadata.internal.version.MetadataVersionProviderBase;
import com.elnovio.commons.util.CollectionUtil;
import com.elnovio.commons.util.Transformer;
import com.elnovio.pc.domain.SecureSearchUtil;
import com.elnovio.pc.domain.assignment.PCAssignmentEngineImpl;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.lookups.AvailabilityContext;
import com.elnovio.pc.domain.policy.PeriodFromExternalPopulatorInternal;
import com.elnovio.pc.domain.productmodel.impl.LookupTableNameConstants;
import com.elnovio.pc.system.bundle.BundleUtil;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.util.PermissionUtil;
import com.elnovio.pl.domain.assignment.impl.UserRoleOwnerDelegateBase;
import com.elnovio.pl.domain.extract.impl.RootInfoImpl;
import com.elnovio.pl.domain.validation.impl.ValidatableImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.bundle.UpdateCallback;
import com.elnovio.pl.system.database.EmptyQueryProcessor;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;
import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;
import com.elnovio.pl.system.exception.NoAssignmentFoundException;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.locale.UserMessage;
import com.elnovio.pl.system.logging.PLLoggerCategory;
import com.elnovio.pl.system.util.DateTimeUtil;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Account;
import entity.AccountAccount;
import entity.AccountContact;
import entity.AccountHolder;
import entity.AccountLocation;
import entity.AccountProducerCode;
import entity.AccountUserRoleAssignment;
import entity.Activity;
import entity.ActivityPattern;
import entity.Address;
import entity.Assignable;
import entity.AutoNumberSequence;
import entity.Company;
import entity.Contact;
import entity.Document;
import entity.EffDated;
import entity.Extractable;
import entity.Group;
import entity.History;
import entity.JobGroup;
import entity.KeyableBean;
import entity.LocationRisk;
import entity.LossFinancials;
import entity.NameClearanceResult;
import entity.Note;
import entity.Person;
import entity.Policy;
import entity.PolicyContactRole;
import entity.PolicyLocation;
import entity.PolicyPeriod;
import entity.PolicyPeriodSummary;
import entity.PolicyProductRoot;
import entity.ProducerCode;
import entity.ProducerSelection;
import entity.ProductSelection;
import entity.Renewal;
import entity.RenewalGroup;
import entity.Submission;
import entity.SubmissionGroup;
import entity.UWCompany;
import entity.User;
import entity.UserRoleAssignmentDelegate;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.importing.graph.Graph;
import gw.api.policy.PeriodFromExternalPopulator;
import gw.api.policy.period.PolicyPeriodQueryFilters;
import gw.api.productmodel.Product;
import gw.api.util.DateUtil;
import gw.api.util.LocaleUtil;
import gw.api.validation.ValidationResult;
import gw.entity.IArrayPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.TypeKey;
import gw.internal.ext.org.apache.commons.collections.IteratorUtils;
import gw.pl.exception.GWConfigurationException;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.effdate.EffDatedVersionList;
import gw.pl.util.ArgCheck;
import gw.pl.util.Throw;
import gw.plugin.Plugins;
import gw.plugin.account.IAccountPlugin;
import gw.plugin.contact.IAccountContactRolePlugin;
import gw.plugin.losshistory.ILossHistoryPlugin;
import gw.plugin.productmodel.IReferenceDatePlugin;
import gw.util.Pair;
import gw.util.Predicate;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.apache.commons.lang.ObjectUtils;

import typekey.AccountContactRole;
import typekey.AccountRelationshipType;
import typekey.AccountStatus;
import typekey.AssignmentStatus;
import typekey.ContactType;
import typekey.CustomHistoryType;
import typekey.Job;
import typekey.Jurisdiction;
import typekey.LanguageType;
import typekey.LossHistoryType;
import typekey.ReferenceDateType;
import typekey.UserRole;
import typekey.ValidationLevel;

public class AccountImpl extends AbstractEditableRetireableBeanProxy
    implements AccountInternalMethods, UpdateCallback, InsertCallback {

  private final ValidatableImpl _validatableDelegate;
  private final RootInfoImpl _rootInfoDelegate;

  /**
   * Construct the proxy object around the entity.
   *
   * @param owner The account with which this proxy object is associated.
   */
  public AccountImpl( Account owner ) {
    super( owner );
    _validatableDelegate = new ValidatableImpl( owner );
    _rootInfoDelegate = new RootInfoImpl( owner );
  }

  @Override
  protected Account getOwner() {
    return (Account) super.getOwner();
  }


  // Begin Account Methods

  /**
   * Callbacks for set the default accountStatus updateTime to the current date and time
   */

  @Override
  public void beforeInsert() {
    setAccountStatusUpdateTimeToCurrentTime();
  }

  /**
   * Before the account is saved, locations whose numbers clash with another current location, and
   * all new locations, are renumbered from this account's sequence. Duplicates among current
   * locations are resolved first, so new locations are then numbered against a set that is already
   * free of clashes.
   */
  @Override
  public void beforeUpdate() {
    //
    // Renumber this account's locations whose location numbers collide with those of
    // other current locations on the account, and renumber new locations as needed.
    //
    Set<Integer> locationNumbers = new HashSet<>();
    Collection<KeyableBean> newLocations = new ArrayList<>();
    Collection<KeyableBean> currentLocations = new ArrayList<>();
    Collection<KeyableBean> duplicateCurrentLocations = new ArrayList<>();
    Collection<KeyableBean> removedBeans =  getBundle().getRemovedBeans();

    // The bundle can hold locations of other accounts, so only AccountLocation beans whose account
    // has this ID are kept.
    for ( KeyableBean bean : getBundle().getBeansByRootType( AccountLocation.TYPE.get() ) ) {
      // TODO need to check if we need the "Slices" here as well
      if ( ! ( AccountLocation.class.isAssignableFrom( bean.getClass() ) ) ||
           ! ( getID().equals( ( (AccountLocation) bean ).getAccount().getID() ) ) ) {
        continue;
      }

      AccountLocation location = (AccountLocation) bean;

      // New beans are gathered separately. Non-new beans count as current only when the bundle is
      // not removing them.
      if ( bean.isNew() ) {
        newLocations.add( bean );
      } else if ( !removedBeans.contains( bean ) ) {
        currentLocations.add( bean );
        // The first bean with a given number keeps it; later beans with the same number are
        // duplicates. For example, current numbers 1, 2, 2 make the third bean a duplicate.
        if ( !locationNumbers.add( location.getLocationNum() ) ) {
          duplicateCurrentLocations.add( bean );
        }
      }
    }

    // Neither pass runs when the account has no current location.
    if ( duplicateCurrentLocations.size() > 0 && currentLocations.size() > 0 ) {
      renumberDuplicateLocationNumbers( duplicateCurrentLocations, currentLocations, locationNumbers );
    }

    if ( newLocations.size() > 0 && currentLocations.size() > 0 ) {
      renumberDuplicateLocationNumbers( newLocations, currentLocations, locationNumbers );
    }

    // The status time is refreshed only when this update changed the status field.
    if ( getChangedFields().contains( Account.ACCOUNTSTATUS_PROP.getName() ) ) {
      setAccountStatusUpdateTimeToCurrentTime();
    }

  }

  /**
   * Each checked bean joins currentLocations before numbering so the sequence sees it among its
   * siblings. Its final number is then recorded so later beans in the same pass avoid it. A
   * duplicate's number is always already in the set, so duplicates are always renumbered.
   */
  private void renumberDuplicateLocationNumbers(Collection<KeyableBean> locationsToCheck,
                                                Collection<KeyableBean> currentLocations,
                                                Set<Integer> locationNumbers) {
    //for each location to check
    for ( KeyableBean bean : locationsToCheck ) {
      //number the bean if its location number is already taken
      if (!currentLocations.contains( bean ))
        currentLocations.add( bean );
      // A bean keeps its number unless that number is already taken.
      if ( locationNumbers.contains( ((AccountLocation)bean).getLocationNum() ) ) {
        getLocationAutoNumberSeq().number( bean, currentLocations.toArray( new KeyableBean[currentLocations.size()] ), AccountLocation.LOCATIONNUM_PROP.get() );
      }
      locationNumbers.add(( (AccountLocation) bean ).getLocationNum());
    }
  }

  @Override
  public void addProducerCode(ProducerCode producerCode) {
    ArgCheck.nonNull(producerCode, "producerCode");
    final AccountProducerCode apc = new AccountProducerCode(getBundle());
    apc.setProducerCode(producerCode);
    addToProducerCodes(apc);
  }

  private void addToProducerCodes(final AccountProducerCode element) {
    InternalMethods.internal(getOwner()).addToProducerCodes(element);
  }

  /**
   * Field initializers run after the super constructor, so getOwner() is already set when this
   * delegate is built.
   */
  private UserRoleOwnerDelegateBase _userRoleOwnerDelegate = new AccountUserRoleOwnerDelegate(this.getOwner());

  //
  // Creating a submission or renewal
  //

  @Override
  public Submission createSubmission(Product product, ProducerSelection producerSelection) {
    // must have producer code
    final ProducerCode producerCode;
    producerCode = producerSelection.getProducerCode();
    // The check passes when the message is null and fails with the message otherwise.
    Throw.illegalStateUnless(producerCode != null ? null : "Cannot create PolicyPeriod: no ProducerCode selected");
    assert producerCode != null;
    // The producer is compared by identity with the producer code's organization.
    Throw.illegalStateUnless(producerSelection.getProducer() == producerCode.getOrganization() ? null
        : "Cannot create PolicyPeriod: selected producer \"" + producerSelection.getProducer() + "\" does not match producer \""
            + producerCode.getOrganization() + "\" on selected producer code \"" + producerCode + "\"");
    Date effectiveDate = producerSelection.getDefaultPPEffDate();
    // This path always uses the selection's default effective date and state and a no-op
    // populator.
    return createSubmission( effectiveDate, product, producerCode, producerSelection.getState(), PeriodFromExternalPopulatorInternal.NO_OP );
  }


  @Override
  public Submission createSubmission( Date effectiveDate, Product product, ProducerCode producerCode, PeriodFromExternalPopulator populatePeriod ) {
    // No jurisdiction is passed on this overload.
    return createSubmission( effectiveDate, product, producerCode, null, populatePeriod );
  }

  protected Submission createSubmission( Date effectiveDate, Product product, ProducerCode producerCode, Jurisdiction state, PeriodFromExternalPopulator populatePeriod ) {
    Policy policy = createAndAddPolicy(product);
    return InternalMethods.asPolicyInternal(policy).startSubmission( effectiveDate, producerCode, state, populatePeriod   );
  }

  /**
   *
   * @param effectiveDate The effective date for the initial term
   * @param product The product
   * @param producerCode The producer code
   * @param populatePeriod The converter used to populate the initial policy period
   * @return The renewal created
   */
  @Override
  public Renewal createConversionRenewal( Date effectiveDate, Product product, ProducerCode producerCode,
                                          PeriodFromExternalPopulator populatePeriod ) {
    Policy policy = createAndAddPolicy(product);
    return InternalMethods.asPolicyInternal(policy).startConversionRenewal(effectiveDate, producerCode, populatePeriod);
  }

  /**
   *
   * @param basedOnEffectiveDate the effective date of the based on policy period to support existing
   * @param basedOnExpirationDate the expiration date of the based on policy period to support existing
   * @param product The product offer
   * @param producerCode The producer code
   * @param policyNumber the base policy's number
   * @param populatePeriod The converter used to populate the initial policy period
   * @return The renewal created
   */
  @Override
  public Renewal createConversionRenewalWithBasedOn( Date basedOnEffectiveDate, Date basedOnExpirationDate,
                                                     Product product, ProducerCode producerCode,
                                                     String policyNumber, PeriodFromExternalPopulator populatePeriod ) {
    Policy policy = createAndAddPolicy(product);
    return InternalMethods.asPolicyInternal( policy ).startConversionRenewalWithBasedOn( basedOnEffectiveDate, basedOnExpirationDate, producerCode, policyNumber, populatePeriod );
  }

  @Override
  public Policy createAndAddPolicy(Product product) {
    // The policy joins the account only through setAccount. The product is stored by public ID,
    // and the language is copied from the account at creation time.
    Policy policy = new Policy(this.getBundle());
    policy.setAccount(this.getOwner());
    InternalMethods.internal(policy).setProductCode( product.getPublicID() );
    policy.setLossHistoryType(LossHistoryType.TC_NOL);
    policy.setPrimaryLanguage(getPrimaryLanguage());
    return policy;
  }

  /////////////////////////////////////////////////////////////////////////// END CALL BIZ METHODS FOR SUBMISSION OR RENEWAL

  // comparator ordering product selections by product priority, then by their natural order
  private static class PriorityComparator implements Comparator<ProductSelection> {
    /**
     * Products sort by ascending priority, and a null priority counts as -1. For example,
     * priorities null and 3 give -1 - 3 = -4, so the null one comes first. Equal priorities fall
     * back to the selections' own order.
     */
    @Override
    public int compare( ProductSelection o1, ProductSelection o2 ) {
      Integer lhsInt = o1.getProduct().getPriority();
      Integer rhsInt = o2.getProduct().getPriority();
      int lhsVal = lhsInt != null ? lhsInt : -1;
      int rhsVal = rhsInt != null ? rhsInt : -1;
      int rtn = lhsVal - rhsVal;
      if ( rtn == 0 )
        return o1.compareTo( o2 );
      else
        return rtn;
    }
  }
  private static final Comparator<ProductSelection> PRIORITY_COMPARATOR = new PriorityComparator();

  /**
   * Initialize a newly-created bean. The normal use of this method is to invoke it on a freshly
   * created bean, which is obtained by invoking one of the new methods. This method is called during the
   * creation of the new bean by the system and should not be called by plugins or by server-side code.
   */
  @Override
  public void initNew() {
    super.initNew();
    
    // Set some defaults for current user
    User currentUser = PLDependencies.getCommonDependencies().getCurrentUser();
    // The creator role is assigned only when there is a current user whose credential is missing
    // or active.
    if ( currentUser != null && ( currentUser.getCredential() == null || currentUser.getCredential().isActive())) {
      Key groupid = com.elnovio.pl.system.internal.InternalMethods.asUserInternal(currentUser).getDefaultAssignmentGroupID();
      if (groupid == null) {
        // User set to have default assignment group unset, so use root group for assignment
        groupid = currentUser.getOrganization().getRootGroup().getID();
      }

      // Failing to find an assignment only logs a warning, so account creation goes on without a
      // creator.
      if (groupid != null) {
        // Assign current user as creator of Account
        try {
          _userRoleOwnerDelegate.assignUserRole(currentUser,(Group) currentUser.getBundle().loadBean(groupid),UserRole.TC_CREATOR);
        } catch ( NoAssignmentFoundException nafe ) {
          PLLoggerCategory.ASSIGNMENT.warn( "Unable to assign current user as creator of account: " + getDisplayName() );
        }
      }
    }

    // Create and link location sequence
    AutoNumberSequence locationSeq = new AutoNumberSequence( getBundle().getBundle() );
    getOwner().setLocationAutoNumberSeq( locationSeq );

    // Default primary language from the locale
    LanguageType languageType = LocaleUtil.toLanguageType(MetadataDependencies.getLocaleFactory().getDefaultLanguage() );
    setPrimaryLanguage( languageType );

    // The account number is generated after the sequence and language are set, so the owner passed
    // in already carries them.
    IAccountPlugin plugin = (IAccountPlugin) PLDependencies.getPluginConfig().getPlugin( IAccountPlugin.class );
    setAccountNumber( plugin.generateAccountNumber( getOwner() ) );
    setAccountStatus(AccountStatus.TC_PENDING);
  }

  /**
   * Transient and filled on first use. The plugin answer is fixed for the life of this proxy, and
   * is computed again after deserialization.
   */
  private transient Boolean _isEditable;
  @Override
  public boolean isEditable() {
    if (_isEditable == null) {
      IAccountPlugin plugin = (IAccountPlugin) PLDependencies.getPluginConfig().getPlugin(IAccountPlugin.class);
      _isEditable = plugin.isEditable(this.getOwner());
    }
    return _isEditable;
  }

 @Override
  public IQueryBeanResult<PolicyPeriodSummary> getIssuedPolicies() {
    // Finds in-force period summaries whose policy belongs to this account.
    Query<PolicyPeriodSummary> query = Queries.createQuery( PolicyPeriodSummary.TYPE.get() );
    PolicyPeriodQueryFilters.inForce(query);
    Table policyTable = query.join( (ILinkPropertyInfo) PolicyPeriod.POLICY_PROP.get() );
    policyTable.compare( Policy.ACCOUNT_PROP.get(), Relop.Equals, this.getOwner() );
    return query.select();
  }

  /**
   * Returns policies that are in force associated with this account.
   * @return a PolicyPeriodSummary array.
   */
  @Override
  @Deprecated
  public PolicyPeriodSummary[] getIssuedPoliciesAsArray() {
    return (PolicyPeriodSummary[])IteratorUtils.toArray( getIssuedPolicies().iterator(), PolicyPeriodSummary.class );
  }

  @Override
  public LossFinancials[] getLossFinancials() {
    // Remote failures from the plugin are rethrown as unchecked exceptions.
    final ILossHistoryPlugin plugin = (ILossHistoryPlugin)PLDependencies.getPluginConfig().getPlugin(ILossHistoryPlugin.class);
    try {
      return plugin.getLossFinancialsForAccount(this.getAccountNumber());
    } catch (RemoteException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public IQueryBeanResult<entity.Job> getAllJobs(Boolean complete, Job jobType, Product product, User user) {
    return
        PCDependencies.getJobFinder().findJobsByAccountAndProduct(
            getOwner(), complete, jobType == null ? Job.TC_JOB : jobType, product, user
        );
  }

  /**
   * Determine whether the account has only expired policies and no open jobs from other producers.
   *
   * @return true if account has only expired policies and no open jobs from other producers; false otherwise.
   */
  @Override
  public boolean hasExpiredPoliciesAndNoOpenJobs() {
    // The expired-policy check runs first, so the job query is skipped when any policy is still
    // running.
    if(!hasOnlyExpiredPolicies())
      return false;

    if (hasOpenJobsFromOtherProducers())
      return false;

    return true;
  }

  private boolean hasOnlyExpiredPolicies() {
    IQueryBeanResult<PolicyPeriodSummary> issuedPolicies = getIssuedPolicies();
    // An account with no in-force summaries does not count as having only expired policies.
    if (issuedPolicies.getCount() == 0) {
      return false;  // each account should have at least 1 expired policy for renewal
    }

    // don't know how to do this with a query, so instead get all the dates and compute
    // that they are expired
    Date today = DateUtil.currentDate();
    for (PolicyPeriodSummary periodSummary : issuedPolicies) {
      // A summary counts as expired when neither its start nor its end is after today; a period
      // ending today counts as expired. Any other summary makes the result false.
      if (!periodSummary.getPeriodEnd().after(today) &&
          !periodSummary.getPeriodStart().after(today)) {
        continue;
      }
      // found issued policy that is not expired.
      return false;
    }

    // if not return false already, then has only expired policies
    return true;
  }

  private boolean hasOpenJobsFromOtherProducers() {
    ArrayList<ProducerCode> userProducerCodes = getCurrentUserProducerCodes();

    // Looks at incomplete jobs of every type and product. A user with no producer codes ignores
    // none of them.
    IQueryBeanResult<entity.Job> jobs = getAllJobs(Boolean.FALSE, null, null, null);
    for (entity.Job job : jobs) {
      if (!userProducerCodes.isEmpty() && userProducerCodes.contains(job.getPolicy().getProducerCodeOfService())) {
        continue; // ignore jobs from user's producer codes
      }

      return true; // found an open job from another producer
    }

    return false;
  }

  private ArrayList<ProducerCode> getCurrentUserProducerCodes() {
    // Expects a current user. Inherited and additional codes may repeat, which is harmless because
    // the list is only used for contains.
    User user = PLDependencies.getCommonDependencies().getCurrentUser();
    ArrayList<ProducerCode> userProducerCodes = new ArrayList<ProducerCode>();
    userProducerCodes.addAll(user.getInheritedProducerCodes());
    userProducerCodes.addAll(user.getAdditionalProducerCodes());
    return userProducerCodes;
  }

  @Override
  public IQueryBeanResult<Document> getDocuments() {
    return PCDependencies.getDocumentFinder().findDocumentsByAccount( this.getOwner());
  }

  @Override
  public AccountContact[] getAccountContactsWithRole( AccountContactRole roleSubtype ) {
    return getAccountContactsWithAnyRole(Collections.singleton(roleSubtype));
  }

  @Override
  public AccountContact[] getAccountContactsWithAnyRole( Set<AccountContactRole> roleSubtypes ) {
    final List<AccountContact> result = new ArrayList<AccountContact>();
    // Only active contacts are considered. The result is an empty array when none match.
    for (final AccountContact accountContact : getActiveAccountContacts()) {
      if (accountContact.hasAnyRole(roleSubtypes))
        result.add(accountContact);
    }
    return result.toArray( new AccountContact[result.size()] );
  }

  @Override
  public AccountContact[] getActiveAccountContacts() {
    final List<AccountContact> result = new ArrayList<AccountContact>();
    for (final AccountContact accountContact : getAccountContacts()) {
      if (accountContact.isActive())
        result.add(accountContact);
    }
    return result.toArray( new AccountContact[result.size()] );
  }

  @Override
  public Note newNote() {
      Note note = new Note( this.getBundle() );
      note.setLevel(getOwner());
      note.setAccount(getOwner());
      return note;
  }

  private<T extends JobGroup> List<T> getJobGroups(Class<T> type) {
    ArrayList<T> groups = new ArrayList<T>();
    for (JobGroup jobGroup : getJobGroups()) {
      // The cast holds because isInstance was checked first.
      if (type.isInstance(jobGroup))
        groups.add((T) jobGroup);
    }
    return groups;
  }

  @Override
  public List<SubmissionGroup> getSubmissionGroups() {
    return getJobGroups(SubmissionGroup.class);
  }

  @Override
  public List<RenewalGroup> getRenewalGroups() {
    return getJobGroups(RenewalGroup.class);
  }

  @Override
  public IQueryBeanResult<Activity> getAllOpenActivities() {
    return PCDependencies.getActivityFinder().findOpenActivitiesByAccount(this.getOwner());
  }

  /**
   * Generate a new activity from the given activity pattern.  This code is
   * specific to account activities.
   *
   * @param activityPattern the activity pattern from which to generate the activity
   */
  @Override
  public Activity newActivity( ActivityPattern activityPattern ) {
    // The pattern's priority is copied onto the activity after it is created.
    Activity activity = activityPattern.createAccountActivity(
        getBundle(),
        activityPattern,
        getOwner(),
        null,
        null,
        null,
        null,
        null,
        null,
        null
    );
    activity.setPriority(activityPattern.getPriority());
    return activity;
  }
  /**
   *
   * Perform a name clearance lookup for the given data using the account plugin.
   *
   * @param policyProductRoot product root
   * @return NameClearanceResult
   */
  @Override
  public NameClearanceResult performNameClearance(final PolicyProductRoot policyProductRoot)
  {
    // A locked account gets an empty result in this bundle, and the plugin is not called.
    if ( Boolean.TRUE.equals( isLocked() ) ) {
      // a locked account gets an empty result
      return new NameClearanceResult( getBundle() );
    } else {

      IAccountPlugin accountPlugin = (IAccountPlugin) PLDependencies.getPluginConfig().getPlugin(IAccountPlugin.class);
      try {
        NameClearanceResult result = accountPlugin.performNameClearance(this.getOwner(), policyProductRoot);
        // A null answer from the plugin is treated as a configuration error.
        if (result == null) {
          throw new GWConfigurationException("Account Plugin returned null results");
        }
        // A result built in another bundle is copied with its whole graph into this bundle before
        // it is returned.
        if (result.getBundle() != getBundle()) {
          //copy the entire result back to the proper bundle on this instance.
          result = (NameClearanceResult) BundleUtil.copyBeanGraphToBundle(result,getBundle());
        }
        return result;
      } catch (RuntimeException e) {
        // Runtime failures are rethrown as the nearest user-displayable exception inside them.
        throw UserDisplayableException.unwrapToNearest(e);
      } catch (RemoteException e) {
        throw new RuntimeException(e);
      }
    }
  }


  @Override
  public Policy[] transferPolicies(Policy[] policies, final Account fromAccount) {
    ArgCheck.nonNull( policies, "policies" );
    ArgCheck.nonNull( fromAccount, "fromAccount" );

    if ( Boolean.TRUE.equals( isLocked() ) ) {
      throw new IllegalArgumentException( "Cannot transfer policies: \"to\" Account is frozen" );
    }

    //Check the policies and copy them into the current bundle.
    for (int i = 0; i < policies.length; i++) {
      Policy policy = policies[i];
      // Check each period in the policy for archived flag.
      PolicyPeriod[] periods = policy.getPeriods();
      for ( PolicyPeriod period : periods ) {
        if ( period.isArchived() ) {
          throw new UserDisplayableException( new DisplayKey( "Java.Archiving.ArchivedPolicyInAccount" ).localize( new Object[] {
              period.getPolicyNumber(),
              fromAccount,
              getOwner()
          } ) );
        }
      }
      // The caller's array is overwritten in place with the copies held in this bundle. The same
      // array is returned.
      policies[i] = (Policy)this.getBundle().add(policy);
      if ( ! fromAccount.equals(policies[i].getAccount()) ) {
        throw new IllegalArgumentException(
            "Cannot transfer policy " + policies[i].toString() + " from " + fromAccount + " to " + this.getOwner() + ": policy belongs not to " + fromAccount + " but to " + policies[i].getAccount()
        );
      }
    }


    //Before moving the contacts and locations, we move the activities, notes, and documents
    for ( Policy policy : policies ) {
      policy.setAccount(this.getOwner());
      // remember the account the policy was moved from
      policy.setMovedPolicySourceAccount(fromAccount);
      moveActivities(policy);
      PermissionUtil.runAsSuperUser((Runnable) () -> moveDocuments(PCDependencies.getDocumentFinder().findDocumentsByPolicy(policy)));
      moveNotes(PCDependencies.getNoteFinder().findNotesByPolicy(policy));
    }

    //Move and merge the AccountContacts referenced by the PolicyPeriods being transferred
    copyAccountContactsReferencedByPolicies(policies);

    //Move and merge the AccountLocations referenced by the PolicyPeriods being transferred
    copyAccountLocationsReferencedByPolicies(policies);

    IAccountPlugin plugin = (IAccountPlugin) PLDependencies.getPluginConfig().getPlugin( IAccountPlugin.class );
    try {
      plugin.transferPolicies( policies, fromAccount, this.getOwner() );
    } catch ( RemoteException e ) {
      throw new RuntimeException(e);
    }

    //Commit the transfer through the fromAccount's bundle
    fromAccount.getBundle().commit();

    // The events and merge-base removal come after the commit above. They stay pending in the
    // bundle until its next commit.
    for ( Policy policy : policies ) {
      policy.addEvent( "TransferPolicy" );
      for ( PolicyPeriod period : policy.getPeriods() ) {
        period.removeMergeBases();
      }
    }

    return policies;
  }

  /**
   * Freezes this account to prevent it from being used as the TO account of a merge.
   * This sets LockedFromMerge and notifies the account plugin.
   */
  @Override
  public void freeze() {
    // The flag is set before the plugin call. If the plugin fails, the flag stays changed in the
    // bundle but is not committed.
    setLockedFromMerge( Boolean.TRUE );
    IAccountPlugin plugin = (IAccountPlugin)PLDependencies.getPluginConfig().getPlugin( IAccountPlugin.class );
    try {
      plugin.freezeAccount( this.getOwner() );
    } catch ( RemoteException e ) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void combine( final Account fromAccount ) {
    // The from-account must already be frozen and this account must not be. The from-account must
    // also have no local policies left, so its policies must be transferred first.
    if ( ! fromAccount.isLockedFromMerge() ) {
      throw new IllegalArgumentException(
          new DisplayKey("Java.Account.Error.Combine.FromAccountNotFrozen").localize( new Object[] { fromAccount }));
    }

    if ( InternalMethods.internal(this.getOwner()).isLockedFromMerge() ) {
      throw new IllegalArgumentException(
          new DisplayKey("Java.Account.Error.Combine.ToAccountFrozen").localize( new Object[] { this.getOwner() }));
    }

    if ( ! PCDependencies.getPolicyFinder().findLocalPoliciesByAccount( fromAccount ).isEmpty() ) {
      throw new IllegalStateException(
          new DisplayKey("Java.Account.Error.Combine.FromAccountStillHasPolicies").localize( new Object[] { fromAccount }));
    }

    // All moves run as super user. Contacts go first, so the source account holder role is dropped
    // before any contact is merged.
    PermissionUtil.runAsSuperUser((Runnable) () -> {
      moveAccountContacts(fromAccount);
      moveAccountLocations(fromAccount);
      moveAccountProducerCodes(fromAccount);
      moveActivities(fromAccount);
      moveAssignments(fromAccount);
      moveDocuments(PCDependencies.getDocumentFinder().findDocumentsByAccount(fromAccount));
      moveNotes(PCDependencies.getNoteFinder().findNotesByAccount(fromAccount));
      moveJobGroups( fromAccount );
      moveRelationships( fromAccount );
    });

    IAccountPlugin plugin = (IAccountPlugin)PLDependencies.getPluginConfig().getPlugin( IAccountPlugin.class );
    try {
      plugin.mergeAccounts( fromAccount, this.getOwner() );
    }
    catch( RemoteException re ) { throw new RuntimeException( re ); }

    // The source account is deleted only after the plugin has seen the merge.
    this.getBundle().delete( fromAccount );
  }

  private void moveAccountLocations( Account fromAccount ) {
    ArgCheck.nonNull( fromAccount, "cannot move account locations from a null account" );

    AccountLocation[] fromAccountLocations = fromAccount.getAccountLocations();

    for( AccountLocation fromLocation : fromAccountLocations ) {
      // if an equivalent location exists on this account, merge the references into it;
      // otherwise we assign our new account the fromLocation

      final AccountLocation targetLocation = getEquivalentAccountLocation(fromLocation);

      // A source location with no equivalent here moves over and takes a new number from this
      // account's sequence. One with an equivalent has its references merged into it and keeps no
      // number here.
      if (targetLocation == null) {
        addAndNumberLocation(fromLocation);
      } else {
        targetLocation.mergeReferenceWith(fromLocation);
      }
    }

  }

  /**
   * This method finds the AccountLocations that are referenced by the specified PolicyPeriod, copies them onto this
   * Account if needed (and potentially merging with other AccountLocations already on the Account), and 'rewires'
   * the references on the PolicyLocations themselves to refer to the new AccountLocations.
   * @param period -- the PolicyPeriod
   */
  @Override
  public void copyAccountLocationsReferencedByPeriod(PolicyPeriod period) {
    Collection<EffDated> effDatedFromPeriod = findAllEffDatedOfTypeInPeriod(period, (IArrayPropertyInfo) PolicyPeriod.POLICYLOCATIONS_PROP.get());
    Collection<PolicyLocation> locationsFromPeriod = convertEffDatedToType(effDatedFromPeriod);
    copyAccountLocationsReferencedByIterator(locationsFromPeriod.iterator());
  }

  /**
   * This method finds the AccountLocations that are referenced by the specified Policies, copies them onto this
   * Account if needed (and potentially merging with other AccountLocations already on the Account), and 'rewires'
   * the references on the PolicyLocations themselves to refer to the new AccountLocations.
   * @param policies -- the Policies
   */
  @Override
  public void copyAccountLocationsReferencedByPolicies(Policy [] policies) {
    copyAccountLocationsReferencedByIterator(getAllVersionsOfPolicyLocationsForPolicies(policies).iterator());
  }

  private void copyAccountLocationsReferencedByIterator(Iterator<PolicyLocation> policyLocationIterator) {
    // Each policy location is added to this bundle before it is grouped, so the rewiring below
    // changes beans held in this bundle.
    Map<AccountLocation, List<PolicyLocation>> locationMap = buildAccountLocationMap(policyLocationIterator);
    Set<AccountLocation> equivalentLocations = new HashSet<>();

    // The map is a HashMap, so its key order is not fixed. Which of several matching source
    // locations gets the existing equivalent target depends on that order.
    for (AccountLocation accountLocation : locationMap.keySet()) {
      AccountLocation targetAccountLocation = getEquivalentAccountLocation(accountLocation);
      // An existing equivalent location that another source location already took in this call is
      // not reused; a clone is added instead. So two distinct source locations never end up as
      // one. For example, if sources A and B both match target T, A maps to T and B gets a new
      // clone of itself.
      if ( targetAccountLocation == null || equivalentLocations.contains( targetAccountLocation ) ) {
        targetAccountLocation = accountLocation.cloneLocation();

        // okay, need to add new location
        addAndNumberLocation(targetAccountLocation);
      }

      // Clones are recorded too, so a later source location can never be matched to a location
      // created in this call.
      equivalentLocations.add(targetAccountLocation);
      rewirePolicyLocationsToNewAccountLocations(locationMap.get(accountLocation), accountLocation, targetAccountLocation);
    }
  }

  private Map<AccountLocation, List<PolicyLocation>> buildAccountLocationMap(Iterator<PolicyLocation> policyLocationIterator) {
    Map<AccountLocation, List<PolicyLocation>> locationMap = new HashMap<AccountLocation, List<PolicyLocation>>();
    while (policyLocationIterator.hasNext()) {
      PolicyLocation policyLocation = policyLocationIterator.next();

      // we need to add the policy location to our bundle
      policyLocation = (PolicyLocation) getBundle().add(policyLocation);

      List<PolicyLocation> policyLocationsForAccountLocation = locationMap.get(policyLocation.getAccountLocation());
      if (policyLocationsForAccountLocation == null) {
        policyLocationsForAccountLocation = new LinkedList<PolicyLocation>();
        locationMap.put(policyLocation.getAccountLocation(), policyLocationsForAccountLocation);
      }

      // group the PolicyLocation under the AccountLocation it references
      policyLocationsForAccountLocation.add(policyLocation);
    }
    return locationMap;
  }

  private void rewirePolicyLocationsToNewAccountLocations(List<PolicyLocation> policyLocations, AccountLocation accountLocation, AccountLocation targetAccountLocation)
  {
    for (PolicyLocation policyLocation : policyLocations) {
      // use the unsliced policy location if it is locked, otherwise
      // the slice at its effective date

      policyLocation = (InternalMethods.internal(policyLocation).isLocked() ? policyLocation.getUnsliced() :
                  policyLocation.getSlice(policyLocation.getEffectiveDate()));

      // now we actually change over our pointer to the proper new location
      policyLocation.assignToSource(targetAccountLocation);

      if (accountLocation.isReferenced()) {
        // okay, we should mark that new location referenced
        // make sure we do this AFTER assigning to the new source
        targetAccountLocation.recordReference();
      }

      // The denormalized account-location key is reset on every version of every location risk
      // under this policy location, not just the current one.
      resyncDenormedAccountLocationForAllVersionsOnLocationRisk(policyLocation);
    }
  }

  private void resyncDenormedAccountLocationForAllVersionsOnLocationRisk(final PolicyLocation policyLocation) {
    // we also need to update the relevant denormed fields on all the location risks
    // belonging to that new location
    List<EffDatedVersionList> locationRiskVersionList =
        ((EffDatedVersionListImpl) policyLocation.getVersionList())
            .getArray((IArrayPropertyInfo) PolicyLocation.LOCATIONRISKS_PROP.get(), false);

    // iterate over each individual array of locationrisks
    locationRiskVersionList.stream()
        .map(versionList -> ((EffDatedVersionListImpl) versionList).getAllVersions(false))
        .flatMap(Collection::stream)
        .forEach(locRisk -> ((LocationRisk) locRisk).setDenormalizedFK());
  }

  private IQueryBeanResult<PolicyLocation> getAllVersionsOfPolicyLocationsForPolicies(Policy [] policies) {
    // An empty policy array returns an empty result without building a query with an empty IN
    // list.
    if (policies.length == 0) {
      return (IQueryBeanResult) new EmptyQueryProcessor(PolicyLocation.TYPE.get());
    }
    Query<PolicyLocation> baseQuery = Queries.createQuery(PolicyLocation.TYPE.get());
    // Joins each policy location to its period through the branch key, so every version on every
    // period of the given policies is returned.
    Table policyPeriodTable = baseQuery.join((ILinkPropertyInfo) PolicyLocation.BRANCHID_DYNPROP.get(PolicyLocation.TYPE.get()));
    policyPeriodTable.compareIn(PolicyPeriod.POLICY_PROP.get(), Arrays.asList(policies));
    return baseQuery.select();
  }

  /**
   * Get the AccountLocation from this account that matches an AccountLocation from another
   * account, i.e. the first location of this account that is equivalent to it.
   *
   * @param locationToMatch - the location we wish to match.
   * @return The corresponding AccountLocation from this account, or null if there is no equivalent location
   */
  private AccountLocation getEquivalentAccountLocation(final AccountLocation locationToMatch)
  {
    // The first equivalent location wins.
    for (final AccountLocation location : getAccountLocations()) {
      if (location.isEquivalentTo( locationToMatch ))
        return location;
    }
    return null;
  }

  private void moveAccountContacts( final Account sourceAccount ) {
    // Contacts are matched by contact ID, using a map built before anything moves.
    final Map<Key, AccountContact> contactKeyMap = new HashMap<Key, AccountContact>();
    for (final AccountContact accountContact : getAccountContacts()) {
      contactKeyMap.put(InternalMethods.internal(accountContact).getContactID(), accountContact);
    }

    //Remove the account holder role from the source account's contact before moving it so that
    //we do not end up with 2 AccountHolders on an Account

    final AccountHolder fromAccountHolder = sourceAccount.getAccountHolder();
    // The source holder role is removed before moving, so the account cannot end up with two
    // account holders.
    if ( fromAccountHolder != null) {
      fromAccountHolder.getAccountContact().removeFromRoles( fromAccountHolder );
    }

    final AccountContact[] accountContacts = sourceAccount.getAccountContacts();
    for (AccountContact srcAccountContact : accountContacts) {
      final AccountContact toAccountContact = contactKeyMap.get(InternalMethods.internal(srcAccountContact).getContactID());
      if (toAccountContact == null) {
        srcAccountContact.setAccount(getOwner());
      } else {
        toAccountContact.merge(srcAccountContact);
      }
    }

  }

  /**
   * This method finds the AccountContacts that are referenced by PolicyContactRoles for the specified Period, makes
   * copies of them if needed, and 'rewires' the PolicyContactRoles to refer to those new AccountContacts.
   * @param period -- the PolicyPeriod
   */
  @Override
  public void copyAccountContactsReferencedByPeriod(final PolicyPeriod period) {
    Collection<EffDated> effDatedFromPeriod = findAllEffDatedOfTypeInPeriodValidOnEED(period, (IArrayPropertyInfo) PolicyPeriod.POLICYCONTACTROLES_PROP.get());
    Collection<PolicyContactRole> contactsFromPeriod = convertEffDatedToType(effDatedFromPeriod);
    copyAccountContactsByIterator(contactsFromPeriod.iterator());
  }

  /**
   * This method finds the AccountContacts that are referenced by PolicyContactRoles for the specified Policies, makes
   * copies of them if needed, and 'rewires' the PolicyContactRoles to refer to those new AccountContacts.
   * @param policies -- the Policies
   */
  @Override
  public void copyAccountContactsReferencedByPolicies(Policy [] policies) {
    copyAccountContactsByIterator(getAllVersionsOfPolicyContactRolesForPolicies(policies).iterator());
  }

  private void copyAccountContactsByIterator(Iterator<PolicyContactRole> policyContactRoleIterator) {

    // no new contacts
    if (!policyContactRoleIterator.hasNext())
      return;

    Map<Key, AccountContact> contactKeyMap = new HashMap<>();
    for (AccountContact accountContact : getAccountContacts()) {
      contactKeyMap.put(InternalMethods.internal(accountContact).getContactID(), accountContact);
    }

    while (policyContactRoleIterator.hasNext()) {
      PolicyContactRole policyContactRole = (PolicyContactRole) getBundle().add(policyContactRoleIterator.next());
      AccountContact accountContact = contactKeyMap.get(InternalMethods.internal(policyContactRole.getAccountContactRole().getAccountContact()).getContactID());
      if (accountContact == null) {
        // clone the account contact to the new account
        accountContact = policyContactRole.getAccountContactRole().getAccountContact().cloneAccountContact();

        addToAccountContacts(accountContact);
        // The clone is added to the map so later policy contact roles for the same contact reuse
        // it instead of cloning again.
        contactKeyMap.put(InternalMethods.internal(accountContact).getContactID(), accountContact);
      }

      // now we need to make sure that we have the right role
      entity.AccountContactRole accountContactRole = accountContact.getRole(
          policyContactRole.getAccountContactRole().getSubtype());
      if (accountContactRole == null) {
        accountContactRole = policyContactRole.getAccountContactRole().cloneAccountContactRole();
        accountContact.addToRoles(accountContactRole);
      }

      // now we need to make sure the account contact role has the appropriate properties transferred from the old one.
      final IAccountContactRolePlugin plugin = (IAccountContactRolePlugin) PLDependencies.getPluginConfig().getPlugin(
          IAccountContactRolePlugin.class);
      // Pending updates are copied before the policy contact role is repointed at the target role.
      plugin.copyPendingUpdatesForAccountContactRole(policyContactRole.getAccountContactRole(), accountContactRole);

      // now we want to attach the account contact role to the policy contact role
      // where expect that we are overwriting the role on purpose
      policyContactRole = (policyContactRole.getExpirationDate().equals(policyContactRole.getEffectiveDate()) ?
          policyContactRole.getUnsliced() : (InternalMethods.internal(policyContactRole).isLocked() ? policyContactRole.getUnsliced() :
          policyContactRole.getSlice(policyContactRole.getEffectiveDate())));
      policyContactRole.setFieldValue(PolicyContactRole.ACCOUNTCONTACTROLE_PROP.get(), accountContactRole);
    }
  }

  private Collection<EffDated> findAllEffDatedOfTypeInPeriodValidOnEED(final PolicyPeriod period, IArrayPropertyInfo type) {
    // we want to find all the effdated objects ever associated with this period except for ones
    // that are no longer valid on the edit effective date

    final Set<EffDated> allEffDated = new HashSet<EffDated>();
    final List<EffDatedVersionList> allEffDatedsEver = period.getVersionList().getArray( type );
    for (final EffDatedVersionList anEffDatedVersionList : allEffDatedsEver) {
      final List<EffDated> versions = anEffDatedVersionList.getAllVersionsUntyped();
      final Collection<EffDated> filteredEffDateds = CollectionUtil.select(versions, new gw.util.Predicate<EffDated>() {
        @Override
        public boolean evaluate(EffDated o) {
          // Only versions that expire strictly after the edit effective date are kept. A version
          // expiring exactly at the edit effective date is dropped.
          return o.getExpirationDate().after(period.getEditEffectiveDate());
        }
      });
      allEffDated.addAll(filteredEffDateds);
    }
    return allEffDated;
  }

  /**
   * Unlike the version used for contacts, this keeps every version ever attached to the period,
   * whether or not it has expired. The set removes repeats.
   */
  private Collection<EffDated> findAllEffDatedOfTypeInPeriod(final PolicyPeriod period, IArrayPropertyInfo type) {
    // we want to find all the effdated objects ever associated with this period

    final Set<EffDated> allEffDated = new HashSet<EffDated>();
    final List<EffDatedVersionList> allEffDatedsEver = period.getVersionList().getArray(type);
    for (final EffDatedVersionList anEffDatedVersionList : allEffDatedsEver) {
      final List<EffDated> versions = anEffDatedVersionList.getAllVersionsUntyped();
      allEffDated.addAll(versions);
    }
    return allEffDated;
  }

  /**
   * The cast to T is not checked here. Each caller passes the array property whose element type
   * matches T.
   */
  private<T extends KeyableBean> Collection<T> convertEffDatedToType(Collection<EffDated> effDatedCollection) {
    return CollectionUtil.transform(
        effDatedCollection,
        new Transformer<EffDated, T>() {
          @Override
          public T transform(EffDated item) {
            return (T) item;
          }
        });
  }

  private IQueryBeanResult<PolicyContactRole> getAllVersionsOfPolicyContactRolesForPolicies(Policy [] policies) {
    if (policies.length == 0) {
      return (IQueryBeanResult) new EmptyQueryProcessor(PolicyContactRole.TYPE.get());
    }
    Query<PolicyContactRole> baseQuery = Queries.createQuery(PolicyContactRole.TYPE.get());
    // Same join as for policy locations: every version of every policy contact role on any period
    // of the given policies.
    Table policyPeriodTable = baseQuery.join((ILinkPropertyInfo) PolicyContactRole.BRANCHID_DYNPROP.get(PolicyContactRole.TYPE.get()));
    policyPeriodTable.compareIn(PolicyPeriod.POLICY_PROP.get(), Arrays.asList(policies));
    return baseQuery.select();
  }

  private void moveActivities( final Account fromAccount ) {
    moveActivities( PCDependencies.getActivityFinder().findActivitiesByAccount(fromAccount));
    
  }

  private void moveActivities( final Policy fromPolicy ) {
    moveActivities( PCDependencies.getActivityFinder().findActivitiesByPolicy(fromPolicy));
  }

  private void moveActivities( final IQueryBeanResult<Activity> activities ) {
    for ( final Activity fromActivity : activities ) {
      final Activity activity = (Activity) this.getBundle().add( fromActivity );
      activity.setAccount( this.getOwner() );
    }
  }

  private void moveAssignments( final Account fromAccount ) {
    // drop assignments for roles this account already has, move the rest
    AccountUserRoleAssignment[] assignments = fromAccount.getRoleAssignments_2();
    for ( final AccountUserRoleAssignment assignment : assignments ) {
      // A role this account already fills drops the source assignment; any other role moves over.
      final AccountUserRoleAssignment existingAssignment = getAssignmentByRole( assignment.getRole() );
      if ( existingAssignment != null ) {
        this.getBundle().delete( assignment );
      } else {
        assignment.setAccount( this.getOwner() );
      }
    }
  }

  private void moveDocuments( final IQueryBeanResult<Document> documents ) {
    for ( final Document fromDocument : documents ) {
      final Document document = (Document) this.getBundle().add( fromDocument );
      document.setAccount( this.getOwner() );
    }
  }

  private void moveAccountProducerCodes( final Account from ) {
    for (final AccountProducerCode accountProducerCode : from.getProducerCodes()) {
      // Producer codes are matched by ID. A code the account already has is deleted from the
      // source instead of moved.
      if (hasEquivalentAccountProducerCode(accountProducerCode))
        getBundle().delete(accountProducerCode);
      else
        accountProducerCode.setAccount(getOwner());
    }
  }

  private void moveNotes( final IQueryBeanResult<Note> notes) {
    for ( final Note fromNote : notes ) {
      final Note note = (Note) this.getBundle().add( fromNote );
      note.setAccount(this.getOwner());
    }
  }

  private void moveJobGroups( final Account fromAccount ) {
    for ( final JobGroup group : fromAccount.getJobGroups() ) {
      getOwner().addToJobGroups( group );
    }
  }

  private boolean hasEquivalentAccountProducerCode( final AccountProducerCode accountProducerCode )
  {
    for (final AccountProducerCode apc : getProducerCodes()) {
      if (ObjectUtils.equals(InternalMethods.internal(apc).getProducerCodeID(), InternalMethods.internal(accountProducerCode).getProducerCodeID()))
        return true;
    }
    return false;
  }

  /**
   * Move relationships from the source Account to the target account
   * @param fromAccount The source Account
   */
  private void moveRelationships( final Account fromAccount ) {
    // Relations are collected once before the loops, as (other account, type seen from this
    // account). Contains checks need Pair to compare by its two values.
    Set<Pair<Account, AccountRelationshipType>> myRelations = getMyRelations();

    for ( AccountAccount sourceRelatedAccount : fromAccount.getSourceRelatedAccounts() ) {
      Account targetAccount = sourceRelatedAccount.getTargetAccount();
      AccountRelationshipType relationshipType = sourceRelatedAccount.getRelationshipType();

      // Relations pointing at this account are skipped, since moving them would relate the account
      // to itself.
      if ( getOwner().equals( targetAccount ) ) {
        continue;
      }

      if ( myRelations.contains( new Pair<Account, AccountRelationshipType>( targetAccount, relationshipType ) )  ) {
        continue;
      }

      AccountAccount accountAccount = (AccountAccount) this.getBundle().add( sourceRelatedAccount );
      accountAccount.setSourceAccount( this.getOwner() );

      // Only a relation from the source account to itself goes on to have its target repointed
      // too.
      if ( ! fromAccount.equals( targetAccount ) ) {
        continue;
      }

      // the target was also moved.  Question if those are now equivalent
      if ( myRelations.contains( new Pair<Account, AccountRelationshipType>(  this.getOwner(), relationshipType ) ) ) {
        continue;
      }

      accountAccount.setTargetAccount( this.getOwner() );

    }

    for ( AccountAccount targetRelatedAccount : fromAccount.getTargetRelatedAccounts() ) {
      Account sourceAccount = targetRelatedAccount.getSourceAccount();
      // The type is inverted so it can be compared with the pairs in myRelations, which use this
      // account's view.
      AccountRelationshipType relationshipType =
          Plugins.get(IAccountPlugin.class).getInverseRelationshipType(targetRelatedAccount.getRelationshipType());

      if ( this.getOwner().equals( sourceAccount ) ) {
        continue;
      }

      if ( myRelations.contains( new Pair<Account, AccountRelationshipType>( sourceAccount, relationshipType ) )  ) {
        continue;
      }

      ( (AccountAccount) this.getBundle().add( targetRelatedAccount ) ).setTargetAccount( this.getOwner() );

    }

  }


  /**
   * Get a Set of all related Accounts together with the related RelationshipType
   * @return The Set
   */
  private Set<Pair<Account, AccountRelationshipType>> getMyRelations() {
    Set<Pair<Account, AccountRelationshipType>> relations = new HashSet<Pair<Account, AccountRelationshipType>>();

    for (AccountAccount accountAccount : getSourceRelatedAccounts()) {
      relations.add(new Pair<Account, AccountRelationshipType>(
              accountAccount.getTargetAccount(),
              accountAccount.getRelationshipType()));
    }

    // Relations where this account is the target are stored with the inverse type, so both
    // directions share one key form.
    for (AccountAccount accountAccount : getTargetRelatedAccounts()) {
      AccountRelationshipType relationshipType = accountAccount.getRelationshipType();
      AccountRelationshipType inverseType = Plugins.get(IAccountPlugin.class).getInverseRelationshipType(relationshipType);
      relations.add(new Pair<Account, AccountRelationshipType>(
              accountAccount.getSourceAccount(),
              inverseType));
    }

    return relations;
  }

  @Override
  public ValidationResult validate() {
    ValidationResult validationResult = _validatableDelegate.validate();
    validationResult.add(syntacticValidation());
    return validationResult;
  }

  public ValidationResult syntacticValidation() {
    ValidationResult result = new ValidationResult();
    // Invariant: each Contact has at most one AccountContact
    // Invariant: each AccountContact has at most one role of each type
    Set<Contact> seenContacts = new HashSet<Contact>();
    // Each repeat adds one load-save error. For example, three account contacts for one contact
    // give two errors.
    for (AccountContact accountContact : getAccountContacts()) {
      Contact contact = accountContact.getContact();
      if (seenContacts.contains(contact)) {
        String errMessage = new DisplayKey("Java.Invariant.Account.AccountContact.ContactHasMoreThanOneAcctContact").localize(contact);
        result.addError(getOwner(), ValidationLevel.TC_LOADSAVE,
            new DisplayKey("Java.Invariant.ErrorMessage").localize(accountContact.getDisplayName(), errMessage));
      } else {
        seenContacts.add(contact);
      }
      Set<TypeKey> seenRoles = new HashSet<TypeKey>();
      for (entity.AccountContactRole accountContactRole : accountContact.getRoles()) {
        if (seenRoles.contains(accountContactRole.getSubtype())) {
          String errMessage = new DisplayKey("Java.Invariant.Account.AccountContact.AcctContactHasMoreThanOneRoleOfType").localize(accountContact, accountContactRole.getSubtype());
          result.addError(getOwner(), ValidationLevel.TC_LOADSAVE,
              new DisplayKey("Java.Invariant.ErrorMessage").localize(accountContact.getDisplayName(), errMessage));
        } else {
          seenRoles.add(accountContactRole.getSubtype());
        }
      }
    }
    return result;
  }

  @Override
  public AccountUserRoleAssignment createAndAddRoleAssignment() {
    AccountUserRoleAssignment assignment = new AccountUserRoleAssignment(getBundle());
    // The assigner is the current user, and the assignment is marked assigned at the current date.
    assignment.setAssignedByUser( PLDependencies.getCommonDependencies().getCurrentUser() );
    InternalMethods.internal(assignment).setAssignmentDate( DateUtil.currentDate() );
    InternalMethods.internal(assignment).setAssignmentStatus( AssignmentStatus.TC_ASSIGNED );
    addToRoleAssignments( assignment );
    return assignment;
  }

  private AvailabilityContext getProductAvailabilityContext(PolicyProductRoot policyProductRoot, Date referenceDate) {
    return AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getLookupContext(LookupTableNameConstants.TC_PRODUCTLOOKUP.getName(),policyProductRoot,referenceDate);
  }

  // ================================================================
  // NAME CLEARANCE

  /**
   * Lookup product selections that are available for selection or use given
   * knowledge of this account, also taking into consideration the provided PolicyProduct.
   *
   * @param policyProductRoot PolicyProduct
   * @return List of available selections
   */
  @Override
  public List<ProductSelection> getAvailableProducts(PolicyProductRoot policyProductRoot)
  {
    List<ProductSelection> allSelections = performNameClearance(policyProductRoot).getAvailableProductOffers();
    List<ProductSelection> availableSelections = new ArrayList<ProductSelection>();
    // Each selection gets its own reference date, because the date type can differ by product.
    Map<ProductSelection, Date> referenceDates = getReferenceDates(allSelections, policyProductRoot);
    for (ProductSelection selection : allSelections) {
      Date referenceDate = referenceDates.get(selection);
      AvailabilityContext availabilityContext = getProductAvailabilityContext(policyProductRoot, referenceDate);
      if (availabilityContext.isAvailable(InternalMethods.asProductInternal(selection.getProduct()))) {
        availableSelections.add(selection);
      }
    }
    // The list is sorted by product priority. A locked account gets an empty list, since name
    // clearance returns no offers.
    Collections.sort(availableSelections,PRIORITY_COMPARATOR);
    return availableSelections;
  }

  @Override
  public ProductSelection getAvailableProduct(PolicyProductRoot policyProductRoot, Product product)
  {
    // check if product is available on relevant reference date; if so, do name clearance
    // and return the matching selection.
    Jurisdiction state = policyProductRoot.getState();
    UWCompany uwCompany = policyProductRoot.getUWCompany();
    Date effDate = policyProductRoot.getEffDate();
    Date writtenDate = policyProductRoot.getWrittenDate();
    // A missing written date is treated as today.
    writtenDate = (writtenDate == null) ? DateTimeUtil.getTodaysDate() : writtenDate;
    Date referenceDate = getReferenceDate(product, state, uwCompany, effDate, writtenDate);
    if (getProductAvailabilityContext(policyProductRoot, referenceDate).isAvailable(InternalMethods.asProductInternal(product))) {
      List<ProductSelection> availableSelections = performNameClearance(policyProductRoot).getAvailableProductOffers();
      for (ProductSelection availableSelection : availableSelections) {
        if (product.equals(availableSelection.getProduct())) {
          return availableSelection;
        }
      }
    }
    return null;
  }

  private Map<ProductSelection, Date> getReferenceDates(List<ProductSelection> productSelections, PolicyProductRoot policyProductRoot)
  {
    HashMap<ProductSelection, Date> referenceDates = new HashMap<ProductSelection, Date>();
    Jurisdiction state = policyProductRoot.getState();
    UWCompany uwCompany = policyProductRoot.getUWCompany();
    Date effectiveDate = policyProductRoot.getEffDate();
    Date writtenDate = policyProductRoot.getWrittenDate();
    writtenDate = (writtenDate == null) ? DateTimeUtil.getTodaysDate() : writtenDate;
    for (ProductSelection productSelection : productSelections) {
      referenceDates.put(productSelection, getReferenceDate(productSelection.getProduct(), state, uwCompany, effectiveDate, writtenDate));
    }
    return referenceDates;
  }

  private Date getReferenceDate(Product product, Jurisdiction state, UWCompany uwCompany, Date effectiveDate, Date writtenDate) {
    ReferenceDateType refDateType = Plugins.get(IReferenceDatePlugin.class).getReferenceDateType(product, uwCompany, state);
    Date selectedDate;
    // Only the written-date type selects the written date; any other type, null included, selects
    // the effective date.
    if (ReferenceDateType.TC_WRITTENDATE.equals(refDateType))
    {
      selectedDate = writtenDate;
    }
    else
    {
      selectedDate = effectiveDate;
    }
    return selectedDate;
  }

  @Override
  public void cascadeAssignment(final Assignable assignment) {
    // The assignment cascades to every activity on this account. The assignment engine must be a
    // PCAssignmentEngineImpl.
    final IQueryBeanResult<Activity> queryProcessor = PCDependencies.getActivityFinder().findActivitiesByAccount( this.getOwner() );
    ((PCAssignmentEngineImpl) PLDependencies.getAssignmentEngine()).cascadeAssignment(this.getOwner().getBundle(), assignment, queryProcessor);
  }

  @Override
  public AccountLocation newLocation() {
    AccountLocation accountLocation = new AccountLocation( this.getBundle() );
    addAndNumberLocation(accountLocation);
    return accountLocation;
  }

  /**
   * The location is added before numbering so the sequence sees it among the account's locations.
   */
  private void addAndNumberLocation(AccountLocation accountLocation) {
    //  add the account location into the account
    addToAccountLocations(accountLocation);

    //number it
    getLocationAutoNumberSeq().number(accountLocation, getAccountLocations(), AccountLocation.LOCATIONNUM_PROP.get());
  }

  /**
   * Designate a location as the primary location for this account.
   *
   * @param location The location to make primary. The location must belong to this account.
   * @throws java.lang.IllegalArgumentException If the location does not belong to this account.
   */
  @Override
  public void setPrimaryLocation( AccountLocation location ) {
    ArgCheck.nonNull( location, "location" );
    final Account account = location.getAccount();
    // The location must already belong to this account; a null location fails the argument check.
    Throw.illegalArgumentUnless(this.getOwner().equals(account) ? null
            : "Cannot set location " + location + " as the primary location, it did not belong to the account");
    setFieldValue(Account.PRIMARYLOCATION_PROP.get(), location);
  }

  /**
   * Add a new (empty) {@link AccountContact} of the specified subtype. All required
   * aspects of the {@link AccountContact} will be created (Address, Contact). The
   * new {@link AccountContact} will be added to this {@link Account}.
   *
   * @param contactType The contact subtype (gencode, name) for the entity.
   * @return The {@link AccountContact} added to this {@link Account}.
   */
  @Override
  public AccountContact addNewAccountContactOfType( ContactType contactType ) {
    Contact contact;
    // Only company and person contacts are supported. Each gets a new empty primary address.
    if ( ContactType.TC_COMPANY.equals( contactType ) ) {
      contact = new Company( this.getBundle() );
    }
    else if ( ContactType.TC_PERSON.equals( contactType ) ) {
      contact = new Person( this.getBundle() );
    }
    else {
      throw new RuntimeException( new DisplayKey( "Java.Account.UnsupportedContactSubtype" ).localize() );
    }
    Address address = new Address( this.getBundle() );
    contact.setPrimaryAddress( address );
    return addNewAccountContactForContact( contact );
  }

  /**
   * Add a new account contact for the given contact. If an
   * account contact already exists for the given contact, an
   * exception will be thrown.
   *
   * @param contact The contact to be associated with the new account contact.
   *
   * @return The new account contact
   */
  @Override
  public AccountContact addNewAccountContactForContact( Contact contact ) {
    // A contact already on the account is rejected, which keeps the
    // one-account-contact-per-contact rule checked in syntacticValidation.
    for (final AccountContact accountContact : getAccountContacts()) {
      if (ObjectUtils.equals(accountContact.getContact(), contact))
        throw new IllegalStateException("Cannot create an AccountContact for '" + contact + "' because it is already an AccountContact.");
    }

    AccountContact accountContact = new AccountContact( this.getBundle() );
    accountContact.setFieldValue(AccountContact.CONTACT_PROP.get(),contact);

    // While contacts are linked, each new account contact is marked for automatic sync as well.
    if (isLinkContacts()) {
      // currently linking, so mark our contact for autosync (if necessary)
      accountContact.markContactForAutoSync();
    }

    addToAccountContacts( accountContact );
    return accountContact;
  }

  /**
   * Add the given contact if there is not already an account-contact reference to it.
   * @param contact The contact to create an account-contact reference for.
   * @return The existing account-contact, or the new one if one was created.
   */
  @Override
  public AccountContact maybeAddNewAccountContact( Contact contact ) {
    for (final AccountContact accountContact : getAccountContacts()) {
      if (ObjectUtils.equals(accountContact.getContact(), contact))
        return accountContact;
    }
    return addNewAccountContactForContact(contact);
  }

  /**
   * Get the {@link AccountHolder} for this {@link Account}.
   *
   * @return The AccountHolder of this {@link Account} or null if no account holder has been added yet.
   */
  @Override
  public AccountHolder getAccountHolder() {
    AccountContact[] accountHolders = getAccountContactsWithRole(AccountContactRole.TC_ACCOUNTHOLDER);
    // Only active contacts count. More than one holder breaks the single-holder rule and throws.
    switch (accountHolders.length) {
      case 0: return null;
      case 1: return (AccountHolder) accountHolders[0].getRole(AccountContactRole.TC_ACCOUNTHOLDER);
      default: throw new IllegalStateException("Cannot have more than one " + AccountHolder.TYPE.get().getTypeInfo().getDisplayName());
    }
  }

  @Override
  public AccountUserRoleAssignment assignUserRole(User user, Group group, UserRole role) {
    return (AccountUserRoleAssignment)_userRoleOwnerDelegate.assignUserRole(user, group, role);
  }

  @Override
  public void unassignUserRole( User user, UserRole roleSubtype ) {
    _userRoleOwnerDelegate.unassignUserRole( user, roleSubtype);
  }

  @Override
  public UserMessage[] validateAssignments() {
    return _userRoleOwnerDelegate.validateAssignments();
  }

  @Override
  public AccountUserRoleAssignment[] getActiveUserRoleAssignments(UserRole userRole) {
    return (AccountUserRoleAssignment[])_userRoleOwnerDelegate.getActiveUserRoleAssignments(userRole);
  }

  @Override
  public AccountUserRoleAssignment getUserRoleAssignment(User user, UserRole userRole) {
    return (AccountUserRoleAssignment)_userRoleOwnerDelegate.getUserRoleAssignment(user, userRole);
  }

  @Override
  public boolean isExclusive(UserRole userRole) {
    return _userRoleOwnerDelegate.isExclusive(userRole);
  }

  @Override
  public boolean autoAssignRole(UserRole role) {
    PLLoggerCategory.ASSIGNMENT.info("Assigning " + role + " to Account " + getAccountNumber());
    return _userRoleOwnerDelegate.autoAssignRole(role);
  }

  @Override
  public AccountUserRoleAssignment getUserRoleAssignmentByRole(UserRole role) {
    return (AccountUserRoleAssignment)_userRoleOwnerDelegate.getUserRoleAssignmentByRole(role);
  }

  @Override
  public AccountUserRoleAssignment getCurrentRoleAssignment() {
    return (AccountUserRoleAssignment)_userRoleOwnerDelegate.getCurrentRoleAssignment();
  }

  @Override
  public AccountUserRoleAssignment[] getUserRoleAssignmentsByRole(UserRole role) {
    return (AccountUserRoleAssignment[])_userRoleOwnerDelegate.getUserRoleAssignmentsByRole(role);
  }

  @Override
  public AccountUserRoleAssignment getOrCreateUserRoleAssignmentByRole(UserRole role) {
    return (AccountUserRoleAssignment)_userRoleOwnerDelegate.getOrCreateUserRoleAssignmentByRole(role,getBundle());
  }

  @Override
  public void addToRoleAssignments(UserRoleAssignmentDelegate element) {
    addToRoleAssignments((AccountUserRoleAssignment)element);
  }

  public AccountUserRoleAssignment getCurrentAssignment() {
    return getCurrentRoleAssignment();
  }

  public AccountUserRoleAssignment getAssignmentByRole(UserRole role) {
    return getUserRoleAssignmentByRole(role);
  }

  /**
   * Requires an account holder. Only the first holder role found is updated.
   */
  @Override
  public void updateAccountHolderContact() {
    // update the account holder denorm through the account holder role of its contact
    AccountContact accountContact = this.getOwner().getAccountHolder().getAccountContact();
    for (entity.AccountContactRole role : accountContact.getRoles()) {
      if (role instanceof AccountHolder) {
       InternalMethods.asAccountHolderInternal((AccountHolder)role).updateAccountHolderDenorm();
       return;
      }
    }
  }

  /**
   * Merge policies from another account into this account.
   *
   * @param fromAccount  The account from which to merge.
   */
  @Override
  public void mergeWithAccount(Account fromAccount) {
    ArgCheck.nonNull(fromAccount, "fromAccount");

    // Check to see if this merge is allowed by the account plugin.
    IAccountPlugin plugin = (IAccountPlugin) PLDependencies.getPluginConfig().getPlugin( IAccountPlugin.class );
    // A non-null message from the plugin blocks the merge.
    String message = plugin.checkCanMergeWithAccount(fromAccount, this.getOwner());
    if (message != null)
    {
      throw new IllegalArgumentException(message);
    }

    // The merge runs in two bundles of its own, not in this account's bundle. The first commits
    // the freeze and the policy transfer; the second runs combine, which reloads both accounts and
    // needs the committed state. combine rejects a from-account that is not frozen or that still
    // has local policies, so the two steps must stay in this order.
    Bundle bundle = new EntityBundleImpl();
    fromAccount = (Account) bundle.loadBean(fromAccount.getID());
    // From here on, work goes through toAccount, the copy of this account loaded into the new
    // bundle, not through this proxy.
    Account toAccount = (Account) bundle.loadBean(this.getID());

    if ( fromAccount.equals( toAccount ) ) {
      throw new IllegalArgumentException("Cannot merge an account with itself");
    }

    InternalMethods.asAccountInternal(fromAccount).freeze();
    // fromAccount is reloaded after the freeze, before its policies are looked up.
    fromAccount = (Account) bundle.loadBean(fromAccount.getID());

    IQueryBeanResult policies = Policy.finder.findLocalPoliciesByAccount(fromAccount);
    // Both accounts sit in one bundle here. So the commit inside transferPolicies, made through
    // the from-account's bundle, also writes the changes made through the to-account.
    toAccount.transferPolicies((Policy[]) IteratorUtils.toArray( policies.iterator(), Policy.class), fromAccount);

    // commit the activities/policies going over.
    bundle.commit();

    // A fresh bundle is used so that combine sees the committed freeze and the policies already
    // moved off the from-account.
    bundle = new EntityBundleImpl();
    fromAccount = (Account) bundle.loadBean(fromAccount.getID());
    toAccount = (Account) bundle.loadBean(this.getID());
    InternalMethods.asAccountInternal(toAccount).combine(fromAccount);
    bundle.commit();
  }

  @Override
  public AccountAccount[] getAllRelatedAccounts(final User user) {
    Set<AccountAccount> relationships = new HashSet<AccountAccount>();
    relationships.addAll(Arrays.asList(getSourceRelatedAccounts()));
    relationships.addAll(Arrays.asList(getTargetRelatedAccounts()));

    // remove account relationships that have producer codes not visible to current user
    if (user != null && user.isUseProducerCodeSecurity()) {
      Set<ProducerCode> producerCodeSet = SecureSearchUtil.getProducerCodes(user, AccountPermKeys.VIEW);
      Iterator<AccountAccount> relationshipIterator = relationships.iterator();
      while (relationshipIterator.hasNext()) {
        AccountAccount relationship = relationshipIterator.next();
        boolean isVisible = false;
        for (AccountProducerCode apc : InternalMethods.asAccountAccountInternal(relationship).getOtherAccount(getOwner()).getProducerCodes()) {
          if (producerCodeSet.contains(apc.getProducerCode())) {
            isVisible = true;
          }
        }
        if (!isVisible) {
          // we must remove this relationship from sets
          relationshipIterator.remove();
        }
      }
    }

    AccountAccount[] relationshipsArr = new AccountAccount[relationships.size()];
    relationshipsArr = relationships.toArray(relationshipsArr);
    return relationshipsArr;
  }

  @Override
  public void markContactsForAutoSync() {
    if (!isLinkContacts()) {
      // mark this account to be automatically synced.
      setLinkContacts(true);
    }
    for (AccountContact acctContact : getOwner().getAccountContacts()) {
      acctContact.markContactForAutoSync();
    }
  }

  // ================================================================
  // Set By Accessor Methods for Account

  private LanguageType getPrimaryLanguage() {
    return getOwner().getPrimaryLanguage();
  }

  private void setPrimaryLanguage(LanguageType value) {
    InternalMethods.internal(this.getOwner()).setPrimaryLanguage(value);
  }

  private void setAccountNumber(String value) {
    InternalMethods.internal(this.getOwner()).setAccountNumber(value);
  }

  private void setAccountStatus(AccountStatus value) {
    InternalMethods.internal(this.getOwner()).setAccountStatus(value);
  }

  private void setAccountStatusUpdateTimeToCurrentTime() {
    InternalMethods.internal(this.getOwner()).setAccountStatusUpdateTime( PLDependencies.getCommonDependencies().getTimestamp() );
  }

  private JobGroup[] getJobGroups() {
    return getOwner().getJobGroups();
  }

  private void setLockedFromMerge(Boolean value) {
    InternalMethods.internal(this.getOwner()).setLockedFromMerge(value);
  }

  private AccountProducerCode[] getProducerCodes() {
    return getOwner().getProducerCodes();
  }

  private void addToAccountLocations(AccountLocation element) {
    InternalMethods.internal(this.getOwner()).addToAccountLocations(element);
  }

  private AccountLocation[] getAccountLocations() {
    return getOwner().getAccountLocations();
  }

  private AutoNumberSequence getLocationAutoNumberSeq() {
    return getOwner().getLocationAutoNumberSeq();
  }

  private void addToAccountContacts(AccountContact element) {
    InternalMethods.internal(this.getOwner()).addToAccountContacts(element);
  }

  private AccountContact[] getAccountContacts() {
    return getOwner().getAccountContacts();
  }

  private String getAccountNumber() {
    return getOwner().getAccountNumber();
  }

  private AccountAccount[] getSourceRelatedAccounts() {
    return getOwner().getSourceRelatedAccounts();
  }

  private AccountAccount[] getTargetRelatedAccounts() {
    return getOwner().getTargetRelatedAccounts();
  }

  private Boolean isLinkContacts() {
    return getOwner().isLinkContacts();
  }

  private void setLinkContacts(Boolean value) {
    InternalMethods.internal(this.getOwner()).setLinkContacts(value);
  }

  @Override
  public AccountUserRoleAssignment[] getRoleAssignments() {
    return getOwner().getRoleAssignments_2();
  }

  private void addToRoleAssignments(AccountUserRoleAssignment element) {
    getOwner().addToRoleAssignments(element);
  }

  @Override
  public void setValidationResult(ValidationResult result) {
    _validatableDelegate.setValidationResult( result );
  }

  public ValidationResult getValidationResult() {
    return _validatableDelegate.getValidationResult();
  }

  public void rejectSubFieldWithFlowStep( KeyableBean relatedBean, String strRelativeFieldPath, ValidationLevel errorLevel, String strErrorReason, ValidationLevel warningLevel, String strWarningReason, String flowStepId ) {
    _validatableDelegate.rejectSubFieldWithFlowStep( relatedBean, strRelativeFieldPath, errorLevel, strErrorReason, warningLevel, strWarningReason, flowStepId );
  }

  public void reject( ValidationLevel errorLevel, String strErrorReason, ValidationLevel warningLevel, String strWarningReason ) {
    _validatableDelegate.reject( errorLevel, strErrorReason, warningLevel, strWarningReason );
  }

  public void rejectField( String strRelativeFieldPath, ValidationLevel errorLevel, String strErrorReason, ValidationLevel warningLevel, String strWarningReason ) {
    _validatableDelegate.rejectField( strRelativeFieldPath, errorLevel, strErrorReason, warningLevel, strWarningReason );
  }

  public void rejectSubField( KeyableBean relatedBean, String strRelativeFieldPath, ValidationLevel errorLevel, String strErrorReason, ValidationLevel warningLevel, String strWarningReason ) {
    _validatableDelegate.rejectSubField( relatedBean, strRelativeFieldPath, errorLevel, strErrorReason, warningLevel, strWarningReason );
  }

  public void rejectWithFlowStep( ValidationLevel errorLevel, String strErrorReason, ValidationLevel warningLevel, String strWarningReason, String flowStepId ) {
    _validatableDelegate.rejectWithFlowStep( errorLevel, strErrorReason, warningLevel, strWarningReason, flowStepId );
  }

  public void rejectFieldWithFlowStep( String strRelativeFieldPath, ValidationLevel errorLevel, String strErrorReason, ValidationLevel warningLevel, String strWarningReason, String flowStepId ) {
    _validatableDelegate.rejectFieldWithFlowStep( strRelativeFieldPath, errorLevel, strErrorReason, warningLevel, strWarningReason, flowStepId );
  }  

  @Override
  public void setDoNotDestroy( boolean value, Callable<String> getDescription ) {
    // The history type follows the new value. The history description gets the account's public ID
    // added before the flag itself is set.
    final CustomHistoryType customHistoryType = value ?
      CustomHistoryType.TC_PURGEDISABLED :
      CustomHistoryType.TC_PURGEENABLED;

    final History history = this.getOwner().createCustomHistoryEvent( customHistoryType, getDescription );

    history.setDescription(
      new DisplayKey( "Java.Purging.History.AccountDescription" ).localize(
        history.getDescription(),
        this.getOwner().getPublicID() ) );

    InternalMethods.internal(this.getOwner()).setDoNotDestroy(value);
  }

  /**
   * Locked means locked from merge. The same flag blocks name clearance and incoming transfers.
   */
  @Override
  public boolean isLocked() {
    return InternalMethods.internal(this.getOwner()).isLockedFromMerge();
  }

  // ================================================================
  // ROOT INFO

  @Override
  public void setRoot(final KeyableBean root) {
    _rootInfoDelegate.setRoot(root);
  }

  /**
   * The root is always this account itself, not a value held by the delegate.
   */
  @Override
  public Extractable getRoot() {
    return this.getOwner();
  }

  @Override
  public void checkArchiveEligibility() {
    _rootInfoDelegate.checkArchiveEligibility();
  }

  @Override
  public boolean isArchived() {
    return _rootInfoDelegate.isArchived();
  }

  @Override
  public boolean hasReportedArchiveProblem() {
    return _rootInfoDelegate.hasReportedArchiveProblem();
  }

  @Override
  public void skipArchivingThisTime(final String message) {
    _rootInfoDelegate.skipArchivingThisTime(message);
  }

  @Override
  public void excludeFromArchiveBecauseOfRules(final String message) {
    _rootInfoDelegate.excludeFromArchiveBecauseOfRules(message);
  }

  @Override
  public void excludeFromArchiveBecauseOfFailure(final Exception e) {
    _rootInfoDelegate.excludeFromArchiveBecauseOfFailure(e);
  }

  @Override
  public void markArchived() {
    _rootInfoDelegate.markArchived();
  }

  @Override
  public void updateInfoOnArchive() {
    _rootInfoDelegate.updateInfoOnArchive();
  }

  public boolean canRestore() {
    return _rootInfoDelegate.canRestore();
  }

  public void reportArchiveProblem(final String message) {
    _rootInfoDelegate.reportArchiveProblem(message);
  }

  public void skipFromArchiving(final String message) {
    _rootInfoDelegate.skipFromArchiving(message);
  }

  public void resetToPreArchivedState() {
    _rootInfoDelegate.resetToPreArchivedState();
  }

  public void scheduleForArchive() {
    _rootInfoDelegate.scheduleForArchive();
  }

  @Override
  public void runArchiveWithTrace() {
    _rootInfoDelegate.runArchiveWithTrace(getOwner());
  }

  @Override
  public void clearTraceDetails() {
    _rootInfoDelegate.clearTraceDetails();
  }

  @Override
  public boolean hasTraceDetails() {
    return _rootInfoDelegate.hasTraceDetails(); 
  }

  @Override
  public String getTraceDetails() {
    return _rootInfoDelegate.getTraceDetails();
  }

  public String getPublicIDOfRoot() {
    return this.getPublicID();
  }

  public void setPublicIDOfRoot(String value) {
    this.setPublicID(value);
  }

  public int getPlatformMajorVersion() {
    return _rootInfoDelegate.getPlatformMajorVersion();
  }

  public int getPlatformMinorVersion() {
    return _rootInfoDelegate.getPlatformMinorVersion();
  }

  public int getApplicationMajorVersion() {
    return _rootInfoDelegate.getApplicationMajorVersion();
  }

  public int getApplicationMinorVersion() {
    return _rootInfoDelegate.getApplicationMinorVersion();
  }

  public int getExtensionsVersion() {
    return _rootInfoDelegate.getExtensionsVersion();
  }

  @Override
  public void runCommonRequiredArchiveEligibilityChecks() {
    _rootInfoDelegate.runCommonRequiredArchiveEligibilityChecks();
  }

  @Override
  public void runCommonArchiveEligibilityRules() {
    _rootInfoDelegate.runCommonArchiveEligibilityRules();
  }

  @Override
  public void onArchiveReferenceTracking(final BundleProvider bundleProvider, final Graph archiveGraph) {
    _rootInfoDelegate.onArchiveReferenceTracking(bundleProvider, archiveGraph);
  }

  public String getVersionString() {
    return MetadataVersionProviderBase.getVersionString(getOwner());
  }

}
