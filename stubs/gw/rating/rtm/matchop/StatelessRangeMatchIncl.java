// Stand-in for the host platform's StatelessRangeMatchIncl: only the members this code base calls.
package gw.rating.rtm.matchop;

import entity.RateTableMatchOp;

public class StatelessRangeMatchIncl {
  public StatelessRangeMatchIncl(RateTableMatchOp rateTableMatchOp) {
  }
}
