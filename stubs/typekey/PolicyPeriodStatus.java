// Stand-in for the host platform's PolicyPeriodStatus: only the members this code base calls.
package typekey;

import gw.entity.TypeKey;
import gw.pl.persistence.type.TypeListTypeReference;
import org.slf4j.Logger;

public class PolicyPeriodStatus implements TypeKey {
  public static RIEffDatedStatus TC_BOUND;
  public static PolicyPeriodStatus TC_DRAFT;
  public static Object TC_EXPIRED;
  public static PolicyPeriodStatus TC_LEGACYCONVERSION;
  public static PolicyPeriodStatus TC_NONRENEWED;
  public static PolicyPeriodStatus TC_NOTTAKEN;
  public static PolicyPeriodStatus TC_QUOTED;
  public static Logger TC_QUOTING;
  public static PolicyPeriodStatus TC_RATED;
  public static PolicyPeriodStatus TC_TEMPORARY;
  public static AccountStatus TC_WITHDRAWN;
  public static Object TF_QUOTEINPROGRESS;
  public static TypeListTypeReference<PolicyPeriodStatus> TYPE;
}
