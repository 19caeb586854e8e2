/*
 * Implements the behaviour behind a Policy entity by wrapping the owning Policy that the proxy
 * base class holds, and working on its jobs, periods, notes, role assignments and archive state.
 * Every job query goes through getOpenJobs, which keeps only the owner's incomplete jobs. The
 * public period-creation methods throw once any period exists. The conversion-renewal path builds
 * a legacy base period, commits it, and only then starts a renewal. The expiring-period queries
 * share one exclusion subquery, while role, archive and eligibility calls go to two delegates
 * built from the same owner and to the configured policy plugin.
 */
package com.elnovio.pc.domain.policy.impl;

import com.elnovio._generated.security.NotePermKeys;
import com.elnovio._generated.security.PolicyPeriodPermKeys;
import com.elnovio.commons.metadata.internal.version.MetadataVersionProviderBase;
import com.elnovio.pc.domain.policy.PolicyInternalMethods;
import com.elnovio.pc.system.debug.DebugFormatter;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.assignment.impl.UserRoleOwnerDelegateBase;
import com.elnovio.pl.domain.extract.impl.RootInfoImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.EffDatedContainerProxy;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.locale.UserMessage;
import com.elnovio.pl.system.util.DateTimeUtil;

import entity.Account;
import entity.Activity;
import entity.AuditInformation;
import entity.Cancellation;
import entity.Contingency;
import entity.EffDatedBranch;
import entity.EffectiveDatedFields;
import entity.Extractable;
import entity.Group;
import entity.History;
import entity.Issuance;
import entity.Job;
import entity.KeyableBean;
import entity.LossHistoryEntry;
import entity.Note;
import entity.NoteSearchCriteria;
import entity.Policy;
import entity.PolicyChange;
import entity.PolicyPeriod;
import entity.PolicyPolicyDivide;
import entity.PolicyPolicyRewrite;
import entity.PolicyTerm;
import entity.PolicyUserRoleAssignment;
import entity.PriorPolicy;
import entity.ProducerCode;
import entity.Reinstatement;
import entity.Renewal;
import entity.Rewrite;
import entity.Submission;
import entity.User;
import entity.UserRoleAssignmentDelegate;

import gw.api.contingency.ContingencyCreator;
import gw.api.database.BooleanExpression;
import gw.api.database.DBDateRange;
import gw.api.database.IQueryBeanResult;
import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.QueryHint;
import gw.api.database.QueryHints;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.database.Table;
import gw.api.history.CustomHistory;
import gw.api.importing.graph.Graph;
import gw.api.policy.PeriodFromExternalPopulator;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductLookup;
import gw.api.system.PCLoggerCategory;
import gw.api.util.DateUtil;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.core.Key;
import gw.pl.util.ArgCheck;
import gw.pl.util.Throw;
import gw.plugin.Plugins;
import gw.plugin.job.ConversionOnRenewalPlugin;
import gw.plugin.policy.IPolicyPlugin;
import gw.plugin.policyperiod.IEffectiveTimePlugin;
import gw.transaction.Transaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import typekey.AssignmentStatus;
import typekey.ContingencyStatus;
import typekey.CustomHistoryType;
import typekey.Jurisdiction;
import typekey.NoteTopicType;
import typekey.PolicyPeriodStatus;
import typekey.SortByRange;
import typekey.TermType;
import typekey.UserRole;

/**
 * Every accessor goes through getOwner, so all state lives on the Policy passed to the
 * constructor. The only fields here are the two delegates built from that same owner.
 */
public class PolicyImpl extends EffDatedContainerProxy implements PolicyInternalMethods, ContingencyCreator
{
  /**
   * Root and archive bookkeeping delegate. Most archive methods below forward to it unchanged, but
   * getRoot answers with the owner and runArchiveWithTrace passes the owner in itself.
   */
  private final RootInfoImpl _rootInfoDelegate;

  /**
   * Field initializers, including the role-owner delegate, run after super(owner) returns and
   * before this body. That is why getOwner already yields the policy when the role-owner delegate
   * is built.
   */
  public PolicyImpl( final Policy owner )
  {
    super( owner );
    this._rootInfoDelegate = new RootInfoImpl(owner);
  }

  protected Policy getOwner()
  {
    // The cast holds because the only constructor accepts a Policy and hands it to the base class.
    return (Policy) super.getOwner();
  }

  // ~~~~~~~~~~
  // Delegate for assignment owner methods
  // ~~~~~~~~~~

  private UserRoleOwnerDelegateBase _userRoleOwnerDelegate = new PolicyUserRoleOwnerDelegate( getOwner() );

  // ~~~~~~~~~~
  // Property getter and setter methods
  // ~~~~~~~~~~

  public void setDoNotArchive( Boolean value, Callable<String> getDescription )
  {
    // The Boolean is unboxed here, so a null value raises a NullPointerException before any
    // history is written. True selects the disabled-archive history code and false the enabled
    // one.
    String code = value ? "archivedisabled" : "archiveenabled";
    CustomHistory history = InternalMethods.internal(getOwner());
    // The custom history event is recorded before the flag changes, so a failure while creating
    // the event leaves the flag as it was.
    history.createCustomHistoryEvent(CustomHistoryType.getTypeKey(code), getDescription);
    setDoNotArchive( value );
  }

  public boolean canViewNotes()
  {
    // A policy whose ID is still temporary yields no notes at all, both here and through
    // getAllNotesForView and getMostRecentNotesForView.
    return !getID().isTemporary();
  }

  // ~~~~~~~~
  // Get the most recent notes against this policy
  // ~~~~~~~~

  public List<Note> getMostRecentNotesForView( int numNotes )
  {
    List<Note> notes = getAllNotesForView();
    // The list is sorted newest first, so trimming keeps the latest notes. For example, with eight
    // visible notes and numNotes 5, the first five are returned as a subList view; with three
    // notes, all three come back. A numNotes of 0 gives an empty view whenever any note exists.
    if( notes.size() > numNotes )
    {
      return notes.subList( 0, numNotes );
    }
    else
    {
      return notes;
    }
  }

  // ~~~~~~~
  // This common basis method enforces permissions on the set of notes returned
  // To avoid applying these permissions in high-performance situations like rendering the activity
  // tile, use getNotesIgnoringPermissions() instead.
  // ~~~~~~~

  public List<Note> getAllNotesForView()
  {
    // The result is an empty immutable list in this case, so callers must not add to what they
    // receive.
    if( !canViewNotes() )
    {
      return Collections.EMPTY_LIST;
    }

    User currentUser = PLDependencies.getCommonDependencies().getCurrentUser();
    List<Note> filteredNotes = new ArrayList<Note>();

    for( Note note : getNotesIgnoringPermissions() )
    {
      // When there is no current user, no permission test runs and every note found is kept.
      // Otherwise each note is checked individually against the view permission.
      if( currentUser != null && !com.elnovio.pl.system.internal.InternalMethods.asUserInternal(currentUser).hasPermission(note,NotePermKeys.VIEW) )
      {
        continue;
      }

      filteredNotes.add( note );
    }

    return filteredNotes;
  }

  // ~~~~~~~
  // This method return the sorted query result without considering note permissions
  // for Filtering use getAllNotesForView method instead.
  // ~~~~~~~

  public IQueryBeanResult<Note> getNotesIgnoringPermissions()
  {
    // Builds criteria in this policy's bundle: notes for this policy, sorted by date with
    // ascending sort switched off, so the newest notes come first.
    NoteSearchCriteria criteria = new NoteSearchCriteria( getBundle() );
    criteria.setPolicy( getOwner() );
    criteria.setSortAscending( false );
    criteria.setSortBy( SortByRange.TC_DATE );

    return PCDependencies.getNoteFinder().findNotesByCriteria( criteria );
  }

  public IQueryBeanResult<Note> getNotes( NoteTopicType topic )
  {
    NoteSearchCriteria criteria = new NoteSearchCriteria( getBundle() );
    criteria.setPolicy( getOwner() );
    // Same criteria as getNotesIgnoringPermissions, narrowed to one topic; no view-permission
    // filtering is applied.
    criteria.setTopic( topic );
    criteria.setSortAscending( false );
    criteria.setSortBy( SortByRange.TC_DATE );

    return PCDependencies.getNoteFinder().findNotesByCriteria( criteria );
  }

  public IQueryBeanResult<Activity> getAllOpenActivities()
  {
    // Delegates to the activity finder with the owner; this class adds no filtering or ordering.
    return PCDependencies.getActivityFinder().findOpenActivitiesByPolicy(getOwner());
  }

  public Job[] getOpenJobs()
  {
    Job[] allJobs = getJobs();
    List<Job> openJobs = new ArrayList<Job>();

    for( Job job : allJobs )
    {
      // Only incomplete jobs are kept, in the order the owner's job array lists them.
      if( !job.isComplete() )
      {
        openJobs.add( job );
      }
    }

    return openJobs.toArray( new Job[openJobs.size()] );
  }

  public boolean hasOpenRewriteJob()
  {
    return hasOpenJobOfType( Rewrite.class );
  }

  public boolean hasOpenCancellationJob()
  {
    return hasOpenJobOfType( Cancellation.class );
  }

  public Renewal getOpenRenewalJob()
  {
    Job[] jobsInProgress = getOpenJobs();
    for( Job job : jobsInProgress )
    {
      // Returns the first open Renewal in job order, or null when no renewal is open, so callers
      // must handle null.
      if( job instanceof Renewal )
      {
        return (Renewal) job;
      }
    }
    return null;
  }

  public boolean hasOpenPolicyChangeJob()
  {
    return hasOpenJobOfType( PolicyChange.class );
  }

  public boolean hasOpenCancellationJobBefore( Date date )
  {
    Job[] jobs = getOpenJobs();
    for( Job job : jobs )
    {
      if( job instanceof Cancellation )
      {
        // The comparison uses the cancellation job's period edit effective date, not the job's
        // creation time.
        Date cancellationDate = ( (Cancellation) job ).getPolicyPeriod().getEditEffectiveDate();
        // A null edit effective date is skipped. The test is strictly before, so a cancellation
        // effective on exactly the given instant does not count.
        if( cancellationDate != null && cancellationDate.before( date ) )
        {
          return true;
        }
      }
    }
    return false;
  }

  public boolean hasOpenIssuanceJob()
  {
    return hasOpenJobOfType( Issuance.class );
  }

  public boolean hasOpenReinstateJobForPeriod( PolicyPeriod period )
  {
    Job[] jobs = getOpenJobs();
    for( Job job : jobs )
    {
      // A reinstatement matches when its period is in the same period as the argument, so a
      // different model of that same period still counts.
      if( job instanceof Reinstatement && ( (Reinstatement) job ).getPolicyPeriod().isInSamePeriod( period ) )
      {
        return true;
      }
    }
    return false;
  }

  public <T extends Job> boolean hasOpenJobOfType( Class<T> jobClass )
  {
    Job[] jobs = getOpenJobs();
    for( Job job : jobs )
    {
      // isAssignableFrom also accepts subclasses, so asking for a supertype matches any open job
      // of a subtype.
      if( jobClass.isAssignableFrom( job.getClass() ) )
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public PolicyPeriod createDraftPeriod( Date policyPeriodEffectiveDate )
  {
    // Only a policy with no periods may get a draft period; the check reads the owner's periods
    // array.
    if( getPeriods().length > 0 )
    {
      throw new IllegalStateException( "Cannot call createDraftPeriod when PolicyPeriods exist." );
    }

    // A null effective date falls back to the current date and time.
    if( policyPeriodEffectiveDate == null )
    {
      policyPeriodEffectiveDate = DateTimeUtil.getNow();
    }

    Bundle bundle = getBundle();

    PolicyPeriod period = new PolicyPeriod( bundle );
    // The new period is attached to the policy before initPolicyTerm and calculatePeriodEnd run on
    // it.
    addToPeriods( period );


    InternalMethods.asPolicyPeriodInternal(period).initPolicyTerm();


    // calculate the policy period expiration date
    TermType termType = getProduct().getDefaultTermType();

    // The end date is derived from the effective date and the product's default term type, then
    // both bounds are set as the period window.
    Date policyPeriodExpirationDate = InternalMethods.asPolicyPeriodInternal( period ).calculatePeriodEnd( policyPeriodEffectiveDate, termType );
    period.setPeriodWindow( policyPeriodEffectiveDate, policyPeriodExpirationDate );
    
    // Effective-dated fields are created for the period before reinsurance is initialized for its
    // term.
    period.setEffectiveDatedFields( new EffectiveDatedFields( period ) );
    period.initializeReinsuranceForTerm();

    return period;
  }

  public PolicyPeriod createLegacyPeriod( Date effectiveDate, Date expirationDate, String policyNumber )
  {
    if( getPeriods().length > 0 )
    {
      throw new IllegalStateException( "Cannot call createLegacyPeriod when PolicyPeriods exist." );
    }
    // Unlike createDraftPeriod, a legacy period gets no default start: both dates are required and
    // the term type is not consulted.
    if( effectiveDate == null )
    {
      throw new IllegalStateException( "Cannot call createLegacyPeriod with a null effectiveDate." );
    }
    if( expirationDate == null )
    {
      throw new IllegalStateException( "Cannot call createLegacyPeriod with a null expirationDate." );
    }

    Bundle bundle = getBundle();

    PolicyPeriod period = new PolicyPeriod(bundle);
    addToPeriods( period );

    InternalMethods.asPolicyPeriodInternal(period).initPolicyTerm();


    // set up the period
    period.setPeriodWindow( effectiveDate, expirationDate );
    period.setEffectiveDatedFields( new EffectiveDatedFields( period ) );
    period.setStatus( PolicyPeriodStatus.TC_LEGACYCONVERSION);

    // The period copies the account's preferred coverage and settlement currencies.
    Account account = getAccount();
    period.setPreferredCoverageCurrency( account.getPreferredCoverageCurrency() );
    period.setPreferredSettlementCurrency( account.getPreferredSettlementCurrency() );

    period.initializeReinsuranceForTerm();

    // generate a new policy number if none was given or the given one is already in use
    if( policyNumber != null )
    {
      // A supplied number already used by a policy is replaced by a generated one. A free number
      // is kept, and a null number is always generated, so the period never ends up without a
      // number.
      Policy existingPolicy = Policy.finder.findPolicyByPolicyNumber( policyNumber );
      if( existingPolicy != null )
      {
        policyNumber = period.genNewPeriodPolicyNumber();
      }
    }
    else
    {
      policyNumber = period.genNewPeriodPolicyNumber();
    }
    period.setPolicyNumber( policyNumber );

    return period;
  }

  private PolicyPeriod createBaseLegacyPeriod( Date effectiveDate, Date expirationDate, String policyNumber )
  {
    // createLegacyPeriod performs the checks that no period exists and that both dates are
    // present. This step then adds location numbering and a primary named insured taken from the
    // main account contact.
    PolicyPeriod period = createLegacyPeriod( effectiveDate, expirationDate, policyNumber );
    period.initializeLocationAutoNumberSequence( getBundle() );
    period.maybeCreatePrimaryNamedInsuredFromMainAccountContact();
    return period;
  }

  private PolicyPeriod addNewBaseLegacyPeriod( Date effectiveDate,
                                               Date expirationDate,
                                               ProducerCode producerCode,
                                               Jurisdiction state,
                                               String policyNumber )
  {
    // Initialize the base PolicyPeriod
    PolicyPeriod period = createBaseLegacyPeriod( effectiveDate, expirationDate, policyNumber );
    // The same producer code is written to the effective-dated fields, the policy's producer code
    // of service and the period's producer code of record.
    addToPeriods( period );
    period.getEffectiveDatedFields().setProducerCode( producerCode );
    period.getPolicy().setProducerCodeOfService( producerCode );
    period.setProducerCodeOfRecord( producerCode );
    // A null state leaves whatever base state the period already has; the conversion renewal path
    // always passes null.
    if( state != null )
    {
      period.setBaseState( state );
    }

    // Initialize the period from the product
    InternalMethods.asProductInternal( getProduct() ).initializePeriod( period );

    // Create default lines
    InternalMethods.asPolicyPeriodInternal(period).createAndAddLines();
    return period;
  }

  public PolicyPeriod getMostRecentBoundPeriodOnMostRecentTerm()
  {
    List<EffDatedBranch> periods = getAllMostRecentBoundPeriods();
    // Walks the most recent bound periods from the last element toward the first. The latest entry
    // whose term is the most recent term wins, and null is returned when no such entry exists.
    for( ListIterator<EffDatedBranch> iterator = periods.listIterator( periods.size() ); iterator.hasPrevious(); )
    {
      PolicyPeriod period = (PolicyPeriod) iterator.previous();
      if( period.getPolicyTerm().isMostRecentTerm() )
      {
        return period;
      }
    }
    return null;
  }


  public PolicyPeriod findMostRecentNoncancelledBoundPeriodWithinDateRange( Date rangeStart, Date rangeEnd )
  {
      Query<PolicyPeriod> q = Queries.createQuery( PolicyPeriod.TYPE.get() );
      // The query keeps this policy's periods that are the most recent model, have no cancellation
      // date and start within the given range.
      q.compare( PolicyPeriod.POLICY_PROP.get(), Relop.Equals, getOwner() );
      q.compare(PolicyPeriod.MOST_RECENT_MODEL_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, Boolean.valueOf(true));
      q.compare(PolicyPeriod.CANCELLATIONDATE_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, null);
      q.compare( PolicyPeriod.PERIOD_START_DYNPROP.get( PolicyPeriod.TYPE.get() ), new DBDateRange( rangeStart, rangeEnd, true ) );
      IQueryBeanResult result = q.select();
      // Results are ordered by period start, latest first, and only the first row is taken.
      PolicyPeriod foundPolicyPeriod = (PolicyPeriod) result.orderByDescending( PolicyPeriod.PERIOD_START_DYNPROP.get(PolicyPeriod.TYPE.get())).getFirstResult();

      // The in-memory isCanceled check runs on top of the database filter on cancellation date;
      // null is returned when nothing matches.
      if( foundPolicyPeriod != null && !foundPolicyPeriod.isCanceled() )
      {
        return foundPolicyPeriod;
      } 
      return null;
  }

  public Set<String> findUniquePolicyNumbers( DBDateRange dateRange )
  {
    User currentUser = PLDependencies.getCommonDependencies().getCurrentUser();
    Set<String> result = new HashSet<String>();
    List<EffDatedBranch> periods = getAllMostRecentBoundPeriods();
    for( EffDatedBranch period : periods )
    {
      PolicyPeriod branch = (PolicyPeriod) period;

      // A period qualifies when the range is unbounded, or when the range neither ends before the
      // period starts nor begins after it ends, and the current user may view it. For example, a
      // range ending the day before a period's start excludes that period. The set removes
      // duplicate policy numbers.
      if((dateRange.isAllTime() || !(dateRange.isUpperBounded() && dateRange.getEndDate().before(branch.getPeriodStart())) && !(dateRange.isLowerBounded() &&
        dateRange.getBeginDate().after(branch.getPeriodEnd()))) &&
        com.elnovio.pl.system.internal.InternalMethods.asUserInternal(currentUser).hasPermission(branch,PolicyPeriodPermKeys.VIEW)
        )
      {
        result.add( branch.getPolicyNumber() );
      }
    }
    return result;
  }

  /**
   * Creates a new note with this Policy as the note's parent entity.
   * Returns the new note
   */
  public Note newNote()
  {
    Note note = new Note( getBundle() );
    // The note is created in this policy's bundle with the policy as its level; the caller is
    // responsible for filling in and committing it.
    note.setLevel( getOwner() );
    return note;
  }

  /**
   * Creates a new note with this Policy as the note's parent entity and the given topic.
   * Returns the new note
   */
  public Note newNote( NoteTopicType topic )
  {
    Note note = new Note( getBundle() );
    note.setLevel( getOwner() );
    note.setTopic( topic );
    return note;
  }


  public String debug()
  {
    return debug( 0 );
  }

  public String debug( int level )
  {
    StringBuffer strBuf = new StringBuffer();
    // Indentation follows level, and the periods are printed one level deeper beneath the policy's
    // display name.
    DebugFormatter.tab( strBuf, level );
    strBuf.append( "Policy:" );
    strBuf.append( getDisplayName() );
    DebugFormatter.newline( strBuf );
    DebugFormatter.printArray( strBuf, getPeriods(), level + 1 );
    DebugFormatter.divider( strBuf, level );
    DebugFormatter.newline( strBuf );
    return strBuf.toString();
  }

  // ~~~~~~~~~~
  // Implementation for UserRoleOwner methods
  // ~~~~~~~~~~


  public PolicyUserRoleAssignment assignUserRole( User user, Group group, UserRole role )
  {
    // Each role method below forwards to the role-owner delegate. Where a result is returned, it
    // is cast to the policy-specific assignment type, which assumes the delegate built policy
    // assignments.
    return (PolicyUserRoleAssignment) _userRoleOwnerDelegate.assignUserRole( user, group, role );
  }

  public void unassignUserRole( User user, UserRole role )
  {
    _userRoleOwnerDelegate.unassignUserRole( user, role );
  }

  public UserMessage[] validateAssignments()
  {
    return _userRoleOwnerDelegate.validateAssignments();
  }

  public PolicyUserRoleAssignment[] getActiveUserRoleAssignments( UserRole userRole )
  {
    return (PolicyUserRoleAssignment[]) _userRoleOwnerDelegate.getActiveUserRoleAssignments( userRole );
  }

  public PolicyUserRoleAssignment getUserRoleAssignment( User user, UserRole userRole )
  {
    return (PolicyUserRoleAssignment) _userRoleOwnerDelegate.getUserRoleAssignment( user, userRole );
  }

  public boolean isExclusive( UserRole userRole )
  {
    return _userRoleOwnerDelegate.isExclusive( userRole );
  }

  public boolean autoAssignRole( UserRole role )
  {
    return _userRoleOwnerDelegate.autoAssignRole( role );
  }

  public PolicyUserRoleAssignment getUserRoleAssignmentByRole( UserRole role )
  {
    return (PolicyUserRoleAssignment) _userRoleOwnerDelegate.getUserRoleAssignmentByRole( role );
  }

  public PolicyUserRoleAssignment getCurrentRoleAssignment()
  {
    return (PolicyUserRoleAssignment) _userRoleOwnerDelegate.getCurrentRoleAssignment();
  }

  public PolicyUserRoleAssignment[] getUserRoleAssignmentsByRole( UserRole role )
  {
    return (PolicyUserRoleAssignment[]) _userRoleOwnerDelegate.getUserRoleAssignmentsByRole( role );
  }

  public PolicyUserRoleAssignment getOrCreateUserRoleAssignmentByRole( UserRole role )
  {
    return (PolicyUserRoleAssignment) _userRoleOwnerDelegate.getOrCreateUserRoleAssignmentByRole( role, getBundle() );
  }

  public void addToRoleAssignments( UserRoleAssignmentDelegate element )
  {
    // The cast makes Java pick the private PolicyUserRoleAssignment overload instead of calling
    // this method again; an element of another type raises ClassCastException.
    addToRoleAssignments( (PolicyUserRoleAssignment) element );
  }

  // ~~~~~~
  // Policy plugin delegate operations
  // ~~~~~~

  @Override
  public String canStartCancellation( Date effectiveDate )
  {
    // The policy plugin is looked up again on every eligibility call, and the string it returns is
    // passed back unchanged.
    IPolicyPlugin plugin = PLDependencies.getPluginConfig().getPlugin( IPolicyPlugin.class );
    return plugin.canStartCancellation( getOwner(), effectiveDate );
  }

  @Override
  public String canStartRewrite( Date effDate, Date expDate )
  {
    IPolicyPlugin plugin = PLDependencies.getPluginConfig().getPlugin( IPolicyPlugin.class );
    return plugin.canStartRewrite( getOwner(), effDate, expDate );
  }

  @Override
  public String canStartRenewal()
  {
    IPolicyPlugin plugin = PLDependencies.getPluginConfig().getPlugin( IPolicyPlugin.class );
    return plugin.canStartRenewal( getOwner() );
  }

  @Override
  public String canStartPolicyChange( Date effectiveDate )
  {
    IPolicyPlugin plugin = PLDependencies.getPluginConfig().getPlugin( IPolicyPlugin.class );
    return plugin.canStartPolicyChange( getOwner(), effectiveDate );
  }

  @Override
  public String canStartAudit( Date effectiveDate )
  {
    IPolicyPlugin plugin = PLDependencies.getPluginConfig().getPlugin( IPolicyPlugin.class );
    return plugin.canStartAudit( getOwner(), effectiveDate );
  }

  @Override
  public String canStartIssuance()
  {
    IPolicyPlugin plugin = PLDependencies.getPluginConfig().getPlugin( IPolicyPlugin.class );
    return plugin.canStartIssuance( getOwner() );
  }

  public boolean isOOSChange( Date effectiveDate )
  {
    // For example, a promoted period covering the given date whose edit effective date is one
    // month later makes the change out of sequence. Unpromoted periods are ignored, and the first
    // match returns true.
    for( PolicyPeriod period : getPeriods())
    {
      if( period.isPromoted() && period.isEffective( effectiveDate ) ) //check for period booked effective date spanning effective date
      {
        // there is period booked effective with effective date spanning effDate
        if( period.getEditEffectiveDate().after( effectiveDate ) )    //check for edit effective date being later than effective date
        {
          // period edit effective date is after this effective date; this is an OOSE change
          return true;
        }
      }
    }
    return false;
  }

  public Product getProduct()
  {
    // The product is resolved from the product code on every call, so nothing is cached here.
    return ProductLookup.getByPublicID( getProductCode() );
  }

  public void markIssued( Date issueDate )
  {
    ArgCheck.nonNull( issueDate, "issueDate" );
    // Issuance can be recorded once only: a null date fails the argument check, and a second call
    // throws even with the same date.
    if( getIssueDate() != null )
    {
      throw new IllegalStateException( "The IssueDate is already set" );
    }
    setIssueDate( issueDate );
  }

  /**
   * @return a new PolicyUserRoleAssignment that was just added to roleAssignments
   */
  public PolicyUserRoleAssignment createAndAddRoleAssignment()
  {
    PolicyUserRoleAssignment assignment = new PolicyUserRoleAssignment( getBundle() );
    // The assignment is stamped with the current user, today's date and assigned status before it
    // joins the owner's role assignments.
    assignment.setAssignedByUser( PLDependencies.getCommonDependencies().getCurrentUser() );
    InternalMethods.internal(assignment).setAssignmentDate( DateUtil.currentDate() );
    InternalMethods.internal(assignment).setAssignmentStatus( AssignmentStatus.TC_ASSIGNED );
    addToRoleAssignments( assignment );
    return assignment;
  }

  /**
   * Clones only the essential information from this Policy.
   */
  public Policy clonePolicy()
  {
    // The copy is created in the owner's bundle and then has its issue date cleared, so a cloned
    // policy can be issued again through markIssued.
    Policy policy = (Policy) createNewBeanFromData( getOwner().getBundle(), false );
    InternalMethods.internal(policy).setIssueDate(null);

    // For historical records, PriorLossEntries and PriorPolicyEntries should be cloned as is, not removed.
    // We need only to do a shallow clone though; these records are historical, immutable, and selected individually
    // (never as a selection), so it does not hurt to share them.

    for( LossHistoryEntry lhe : getOwner().getPriorLosses() )
    {
      policy.addToPriorLosses( lhe.shallowClone() );
    }
    for( PriorPolicy priorPolicy : getOwner().getPriorPolicies() )
    {
      policy.addToPriorPolicies( priorPolicy.shallowClone() );
    }
    return policy;
  }

  public AuditInformation[] getAllAuditInformations()
  {
    return getAuditInformations();
  }

  /**
   * Restrict out PolicyPeriod in previous Locked, or WITHDRAWN state
   *
   */
  @Override
  protected Query getExcludeFromExpiringQuery(IQueryBuilder<?> mainQuery)
  {
    // Narrows the base query with an extra AND group whose two compares are combined with OR: a
    // branch qualifies if it is unlocked or its status is not withdrawn.
    final Query fromExpiringQuery = super.getExcludeFromExpiringQuery(mainQuery);
    fromExpiringQuery.and(new BooleanExpression() {
      public void execute(Restriction restriction) {
        restriction.or( new BooleanExpression() {
          @Override
          public void execute(Restriction restriction) {
            restriction.compare(PolicyPeriod.LOCKED_DYNPROP.get(getBranchType()), Relop.Equals, false);
            restriction.compare(PolicyPeriod.STATUS_PROP.get(), Relop.NotEquals, PolicyPeriodStatus.TC_WITHDRAWN);
          }
        });
      }
    });

    // An Oracle full-scan hint is attached to the subquery; this applies to every caller of the
    // exclusion query.
    QueryHint fullHint = QueryHints.createOracleFullHint();
    fromExpiringQuery.addHint(fullHint);

    return fromExpiringQuery;
  }

  /**
   * Returns the account as a referenced object for lock acquisition, unless it is new or missing.
   */
  protected List<KeyableBean> getReferencedObjectsForLockAcquisition()
  {
    List<KeyableBean> result;
    Account referencedAccount = getAccount();
    // A new account, or a missing one, contributes nothing to lock acquisition, so the list is
    // empty in those cases.
    if (referencedAccount != null && !referencedAccount.isNew()) {
      result = Collections.singletonList(referencedAccount);
    } else {
      result = Collections.emptyList();
    }
    return result;
  }

  /**
   * Query the database for the expiring Period.
   *
   */
  public Query<PolicyPeriod> getExpiringPeriodsQuery(int numDays, Date dateNow)
  {
    IEntityType branchType = getBranchType();
    // Builds the query on the branch type reported by getBranchType rather than naming the
    // PolicyPeriod entity directly.
    Query<PolicyPeriod> periodQuery = Queries.createQuery(branchType);

    // The join keeps only periods on the policy's most recent term.
    periodQuery.join((ILinkPropertyInfo) PolicyPeriod.POLICYTERM_PROP.get()).
      compare(PolicyTerm.MOSTRECENTTERM_PROP.get(), Relop.Equals, true);

    // check if active; active means that this period reflects the current state of the policy
    periodQuery.compare(EffDatedBranch.MOST_RECENT_MODEL_DYNPROP.get(branchType),
                     Relop.Equals, Boolean.valueOf(true));

    // check if not canceled
    periodQuery.compare( EffDatedBranch.CANCELLATIONDATE_DYNPROP.get(branchType),
                     Relop.Equals, null);

    // pick all that expire within numDays days of dateNow
    periodQuery.compare(
      EffDatedBranch.PERIOD_END_DYNPROP.get(branchType),
      Relop.LessThanOrEquals, DateUtil.addDays(dateNow, numDays));

    // Containers that appear in the exclusion subquery are dropped through a NOT IN on the
    // branch-to-container link. For example, with numDays 30 the query keeps active, uncanceled
    // periods ending on or before the date 30 days after dateNow.
    periodQuery.subselect(getLinkFromBranchToContainer(),
        InOperation.CompareNotIn ,getExcludeFromExpiringQuery(periodQuery), getLinkFromBranchToContainer() );

    return periodQuery;
  }

  /**
   * Add retriction condition to Query
   * After get the join condition are stored in the Map
   */
  public void addExpiringPeriodsRestrictions( IQueryBuilder periodQuery, int numDays, Date dateNow,
                                              Map<ILinkPropertyInfo, Table<PolicyPeriod>> joins )
  {
    IEntityType branchType = getBranchType();
    // Adds the same filters as getExpiringPeriodsQuery, but to the caller's query builder instead
    // of a new query.
    Table<PolicyPeriod> termTable = periodQuery.join((ILinkPropertyInfo) PolicyPeriod.POLICYTERM_PROP.get());
    // The term join is recorded in the map under the term link so the caller can add further
    // conditions on that same joined table.
    joins.put(PolicyPeriod.POLICYTERM_PROP.get(), termTable);
    com.elnovio.pl.system.internal.InternalMethods.asTableInternal(termTable).getInternalTableObject().
            getRestriction().compareEquals(PolicyTerm.MOSTRECENTTERM_PROP.get(), true, false);

    // check if active; active means that this period reflects the current state of the policy
    periodQuery.compare(EffDatedBranch.MOST_RECENT_MODEL_DYNPROP.get(branchType),
                     Relop.Equals, true);

    // check if not canceled
    periodQuery.compare(EffDatedBranch.CANCELLATIONDATE_DYNPROP.get(branchType),
                     Relop.Equals, null);

    // pick all that expire within numDays days of dateNow
    periodQuery.compare(
      EffDatedBranch.PERIOD_END_DYNPROP.get(branchType),
      new DBDateRange(null, DateUtil.addDays(dateNow, numDays), true));

    // The exclusion subquery is built from the caller's query each time, so
    // getExcludeFromExpiringQuery runs once per call.
    periodQuery.subselect(getLinkFromBranchToContainer(),
        InOperation.CompareNotIn, getExcludeFromExpiringQuery(periodQuery), getLinkFromBranchToContainer() );

  }

  /**
   * Start a new Submission job for this policy.
   *
   * @param effectiveDate the effective date for the job
   * @param producerCode the producer code for the job
   * @param state the state/jurisdiction for the job
   * @param populatePeriod the PeriodExternalPopulator used to to populate the period
   * @return the new Submission job
   * @throws IllegalStateException if there are already Jobs for this policy
   */
  @Override
  public Submission startSubmission(Date effectiveDate, ProducerCode producerCode, Jurisdiction state,
                                    PeriodFromExternalPopulator populatePeriod) {
    // The ternary yields null when the policy has no jobs and the localized message otherwise, so
    // the state check fails only when jobs already exist.
    Throw.illegalStateUnless(
        getOwner().getJobs().length == 0 ? null : new DisplayKey("Java.Policy.Error.JobsAlreadyExist").localize());
    // The job is attached to the policy first, and startJob then receives the dates, producer
    // code, state and populator.
    Submission submission = createAndAddSubmission();
    InternalMethods.asSubmissionInternal(submission).startJob(effectiveDate, producerCode, state, populatePeriod);
    return submission;
  }

  /**
   * Creates an empty Submission job for this Policy. This method does not create or populate the initial period.
   * @return the newly created submission
   */
  @Override
  public Submission createAndAddSubmission() {
    Submission submission = new Submission(getBundle());
    addToJobs(submission);
    return submission;
  }

  /**
   * Start a new Conversion Renewal job for this policy.
   *
   * @see #startConversionRenewalWithBasedOn(Date, Date, ProducerCode, String, PeriodFromExternalPopulator)
   * @param effectiveDate the effective date for the job
   * @param producerCode the producer code for the job
   * @param populatePeriod the PeriodExternalPopulator used to populate the period
   * @return the new conversion Renewal job
   * @throws IllegalStateException if there are already Jobs for this policy
   */
  @Override
  public Renewal startConversionRenewal(Date effectiveDate, ProducerCode producerCode,
                                        PeriodFromExternalPopulator populatePeriod) {
    // Same guard as startSubmission, followed by an empty renewal that startConversionJob then
    // fills in.
    Throw.illegalStateUnless(
        getOwner().getJobs().length == 0 ? null : new DisplayKey("Java.Policy.Error.JobsAlreadyExist").localize());
    Renewal renewal = createAndAddRenewal();
    InternalMethods.asRenewalInternal(renewal).startConversionJob(effectiveDate, producerCode, populatePeriod);
    return renewal;
  }

/**
   * Starts a conversion renewal with an explicit based on date range. Assumes that the policy, by the time this method is
   * called, has no pre-existing periods or jobs.
   *
   * @param effectiveDate the effective date for the job
   * @param expirationDate the expiration date for the job
   * @param producerCode the producer code for the job
   * @param policyNumber the policy number for the job
   * @param populatePeriod the interface that will be used to populate both the prior/based on period and the renewal
   * @return the new renewal, or null if the conversion failed
   *
   */
  @Override
  public Renewal startConversionRenewalWithBasedOn(final Date effectiveDate, final Date expirationDate,
      ProducerCode producerCode, final String policyNumber, final PeriodFromExternalPopulator populatePeriod) {
    // Fails when the policy already has any job; any existing period is caught later inside
    // createLegacyPeriod.
    Throw.illegalStateUnless(
        getOwner().getJobs().length == 0 ? null : new DisplayKey("Java.Policy.Error.JobsAlreadyExist").localize());
    // initialize the base period using the values from the renewal
    final PolicyPeriod basedOnPeriod = addNewBaseLegacyPeriod(effectiveDate, expirationDate, producerCode, null, policyNumber);
    // let the effective time plugin determine the start and end times
    IEffectiveTimePlugin effectiveTimePlugin = PLDependencies.getPluginConfig().getPlugin(IEffectiveTimePlugin.class);
    // The date is trimmed to the start of its day, and the plugin may supply a time of day. For
    // example, an effective date at 15:30 with a plugin time of 00:01 becomes 00:01 on that day; a
    // null time leaves midnight.
    Date startDate = DateTimeUtil.trimToDay(effectiveDate);
    Date startTime = effectiveTimePlugin.getConversionRenewalEffectiveTime(startDate, basedOnPeriod);
    Date startDateTime = startTime != null ? DateTimeUtil.setHourMinuteSecondFromDate(startDate, startTime) : startDate;
    // The populator runs after the start time is chosen but before the expiration time is asked
    // for, so only the expiration plugin call sees the populated period.
    populatePeriod.populatePeriod(basedOnPeriod);
    Date endDate = DateTimeUtil.trimToDay(expirationDate);
    Date endTime =
        effectiveTimePlugin.getConversionRenewalExpirationTime(startDateTime, endDate, basedOnPeriod);
    Date endDateTime = endTime != null ? DateTimeUtil.setHourMinuteSecondFromDate(endDate, endTime) : endDate;
    // The window is set only after both ends are resolved, replacing the one createLegacyPeriod
    // set from the raw dates.
    basedOnPeriod.setPeriodWindow(startDateTime, endDateTime);
    Renewal renewal = null;
    try {
      // lock the branch before creating the new renewal period, then commit the current bundle
      basedOnPeriod.lockBranch();
      // The base period is locked and committed before the renewal exists, so a later failure in
      // this block leaves the committed base period in place.
      basedOnPeriod.getBundle().commit();
      // start the job
      renewal = createAndAddRenewal();
      // The renewal job starts from the committed base period and is committed through its
      // selected version's bundle.
      InternalMethods.asRenewalInternal(renewal).startConversionRenewalJob(producerCode, policyNumber, populatePeriod);
      // commit the new renewal period branch
      renewal.getSelectedVersion().getBundle().commit();
    }
    catch (Exception e) {
      // Cleanup runs only if the renewal got as far as having a selected version. The period is
      // reloaded by ID in a fresh bundle, its temporary state is cleared and it is set back to
      // draft.
      if (renewal != null && renewal.getSelectedVersion() != null) {
        final PolicyPeriod period = renewal.getSelectedVersion();
        Transaction.runWithNewBundle(new Transaction.BlockRunnable() {
          @Override
          public void run(Bundle bundle) {
            PolicyPeriod periodFromDB = bundle.loadBean(period.getID());
            InternalMethods.asPolicyPeriodInternal(periodFromDB).ensureTemporaryClearedAfterError();
            periodFromDB.setStatus( PolicyPeriodStatus.TC_DRAFT );
          }
        });
      }
      // The plugin is told of the failure even when no renewal was created, in which case it
      // receives a null renewal.
      getConversionOnRenewalPlugin().conversionOnRenewalFailed(renewal, basedOnPeriod);
      PCLoggerCategory.JOB_PROCESS.warn("Conversion on renewal failed, so no renewal was created; returning null.", e);
      // The exception is logged as a warning and swallowed, so callers detect failure only through
      // the null return.
      return null;
    }
    return renewal;
  }

  private ConversionOnRenewalPlugin getConversionOnRenewalPlugin() {
    // The conversion-on-renewal plugin is looked up through the static Plugins registry, unlike
    // the other plugins, which come from the plugin config.
    return (ConversionOnRenewalPlugin) Plugins.get(ConversionOnRenewalPlugin.class);
  }

  /**
   * Creates an empty Renewal job for this policy. This method does not create or populate the initial period.
   * @return the newly created renewal
   */
  @Override
  public Renewal createAndAddRenewal() {
    Renewal renewal = new Renewal(getBundle());
    addToJobs(renewal);
    return renewal;
  }

  @Override
  public Policy getDividedSourcePolicy() {
    // With no divide join the answer is null; otherwise the join's source policy is returned.
    return getOwner().getDividedToNewAccountSourceJoin() == null ?
            null : InternalMethods.internal(getOwner().getDividedToNewAccountSourceJoin()).getSourcePolicy();
  }

  @Override
  public IQueryBeanResult<Policy> getDividedPoliciesQryResult() {
    Query<PolicyPolicyDivide> ppDivideQry = Queries.createQuery(PolicyPolicyDivide.TYPE.get());
    // Selects divide join rows whose source is this policy's ID.
    ppDivideQry.compare(PolicyPolicyDivide.SOURCEPOLICY_PROP.get(), Relop.Equals, getID());

    Query<Policy> policyQry = Queries.createQuery(Policy.TYPE.get());
    // Policies are returned when their ID appears in the divided-policy column of those join rows.
    policyQry.subselect(Policy.ID_PROP.get(), InOperation.CompareIn, ppDivideQry, PolicyPolicyDivide.DIVIDEDPOLICY_PROP.get());

    return policyQry.select();
  }

  @Override
  public void setDividedSourcePolicy(Policy sourcePolicy) {
      // A join row is created in the owner's bundle, pointing from the given source policy to this
      // policy.
      PolicyPolicyDivide joinEntry = new PolicyPolicyDivide(getOwner().getBundle());
      joinEntry.setFieldValue(PolicyPolicyDivide.SOURCEPOLICY_PROP.get(), sourcePolicy);
      joinEntry.setFieldValue(PolicyPolicyDivide.DIVIDEDPOLICY_PROP.get(), getOwner());
  }

  /**
   * Finds all the bound edit effective dates for a Policy.
   * Returns them sorted with the earliest first
   */
  @Override
  public Date[] getBoundEditEffectiveDates() {
    Set<Date> editEffDates = new HashSet<Date>();
    // Maps each period ID to all promoted periods sharing it; the set removes duplicate dates
    // across groups.
    Map<Key, List<PolicyPeriod>> periodMap = new HashMap<Key, List<PolicyPeriod>>();
    
    // Group the promoted periods by period id; only edit effective dates included in the
    // latest model of each period are kept.
    for(PolicyPeriod period: getPeriods()) {
      if(period.isPromoted()) {
        // Unpromoted periods never reach the map, so their edit effective dates are never
        // reported.
        List<PolicyPeriod> periods = periodMap.get(period.getPeriodId());
        if(periods == null) {
          periods = new ArrayList<PolicyPeriod>();
        }
        periods.add(period);
        periodMap.put(period.getPeriodId(), periods);
      }
    }
    
    for(List<PolicyPeriod> periodSet: periodMap.values()) {
      // Each group has at least one entry, so get(0) is a valid starting point for the search for
      // the highest model number.
      PolicyPeriod latestPeriod = periodSet.get(0);
      Integer maxModelNumber = latestPeriod.getModelNumber();
      for(PolicyPeriod period: periodSet) {
        if(period.getModelNumber().intValue() > maxModelNumber.intValue()) {
          latestPeriod = period;
          maxModelNumber = period.getModelNumber();
        }
      }

      for(PolicyPeriod period: periodSet) {
        // For example, if models 1 and 2 of a period exist and model 2 is the latest, model 1's
        // edit effective date is kept only if model 2's range includes it.
        if(latestPeriod.includes(period.getEditEffectiveDate())) {
          editEffDates.add(period.getEditEffectiveDate());
        }
      }
    }

    Date[] editEffDatesArrray = editEffDates.toArray( new Date[editEffDates.size()]);
    // Dates sort in natural order, earliest first; an empty array comes back when nothing is
    // promoted.
    Arrays.sort(editEffDatesArrray);

    return editEffDatesArrray;
  }

  /**
   * Returns the source (old) Policy if this is the new Policy produced by rewriting accounts.
   *
   * @return the source Policy for a new Policy produced by rewriting accounts
   */
  @Override
  public Policy getRewrittenToNewAccountSource() {
    PolicyPolicyRewrite destinationJoin = getRewrittenToNewAccountDestinationJoin();
    // Null when this policy is not the result of a rewrite to a new account.
    return destinationJoin == null ? null : InternalMethods.internal(destinationJoin).getSourcePolicy();
  }

  /**
   * Returns the destination (new) Policy if this is the source Policy of a rewrite to a new account.
   *
   * @return the new Policy produced by rewriting this Policy to a new account
   */
  @Override
  public Policy getRewrittenToNewAccountDestination() {
    PolicyPolicyRewrite sourceJoin = getRewrittenToNewAccountSourceJoin();
    // Null when this policy was not rewritten to a new account.
    return sourceJoin == null ? null : InternalMethods.internal(sourceJoin).getRewrittenPolicy();
  }

  /**
   * @deprecated Use setDoNotDestroy
   */
  @Deprecated
  public void setDoNotPurge( Boolean value, Callable<String> description )
  {
    // Delegates unchanged to setDoNotDestroy.
    setDoNotDestroy( value, description );
  }

  public void setDoNotDestroy( Boolean value, Callable<String> description )
  {
    // As in setDoNotArchive, a null value fails on unboxing before any history is written.
    CustomHistoryType customHistoryType = value ? CustomHistoryType.TC_PURGEDISABLED : CustomHistoryType.TC_PURGEENABLED;
    History history = getOwner().createCustomHistoryEvent( customHistoryType, description );
    // The event description is replaced by a localized text built from the original description
    // and the policy's public ID.
    history.setDescription( new DisplayKey( "Java.Purging.History.PolicyDescription" ).localize( history.getDescription(), getOwner().getPublicID() ) );
    setDoNotDestroy( value );
  }

  private void setDoNotDestroy( Boolean value )
  {
    InternalMethods.internal(getOwner()).setDoNotDestroy( value );
  }

  public void clearPolicyLinksForRewriteNewAccount()
  {
    // Each of the three join rows is removed only if it is present, so calling this on a policy
    // with no links does nothing.
    if( getRewrittenToNewAccountDestinationJoin() != null )
    {
      getRewrittenToNewAccountDestinationJoin().remove();
    }

    if( getRewrittenToNewAccountSourceJoin() != null )
    {
      getRewrittenToNewAccountSourceJoin().remove();
    }

    if( getDividedToNewAccountSourceJoin() != null)
    {
      getDividedToNewAccountSourceJoin().remove();
    }
  }

  public PolicyUserRoleAssignment[] getRoleAssignments() {
     // Returns the owner's role assignments through the getRoleAssignments_2 accessor.
     return getOwner().getRoleAssignments_2();
  }

  private void addToRoleAssignments(PolicyUserRoleAssignment element) {
    // Private overload reached from the public UserRoleAssignmentDelegate method after its cast.
    getOwner().addToRoleAssignments( element );
  }

  private void setDoNotArchive(Boolean value) {
    InternalMethods.internal(getOwner()).setDoNotArchive(value);
  }

  private Job[] getJobs() {
    return getOwner().getJobs();
  }

  private Account getAccount() {
    return getOwner().getAccount();
  }

  private void addToPeriods(PolicyPeriod element) {
    InternalMethods.internal(getOwner()).addToPeriods(element);
  }

  private String getProductCode() {
    return getOwner().getProductCode();
  }

  private Date getIssueDate() {
    return getOwner().getIssueDate();
  }

  private void setIssueDate(Date value) {
    InternalMethods.internal(getOwner()).setIssueDate(value);
  }

  private AuditInformation[] getAuditInformations() {
    return getOwner().getAuditInformations();
  }

  private void addToJobs(Job element) {
    InternalMethods.internal(getOwner()).addToJobs(element);
  }

  private PolicyPeriod[] getPeriods() {
    return getOwner().getPeriods();
  }

  private PolicyPolicyRewrite getRewrittenToNewAccountDestinationJoin() {
    return getOwner().getRewrittenToNewAccountDestinationJoin();
  }

  private PolicyPolicyRewrite getRewrittenToNewAccountSourceJoin() {
    return getOwner().getRewrittenToNewAccountSourceJoin();
  }

  private PolicyPolicyDivide getDividedToNewAccountSourceJoin() {
    return getOwner().getDividedToNewAccountSourceJoin();
  }


  public void setRoot( KeyableBean root )
  {
    // Archive state calls from here on are forwarded to the root-info delegate built from the same
    // owner.
    _rootInfoDelegate.setRoot( root );
  }

  public Extractable getRoot()
  {
    // The root is the owning Policy itself, not the delegate.
    return getOwner();
  }

  public void checkArchiveEligibility()
  {
    _rootInfoDelegate.checkArchiveEligibility();
  }

  public boolean isArchived()
  {
    return _rootInfoDelegate.isArchived();
  }

  public boolean hasReportedArchiveProblem()
  {
    return _rootInfoDelegate.hasReportedArchiveProblem();
  }

  public void skipArchivingThisTime( String message )
  {
    _rootInfoDelegate.skipArchivingThisTime( message );
  }

  public void excludeFromArchiveBecauseOfRules( String message )
  {
    _rootInfoDelegate.excludeFromArchiveBecauseOfRules( message );
  }

  public void excludeFromArchiveBecauseOfFailure( Exception e )
  {
    _rootInfoDelegate.excludeFromArchiveBecauseOfFailure( e );
  }

  public void markArchived()
  {
    _rootInfoDelegate.markArchived();
  }

  public void updateInfoOnArchive()
  {
    _rootInfoDelegate.updateInfoOnArchive();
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

  public void scheduleForArchive()
  {
    _rootInfoDelegate.scheduleForArchive();
  }

  public void runArchiveWithTrace()
  {
    // The owner is passed explicitly so the traced archive run works on this policy.
    _rootInfoDelegate.runArchiveWithTrace( getOwner() );
  }

  public void clearTraceDetails()
  {
    _rootInfoDelegate.clearTraceDetails();
  }

  public boolean hasTraceDetails()
  {
    return _rootInfoDelegate.hasTraceDetails();
  }

  public String getTraceDetails()
  {
    return _rootInfoDelegate.getTraceDetails();
  }

  public String getPublicIDOfRoot()
  {
    return _rootInfoDelegate.getPublicIDOfRoot();
  }

  public void setPublicIDOfRoot( String value )
  {
    _rootInfoDelegate.setPublicIDOfRoot(value);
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

  public void runCommonRequiredArchiveEligibilityChecks()
  {
    _rootInfoDelegate.runCommonRequiredArchiveEligibilityChecks();
  }

  public void runCommonArchiveEligibilityRules()
  {
    _rootInfoDelegate.runCommonArchiveEligibilityRules();
  }

  @Override
  public void onArchiveReferenceTracking( BundleProvider bundleProvider, Graph archiveGraph )
  {
    _rootInfoDelegate.onArchiveReferenceTracking( bundleProvider, archiveGraph );
  }

  public String getVersionString()
  {
    // The version string is computed from the owning policy on each call.
    return MetadataVersionProviderBase.getVersionString( getOwner() );
  }

  @Override
  public Contingency createContingency() {
    // The contingency is linked to this policy and marked pending; the constructor used here takes
    // no bundle argument.
    Contingency contingency = new Contingency();
    contingency.setPolicy(getOwner());
    contingency.setStatus(ContingencyStatus.TC_PENDING);
    return contingency;
  }
}
