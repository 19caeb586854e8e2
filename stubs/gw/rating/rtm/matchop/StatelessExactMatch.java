// Stand-in for the host platform's StatelessExactMatch: only the members this code base calls.
package gw.rating.rtm.matchop;

import entity.RateTableMatchOp;

public class StatelessExactMatch {
  public StatelessExactMatch(RateTableMatchOp rateTableMatchOp) {
  }
}
