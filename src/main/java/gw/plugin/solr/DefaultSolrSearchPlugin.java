package gw.plugin.solr;

import entity.PolicyPeriod;

import gw.api.solr.SolrResponse;
import gw.api.solr.SolrSearchCriteria;
import gw.api.system.PCDependenciesGateway;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.solr.ISolrPolicyResultDocument;

/**
 * Searches the policy documents of the search server: the search request factory makes the
 * request of the criteria, which runs on the server of this plugin's document type. A period's
 * unique key is the application id and the period's public ID.
 */
public class DefaultSolrSearchPlugin implements ISolrSearchPlugin<SolrSearchCriteria, ISolrPolicyResultDocument> {

  @Override
  public SolrResponse<ISolrPolicyResultDocument> search(SolrSearchCriteria criteria) {
    try {
      return PCExtensionInterfacesEnhancement.getISolrPolicySearchRequestFactory().newInstance(criteria)
          .execute(PCDependenciesGateway.findSolrClient(getDocumentType()));
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new IllegalStateException("The policy search failed", e);
    }
  }

  @Override
  public String getSolrUniqueKey(PolicyPeriod period) {
    return getAppId() + ":" + period.getPublicID();
  }

  @Override
  public String getAppId() {
    return "pc";
  }

  @Override
  public String getPCCorePrefix() {
    return "pc_";
  }

  @Override
  public String getDocumentType() {
    return "policy";
  }
}
