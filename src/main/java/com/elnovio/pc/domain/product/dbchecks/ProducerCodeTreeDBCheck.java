/*
 * Walks every producer code's parent chain in memory and reports the first cycle or retired
 * ancestor it meets, stopping the whole scan at that point. It returns a failed result with one
 * error and a message naming the offending id, or a passing result with zero errors. The measured
 * duration covers both the query and the full walk.
 */
package com.elnovio.pc.domain.product.dbchecks;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ProducerCode;

import gw.api.database.IQueryBeanResult;
import gw.api.webservice.systemTools.DBConsistencyCheckResult;
import gw.pl.persistence.core.Key;

import java.util.HashSet;
import java.util.Set;

public abstract class ProducerCodeTreeDBCheck
{
  private static final int NO_FAILURE = 0;
  private static final int CYCLE_FOUND = 1;
  private static final int RETIRED_FOUND = 2;

  public static DBConsistencyCheckResult checkProducerCodeTree( String desc)
  {
    // Run tests
    long startTime = PLDependencies.getSystemClock().currentTimeMillis();

    IQueryBeanResult<ProducerCode> pcsQP = PCDependencies.getProducerCodeFinder().findProducerCodes();
    int failure = NO_FAILURE;
    Key failureId = null;

    // Now run through all producer codes to see whether any of the producercode tree is rotten
    for (ProducerCode pc : pcsQP)
    {
      // The visited set is fresh for each starting code, so a chain shared by many codes is walked
      // again from each of them; cost grows with the number of codes times chain depth. The
      // starting code itself is never tested for retirement, only its ancestors.
      Set<Key> visited = new HashSet<Key>();
      visited.add(pc.getID());
      while(pc.getParent()!=null)
      {
        ProducerCode last = pc;
        // Reassigning pc does not disturb the for-each loop, which advances through its own
        // iterator.
        pc = pc.getParent();
        // Example: A's parent is B, B's is C, C's is A. Starting at A, visited grows to A, B, C;
        // C's parent A is already in it, so failureId becomes C's id.
        if (visited.contains(pc.getID()))
        {
          failure = CYCLE_FOUND;
          failureId = last.getID();   // report the code that points back into the cycle
          break;
        }
        if (pc.isRetired())
        {
          failure = RETIRED_FOUND;
          failureId = pc.getID();
          break;
        }
        visited.add(pc.getID());
      }
      // Only the first failure is reported; producer codes after it are not examined.
      if (failure!=NO_FAILURE)
      {
        break;
      }
    }

    long endTime = PLDependencies.getSystemClock().currentTimeMillis();
    long duration = endTime - startTime;

    switch(failure)
    {
      case CYCLE_FOUND:
        return new DBConsistencyCheckResult( null,
                                             1,
                                             null,
                                             desc,
                                             false,
                                             1,
                                             "Found a cycle in the ProducerCode tree (through ProducerCode " + failureId.getValue() + ").",
                                             duration, null, false );
      case RETIRED_FOUND:
        return new DBConsistencyCheckResult( null,
                                             1,
                                             null,
                                             desc,
                                             false,
                                             1,
                                             "Found a retired ProducerCode in the producer code tree (id " + failureId.getValue() + ").",
                                             duration, null, false );
    }

    return new DBConsistencyCheckResult( null,
                                         1,
                                         null,
                                         desc,
                                         true,
                                         0,
                                         null,
                                         duration, null, false );
  }
}
