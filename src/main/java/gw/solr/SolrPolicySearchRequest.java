/*
 * Supplies the two things AbstractSearchRequest leaves open: the file that describes the policy
 * search and how the mapped properties of a found document become a result.
 */
package gw.solr;

import gw.api.config.PCConfigResourceKeys;
import gw.api.solr.SolrSearchCriteria;
import gw.solr.request.AbstractSearchRequest;

import java.io.File;
import java.util.Map;

/**
 * A policy search, as the policy search configuration describes it.
 */
public class SolrPolicySearchRequest extends AbstractSearchRequest<ISolrPolicyResultDocument> {

  public SolrPolicySearchRequest(SolrSearchCriteria criteria) {
    super(criteria);
  }

  @Override
  protected File getConfigFile() {
    // execute parses this file again on each call, so a change to it takes effect on the next
    // search.
    return PCConfigResourceKeys.POLICY_SEARCH_CONFIG.getFile();
  }

  @Override
  protected ISolrPolicyResultDocument toDocument(Map<String, Object> properties) {
    return new SolrPolicyResultDocument(properties);
  }

  public static class Factory implements ISolrPolicySearchRequestFactory {
    @Override
    public AbstractSearchRequest<ISolrPolicyResultDocument> newInstance(SolrSearchCriteria criteria) {
      // The criteria are held, not read, until execute runs.
      return new SolrPolicySearchRequest(criteria);
    }
  }
}
