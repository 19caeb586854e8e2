package gw.rating.impact;

import com.elnovio.pc.domain.rating.impact.ImpactTestingTestPrepWorkQueue;

/**
 * Search results fill a test case in pages of the prep queue's chunk size.
 */
public class ImpactTestingSearchCriteriaExtensions implements IImpactTestingSearchCriteriaExtensions {

  @Override
  public int getImpactTestingPageSize() {
    return ImpactTestingTestPrepWorkQueue.CHUNK_SIZE;
  }
}
