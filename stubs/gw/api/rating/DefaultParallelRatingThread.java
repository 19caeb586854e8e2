// Stand-in for the host platform's DefaultParallelRatingThread: only the members this code base calls.
package gw.api.rating;

import com.elnovio.pl.domain.persistence.core.impl.BundleInternal;
import entity.PolicyLine;
import gw.pl.persistence.core.Key;

public class DefaultParallelRatingThread implements ParallelRatingThread {
  public DefaultParallelRatingThread(Runnable runnable, PolicyLine policyLine, ThreadGroup threadGroup, String s, Key key) {
  }

  public BundleInternal getBundle() {
    return null;
  }

  public Object getChildThreadPolicyLine() {
    return null;
  }

  public String getName() {
    return null;
  }

  public void interrupt() {
  }

  public boolean isAlive() {
    return false;
  }

  public boolean isInterrupted() {
    return false;
  }

  public void run() {
  }
}
