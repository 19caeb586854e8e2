// Stand-in for the host platform's StatelessRangeMatchExcl: only the members this code base calls.
package gw.rating.rtm.matchop;

import entity.RateTableMatchOp;

public class StatelessRangeMatchExcl {
  public StatelessRangeMatchExcl(RateTableMatchOp rateTableMatchOp) {
  }
}
