/*
 * Builds the policy-centre-specific part of a data distribution batch run. The overridden hooks
 * extend the sets and maps from the base batch process with more column analyses: boolean, date,
 * nullable, grouped raw values, typekey date bins and hand-written SQL reports.
 * getApplSpecificDataDists is the entry point for the custom SQL. It calls each private builder in
 * turn, and each builder appends CustomDataDistributionRequest objects to one shared map keyed by
 * table and then by distribution type. Two fields are fixed when the object is built and shared by
 * the builders: a midnight-trimmed current date and a date formatter used for labels.
 */
package com.elnovio.pc.system.database.datamodel.datadistribution;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pc.system.database.PCDatabaseDependencies;
import com.elnovio.pl.system.database.DBSupport;
import com.elnovio.pl.system.database.DBType;
import com.elnovio.pl.system.database.DataModel;
import com.elnovio.pl.system.database.datamodel.AbstractTable;
import com.elnovio.pl.system.database.datamodel.DBTable;
import com.elnovio.pl.system.database.datamodel.datadistribution.CustomDataDistributionRequest;
import com.elnovio.pl.system.database.datamodel.datadistribution.DataDistRunParms;
import com.elnovio.pl.system.database.datamodel.datadistribution.DataDistributionBatchProcess;
import com.elnovio.pl.system.database.datamodel.datadistribution.RawValueGroupDistRequest;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Account;
import entity.AccountProducerCode;
import entity.AccountUserRoleAssignment;
import entity.Activity;
import entity.Address;
import entity.Contact;
import entity.Cost;
import entity.EffectiveDatedFields;
import entity.Job;
import entity.JobUserRoleAssignment;
import entity.Person;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.PolicyUserRoleAssignment;
import entity.Submission;
import entity.UWIssue;

import gw.api.database.DatePart;
import gw.api.util.DateUtil;
import gw.api.util.TypeUtil;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEdgeLinkPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypeList;
import gw.entity.ITypekeyPropertyInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import typekey.AccountStatus;
import typekey.ActivityStatus;
import typekey.ArchiveState;
import typekey.CovTermModelAgg;
import typekey.CovTermModelRest;
import typekey.CovTermModelType;
import typekey.CovTermModelVal;
import typekey.DataDistributionType;
import typekey.DocumentTemplateType;
import typekey.ModifierDataType;
import typekey.PolicyPeriodStatus;
import typekey.PolicyTermArchiveState;
import typekey.RateFactorType;

/**
 * Subclass of the base batch process whose override hooks add policy-centre tables, typelists and
 * SQL reports to what the base already gathers.
 */
public class PCDataDistributionBatchProcess extends DataDistributionBatchProcess
{
  /**
   * Read once, when the object is built, from the platform system clock and trimmed to midnight.
   * The job reports use it as the start for their yearly windows and for the current year, so
   * every window in one run shares the same boundary.
   */
  private Date _currentDate = DateUtil.trimToMidnight(PLDependencies.getSystemClock().getDateTime());
  /**
   * Pattern dd-MMM-yyyy renders dates such as 05-Mar-2010 style day, short month and four-digit
   * year; it is used only for report descriptions and column headings, never inside SQL, where
   * DBSupport builds timestamp literals instead.
   */
  private SimpleDateFormat _format = new SimpleDateFormat("dd-MMM-yyyy");

  /**
   * Arguments are handed unchanged to the base batch process, which owns their parsing.
   */
  public PCDataDistributionBatchProcess(Object[] args)
  {
    super(args);
  }

  /**
   * The base request set is filled first by super, then each builder adds its own requests into
   * the same map, so the application reports sit alongside, not in place of, the platform ones.
   */
  @Override
  protected void getApplSpecificDataDists(
      Map<AbstractTable,
        Map<DataDistributionType, List<CustomDataDistributionRequest>>> customDataDists, DataDistRunParms runParms)
  {
    // Must run first so the map already holds the base requests that later addRequestsToMap calls
    // append to.
    super.getApplSpecificDataDists(customDataDists, runParms);
    addJobCustomDataDistributions(customDataDists);
    addDateBinnedDistributions(customDataDists, runParms);
    addActivitiesOfTypePerAccountDataDistribution(customDataDists);
    addUWIssueCustomDataDistribution(customDataDists);
    addContactAccountHolderCountDataDistribution(customDataDists);
    addIncorrectAccountHolderCountDataDistribution(customDataDists);
    addPolicyPeriodCustomDataDistribution(customDataDists);
    // Called twice with different name columns, once for last name and once for first name, so two
    // separate distinct-count reports are produced.
    addRequestForDistinctAccountHolderNameDistribution((IColumnPropertyInfo) Person.LASTNAME_PROP.get(), customDataDists);
    addRequestForDistinctAccountHolderNameDistribution((IColumnPropertyInfo) Person.FIRSTNAME_PROP.get(), customDataDists);
    addRequestForMostCommonPersonNamesDistribution(customDataDists);
  }

  /**
   * Fixed list of eleven typelists whose value distributions the run should also report;
   * Arrays.asList returns a fixed-size view, so callers cannot add to it.
   */
  protected List<ITypeList> getApplicationSpecificTypeLists()
  {
    return Arrays.asList(new ITypeList[]
        {
            CovTermModelAgg.TYPE.get(),
            CovTermModelRest.TYPE.get(),
            CovTermModelType.TYPE.get(),
            CovTermModelVal.TYPE.get(),
            DocumentTemplateType.TYPE.get(),
            ModifierDataType.TYPE.get(),
            RateFactorType.TYPE.get(),
            PolicyPeriodStatus.TYPE.get(),
            ArchiveState.TYPE.get(),
            AccountStatus.TYPE.get(),
            PolicyTermArchiveState.TYPE.get()
        });
  }

  /**
   * Extends the boolean column set from super with account, policy period and underwriting issue
   * flags; the set returned by super is changed in place and handed back.
   */
  @Override
  protected Set<IColumnPropertyInfo> addBooleanColumnDistributions()
  {
    Set<IColumnPropertyInfo> returnSet = super.addBooleanColumnDistributions();

    returnSet.add(Account.LINKCONTACTS_PROP.get());
    returnSet.add(PolicyPeriod.ASSIGNEDRISK_PROP.get());
    // Dynamic properties are resolved against the concrete PolicyPeriod entity type to get the
    // column property for that type.
    returnSet.add(PolicyPeriod.MOST_RECENT_MODEL_DYNPROP.get(PolicyPeriod.TYPE.get()));
    returnSet.add(PolicyPeriod.TEMPORARY_BRANCH_DYNPROP.get(PolicyPeriod.TYPE.get()));
    returnSet.add(UWIssue.HASAPPROVALORREJECTION_PROP.get());

    return returnSet;
  }



  /**
   * Adds only the policy term's next archive check date to the base set of date columns analysed.
   */
  @Override
  protected Set<IColumnPropertyInfo> addDateAnalysisColumnDistributions()
  {
    Set<IColumnPropertyInfo> returnSet = super.addDateAnalysisColumnDistributions();

    returnSet.add(PolicyTerm.NEXTARCHIVECHECKDATE_PROP.get());

    return returnSet;
  }

  /**
   * Adds columns to the caller's set rather than returning a new one, so the caller decides when
   * these nullable checks join the others.
   */
  protected void addNullableColumnDistributions(Set<IColumnPropertyInfo> returnSet)
  {
    // Model number and cancellation date are dynamic properties and must be bound to the
    // PolicyPeriod type before they yield a column.
    returnSet.add(PolicyPeriod.MODELNUMBER_DYNPROP.get(PolicyPeriod.TYPE.get()));
    returnSet.add(PolicyPeriod.CANCELLATIONDATE_DYNPROP.get(PolicyPeriod.TYPE.get()));
    returnSet.add(Policy.ISSUEDATE_PROP.get());

    // Cost amount columns live on each persistent root type implementing Cost
    for (IEntityType costRootType : getDelegateImplementorRootTypes(Cost.TYPE.get()))
    {
      // Four amount columns are added per root type; two Cost implementors sharing one root give
      // only one set of four, because the root set has no duplicates.
      returnSet.add(Cost.STANDARDAMOUNT_AMT_DYNPROP.get(costRootType));
      returnSet.add(Cost.STANDARDTERMAMOUNT_AMT_DYNPROP.get(costRootType));
      returnSet.add(Cost.OVERRIDEAMOUNT_AMT_DYNPROP.get(costRootType));
      returnSet.add(Cost.OVERRIDETERMAMOUNT_AMT_DYNPROP.get(costRootType));
    }
  }

  /**
   * For a given type, return the set of entity roots that are persistable delegate implementors
   *
   * @param delegateType - the delegate type
   * @return the root types of the persistent entity types assignable to the delegate type
   **/
  private static Set<IEntityType> getDelegateImplementorRootTypes(IEntityType delegateType)
  {
    // A hash set, so subtypes that share a root collapse into one entry; the result is empty when
    // no persistent type implements the delegate.
    Set<IEntityType> delegateImplementors = Sets.newHashSet();
    // Scans every entity type known to the type factory, so the cost grows with the size of the
    // whole data model.
    for (IEntityType maybeImplementorType : MetadataDependencies.getIntrinsicTypeFactory().getAllEntityTypes())
    {
      // Both checks are needed: the type must be usable as the delegate and must be persistent,
      // since only persistent types have tables to analyse.
      if (TypeUtil.isNominallyOrStructurallyAssignable(delegateType, maybeImplementorType) &&
          InternalMethods.asIEntityTypeInternal(maybeImplementorType).isPersistent())
      {
        // The root, not the matching subtype, is kept because the columns live on the root's
        // table.
        delegateImplementors.add(maybeImplementorType.getRootType());
      }
    }
    return delegateImplementors;
  }

  /**
   * Adds grouped raw-value distributions to the base set; each request names the columns to group
   * by, an optional SQL predicate and a label for it.
   */
  @Override
  protected Set<RawValueGroupDistRequest> addGenericGroupDistributions()
  {
    Set<RawValueGroupDistRequest> returnSet = super.addGenericGroupDistributions();

    // The predicate limits contact-based groupings to contacts with a non-zero account holder
    // count, that is, those holding at least one account; desc labels that filter in the output.
    StringBuilder predicateSB = new StringBuilder();
    predicateSB.append("accountholdercount <> 0");
    String desc = "AccountHolderCount";

    // These three properties are looked up by name from Person's type info rather than through
    // generated constants, and cast to entity property info for the request.
    IEntityPropertyInfo city = (IEntityPropertyInfo) Person.TYPE.get().getTypeInfo().getProperty("CityDenorm");
    IEntityPropertyInfo state = (IEntityPropertyInfo) Person.TYPE.get().getTypeInfo().getProperty("State");
    IEntityPropertyInfo postalcode = (IEntityPropertyInfo) Person.TYPE.get().getTypeInfo().getProperty("PostalCodeDenorm");

    // Single-column and multi-column groupings follow; a request with last name and first name
    // groups on the pair, so "Smith, Ann" and "Smith, Bob" land in separate groups.
    returnSet.add(
        new RawValueGroupDistRequest(
                  new IEntityPropertyInfo[]
                          {
                          Person.LASTNAME_PROP.get()
                          }, predicateSB.toString(), desc));

    returnSet.add(
        new RawValueGroupDistRequest(
                  new IEntityPropertyInfo[]
                          {
                          Person.LASTNAME_PROP.get()
                          , Person.FIRSTNAME_PROP.get()
                          }, predicateSB.toString(), desc));


    returnSet.add(
        new RawValueGroupDistRequest(
                  new IEntityPropertyInfo[]
                          {
                          Contact.NAME_PROP.get()
                          }, predicateSB.toString(), desc));

    returnSet.add(
    new RawValueGroupDistRequest(
              new IEntityPropertyInfo[]
                      {
                      Contact.ADDRESSBOOKUID_PROP.get()
                      }, predicateSB.toString(), desc));

    // Postal code on Address is grouped with null predicate and null label, so every address row
    // counts, not only those of account holders.
    returnSet.add(
      new RawValueGroupDistRequest(
            new IEntityPropertyInfo[]
                    {
                    Address.POSTALCODE_PROP.get()
                    }, null, null));


    // Last name is paired with the denormalised postal code, and next with city and state, to show
    // how many account holders share a surname within one location.
    returnSet.add(
      new RawValueGroupDistRequest(
            new IEntityPropertyInfo[]
                    {
                    Person.LASTNAME_PROP.get()
                    , postalcode
                    }, predicateSB.toString(), desc));
    returnSet.add(
      new RawValueGroupDistRequest(
            new IEntityPropertyInfo[]
                    {
                    Person.LASTNAME_PROP.get()
                    , city
                    , state
                    }, predicateSB.toString(), desc));
    returnSet.add(
      new RawValueGroupDistRequest(
            new IEntityPropertyInfo[]
                    {
                    Contact.WORKPHONE_PROP.get()
                    }, predicateSB.toString(), desc));

    returnSet.add(
      new RawValueGroupDistRequest(
            new IEntityPropertyInfo[]
                    {
                    Contact.HOMEPHONE_PROP.get()
                    }, predicateSB.toString(), desc));


    // The four producer code groupings also pass null predicate and label, so all rows of each
    // table are counted.
    returnSet.add(
        new RawValueGroupDistRequest(
                  new IEntityPropertyInfo[]
                          {
                          AccountProducerCode.PRODUCERCODE_PROP.get()
                          }, null, null));
    returnSet.add(
        new RawValueGroupDistRequest(
                  new IEntityPropertyInfo[]
                          {
                          Policy.PRODUCERCODEOFSERVICE_PROP.get()
                          }, null, null));
    returnSet.add(
        new RawValueGroupDistRequest(
                  new IEntityPropertyInfo[]
                          {
                          PolicyPeriod.PRODUCERCODEOFRECORD_PROP.get()
                          }, null, null));
    returnSet.add(
        new RawValueGroupDistRequest(
                  new IEntityPropertyInfo[]
                          {
                          EffectiveDatedFields.PRODUCERCODE_PROP.get()
                          }, null, null));
    return returnSet;
  }

  /**
   * For each entity the support object receives the table's type, a typekey column to split by and
   * the date columns to bin, so each date column is binned per typekey value.
   */
  private void addDateBinnedDistributions(Map<AbstractTable,Map<DataDistributionType, List<CustomDataDistributionRequest>>> customDataDists, DataDistRunParms runParms)
  {
    // Jobs are split by subtype; the submission date column belongs to the Submission subtype but
    // is passed in with the Job type.
    _dataDistributionSupport.addTypeKeyDateBinnedDistributionsForType(
          customDataDists, runParms, Job.TYPE.get(),
          (ITypekeyPropertyInfo) Job.SUBTYPE_PROP.get(),
          new IEntityPropertyInfo[]
                  {
                  Job.CREATETIME_PROP.get()
                  , Job.CLOSEDATE_PROP.get()
                  , Submission.SUBMISSIONDATE_PROP.get()
                  });
    // Activities are split by status and binned only on their close date.
    _dataDistributionSupport.addTypeKeyDateBinnedDistributionsForType(
          customDataDists, runParms, Activity.TYPE.get(),
          (ITypekeyPropertyInfo) Activity.STATUS_PROP.get(),
          new IEntityPropertyInfo[]
                  {
                  Activity.CLOSEDATE_PROP.get()
                  });
    _dataDistributionSupport.addTypeKeyDateBinnedDistributionsForType(
          customDataDists, runParms, Account.TYPE.get(),
          (ITypekeyPropertyInfo) Account.ACCOUNTSTATUS_PROP.get(),
          new IEntityPropertyInfo[]
                  {
                  Account.CREATETIME_PROP.get()
                  });
    _dataDistributionSupport.addTypeKeyDateBinnedDistributionsForType(
          customDataDists, runParms, Policy.TYPE.get(),
          (ITypekeyPropertyInfo) Policy.PRIMARYLANGUAGE_PROP.get(),
          new IEntityPropertyInfo[]
                  {
                  Policy.ISSUEDATE_PROP.get()
                  });
    _dataDistributionSupport.addTypeKeyDateBinnedDistributionsForType(
          customDataDists, runParms, JobUserRoleAssignment.TYPE.get(),
          (ITypekeyPropertyInfo) JobUserRoleAssignment.ROLE_PROP.get(),
          new IEntityPropertyInfo[]
                  {
                  JobUserRoleAssignment.CLOSEDATE_PROP.get()
                  , JobUserRoleAssignment.CREATETIME_PROP.get()
                  });
    _dataDistributionSupport.addTypeKeyDateBinnedDistributionsForType(
          customDataDists, runParms, PolicyUserRoleAssignment.TYPE.get(),
          (ITypekeyPropertyInfo) PolicyUserRoleAssignment.ROLE_PROP.get(),
          new IEntityPropertyInfo[]
                  {
                  PolicyUserRoleAssignment.CLOSEDATE_PROP.get()
                  , PolicyUserRoleAssignment.CREATETIME_PROP.get()
                  });
    _dataDistributionSupport.addTypeKeyDateBinnedDistributionsForType(
          customDataDists, runParms, AccountUserRoleAssignment.TYPE.get(),
          (ITypekeyPropertyInfo) AccountUserRoleAssignment.ROLE_PROP.get(),
          new IEntityPropertyInfo[]
                  {
                  AccountUserRoleAssignment.CLOSEDATE_PROP.get()
                  , AccountUserRoleAssignment.CREATETIME_PROP.get()
                  });
  }

  /**
   * Builds all job-table reports and files them under the job table with the application-specific
   * distribution type.
   */
  private void addJobCustomDataDistributions(
       Map<AbstractTable,
           Map<DataDistributionType, List<CustomDataDistributionRequest>>> distsMap)
  {
    final DataDistributionType ddType = DataDistributionType.TC_APP_SPECIFIC;
    // The job table is looked up from the data model so its real table name, not a hard-coded one,
    // goes into the SQL.
    DBTable jobTable = getDatabase().getDataModel().getDBTable(Job.TYPE.get());
    String jobTableName = jobTable.getName();
    // Year of the midnight-trimmed current date, used as the newest column of the expired-periods
    // report.
    int year = DateUtil.getYear(_currentDate);
    Date upperBound = _currentDate;

    List<CustomDataDistributionRequest> customJobRequests = new ArrayList<CustomDataDistributionRequest>();

    customJobRequests.add(createJobPromotionCustomDDRequest(jobTableName, ddType));
    customJobRequests.add(createJobTypeByPeriodStatusCustomDDRequest(jobTableName, ddType));
    customJobRequests.add(createNumExpiredPolicyPeriodsByYearByJobTypeCustomDDRequest(jobTableName, ddType, year));

    // Five one-year windows stepping back from the current date. With upper U the first window is
    // [U minus 1 year, U), the next [U minus 2 years, U minus 1 year), and so on, so the windows
    // touch but never overlap.
    for (int i = 0 ; i < 5 ; i++)
    {
      // addYears with -1 gives the same calendar day one year earlier, which becomes this window's
      // inclusive lower bound.
      Date lowerBound = DateUtil.addYears(upperBound, -1);
      customJobRequests.add(createNumPoliciesWithNumJobTypeByYearCustomDDRequest(jobTableName, ddType,
          lowerBound, upperBound));
      upperBound = lowerBound; // set upper bound for next iteration
    }

    // Every job request is added in one call, after the list is complete.
    _dataDistributionSupport.addRequestsToMap(distsMap, jobTable, customJobRequests, ddType);
  }

  /**
   * Counts jobs per subtype name, split by whether any live policy period with a model number
   * points at the job.
   */
  private CustomDataDistributionRequest createJobPromotionCustomDDRequest(String jobTableName, DataDistributionType ddType)
  {
    Class[] columnTypes = new Class[]{String.class, String.class, BigDecimal.class};
    String[] columnNames = new String[]{"Job Subtype", "Promoted", "Count"};
    String description = "Distribution of jobs by promotion";
    StringBuilder sb = new StringBuilder();

    // Outer query groups the derived rows by subtype name and the 'true' or 'false' flag, so each
    // subtype yields at most two rows.
    sb.append("SELECT jobtl.Name, withpp, COUNT(*) ");
    sb.append("FROM ( SELECT j.ID, j.SUBTYPE st, ");
    sb.append("CASE WHEN ");
    sb.append("EXISTS ");
    sb.append("(SELECT 1 FROM ");
    sb.append("pc_policyperiod");
    // A period counts only when ModelNumber is set and Retired equals the database's integer zero
    // literal, obtained from PCDatabaseDependencies so it matches the current database type.
    sb.append(" WHERE JobID = j.ID AND ModelNumber IS NOT NULL AND Retired = " +
                PCDatabaseDependencies.getIntegerZeroString() + ") ");
    sb.append("THEN 'true' ");
    sb.append("ELSE 'false' ");
    sb.append("END withpp ");
    // The job table name comes from the data model while pctl_job is written directly; its ID is
    // joined to the job subtype to turn it into a readable name.
    sb.append("FROM ").append(jobTableName).append(" j) root JOIN pctl_job jobtl ");
    sb.append("ON jobtl.ID = root.st ");
    sb.append("GROUP BY jobtl.Name, withpp ");
    sb.append("ORDER BY jobtl.Name");

    // Column names and types must line up with the SELECT list, here name, flag, count, matching
    // the three-element arrays.
    return new CustomDataDistributionRequest(jobTableName,sb.toString(), description, columnNames,
        columnTypes, ddType, 0, Job.TYPE.get());
  }

  /**
   * Counts every policy period joined to its job, grouped by job subtype code and period status
   * name; a job with three periods adds three to its subtype's totals.
   */
  private CustomDataDistributionRequest createJobTypeByPeriodStatusCustomDDRequest(String jobTableName, DataDistributionType ddType)
  {
    Class[] columnTypes = new Class[]{String.class, String.class, BigDecimal.class};
    StringBuilder sb = new StringBuilder();

    // The pc_job table name is written directly here, while the request is still filed under the
    // job table name passed in.
    sb.append("select jtype.typecode, ppstatus.name, count(*) from pc_job j ");
    sb.append("inner join ");
    // Inner joins drop periods with no job, and jobs with no period, from the count.
    sb.append("(select status, jobid from pc_policyperiod) pp on pp.jobid = j.id ");
    sb.append("inner join ");
    sb.append("(select name, id from pctl_policyperiodstatus) ppstatus on ppstatus.id = pp.status ");
    sb.append("inner join ");
    sb.append("(select typecode, id from pctl_job) jtype on jtype.id = j.subtype ");
    sb.append("group by jtype.typecode, ppstatus.name ");
    sb.append("order by jtype.typecode, ppstatus.name ");

    String description = "Distribution of job type by policyPeriod status.";
    String[] columnNames = new String[]
        {
            "Job Subtype",
            "PolicyPeriod Status",
            "Count"
        };

    return new CustomDataDistributionRequest(
        jobTableName, sb.toString(), description, columnNames, columnTypes,
        ddType, 0, Job.TYPE.get());
  }

  /**
   * Reports, for one effective-date window, how many policies had a given number of matching
   * period rows for each job subtype.
   */
  private CustomDataDistributionRequest createNumPoliciesWithNumJobTypeByYearCustomDDRequest(String jobTableName, DataDistributionType ddType, Date lowerBound, Date upperBound)
  {
    StringBuffer sb = new StringBuffer();
    String[] columnNames = {"Number of Policies", "Job Count",  "Job Subtype"};
    Class[] columnTypes = {Integer.class,  Integer.class, String.class};


    DBSupport dbSupport = getDBSupport();
    // The description carries the window bounds in dd-MMM-yyyy form, so the five windows stay
    // apart in output even though their columns match.
    StringBuffer description = new StringBuffer("Number of Policies with X number of Job with effective date >= ")
          .append(_format.format(lowerBound)).append(" and effective date < ").append(_format.format(upperBound));

    // The inner query counts, per policy and job subtype name, the periods whose EditEffectiveDate
    // is in [lower, upper); the outer query counts policies per (count, subtype). Example:
    // policies P1 and P2 each with two renewal periods in the window give one row with 2 policies,
    // count 2, subtype name.
    sb.append("SELECT COUNT(1), tmp.numPolicies, tmp.jobType\n")
      .append("FROM\n")
      .append("(SELECT period.PolicyID, tl.Name jobType, COUNT(1) numPolicies\n")
      .append("FROM pc_job pcJob, pctl_job tl, pc_policyperiod period\n")
      .append("WHERE pcJob.Subtype = tl.ID\n")
      .append("AND period.JobID = pcJob.ID\n")
      .append("AND period.EditEffectiveDate < ").append(dbSupport.getTimestampExpressionSQL(upperBound)).append("\n")
      .append("AND period.EditEffectiveDate >= ").append(dbSupport.getTimestampExpressionSQL(lowerBound)).append("\n")
      .append("GROUP BY period.PolicyID, tl.Name) tmp \n")
      .append("GROUP BY tmp.numPolicies, tmp.jobType\n")
      .append("ORDER BY tmp.jobType, tmp.numPolicies");

    return new CustomDataDistributionRequest(jobTableName, sb.toString(),
        description.toString(), columnNames, columnTypes, ddType, 0, Job.TYPE.get());
  }

  /**
   * Builds one row per job subtype name with five year columns, each counting expired periods
   * whose edit effective year equals that year.
   */
  private CustomDataDistributionRequest createNumExpiredPolicyPeriodsByYearByJobTypeCustomDDRequest(
      String jobTableName, DataDistributionType ddType, int currentYear)
  {
    DBSupport dbSupport = getDBSupport();

    StringBuffer sb = new StringBuffer();
    // Six slots: slot 0 is the job type and slots 1 to 5 the years, filled by the loop below.
    String[] columnNames = new String[6];
    Class[] columnTypes = new Class[6];

    sb.append("SELECT jobTL.NAME,\n");
    columnNames[0] = "Job Type";
    columnTypes[0] = String.class;

    // For current year Y, i from 0 to 4 gives columns Y, Y-1, Y-2, Y-3, Y-4 in that order, each a
    // SUM of a CASE that adds 1 when the period's year matches.
    for (int i=0 ; i< 5 ; i++)
    {
      String yearString = String.valueOf(currentYear - i);
      columnNames[i + 1] = yearString;
      columnTypes[i + 1] = Integer.class;

      // The year extraction SQL comes from DBSupport, since each database spells a date-part
      // function differently.
      sb.append("SUM (CASE WHEN ").append(dbSupport.getDatePart(DatePart.YEAR, "period.EditEffectiveDate"))
        .append(" = ")
        .append(yearString)
        .append(" THEN 1 ELSE 0 END),\n");
    }

    // Removes the comma and newline left after the last SUM expression so the select list ends
    // before FROM.
    sb.delete(sb.lastIndexOf(","), sb.length());
    // Only periods whose status typecode is Expired are counted; the year filter lives in the CASE
    // expressions, so periods older than five years are read but add zero.
    sb.append("\nFROM pc_policyperiod period, pctl_policyperiodstatus tl, pc_job job, pctl_job jobTL\n")
       .append("WHERE period.Status = tl.ID\n")
       .append("AND tl.Typecode = 'Expired'\n")
       .append("AND period.JobID = job.ID\n")
       .append("AND job.Subtype = jobTL.ID\n")
       .append("GROUP BY jobTL.Name\n")
       .append("ORDER BY jobTL.Name");

    return new CustomDataDistributionRequest(jobTableName, sb.toString(),
        "Number of Expired PolicyPeriods by year and by Job type for the past 5 years",
        columnNames, columnTypes, ddType, 0, Job.TYPE.get());
  }

  /**
   * Builds one report per activity status, each showing how many accounts have a given number of
   * activities in that status.
   */
  private void addActivitiesOfTypePerAccountDataDistribution(
      Map<AbstractTable,
          Map<DataDistributionType, List<CustomDataDistributionRequest>>> distsMap)
  {
    DataModel dm = getDatabase().getDataModel();
    DBTable activityTable = dm.getDBTable(Activity.TYPE.get());
    DataDistributionType ddType = DataDistributionType.TC_APP_SPECIFIC;

    // Table and column names are resolved from the data model so the SQL follows the physical
    // names of the activity table and its account link column.
    final String activityTableName = getTableName(Activity.TYPE.get());
    final String accountColumnName = getColumnName(Activity.ACCOUNT_PROP.get());

    List<CustomDataDistributionRequest> requests = Lists.newArrayList();
    // Each status code yields its own request; the list of statuses comes from the typelist at run
    // time, so new codes add reports with no code change.
    for (ActivityStatus status : ActivityStatus.TYPE.get().getTypeKeys(false))
    {
      // Build the sql statement
      StringBuffer query = new StringBuffer();
      String groupSize = "group_size";
      // Inner query counts each account's activities of this status, ignoring retired activities
      // and ones with no account; outer query counts accounts per count. Example: two accounts
      // with 3 activities and one with 1 give rows (1, 1) and (3, 2).
      query.append("SELECT c.").append(groupSize).append(",\n")
          .append("  COUNT(*) AS\n")
          .append("num_groups\n") // num_groups is the number of times (c.group_size) has occurred
          .append("FROM\n")
          .append("  (SELECT ").append(accountColumnName).append(",\n") // group_size is how many activities an account had (of type status)
          .append("     COUNT(*) AS\n")
          .append("  ").append(groupSize).append("\n")
          .append("   FROM ").append(activityTableName).append(" a\n")
          .append("   WHERE a.")
          .append(accountColumnName).append(" IS NOT NULL\n")
          .append("   AND a.status = ")
          .append(getDatabase().getTypeKeyIDResolver().getTypeKeyID(status))
          .append("\n")
          .append("   AND a.retired = " + PCDatabaseDependencies.getIntegerZeroString() + "\n")
          .append("   GROUP BY a.").append(accountColumnName).append(")\n")
          .append("c\n")
          .append("GROUP BY c.").append(groupSize).append("\n")
          .append("ORDER BY c.").append(groupSize).append("\n");

      // The status code goes into the description so the otherwise identical reports can be told
      // apart.
      String description = "# of activities with status " + status.getCode() + " per account. A group is a set of activities for an account.";
      String[] columnNames = new String[]{"Group size", "Number of groups of this size"};
      // Group size is declared as String though the SQL computes a count; the types here must
      // match what the reporting side expects for each column.
      Class[]  columnTypes = new Class[]{String.class, Integer.class};

      requests.add(
          new CustomDataDistributionRequest(
              activityTable.getName(),
              query.toString(),
              description,
              columnNames,
              columnTypes,
              ddType,
              0,
              Activity.TYPE.get() ) );
    }
    // All status requests are filed under the activity table in one call.
    _dataDistributionSupport.addRequestsToMap(distsMap, activityTable, requests, ddType);
  }

  /**
   * Adds two reports on underwriting issues that are neither approved nor rejected: one under the
   * issue table and one under the policy period table.
   */
  private void addUWIssueCustomDataDistribution(
     Map<AbstractTable,Map<DataDistributionType, List<CustomDataDistributionRequest>>>
     distsMap)
  {
    DataDistributionType ddType = DataDistributionType.TC_APP_SPECIFIC;
    DBTable uwIssueTable = getDatabase().getDataModel().getDBTable(UWIssue.TYPE.get());
    String uwIssueTableName = uwIssueTable.getName();

    List<CustomDataDistributionRequest> customRequest = new ArrayList<CustomDataDistributionRequest>();

    StringBuilder sb = new StringBuilder();

    // Joins each issue to its issue type, its branch (policy period), the type's checking set and
    // blocking point, and the period's status, then counts issues per status, checking set and
    // blocking point.
    sb.append("select ppstatus.name, cs.Name, bp.Name, count(*) from pc_uwissue uw ");
    sb.append("inner join ");
    sb.append("(select * from pc_uwissuetype) uwt ");
    sb.append("on uwt.id = uw.issuetypeid ");
    sb.append("inner join  ");
    sb.append("(select * from pc_policyperiod)pp ");
    // The bit-zero literal from PCDatabaseDependencies matches the database type, so only issues
    // whose approval-or-rejection flag is off pass the join.
    sb.append("on pp.id = uw.branchid and uw.hasapprovalorrejection = " + PCDatabaseDependencies.getBitZeroString() + " ");
    sb.append("inner join ");
    sb.append("(select * from pctl_uwissuecheckingset) cs ");
    sb.append("on cs.id = uwt.checkingset ");
    sb.append("inner join ");
    sb.append("(select * from pctl_uwissueblockingpoint) bp ");
    sb.append("on bp.id = uwt.blockingpoint ");
    sb.append("inner join ");
    sb.append("(select * from pctl_policyperiodstatus) ppstatus ");
    sb.append("on ppstatus.id = pp.status ");
    sb.append("group by ppstatus.name, cs.name, bp.name ");

    CustomDataDistributionRequest request = new CustomDataDistributionRequest(
                                       uwIssueTableName,
                                       sb.toString(), // sql
                                       "Distribution of uw issues that are not approved/rejected, by policyperiodstatus of the corresponding policyperiod, checkingset of issue, and blockingpoint of issue.",
                                       new String[]
                                         {"PolicyPeriod Status",
                                          "UWIssue checking set",
                                          "UWIssue blocking point",
                                          "UWIssue Count" }, // column names
                                       new Class[]
                                         {String.class,
                                          String.class,
                                          String.class,
                                          BigDecimal.class}, // data types
                                       ddType, // data distribution type
                                       0,
                                       UWIssue.TYPE.get());

    customRequest.add(request);

    // The first request goes under the issue table before the second report is built for the
    // period table.
    _dataDistributionSupport.addRequestsToMap(distsMap, uwIssueTable, customRequest, ddType);

    // The second report counts policy periods, so it is filed under the period table rather than
    // the issue table.
    DBTable policyPeriodTable = getDatabase().getDataModel().getDBTable(PolicyPeriod.TYPE.get());
    String policyPeriodTableName = policyPeriodTable.getName();

    List<CustomDataDistributionRequest> customRequest2 = new ArrayList<CustomDataDistributionRequest>();

    StringBuilder sb2 = new StringBuilder();

    // The IN subquery means a period with several open issues is counted once, unlike the first
    // report, which counts issues.
    sb2.append("select name, count(*) from pctl_policyperiodstatus ppstatus ");
    sb2.append("inner join (select * from pc_policyperiod ");
    sb2.append("where id in (select branchid from pc_uwissue where hasapprovalorrejection = " + PCDatabaseDependencies.getBitZeroString() + "))pp ");
    sb2.append("on pp.status = ppstatus.id ");
    sb2.append("group by name ");


    CustomDataDistributionRequest request2 = new CustomDataDistributionRequest(
                                       policyPeriodTableName,
                                       sb2.toString(), // sql
                                       "Distribution of policyperiod that HAS unapproved/unrejected uw issues, by policyperiod status.",
                                       new String[]
                                         {"PolicyPeriod Status",
                                          "Count" }, // column names
                                       new Class[]
                                         {String.class,
                                          BigDecimal.class}, // data types
                                       ddType, // data distribution type
                                       0,
                                       PolicyPeriod.TYPE.get());

    customRequest2.add(request2);
    _dataDistributionSupport.addRequestsToMap(distsMap, policyPeriodTable, customRequest2, ddType);
  }

  /**
   * Counts contacts by their account holder count and contact subtype, showing how many contacts
   * hold zero, one, two or more accounts.
   */
  private void addContactAccountHolderCountDataDistribution(
     Map<AbstractTable,Map<DataDistributionType, List<CustomDataDistributionRequest>>>
     distsMap)
  {
    DataDistributionType ddType = DataDistributionType.TC_APP_SPECIFIC;

    DBTable entityTable = getDatabase().getDataModel().getDBTable(Contact.TYPE.get());
    String tableName = entityTable.getName();
    String accountholdercountColumnName = "accountholdercount";

    StringBuilder sb = new StringBuilder();

    // The count column name is written directly, while the contact table name comes from the data
    // model; pctl_contact turns the subtype ID into its typecode.
    sb.append("SELECT ").append(accountholdercountColumnName).append(", t.TYPECODE, COUNT(*) \n")
      .append("FROM ").append(tableName).append(" c, pctl_contact t \n")
      .append("WHERE c.Subtype = t.ID\n")
      .append("GROUP BY ").append(accountholdercountColumnName).append(", t.TYPECODE \n")
      .append("ORDER BY ").append(accountholdercountColumnName).append(", t.TYPECODE \n");

    String description = "Number of Contacts, by Contact subtype, who are the account holders of the specified number of accounts";
    String[] columnNames = new String[]
    {
        accountholdercountColumnName,
        "Contact Subtype",
        "Count"
    };
    // Three types line up with the selected count value, subtype code and row count.
    Class[] columnTypes = new Class[]
    {
        Integer.class,
        String.class,
        BigDecimal.class,
    };

    List<CustomDataDistributionRequest> customJobRequests = new ArrayList<CustomDataDistributionRequest>();

    CustomDataDistributionRequest request = new CustomDataDistributionRequest(
                                       tableName,
                                       sb.toString(), // sql
                                       description,
                                       columnNames, // column names
                                       columnTypes, // data types
                                       ddType, // data distribution type
                                       0,
                                       Contact.TYPE.get());

    customJobRequests.add(request);

    _dataDistributionSupport.addRequestsToMap(distsMap, entityTable, customJobRequests, ddType);
  }

  // Count the contacts whose accountholdercount does not match the number of accounts that link to it.
  private void addIncorrectAccountHolderCountDataDistribution(
     Map<AbstractTable,Map<DataDistributionType, List<CustomDataDistributionRequest>>>
     distsMap)
  {
    // Reports a single number: contacts whose stored account holder count differs from the number
    // of rows linking accounts to them as holder.
    DataDistributionType ddType = DataDistributionType.TC_APP_SPECIFIC;

    DBTable contactTable = getDatabase().getDataModel().getDBTable(Contact.TYPE.get());
    String contactTableName = getTableName(Contact.TYPE.get());
    // Column name comes from the property's metadata rather than a literal, unlike the previous
    // report.
    String accountholdercountColumnName = getColumnName(Contact.ACCOUNTHOLDERCOUNT_PROP.get());

    // link table
    IEdgeLinkPropertyInfo edgeLink = InternalMethods.asILinkPropInfoInternal((ILinkPropertyInfo) Account.ACCOUNTHOLDERCONTACT_PROP.get()).asEdgeLink();
    // The account holder link is an edge link, so the rows that record it live in a separate join
    // table whose type is taken here.
    IEntityType edgeTable = InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink).getJoinTableType();

    // The correlated subquery counts join-table rows whose child-link column equals the outer
    // contact's ID, and the outer WHERE keeps contacts whose stored count differs. Example: stored
    // count 2 with one join row makes that contact count.
    String sql = new StringBuilder().append("SELECT COUNT(*) \nFROM ").append(contactTableName).append("\n")
      .append("WHERE ").append(accountholdercountColumnName).append(" <> \n")
      .append("( SELECT COUNT(").append(Contact.ID_DYNPROP.get(Contact.TYPE.get())).append(") \n")
      .append("  FROM ").append(getTableName(edgeTable)).append("\n")
      .append("  WHERE ").append(getChildLink(InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink))).append(" = ").append(contactTableName).append(".").append(Contact.ID_DYNPROP.get(Contact.TYPE.get())).append(" )").toString();

    String description = "Number of Contacts with incorrect AccountHolderCount field";

    String[] columnNames = new String[]
    {
        "Count"
    };
    Class[] columnTypes = new Class[]
    {
        BigDecimal.class,
    };

    List<CustomDataDistributionRequest> customJobRequests = new ArrayList<CustomDataDistributionRequest>();

    CustomDataDistributionRequest request = new CustomDataDistributionRequest(
                                       contactTableName,
                                       sql, // sql
                                       description,
                                       columnNames, // column names
                                       columnTypes, // data types
                                       ddType, // data distribution type
                                       0,
                                       Contact.TYPE.get());

    customJobRequests.add(request);

    _dataDistributionSupport.addRequestsToMap(distsMap, contactTable, customJobRequests, ddType);
  }

  /**
   * Builds one wide row counting in-force most-recent policy periods at twenty quarterly points,
   * newest first.
   */
  protected void addPolicyPeriodCustomDataDistribution(
      Map<AbstractTable, Map<DataDistributionType, List<CustomDataDistributionRequest>>> customDataDists)
  {
    DBTable entityTable = getDatabase().getDataModel().getDBTable(PolicyPeriod.TYPE.get());
    String tableName = entityTable.getName();

    // Reads the clock again instead of using the midnight-trimmed field, but only month and year
    // are used.
    Date currentTime = PLDependencies.getSystemClock().getDateTime();
    // Twenty quarters span five years; the oldest as-of date is 57 months before the first.
    int numQuartersToShow = 20;
    String[] columnNames = new String[numQuartersToShow];
    Class[] returnTypes = new Class[numQuartersToShow];

    // Day 1 of the current month and year, so each as-of point falls on the first of a month.
    Date asOfDate = DateUtil.createDateInstance(DateUtil.getMonth(currentTime), 1, DateUtil.getYear(currentTime));

    DBSupport dbSupport = getDBSupport();
    StringBuffer sb = new StringBuffer("SELECT ");
    // Column i is headed by its formatted as-of date and aliased as the table name followed by i,
    // from 0 to 19.
    for (int i=0; i<numQuartersToShow; i++)
    {
      String asOfDateString = _format.format(asOfDate);
      columnNames[i] = asOfDateString;
      returnTypes[i] = Integer.class;
      String asOfDateSQL = dbSupport.getTimestampExpressionSQL(asOfDate);
      // A period counts as in force at date D when it starts on or before D, ends after D, and is
      // either not cancelled or cancelled after D.
      sb.append("SUM(CASE WHEN periodstart <= ")
          .append(asOfDateSQL)
          .append("\n")
          .append("AND periodend > ")
          .append(asOfDateSQL)
          .append("\n")
          .append("AND (cancellationdate is null or cancellationdate > ")
          .append(asOfDateSQL)
          .append(")\n")
          .append("THEN 1 ELSE 0 END) as ").append(tableName).append(i).append(",\n");
      // Steps back three months for the next column.
      asOfDate = DateUtil.addMonths(asOfDate, -3);
    }
    // Removes the final comma and newline after the twentieth SUM so FROM follows a valid select
    // list.
    sb.delete(sb.lastIndexOf(","), sb.length());
    // Only rows flagged as the most recent model are counted, so each period is seen once rather
    // than once per model version.
    sb.append(" FROM pc_policyperiod\n")
      .append("WHERE mostrecentmodel = " + PCDatabaseDependencies.getBitNonZeroString() + "\n");

    DataDistributionType dataDistributionType = DataDistributionType.TC_APP_SPECIFIC;

    CustomDataDistributionRequest customDataDistributionRequest = new CustomDataDistributionRequest(
        tableName, sb.toString(),
        "Number of in-force policies as of the specified date.",
        columnNames, returnTypes, dataDistributionType, 0, PolicyPeriod.TYPE.get());

    List<CustomDataDistributionRequest> distRequests = new ArrayList<CustomDataDistributionRequest>();
    distRequests.add(customDataDistributionRequest);
    _dataDistributionSupport.addRequestsToMap(customDataDists, entityTable, distRequests, dataDistributionType);
  }

  /**
   * Counts distinct values of one name column among contacts that hold at least one account; the
   * table is the owner of the given property.
   */
  private void addRequestForDistinctAccountHolderNameDistribution(IColumnPropertyInfo nameProperty,
                                     Map<AbstractTable,
                                         Map<DataDistributionType, List<CustomDataDistributionRequest>>>
                                     distsMap)
  {
    // The property's owning entity picks the table, so last name and first name both resolve to
    // their owner's table.
    DBTable table = getDatabase().getDataModel().getDBTable(nameProperty.getOwnersType_Entity());
    // The column name is taken from the property's internal column metadata; AccountHolderCount >
    // 0 keeps only account holders.
    String query = "SELECT COUNT(DISTINCT " + InternalMethods.asIEntityPropInfoInternal(nameProperty).getColumnName() + ") FROM " +
                   table.getName() + " WHERE AccountHolderCount > 0";
    String description = "Number of distinct " + nameProperty.getDisplayName() + "s for account holders";

    CustomDataDistributionRequest request = new CustomDataDistributionRequest(
        table.getName(),
        query,
        description,
        new String[] { description },
        new Class[] { Integer.class },
        DataDistributionType.TC_APP_SPECIFIC,
        0,
        Contact.TYPE.get()
    );

    // A single request is filed here with addRequestToMap, unlike the list-based calls elsewhere.
    _dataDistributionSupport.addRequestToMap(distsMap, request, DataDistributionType.TC_APP_SPECIFIC, table);
  }

  /**
   * Requests the five most common values of the linguistic denormalised column behind contact
   * name, person first name and person last name.
   */
  private void addRequestForMostCommonPersonNamesDistribution(Map<AbstractTable,
                                     Map<DataDistributionType, List<CustomDataDistributionRequest>>>
                                     distsMap)
  {
    // Each call unwraps the property to its linguistic denormalised column and passes that
    // column's physical name, so the counts run on the normalised form rather than the raw value.
    addRequestForMostCommonNameDistributions(InternalMethods.asIEntityPropInfoInternal(InternalMethods.asIColumnPropInfoInternal((IColumnPropertyInfo) Contact.NAME_PROP.get()).getLinguisticDenormColumn()).getColumnName(), 5, distsMap);
    addRequestForMostCommonNameDistributions(InternalMethods.asIEntityPropInfoInternal(InternalMethods.asIColumnPropInfoInternal((IColumnPropertyInfo) Person.FIRSTNAME_PROP.get()).getLinguisticDenormColumn()).getColumnName(), 5, distsMap);
    addRequestForMostCommonNameDistributions(InternalMethods.asIEntityPropInfoInternal(InternalMethods.asIColumnPropInfoInternal((IColumnPropertyInfo) Person.LASTNAME_PROP.get()).getLinguisticDenormColumn()).getColumnName(), 5, distsMap);
  }

  /**
   * Builds a top-N report of the most frequent values in a contact column, each with its share of
   * all non-null values.
   */
  private void addRequestForMostCommonNameDistributions(String columnName,
                                                        int numberToShow,
                                                        Map<AbstractTable,
                                                            Map<DataDistributionType, List<CustomDataDistributionRequest>>> distsMap)
  {
    DBTable table = getDatabase().getDataModel().getDBTable(Contact.TYPE.get());
    // Frequency is group count times 1.0 divided by the non-null total, forcing decimal division.
    // Example: 50 rows of one value out of 1000 non-null gives 0.05. ORDER BY 2 DESC puts the
    // largest share first.
    String query = "SELECT " + columnName +
                   ", COUNT(" + columnName + ") * 1.0 / (SELECT COUNT(*) FROM pc_contact WHERE " + columnName + " IS NOT NULL) Frequency " +
                   "FROM " + table.getName() + " " +
                   "WHERE " + columnName + " IS NOT NULL " +
                   "GROUP BY " + columnName + " " +
                   "ORDER BY 2 DESC";
    // Oracle gets the ROWNUM wrapper below; other databases use the query support's row-limit
    // form, so the query stays portable.
    query = (DBType.getCurrentType().isOracle()
              ? limitOracleQuery(query, numberToShow)
              : getDBSupport().getQuerySupport().getSelectLimitedByRowCount(query, numberToShow));
    String description = "Frequency of top " + numberToShow + " " + columnName + " for Contacts";

    CustomDataDistributionRequest request = new CustomDataDistributionRequest(
        table.getName(),
        query,
        description,
        new String[] { columnName, "Frequency" },
        new Class[] { String.class, Double.class },
        DataDistributionType.TC_APP_SPECIFIC,
        0,
        Contact.TYPE.get()
    );

    _dataDistributionSupport.addRequestToMap(distsMap, request, DataDistributionType.TC_APP_SPECIFIC, table);
  }

  // Applies a limit to an Oracle query using the ROWNUM pseudo column
  private String limitOracleQuery(String sqlText, int rowLimit)
  {
    return new StringBuilder().append("SELECT /*+ FIRST_ROWS(").append(rowLimit).append(")*/ * ")
                              .append("FROM (")
                              .append(sqlText).append(") ")
                              .append("WHERE ROWNUM <= ").append(rowLimit).toString();
  }

  /**
   * Column name of the edge link's foreign entity link property, that is, the join-table column
   * the contact count query matches against contact IDs.
   */
  private String getChildLink(IEdgeLinkPropertyInfo edgeLink){
    return getColumnName(InternalMethods.asIEdgeLinkPropertyInfoInternal(edgeLink).getForeignEntityLinkProperty());
  }

}
