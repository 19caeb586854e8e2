/*
 * Carries the behaviour behind a Job entity, reading and writing the owning Job's fields rather
 * than holding job data itself. A job is set up by adding policy periods through addToPeriods,
 * which ties it to one policy, picks a selected version and numbers and names each branch;
 * initializeJob then assigns the creator and draws a job number from a plugin. Before insert or
 * update the job must have a policy, at least one period and a selected version. Activity work
 * goes through finders or queries and is skipped while the job's ID is temporary. User-role and
 * archive calls are forwarded to two helper objects built for the same owner.
 */
package com.elnovio.pc.domain.job.impl;

import com.elnovio._generated.entity.JobInternal;
import com.elnovio.commons.metadata.internal.version.MetadataVersionProviderBase;
import com.elnovio.pc.domain.assignment.PCAssignmentEngineImpl;
import com.elnovio.pc.domain.assignment.impl.UserRoleAssignmentImpl;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.domain.assignment.impl.UserRoleOwnerDelegateBase;
import com.elnovio.pl.domain.extract.impl.RootInfoImpl;
import com.elnovio.pl.system.bundle.UpdateCallback;
import com.elnovio.pl.system.database.EmptyQueryProcessor;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;
import com.elnovio.pl.system.integration.plugins.PluginException;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.locale.UserMessage;
import com.elnovio.pl.system.logging.PLLoggerCategory;
import com.elnovio.pl.system.security.PermCheck;
import com.elnovio.pl.system.util.DateFormatUtil;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Activity;
import entity.ActivityPattern;
import entity.Assignable;
import entity.Document;
import entity.Extractable;
import entity.Group;
import entity.History;
import entity.Job;
import entity.JobGroup;
import entity.JobUserRoleAssignment;
import entity.KeyableBean;
import entity.Policy;
import entity.PolicyPeriod;
import entity.ProducerCode;
import entity.User;
import entity.UserRoleAssignmentDelegate;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.importing.graph.Graph;
import gw.api.system.PCLoggerCategory;
import gw.api.util.AutoNumberUtil;
import gw.api.util.DateUtil;
import gw.entity.IArrayPropertyInfo;
import gw.i18n.DateTimeFormat;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.core.Key;
import gw.plugin.Plugins;
import gw.plugin.jobnumbergen.IJobNumberGenPlugin;
import gw.plugin.policyperiod.IPolicyPeriodPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.lang.ArrayUtils;

import typekey.ActivityCategory;
import typekey.ActivityStatus;
import typekey.AssignmentStatus;
import typekey.Jurisdiction;
import typekey.PolicyPeriodStatus;
import typekey.UserRole;

/**
 * Abstract base for job subtypes: isNewTerm and createsNewPolicy throw until a subclass overrides
 * them, and quote limits, date reconciliation and start checks are defaults a subclass can change.
 */
public abstract class JobImpl extends AbstractEditableRetireableBeanProxy
	implements UpdateCallback, JobInternalMethods {
	/**
	 * Narrows the inherited owner to Job; the cast holds because the constructor only accepts a
	 * Job.
	 */
	@Override
	protected Job getOwner () { return (Job) super.getOwner(); }
	
	public JobImpl(Job owner) {
		// The superclass must take the owner first, because the user-role delegate's field
		// initializer calls getOwner() and Java runs field initializers right after super returns.
		super(owner);
		// archive operations are delegated to this
		_rootInfoDelegate = new RootInfoImpl(owner);
	}
	
	 // archive operations are delegated to. 
	private final RootInfoImpl _rootInfoDelegate;

	// user role operations are delegated to this
	private UserRoleOwnerDelegateBase _userRoleOwnerDelegate = new JobUserRoleOwnerDelegate(getOwner());
	
	@Override
	public void initializeJob() {
		// Passing null only touches role assignments whose close date is already null, so
		// assignments closed earlier keep their dates.
		setCloseDate(null);
		assignCurrentUserAsCreator();
		// Runs last and throws if a number already exists, so a second initializeJob call on the
		// same job fails here.
		generateJobNumber();
	}
  
	@Override
	public void beforeInsert() {
		// Each failure below is an IllegalStateException, which aborts the commit of the bean.
		String message = "Improperly started job cannot be committed to the database because ";
		if (getPolicy() == null) {
			throw new IllegalStateException(message + "it has no policy.");
		}
		int numPeriods = getPeriods().length;
		// getPeriods never returns a negative length, so this fires only for an empty Periods
		// array.
		if (numPeriods < 1) {
			throw new IllegalStateException(message + "it has " + numPeriods + " periods.");
		}
		
		checkSelectedVersionIsSet();
	}

	@Override
	public void beforeUpdate() {
		//denormalized value 
		denormalizePrimaryInsuredName();
		
		// Same rule as on insert: an update is rejected while no selected version is set.
		checkSelectedVersionIsSet();
	}

	@Override
	public void setCloseDate(Date value) {
		// The job's own close date is stored first; each role assignment then takes the new value
		// if it has no close date or if the new value is earlier. Example: with an assignment
		// closing on day 10, a job close date of day 5 moves it to day 5, while day 12 leaves it
		// at day 10.
		setFieldValue(Job.CLOSEDATE_PROP.get(), value);
		for (JobUserRoleAssignment userRoleAssignment : getRoleAssignments()) {
			if (userRoleAssignment.getCloseDate() == null ||
				value != null && value.before(userRoleAssignment.getCloseDate())) { 
				userRoleAssignment.setCloseDate(value);
			}
		}		

	}
  
	private void checkSelectedVersionIsSet() {
		if (getSelectedVersion() == null) {
			throw new IllegalStateException("Job \"" + getOwner() + "\" cannot be committed without a SelectedVersion");
		}
	}
  
	private void assignCurrentUserAsCreator() {
		UserRoleAssignmentImpl.assignCurrentUserToOwnerAsCreator(getOwner());
	}

	@Override
	public IQueryBeanResult<Document> getDocuments() {
		// A temporary ID means the job has no database row yet, so no query runs and an empty
		// Document result is returned in place of a finder call.
		if (getID().isTemporary()) {
			return (IQueryBeanResult) new EmptyQueryProcessor(Document.TYPE.get());
		} else {
			return PCDependencies.getDocumentFinder().findDocumentsByJob(getOwner());
		}
	}
  
	public void generateJobNumber() {
		// Job numbers are written once; callers must not regenerate.
		if (getJobNumber() != null) {
			throw new IllegalStateException("Cannot call Job.generateNewJobNumber: number already defined on job " + getOwner());
		}

		try {
			IJobNumberGenPlugin plugin = (IJobNumberGenPlugin) PLDependencies.getPluginConfig().
				getPlugin(IJobNumberGenPlugin.class);
			// The plugin gets the whole job and its returned string is stored unchanged.
			String newJobNumber = plugin.genNewJobNumber(getOwner());
			setJobNumber(newJobNumber);
		} catch (PluginException e) {
			// A missing or failing plugin is logged and rethrown under the same display key as a
			// user-visible error, leaving the job number null.
			PCLoggerCategory.JOB_NUMBER_GEN_PLUGIN.error(new DisplayKey("Java.JobNumberGen.NoPlugin").localize());
			throw new UserDisplayableException(new DisplayKey("Java.JobNumberGen.NoPlugin"), e);
		}
	}
	
	protected final PolicyPeriod getSelectedVersion() {
		return getOwner().getSelectedVersion();
	}
    
	@Override
	public void setSelectedVersion(PolicyPeriod policyPeriod) {
		// Two preconditions: the period is non-null and is already in Periods, which is why
		// addToPeriods adds the element before it sets a selected version.
		if (policyPeriod == null) {
			throw new IllegalArgumentException("The selected version for job \"" + getOwner() + "\" cannot be null.");
		} else if (!ArrayUtils.contains(getPeriods(), policyPeriod)) {
			throw new IllegalArgumentException("The selected version for job \"" + getOwner() + "\" must be a member of its Periods array.");
		}
		
		setFieldValue(Job.SELECTEDVERSION_PROP.get(), policyPeriod);
		
		// for submissions, keep the policy's producer code of service in line with the selected version
		if (getSubtype().equals(typekey.Job.TC_SUBMISSION) && 
		       (getPolicy() != null && getPolicy().getProducerCodeOfService() != null && 
			!getPolicy().getProducerCodeOfService().equals(policyPeriod.getProducerCodeOfRecord()))) {	
			// Only runs for submissions whose policy already has a producer code of service that
			// differs from the period's producer code of record; a null code of service is left
			// null.
			getPolicy().setProducerCodeOfService(policyPeriod.getProducerCodeOfRecord());
		} 
	
	}
	
	@Override
	public PolicyPeriod[] getActivePeriods() {
		// Builds a new array on each call: inactive periods are dropped and the rest sorted by
		// branch number ascending, so branch 1 comes before branch 2.
		PolicyPeriod[] periods = getPeriods();
		List<PolicyPeriod> activePeriods = new ArrayList<PolicyPeriod>();
		for (PolicyPeriod period : periods) {
			if (period.isActive()) {
				activePeriods.add(period);
			}
		}
		Collections.sort(activePeriods, new Comparator<PolicyPeriod>() {
			@Override
			public int compare(PolicyPeriod o1, PolicyPeriod o2) {
				return o1.getBranchNumber().compareTo(o2.getBranchNumber());
			}
		});
		return activePeriods.toArray(new PolicyPeriod[activePeriods.size()]);
	}

	@Override
	public PolicyPeriod getLatestPeriod() {
		// The latest period is the selected version, not the highest branch number.
		return getSelectedVersion();
	}
  
  /**
   * {@inheritDoc}
   */
  @Override
  public PolicyPeriod getResultingBoundPeriod() {
    // A result comes only once every period is finished and the selected version has been
    // promoted; otherwise null.
    if(isComplete() && getSelectedVersion().isPromoted()) {
      return getSelectedVersion();
    }
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void denormalizePrimaryInsuredName() {
    if (getSelectedVersion() != null) {
      setPrimaryInsuredName(getSelectedVersion().getPrimaryInsuredName());
    }
  }

	@Override
	public boolean hasMultiplePeriods() {
		// Counts active periods only; closed branches do not make a job multi-period.
		return getActivePeriods().length > 1;
	}
    
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isNewTerm() {
		throw new UnsupportedOperationException("Subclasses must override the isNewTerm() method.");
	}
	
	@Override
	public boolean createsNewPolicy() {
    throw new UnsupportedOperationException("Subclasses must override the createsNewPolicy() method.");
	}

	protected final PolicyPeriod[] getPeriods() {
		return getOwner().getPeriods();
	}
  
  @Override
  public void addToPeriods(PolicyPeriod period) {
    // The first period fixes the job's policy; every later period must carry the same PolicyID,
    // compared by key so the Policy bean is not loaded.
    if (getPolicyID() == null) {
      setPolicy(period.getPolicy());
    } else if (!getPolicyID().equals(InternalMethods.internal(period).getPolicyID())) {
      throw new IllegalArgumentException("Cannot associate a single Job with more than one Policy (already associated with PolicyID=\"" +
        getPolicyID() + "\"; passed-in PolicyPeriod's PolicyID=\"" +
        InternalMethods.internal(period).getPolicyID() + "\"");
    }

    JobInternal jobInternal = InternalMethods.internal(getOwner());
    // The policy term is copied from the first period that arrives while the job has none.
    if (jobInternal.getPolicyTerm() == null) {
    	jobInternal.setPolicyTerm(period.getPolicyTerm());
    }
    
    
	// Added before the selected-version check so setSelectedVersion's membership test passes.
	addArrayElement( (IArrayPropertyInfo) Job.PERIODS_PROP.get(), period );

	// make sure we have a selected version
	if (getSelectedVersion() == null) {
		setSelectedVersion(period);
	}
		
	// Cleared so AutoNumberUtil assigns a fresh branch number within this job's Periods array,
	// even if the period brought one along.
	period.setBranchNumber(null);
	AutoNumberUtil.autoNumber( period, PolicyPeriod.BRANCHNUMBER_PROP.get(), getOwner(), Job.PERIODS_PROP.get());		
	Object[] msgArgs =  new Object[] {period.getBranchNumber()};
	// The localized base name takes the new branch number as its argument.
	String baseBranchName = new DisplayKey("Java.PolicyPeriod.InitialBranchName").localize(msgArgs);
	
	String branchName = baseBranchName;
	
	// make the branch name unique among the job's active periods
	Set<String> activeBranchNames = new HashSet<String>();
	// If the period reports no job, the base name is used unchanged.
	Job job = period.getJob();
	if (null != job) {
      
		PolicyPeriod[] activePolicyPeriods = job.getActivePeriods();
		for (PolicyPeriod activePeriod : activePolicyPeriods) {
			activeBranchNames.add(activePeriod.getBranchName());
		}
		
		int subIndex = 1;
		// Appends a counter until the name is unused among active branches. Example: if the base
		// name and the base name plus " (1)" are both taken, the result ends in " (2)".
		while (activeBranchNames.contains(branchName)) {
			branchName = baseBranchName + " (" + subIndex++ + ")";		
		}
  }
  
	period.setBranchName(branchName);
  }
  private void setPolicy(Policy value) { InternalMethods.internal(getOwner()).setPolicy(value); }
  private Key getPolicyID() { return InternalMethods.internal(getOwner()).getPolicyID(); }

	@Override
	public boolean shouldPerformDateReconciliation() {
		// Defaults to false; subtypes that need date reconciliation override it.
		return false;
	}
    
    /**
     * Get the UserRole that the specified User had on this Job, or null if the
     * specified User did not have a UserRole on this Job.
     * @param user A User (null returns null)
     * @return The matching UserRole, if this Job contains a matching
     * UserRoleAssignment, or null (no match).
     */
    @Override
    public UserRole getUserRole(User user) {
    	// Null users return null without looking at assignments.
    	if (user == null) {
    		return null;
    	} else {
    		JobUserRoleAssignment[] assignments = getRoleAssignments();
    		// Returns the role of the first assignment in array order whose assigned user ID
    		// matches; later matches for the same user are ignored.
    		for (JobUserRoleAssignment assignment : assignments) {
    			// have to do lowest-level comparison
    			if (InternalMethods.internal(assignment).getAssignedUserID().equals(user.getID())) {
    				return assignment.getRole();
    			}
    		}
    		return null;
    	}
    }

  /**
   * Gets the underwriter attached to this job.
   *
   * @return <code>User</code>
   */
  @Override
  public User getUnderwriter()  {
    // Returns the user of the first assignment holding the underwriter role, with no check of its
    // close date or status; null when none matches.
    JobUserRoleAssignment[] assignments = getRoleAssignments();
    for (JobUserRoleAssignment assignment : assignments) {
    	UserRole role = assignment.getRole();
    	if (role != null && role.equals(UserRole.TC_UNDERWRITER)) {
    		return assignment.getAssignedUser();
    	}
    }
    return null;
  }
  
	/**
	 * Get a comma-delimited, human-readable list of all assigned Users.
	 * Names are sorted and duplicates appear once.
	 * @return the display names of the assigned users, comma-separated
	 */
	@Override
	public String getAllAssigned() {
		JobUserRoleAssignment[] assigned = getRoleAssignments();
		// One slot per assignment, filled with the user's display name or the localized null text
		// when no user is set.
		String[] assignedNames = new String[assigned.length];
		for (int i=0; i<assignedNames.length; i++) {
			JobUserRoleAssignment assignment = assigned[i];
			User assignedUser = assignment.getAssignedUser();
			// an assigned user may be null
			assignedNames[i] = assignedUser == null ? new DisplayKey("Java.Null").localize() : assignedUser.getDisplayName();
		}
		// The TreeSet sorts the names and drops duplicates. Example: names "Bo", "Al", "Bo" yield
		// "Al, Bo"; a job with no assignments yields the empty string.
		SortedSet<String> names = new TreeSet<String>();
		names.addAll(Arrays.asList(assignedNames));
		StringBuffer result = new StringBuffer(128);
		// append names in order, comma-separated
		boolean afterFirst = false;
		for (String name : names) {
			if (afterFirst) {
				result.append(", ");
			} else {
				afterFirst = true;
			}
			result.append(name);
		}
		return result.toString();
	}
    
	@Override
	public JobUserRoleAssignment createAndAddRoleAssignment() {
		// Created in the job's own bundle so it commits together with the job.
		JobUserRoleAssignment assignment = new JobUserRoleAssignment(getBundle());

		// The assigner is the current user and the date and status are set now; the assigned user
		// and role stay empty for the caller to fill.
		assignment.setAssignedByUser(PLDependencies.getCommonDependencies().getCurrentUser());
		InternalMethods.internal(assignment).setAssignmentDate(DateUtil.currentDate());
		InternalMethods.internal(assignment).setAssignmentStatus(AssignmentStatus.TC_ASSIGNED);
		
		addToRoleAssignments(assignment);
		
		return assignment;
	}
	
	@Override
	public IQueryBeanResult<Activity> getAllActivities() {
		if (getID().isTemporary()) {
			return (IQueryBeanResult) new EmptyQueryProcessor(Activity.TYPE.get());
		} else {
			return PCDependencies.getActivityFinder().findActivitiesByJob(getOwner());
		}
	}

	@Override
	public IQueryBeanResult<Activity> getAllOpenActivities() {
		if (getID().isTemporary()) {
			return (IQueryBeanResult) new EmptyQueryProcessor(Activity.TYPE.get());
		} else {
			return PCDependencies.getActivityFinder().findOpenActivitiesByJob(getOwner());
		}
	}
	
	@Override
	public Activity getFirstActivity(ActivityPattern pattern) {
		// Returns null for an unsaved job or a null pattern instead of querying.
		if (!getID().isTemporary() && (pattern != null)) {
			Query<Activity> q = Queries.createQuery(Activity.TYPE.get());
			q.compare(Activity.JOB_PROP.get(), Relop.Equals, getID());
			q.compare(Activity.ACTIVITYPATTERN_PROP.get(), Relop.Equals, pattern);
			IQueryBeanResult<Activity> processor = q.select();
			// order by status, then most recently updated first
			processor.orderBy(Activity.STATUS_PROP.get()).thenByDescending(Activity.UPDATETIME_PROP.get());
			return processor.getFirstResult();
		} else {
			return null;
		}
	}

	@Override
	public void cancelOpenActivities() {
		if (getID().isTemporary()) {
			// An unsaved job can have no stored activities, so nothing is cancelled.
			return;
		}

		IQueryBeanResult<Activity> activities = PCDependencies.getActivityFinder().findOpenActivitiesByJob(getOwner());
		for (Activity activity : activities) {
			// use the bundle's copy of the activity
			activity = getBundle().add(activity);
			InternalMethods.internal(activity).cancel();
		}
	}

	@Override
	public void cancelOpenActivities(ActivityPattern pattern) {
		// Also a no-op for a null pattern, so no query can run with a null pattern.
		if (getID().isTemporary() || pattern == null)
			return;

		Query<Activity> q = Queries.createQuery(Activity.TYPE.get());
		q.compare(Activity.JOB_PROP.get(), Relop.Equals, getID());
		// Filters on open status and pattern in the database, unlike the category variant, which
		// uses a finder.
		q.compare(Activity.STATUS_PROP.get(), Relop.Equals, ActivityStatus.TC_OPEN);
		q.compare(Activity.ACTIVITYPATTERN_PROP.get(), Relop.Equals, pattern);

		IQueryBeanResult<Activity> processor = q.select();
		for (Activity activity : processor) {
			// use the bundle's copy of the activity
          activity = getBundle().add(activity);
          InternalMethods.internal(activity).cancel();
        }
	}
    
	@Override
	public void cancelOpenActivitiesForCategory(ActivityCategory category) {
		if (getID().isTemporary() || category == null) {
			return;
		}
		
		// Same bundle rule as cancelOpenActivities, limited to one category; a null category does
		// nothing.
		for (Activity activity : PCDependencies.getActivityFinder().findOpenActivitiesByJobAndCategory(getOwner(), category)) {
			// use the bundle's copy of the activity
			activity = getBundle().add(activity);
			com.elnovio.pl.system.internal.InternalMethods.asActivityInternal(activity).cancel();
		}
	}

	@Override
	public void handleOpenActivity(ActivityCategory category) {
		if (getID().isTemporary() || category == null) {
			return;
		}

		// Read once before the loop; a null current user means every activity is cancelled rather
		// than completed.
		User currUser = User.util.getCurrentUser();
		for (Activity activity : PCDependencies.getActivityFinder().findOpenActivitiesByJobAndCategory(getOwner(), category)) {
			if (null != activity) {
				// use the bundle's copy of the activity
				activity = getBundle().add(activity);
				
				try {
					// set() and clear() bracket each activity, and the finally block clears even
					// when complete or cancel throws.
					PermCheck.set();
					// Activities assigned to the current user are completed; all others in the
					// category are cancelled.
					if ((currUser != null) && (currUser.equals(activity.getAssignedUser()))) {
						activity.complete();
					} else {
						com.elnovio.pl.system.internal.InternalMethods.asActivityInternal(activity).cancel();
					}
				} finally {
					PermCheck.clear();
				}
			}
		}
	}
    
	// complete if there are no active periods and every period has a status
	@Override
	public boolean isComplete() {
		// A job with no periods counts as complete, since the loop never runs and true is
		// returned.
		for (PolicyPeriod period : getPeriods()) {
			PolicyPeriodStatus revStatus = period.getStatus();
			if (revStatus == null || period.isActive()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * {@inheritDoc}
	 * @see #getMaxNumberOfSideBySideQuotes()
	 */
	@Override
	public int getMaxNumberOfQuotes() {
		// Default of one quote; subtypes supporting multi-quote override this.
		return 1;
	}

	/**
	 * {@inheritDoc}
	 * @see #getMaxNumberOfQuotes()
	 */
	@Override
	public int getMaxNumberOfSideBySideQuotes() {
		return 1;
	}

	@Override
	public boolean supportsMultiQuote() {
		// With the default limit of 1 this is false.
		return getMaxNumberOfQuotes() > 1;
	}
    
	@Override
	public boolean hasMaxNumberOfQuotes() {
		// With the default limit of 1, a single active period already reaches the maximum.
		return getActivePeriods().length >= getMaxNumberOfQuotes();
	}
    
	@Override
	public boolean hasMaxNumberOfSideBySideQuotes() {
		return getActivePeriods().length >= getMaxNumberOfSideBySideQuotes();
	}
    
	/**
	 * Creates a new History object associated with the Job's latest
	 * PolicyPeriod.
	 */
	private History createHistoryEvent() {
		// Expects a selected version and a policy, since both are dereferenced; the event is made
		// in the job's bundle.
		History history = new History(getBundle());
		// associate the event with the job
		history.setJob(getOwner());
		history.setPolicyTerm(getLatestPeriod().getPolicyTerm());
		// associate the event with the account as well
		history.setAccount(getPolicy().getAccount());
		return history;
	}

	@Override
	public void cascadeAssignment(Assignable assignment) {
		// Passes the job's open activities so the engine can apply the given assignment to them;
		// the cast expects the configured engine to be PCAssignmentEngineImpl.
		IQueryBeanResult<Activity> queryProcessor = PCDependencies.getActivityFinder().findOpenActivitiesByJob(getOwner());
		((PCAssignmentEngineImpl) PLDependencies.getAssignmentEngine()).
			cascadeAssignment(getOwner().getBundle(), assignment, queryProcessor);
	}

  /**
   * {@inheritDoc}
   */
  @Override
  public JobUserRoleAssignment assignUserRole (User user, Group group, UserRole role) {
    // The delegate returns platform types; the casts narrow them to JobUserRoleAssignment, which
    // holds because the delegate was built for a Job.
    return (JobUserRoleAssignment) _userRoleOwnerDelegate.assignUserRole (user, group, role);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void unassignUserRole (User user, UserRole role) {
	_userRoleOwnerDelegate.unassignUserRole (user, role);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public UserMessage[] validateAssignments (){
	return _userRoleOwnerDelegate.validateAssignments();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public JobUserRoleAssignment[] getActiveUserRoleAssignments (UserRole userRole) {
    // Same narrowing for an array result.
    return (JobUserRoleAssignment[]) (JobUserRoleAssignment[]) _userRoleOwnerDelegate.getActiveUserRoleAssignments (userRole);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public JobUserRoleAssignment getUserRoleAssignment (User user, UserRole userRole) {
    return (JobUserRoleAssignment) _userRoleOwnerDelegate.getUserRoleAssignment (user, userRole);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isExclusive (UserRole userRole) {
    return _userRoleOwnerDelegate.isExclusive (userRole);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean autoAssignRole (UserRole role) {
	// Logged before delegation so the attempt is recorded even if auto-assignment fails.
	PLLoggerCategory.ASSIGNMENT.info("Assigning " + role + " to " + getSubtype() + " Job");
	
    return _userRoleOwnerDelegate.autoAssignRole (role);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public JobUserRoleAssignment getUserRoleAssignmentByRole (UserRole role) {
    return (JobUserRoleAssignment) _userRoleOwnerDelegate.getUserRoleAssignmentByRole (role);
  }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public JobUserRoleAssignment getOrCreateUserRoleAssignmentByRole (UserRole role) {
    	// Passes the job's bundle so a newly created assignment lands in the same transaction as
    	// the job.
    	return (JobUserRoleAssignment) _userRoleOwnerDelegate.getOrCreateUserRoleAssignmentByRole (role, getBundle());
	}
  
  /**
   * {@inheritDoc}
   */
  @Override
  public JobUserRoleAssignment getCurrentRoleAssignment () {
    return (JobUserRoleAssignment) _userRoleOwnerDelegate.getCurrentRoleAssignment();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public JobUserRoleAssignment[] getUserRoleAssignmentsByRole (UserRole role) {
	return (JobUserRoleAssignment[]) _userRoleOwnerDelegate.getUserRoleAssignmentsByRole(role);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void addToRoleAssignments (UserRoleAssignmentDelegate element) {
    // Narrows the platform type to the job's assignment type; any other delegate type fails here
    // with ClassCastException.
    addToRoleAssignments((JobUserRoleAssignment) element);
  }

  public PolicyPeriod getBasedOnPeriod(Policy policy, Date effDate) {
  	// Finds the period in force on effDate; without one, NoPeriodInForceException names the policy
  	// and date.
  	PolicyPeriod inForce = PCDependencies.getPolicyFinder().findPolicyPeriodByPolicyAndAsOfDate(policy, effDate);
  	if (inForce == null) {
		throw new NoPeriodInForceException(policy.toString(), effDate);
    }
    
  	Bundle bundle = getBundle();
  	
  	//refresh before fetching bean
  	com.elnovio.pl.system.internal.InternalMethods.asBundleInternal(bundle).refresh();
  	// Reuses a copy already in the job's bundle when there is one, and adds the found period only
  	// otherwise, so the bundle never holds two copies of one period.
  	PolicyPeriod inThisBundle = 
  		(PolicyPeriod) com.elnovio.pl.system.internal.InternalMethods.asBundleInternal(bundle).getBeanInBundle(inForce.getID());
  	
  	inForce = inThisBundle != null ? inThisBundle : (PolicyPeriod) bundle.add(inForce);
  	
  	// Returns the view of the period as of effDate, not the whole period.
  	return inForce.getSlice(effDate);
  }
  
  protected void checkCanStartJob(Date effDate, PolicyPeriod inForce, String canStartError) throws UserDisplayableException {
  	// A null error string means the job may start; any text becomes a user-visible error with
  	// subtype, short-format date, policy number and reason.
  	if (canStartError != null) {
	  	String errMsg = new DisplayKey("Java.Job.Error.CannotStartJob").
	  		localize(new Object[]{
	  				getOwner().getSubtype().getDescription(), 
	  				DateFormatUtil.getOutputDateFormat(
	  						DateTimeFormat.SHORT,
	  						null).format(effDate),
	  				inForce.getPolicyNumber(),
	  				canStartError
	  		});
	  	throw new UserDisplayableException(errMsg);
  	}
  }
  
  protected void checkCanStartJob(PolicyPeriod inForce, String canStartError) throws UserDisplayableException {
  	// Same check as the dated overload, using a message key without the effective date.
  	if (canStartError != null) {
	  	String errMsg = new DisplayKey("Java.Job.Error.CannotStartJob2").
	  		localize(new Object[]{
	  				getOwner().getSubtype().getDescription(),
	  				inForce.getPolicyNumber(),
	  				canStartError
	  		});
	  	throw new UserDisplayableException(errMsg);
  	}
  }

  /**
   * Starts the Job (really its selected PolicyPeriod's JobProcess) editing
   * in the same PolicyPeriod as was specified.
   *
   * @param basedOn The PolicyPeriod that the Job will amend.
   * @param editEffectiveDate The date the edit takes effect.
   */
	@Override
	public void startJobInSamePeriod(
				PolicyPeriod basedOn, 
				Date editEffectiveDate
			) {

		try {
			//refresh the slice for editing
			basedOn = basedOn.getSlice(editEffectiveDate);

			// create the draft branch
			PolicyPeriod draftPeriod = basedOn.createDraftBranchInSamePeriod(editEffectiveDate);
			// add the draft to this job
			addToPeriods(draftPeriod);
			// initialize the rest of the job
			initializeJob();
			// ensure clients of the Policy sub-entity know that the Policy has changed
			draftPeriod.getPolicy().touch();
		} catch (Exception e) {
			// Any failure, checked or not, leaves as a UserDisplayableException.
			throwStartJobException(e);
		}
	}

	@Override
	public Job createFutureJob(PolicyPeriod futureBranch) {
		try {
			// create an instance of the same sub-type
			Job futureJob = (Job) Job.TYPE.newInstance(getBundle(), getSubtype());
			// The future job starts editing at the start of the future branch's period.
			InternalMethods.internal(futureJob).startJobInSamePeriod(futureBranch, futureBranch.getPeriodStart());
			// Runs after the future job is started, so the job process sees a job that already has
			// a period and a number.
			getLatestPeriod().getJobProcessInternal().initializeFuturePeriodJob(futureJob);
			return futureJob;
		} catch (Exception e) {
			throwStartJobException(e);
			// Needed only for Java's return rule: throwStartJobException always throws.
			return null;
		}
	}
	
	@Override
	public Boolean isOOSJob() {
		// True when the selected version has any future slice dates inside its period; it needs a
		// selected version.
		return getLatestPeriod().getFutureSliceDatesInPeriod().length > 0;
	}
	
	protected void throwStartJobException(Exception e) {
  	// Runtime exceptions are unwrapped to the nearest UserDisplayableException and rethrown as is;
  	// checked exceptions always take the wrapping path below.
  	if (e instanceof RuntimeException) {
	  	//if the inner exception is a UDE, throw the inner, we don't need an extra layer
	  	RuntimeException maybeUDE = 
	  		UserDisplayableException.unwrapToNearest((RuntimeException) e);
		if (maybeUDE instanceof UserDisplayableException) {
			throw maybeUDE;
		}
  	}
	//otherwise wrap in user friendly, displayable exception
  	throw new UserDisplayableException(e.getMessage(), e);
	}

	/**
	 * @see Job#createAndAddBasePeriod(Date)
	 * @see Job#createBasePeriod(Date)
	 */
	@Override
	public PolicyPeriod createAndAddBasePeriod(Date effectiveDate) {
		
		// Created first but added to the job only below.
		PolicyPeriod period = createBasePeriod(effectiveDate);
    
		JobInternal jobInternal = InternalMethods.internal(getOwner());
	    // The job takes the period's policy term before addToPeriods runs, when it has none yet.
	    if (jobInternal.getPolicyTerm() == null) {
	    	jobInternal.setPolicyTerm(period.getPolicyTerm());
	    }
    
		// associate the period with the job
		addToPeriods(period);
		return period;
	}
	
	@Override
	public PolicyPeriod createBasePeriod(Date effectiveDate) {
		// create the base period by delegating work to the Policy instance
		PolicyPeriod period = getPolicy().createDraftPeriod(effectiveDate);
		// call the post-create plugin
		( (IPolicyPeriodPlugin) Plugins.get(IPolicyPeriodPlugin.class)).postCreateInitialBranch( period );      
		
		// Order matters here: the post-create plugin runs before the location number sequence and
		// the primary named insured are set up. The period is returned without being added to the
		// job.
		period.initializeLocationAutoNumberSequence(getPolicy().getBundle());
		period.maybeCreatePrimaryNamedInsuredFromMainAccountContact();

		return period;
	}

	protected PolicyPeriod createAndAddNewPeriod(Date effectiveDate, ProducerCode producerCode, Jurisdiction state) {
		// Builds on createAndAddBasePeriod, so the period is already in Periods and may be the
		// selected version.
		PolicyPeriod period = createAndAddBasePeriod(effectiveDate);
		// set the producer code on the effective-dated fields
		period.getEffectiveDatedFields().setProducerCode( producerCode );
		//set the producer code on the policy as well
		period.getPolicy().setProducerCodeOfService(producerCode);
		// The same producer code goes to the effective-dated fields, the policy's code of service
		// and the period's code of record.
		period.setProducerCodeOfRecord( producerCode );
		// A null state keeps whatever base state the period already has.
		if (state != null) {
			period.setBaseState(state);
		}
    
		// let the product initialize the period
		InternalMethods.asProductInternal(getPolicy().getProduct()).initializePeriod(period);
    
		// create & initialize the lines of insurance
		InternalMethods.asPolicyPeriodInternal(period).createAndAddLines();
		return period;
	}

  /**
   * Initializes this job and starts the period's job process.
   */
  protected void startJobInternal(PolicyPeriod period) {
    // The job is initialized before its process starts, so the process sees a job number and
    // creator.
    initializeJob();
    period.getJobProcessInternal().start();
  }

	//------------------------------------------------------------------------
	// Bean implementation
  
	@Override
	public Extractable getRoot() {
		// The job itself is the extraction root.
		return getOwner();
	}

	private String getJobNumber() {
		return getOwner().getJobNumber();
	}
  
	private void setJobNumber(String value) {
		// Set through the internal interface, not through the owner's public API.
		InternalMethods.internal(getOwner()).setJobNumber(value);
	}
  
  private void setPrimaryInsuredName(String value) {
    InternalMethods.internal(getOwner()).setPrimaryInsuredName(value);
  }

	private typekey.Job getSubtype() {
		return getOwner().getSubtype();
	}

	protected final Policy getPolicy() {
		return getOwner().getPolicy();
	}

	@Override
	public JobUserRoleAssignment[] getRoleAssignments() {
		// The assignment loops in this class, such as setCloseDate, getUserRole and
		// getAllAssigned, all read this array.
		return getOwner().getRoleAssignments_2();
	}

	private void addToRoleAssignments(JobUserRoleAssignment element) {
		getOwner().addToRoleAssignments(element);
	}
  
	protected final JobGroup getJobGroup() {
		return getOwner().getJobGroup();
	}

	// archive root reference implementation
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void setRoot(KeyableBean root) {
    // Each archive method from here down forwards to the RootInfoImpl made for the same owner in
    // the constructor.
    _rootInfoDelegate.setRoot(root);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void checkArchiveEligibility() {
    _rootInfoDelegate.checkArchiveEligibility();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isArchived() {
    return _rootInfoDelegate.isArchived();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean hasReportedArchiveProblem() {
    return _rootInfoDelegate.hasReportedArchiveProblem();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void skipArchivingThisTime(String message) {
    _rootInfoDelegate.skipArchivingThisTime(message);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void excludeFromArchiveBecauseOfRules(String message) {
    _rootInfoDelegate.excludeFromArchiveBecauseOfRules(message);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void excludeFromArchiveBecauseOfFailure(Exception e) {
    _rootInfoDelegate.excludeFromArchiveBecauseOfFailure(e);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void markArchived() {
    _rootInfoDelegate.markArchived();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void updateInfoOnArchive() {
    _rootInfoDelegate.updateInfoOnArchive();
  }

  public boolean canRestore() {
    return _rootInfoDelegate.canRestore();
  }

  public void reportArchiveProblem(String message) {
    _rootInfoDelegate.reportArchiveProblem(message);
  }

  public void skipFromArchiving(String message) {
    _rootInfoDelegate.skipFromArchiving(message);
  }

  public void resetToPreArchivedState() {
    _rootInfoDelegate.resetToPreArchivedState();
  }

  public void scheduleForArchive() {
    _rootInfoDelegate.scheduleForArchive();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void runArchiveWithTrace() {
    // The only archive call that also passes the owner.
    _rootInfoDelegate.runArchiveWithTrace(getOwner());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void clearTraceDetails() {
    _rootInfoDelegate.clearTraceDetails();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean hasTraceDetails() {
    return _rootInfoDelegate.hasTraceDetails();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getTraceDetails() {
    return _rootInfoDelegate.getTraceDetails();
  }

  public String getPublicIDOfRoot() {
    return _rootInfoDelegate.getPublicIDOfRoot();
  }

  public void setPublicIDOfRoot(String value) {
    _rootInfoDelegate.setPublicIDOfRoot(value);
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

  /**
   * {@inheritDoc}
   */
  @Override
  public void runCommonArchiveEligibilityRules() {
    _rootInfoDelegate.runCommonArchiveEligibilityRules();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onArchiveReferenceTracking(BundleProvider bundleProvider, Graph archiveGraph) {
  	_rootInfoDelegate.onArchiveReferenceTracking(bundleProvider, archiveGraph);
  }
  
  public String getVersionString()
  {
    // Built from the owner by the metadata version provider rather than from the archive delegate.
    return MetadataVersionProviderBase.getVersionString( getOwner() );
  }
}
