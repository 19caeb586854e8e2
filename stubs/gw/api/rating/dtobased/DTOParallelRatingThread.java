// Stand-in for the host platform's DTOParallelRatingThread: only the members this code base calls.
package gw.api.rating.dtobased;

import com.elnovio.pl.domain.persistence.core.impl.BundleInternal;
import gw.api.rating.ParallelRatingThread;
import gw.api.rating.dtobased.data.PolicyLineDTO;

public class DTOParallelRatingThread implements ParallelRatingThread {
  public DTOParallelRatingThread(Runnable runnable, PolicyLineDTO policyLineDTO, ThreadGroup threadGroup, String s) {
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
