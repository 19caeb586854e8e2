// Stand-in for the outside claim system (IClaimSearchPlugin): answers from the claims a deployment gives in config/outside/claims.csv and keeps the view grants it is sent.
package gw.plugin.outside;

import entity.Claim;
import entity.ClaimDetail;
import entity.ClaimSet;

import gw.api.database.DBDateRange;
import gw.plugin.claimsearch.ClaimSearchSpec;
import gw.plugin.claimsearch.IClaimSearchCriteria;
import gw.plugin.claimsearch.IClaimSearchPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each record is one claim: its ClaimNumber, PolicyNumber, Status and LossDate columns and any
 * other Claim or ClaimDetail properties. A search finds the claims of a spec's policies, of its
 * status if it names one, with a loss date in its range. A claim is found by its ClaimNumber or
 * its ClaimPublicID. Grants are kept as "claim:user".
 */
public class ClaimSearchStandIn implements IClaimSearchPlugin {
  private final Set<String> _grants = new HashSet<>();

  @Override
  public ClaimSet searchForClaims(IClaimSearchCriteria criteria) {
    List<Claim> claims = new ArrayList<>();
    for (ClaimSearchSpec spec : criteria.getSearchSpecs()) {
      for (Map<String, Object> record : OutsideRecords.load("claims")) {
        if (matches(spec, record)) {
          claims.add(OutsideRecords.fill(new Claim(), record));
        }
      }
    }
    ClaimSet claimSet = new ClaimSet();
    claimSet.setFieldValue("Claims", claims.toArray(new Claim[0]));
    return claimSet;
  }

  private static boolean matches(ClaimSearchSpec spec, Map<String, Object> record) {
    Date lossDate = (Date) OutsideRecords.convert(record.get("LossDate"), Date.class);
    DBDateRange range = spec.getDateRange();
    return Arrays.asList(spec.getPolicyNumbers()).contains(record.get("PolicyNumber"))
        && (spec.getClaimStatus() == null || spec.getClaimStatus().equals(record.get("Status")))
        && (range == null || lossDate == null
            || ((range.getBeginDate() == null || !lossDate.before(range.getBeginDate()))
                && (range.getEndDate() == null || !lossDate.after(range.getEndDate()))));
  }

  @Override
  public ClaimDetail getClaimDetail(Claim claim) {
    Map<String, Object> record = find(String.valueOf(claim.getFieldValue("ClaimNumber")));
    if (record == null) {
      return null;
    }
    ClaimDetail detail = OutsideRecords.fill(new ClaimDetail(), record);
    detail.setFieldValue("Claim", claim);
    return detail;
  }

  @Override
  public void giveUserViewPermissionsOnClaim(String claimNumber, String userPublicId) {
    if (find(claimNumber) == null) {
      throw new IllegalArgumentException("No claim " + claimNumber);
    }
    _grants.add(claimNumber + ":" + userPublicId);
  }

  private Map<String, Object> find(String claimNumber) {
    for (Map<String, Object> record : OutsideRecords.load("claims")) {
      if (claimNumber.equals(record.get("ClaimNumber")) || claimNumber.equals(record.get("ClaimPublicID"))) {
        return record;
      }
    }
    return null;
  }
}
