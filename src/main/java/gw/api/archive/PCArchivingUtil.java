package gw.api.archive;

import com.elnovio.pc.domain.archive.PCArchiveConfigUtil;

import entity.PolicyPeriod;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.lang.PublishInGosu;

import java.util.Date;

@PublishInGosu
public class PCArchivingUtil {
  private PCArchivingUtil() {
  }

  /**
   * Returns whether the application is configured to use archiving
   */
  public static boolean isArchiveEnabled() {
    return PCArchiveConfigUtil.isArchiveEnabled();
  }

  /**
   * Returns the latest date from a list of dates
   * @param dates dates list to search for latest date.
   * @return the latest date from a list of dates if it's not null, otherwise null
   */
  public static Date getLatestDate(Date... dates) {
    // A null array yields null. Null entries are skipped, so an empty array or one holding only
    // nulls also yields null.
    if (dates == null) {
      return null;
    }
    Date maxDate = null;
    for (Date nextDate : dates) {
      // The strict less-than keeps the earliest-listed of several equal dates.
      if (nextDate != null && (maxDate == null || maxDate.getTime() < nextDate.getTime())) {
        maxDate = nextDate;
      }
    }
    return maxDate;
  }

  /**
   * Returns if there are terms of the same policy that are archived and have a
   * higher term number than the term provided.
   */
  public static boolean hasFutureArchivedTerms(PolicyPeriod period) {
    // With archiving off no term can be archived, so the query is skipped.
    if (!PCArchiveConfigUtil.isArchiveEnabled()) {
      return false;
    }
    Integer termNumber = period.getTermNumber();
    // Without a term number there is nothing to compare against, so the answer is false.
    if (termNumber == null) {
      return false;
    }
    Query<PolicyPeriod> futureArchivedTermsQuery = Queries.createQuery(entity.PolicyPeriod.TYPE.get());
    futureArchivedTermsQuery.compare(entity.PolicyPeriod.POLICY_PROP.get(), Relop.Equals, period.getPolicy());
    futureArchivedTermsQuery.compare(entity.PolicyPeriod.TERMNUMBER_PROP.get(), Relop.GreaterThan, termNumber);
    // Any non-null archive state counts as archived, whatever its value.
    futureArchivedTermsQuery.compare(entity.PolicyPeriod.ARCHIVESTATE_PROP.get(), Relop.NotEquals, null);
    return !futureArchivedTermsQuery.select().isEmpty();
  }
}
