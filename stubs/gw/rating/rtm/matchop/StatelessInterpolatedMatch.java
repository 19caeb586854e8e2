// Stand-in for the host platform's StatelessInterpolatedMatch: only the members this code base calls.
package gw.rating.rtm.matchop;

import entity.RateTableMatchOp;

public class StatelessInterpolatedMatch {
  public StatelessInterpolatedMatch(RateTableMatchOp rateTableMatchOp) {
  }
}
