// Stand-in for the host platform's StatelessRelaxingInterpolatedMatch: only the members this code base calls.
package gw.rating.rtm.matchop;

import entity.RateTableMatchOp;

public class StatelessRelaxingInterpolatedMatch {
  public StatelessRelaxingInterpolatedMatch(RateTableMatchOp rateTableMatchOp) {
  }
}
