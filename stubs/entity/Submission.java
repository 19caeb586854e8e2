// Stand-in for the host platform's Submission: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.QuoteType;

public class Submission implements Job {
  public static EntityPropertyInfoReference JOBNUMBER_PROP;
  public static EntityPropertyInfoReference POLICY_PROP;
  public static EntityPropertyInfoReference SUBMISSIONDATE_PROP;
  public static EntityTypeReference<Submission> TYPE;

  public Submission(Bundle bundle) {
  }

  public PolicyPeriod getLatestPeriod() {
    return null;
  }

  public QuoteType getQuoteType() {
    return null;
  }

  public void setQuoteType(QuoteType quoteType) {
  }
}
