// Stand-in for the host platform's StatelessLongestSubstringMatch: only the members this code base calls.
package gw.rating.rtm.matchop;

import entity.RateTableMatchOp;

public class StatelessLongestSubstringMatch {
  public StatelessLongestSubstringMatch(RateTableMatchOp rateTableMatchOp) {
  }
}
