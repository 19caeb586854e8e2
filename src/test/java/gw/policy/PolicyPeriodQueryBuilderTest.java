/*
 * Commits policy periods with chosen numbers, dates, jobs, cancellations and producer codes, then
 * checks which periods PolicyPeriodQueryBuilder queries return. Each period is identified by the
 * Name value it carries. The first test filters by policy number, an as-of date and having a job.
 * The second filters by a producer code under a user's producer code security. It first builds the
 * role, privilege and code links that the security reads, then starts the permission cache on the
 * committed data.
 */
package gw.policy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio._generated.security.PolicyPeriodPermKeys;
import com.elnovio.pc.system.security.UserProducerCodePermissionCacheImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Organization;
import entity.Policy;
import entity.PolicyPeriod;
import entity.ProducerCode;
import entity.Role;
import entity.RolePrivilege;
import entity.Submission;
import entity.User;
import entity.UserProducerCode;
import entity.UserRole;

import gw.job.JobQueryBuilder;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

import typekey.ProducerStatus;
import typekey.SystemPermissionType;

class PolicyPeriodQueryBuilderTest {

  @Test
  void periodsInForceOnTheAsOfDateAreFoundByPolicyNumberAndJob() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Submission job = new Submission(bundle);
    job.setFieldValue("Policy", new Policy(bundle));
    // Names describe each case: cancellation after or before the as-of date, a term that ended
    // before it, a start on the as-of day, no job, and another policy number.
    period(bundle, "inForce", "Q-5001", job, date(2024, 0, 1), date(2025, 0, 1), null);
    period(bundle, "canceledLater", "Q-5001", job, date(2024, 0, 1), date(2025, 0, 1), date(2024, 9, 1));
    period(bundle, "canceledBefore", "Q-5001", job, date(2024, 0, 1), date(2025, 0, 1), date(2024, 2, 1));
    period(bundle, "expired", "Q-5001", job, date(2023, 0, 1), date(2024, 0, 1), null);
    period(bundle, "startsOnTheAsOfDay", "Q-5001", job, date(2024, 5, 1, 15), date(2025, 5, 1), null);
    period(bundle, "withoutJob", "Q-5001", null, date(2024, 0, 1), date(2025, 0, 1), null);
    period(bundle, "otherNumber", "Q-5002", job, date(2024, 0, 1), date(2025, 0, 1), null);
    bundle.commit();

    PolicyPeriodQueryBuilder builder = new PolicyPeriodQueryBuilder();
    // A JobQueryBuilder with no filters only asks that the period belongs to a job.
    builder.withPolicyNumber("Q-5001").withAsOfDate(date(2024, 5, 1, 9)).withJob(new JobQueryBuilder());

    // Starting at 15:00 on the as-of day still counts when the as-of time is 09:00.
    // canceledBefore, expired, withoutJob and otherNumber are each excluded by one filter.
    assertEquals(Set.of("inForce", "canceledLater", "startsOnTheAsOfDay"), names(builder.build().select()));
  }

  @Test
  void aUserUnderProducerCodeSecurityFindsOnlyThePeriodsOfTheCodeHeAsksFor() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Role producer = bundle.newBeanInstance(Role.TYPE.get());
    RolePrivilege privilege = bundle.newBeanInstance(RolePrivilege.TYPE.get());
    privilege.setFieldValue("Role", producer);
    // The role holds the view-policy-file permission. The agent gets the role directly through a
    // UserRole, and through each producer code in codeOf.
    privilege.setFieldValue("Permission", SystemPermissionType.TC_VIEWPOLICYFILE);
    // The empty anonymous subclass gives an Organization instance, which is not added to the
    // bundle.
    Organization agency = new Organization() { };
    agency.setFieldValue("ProducerStatus", ProducerStatus.TC_ACTIVE);
    User agent = bundle.add(new User(bundle));
    agent.setOrganization(agency);
    // With producer code security on, the agent's access depends on the codes he holds.
    agent.setFieldValue("UseProducerCodeSecurity", true);
    UserRole held = bundle.newBeanInstance(UserRole.TYPE.get());
    held.setFieldValue("User", agent);
    held.setFieldValue("Role", producer);
    ProducerCode asked = codeOf(bundle, agent, producer, "ofAskedCode");
    // A second code the agent also holds, with its own period, which the producer-code filter must
    // leave out.
    codeOf(bundle, agent, producer, "ofOtherCode");
    bundle.commit();
    // The permission cache is initialised after the commit, so it can read the committed user-code
    // links.
    UserProducerCodePermissionCacheImpl.init();

    PolicyPeriodQueryBuilder builder = new PolicyPeriodQueryBuilder();
    builder.withProducerCode(asked).withProducerCodeSecurityFor(agent, PolicyPeriodPermKeys.VIEW);

    assertEquals(Set.of("ofAskedCode"), names(builder.build().select()));
  }

  /**
   * Builds an active producer code held by the agent with the given role, and a period of a policy
   * serviced and recorded under that code, with the given name. The code is returned so the query
   * can filter on it.
   */
  private static ProducerCode codeOf(EntityBundleImpl bundle, User agent, Role role, String periodName) {
    ProducerCode code = bundle.add(new ProducerCode(bundle));
    code.setFieldValue("ProducerStatus", ProducerStatus.TC_ACTIVE);
    UserProducerCode held = bundle.add(new UserProducerCode(bundle));
    held.setFieldValue("User", agent);
    held.setFieldValue("ProducerCode", code);
    held.setFieldValue("Role", role);
    Policy policy = new Policy(bundle);
    policy.setFieldValue("ProducerCodeOfService", code);
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("Policy", policy);
    period.setFieldValue("ProducerCodeOfRecord", code);
    period.setFieldValue("PeriodStart", date(2024, 0, 1));
    period.setFieldValue("PeriodEnd", date(2025, 0, 1));
    period.setFieldValue("Name", periodName);
    return code;
  }

  private static void period(EntityBundleImpl bundle, String name, String policyNumber, Submission job, Date start, Date end, Date canceled) {
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("PolicyNumber", policyNumber);
    period.setFieldValue("PeriodStart", start);
    period.setFieldValue("PeriodEnd", end);
    // A null job leaves the period with no policy and no job, which is what withJob filters out.
    if (job != null) {
      period.setFieldValue("Policy", job.getPolicy());
      job.addToPeriods(period);
    }
    // A null cancellation date means the period is not canceled.
    period.setFieldValue("CancellationDate", canceled);
    period.setFieldValue("Name", name);
  }

  private static Date date(int year, int month, int day) {
    return date(year, month, day, 0);
  }

  private static Date date(int year, int month, int day, int hour) {
    // Months are 0-based, as in GregorianCalendar, and the hour lets a test place a time within a
    // day.
    return new GregorianCalendar(year, month, day, hour, 0).getTime();
  }

  private static Set<Object> names(Iterable<?> periods) {
    // Collects the names into a set, so neither order nor duplicates affect the comparison.
    return StreamSupport.stream(periods.spliterator(), false)
        .map(p -> ((PolicyPeriod) p).getFieldValue("Name")).collect(Collectors.toSet());
  }
}
