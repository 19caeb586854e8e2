/*
 * Implements the domain behaviour of a policy period branch as a proxy around a PolicyPeriod
 * owner. Most reads and writes go through getOwner() or its InternalMethods view, and many
 * decisions are handed to plugins looked up on each call. Commit callbacks refresh the
 * primary-insured denormalizations, stamp the job close date and post transactions, in that order.
 * The class also manages lines, locations and contact roles, and it builds new branches (drafts,
 * preemptions, edit-date clones, quote clones) through the superclass, followed by a plugin hook,
 * with any failure wrapped in a user-displayable exception. It computes out-of-sequence slice
 * dates using a cache shared through the master period, applies and merges diffs with foreign-key
 * rekeying, runs the quoting token and status cycle, and forwards archive bookkeeping to a
 * RootInfoImpl delegate.
 */
package com.elnovio.pc.domain.policy.period.impl;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.elnovio._generated.security.PolicyPeriodPermKeys;
import com.elnovio.commons.entity.effdate.EffDatedErrorMessageFactory;
import com.elnovio.commons.metadata.internal.version.MetadataVersionProviderBase;
import com.elnovio.commons.profiler.Profiler;
import com.elnovio.commons.system.database.MaxSQLFunction;
import com.elnovio.commons.system.database.QueryColumnBeanPath;
import com.elnovio.pc.api.archive.PCArchivingUtilInternal;
import com.elnovio.pc.domain.archive.PCArchiveConfigUtil;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.policy.period.PolicyPeriodInternalMethods;
import com.elnovio.pc.domain.policy.period.PolicyPeriodStatusHelper;
import com.elnovio.pc.system.bundle.BundleEffDatedForeignKeyMap;
import com.elnovio.pc.system.bundle.BundleUtil;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.extract.impl.RootInfoImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.bundle.NeverPersistedBundle;
import com.elnovio.pl.system.bundle.Rekey;
import com.elnovio.pl.system.bundle.UpdateCallback;
import com.elnovio.pl.system.database.query.InsertBuilder;
import com.elnovio.pl.system.database.query.UpdateBuilder;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.BasedOnHandling;
import com.elnovio.pl.system.entity.proxy.EffDatedBeanProxy;
import com.elnovio.pl.system.entity.proxy.EffDatedBranchProxy;
import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;
import com.elnovio.pl.system.exception.InsufficientPermissionException;
import com.elnovio.pl.system.integration.messaging.events.EventDescriptor;
import com.elnovio.pl.system.integration.plugins.PluginException;
import com.elnovio.pl.system.security.PermCheck;
import com.elnovio.pl.system.util.DateFormatUtil;
import com.elnovio.pl.system.util.DateRange;
import com.elnovio.pl.system.util.DateTimeUtil;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Account;
import entity.AccountContact;
import entity.AccountLocation;
import entity.Activity;
import entity.Address;
import entity.Audit;
import entity.AuditInformation;
import entity.AutoNumberSequence;
import entity.Building;
import entity.Cancellation;
import entity.Contact;
import entity.ContactAddress;
import entity.Contingency;
import entity.Cost;
import entity.CoverageSymbolGroupOwner;
import entity.CrossTermLink;
import entity.Document;
import entity.DocumentSearchCriteria;
import entity.EffDated;
import entity.EffDatedBase;
import entity.EffDatedBranch;
import entity.EffectiveDatedFields;
import entity.Extractable;
import entity.History;
import entity.Issuance;
import entity.KeyableBean;
import entity.LossFinancials;
import entity.Note;
import entity.Organization;
import entity.PeriodAnswer;
import entity.Policy;
import entity.PolicyAddlNamedInsured;
import entity.PolicyAddress;
import entity.PolicyChange;
import entity.PolicyContactRole;
import entity.PolicyLine;
import entity.PolicyLocation;
import entity.PolicyNamedInsured;
import entity.PolicyPeriod;
import entity.PolicyPeriodWorkflow;
import entity.PolicyPriNamedInsured;
import entity.PolicySecNamedInsured;
import entity.PolicyTerm;
import entity.ProducerCode;
import entity.Reinstatement;
import entity.Renewal;
import entity.Rewrite;
import entity.RewriteNewAccount;
import entity.RootInfo;
import entity.Submission;
import entity.Transaction;
import entity.UWCompany;
import entity.UWIssueHistory;
import entity.User;

import gw.api.archive.PolicyTermInArchiveException;
import gw.api.contingency.ContingencyCreator;
import gw.api.copier.EffDatedCopyable;
import gw.api.database.IQueryBeanResult;
import gw.api.database.ISimpleQueryBuilder;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.QueryRow;
import gw.api.database.Relop;
import gw.api.diff.DiffAdd;
import gw.api.diff.DiffItem;
import gw.api.diff.DiffProperty;
import gw.api.diff.DiffWindow;
import gw.api.domain.FieldMapKey;
import gw.api.domain.RefersOutOfDomainGraph;
import gw.api.domain.VLLoader;
import gw.api.domain.account.AccountSyncable;
import gw.api.domain.financials.PCFinancialsLogger;
import gw.api.effdate.EffDatedUtil;
import gw.api.history.CustomHistory;
import gw.api.importing.graph.Graph;
import gw.api.job.IJobProcess;
import gw.api.locale.DisplayKey;
import gw.api.logicalmatch.EffDatedLogicalMatcher;
import gw.api.policy.period.OrphanedEffDatedRanges;
import gw.api.productmodel.Offering;
import gw.api.productmodel.OfferingLookup;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductPolicyLinePattern;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.ProfilerFrame;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.api.system.database.SequenceUtil;
import gw.api.util.DateUtil;
import gw.api.util.DisplayableException;
import gw.api.util.TypeUtil;
import gw.api.web.productmodel.MissingPolicyLineIssue;
import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.api.web.productmodel.UnavailableOfferingIssue;
import gw.api.web.productmodel.UnavailablePolicyLineIssue;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.i18n.DateTimeFormat;
import gw.internal.ext.org.apache.commons.collections.IteratorUtils;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.ReflectUtil;
import gw.lang.reflect.TypeSystem;
import gw.pl.currency.MonetaryAmount;
import gw.pl.logging.LoggerCategory;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.effdate.EffDatedVersionList;
import gw.pl.util.ArgCheck;
import gw.pl.util.Throw;
import gw.plugin.Plugins;
import gw.plugin.archiving.IArchiveSource;
import gw.plugin.billing.IBillingSystemPlugin;
import gw.plugin.billing.PaymentPlanData;
import gw.plugin.clone.PolicyPeriodQuoteClonePlugin;
import gw.plugin.contact.IContactConfigPlugin;
import gw.plugin.diff.IPolicyPeriodDiffPlugin;
import gw.plugin.job.IPolicyRenewalPlugin;
import gw.plugin.losshistory.ILossHistoryPlugin;
import gw.plugin.policy.IPolicyPaymentPlugin;
import gw.plugin.policy.IUWCompanyPlugin;
import gw.plugin.policynumgen.IPolicyNumGenPlugin;
import gw.plugin.policyperiod.IJobProcessCreationPlugin;
import gw.plugin.policyperiod.IPolicyPeriodPlugin;
import gw.plugin.policyperiod.IPolicyTermPlugin;
import gw.plugin.productmodel.IReferenceDatePlugin;
import gw.plugin.reinsurance.IReinsuranceCedingPlugin;
import gw.plugin.reinsurance.IReinsuranceConfigPlugin;
import gw.plugin.reinsurance.IReinsurancePlugin;
import gw.plugin.solr.ISolrSearchPlugin;
import gw.util.Pair;
import gw.util.concurrent.LocklessLazyVar;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang.ObjectUtils;

import typekey.AccountContactRole;
import typekey.CalculationMethod;
import typekey.ContingencyStatus;
import typekey.Currency;
import typekey.CustomHistoryType;
import typekey.DiffReason;
import typekey.DocumentType;
import typekey.EffDatedChangeType;
import typekey.InvoicingMethod;
import typekey.Job;
import typekey.Jurisdiction;
import typekey.PolicyPeriodCloneStatus;
import typekey.PolicyPeriodStatus;
import typekey.PolicyTermArchiveState;
import typekey.QuoteMaturityLevel;
import typekey.RIRecalcReason;
import typekey.RateAmountType;
import typekey.ReferenceDateType;
import typekey.TermType;
import typekey.UWCompanyCode;
import typekey.Workflow;
import typekey.WorkflowState;
import typekey.WorkflowTriggerKey;

/**
 * The fields below live on this proxy instance and are separate from the entity's own columns: the
 * out-of-sequence date cache, the lazily built job process, the status saved while the branch is
 * temporary, and the quoting token flag.
 */
public class PolicyPeriodImpl extends EffDatedBranchProxy implements InsertCallback, UpdateCallback, PolicyPeriodInternalMethods, ContingencyCreator
{
  /**
   * Sequence name passed to SequenceUtil.next in createCloneForQuoteStorage, so each stored quote
   * clone draws the next number from this one sequence.
   */
  public static final String QUOTE_CLONE_SEQUENCE_KEY = "QUOTE_CLONE";

  // cache of all the oos dates for the last edit effective date
  private Date[] _allOOSDates;
  /**
   * The edit effective date at which _allOOSDates was computed. getAllOOSDates returns null once
   * the owner's edit effective date differs from this value, so a cached array is reused only for
   * the same date.
   */
  private Date _oosDateCalculationEditEffectiveDate;

  /**
   * Job subtypes whose binding may move the most-recent-term flag from another term onto this
   * period's term in bindPeriod. Other subtypes that have a basedOn period leave the flag
   * untouched.
   */
  private static final Set<Job> JOBS_ALLOWING_MRT_OVERRIDE =
      ImmutableSet.of(Job.TC_RENEWAL, Job.TC_REWRITE);

  /**
   * Delegate that receives the archive and root-info calls near the end of this class. It is built
   * once, in the constructor, from the same period.
   */
  private final RootInfoImpl _rootInfoDelegate;

  /**
   * Built lazily by getJobProcessInternal through IJobProcessCreationPlugin on the first call,
   * then reused for the life of this proxy.
   */
  private IJobProcess _jobProcess = null;
  /**
   * Status captured by setTemporaryBranch so that clearTemporaryBranch can restore it. It is reset
   * to null after the restore.
   */
  private PolicyPeriodStatus _postTemporaryStatus = null;

  /**
   * Set and read only on the master period, because slices forward the token methods to their
   * master. While it is true, checkForCommitRestraints skips its database status check.
   */
  private boolean _hasQuotingToken = false;

  /**
   * Prefix joined to a CrossTermLink's stored link type so that
   * relinkOutgoingBasedOnLinksIfPresent can resolve the entity type by its full name.
   */
  private final static String ENTITY_NAMESPACE = "entity.";

  public PolicyPeriodImpl( PolicyPeriod period )
  {
    super( period );
    // The delegate wraps the same period, so archive state queried through it describes this
    // owner.
    _rootInfoDelegate = new RootInfoImpl( period );
  }

  @Override
  protected PolicyPeriod getOwner()
  {
    // Narrows the superclass owner to PolicyPeriod. The small private accessors at the end of the
    // class read and write through this value.
    return (PolicyPeriod) super.getOwner();
  }

  public EffDatedErrorMessageFactory getErrorMessageFactory()
  {
    return PolicyPeriodErrorMessageFactory.getInstance();
  }

  /**
   * @deprecated use {@link #setDoNotDestroy(Boolean, Callable)}
   */
  @Deprecated
  @Override
  public void setDoNotPurge( Boolean value, Callable<String> getDescription )
  {
    setDoNotDestroy( value, getDescription );
  }

  @Override
  public void setDoNotDestroy( Boolean value, Callable<String> getDescription )
  {
    // Maps true to a purge-disabled history event and false to purge-enabled. A null value fails
    // when it is unboxed here, before any history event is written.
    CustomHistoryType customHistoryType = value ? CustomHistoryType.TC_PURGEDISABLED : CustomHistoryType.TC_PURGEENABLED;
    CustomHistory customHistory = InternalMethods.internal( getOwner() );
    History history = customHistory.createCustomHistoryEvent( customHistoryType, getDescription );
    // Rewrites the event description through a display key that combines the original description
    // with the period's public ID.
    history.setDescription( DisplayKey.get( "Java.Purging.History.PolicyPeriodDescription", history.getDescription(), getOwner().getPublicID() ) );
    // The flag itself changes only after the history event exists, through the private
    // single-argument overload at the end of the class.
    setDoNotDestroy( value );
  }

  protected Set<IEntityType> getTypesToNotCopyOnNewPeriod()
  {
    // The plugin's types not to copy on a new period, plus the types not to copy on a new branch
    Set<IEntityType> typesNotToCopy = new HashSet<>( getPolicyPeriodPlugin().returnTypesToNotCopyOnNewPeriod() );
    // The plugin's set is copied into a new HashSet before the branch types are added, so the set
    // the plugin returned is not changed.
    typesNotToCopy.addAll( getTypesToNotCopyOnNewBranch() );
    return typesNotToCopy;
  }

  protected Set<IEntityType> getTypesToNotCopyOnNewBranch()
  {
    return getPolicyPeriodPlugin().returnTypesToNotCopyOnNewBranch();
  }

  @Override
  public void lockBranch()
  {
    // Clear the term number unless the period is posted or a legacy conversion
    boolean posted = PolicyPeriodStatusHelper.instance.getPostedStatusSet().contains( getOwner().getStatus() );
    boolean isLegacyConversion = PolicyPeriodStatus.TC_LEGACYCONVERSION.equals( getStatus() );
    // A period whose status is neither posted nor legacy conversion, for example a draft, has its
    // term number set to null when it is locked.
    if( !( posted ||
           isLegacyConversion ) )
    {
      setTermNumber( null );
    }
    // The edit lock is cleared on every branch that passes through here, before the superclass
    // lock runs.
    setEditLocked( false );

    // Temporary clones, meaning periods with a non-null TemporaryCloneStatus, skip recording their
    // out-of-graph references.
    if( !isTemporaryClone() )
    {
      // record links to out-of-domain-graph references so that
      // the references can be re-attached later when the PolicyPeriod is unarchived
      IPolicyPeriodPlugin plugin = Plugins.get( IPolicyPeriodPlugin.class );
      for( RefersOutOfDomainGraph ref : plugin.getTrackedOutOfGraphReferences( getOwner() ) )
      {
        ref.recordExternalReferences();
      }
    }
    // The superclass lock runs last, after this period's own fields have been adjusted.
    super.lockBranch();
  }

  @Override
  public void initPolicyTerm()
  {
    // The new term is created in this period's bundle and attached to the same policy before it is
    // assigned to the period.
    PolicyTerm policyTerm = new PolicyTerm( getBundle() );
    InternalMethods.internal( policyTerm ).setPolicy( getOwner().getPolicy() );
    setPolicyTerm( policyTerm );

    //If we have a basedOn, we get the affinity group for that period's term
    if( getBasedOn() != null )
    {
      // The affinity group is read from the basedOn period's term and written onto the term that
      // was just assigned.
      getOwner().getPolicyTerm().setAffinityGroup( getBasedOn().getPolicyTerm().getAffinityGroup() );
    }

    // Currencies are initialized only when no preferred coverage currency is set. The zero
    // premiums that follow need the preferred settlement currency to be present.
    if( getOwner().getPreferredCoverageCurrency() == null )
    {
      getPolicyPeriodPlugin().initializeCurrencies( getOwner() );
    }
    // Both premium totals start at zero in the settlement currency.
    policyTerm.setTotalEstimatedPremium( new MonetaryAmount( BigDecimal.ZERO, getOwner().getPreferredSettlementCurrency() ) );
    policyTerm.setTotalReportedPremium( new MonetaryAmount( BigDecimal.ZERO, getOwner().getPreferredSettlementCurrency() ) );
  }

  /**
   * Sets up the generateReinsurables flag on the period's policy term based on the
   * {@link IReinsuranceConfigPlugin}.
   *
   * <p>Calling this method on a policy term that has already been committed logs a warning
   * and can lead to unexpected results.
   */
  @Override
  public void initializeReinsuranceForTerm()
  {
    // A term that is not new only produces warnings. The flag is still overwritten below.
    if( !getPolicyTerm().isNew() )
    {
      PCLoggerCategory.REINSURANCE_API.warn( "Calling initializeReinsuranceForTerm() on a PolicyTerm that has already been committed." );
      PCLoggerCategory.REINSURANCE_API.warn( "This is not recommended, and may give unexpected results." );
    }

    PolicyTerm policyTerm = getPolicyTerm();
    IReinsuranceConfigPlugin reinsuranceConfigPlugin = Plugins.get( IReinsuranceConfigPlugin.class );
    // The plugin decides for the owning period, and the result is written through the internal
    // view of the term.
    InternalMethods.internal( policyTerm ).setGenerateReinsurables( reinsuranceConfigPlugin.shouldPolicyTermGenerateReinsurables( getOwner() ) );
  }

  @Override
  public boolean considerForTotalCostCalculations()
  {
    // Periods whose status is in the not-considered set return false. Every other status returns
    // true.
    boolean doNotConsider = statuses.getNotConsideredForTotalCostPeriodStatusSet().contains( getStatus() );
    return !doNotConsider;
  }

  @Override
  public IQueryBeanResult<Document> getDocuments()
  {
    // Returns the document finder's query result for this period. Unlike
    // getDocuments(DocumentType), no type filter is applied.
    return PCDependencies.getDocumentFinder().findDocumentsByPolicyPeriod( getOwner() );
  }

  private void beforeCommit()
  {
    // Skipped for archived periods and periods being restored from the archive
    if( !isArchived() && !PCArchivingUtilInternal.getInstance().isRestoring( getOwner() ) )
    {
      // The order matters: updateJob may set the job close date on this commit, and
      // maybePostTransactions posts only when that close date is present.
      updateContactDenorms();
      updateJob();
      maybePostTransactions();
    }
  }

  @Override
  public void updateContactDenorms()
  {
    // Keep denormalizations of primary named insured updated during beforeInsert and beforeUpdate.
    denormalizePrimaryNamedInsuredContact();
    // The contact denormalization always runs, but the insured-name denormalizations on the period
    // and on its job are skipped once the branch is locked in the database.
    if( !isLockedInDB() )
    {
      denormalizePrimaryInsuredName();

      entity.Job job = getJob();
      if( job != null )
      {
        // The job keeps its own copy of the primary insured name, and it is refreshed here from
        // the same branch.
        InternalMethods.asJobInternal( getJob() ).denormalizePrimaryInsuredName();
      }
    }
  }

  @Override
  public void updateContactDenormsWhenArchived( Contact contact )
  {
    // For archived periods the contact is written directly through setFieldValue rather than
    // derived from a slice.
    setFieldValue( PolicyPeriod.PNICONTACTDENORM_PROP.get(), contact );
  }

  @Override
  public void beforeInsert()
  {
    // Insert and update share beforeCommit, so both callbacks do the same work.
    beforeCommit();
  }

  @Override
  public void beforeUpdate()
  {
    beforeCommit();
  }

  private void updateJob()
  {
    // The block is entered when the status or the branch number changed. The close date is set
    // only when the status changed and no close date exists yet, so a change to the branch number
    // alone never stamps it.
    if( isFieldChanged( PolicyPeriod.STATUS_PROP.get() ) || isFieldChanged( PolicyPeriod.BRANCHNUMBER_PROP.get() ) )
    {
      // Set the close date on the job when the job completes
      entity.Job job = getJob();
      if( job != null && job.isComplete() )
      {
        if( job.getCloseDate() == null && isFieldChanged( PolicyPeriod.STATUS_PROP.get() ) )
        {
          job.setCloseDate( DateTimeUtil.getNow() );
        }
      }
    }
  }

  @Override
  public AuditInformation[] getAuditInformations()
  {
    return InternalMethods.internal( getPolicyTerm() ).getAuditInformations();
  }

  private void maybePostTransactions()
  {
    // Posting needs three things: the status changed in this bundle, the new status is a posted
    // status, and the job already has a close date. Each transaction then gets that close date as
    // its posted and written date.
    if( isFieldChanged( PolicyPeriod.STATUS_PROP.get() ) && statuses.getPostedStatusSet().contains( getStatus() ) && getJob().getCloseDate() != null )
    {
      Date closeDate = getJob().getCloseDate();
      for( Transaction t : getAllTransactions() )
      {
        InternalMethods.asTransactionInternal( t ).setPostedAndWrittenDate( closeDate, getOwner() );
      }
    }
  }

  @Override
  public void setTemporaryBranch()
  {
    // The superclass marks the branch temporary first. The status is captured before being
    // overwritten with TEMPORARY; in the reverse order the saved value would itself be TEMPORARY.
    super.setTemporaryBranch();
    // Remember the status so clearTemporaryBranch can restore it
    _postTemporaryStatus = getStatus();
    setStatus( PolicyPeriodStatus.TC_TEMPORARY );
  }

  @Override
  public void clearTemporaryBranch()
  {
    super.clearTemporaryBranch();
    // Restores the saved status. If this proxy never ran setTemporaryBranch, the saved value is
    // null and the status becomes null.
    setStatus( _postTemporaryStatus );
    _postTemporaryStatus = null;
  }

  @Override
  public void ensureTemporaryClearedAfterError()
  {
    // Does nothing when the branch is not temporary, so error handling can call it whatever state
    // the branch is in.
    if( isTemporaryBranch() )
    {
      clearTemporaryBranch();
    }
  }

  @Override
  public String genNewPeriodPolicyNumber()
  {
    try
    {
      // A RuntimeException from the plugin is rethrown as the nearest user-displayable exception
      // in its cause chain. A RemoteException is wrapped as an unchecked exception.
      IPolicyNumGenPlugin plugin = PLDependencies.getPluginConfig().getPlugin( IPolicyNumGenPlugin.class );
      return plugin.genNewPeriodPolicyNumber( getOwner() );
    }
    catch( RuntimeException e )
    {
      throw UserDisplayableException.unwrapToNearest( e );
    }
    catch( RemoteException e )
    {
      throw new RuntimeException( e );
    }
  }

  private entity.Job getJob()
  {
    return getOwner().getJob();
  }

  private void setJob( entity.Job value )
  {
    InternalMethods.internal( getOwner() ).setJob( value );
  }

  @Override
  public Key getJobID()
  {
    entity.Job job = getJob();
    // Null when the period has no job.
    return job == null ? null : job.getID();
  }

  @Override
  public void syncComputedValues()
  {
    PCLoggerCategory.JOB_WIZARD.trace( "Running syncComputedValues" );
    // The profiler frame is popped in finally, so it closes even when a line's sync throws.
    ProfilerFrame frame = Profiler.push( PCProfilerTag.SYNC_COMPUTED_VALUES );
    try
    {
      for( PolicyLine line : getLines() )
      {
        // Each line syncs through its methods delegate, in the order of the lines array.
        InternalMethods.asPolicyLineInternal( line ).getMethodsDelegate().syncComputedValues();
      }

      // Done after all line sync methods have been called
      updateOfficialIDs();
    }
    finally
    {
      Profiler.pop( frame );
    }
  }

  @Override
  public void updateOfficialIDs()
  {
    for( PolicyNamedInsured insured : getNamedInsureds() )
    {
      // Each named insured on the period refreshes its own official IDs.
      insured.updateOfficialIDs();
    }
  }

  // Exposes inSamePeriod under an interface method
  @Override
  public boolean isInSamePeriod( PolicyPeriod period )
  {
    return inSamePeriod( period );
  }

  @Override
  public void createPolicyLine( PolicyLinePattern linePattern )
  {
    // Three checks run in order: the pattern must be non-null, no existing line may already use
    // it, and the product must list it.
    ArgCheck.nonNull( linePattern, "linePattern" );
    if( getLineExists( linePattern ) )
    {
      throw new IllegalStateException( DisplayKey.get( "Java.PolicyPeriod.PolicyLinePatternExists", linePattern ) );
    }

    // Check to make sure the Product has this policy available
    Product product = getPolicy().getProduct();
    PolicyLinePattern[] productAvailableLines = product.getLinePatterns();

    boolean hasMatch = false;
    // Linear search over the product's line patterns using equals. It stops at the first match.
    for( PolicyLinePattern aLinePattern : productAvailableLines )
    {
      if( linePattern.equals( aLinePattern ) )
      {
        hasMatch = true;
        break;
      }
    }

    if( !hasMatch )
    {
      throw new IllegalArgumentException( DisplayKey.get( "Java.PolicyPeriod.PolicyLinePatternIsNotInProduct", linePattern.getCodeIdentifier(), product.getCodeIdentifier() ) );
    }

    // The line is built through the owner's newBeanInstance, using the entity type of the
    // pattern's line subtype and passing the pattern's public ID as the only argument.
    PolicyLine line = (PolicyLine) InternalMethods.internal( getOwner() ).newBeanInstance( linePattern.getPolicyLineSubtype().getEntityType(), Collections.singletonList( linePattern.getPublicID() ) );
    // The line is attached to this period before base state, delegate initialization and the
    // pattern populate it.
    addToLines( line );

    InternalMethods.internal( line ).initializeBaseState();

    // initialize methods
    InternalMethods.internal( line ).getMethodsDelegate().initialize();

    // Lines that own coverage symbol groups get them created before the pattern initializes the
    // line.
    if( line instanceof CoverageSymbolGroupOwner )
    {
      ( (CoverageSymbolGroupOwner) line ).createCoverageSymbolGroups();
    }

    // Refreshes the primary named insured's official IDs, then lets the pattern initialize the
    // line.
    populateFromPatterns( line );

    // Need to update any locations
    updateTerritoryCodes();
  }

  @Override
  public Object getFieldValue( IEntityPropertyInfo info, boolean returnBeanForFK )
  {
    // When archiving is enabled, the archive check runs before every field read, ahead of the
    // superclass read.
    if( PCArchiveConfigUtil.isArchiveEnabled() )
    {
      PCArchivingUtilInternal.getInstance().throwIfArchived( info, getOwner() );
    }
    return super.getFieldValue( info, returnBeanForFK );
  }

  @Override
  public PolicyLine getLine( PolicyLinePattern linePattern )
  {
    // Returns the first line whose pattern equals the argument, or null when none matches.
    for( PolicyLine policyLine : getLines() )
    {
      if( linePattern.equals( policyLine.getPattern() ) )
      {
        return policyLine;
      }
    }
    return null;
  }

  @Override
  public boolean getLineExists( PolicyLinePattern linePattern )
  {
    return getLine( linePattern ) != null;
  }

  @Override
  public void updateTerritoryCodes()
  {
    // Each location recomputes its own territory codes. The line add and remove methods and
    // createPolicyLine call this after the set of lines changes.
    for( PolicyLocation location : getPolicyLocations() )
    {
      location.updateTerritoryCodes();
    }
  }

  @Override
  public void initializeLocationAutoNumberSequence( Bundle bundle )
  {
    // The sequence is created in the underlying bundle returned by bundle.getBundle(), then set on
    // the owner.
    AutoNumberSequence locationSeq = new AutoNumberSequence( bundle.getBundle() );
    getOwner().setLocationAutoNumberSeq( locationSeq );
  }

  private void populateFromPatterns( PolicyLine line )
  {
    // Named insured official IDs are refreshed only when a primary named insured exists. The
    // pattern initializes the line in either case.
    PolicyNamedInsured primaryNamedInsured = getPrimaryNamedInsured();
    if( primaryNamedInsured != null )
    {
      primaryNamedInsured.updateOfficialIDs();
    }

    line.getPattern().initializePolicy( line );
  }

  @Override
  public void addAndNumberLocation( PolicyLocation location )
  {
    // bulk initialize location numbers once location is added and referenced
    // because the bulk numbering logic is dependent upon location numbers of existing beans
    addToPolicyLocations( location );

    // Defers building the current and future locations array until bulkNumber asks for it. The add
    // happens first, so the new location is already in that array.
    LocklessLazyVar<KeyableBean[]> lazyLocations = new LocklessLazyVar<KeyableBean[]>()
    {
      @Override
      protected KeyableBean[] init()
      {
        return getCurrentAndFutureLocations();
      }
    };
    // The sequence assigns the LocationNum property, taking into account the numbers already held
    // by the lazily supplied locations.
    getLocationAutoNumberSeq().bulkNumber( location, lazyLocations, PolicyLocation.LOCATIONNUM_PROP.get() );
  }

  private PolicyLocation[] getPolicyLocations()
  {
    return getOwner().getPolicyLocations();
  }

  @Override
  public void addToPolicyLocations( PolicyLocation value )
  {
    addArrayElement( PolicyPeriod.POLICYLOCATIONS_PROP.get(), value );
    // A new location gets its territory codes as soon as it is added.
    value.updateTerritoryCodes();
  }

  private PolicyLine[] getLines()
  {
    return getOwner().getLines();
  }

  @Override
  public void addToLines( PolicyLine value )
  {
    addArrayElement( PolicyPeriod.LINES_PROP.get(), value );
    // Territory codes are refreshed only for a line that has a pattern. Removing a line refreshes
    // them unconditionally.
    if( value.getPattern() != null )
    {
      updateTerritoryCodes();
    }
  }

  @Override
  public void removeFromLines( PolicyLine value )
  {
    removeArrayElement( PolicyPeriod.LINES_PROP.get(), value );
    updateTerritoryCodes();
  }

  @Override
  public Boolean isCustomBilling()
  {
    // True only when the invoicing method is custom billing. A null invoicing method gives false.
    return getOwner().getInvoicingMethod() == InvoicingMethod.TC_CUSTOMBILLING;
  }

  @Override
  public void removePolicyLine( PolicyLinePattern linePattern )
  {
    // Removing a pattern that has no line does nothing.
    PolicyLine line = getLine( linePattern );
    if( line != null )
    {
      removeFromLines( line );
    }
  }

  @Override
  public PolicyLocation[] getCurrentAndFutureLocations()
  {
    // LinkedHashSet keeps insertion order, which we need
    Set<PolicyLocation> locations = new LinkedHashSet<>();
    Collections.addAll( locations, getPolicyLocations() );
    // Adds the locations of each out-of-sequence slice, meaning the edit effective date plus the
    // future slice dates. The set drops repeats, so the result lists this period's locations
    // first, followed by locations that appear only in later slices.
    for( PolicyPeriod slice : getOOSSlices() )
    {
      Collections.addAll( locations, slice.getPolicyLocations() );
    }
    return locations.toArray( new PolicyLocation[locations.size()] );
  }

  @Override
  public void removeLocation( PolicyLocation location )
  {
    // Builds the combined objection text once. A non-null result is thrown as a
    // UserDisplayableException carrying that text.
    String errorMessage = canRemoveLocationOrErrorMessage( location );
    if( canRemoveLocationErrorMessageIsNull( errorMessage ) )
    {
      removeLocationInternal( location );
    }
    else
    {
      throw new UserDisplayableException( errorMessage );
    }
  }

  private void removeLocationInternal( PolicyLocation location )
  {
    // Every line's preLocationDelete runs before the location leaves the array.
    for( PolicyLine line : getLines() )
    {
      InternalMethods.asPolicyLineInternal( line ).getMethodsDelegate().preLocationDelete( location );
    }

    // The primary location is cleared when it is the one being removed.
    if( location.equals( getOwner().getPrimaryLocation() ) )
    {
      setPrimaryLocation( null );
    }
    removeArrayElement( PolicyPeriod.POLICYLOCATIONS_PROP.get(), location );
    // After removal, the remaining current and future locations are renumbered through the
    // location sequence.
    getLocationAutoNumberSeq().renumber( getCurrentAndFutureLocations(), PolicyLocation.LOCATIONNUM_PROP.get() );
  }

  @Override
  public boolean canRemoveLocation( PolicyLocation location )
  {
    String errorMessage = canRemoveLocationOrErrorMessage( location );
    return canRemoveLocationErrorMessageIsNull( errorMessage );
  }

  private boolean canRemoveLocationErrorMessageIsNull( String errorMessage )
  {
    return errorMessage == null;
  }

  /**
   * Checks if the given policy location can be safely removed from the policy locations.
   *
   * @return null if the policy location can be safely removed, otherwise an error message indicating why it can not be removed
   */
  private String canRemoveLocationOrErrorMessage( PolicyLocation location )
  {
    // Joins the objections from all lines with newlines. For example, lines returning "A", null
    // and "B" give "A\nB". If every line returns null, or the joined text is only whitespace, the
    // result is null, meaning the location may be removed.
    StringBuilder message = new StringBuilder();
    for( PolicyLine line : getLines() )
    {
      //Each of the PolicyLines can allow/prevent the location removal
      String s = InternalMethods.asPolicyLineInternal( line ).getMethodsDelegate().canSafelyDeleteLocation( location );
      if( s != null )
      {
        if( message.length() > 0 )
        {
          message.append( "\n" );
        }
        message.append( s );
      }
    }
    return message.toString().trim().length() == 0 ? null : message.toString();
  }

  @Override
  public void removeUnusedLocations()
  {
    if( isLocationCleanupRequiredByAnyPolicyLine() )
    {
      /*
      The broad strategy of the method below:

      1. For the current period iterate over all locations in use across all lines for current & future dates.

      2. Build a list of ids of locations that are in use

      3. For each location being iterated over, check if its id is in the above list.
         If not, then it's a candidate for removal.
       */

      PolicyLocation[] allPolicyLocations = getPolicyLocations();
      // Union of the fixed IDs that any line reports as in use on or after the slice date.
      Set<Key> policyLocationsInUseAcrossLines = new HashSet<>();

      for( PolicyLine line : getLines() )
      {
        Set<Key> policyLocationsInUseInThisLine = InternalMethods.asPolicyLineInternal( line ).getMethodsDelegate().getLocationsInUseOnOrAfterSliceDate();
        policyLocationsInUseAcrossLines.addAll( policyLocationsInUseInThisLine );
      }

      // Counter that keeps at least one location. With three locations and none in use, the first
      // two are removed, and the third stays because the counter has dropped to 1.
      int locationsLeft = allPolicyLocations.length;

      for( PolicyLocation policyLocation : allPolicyLocations )
      {
        // Locations are compared by fixed ID, the identity that stays the same across versions.
        Key fixedId = policyLocation.getFixedId();
        // always keep at least one location
        if( !policyLocationsInUseAcrossLines.contains( fixedId ) && locationsLeft > 1 )
        {
          removeLocationInternal( policyLocation );
          locationsLeft--;
          PCLoggerCategory.LOCATIONS.debug( "Removed unused PolicyLocation: " + policyLocation );
        }
      }
    }
    else
    {
      PCLoggerCategory.LOCATIONS.debug( "None of the policy lines require location cleanup" );
    }
  }

  @Override
  public PolicyLocation getPrimaryLocation()
  {
    // Reads the primary location from the effective-dated fields of the current slice.
    return getEffectiveDatedFields().getPrimaryLocation();
  }

  @Override
  public PolicyLocation newLocation( AccountLocation accLocation )
  {
    //first, verify it is one of the account's locations
    Account account = getPolicy().getAccount();
    boolean found = false;

    // Linear search of the account's locations using equals. A location from another account fails
    // with a RuntimeException.
    for (AccountLocation accountLocation : account.getAccountLocations())
    {
      if (accountLocation.equals( accLocation ))
      {
        found = true;
        break;
      }
    }

    if (!found)
    {
      throw new RuntimeException( DisplayKey.get( "Java.PolicyPeriod.UnrelatedAccountLocation" ) );
    }

    // Each existing policy location is checked against the account location by reference identity.
    // A second policy location for the same account location is rejected.
    for( PolicyLocation polLoc : getOwner().getPolicyLocations() )
    {
      // We must not already have a PolicyLocation from this AccountLocation
      if( polLoc.getAccountLocation() == accLocation )
      {
        throw new UserDisplayableException( DisplayKey.get( "Java.PolicyPeriod.Error.AccountLocationIsAlreadyAPolicyLocation", accLocation ) );
      }
    }

    // The location is created, added and numbered, and its building sequence is set up, all before
    // assignToSource copies the account location's data into it.
    PolicyLocation location = new PolicyLocation( getOwner() );
    addAndNumberLocation( location );
    location.initializeBuildingAutoNumberSequence( location.getBundle() );
    location.assignToSource( accLocation );

    // The first location created for a period without a primary location becomes the primary.
    if( getPrimaryLocation() == null )
    {
      getOwner().setPrimaryLocation( location );
    }

    return location;
  }

  @Override
  public PolicyLocation newLocation()
  {
    //we create a new account location
    AccountLocation accountLocation = getPolicy().getAccount().newLocation();
    // A fresh account location is created on the account and then wrapped as a policy location.
    return newLocation( accountLocation );
  }

  @Override
  public void setPrimaryLocation( PolicyLocation location )
  {
    // ensure the primary location being set belongs to this period
    if( location != null )
    {
      // Throw.illegalArgumentUnless gets null when the check passes and a message when it fails. A
      // location from another branch is rejected; null passes and clears the primary.
      Throw.illegalArgumentUnless( location.getBranch().equals( getOwner() ) ? null : DisplayKey.get( "Java.PolicyPeriod.Location.IncorrectPeriod", location ) );
    }

    getEffectiveDatedFields().setPrimaryLocation( location );
  }

  /**
   * Creates the primary location from the account's primary location if the period has none yet.
   */
  @Override
  public boolean maybeCreatePrimaryLocationFromPrimaryAccountLocation()
  {
    // Returns false when a primary location already exists and true when one is created here.
    if( getPrimaryLocation() != null )
    {
      return false;
    }

    //we retrieve the current primary location, there should be one
    AccountLocation accountLocation = getPolicy().getAccount().getPrimaryLocation();
    // Same null-or-message convention: the call throws when the account has no primary location.
    Throw.unless( accountLocation != null ? null : DisplayKey.get( "Java.PolicyPeriod.PrimaryLocation.NoPrimaryAccountLocation" ) );

    //we create a policy location
    PolicyLocation location = getOwner().newLocation( accountLocation );
    setPrimaryLocation( location );

    //we need to notify the lines that we just have created a policy location
    for( PolicyLine line : getOwner().getLines() )
    {
      // Lines are told about the new primary location only after it has been set on the period.
      InternalMethods.asPolicyLineInternal( line ).getMethodsDelegate().onPrimaryLocationCreation( location );
    }

    return true;
  }

  @Override
  public Organization getProducerOfRecord()
  {
    ProducerCode producerCode = getEffectiveDatedFields().getProducerCode();
    // Null when no producer code is set.
    return producerCode == null ? null : producerCode.getOrganization();
  }

  @Override
  public void setTermType( TermType termType )
  {
    // A null term type is rejected before any field changes.
    ArgCheck.nonNull( termType, "term" );

    getOwner().setSelectedTermType( termType );

    Date periodStart = getPeriodStart();
    Date oldPeriodEnd = getPeriodEnd();
    // For example, if the old period end fell at 00:01 and the plugin computes a new end day, the
    // merged end is 00:01 on that new day. The merge is kept only if it is still after the period
    // start.
    Date newPeriodEnd = calculatePeriodEnd( periodStart, termType );

    // keep the time of day of the old period end, if that still ends after the period start
    if( oldPeriodEnd != null )
    {
      Date periodEnd = DateUtil.mergeDateAndTime( newPeriodEnd, oldPeriodEnd );
      if( periodEnd.after( periodStart ) )
      {
        newPeriodEnd = periodEnd;
      }
    }

    setPeriodWindow( periodStart, newPeriodEnd );
  }

  @Override
  public Date calculatePeriodEnd( Date periodStart, TermType termType )
  {
    // The plugin computes the end date. A null result, or one that is not strictly after the
    // start, is rejected, so an end equal to the start fails.
    Date periodEnd = ( (IPolicyTermPlugin) Plugins.get( IPolicyTermPlugin.class ) ).calculatePeriodEnd( periodStart, termType, getOwner() );
    if( periodEnd == null )
    {
      throw new RuntimeException( DisplayKey.get( "Java.PolicyPeriod.NullPeriodEnd" ) );
    }
    if( !( periodStart.before( periodEnd ) ) )
    {
      throw new RuntimeException( DisplayKey.get( "Java.PolicyPeriod.PeriodEndTooEarly" ) );
    }

    return periodEnd;
  }

  @Override
  public TermType getTermType()
  {
    // The term type is derived from the current start and end through the plugin. A null result is
    // rejected.
    TermType termType = ( (IPolicyTermPlugin) Plugins.get( IPolicyTermPlugin.class ) ).calculatePolicyTerm( getOwner(), getPeriodStart(), getPeriodEnd() );

    if( termType == null )
    {
      throw new RuntimeException( DisplayKey.get( "Java.PolicyPeriod.NullTermType" ) );
    }
    return termType;
  }

  @Override
  public void setPeriodWindow( Date newStart, Date newEnd )
  {
    // The old dates are captured before the superclass changes them, because the plugin hook
    // receives the previous window.
    Date oldEffDate = getPeriodStart();
    Date oldExpDate = getPeriodEnd();

    // Throws only when all of the following hold: the job is a policy change, the period is
    // active, the start is changing, and the old start is not the edit effective date. Any other
    // job type may move the start freely.
    if( (getPolicyChange() != null) &&
        (isActive() && !oldEffDate.equals( newStart ) &&
                       !oldEffDate.equals( getEditEffectiveDate() )) )
    {
      throw new IllegalStateException( DisplayKey.get( "Java.PolicyPeriod.PeriodStart.CannotChange" ) );
    }
    super.setPeriodWindow( newStart, newEnd );

    getPolicyPeriodPlugin().postSetPeriodWindow( getOwner(), oldEffDate, oldExpDate );
  }

  @Override
  public EffDatedBranch cloneBranch( boolean newPeriod )
  {
    // A branch cannot be cloned while any period of its term is archived.
    if( getPolicyTerm().hasArchivedPolicyPeriod() )
    {
      throw new PolicyTermInArchiveException( getPolicyTerm() );
    }

    PolicyPeriod draft = (PolicyPeriod) super.cloneBranch( newPeriod );

    // Reset to default values for a new draft
    draft.markInvalidQuote();

    // The clone keeps the source's term number.
    draft.setTermNumber( getOwner().getTermNumber() );

    // Archive fields aren't relevant
    InternalMethods.internal( draft ).setArchiveFailure( null );
    InternalMethods.internal( draft ).setArchiveFailureDetails( null );
    InternalMethods.internal( draft ).setArchiveSchemaInfo( null );
    InternalMethods.internal( draft ).setExcludeReason( null );
    InternalMethods.internal( draft ).setExcludedFromArchive( null );
    InternalMethods.internal( draft ).setArchiveDate( null );
    // The archive partition has no internal setter here, so it is cleared through the generic
    // setFieldValue.
    draft.setFieldValue( PolicyPeriod.ARCHIVEPARTITION_PROP.get(), null );

    return draft;
  }

  protected boolean ignoreLockCheck()
  {
    // Lock checks are skipped while this period is being restored from the archive.
    return PCArchivingUtilInternal.getInstance().isRestoring( getOwner() );
  }

  @Override
  public void cancel( Date cancellationDate )
  {
    // Sets only the cancellation date; nothing else changes here.
    setCancellationDate( cancellationDate );
  }

  @Override
  public void uncancel()
  {
    super.uncancel();
    // The refund calculation method is cleared after the superclass uncancel runs.
    getOwner().setRefundCalcMethod( null );
  }

  @Override
  public Submission getSubmission()
  {
    entity.Job job = getJob();
    // Returns the job only when it is a Submission, and null for any other job or no job. The
    // job-type getters that follow use the same pattern.
    if( job instanceof Submission )
    {
      return (Submission) job;
    }
    else
    {
      return null;
    }
  }

  @Override
  public Issuance getIssuance()
  {
    entity.Job job = getJob();
    if( job instanceof Issuance )
    {
      return (Issuance) job;
    }
    else
    {
      return null;
    }
  }

  @Override
  public Rewrite getRewrite()
  {
    entity.Job job = getJob();
    if( job instanceof Rewrite )
    {
      return (Rewrite) job;
    }
    else
    {
      return null;
    }
  }

  @Override
  public RewriteNewAccount getRewriteNewAccount()
  {
    entity.Job job = getJob();
    if( job instanceof RewriteNewAccount )
    {
      return (RewriteNewAccount) job;
    }
    else
    {
      return null;
    }
  }

  @Override
  public Renewal getRenewal()
  {
    entity.Job job = getJob();
    if( job instanceof Renewal )
    {
      return (Renewal) job;
    }
    else
    {
      return null;
    }
  }

  @Override
  public Reinstatement getReinstatement()
  {
    entity.Job job = getJob();
    return job instanceof Reinstatement ? (Reinstatement) job : null;
  }

  @Override
  public PolicyChange getPolicyChange()
  {
    entity.Job job = getJob();
    if( job instanceof PolicyChange )
    {
      return (PolicyChange) job;
    }
    else
    {
      return null;
    }
  }

  @Override
  public Cancellation getCancellation()
  {
    entity.Job job = getJob();
    return job instanceof Cancellation ? (Cancellation) job : null;
  }

  @Override
  public Audit getAudit()
  {
    entity.Job job = getJob();
    return job instanceof Audit ? (Audit) job : null;
  }

  @Override
  public Cancellation getRelatedCancellationJob()
  {
    PolicyPeriod period = getOwner();
    entity.Job job = period.getJob();
    // Walks the basedOn chain while the period is canceled and its job is not a Cancellation. For
    // example, a canceled period whose own job is a policy change, based on the period produced by
    // a cancellation, yields that cancellation. The walk stops at a period that is not canceled, a
    // period with a null job, or the end of the chain, and any of those ends gives null.
    while( period != null && period.isCanceled() && job != null && !( job instanceof Cancellation ) )
    {
      period = (PolicyPeriod) InternalMethods.internal( period ).getBasedOnUntyped();
      job = (period == null ? null : period.getJob());
    }

    // may be null
    return job instanceof Cancellation ? (Cancellation) job : null;
  }

  @Override
  public Set<UWCompany> getUWCompaniesForStates( boolean allStates )
  {
    // The plugin chooses the companies. The allStates flag is passed through unchanged.
    return ( (IUWCompanyPlugin) PLDependencies.getPluginConfig().getPlugin( IUWCompanyPlugin.class ) ).findUWCompaniesForStates( getOwner(), allStates );
  }

  @Override
  public Offering getOffering()
  {
    String offeringCode = getEffectiveDatedFields().getOfferingCode();
    // The offering is stored as its public ID code and resolved through OfferingLookup.
    // setOffering stores the public ID back.
    return offeringCode == null ? null : OfferingLookup.getByPublicID( offeringCode );
  }

  @Override
  public void setOffering( Offering offering )
  {
    String offeringCode = offering == null ? null : offering.getPublicID();
    getEffectiveDatedFields().setOfferingCode( offeringCode );
  }

  @Override
  public List<? extends ProductModelSyncIssue> checkPolicyLinesAgainstProductModel()
  {
    ProfilerFrame frame = gw.api.profiler.Profiler.push( PCProfilerTag.PRODUCT_MODEL_SYNC );
    frame.setPropertyValue( "SyncType", PCProfilerTag.ProductModelSyncType.PolicyLine.name() );
    // The frame records how many product line patterns are checked; the issue count is added
    // before returning.
    frame.setPropertyValue( "NumPatterns", String.valueOf( getPolicy().getProduct().getProductPolicyLinePatterns().size() ) );
    try
    {
      // An availability context scope is pushed for the check and popped in the inner finally,
      // before the profiler frame is popped in the outer one.
      AvailabilityContextScopeInternal.push();
      try
      {
        List<ProductModelSyncIssue> results = new ArrayList<>();
        //consider a hashMap for easier/faster retrieval
        Map<PolicyLinePattern, PolicyLine> currentLinesMap = new HashMap();
        for( PolicyLine currentLine : getLines() )
        {
          // Keyed by pattern. If two lines share a pattern, the later line replaces the earlier
          // one in the map.
          currentLinesMap.put( currentLine.getPattern(), currentLine );
        }

        //iterate over all of the PolicyLinePatterns in the Product
        for( ProductPolicyLinePattern possibleLine : getPolicy().getProduct().getProductPolicyLinePatterns() )
        {
          PolicyLinePattern policyLinePattern = possibleLine.getPolicyLinePattern();
          // Two kinds of issue are reported: an available pattern with no line is missing, and an
          // unavailable pattern that still has a line is unavailable. Lines whose pattern is not
          // in the product are not reported.
          if( policyLinePattern.isAvailable( getOwner() ) )
          {
            //if a pattern is available, make sure the period has a corresponding PolicyLine
            PolicyLine line = currentLinesMap.get( policyLinePattern );
            if( line == null )
            {
              //here, we create a MissingPolicyLineIssue
              results.add( new MissingPolicyLineIssue( policyLinePattern, getOwner() ) );
            }
          }
          else
          {
            //if a pattern is *not* available, and there is a *corresponding* policy line, we create a new UnavailablePolicyLineIssue
            if( currentLinesMap.get( policyLinePattern ) != null )
            {
              //here, we create a UnavailablePolicyLineIssue
              results.add( new UnavailablePolicyLineIssue( policyLinePattern, getOwner() ) );
            }
          }
        }
        frame.setPropertyValue( "NumIssues", String.valueOf( results.size() ) );
        return results;
      }
      finally
      {
        AvailabilityContextScopeInternal.pop();
      }
    }
    finally
    {
      Profiler.pop( frame );
    }
  }

  @Override
  public List<? extends ProductModelSyncIssue> checkOfferingAgainstProductModel()
  {
    ProfilerFrame frame = gw.api.profiler.Profiler.push( PCProfilerTag.PRODUCT_MODEL_SYNC );
    frame.setPropertyValue( "SyncType", PCProfilerTag.ProductModelSyncType.Offering.name() );
    frame.setPropertyValue( "Offering", getEffectiveDatedFields().getOfferingCode() );
    try
    {
      AvailabilityContextScopeInternal.push();
      try
      {
        List<ProductModelSyncIssue> results = new ArrayList<>();

        Offering offering = getOffering();
        if( offering != null )
        {
          // An issue is reported only when an offering is set and it is no longer available. A
          // null offering gives an empty list.
          if( !offering.isOfferingAvailable( getOwner() ) )
          {
            // offering is no longer available: show warning
            results.add( new UnavailableOfferingIssue( getOwner(), getOffering() ) );
          }
        }
        frame.setPropertyValue( "NumIssues", String.valueOf( results.size() ) );
        return results;
      }
      finally
      {
        AvailabilityContextScopeInternal.pop();
      }
    }
    finally
    {
      Profiler.pop( frame );
    }
  }

  @Override
  public Set<Jurisdiction> getAllCoveredStates()
  {
    Set<Jurisdiction> result = new HashSet<>();
    for( PolicyLine policyLine : getLines() )
    {
      // Union of the covered states of all lines, with duplicates collapsed by the set.
      result.addAll( Arrays.asList( InternalMethods.asPolicyLineInternal( policyLine ).getMethodsDelegate().getCoveredStates() ) );
    }
    return result;
  }

  @Override
  public LossFinancials getLossFinancials()
  {
    try
    {
      ILossHistoryPlugin plugin = PLDependencies.getPluginConfig().getPlugin( ILossHistoryPlugin.class );
      // The loss financials are looked up by policy number and period start.
      return plugin.getLossFinancialsForPolicy( getPolicyNumber(), getPeriodStart() );
    }
    catch( PluginException e )
    {
      // A plugin failure becomes a user-displayable message; a remote failure is wrapped as an
      // unchecked exception.
      throw new UserDisplayableException( DisplayKey.get( "Java.LossHistory.NoPlugin" ), e );
    }
    catch( RemoteException e )
    {
      throw new RuntimeException( e );
    }
  }

  @Override
  public Document[] getDocuments( DocumentType docType )
  {
    IQueryBeanResult<Document> qp = getDocumentsOfType( docType );
    // Reads the whole query result into an array.
    return (Document[]) IteratorUtils.toArray( qp.iterator(), Document.class );
  }

  @Override
  public Document getLatestDocumentOfType( DocumentType docType )
  {
    IQueryBeanResult<Document> qp = getDocumentsOfType( docType );
    // Sorts by descending ID and takes the first row, so the document with the highest ID counts
    // as the latest.
    qp.orderByDescending( Document.ID_DYNPROP.get( Document.TYPE.get() ) );
    return qp.getFirstResult();
  }

  @Override
  public boolean hasDocument( DocumentType docType )
  {
    IQueryBeanResult<Document> qp = getDocumentsOfType( docType );
    return !qp.isEmpty();
  }

  private IQueryBeanResult<Document> getDocumentsOfType( DocumentType docType )
  {
    // The search criteria are built in a new EntityBundleImpl, not in this period's bundle.
    DocumentSearchCriteria dsc = new DocumentSearchCriteria( new EntityBundleImpl() );
    dsc.setPolicyPeriod( getOwner() );
    dsc.setType( docType );
    return dsc.performSearch();
  }

  @Override
  public PolicyPeriod getBasedOn()
  {
    return (PolicyPeriod) getBasedOnUntyped();
  }

  @Override
  public void completeActiveWorkflow()
  {
    PolicyPeriodWorkflow workFlow = getActiveWorkflow();
    if( workFlow != null )
    {
      // The workflow is completed only if it is not already completed. Without an active workflow
      // nothing happens.
      if( workFlow.getState() != WorkflowState.TC_COMPLETED )
      {
        InternalMethods.internal( workFlow ).complete();
      }
    }
  }

  @Override
  public PolicyPeriod createCloneForQuoteStorage()
  {
    // The clone is taken from an unlocked branch, flagged temporary and tied back to this period
    // by public ID.
    PolicyPeriod clonedPeriod = (PolicyPeriod) createNewBranchFromUnlocked();
    clonedPeriod.setFieldValue( TEMPORARY_BRANCH_DYNPROP.get( getIntrinsicType() ), true );
    clonedPeriod.setFieldValue( PolicyPeriod.QUOTECLONEORIGINALPERIOD_PROP.get(), getPublicID() );

    // Assign the next available sequence number.
    clonedPeriod.setFieldValue( PolicyPeriod.QUOTECLONESEQUENCENUMBER_PROP.get(), Long.valueOf( SequenceUtil.next( 1L, QUOTE_CLONE_SEQUENCE_KEY ) ) );

    PolicyPeriodQuoteClonePlugin plugin = Plugins.get( PolicyPeriodQuoteClonePlugin.class );
    // Cleanup specific to the implemented quote cloning
    plugin.cleanupAfterCloningPolicyPeriod( clonedPeriod );

    // A non-null clone status is what makes isTemporaryClone true for the copy. That is why
    // lockBranch skips reference recording for it and why the event assertions apply to it.
    clonedPeriod.setFieldValue( PolicyPeriod.TEMPORARYCLONESTATUS_PROP.get(), PolicyPeriodCloneStatus.TC_UNPROCESSED );

    // The clone is committed before lockBranch and again after it, so each stage of its state is
    // persisted in turn.
    clonedPeriod.getBundle().commit();
    clonedPeriod.lockBranch();
    clonedPeriod.getBundle().commit();

    PCLoggerCategory.QUOTING.debug( "Cloned Period = " + clonedPeriod.getID() + "[TempBranch = " + clonedPeriod.isTemporaryBranch() + "]" );
    return clonedPeriod;
  }

  @Override
  public void updateTemporaryCloneStatus( PolicyPeriodCloneStatus status )
  {
    // Rejects a null status first, then any period that is not a clone.
    if( status == null )
    {
      throw new IllegalArgumentException( "Status cannot be null." );
    }
    else if( !isTemporaryClone() )
    {
      throw new IllegalStateException( "This Policy Period is not a clone." );
    }

    setFieldValue( PolicyPeriod.TEMPORARYCLONESTATUS_PROP.get(), status );
  }

  @Override
  public boolean isTemporaryClone()
  {
    return getOwner().getTemporaryCloneStatus() != null;
  }

  @Override
  public PolicyPeriod createDraftBranchInSamePeriod( Date editEffectiveDate )
  {
    // A same-period draft can only be created from a promoted (bound) period.
    if( !isPromoted() )
    {
      throw new IllegalStateException( DisplayKey.get( "Java.PolicyPeriod.CannotCreateDraftFromDraft" ) );
    }

    PolicyPeriod branch = null;
    try
    {
      // The new branch takes the given edit effective date before the plugin gets its hook. Any
      // Throwable, including Errors, is logged with the branch ID and date and then rethrown as a
      // user-displayable branch-creation failure.
      branch = (PolicyPeriod) createNewBranch();

      branch.setEditEffectiveDate( editEffectiveDate );

      // Give plugin a chance for cleanup to this particular usage model
      getPolicyPeriodPlugin().postCreateDraftBranchInSamePeriod( branch );
    }
    catch( Throwable t )
    {
      PCLoggerCategory.JOB_PROCESS.error( "An exception occurred while creating a draft branch" +
                                          ( branch == null ? "" : ( " id " + branch.getID() ) ) +
                                          " with an effective date of " + dateAsShortFormattedString( editEffectiveDate ) +
                                          " from period " + this,
                                          t );
      throw createBranchCreationFailedUserDisplayableException( t );
    }

    return branch;
  }

  @Override
  public PolicyPeriod createDraftMultiVersionJobBranch()
  {
    // The reverse of the rule above: a multi-version branch must come from an unbound period.
    if( isPromoted() )
    {
      throw new IllegalStateException( DisplayKey.get( "Java.PolicyPeriod.CannotCreateMultiQuoteFromBound" ) );
    }

    PolicyPeriod branch = null;
    try
    {
      // A locked source is branched with createNewBranch, an unlocked one with
      // createNewBranchFromUnlocked.
      branch = isLocked() ? (PolicyPeriod) createNewBranch() : (PolicyPeriod) createNewBranchFromUnlocked();

      // Give plugin a chance for cleanup to this particular usage model
      getPolicyPeriodPlugin().postCreateDraftMultiVersionJobBranch( branch );
    }
    catch( Throwable t )
    {
      PCLoggerCategory.JOB_PROCESS.error( "An exception occurred while creating a draft multi-version branch" +
                                          ( branch == null ? "" : ( " with id " + branch.getID() ) ) +
                                          " from period " + this,
                                          t );
      throw createBranchCreationFailedUserDisplayableException( t );
    }

    return branch;
  }

  @Override
  public PolicyPeriod createDraftBranchInNewPeriod( Date effDate, Date expDate )
  {
    return createDraftBranchInNewPeriod( effDate, expDate, false );
  }

  @Override
  public PolicyPeriod createDraftBranchInNewPeriodWithHistory( Date effDate, Date expDate )
  {
    return createDraftBranchInNewPeriod( effDate, expDate, true );
  }

  private PolicyPeriod createDraftBranchInNewPeriod( Date effDate, Date expDate, boolean withHistory )
  {
    // canCreateNewBranch is overridden near the end of this class to also admit legacy-conversion
    // periods.
    if( !canCreateNewBranch() )
    {
      throw new IllegalStateException( DisplayKey.get( "Java.PolicyPeriod.CannotCreateDraftFromDraft" ) );
    }

    PolicyPeriod draft = null;
    try
    {
      // The withHistory flag chooses between the superclass's history-carrying and plain
      // new-period copies.
      draft = (PolicyPeriod) ( withHistory ? createNewPeriodWithHistory( effDate, expDate, true ) : createNewPeriod( effDate, expDate, true ) );

      // Every draft in a new period gets a fresh policy term and the Draft status before the
      // plugin hook.
      InternalMethods.internal( draft ).initPolicyTerm();

      draft.setStatus( PolicyPeriodStatus.TC_DRAFT );

      // Give plugin a chance for cleanup to this particular usage model
      getPolicyPeriodPlugin().postCreateDraftBranchInNewPeriod( draft );
    }
    catch( Throwable t )
    {
      PCLoggerCategory.JOB_PROCESS.error( "An exception occurred while creating a draft branch" +
                                          ( draft == null ? "" : ( " with id " + draft.getID() ) ) +
                                          " in a new period " + dateAsShortFormattedString( effDate ) +
                                          ", " + dateAsShortFormattedString( expDate ) +
                                          ( withHistory ? " with history" : "" ) +
                                          " from period " + this,
                                          t );
      throw createBranchCreationFailedUserDisplayableException( t );
    }

    return draft;
  }

  @Override
  public PolicyPeriod cloneBranchForEditingEffectiveDate()
  {
    PolicyPeriod copy = null;
    try
    {
      // Create the new branch from the committed basedOn period
      copy = (PolicyPeriod) InternalMethods.internal( getBasedOn() ).createNewBranch();
      // The window is copied only when this period's start or end differs from its basedOn period.
      if( !getPeriodStart().equals( getBasedOn().getPeriodStart() ) || !getPeriodEnd().equals( getBasedOn().getPeriodEnd() ) )
      {
        copy.setPeriodWindow( getPeriodStart(), getPeriodEnd() );
      }

      // Read these before lockBranch changes them
      boolean editLocked = getOwner().isEditLocked();
      Integer termNumber = getOwner().getTermNumber();

      // lockBranch clears the edit lock and may clear the term number, which is why both are read
      // beforehand.
      lockBranch();
      transferToNewBranch( copy, editLocked, termNumber );

      getPolicyPeriodPlugin().postCreateNewBranchForChangeEditEffectiveDate( copy, getOwner() );
    }
    catch( Throwable t )
    {
      PCLoggerCategory.JOB_PROCESS.error( "An exception occurred while cloning a branch" +
                                          ( copy == null ? "" :
                                            ( " with id " + copy.getID() ) ) +
                                          " from period " + this,
                                          t );
      throw createBranchCreationFailedUserDisplayableException( t );
    }

    return copy;
  }


  @Override
  public PolicyPeriod createNewBranchForPreemption()
  {
    // Edit lock and term number are read before the superclass creates the preemption, so the
    // values from this period are the ones transferred.
    boolean editLocked = getOwner().isEditLocked();
    Integer termNumber = getOwner().getTermNumber();

    PolicyPeriod preemption = null;
    try
    {
      preemption = (PolicyPeriod) super.createNewBranchForPreemption();
      transferToNewBranch( preemption, editLocked, termNumber );
      getPolicyPeriodPlugin().postCreateNewBranchForPreemption( preemption, getOwner() );
    }
    catch( Throwable t )
    {
      PCLoggerCategory.JOB_PROCESS.error( "An exception occurred while creating a new branch" +
                                          ( preemption == null ? "" : ( " " + preemption ) ) +
                                          " for preemption" +
                                          " from period " + this,
                                          t );
      throw createBranchCreationFailedUserDisplayableException( t );
    }
    return preemption;
  }

  private void transferToNewBranch( PolicyPeriod preemption, boolean editLocked, Integer termNumber )
  {
    // Used both for preemptions and for edit-effective-date clones. The new branch receives this
    // period's edit lock.
    preemption.setEditLocked( editLocked );
    // Move the job, the issues and the activities that were written against this period onto the new branch

    entity.Job job = getJob();
    // The job is detached from this period and attached to the new branch. If this period was the
    // job's selected version, the new branch takes that role.
    setJob( null );
    job.addToPeriods( preemption );

    if( getOwner().equals( job.getSelectedVersion() ) )
    {
      job.setSelectedVersion( preemption );
    }

    // Move over UWIssueHistories
    Query<UWIssueHistory> query = Queries.createQuery( UWIssueHistory.TYPE.get() );
    query.compare( UWIssueHistory.POLICYPERIOD_PROP.get(), Relop.Equals, getOwner() );
    Bundle bundle = preemption.getBundle();
    for( UWIssueHistory h : query.select() )
    {
      // Each row is added to the new branch's bundle, and the bean returned by add is the one
      // modified.
      h = bundle.add( h );
      h.setPolicyPeriod( preemption );
    }

    Query<Activity> activityQuery = Queries.createQuery( Activity.TYPE.get() );
    activityQuery.compare( Activity.ASSOCIATEDPERIOD_PROP.get(), Relop.Equals, getOwner() );
    for( Activity a : activityQuery.select() )
    {
      a = bundle.add( a );
      InternalMethods.internal( a ).setAssociatedPeriod( preemption );
    }

    // Move over fields from this period
    preemption.setWrittenDate( getWrittenDate() );
    preemption.setStatus( getStatus() );
    // The copied quote is invalidated, which also clears the new branch's transactions.
    preemption.markInvalidQuote();
    InternalMethods.internal( preemption ).denormalizePrimaryInsuredName();
    preemption.setPolicyNumber( getPolicyNumber() );
    preemption.setTermNumber( termNumber );

    preemption.setRefundCalcMethod( getRefundCalcMethod() );
    preemption.setBranchName( getBranchName() );
    preemption.setBranchNumber( getBranchNumber() );

    // Complete and remove all the workflows on this period
    for( PolicyPeriodWorkflow w : getWorkflows() )
    {
      if( InternalMethods.internal( w ).isActive() )
      {
        InternalMethods.internal( w ).complete();
      }
      // Each workflow is completed if it is still active and is then removed. The active-workflow
      // pointer is cleared afterwards.
      w.remove();
    }
    setActiveWorkflow( null );

    // Set the original policy term on the preemption.
    InternalMethods.internal( preemption ).setPolicyTerm( getPolicyTerm() );

    // If the UW company changed, leave the new one on the preemptor.
    if( getUWCompany() != getBasedOn().getUWCompany() )
    {
      preemption.setUWCompany( getUWCompany() );
    }

    // If the producer changed, leave the new one on the preemptor.
    if( getProducerCodeOfRecord() != getBasedOn().getProducerCodeOfRecord() )
    {
      preemption.setProducerCodeOfRecord( getProducerCodeOfRecord() );
    }

    // If assigned risk changed, leave the new one on the preemptor.
    if( isAssignedRisk() != getBasedOn().isAssignedRisk() )
    {
      preemption.setAssignedRisk( isAssignedRisk() );
    }

    // The event is raised on this, the preempted, period.
    getOwner().addEvent( "PreemptedPeriod" );
  }

  private IPolicyPeriodPlugin getPolicyPeriodPlugin()
  {
    // The plugin is looked up on every call and not cached.
    return Plugins.get( IPolicyPeriodPlugin.class );
  }

  private IReinsurancePlugin getReinsurancePlugin()
  {
    return Plugins.get( IReinsurancePlugin.class );
  }

  @Override
  public PolicyPeriod copyBranchIntoNewPolicy( Policy policy )
  {
    // Defaults to preserving basedOn links.
    return copyBranchIntoNewPolicy( policy, BasedOnHandling.Preserve );
  }

  @Override
  public PolicyPeriod copyBranchIntoNewPolicy( Policy policy, BasedOnHandling basedOnHandling )
  {
    PolicyPeriod copyPolicyPeriod = null;
    try
    {
      // The copy gets a fresh policy term, which is then placed in this period's affinity group
      // before the plugin hook.
      copyPolicyPeriod = (PolicyPeriod) copyBranchIntoNewContainer( policy, basedOnHandling );
      InternalMethods.asPolicyPeriodInternal( copyPolicyPeriod ).initPolicyTerm();

      // Specially place the cloned branch into the existing affinity group:
      copyPolicyPeriod.getPolicyTerm().setAffinityGroup( getOwner().getPolicyTerm().getAffinityGroup() );

      getPolicyPeriodPlugin().postCopyBranchIntoNewPolicy( copyPolicyPeriod );
    }
    catch( Throwable t )
    {
      PCLoggerCategory.JOB_PROCESS.error( "An exception occurred while copying a branch in to a new policy" +
                                          ( copyPolicyPeriod == null ? "" :
                                            ( " " + copyPolicyPeriod ) ) +
                                          " from period " + this,
                                          t );
      throw createBranchCreationFailedUserDisplayableException( t );
    }

    return copyPolicyPeriod;
  }

  @Override
  public void promoteBranch()
  {
    // Defaults to applying the bind to future bound periods.
    getOwner().promoteBranch( true );
  }

  @Override
  public void promoteBranch( boolean applyToFutureBoundPeriods )
  {
    // The bind permission is set and checked first; the finally block clears it whether binding
    // succeeds or fails.
    PermCheck.setAndCheck( getOwner(), PolicyPeriodPermKeys.BIND );
    // Short date format in the default locale, used only for the ceding comment.
    DateFormat df = DateFormat.getDateInstance( DateFormat.SHORT );
    try
    {
      // An already promoted period is rejected before the prePromote hook runs.
      if( isPromoted() )
      {
        throw new IllegalStateException( DisplayKey.get( "Java.PolicyPeriod.AlreadyBound" ) );
      }
      getPolicyPeriodPlugin().prePromote( getOwner() );

      super.promoteBranch();
      if( !applyToFutureBoundPeriods )
      {
        // When future bound periods are not to be touched, their pending resolve state is cleared.
        clearResolveWithFuturePeriods();
      }
      IPolicyRenewalPlugin renewalPlugin = (IPolicyRenewalPlugin) Plugins.get( IPolicyRenewalPlugin.class );
      try
      {
        // A failure while computing the renewal start date is logged and the date set to null.
        // Binding continues.
        getOwner().getPolicyTerm().setNextRenewalCheckDate( renewalPlugin.getRenewalStartDate( getOwner() ) );
      }
      catch( Throwable t )
      {
        LoggerCategory.PLUGIN.error( DisplayKey.get( "Java.Error.PolicyRenewalPlugin.ErrorCalculatingNextRenewalStartDate", t.getMessage() ) );
        getOwner().getPolicyTerm().setNextRenewalCheckDate( null );
      }
      bindPeriod();

      // Comment of the form "JobType (editEffective-endOfCoverage)", for example the submission
      // display name followed by two short dates.
      String comment = getJob().getSubtype().getDisplayName() + " (" + df.format( getEditEffectiveDate() ) + "-" + df.format( getEndOfCoverageDate() ) + ")";
      enqueueForCededPremiumCalculation( RIRecalcReason.TC_POLICYBOUND, comment );
    }
    finally
    {
      PermCheck.clear();
    }
  }

  @Override
  public void enqueueForCededPremiumCalculation( RIRecalcReason reason, String comment )
  {
    // Ceding runs only when the RI module is on. Any failure is logged rather than propagated.
    if( PCConfigParameters.RIModuleOn() )
    {
      IReinsuranceCedingPlugin cedingPlugin = Plugins.get( IReinsuranceCedingPlugin.class );
      try
      {
        cedingPlugin.enqueueForCeding( getOwner(), reason, comment );
      }
      catch( Throwable t )
      {
        LoggerCategory.PLUGIN.error( DisplayKey.get( "Java.Reinsurance.Error.CedingPlugin.EnqueueFailed", getOwner(), t.getMessage() ) );
      }
    }
  }

  private void bindPeriod()
  {
    // Nothing to do when this term already holds the most-recent flag.
    if( getPolicyTerm().isMostRecentTerm() )
    {
      return;
    }

    PolicyPeriod basedOn = getBasedOn();
    // With no basedOn period, or for a rewrite to a new account, this term simply becomes most
    // recent.
    if( basedOn == null || getRewriteNewAccount() != null )
    {
      InternalMethods.internal( getPolicyTerm() ).setMostRecentTerm( true );
    }
    else
    {
      if( JOBS_ALLOWING_MRT_OVERRIDE.contains( getJob().getSubtype() ) )
      {
        PolicyTerm basedOnTerm = basedOn.getPolicyTerm();
        // The flag moves from the basedOn term if it holds it, otherwise from whichever term on
        // the policy does. For example, renewing from term 1, which is most recent, clears term 1
        // and sets term 2.
        PolicyTerm mostRecentTerm = basedOnTerm.isMostRecentTerm() ? basedOnTerm : getMostRecentTerm();
        if( mostRecentTerm != null )
        {
          InternalMethods.internal( mostRecentTerm ).setMostRecentTerm( false );
        }
        InternalMethods.internal( getPolicyTerm() ).setMostRecentTerm( true );
      }
    }
  }

  private PolicyTerm getMostRecentTerm()
  {
    // Returns the term of the first period, in the policy's period order, whose term is flagged
    // most recent. Null if none is.
    for( PolicyPeriod period : getPolicy().getPeriods() )
    {
      if( period.getPolicyTerm().isMostRecentTerm() )
      {
        return period.getPolicyTerm();
      }
    }
    return null;
  }

  @Override
  public boolean hasFutureRenewals()
  {
    return !getFutureRenewals().isEmpty();
  }

  @Override
  public PolicyPeriod getNextRenewal()
  {
    List<PolicyPeriod> futurePeriods = super.getFuturePeriodsList();
    if( futurePeriods.isEmpty() )
    {
      return null;
    }
    else
    {
      // Picks the future period with the earliest start.
      PolicyPeriod p = futurePeriods.stream()
          .sorted( Comparator.comparing( PolicyPeriod::getPeriodStart ) )
          .findFirst()
          .get();

      // A period canceled on its own start date is skipped, and the search continues recursively
      // from it.
      if( p.isCanceled() &&
          p.getCancellationDate().equals( p.getPeriodStart() ) )
      {
        return p.getNextRenewal();
      }
      else
      {
        return p;
      }
    }
  }

  @Override
  public List<PolicyPeriod> getFutureRenewals()
  {
    List<PolicyPeriod> futureRenewals = new ArrayList<>();
    PolicyPeriod nextRenewal = getNextRenewal();
    // Follows getNextRenewal from period to period until it returns null.
    while( nextRenewal != null )
    {
      futureRenewals.add( nextRenewal );
      nextRenewal = nextRenewal.getNextRenewal();
    }
    return futureRenewals;
  }

  @Override
  public Date getEndOfCoverageDate()
  {
    return getTerminationDate();
  }

  @Override
  public void updateTermNumber()
  {
    // Next term number is the maximum found plus one, or 1 when none is found. For example, a
    // policy maximum of 3 and a period value of 2 give 4.
    Integer prevTermNumber = findMaximumTermNumber();
    prevTermNumber = (prevTermNumber == null) ? 0 : prevTermNumber.intValue();
    setTermNumber( prevTermNumber.intValue() + 1 );
  }

  private Integer findMaximumTermNumber()
  {
    Integer myTermNumber = getTermNumber();
    if( myTermNumber != null )
    {
      // if the policy is persisted, take the greater of this period's term number and the maximum on the policy
      if( !getPolicyID().isTemporary() )
      {
        // Math.max unboxes the database maximum here, so it must be non-null whenever this period
        // has a term number.
        return Math.max( findMaximumTermNumberOnPolicy(), myTermNumber );
      }
      else
      {
        return myTermNumber;
      }
    }
    else
    {
      if( !getPolicyID().isTemporary() )
      {
        return findMaximumTermNumberOnPolicy();
      }
    }
    return null;
  }

  private Integer findMaximumTermNumberOnPolicy()
  {
    // SQL MAX of TermNumber over the periods with this policy's ID. The first row's column 0 holds
    // that maximum.
    QueryRow termNumberRow = (QueryRow) Queries.createQuery( PolicyPeriod.TYPE.get() )
        .compare( PolicyPeriod.POLICY_PROP.get(), Relop.Equals, getPolicyID() )
        .getRawQuery()
        .select( new QueryColumnBeanPath[] {new QueryColumnBeanPath( new MaxSQLFunction( PolicyPeriod.TERMNUMBER_PROP.get() ), PolicyPeriod.TERMNUMBER_PROP.get() )} )
        .getFirstResult();

    return (Integer) termNumberRow.getColumn( 0 );
  }

  @Override
  public PolicyPeriodWorkflow createActiveWorkflow( Workflow workflowSubtype )
  {
    // The workflow is created first and then made the active workflow.
    PolicyPeriodWorkflow wf = createWorkflow( workflowSubtype );
    getOwner().setActiveWorkflow( wf );
    return wf;
  }

  @Override
  public PolicyPeriodWorkflow createWorkflow( Workflow workflowSubtype )
  {
    // A term with an archived period cannot start a workflow.
    if( getPolicyTerm().hasArchivedPolicyPeriod() )
    {
      throw new PolicyTermInArchiveException( getPolicyTerm() );
    }

    // The workflow of the given subtype is created in this period's bundle and pointed at this
    // period.
    PolicyPeriodWorkflow wf = (PolicyPeriodWorkflow) PolicyPeriodWorkflow.TYPE.newInstance( getBundle(), workflowSubtype );
    wf.setPolicyPeriod( getOwner() );
    return wf;
  }

  @Override
  public boolean hasActiveWorkflow()
  {
    PolicyPeriodWorkflow activeWorkflow = getActiveWorkflow();
    // True only when an active workflow is set and it reports itself active.
    return activeWorkflow != null && InternalMethods.internal( activeWorkflow ).isActive();
  }

  @Override
  public boolean isTriggerAvailable( WorkflowTriggerKey trigger )
  {
    return hasActiveWorkflow() && getActiveWorkflow().isTriggerAvailable( trigger );
  }

  @Override
  public void invokeTrigger( WorkflowTriggerKey triggerKey )
  {
    invokeTrigger( triggerKey, true );
  }

  @Override
  public void invokeTrigger( WorkflowTriggerKey triggerKey, boolean synchronous )
  {
    // Throws when no active workflow exists. The single-argument overload runs the trigger
    // synchronously.
    PolicyPeriodWorkflow activeWorkflow = getActiveWorkflow();
    if( activeWorkflow == null )
    {
      throw new IllegalStateException( DisplayKey.get( "Java.PolicyPeriod.WorkflowTrigger.NoActiveWorkflow", triggerKey ) );
    }
    activeWorkflow.invokeTrigger( triggerKey, synchronous );
  }

  @Override
  public boolean isActive()
  {
    // A null status counts as inactive, as does any status in the closed set.
    return getStatus() != null &&
           !( statuses.getClosedPeriodStatusSet().contains( getStatus() ) );
  }

  @Override
  public boolean isOnlyActivePeriod()
  {
    entity.Job job = getJob();
    if( job == null )
    {
      // it is not associated with a job, so we will say it can be edited
      return true;
    }

    // True only when the job has exactly one active period and that period is this one. A period
    // without a job counts as true.
    PolicyPeriod[] activePeriods = job.getActivePeriods();
    return activePeriods.length == 1 && activePeriods[0].equals( getOwner() );
  }

  @Override
  public PolicyPeriod getFirstPeriodInTerm()
  {
    PolicyPeriod firstPeriod = getOwner();
    // Walks back through basedOn links while the previous period shares this period's PeriodId,
    // stopping at the earliest one in the same period.
    while( ( firstPeriod.getBasedOn() != null ) &&
           ( firstPeriod.getBasedOn().getPeriodId().equals( getOwner().getPeriodId() ) ) )
    {
      firstPeriod = firstPeriod.getBasedOn();
    }
    return firstPeriod;
  }

  @Override
  public PolicyPeriod getLatestPeriod()
  {
    PolicyPeriod latestPeriod = null;
    for( PolicyPeriod period : getPolicy().getPeriods() )
    {
      // Among the policy's promoted periods with the same PeriodId, the one with the highest model
      // number wins. For example, bound models 1, 2 and 3 give model 3. If none is promoted the
      // result is null.
      if( period.isPromoted() &&
          period.getPeriodId().equals( getPeriodId() ) &&
          ( latestPeriod == null ||
          period.getModelNumber().intValue() > latestPeriod.getModelNumber().intValue() ) )
      {
        latestPeriod = period;
      }
    }

    return latestPeriod;
  }

  @Override
  public Note newNote()
  {
    // The note is created in this period's bundle with the period as its level.
    Note note = new Note( getBundle() );
    note.setLevel( getOwner() );
    return note;
  }

  @Override
  public PolicyPeriod[] getPreemptionsOfThisPeriod()
  {
    List<? extends EffDatedBranch> effDatedBranches = getPreemptingBranches();
    return effDatedBranches.toArray( new PolicyPeriod[effDatedBranches.size()] );
  }

  @Override
  public PolicyPeriod[] getPreemptedPeriodsIfBoundNow()
  {
    List<? extends EffDatedBranch> effDatedBranches = getPreemptedBranches();
    return effDatedBranches.toArray( new PolicyPeriod[effDatedBranches.size()] );
  }

  @Override
  public entity.Job[] getPreemptedJobsIfBoundNow()
  {
    Set<entity.Job> jobs = new HashSet<>();

    for( PolicyPeriod period : getPreemptedPeriodsIfBoundNow() )
    {
      entity.Job j = period.getJob();
      // Jobs are skipped when there is no job or latest period, or when the job's latest period is
      // already based on this period. The set removes repeats.
      if( j != null && j.getLatestPeriod() != null && !getOwner().equals( j.getLatestPeriod().getBasedOn() ) )
      {
        jobs.add( j );
      }
    }
    return jobs.toArray( new entity.Job[jobs.size()] );
  }

  @Override
  public boolean hasAnyUnhandledPreemptions()
  {
    return isPreempted();
  }

  @Override
  public PolicyNamedInsured[] getNamedInsureds()
  {
    List<PolicyNamedInsured> policyNamedInsureds = new ArrayList<>();
    for( PolicyContactRole policyContactRole : getPolicyContactRoles() )
    {
      // Keeps each role whose runtime type is assignable to PolicyNamedInsured, in role order.
      if( TypeUtil.isNominallyOrStructurallyAssignable( PolicyNamedInsured.TYPE.get(), policyContactRole.getIntrinsicType() ) )
      {
        policyNamedInsureds.add( (PolicyNamedInsured) policyContactRole );
      }
    }

    return policyNamedInsureds.toArray( new PolicyNamedInsured[policyNamedInsureds.size()] );
  }

  @Override
  public UWCompanyCode getUWCompanyCode()
  {
    UWCompany uwCompany = getUWCompany();
    return uwCompany == null ? null : uwCompany.getCode();
  }

  @Override
  public void changePrimaryNamedInsuredTo( Contact contact )
  {
    // Gets the account contact for this contact from the policy's account before any role checks.
    AccountContact acctContact = getOwner().getPolicy().getAccount().maybeAddNewAccountContact( contact );

    PolicyContactRole[] policyPriNamedInsureds = getPolicyContactRoleOfTypeForAccountContact( typekey.PolicyContactRole.TC_POLICYPRINAMEDINSURED, acctContact );
    PolicyPriNamedInsured policyPriNamedInsured;
    // More than one primary role for the same account contact is an error, exactly one is reused,
    // and none leads to a new role being added.
    if( policyPriNamedInsureds.length > 1 )
    {
      throw new IllegalStateException( DisplayKey.get( "Java.Contact.Error.DuplicateRoles", policyPriNamedInsureds.length, PolicyPriNamedInsured.TYPE.get().getTypeInfo().getDisplayName(), acctContact ) );
    }
    else if( policyPriNamedInsureds.length == 1 )
    {
      policyPriNamedInsured = (PolicyPriNamedInsured) policyPriNamedInsureds[0];
    }
    else
    {
      policyPriNamedInsured = (PolicyPriNamedInsured) addNewPolicyContactRoleForContact( contact, typekey.PolicyContactRole.TC_POLICYPRINAMEDINSURED );
    }

    // Everything below runs only when the primary actually changes. The old primary role is
    // removed, the new one is set, and both denormalizations are refreshed.
    if( !( ObjectUtils.equals( getPrimaryNamedInsured(), policyPriNamedInsured ) ) )
    {
      if( getPrimaryNamedInsured() != null )
      {
        removeFromPolicyContactRoles( getPrimaryNamedInsured() );
      }

      getEffectiveDatedFields().setFieldValue( EffectiveDatedFields.PRIMARYNAMEDINSURED_PROP.get(), policyPriNamedInsured );
      denormalizePrimaryNamedInsuredContact();
      denormalizePrimaryInsuredName();

      // additional named insured roles for the new primary's account contact are removed.
      PolicyContactRole[] matches = getPolicyContactRoleOfTypeForAccountContact( typekey.PolicyContactRole.TC_POLICYADDLNAMEDINSURED, acctContact );
      for( PolicyContactRole policyAddlNamedInsured : matches )
      {
        removeFromPolicyContactRoles( policyAddlNamedInsured );
      }

      // relationships of the remaining additional named insureds are cleared.
      for( PolicyContactRole policyContactRole : getPolicyContactRoles() )
      {
        if( ObjectUtils.equals( typekey.PolicyContactRole.TC_POLICYADDLNAMEDINSURED, policyContactRole.getSubtype() ) )
        {
          ( (PolicyAddlNamedInsured) policyContactRole ).setRelationship( null );
        }
      }

      // The policy address follows the new primary's primary address. changePolicyAddressTo checks
      // that the address belongs to that contact.
      Address address = getPrimaryNamedInsured().getAccountContactRole().getAccountContact().getContact().getPrimaryAddress();
      changePolicyAddressTo( address );

      // if the secondary named insured is the same account contact as the primary named insured,
      // remove the secondary named insured role.
      PolicySecNamedInsured policySecNamedInsured = getSecondaryNamedInsured();
      // A secondary named insured that shares the new primary's account contact is cleared and
      // removed.
      if( policySecNamedInsured != null && policySecNamedInsured.getAccountContactRole().getAccountContact().equals( policyPriNamedInsured.getAccountContactRole().getAccountContact() ) )
      {
        getEffectiveDatedFields().setFieldValue( "SecondaryNamedInsured", null );
        removeFromPolicyContactRoles( policySecNamedInsured );
      }

      for( PolicyLine line : getLines() )
      {
        // Lines are told about the new primary last, after roles, address and secondary are
        // settled.
        InternalMethods.asPolicyLineInternal( line ).getMethodsDelegate().onPrimaryNamedInsuredChange( policyPriNamedInsured );
      }
    }
  }

  @Override
  public void changeSecondaryNamedInsuredTo( Contact contact )
  {
    // The secondary cannot be the primary's contact. Unlike the primary change, no lines are
    // notified here.
    if( getPrimaryNamedInsured() != null && getPrimaryNamedInsured().getAccountContactRole().getAccountContact().getContact().equals( contact ) )
    {
      throw new IllegalArgumentException( DisplayKey.get( "Java.Contact.Error.CanNotSetSecondaryNamedInsuredToPrimary", contact ) );
    }

    PolicySecNamedInsured policySecNamedInsured;
    List<PolicySecNamedInsured> policySecNamedInsureds = getPolicySecNamedInsureds( contact );
    if( policySecNamedInsureds.size() > 1 )
    {
      throw new IllegalStateException( DisplayKey.get( "Java.Contact.Error.DuplicateRoles", policySecNamedInsureds.size(), PolicySecNamedInsured.TYPE.get().getTypeInfo().getDisplayName(), contact ) );
    }
    else if( policySecNamedInsureds.size() == 1 )
    {
      policySecNamedInsured = policySecNamedInsureds.get( 0 );
    }
    else
    {
      policySecNamedInsured = (PolicySecNamedInsured) addNewPolicyContactRoleForContact( contact, typekey.PolicyContactRole.TC_POLICYSECNAMEDINSURED );
    }

    if( !( ObjectUtils.equals( getSecondaryNamedInsured(), policySecNamedInsured ) ) )
    {
      if( getSecondaryNamedInsured() != null )
      {
        removeFromPolicyContactRoles( getSecondaryNamedInsured() );
      }

      getEffectiveDatedFields().setFieldValue( EffectiveDatedFields.SECONDARYNAMEDINSURED_PROP.get(), policySecNamedInsured );

    }
  }

  private List<PolicySecNamedInsured> getPolicySecNamedInsureds( Contact contact )
  {
    List<PolicySecNamedInsured> ret = new ArrayList<>();
    for( PolicyContactRole pcr : getPolicyContactRoles() )
    {
      // Secondary roles are matched by contact rather than by account contact.
      if( pcr instanceof PolicySecNamedInsured )
      {
        if( pcr.getAccountContactRole().getAccountContact().getContact().equals( contact ) )
        {
          ret.add( (PolicySecNamedInsured) pcr );
        }
      }
    }
    return ret;
  }

  @Override
  public void changePolicyAddressTo( Address address )
  {
    Contact primaryInsuredContact = getPrimaryNamedInsured().getAccountContactRole().getAccountContact().getContact();
    // The address is accepted if it is the primary insured's primary address or any of the
    // contact's addresses; otherwise an IllegalArgumentException is thrown. A primary named
    // insured must already exist.
    boolean foundAddressInContactsAddresses = primaryInsuredContact.getPrimaryAddress().equals( address );
    if( !foundAddressInContactsAddresses )
    {
      for( ContactAddress contactAddress : primaryInsuredContact.getContactAddresses() )
      {
        if( contactAddress.getAddress().equals( address ) )
        {
          foundAddressInContactsAddresses = true;
          break;
        }
      }
    }

    if( !foundAddressInContactsAddresses )
    {
      throw new IllegalArgumentException( DisplayKey.get( "Java.PolicyPeriod.Error.AddressDoesNotBelongToPrimaryNamedInsured", address, primaryInsuredContact ) );
    }

    PolicyAddress policyAddress = getPolicyAddress();
    // A policy address is created on demand when the effective-dated fields have none.
    if( policyAddress == null )
    {
      policyAddress = new PolicyAddress( getOwner() );
      getOwner().setPolicyAddress( policyAddress );
    }

    // A different address is reassigned through assignToSource. The same address with mismatched
    // fields is re-synced. The same address with matching fields is left as it is.
    if( !ObjectUtils.equals( policyAddress.getAddress(), address ) )
    {
      // when assigning to a new address, sync the policy address fields
      policyAddress.assignToSource( address );
    }
    else if( !policyAddress.getHasMatchingAccountAndPolicyFields() )
    {
      // The address didn't change, but the Account and Policy address field values do not match any more.  Explicitly re-sync them.
      policyAddress.copyPolicyContractDataUnchecked();
    }
  }

  @Override
  public void denormalizePrimaryInsuredName()
  {
    // Use the slice one second before the period end
    Date sliceDate = DateUtil.addSeconds( getPeriodEnd(), -1 );
    // Get the latest primary named insured, but if we have none, don't set the name.
    PolicyPriNamedInsured pni = getSlice( sliceDate ).getPrimaryNamedInsured();
    if( pni != null )
    {
      setPrimaryInsuredName( pni.getDisplayName() );
    }
  }

  private void setPrimaryInsuredName( String value )
  {
    InternalMethods.internal( getOwner() ).setPrimaryInsuredName( value );
  }

  private void denormalizePrimaryNamedInsuredContact()
  {
    // Use the slice one second before the period end
    Date sliceDate = DateUtil.addSeconds( getPeriodEnd(), -1 );
    // Get the latest primary named insured, but if we have none, don't set the contact.
    PolicyPriNamedInsured pni = getSlice( sliceDate ).getPrimaryNamedInsured();

    if( pni != null )
    {
      Contact pniContact = pni.getAccountContactRole().getAccountContact().getContact();
      setPNIContactDenorm( pniContact );
    }
  }

  private void setPNIContactDenorm( Contact value )
  {
    InternalMethods.internal( getOwner() ).setPNIContactDenorm( value );
  }

  private void checkAccountContactIsNotAlreadyAPolicyContactRoleOfType( AccountContact accountContact, typekey.PolicyContactRole type,
                                                                        Map<? extends IEntityPropertyInfo, Object> preInsertValuesToCheck )
  {
    // Builds a key from the candidate role type and the identity values, and compares it with the
    // key of each existing role of the same subtype over the same properties. An equal key throws.
    FieldMapKey newBeanKey = new FieldMapKey( type.getEntityType(), preInsertValuesToCheck );
    for( PolicyContactRole role : getPolicyContactRoles() )
    {
      if( ObjectUtils.equals( role.getSubtype(), type ) )
      {
        FieldMapKey existingBeanKey = new FieldMapKey( role, preInsertValuesToCheck.keySet() );
        if( ObjectUtils.equals( newBeanKey, existingBeanKey ) )
        {
          throw new UserDisplayableException(
            DisplayKey.get( "Java.PolicyPeriod.Error.AccountContactIsAlreadyAPolicyContactRole", accountContact, type.getEntityType().getTypeInfo().getDisplayName() ) );
        }
      }
    }
  }

  public PolicyContactRole[] getPolicyContactRoleOfTypeForAccountContact( typekey.PolicyContactRole type, AccountContact accountContact )
  {
    List<PolicyContactRole> results = new ArrayList<>();
    for( PolicyContactRole role : getPolicyContactRoles() )
    {
      if( ObjectUtils.equals( role.getSubtype(), type ) && ObjectUtils.equals( role.getAccountContactRole().getAccountContact(), accountContact ) )
      {
        results.add( role );
      }
    }
    return results.toArray( new PolicyContactRole[results.size()] );
  }

  @Override
  public PolicyContactRole addNewPolicyContactRoleForContact( Contact contact, typekey.PolicyContactRole role )
  {
    // An empty identity map means the duplicate check compares only the account contact role added
    // below.
    return addNewPolicyContactRoleForContactWithCheckProperties( contact, role, new HashMap<>() );
  }

  @Override
  public PolicyContactRole addNewPolicyContactRoleForContactWithCheckProperties( Contact contact, typekey.PolicyContactRole role,
                                                                                 Map<IEntityPropertyInfo, Object> identityValues )
  {

    IContactConfigPlugin contactPlugin = (IContactConfigPlugin) PLDependencies.getPluginConfig().getPlugin( IContactConfigPlugin.class );

    AccountContact acctContact = getOwner().getPolicy().getAccount().maybeAddNewAccountContact( contact );
    entity.AccountContactRole acr = null;

    // now assign the right ContactRole on the account
    AccountContactRole accountRole = contactPlugin.getAccountContactRoleTypeFor( role );
    // The plugin maps the policy role to an account role type. An existing account role of that
    // type is reused; otherwise one is added.
    acr = acctContact.getRole( accountRole );
    if( acr == null )
    {
      acr = acctContact.addNewRole( accountRole );
    }

    // add the account contact role to the identity map for the check
    identityValues.put( PolicyContactRole.ACCOUNTCONTACTROLE_PROP.get(), acr.getID() );
    checkAccountContactIsNotAlreadyAPolicyContactRoleOfType( acctContact, role, identityValues );

    // now build the policy contact role
    PolicyContactRole pcr = (PolicyContactRole) newBeanInstance( role.getEntityType(), Collections.emptyList() );
    addToPolicyContactRoles( pcr );
    pcr.assignToSource( acr );
    return pcr;
  }

  @Override
  public boolean maybeCreatePrimaryNamedInsuredFromMainAccountContact()
  {
    // Returns false when a primary exists. Otherwise the account holder's contact becomes primary
    // through changePrimaryNamedInsuredTo, and the method returns true.
    if( getPrimaryNamedInsured() != null )
    {
      return false;
    }

    Account account = getPolicy().getAccount();
    AccountContact accountHolder = account.getAccountHolder().getAccountContact();
    changePrimaryNamedInsuredTo( accountHolder.getContact() );
    return true;
  }

  @Override
  public PolicyPriNamedInsured getPrimaryNamedInsured()
  {
    // Null when the period has no effective-dated fields.
    EffectiveDatedFields edf = getEffectiveDatedFields();
    return edf == null ? null : edf.getPrimaryNamedInsured();
  }

  @Override
  public PolicySecNamedInsured getSecondaryNamedInsured()
  {
    EffectiveDatedFields edf = getEffectiveDatedFields();
    return edf == null ? null : edf.getSecondaryNamedInsured();
  }

  @Override
  public PolicyAddress getPolicyAddress()
  {
    EffectiveDatedFields edf = getEffectiveDatedFields();
    return edf == null ? null : edf.getPolicyAddress();
  }

  @Override
  public void setPolicyAddress( PolicyAddress address )
  {
    EffectiveDatedFields edf = getEffectiveDatedFields();
    // Unlike the getters above, this setter has no null check on the effective-dated fields.
    edf.setPolicyAddress( address );
  }

  @Override
  public List<DiffItem> compareTo( DiffReason diffReason, PolicyPeriod p2 )
  {
    PolicyPeriod p1 = getOwner();
    // Periods that are not slices are turned into slices at their own edit effective date before
    // comparing.
    if( !p1.isSlice() )
    {
      p1 = p1.getSlice( p1.getEditEffectiveDate() );
    }

    if( !p2.isSlice() )
    {
      p2 = p2.getSlice( p2.getEditEffectiveDate() );
    }

    // Order the periods by slice date, except for multi-version job compares
    if( p1.getSliceDate().after( p2.getSliceDate() ) &&
        diffReason != DiffReason.TC_MULTIVERSIONJOB.getValue() )
    {
      PolicyPeriod p = p2;
      p2 = p1;
      p1 = p;
    }

    // The diff plugin produces the items for the two, possibly swapped, slices.
    return getPolicyPeriodDiffPlugin().compareBranches( diffReason, p1, p2 );
  }

  private IPolicyPeriodDiffPlugin getPolicyPeriodDiffPlugin()
  {
    return Plugins.get( IPolicyPeriodDiffPlugin.class );
  }

  @Override
  public List<DiffItem> getDiffItems( DiffReason diffReason )
  {
    return getDiffItems( diffReason, false );
  }

  @Override
  public List<DiffItem> getDiffItems( DiffReason diffReason, boolean useMergeBases )
  {
    IPolicyPeriodPlugin periodPlugin = getPolicyPeriodPlugin();
    // Every account syncable is prepared before the diff items are computed.
    for( AccountSyncable accountSyncable : periodPlugin.getAllAccountSyncables( getOwner() ) )
    {
      accountSyncable.prepareForDiff();
    }
    // The superclass's diff items are cast to DiffItem, then filtered by the diff plugin for the
    // given reason.
    List<DiffItem> diffItems = getDiffItems( useMergeBases ).stream().map( DiffItem.class::cast )
              .collect( Collectors.toList() );

    return filterDiffItems( diffReason, diffItems );
  }

  private List<DiffItem> filterDiffItems( DiffReason diffReason, List<DiffItem> diffItems )
  {
    diffItems = getPolicyPeriodDiffPlugin().filterDiffItems( diffReason, getOwner(), diffItems );

    return diffItems;
  }

  @Override
  public void clearAllTransactions()
  {
    // Collects the transactions first, then removes each one from its term, logging the count
    // before and "done" after.
    Set<Transaction> transactions = getAllTransactions();
    String logMsg =  "Removing " + transactions.size() + " transactions...";

    PCFinancialsLogger.logDebug(logMsg);
    transactions.forEach(Transaction::removeFromTerm);
    PCFinancialsLogger.logDebug(logMsg + "done");
  }

  @Override
  public Set<Transaction> getAllTransactions()
  {
    // Reads from the slice at period start. The arrays are found by reflection over PolicyPeriod's
    // properties whose component type is assignable to Transaction, and the set removes repeats.
    PolicyPeriod branch = getSlice( getPeriodStart() );
    // Array properties of type Transaction[] on PolicyPeriod
    Stream<IArrayPropertyInfo> transactionArrays = gatherTransactionArrayProperties();
    return transactionArrays.flatMap( arrayProp -> Arrays.stream( (Transaction[]) arrayProp.getAccessor().getValue( branch ) ) )
      .collect( Collectors.toSet() );
  }

  private Stream<IArrayPropertyInfo> gatherTransactionArrayProperties()
  {
    return PolicyPeriod.TYPE.get().getTypeInfo()
      .getProperties().stream()
      .filter( IArrayPropertyInfo.class::isInstance )
      .filter( prop -> TypeUtil.isNominallyOrStructurallyAssignable( Transaction.TYPE.get(), prop.getFeatureType().getComponentType() ) )
      .map( IArrayPropertyInfo.class::cast );
  }

  @Override
  public Set<Cost> getAllCosts()
  {
    Set<Cost> ret = new HashSet<>();
    // Costs are gathered from one representative version of each line, not only from the current
    // slice.
    for( PolicyLine policyLine : getRepresentativePolicyLines() )
    {
      ret.addAll( InternalMethods.asPolicyLineInternal( policyLine ).getMethodsDelegate().getCosts() );
    }
    return ret;
  }

  // computed from the costs on first access, then cached on the period
  @Override
  public MonetaryAmount getTaxAndSurchargesRPT()
  {
    // The value is cached on the owner's TaxSurchargesRPT field. Only a null field triggers a
    // recompute.
    MonetaryAmount taxSurcharges = getOwner().getTaxSurchargesRPT();
    if( taxSurcharges == null )
    {
      taxSurcharges = sumOfTaxAndSurchargeCosts( getOwner().getAllCosts(), getOwner().getPreferredSettlementCurrency() );
      getOwner().setTaxSurchargesRPT( taxSurcharges );
    }
    return taxSurcharges;
  }

  static MonetaryAmount sumOfTaxAndSurchargeCosts( Collection<Cost> costs, Currency currency )
  {
    // Starts from zero in the given currency. Only costs whose rate amount type is in the
    // taxes-and-surcharges filter are summed, using their billing actual amounts. For example,
    // qualifying costs of 10 and 5 plus a non-qualifying 100 sum to 15.
    MonetaryAmount sum = new MonetaryAmount( BigDecimal.ZERO, currency );
    List<? extends RateAmountType> taxAndSurchargeTypes = RateAmountType.TF_TAXESANDSURCHARGES.getTypeKeys();
    return costs.stream()
      .filter( cost -> taxAndSurchargeTypes.contains( cost.getRateAmountType() ) )
      .map( Cost::getActualAmountBilling )
      .reduce( sum, MonetaryAmount::add );
  }

  @Override
  public PolicyLine[] getRepresentativePolicyLines()
  {
    // Takes the first version from each version list of the Lines array, giving one line per list.
    List<EffDatedVersionList> versionLists = getOwner().getVersionList().getArray( PolicyPeriod.LINES_PROP.get() );
    return VLLoader.allVersions( versionLists, true ).values().stream()
      .map( beans -> beans.get( 0 ) )
      .toArray( PolicyLine[]::new );
  }

  @Override
  public void markValidQuote()
  {
    // Valid quote means maturity QUOTED; transactions and forms are left untouched.
    setQuoteMaturityLevel( QuoteMaturityLevel.TC_QUOTED );
    PCFinancialsLogger.logDebug( "Marked " + getOwner() + " as having a valid quote." );
  }

  @Override
  public void markInvalidQuote()
  {
    String logMsg = "Marking " + getOwner() + " as having an invalid quote...";
    PCFinancialsLogger.logDebug( logMsg );

    // An invalid quote drops maturity to UNRATED, hides the quote if the period is edit-locked,
    // clears transactions and removes newly added forms. markInvalidPostRatingQuote keeps
    // transactions and drops only to RATED. markInvalidRate clears transactions but keeps the
    // forms.
    setQuoteMaturityLevel( QuoteMaturityLevel.TC_UNRATED );
    if( isEditLocked() )
    {
      setQuoteHidden( true );
    }
    clearAllTransactions();
    removeAllNewlyAddedFormsInJava();
    PCFinancialsLogger.logDebug( logMsg + "done" );
  }

  @Override
  public void markInvalidPostRatingQuote()
  {
    String logMsg = "Marking " + getOwner() + " as having an invalid post-rating quote...";
    PCFinancialsLogger.logDebug( logMsg );
    setQuoteMaturityLevel( QuoteMaturityLevel.TC_RATED );
    if( isEditLocked() )
    {
      setQuoteHidden( true );
    }
    removeAllNewlyAddedFormsInJava();
    PCFinancialsLogger.logDebug( logMsg + "done" );
  }

  @Override
  public void markValidRate()
  {
    setQuoteMaturityLevel( QuoteMaturityLevel.TC_RATED );
    PCFinancialsLogger.logDebug( "Marked " + getOwner() + " as having a valid rate." );
  }

  @Override
  public void markInvalidRate()
  {
    String logMsg = "Marking " + getOwner() + " as having an invalid rate...";
    PCFinancialsLogger.logDebug( logMsg );
    setQuoteMaturityLevel( QuoteMaturityLevel.TC_UNRATED );
    if( isEditLocked() )
    {
      setQuoteHidden( true );
    }
    clearAllTransactions();
    PCFinancialsLogger.logDebug( logMsg + "done" );
  }

  @Override
  public IJobProcess getJobProcessInternal()
  {
    // Built lazily through the creation plugin and then reused.
    if( _jobProcess == null )
    {
      _jobProcess = (IJobProcess) ( (IJobProcessCreationPlugin) Plugins.get( IJobProcessCreationPlugin.class ) ).createJobProcess( getOwner() );
    }
    return _jobProcess;
  }

  private void removeAllNewlyAddedFormsInJava()
  {
    // removeAllNewlyAddedForms is invoked by reflection.
    // Only the slice on the edit effective date is cleared.
    ReflectUtil.invokeMethod( getOwner().getSlice( getOwner().getEditEffectiveDate() ), "removeAllNewlyAddedForms" );
  }

  @Override
  public Date getReferenceDateForCurrentJob( Jurisdiction state )
  {
    // The plugin first picks the reference date type for the state, then the date itself. A null
    // date is rejected with an IllegalStateException.
    IReferenceDatePlugin referenceDatePlugin = (IReferenceDatePlugin) PLDependencies.getPluginConfig().getPlugin( IReferenceDatePlugin.class );
    ReferenceDateType dateType = referenceDatePlugin.getReferenceDateType( getOwner(), state );
    Date referenceDateForLookup = referenceDatePlugin.getPeriodReferenceDate( getOwner(), dateType, state );
    if( referenceDateForLookup == null )
    {
      throw new IllegalStateException( "No reference date found for state " + state + ", policy " + getOwner() + " and UW company " + getOwner().getUWCompany() );
    }
    return referenceDateForLookup;
  }

  @Override
  public EffDated cloneBeanIntoSlice( EffDated bean, Date effectiveDate, Date expirationDate )
  {
    EffDated clonedBean;
    // When the requested window ends exactly where the bean starts, the bean is stretched back and
    // split rather than cloned. For example, a bean from D2 asked for D1..D2 is moved to start at
    // D1, split at D2, and its version at D1 is taken.
    if( expirationDate.equals( bean.getEffectiveDate() ) )
    {
      // Move the bean's effective date back, split it at the old effective date, and take the version at the new date
      bean.getUnslicedUntyped().setEffectiveDate( effectiveDate );
      bean.getUnslicedUntyped().splitUntyped( expirationDate );
      clonedBean = bean.getVersionListUntyped().getVersionAsOf( effectiveDate );
    }
    else
    {
      clonedBean = com.elnovio.pl.system.internal.InternalMethods.asEffDatedInternal( bean ).cloneIntoBranch( getOwner() );
      clonedBean.setEffectiveWindow( effectiveDate, expirationDate );
    }
    // The result is sliced at the owner's slice date when the bean is effective there, otherwise
    // at the requested effective date.
    Date returnSliceDate = clonedBean.isEffective( getOwner().getSliceDate() ) ? getOwner().getSliceDate() : effectiveDate;
    clonedBean = (EffDated) clonedBean.getSliceUntyped( returnSliceDate );
    return clonedBean;
  }

  private void rekey( Map<Key,Key> rekeyMap )
  {
    // Turns the old-to-new fixed ID map into Rekey entries, then rewrites foreign keys in this
    // period's bundle, limited to this branch's ID.
    Rekey[] rekeys = new Rekey[rekeyMap.size()];
    int i = 0;
    for( Key key : rekeyMap.keySet() )
    {
      rekeys[i++] = new Rekey( key, rekeyMap.get( key ) );
    }

    Set<Key> branchIds = new HashSet<>();
    branchIds.add( getID() );
    BundleEffDatedForeignKeyMap fkMap = new BundleEffDatedForeignKeyMap( getOwner().getBundle(), branchIds );
    fkMap.buildMap();
    fkMap.rekeyForeignKeys( rekeys, false );
  }

  @Override
  public Date[] getOOSSliceDates()
  {
    Set<Date> dates = new HashSet<>();

    // edit effective date plus the future slice dates
    dates.add( getOwner().getEditEffectiveDate() );
    dates.addAll( Arrays.asList( getFutureSliceDatesInPeriod() ) );
    Date[] datesArray = dates.toArray( new Date[dates.size()] );
    Arrays.sort( datesArray );
    return datesArray;
  }

  @Override
  public PolicyPeriod[] getOOSSlices()
  {
    return getOOSSlices( getOOSSliceDates() );
  }

  @Override
  public PolicyPeriod[] getOOSSlices( Date[] oosSliceDates )
  {
    // One slice per date, in the same order as the dates.
    PolicyPeriod[] periods = new PolicyPeriod[oosSliceDates.length];
    for( int i = 0; i < oosSliceDates.length; i++ )
    {
      periods[i] = getSlice( oosSliceDates[i] );
    }
    return periods;
  }

  @Override
  public DateRange getFirstOOSSliceDateRange()
  {
    // Finds the earliest future slice date, or uses period end when there is none. For example,
    // edit effective D1 with future dates D3 and D5 gives the range D1 to D3.
    Date endOfFirstOOSSlice = getPeriodEnd();
    for( Date date : getFutureSliceDatesInPeriod() )
    {
      endOfFirstOOSSlice = ( ( date.compareTo( endOfFirstOOSSlice ) ) < 0 ) ? date : endOfFirstOOSSlice;
    }
    return DateRange.allDatesBetween( getEditEffectiveDate(), endOfFirstOOSSlice );
  }

  @Override
  public List<DiffItem> getOOSChanges()
  {
    List<DiffItem> diffItems = new ArrayList<>();
    // Diffs are computed against merge bases. An out-of-sequence add is expanded into property
    // diffs for its changed slices; any other out-of-sequence item is kept as it is.
    for( DiffItem diffItem : getDiffItems( DiffReason.TC_APPLYCHANGES, true ) )
    {
      if( diffItem.isOOSChange() )
      {
        if( diffItem.isAdd() )
        {
          getModifiedFieldsForAddedSlices( diffItem.asAdd() ).forEachOrdered( diffItems::add );
        }
        else
        {
          // Add the item, not a clone.
          diffItems.add( diffItem );
        }
      }
    }
    return diffItems;
  }

  @Override
  public List<DiffItem> getOOSConflicts()
  {
    // Keeps only the out-of-sequence changes that are conflicts.
    List<DiffItem> diffItems = new ArrayList<>();
    for( DiffItem diffItem : getOOSChanges() )
    {
      if( diffItem.isOOSConflict() )
      {
        diffItems.add( diffItem );
      }
    }
    return diffItems;
  }

  @Override
  public void mergeOOSChanges( DiffItem[] resolvedConflicts )
  {
    // Syncables are prepared first. Then every non-conflicting change that can merge is merged,
    // and finally the resolved conflicts are applied.
    for( AccountSyncable syncable : getAllAccountSyncables() )
    {
      syncable.prepareForOOSMerge();
    }

    for( DiffItem change : getOOSChanges() )
    {
      if( !change.isOOSConflict() && change.canMergeOOSChange() )
      {
        change.mergeOOSChange();
      }
    }
    for( DiffItem resolvedConflict : resolvedConflicts )
    {
      if( resolvedConflict.canMergeOOSChange() )
      {
        Map valueMap = resolvedConflict.getValueMap();

        // Each resolved conflict's value map must hold a Boolean under ShouldOverride; a missing
        // entry fails on unboxing. True merges the change, false merges it only up to the first
        // conflict.
        if( (Boolean) valueMap.get( "ShouldOverride" ) )
        {
          resolvedConflict.mergeOOSChange();
        }
        else
        {
          resolvedConflict.mergeOOSChangeToFirstConflict();
        }
      }
    }
  }

  @Override
  public AccountSyncable[] getAllAccountSyncables()
  {
    IPolicyPeriodPlugin plugin = (IPolicyPeriodPlugin) Plugins.get( IPolicyPeriodPlugin.class );
    return plugin.getAllAccountSyncables( getOwner() );
  }

  @Override
  public DateRange getSliceDateRange()
    throws IllegalStateException
  {
    return getSliceDateRange( getEditEffectiveDate() );
  }

  /**
   * Filters some entity types from consideration when building slice dates: Costs and PeriodAnswers.
   *
   * @param entityType the type of entity to filter from the slice dates map
   * @return true if the entity type should be excluded from slice date logic.
   */
  public boolean shouldExcludeFromAllEffectiveDates( IEntityType entityType )
  {
    // True for Cost and PeriodAnswer types and their subtypes.
    boolean shouldExcludeType = TypeUtil.isNominallyOrStructurallyAssignable( Cost.TYPE.get(), entityType )
                                || TypeUtil.isNominallyOrStructurallyAssignable( PeriodAnswer.TYPE.get(), entityType );

    return shouldExcludeType;
  }

  @Override
  public DateRange getSliceDateRange( Date date )
    throws IllegalStateException
  {
    //Should be sorted
    List<Date> sliceBoundaries = Stream.concat( getAllEffectiveDates().stream(),
                                                Stream.of( getPolicy().getBoundEditEffectiveDates() ) )
      .distinct()
      .sorted()
      .filter(d -> ! d.before( getPeriodStart() ) && ! d.after( getPeriodEnd() ) )
      .collect( Collectors.toList() );

    // The list is empty only if no date falls within the period window.
    if( sliceBoundaries.size() < 1 )
    {
      throw new IllegalStateException( "SliceDateRange should at least return one date (PeriodStart)" );
    }

    if( !date.before( sliceBoundaries.get( 0 ) ) && !date.after( getPeriodEnd() ) )
    {
      Date leftBound = sliceBoundaries.stream()
        .filter(d -> !d.after( date ) )
        .max( Date::compareTo ).get();

      Date rightBound = sliceBoundaries.stream()
        .filter(d -> d.after( leftBound ) )
        .min( Date::compareTo )
        .orElse( getPeriodEnd() );

      return DateRange.allDatesBetween( leftBound, rightBound );
    }
    else
    {
      // A date before the first boundary or after period end is rejected.
      throw new IllegalStateException( "The current EditEffectiveDate falls outside the [minimumDate-PeriodEnd] defined by sliceBoundaries" );
    }
  }

  @Override
  public boolean isCanceledSlice()
  {
    // Only valid in slice mode. A slice counts as canceled from the cancellation date onward.
    if( getSliceDate() == null )
    {
      throw new IllegalStateException( "Cannot call in window mode" );
    }
    return isCanceled() && ( getSliceDate().compareTo( getCancellationDate() ) >= 0 );
  }

  /**
   * Returns the policy's bound edit effective dates that fall after the edit effective date and before the period end.
   *
   * @return the list of effective dates
   */
  @Override
  public Date[] getFutureBoundDatesInPeriod()
  {
    return getFutureBoundDate( getPolicy() );
  }

  @Override
  public Date[] getFutureBoundDatesInRewriteSourcePeriod()
  {
    // The source policy of a new-account rewrite. A null source gives an empty array through
    // getFutureBoundDate.
    return getFutureBoundDate( getPolicy().getRewrittenToNewAccountSource() );
  }

  @Override
  public Date[] getFutureSliceDatesInPeriod()
  {
    // If any line does not use all out-of-sequence slice dates, only the future bound dates are
    // returned, sorted and never cached.
    if( !supportsAllEffectiveDatesForOOSDetection() )
    {
      Date[] oosDates = getFutureBoundDatesInPeriod();
      Arrays.sort( oosDates );
      return oosDates;
    }

    Date[] oosDates = getAllOOSDates();
    if( oosDates == null )
    {
      // On a cache miss, future effective dates and future bound dates are merged, sorted and
      // cached for the current edit effective date.
      Set<Date> dates = new HashSet<>();

      //Add the future effective dates of the period
      for( Date date : getAllEffectiveDates() )
      {
        if( isDateInTheFuture( date ) )
        {
          dates.add( date );
        }
      }
      dates.addAll( Arrays.asList( getFutureBoundDatesInPeriod() ) );
      oosDates = dates.toArray( new Date[dates.size()] );
      Arrays.sort( oosDates );

      //cache as all oos dates
      setAllOOSDates( oosDates );
    }
    return oosDates;
  }

  private boolean supportsAllEffectiveDatesForOOSDetection()
  {
    // The line check uses this slice, or the slice at the edit effective date when in window mode.
    PolicyPeriod period = isSlice() ? getOwner() : getSlice( getEditEffectiveDate() );
    for( PolicyLine line : period.getLines() )
    {
      if( !InternalMethods.asPolicyLineInternal( line ).getMethodsDelegate().usesAllOOSSliceDates() )
      {
        return false;
      }
    }
    return true;
  }

  //In slice mode - delegate to master
  //In window mode - getEditEffectiveDate compare against cached dates and if different return null
  @Override
  public Date[] getAllOOSDates()
  {
    // Slices read their master's cache, so all slices of one branch share one cached array.
    if( isSlice() )
    {
      return InternalMethods.internal( (PolicyPeriod) getMaster() ).getAllOOSDates();
    }

    // A cache computed at another edit effective date is treated as missing.
    if( !( getEditEffectiveDate().equals( _oosDateCalculationEditEffectiveDate ) ) )
    {
      return null;
    }
    return _allOOSDates;
  }

  @Override
  public void setAllOOSDates( Date[] dates )
  {
    // A slice writes the master's cache and also its own fields.
    if( isSlice() )
    {
      InternalMethods.internal( (PolicyPeriod) getMaster() ).setAllOOSDates( dates );
    }

    _allOOSDates = dates;
    _oosDateCalculationEditEffectiveDate = getEditEffectiveDate();
  }

  @Override
  public Date[] getFutureBoundDate( Policy policy )
  {
    // A null policy gives an empty array. Both bounds are strict, so dates equal to the edit
    // effective date or to period end are left out.
    if( policy == null )
    {
      return new Date[0];
    }
    List<Date> dates = new LinkedList<>();
    for( Date date : policy.getBoundEditEffectiveDates() )
    {
      if( date.after( getEditEffectiveDate() ) && date.before( getPeriodEnd() ) )
      {
        dates.add( date );
      }
    }
    return dates.toArray( new Date[dates.size()] );
  }

  @Override
  public DateRange getEditEffectiveDateRange()
  {
    return DateRange.allDatesBetween( getOwner().getEditEffectiveDate(), getOwner().getPeriodEnd() );
  }

  @Override
  public boolean includes( Date date )
  {
    // Half-open window: the start is included and the end is excluded.
    return getPeriodStart().compareTo( date ) <= 0 &&
           getPeriodEnd().compareTo( date ) > 0;
  }

  @Override
  public Set<EffDatedVersionList> removeOrphanedEffDatedDateRanges()
  {
    return new OrphanedEffDatedRanges( getOwner() ).remove();
  }

  /**
   * Finds duplicate adds and copies fields from the new (duplicate) beans into the existing bean
   * and then removes the duplicates.
   */
  @Override
  public boolean mergeDuplicateAdds()
  {
    boolean toRemove = false;
    Set<EffDated> deferredRemovals = new HashSet<>();
    // Track beans which have already been processed here
    Set<EffDated> processedBeans = new HashSet<>();
    // Each successful merge marks all versions of the duplicate as processed so that later diffs
    // cannot match them.
    List<DiffItem> diffs = getDiffItems( DiffReason.TC_FINDDUPLICATES );
    for( DiffItem diff : diffs )
    {
      // Attempt to merge each duplicate add. If successful, sign it up for eventual removal
      if( mergeDuplicateAdd( diff, true, processedBeans ).getSecond() )
      {
        EffDated effDated = (EffDated) diff.getEffDatedBean();
        List<EffDated> allVersions = effDated.getVersionListUntyped().getAllVersionsUntyped();
        processedBeans.addAll( allVersions );
        EffDated firstVersion = allVersions.get( 0 );
        // Queues the first version's slice at its own effective date. Removal waits until all
        // diffs have been matched.
        deferredRemovals.add( (EffDated) firstVersion.getSliceUntyped( firstVersion.getEffectiveDate() ) );
        toRemove = true;
      }
    }
    deferredRemovals.stream().forEach( EffDated::remove );
    return toRemove;
  }

  private Pair<EffDated,Boolean> mergeDuplicateAdd( DiffItem diff, boolean excludeBeanSameFixedId, Set<EffDated> processedBeans )
  {
    // Only add and window diffs of effective-dated beans are considered. For adds, every version
    // is copied and the last copy's result is returned; for windows, the diff bean alone is
    // copied.
    if( ( diff instanceof DiffAdd || diff instanceof DiffWindow ) &&
        diff.getBean() instanceof EffDated )
    {
      EffDated potentialDuplicate = (EffDated) diff.getEffDatedBean();
      EffDated matchBean = findMatchInPeriod( potentialDuplicate, excludeBeanSameFixedId, processedBeans );
      if( matchBean != null )
      {
        Map<Key,Key> rekeys = new HashMap<>();
        Pair<EffDated,Boolean> copyResult = Pair.make( null, false );
        if( diff instanceof DiffAdd )
        {
          List<EffDated> allVersions = diff.getEffDatedBean().getVersionListUntyped().getAllVersionsUntyped();
          for( EffDated version : allVersions )
          {
            copyResult = copyFieldsToMatchBean( matchBean, version );
          }
        }
        else
        {
          copyResult = copyFieldsToMatchBean( matchBean, diff.getEffDatedBean() );
        }
        // References to the duplicate's fixed ID are redirected to the match's fixed ID.
        rekeys.put( potentialDuplicate.getFixedId(), matchBean.getFixedId() );
        rekey( rekeys );

        // Now renumber all current/future buildings after rekeying
        if( matchBean instanceof PolicyLocation )
        {
          PolicyLocation policyLocation = (PolicyLocation) matchBean;
          // New buildings under the merged location are renumbered once the rekey is done.
          policyLocation.getBuildingAutoNumberSeq().renumberNewBeans( policyLocation.getBuildings(), Building.BUILDINGNUM_PROP.get() );
        }
        return copyResult;
      }
    }
    return new Pair<EffDated,Boolean>( null, false );
  }

  @Override
  public void applyChangesFromBranch( PolicyPeriod sourcePeriod )
  {
    // Every applicable diff from the source is applied. The collected rekeys are applied in one
    // pass, and then the plugin hooks run.
    List<DiffItem> diffs = sourcePeriod.getDiffItems( DiffReason.TC_APPLYCHANGES );
    Map<Key, Key> rekeys = new HashMap<>(  );
    for( DiffItem diff : diffs )
    {
      if( diff.canApplyDiffToBranch( getOwner() ) )
      {
        applyDiffItemToBranch( rekeys, diff );
      }
    }
    rekey( rekeys );

    getPolicyPeriodPlugin().postApplyChangesFromBranch( getOwner(), sourcePeriod );
    getReinsurancePlugin().postApplyChangesFromBranch( getOwner() );
  }

  @Override
  public void applyChangesFromBranchForDate( PolicyPeriod sourcePeriod, Date newEffectiveDate )
  {
    List<DiffItem> diffs = sourcePeriod.getDiffItems( DiffReason.TC_APPLYCHANGES );
    Map<Key, Key> rekeys = new HashMap<>(  );
    // Apply DiffWindow first, correcting the windows before applying the new beans
    for( DiffItem diff : diffs)
    {
      if (diff.isWindow())
      {
        // Window diffs go first so that bean windows are corrected before new beans are placed.
        applySingleDiff( sourcePeriod, newEffectiveDate, diff );
      }
    }

    // Apply the rest of the diffs
    for( DiffItem diff : diffs)
    {
      if (!diff.isWindow())
      {
        applySingleDiff( sourcePeriod, newEffectiveDate, diff );
      }
    }

    rekey( rekeys );

    getPolicyPeriodPlugin().postApplyChangesFromBranch( getOwner(), sourcePeriod );
    getReinsurancePlugin().postApplyChangesFromBranch( getOwner() );
  }

  private void applySingleDiff( PolicyPeriod sourcePeriod, Date newEffectiveDate, DiffItem diff )
  {
    // A diff dated at the source's edit effective date is applied at the new date; any other diff
    // keeps its own date. For example, with source edit date D1, a diff at D1 goes to the new date
    // and a diff at D3 stays at D3.
    Date diffEffDate = getDiffEffectiveDate( diff );
    // Slice
    Date dateToApplyChanges = newEffectiveDate;

    if( !sourcePeriod.getEditEffectiveDate().equals( diffEffDate ) )
    {
      dateToApplyChanges = diffEffDate;
    }

    applyDiffItemToBranchAtEffectiveDate( diff, dateToApplyChanges );
  }

  protected static Date getDiffEffectiveDate( DiffItem item )
  {
    // Property, add and window diffs use the bean's effective date, and removes use its expiration
    // date. Diffs that are not effective-dated, and a null item, give null.
    Date effDate = null;
    if( item != null && item.isEffDated() )
    {
      if( item.isProperty() || item.isAdd() || item.isWindow() )
      {
        effDate = item.getEffDatedBean().getEffectiveDate();
      }
      else if( item.isRemove() )
      {
        effDate = item.getEffDatedBean().getExpirationDate();
      }
    }
    return effDate;
  }

  private void applyDiffItemToBranchAtEffectiveDate( DiffItem diff, Date effectiveDate )
  {
    IEntityType beanType = diff.getBean().getIntrinsicType();
    // Slicing is allowed unless the plugin lists the bean type as never-slice; for property diffs
    // the plugin must also approve. Otherwise the diff falls back to plain application when
    // allowed, and throws when not.
    Set<IEntityType> neverSliceTypes = getPolicyPeriodPlugin().returnTypesToNotDateSliceOnApplyDiff( getOwner() );
    //For property diffs, check if plugin allows date slicing on that property's type
    boolean sliceOK = !neverSliceTypes.contains( beanType ) &&
                      ( !diff.isProperty() || getPolicyPeriodPlugin().canDateSliceOnPropertyChange( diff.getBean() ) );

    boolean isEffDated = diff.isEffDated();
    if( isEffDated && sliceOK )
    {
      EffDated oldEffDatedBean = (EffDated) diff.getEffDatedBean();
      Key fixedId = oldEffDatedBean.getFixedId();

      if( diff.isRemove() )
      {
        // Finds the same fixed ID as of the target date and removes that slice.
        EffDatedBase newEffDated = getEffDatedBeanForEffectiveDateByFixedId( effectiveDate, fixedId );
        // If the bean to remove can't be found, leave it be
        if( newEffDated != null )
        {
          newEffDated.remove();
        }
      }
      else if( diff.isProperty() )
      {
        IPropertyInfo prop = diff.asProperty().getPropertyInfo();
        EffDatedBase newEffDated = getEffDatedBeanForEffectiveDateByFixedId( effectiveDate, fixedId );

        if( newEffDated == null )
        {
          // The bean must exist on the effective date for a property change to be applied
          throw new IllegalStateException( "applyDiffItemToBranchAtEffectiveDate() is not allowed to cross slice boundaries and thus must be able to find " +
                                           oldEffDatedBean + " on " + effectiveDate + ".  Either the bean is of a type that can typically be removed from" +
                                           " the period (e.g., Costs and Transactions) and should be filtered from diffs, or else the method is being called incorrectly." );
        }

        // copy
        if( prop instanceof IEntityPropertyInfo )
          newEffDated.setFieldValue( ( (IEntityPropertyInfo) prop ), com.elnovio.pl.system.internal.InternalMethods.asEffDatedInternal( oldEffDatedBean ).getRawFieldValue( ( (IEntityPropertyInfo) prop ) ) );
        else
          prop.getAccessor().setValue( newEffDated, prop.getAccessor().getValue( oldEffDatedBean ) );
      }
      else if( diff.isAdd() )
      {
        EffDated bean = (EffDated) diff.getEffDatedBean();
        // The diff first creates the bean at its original date. It is then found by fixed ID at
        // that date and moved to start on the target date.
        diff.applyDiffToBranch( getOwner() ); // create bean and copy new values
        EffDatedBase resultEffDated = getUnslicedEffDatedBeanForEffectiveDateByFixedId( bean.getEffectiveDate(), fixedId );
        // Move the new bean's effective date to the date being applied
        EffDated proxy = (EffDated) resultEffDated;
        proxy.setEffectiveDate( effectiveDate );
      }
      else if( diff.isWindow() )
      {
        // Find the bean we're changing and update it
        EffDatedBase resultEffDated = getUnslicedEffDatedBeanForEffectiveDateByFixedId( oldEffDatedBean.getEffectiveDate(), fixedId );
        // When no bean with that fixed ID exists on the old date, the diff is treated as a
        // possible duplicate add. Any match found gets the window from the target date to the old
        // expiration.
        if( resultEffDated == null )
        {
          // Could be an added object being reverted
          Pair<EffDated,Boolean> addResult = mergeDuplicateAdd( diff, false, Collections.<EffDated>emptySet() );
          EffDated effDated = addResult.getFirst();
          if( effDated != null )
          {
            effDated = (EffDated) effDated.getUnslicedUntyped();
            effDated.setEffectiveWindow( effectiveDate, oldEffDatedBean.getExpirationDate() );
          }
        }
      }
      else
      {
        throw new UnsupportedOperationException( "Could not apply diff to policy period \"" + getOwner().toString() + "\"" );
      }
    }
    else if( diff.canApplyDiffToBranch( getOwner() ) )
    {
      diff.applyDiffToBranch( getOwner() );
      return;
    }
    else
    {
      throw new UnsupportedOperationException( "Could not apply diff to policy period \"" + getOwner().toString() + "\"" );
    }
  }

  private EffDatedBase getEffDatedBeanForEffectiveDateByFixedId( Date effectiveDate, Key fixedId )
  {
    // Takes the unsliced version as of the date, then its slice at that date. Null when no version
    // exists then.
    EffDatedBase newEffDated = getUnslicedEffDatedBeanForEffectiveDateByFixedId( effectiveDate, fixedId );
    if( newEffDated != null )
    {
      newEffDated = newEffDated.getSliceUntyped( effectiveDate );
    }
    return newEffDated;
  }

  private EffDated getUnslicedEffDatedBeanForEffectiveDateByFixedId( Date effectiveDate, Key fixedId )
  {
    // Builds a version list for the fixed ID within this branch and takes the version as of the
    // date.
    EffDatedVersionList vl = EffDatedUtil.createVersionList( getOwner(), fixedId );
    EffDatedBase untypedSlice = vl.getVersionAsOf( effectiveDate );
    return (EffDated) untypedSlice;
  }

  private void applyDiffItemToBranch( Map<Key,Key> rekeys, DiffItem diff )
  {
    if( diff instanceof DiffAdd && diff.getBean() instanceof EffDated )
    {
      // When a logically matching bean already exists, every version of the added bean is copied
      // into the first match and its fixed ID is queued for rekeying. Without a match, a new bean
      // is created.
      List<EffDated> matchBeans = findMatchesInPeriod( (EffDated) diff.getEffDatedBean(), false );
      if( !matchBeans.isEmpty() )
      {
        EffDated matchBean = matchBeans.get( 0 );
        List<EffDated> allVersions = diff.getEffDatedBean().getVersionListUntyped().getAllVersionsUntyped();
        for( EffDated version : allVersions )
        {
          copyFieldsToMatchBean( matchBean, version );
        }
        rekeys.put( diff.getEffDatedBean().getFixedId(), matchBean.getFixedId() );
      }
      else
      {
        diff.applyDiffToBranch( getOwner() ); // create bean with a new fixed ID and copy new values
      }
    }
    else
    {
      diff.applyDiffToBranch( getOwner() ); // create bean and copy new values
    }
  }

  private List<EffDated> findMatchesInPeriod( EffDated bean, boolean excludeSameFixedId )
  {
    // Only beans that implement EffDatedLogicalMatcher can find matches; all others get an empty
    // list.
    if( bean instanceof EffDatedLogicalMatcher )
    {
      return ( (EffDatedLogicalMatcher) bean ).findMatchesInPeriodUntyped( getOwner(), excludeSameFixedId );
    }
    else
    {
      return Collections.emptyList();
    }
  }

  private EffDated findMatchInPeriod( EffDated bean, boolean excludeSameFixedId, Set<EffDated> processedBeans )
  {
    // Returns the first match not yet processed, or null.
    return findMatchesInPeriod( bean, excludeSameFixedId ).stream()
      .filter( match -> !processedBeans.contains( match ) )
      .findFirst()
      .orElse( null );
  }

  private Pair<EffDated,Boolean> copyFieldsToMatchBean( EffDated matchBean, EffDated copySource )
  {
    if( !com.elnovio.pl.system.internal.InternalMethods.asEffDatedInternal( matchBean ).isAutoSplit() && matchBean instanceof EffDatedCopyable )
    {
      // A copyable bean that is not auto-split has its window widened to cover both beans. For
      // example, a match at D2..D5 and a source at D1..D4 give D1..D5. Its basic fields are then
      // copied, and the result is (null, true).
      matchBean.setEffectiveWindow( DateTimeUtil.getEarlierOfTwoDates( matchBean.getEffectiveDate(), copySource.getEffectiveDate() ),
                                    DateTimeUtil.getLaterOfTwoDates( matchBean.getExpirationDate(), copySource.getExpirationDate() ) );
      ( (EffDatedCopyable) matchBean ).copyBasicFieldsFromBeanUntyped( copySource );
      return new Pair<>( null, true );
    }
    else if( matchBean instanceof EffDatedLogicalMatcher )
    {
      // For logical matchers, the match is cloned into the right slice first and the fields are
      // copied into that clone, which is returned. Any other bean gives (null, false).
      EffDated targetBean = cloneReAddedDiffIntoCorrectSlice( matchBean, copySource );
      if( targetBean instanceof EffDatedCopyable )
      {
        ( (EffDatedCopyable) targetBean ).copyBasicFieldsFromBeanUntyped( copySource );
      }
      return new Pair<>( targetBean, true );
    }
    return new Pair<>( null, false );
  }

  private EffDated cloneReAddedDiffIntoCorrectSlice( EffDated matchBean, EffDated copySource )
  {
    // Decides whether the match lives in a period that follows the source's branch.
    PolicyPeriod targetPeriod = (PolicyPeriod) matchBean.getBranchUntyped();
    // Determine whether the target is a future period of the source's branch
    boolean isFuturePeriod = com.elnovio.pl.system.internal.InternalMethods.asEffDatedBranchInternal( copySource.getBranchUntyped() ).isFuturePeriod( targetPeriod );

    // For future periods, use the period start of the target period instead of the source's effective date
    Date targetEffDate = isFuturePeriod ? targetPeriod.getPeriodStart() : copySource.getEffectiveDate();
    // For a future period the clone covers the target period's start up to the match's effective
    // date. It is made only if the source bean is still effective at the end of its own period.
    Date targetExpDate = isFuturePeriod ? matchBean.getEffectiveDate() : copySource.getExpirationDate();

    if( isFuturePeriod && !isEffectiveAtEndOfPeriod( copySource ) )
    {
      // If it won't be present at the end of the source period, there's no need to clone it.
      return null;
    }
    else if( !isFuturePeriod )
    {
      // End at the first later version of the bean inside the target window. Prevents overlaps.
      targetExpDate = getTargetBeanExpDate( matchBean, targetEffDate, targetExpDate );
    }

    // A version that starts before the target date is expired there and the rest is cloned. A
    // version starting exactly on the target date is reused. When no version exists, the bean is
    // cloned.
    EffDated matchBeanAtSlice = matchBean.getVersionListUntyped().getVersionAsOf( targetEffDate );
    EffDated targetBean;
    if( matchBeanAtSlice != null )
    {
      // Slice manually
      if( matchBeanAtSlice.getEffectiveDate().before( targetEffDate ) )
      {
        matchBeanAtSlice.setExpirationDate( targetEffDate );
        targetBean = targetPeriod.cloneBeanIntoSlice( matchBean, targetEffDate, targetExpDate );
      }
      else
      {
        targetBean = matchBeanAtSlice;
      }
    }
    else
    {
      // No matching bean is present at the target date, so just add now
      targetBean = targetPeriod.cloneBeanIntoSlice( matchBean, targetEffDate, targetExpDate );
    }
    return (EffDated) targetBean.getSliceUntyped( targetEffDate );
  }

  private Date getTargetBeanExpDate( EffDated bean, Date targetEffDate, Date targetExpDate )
  {
    // Loop over _all_ versions, since we're actually going to be hitting outside of the window we're cloning into.
    List<EffDated> beanVersions = bean.getVersionListUntyped().getAllVersionsUntyped();
    // Returns the effective date of the first version, in list order, that starts strictly inside
    // the target window. Otherwise the window end is returned unchanged.
    for( EffDated checkBean : beanVersions )
    {
      if( checkBean.getEffectiveDate().after( targetEffDate ) && checkBean.getEffectiveDate().before( targetExpDate ) )
      {
        return checkBean.getEffectiveDate();
      }
    }
    return targetExpDate;
  }

  private boolean isEffectiveAtEndOfPeriod( EffDated bean )
  {
    EffDatedBranch branch = bean.getBranchUntyped();
    // The last date is the cancellation date for a canceled branch, otherwise period end, adjusted
    // by getTraversalDate before the check.
    Date lastDate = branch.isCanceled() ? branch.getCancellationDate() : branch.getPeriodEnd();
    lastDate = EffDatedBeanProxy.getTraversalDate( lastDate );
    return bean.isEffective( lastDate );
  }

  @Override
  public List<IEntityType> getTransactionTypes()
  {
    // Keeps the referencing types assignable to Transaction.
    return Lists.newArrayList(Iterables.filter( getReferencingTypes(), type -> TypeUtil.isNominallyOrStructurallyAssignable( Transaction.TYPE.get(), (IEntityType) type ) ));
  }

  @Override
  public Date getReferenceDate()
  {
    // Reference date for the period's base state.
    return getReferenceDateForCurrentJob( getBaseState() );
  }

  @Override
  public void createAndAddLines()
  {
    // Lines must not exist yet. One line is created per product pattern in product order, and then
    // a primary location is created if missing.
    Throw.illegalStateUnless( getLines().length == 0 ? null : DisplayKey.get( "Java.PolicyPeriod.Error.LinesAlreadyExist" ) );

    for( ProductPolicyLinePattern policyLinePattern : getPolicy().getProduct().getProductPolicyLinePatterns() )
    {
      createPolicyLine( policyLinePattern.getPolicyLinePattern() );
    }

    maybeCreatePrimaryLocationFromPrimaryAccountLocation();
  }

  @Override
  protected Set<IEntityPropertyInfo> getMutableFields()
  {
    Set<IEntityPropertyInfo> infoInternalSet = super.getMutableFields();
    // Adds the PNI contact denormalization, the archive bookkeeping properties, DoNotDestroy and
    // the temporary clone status to the superclass's mutable-field set.
    infoInternalSet.add( PolicyPeriod.PNICONTACTDENORM_PROP.get() );
    infoInternalSet.add( Extractable.ARCHIVEPARTITION_DYNPROP.get( PolicyPeriod.TYPE.get() ) );
    infoInternalSet.add( RootInfo.ARCHIVEDATE_DYNPROP.get( PolicyPeriod.TYPE.get() ) );
    infoInternalSet.add( RootInfo.ARCHIVEFAILUREDETAILS_DYNPROP.get( PolicyPeriod.TYPE.get() ) );
    infoInternalSet.add( RootInfo.ARCHIVEFAILURE_DYNPROP.get( PolicyPeriod.TYPE.get() ) );
    infoInternalSet.add( RootInfo.ARCHIVESCHEMAINFO_DYNPROP.get( PolicyPeriod.TYPE.get() ) );
    infoInternalSet.add( RootInfo.ARCHIVESTATE_DYNPROP.get( PolicyPeriod.TYPE.get() ) );
    infoInternalSet.add( RootInfo.EXCLUDEREASON_DYNPROP.get( PolicyPeriod.TYPE.get() ) );
    infoInternalSet.add( RootInfo.EXCLUDEDFROMARCHIVE_DYNPROP.get( PolicyPeriod.TYPE.get() ) );
    infoInternalSet.add( PolicyPeriod.DONOTDESTROY_PROP.get() );
    infoInternalSet.add( PolicyPeriod.TEMPORARYCLONESTATUS_PROP.get() );
    return infoInternalSet;
  }

  public int getPlatformMajorVersion()
  {
    return _rootInfoDelegate.getPlatformMajorVersion();
  }

  public int getPlatformMinorVersion()
  {
    return _rootInfoDelegate.getPlatformMinorVersion();
  }

  public int getApplicationMajorVersion()
  {
    return _rootInfoDelegate.getApplicationMajorVersion();
  }

  public int getApplicationMinorVersion()
  {
    return _rootInfoDelegate.getApplicationMinorVersion();
  }

  public int getExtensionsVersion()
  {
    return _rootInfoDelegate.getExtensionsVersion();
  }

  public String getVersionString()
  {
    // The version string comes from the metadata version provider for this owner.
    return MetadataVersionProviderBase.getVersionString( getOwner() );
  }

  @Override
  public void checkArchiveEligibility()
  {
    _rootInfoDelegate.runCommonRequiredArchiveEligibilityChecks();
  }

  @Override
  public void setRoot( KeyableBean root )
  {
    // This is a top-level graph object which will only ever have itself as the root.
    if( !getOwner().equals( root ) )
    {
      throw new IllegalArgumentException( "Tried to change root: " + getOwner() + " to: " + root );
    }
  }

  @Override
  public Extractable getRoot()
  {
    return getOwner();
  }

  @Override
  public void updateInfoOnArchive()
  {
    // The term is fully archived unless another period on the same term has not been archived yet
    PolicyPeriod[] periods = getPolicy().getPeriods();
    PolicyTermArchiveState newTermState = PolicyTermArchiveState.TC_FULLYARCHIVED;
    PolicyTerm currentTerm = getPolicyTerm();

    for( PolicyPeriod period : periods )
    {
      // Another period on the same term with a null archive state makes the term only partially
      // archived. The archive source is informed afterwards.
      if( period.getPolicyTerm().equals( currentTerm ) &&
          period.getArchiveState() == null &&
          !period.equals( getOwner() ) )
      {
        newTermState = PolicyTermArchiveState.TC_PARTIALLYARCHIVED;
        break;
      }
    }
    currentTerm.setFieldValue( PolicyTerm.POLICYTERMARCHIVESTATE_PROP.get(), newTermState );

    IArchiveSource archiveSource = Plugins.get( IArchiveSource.class );
    archiveSource.updateInfoOnStore( getOwner() );
  }

  public void scheduleForArchive()
  {
    // Archiving is not scheduled through this method
    throw new UnsupportedOperationException( "We use the archiving internal tools page to bypass the batch process in PC." );
  }

  @Override
  public void runArchiveWithTrace()
  {
    _rootInfoDelegate.runArchiveWithTrace( getOwner() );
  }

  @Override
  public void clearTraceDetails()
  {
    _rootInfoDelegate.clearTraceDetails();
  }

  @Override
  public boolean hasTraceDetails()
  {
    return _rootInfoDelegate.hasTraceDetails();
  }

  @Override
  public String getTraceDetails()
  {
    return _rootInfoDelegate.getTraceDetails();
  }

  @Override
  public boolean hasQuotingToken()
  {
    // Slices forward to the master, so only the master's flag is read or changed.
    if( getOwner().isSlice() )
    {
      return InternalMethods.internal( (PolicyPeriod) getMaster() ).hasQuotingToken();
    }
    return _hasQuotingToken;
  }

  @Override
  public void acquireQuotingToken()
  {
    if( getOwner().isSlice() )
    {
      InternalMethods.internal( (PolicyPeriod) getMaster() ).acquireQuotingToken();
    }
    else
    {
      _hasQuotingToken = true;
    }
  }

  @Override
  public void releaseQuotingToken()
  {
    if( getOwner().isSlice() )
    {
      InternalMethods.internal( (PolicyPeriod) getMaster() ).releaseQuotingToken();
    }
    else
    {
      _hasQuotingToken = false;
    }
  }

  /**
   * Checks to make sure the period status in the database is not quoting before committing.
   */
  protected void checkForCommitRestraints()
  {
    // Periods holding the token and new periods skip the check. Otherwise the period is reloaded
    // in a bundle that is never persisted, and a QUOTING status in the database blocks the commit.
    if( hasQuotingToken() )
    {
      return;
    }
    else if( getOwner().isNew() )
    {
      return;
    }

    Bundle transientBundle = new NeverPersistedBundle();
    PolicyPeriod periodInDB = (PolicyPeriod) transientBundle.loadBean( getOwner().getID() );
    if( PolicyPeriodStatus.TC_QUOTING.equals( periodInDB.getStatus() ) )
    {
      throw new DisplayableException( DisplayKey.get( "Java.PolicyPeriod.Error.PeriodCannotBeCommitted" ) );
    }
  }

  @Override
  public void startQuoting()
  {
    // The token is acquired before the commit. If checkForCommitRestraints runs during that
    // commit, it returns at once. New periods are not committed here.
    getOwner().setStatus( PolicyPeriodStatus.TC_QUOTING );
    acquireQuotingToken();
    if( !getOwner().isNew() )
    {
      getOwner().getBundle().commit();
    }
  }

  @Override
  public void clearOOSDateCache()
  {
    // Clears the superclass cache and also this class's cached out-of-sequence dates.
    super.clearOOSDateCache();
    // also clear the cached oos dates
    setAllOOSDates( null );
  }

  @Override
  public void clearOOSDateCacheIfNeeded( Date newEff, Date newExp )
  {
    super.clearOOSDateCacheIfNeeded( newEff, newExp );
    // set allOOSDates on the master
    if( shouldFlushOOSDateCache( newEff, newExp ) )
    {
      setAllOOSDates( null );
    }
  }

  boolean shouldFlushOOSDateCache( Date newEff, Date newExp )
  {
    // A zero-length window flushes the cache. So does a new date in the future range that the
    // cached set lacks. With no cache present, nothing is flushed.
    if( newEff.equals( newExp ) )
    {
      return true;
    }
    
    //get all oos dates
    Date[] allOOSDates = getAllOOSDates();
    if( allOOSDates != null )
    {
      //if a new date is not in allOOSDates the cache is stale
      Set<Date> oosDatesSet = new HashSet( Arrays.asList( allOOSDates ) );
      
      //only checking for dates in the future since that is the range we use to get to allOOSDates
      if( ( isDateInTheFuture( newEff ) && !oosDatesSet.contains( newEff ) ) ||
          ( isDateInTheFuture( newExp ) && !oosDatesSet.contains( newExp ) ) )
      {
        return true;
      }
    }
    return false;
  }

  private boolean isDateInTheFuture( Date date )
  {
    // Strictly between the edit effective date and period end.
    return date.after( getEditEffectiveDate() ) 
           && date.before( getPeriodEnd() );
  }

  @Override
  public void finishRating()
  {
    // Rating rolls the status back to Draft.
    maybeRollBackStatusAndReleaseQuotingToken( PolicyPeriodStatus.TC_DRAFT );
  }

  @Override
  public void finishQuoting()
  {
    finishQuotingWithRollbackStatus( PolicyPeriodStatus.TC_DRAFT );
  }

  @Override
  public void finishPostRatingQuoting()
  {
    finishQuotingWithRollbackStatus( PolicyPeriodStatus.TC_RATED );
  }

  private void finishQuotingWithRollbackStatus( PolicyPeriodStatus rollbackStatus )
  {
    // The status is rolled back only from QUOTING. A persisted period is committed, its merge
    // bases removed and committed again, and the token is released after those commits.
    maybeRollBackStatusAndReleaseQuotingToken( rollbackStatus );

    // Clone the quote for storage if the period is persisted, has a valid quote and quote cloning is enabled
    if( !isNew() &&
        getOwner().isValidQuote() &&
        Plugins.isEnabled( PolicyPeriodQuoteClonePlugin.class ) )
    {
      PolicyPeriodQuoteClonePlugin plugin = Plugins.get( PolicyPeriodQuoteClonePlugin.class );
      if( plugin.shouldCloneQuote( getOwner() ) )
      {
        PolicyPeriod clonedPeriod = createCloneForQuoteStorage();
        plugin.processClonedPolicyPeriod( clonedPeriod );
      }
    }
  }

  private void maybeRollBackStatusAndReleaseQuotingToken( PolicyPeriodStatus rollbackStatus )
  {
    if( PolicyPeriodStatus.TC_QUOTING.equals( getOwner().getStatus() ) )
    {
      getOwner().setStatus( rollbackStatus );
    }
    if( !getOwner().isNew() )
    {
      getBundle().commit();
      removeMergeBases();
      getBundle().commit();
    }
    releaseQuotingToken();
  }

  @Override
  public void unlockFromQuoting()
  {
    User currentUser = PLDependencies.getCommonDependencies().getCurrentUser();
    // Without the reset-quoting-lock permission an exception is thrown. With it, the database
    // copy's status decides: a quote-in-progress status gets the token and Draft in this bundle,
    // without a commit here; any other status changes nothing.
    if( com.elnovio.pl.system.internal.InternalMethods.asUserInternal( currentUser ).hasPermission( getOwner(), PolicyPeriodPermKeys.RESETQUOTINGLOCK ) )
    {
      // Reset the status to Draft only if the status in the database is a quote-in-progress status
      Bundle transientBundle = new NeverPersistedBundle();
      PolicyPeriod periodInDB = (PolicyPeriod) transientBundle.loadBean( getOwner().getID() );
      if( PolicyPeriodStatus.TF_QUOTEINPROGRESS.getTypeKeys().contains( periodInDB.getStatus() ) )
      {
        acquireQuotingToken();
        setStatus( PolicyPeriodStatus.TC_DRAFT );
      }
    }
    else
    {
      throw new InsufficientPermissionException( DisplayKey.get( "Java.PolicyPeriod.Error.Permission.UnlockFromQuoting" ), PolicyPeriodPermKeys.RESETQUOTINGLOCK );
    }
  }

  @Override
  public void recordAndDeleteOutgoingBasedOnLinks()
  {
    // Links are recorded only if this branch has none yet. The basedOn references are cleared in
    // either case.
    boolean hasLinks = hasCrossTermLinks();
    for( IEntityType type : getReferencingTypes() )
    {
      // Only types the domain graph does not retain are processed.
      if( !PLDependencies.getDomainGraphSupport().retainEntity( type ) )
      {
        if( !hasLinks )
        {
          // Create the CrossTermLinks
          Query query = Queries.createQuery( type );
          query.compare( EffDated.BRANCHID_DYNPROP.get( type ), Relop.Equals, getID() );
          query.compare( EffDated.BASEDONID_DYNPROP.get( type ), Relop.NotEquals, null );
          for( Object o : query.select() )
          {
            EffDated effDated = (EffDated) o;
            String ownerPublicID = effDated.getPublicID();
            // Each link stores the type's relative name, the owner and target public IDs and this
            // branch's ID, which is enough to rebuild the reference later.
            String targetPublicID = effDated.getBasedOnUntyped().getPublicID();
            InsertBuilder ctlInsertBuilder = new InsertBuilder( CrossTermLink.TYPE.get() );
            ctlInsertBuilder.mapColumn( CrossTermLink.LINKTYPE_PROP.get(), type.getRelativeName() );
            ctlInsertBuilder.mapColumn( CrossTermLink.OWNER_PROP.get(), ownerPublicID );
            ctlInsertBuilder.mapColumn( CrossTermLink.TARGET_PROP.get(), targetPublicID );
            ctlInsertBuilder.mapColumn( CrossTermLink.OWNINGBRANCH_PROP.get(), getID() );
            ctlInsertBuilder.execute();
          }
        }

        // Delete the links so that they can be archived safely
        UpdateBuilder deleteLinkUpdateBuilder = new UpdateBuilder( type );
        deleteLinkUpdateBuilder.set( EffDated.BASEDONID_DYNPROP.get( type ), null );
        ISimpleQueryBuilder deleteLinkQuery = deleteLinkUpdateBuilder.getQuery();
        deleteLinkQuery.compare( EffDated.BRANCHID_DYNPROP.get( type ), Relop.Equals, getID() );
        deleteLinkQuery.compare( EffDated.BASEDONID_DYNPROP.get( type ), Relop.NotEquals, null );
        // Clears BasedOnID through one update statement for this branch's rows of that type.
        deleteLinkUpdateBuilder.execute();
      }
    }
  }

  @Override
  public void relinkOutgoingBasedOnLinksIfPresent()
  {
    // Relinks only when a basedOn period exists and is not archived. Each owner and target is
    // loaded by public ID from the database or the bundle, and the owner's basedOn is restored.
    // The links themselves are left in place.
    if( this.getBasedOn() != null && !this.getBasedOn().isArchived() )
    {
      Iterator<CrossTermLink> itr = getCrossTermLinksIterator();
      while( itr.hasNext() )
      {
        CrossTermLink link = itr.next();
        String typeName = link.getLinkType();
        IEntityType type = (IEntityType) TypeSystem.getByFullName( ENTITY_NAMESPACE + typeName );
        String ownerPubId = link.getOwner();
        String targetPubId = link.getTarget();

        EffDated owner = (EffDated) BundleUtil.getBeanFromDBOrBundleByPublicID( type, ownerPubId, getBundle() );
        KeyableBean newTarget = BundleUtil.getBeanFromDBOrBundleByPublicID( type, targetPubId, getBundle() );
        owner.setFieldValue( EffDated.BASEDONID_DYNPROP.get( type ), newTarget );
      }
    }
  }

  @Override
  public boolean hasArchiveObjectsAttached()
  {
    return hasCrossTermLinks();
  }

  @Override
  public boolean hasCrossTermLinks()
  {
    // True when any link row has this branch as its owning branch.
    return !getCrossTermLinksQuery().select().isEmpty();
  }

  @Override
  public Iterator<CrossTermLink> getCrossTermLinksIterator()
  {
    return getCrossTermLinksQuery().select().iterator();
  }

  private Query<CrossTermLink> getCrossTermLinksQuery()
  {
    Query<CrossTermLink> query = Queries.createQuery( CrossTermLink.TYPE.get() );
    query.compare( CrossTermLink.OWNINGBRANCH_PROP.get(), Relop.Equals, getID() );
    return query;
  }

  @Override
  protected boolean canCreateNewBranch()
  {
    // Legacy-conversion periods may also branch, in addition to those the superclass allows.
    return super.canCreateNewBranch() || getStatus().equals( PolicyPeriodStatus.TC_LEGACYCONVERSION );
  }

  @Override
  public String getSolrUniqueKey()
  {
    ISolrSearchPlugin solrSearchPlugin = (ISolrSearchPlugin) Plugins.get( ISolrSearchPlugin.class );
    return solrSearchPlugin.getSolrUniqueKey( getOwner() );
  }

  @Override
  public PaymentPlanData[] retrievePaymentPlans()
  {
    // Plans are fetched and filtered first, and their amounts are filled in afterwards.
    PaymentPlanData[] paymentPlans = retrievePaymentPlansWithoutSettingBillingAmounts();
    updateBillingAmountsOnInstallmentsPlans( paymentPlans );
    return paymentPlans;
  }

  @Override
  public PaymentPlanData[] retrievePaymentPlansWithoutSettingBillingAmounts()
  {
    PCLoggerCategory.BILLING_SYSTEM_PLUGIN.info( "Retrieving available payment plans from Billing System, branch: " + getOwner() );
    PaymentPlanData[] allPaymentPlans = ( (IBillingSystemPlugin) Plugins.get( IBillingSystemPlugin.class ) ).retrieveAllPaymentPlans( getOwner() );
    PCLoggerCategory.BILLING_SYSTEM_PLUGIN.info( "Retrieved " + allPaymentPlans.length + " payment plans from Billing System, branch: " + getOwner() );

    // The billing plugin's full list goes through the payment plugin's reporting-plan filter
    // before being returned.
    return ( (IPolicyPaymentPlugin) Plugins.get( IPolicyPaymentPlugin.class ) ).filterReportingPlans( getOwner(), allPaymentPlans );
  }

  @Override
  public void updateBillingAmountsOnInstallmentsPlans( PaymentPlanData[] paymentPlans )
  {
    // set installment plan amounts
    PCLoggerCategory.BILLING_SYSTEM_PLUGIN.info( "Setting downpayment, installment and total amount for " + paymentPlans.length + " payment plans, branch: " + getOwner() );
    ( (IBillingSystemPlugin) Plugins.get( IBillingSystemPlugin.class ) ).setDownPaymentInstallmentTotalForAllInstallmentsPlans( getOwner(), paymentPlans );
  }

  private void setDoNotDestroy( Boolean value )
  {
    InternalMethods.internal( getOwner() ).setDoNotDestroy( value );
  }

  private void setEditLocked( Boolean value )
  {
    InternalMethods.internal( getOwner() ).setEditLocked( value );
  }

  private void setPolicyTerm( PolicyTerm value )
  {
    InternalMethods.internal( getOwner() ).setPolicyTerm( value );
  }

  private AutoNumberSequence getLocationAutoNumberSeq()
  {
    return getOwner().getLocationAutoNumberSeq();
  }

  private Date getWrittenDate()
  {
    return getOwner().getWrittenDate();
  }

  private String getPolicyNumber()
  {
    return getOwner().getPolicyNumber();
  }

  private CalculationMethod getRefundCalcMethod()
  {
    return getOwner().getRefundCalcMethod();
  }

  private String getBranchName()
  {
    return getOwner().getBranchName();
  }

  private Integer getBranchNumber()
  {
    return getOwner().getBranchNumber();
  }

  private PolicyPeriodWorkflow[] getWorkflows()
  {
    return getOwner().getWorkflows();
  }

  private void setActiveWorkflow( PolicyPeriodWorkflow value )
  {
    InternalMethods.internal( getOwner() ).setActiveWorkflow( value );
  }

  private ProducerCode getProducerCodeOfRecord()
  {
    return getOwner().getProducerCodeOfRecord();
  }

  private Boolean isAssignedRisk()
  {
    return getOwner().isAssignedRisk();
  }

  private Key getPolicyTermID()
  {
    return InternalMethods.internal( getOwner() ).getPolicyTermID();
  }

  private void setTermNumber( Integer value )
  {
    InternalMethods.internal( getOwner() ).setTermNumber( value );
  }

  private Integer getTermNumber()
  {
    return getOwner().getTermNumber();
  }

  private Key getPolicyID()
  {
    return InternalMethods.internal( getOwner() ).getPolicyID();
  }

  private PolicyPeriodWorkflow getActiveWorkflow()
  {
    return getOwner().getActiveWorkflow();
  }

  private Boolean isPreempted()
  {
    return getOwner().isPreempted();
  }

  private UWCompany getUWCompany()
  {
    return getOwner().getUWCompany();
  }

  private void removeFromPolicyContactRoles( PolicyContactRole element )
  {
    InternalMethods.internal( getOwner() ).removeFromPolicyContactRoles( element );
  }

  private PolicyContactRole[] getPolicyContactRoles()
  {
    return getOwner().getPolicyContactRoles();
  }

  private void addToPolicyContactRoles( PolicyContactRole element )
  {
    InternalMethods.internal( getOwner() ).addToPolicyContactRoles( element );
  }

  private EffectiveDatedFields getEffectiveDatedFields()
  {
    return getOwner().getEffectiveDatedFields();
  }

  private void setQuoteMaturityLevel( QuoteMaturityLevel value )
  {
    InternalMethods.internal( getOwner() ).setQuoteMaturityLevel( value );
  }

  @Override
  public boolean isValidQuote()
  {
    return maturityIsAtLeast( QuoteMaturityLevel.TC_QUOTED );
  }

  @Override
  public boolean isValidRate()
  {
    return maturityIsAtLeast( QuoteMaturityLevel.TC_RATED );
  }

  private boolean maturityIsAtLeast( QuoteMaturityLevel maturityLevel )
  {
    // Maturity is compared by typekey priority, so the check passes at the given level or any
    // higher one.
    return InternalMethods.internal( getOwner() ).getQuoteMaturityLevel().getPriority() >= maturityLevel.getPriority();
  }

  private Boolean isEditLocked()
  {
    return getOwner().isEditLocked();
  }

  private void setQuoteHidden( Boolean value )
  {
    InternalMethods.internal( getOwner() ).setQuoteHidden( value );
  }

  private PolicyPeriod getSlice( Date sliceDate )
  {
    return getOwner().getSlice( sliceDate );
  }

  private Date getCancellationDate()
  {
    return getOwner().getCancellationDate();
  }

  private Date getPeriodStart()
  {
    return getOwner().getPeriodStart();
  }

  private Date getPeriodEnd()
  {
    return getOwner().getPeriodEnd();
  }

  private Jurisdiction getBaseState()
  {
    return getOwner().getBaseState();
  }

  private Policy getPolicy()
  {
    return getOwner().getPolicy();
  }

  private PolicyTerm getPolicyTerm()
  {
    return getOwner().getPolicyTerm();
  }

  private void setStatus( PolicyPeriodStatus value )
  {
    InternalMethods.internal( getOwner() ).setStatus( value );
  }

  private PolicyPeriodStatus getStatus()
  {
    return getOwner().getStatus();
  }

  private Boolean isTemporaryBranch()
  {
    return InternalMethods.internal( getOwner() ).isTemporaryBranch();
  }

  private boolean isLocationCleanupRequiredByAnyPolicyLine()
  {
    for( PolicyLine line : getLines() )
    {
      if( line.isUnusedLocationCleanupEnabled() )
      {
        return true;
      }
    }
    return false;
  }

  public String getPublicIDOfRoot()
  {
    return _rootInfoDelegate.getPublicIDOfRoot();
  }

  public void setPublicIDOfRoot( String value )
  {
    _rootInfoDelegate.setPublicIDOfRoot( value );
  }

  @Override
  public boolean isArchived()
  {
    return _rootInfoDelegate.isArchived();
  }

  protected static String currentDateTimeAsShortFormattedString()
  {
    return DateFormatUtil.getOutputDateFormat( DateTimeFormat.SHORT, DateTimeFormat.SHORT ).format( DateTimeUtil.getNow() );
  }

  protected static String dateAsShortFormattedString( Date date )
  {
    // A null date prints as the text "null".
    return date == null ? "null" : DateFormatUtil.getOutputDateFormat( DateTimeFormat.SHORT, null ).format( date );
  }

  private UserDisplayableException createBranchCreationFailedUserDisplayableException( Throwable cause )
  {
    entity.Job job = getJob();
    // A missing job number or policy number appears as "null" in the message, next to the current
    // time.
    String jobNumber = job == null ? "null" : job.getJobNumber();
    String policyNumber = getPolicyNumber();
    return new UserDisplayableException(
        DisplayKey.get( "Java.PolicyPeriod.Error.BranchCreationFailed",
                        policyNumber == null ? "null" : policyNumber,
                        jobNumber,
                        currentDateTimeAsShortFormattedString() ),
        cause
    );
  }

  @Override
  public List<EventDescriptor> generateInsertEventsInternal()
  {
    List<EventDescriptor> events = super.generateInsertEventsInternal();
    // The check runs only when assertions are enabled. Otherwise the events pass through
    // unchanged.
    if( isTemporaryClone() )
    {
      assert( events.isEmpty() ) : "Quote clone should not generate insert events!";
    }
    return events;
  }

  @Override
  public List<EventDescriptor> generateUpdateEventsInternal()
  {
    List<EventDescriptor> events = super.generateUpdateEventsInternal();
    if( isTemporaryClone() )
    {
      assert( events.isEmpty() ) : "Quote clone should not generate update events!";
    }
    return events;
  }

  @Override
  public boolean hasWorkersComp()
  {
    // True as soon as any line reports itself as workers' comp.
    for( PolicyLine line : getLines() )
    {
      if( InternalMethods.asPolicyLineInternal( line ).getMethodsDelegate().isWorkersComp() )
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasReportedArchiveProblem()
  {
    return _rootInfoDelegate.hasReportedArchiveProblem();
  }

  @Override
  public void skipArchivingThisTime( String message )
  {
    _rootInfoDelegate.skipArchivingThisTime( message );
  }

  @Override
  public void excludeFromArchiveBecauseOfRules( String message )
  {
    _rootInfoDelegate.excludeFromArchiveBecauseOfRules( message );
  }

  @Override
  public void excludeFromArchiveBecauseOfFailure( Exception e )
  {
    _rootInfoDelegate.excludeFromArchiveBecauseOfFailure( e );
  }

  @Override
  public void markArchived()
  {
    _rootInfoDelegate.markArchived();
  }

  public boolean canRestore()
  {
    return _rootInfoDelegate.canRestore();
  }

  public void reportArchiveProblem( String message )
  {
    _rootInfoDelegate.reportArchiveProblem( message );
  }

  public void skipFromArchiving( String message )
  {
    _rootInfoDelegate.skipFromArchiving( message );
  }

  public void resetToPreArchivedState()
  {
    _rootInfoDelegate.resetToPreArchivedState();
  }

  @Override
  public void runCommonRequiredArchiveEligibilityChecks()
  {
    _rootInfoDelegate.runCommonRequiredArchiveEligibilityChecks();
  }

  @Override
  public void runCommonArchiveEligibilityRules()
  {
    _rootInfoDelegate.runCommonArchiveEligibilityRules();
  }

  @Override
  public void onArchiveReferenceTracking( BundleProvider bundleProvider, Graph archiveGraph )
  {
    _rootInfoDelegate.onArchiveReferenceTracking( bundleProvider, archiveGraph );
  }

  @Override
  public Contingency createContingency()
  {
    // The contingency is tied to this policy and period and starts as pending.
    Contingency contingency = new Contingency();
    contingency.setPolicy( this.getPolicy() );
    contingency.setPolicyPeriod( this.getOwner() );
    contingency.setStatus( ContingencyStatus.TC_PENDING );
    return contingency;
  }

  private Stream<DiffItem> getModifiedFieldsForAddedSlices( DiffAdd addedBean )
  {
    // Merge-base versions are keyed by effective date. Two bases with the same date would make
    // Collectors.toMap throw.
    EffDatedVersionListImpl versionList = (EffDatedVersionListImpl) addedBean.getEffDatedBean().getVersionListUntyped();

    //Getting all merge base versions in a map keyed by effective date
    Map<Date, EffDated> baseVersions = versionList.getAllVersions( false )
      .stream()
      .filter( effdated -> EffDatedChangeType.TC_MERGE_BASE.equals( effdated.getChangeType() ) )
      .collect( Collectors.toMap( EffDated::getEffectiveDate, effDated -> effDated ) );

    if( baseVersions.isEmpty() )
    {
      return Stream.empty();
    }

    // Only versions with a merge base on the same date are compared. Each changed field becomes a
    // property diff, kept only when it is an out-of-sequence change.
    return ( (List<EffDated>) versionList.getAllVersionsUntyped() ).stream()
      .filter( version -> baseVersions.get( version.getEffectiveDate() ) != null )
      .flatMap( version ->
                {
                  // Get the matching base version.
                  EffDated baseVersion = baseVersions.get( version.getEffectiveDate() );

                  // Find all changed fields on this version.
                  Set<IPropertyInfo> changedFields = com.elnovio.pl.system.internal.InternalMethods.asEffDatedInternal( version ).getChangedFields( baseVersion );

                  // Create new property diffs for these changed fields, and produce them as a stream.
                  return changedFields.stream()
                    .map( changedField -> new DiffProperty( version, baseVersion, changedField ) )
                    .filter( DiffItem::isOOSChange );
                } );
  }

}
