package gw.api.solr;

import gw.lang.PublishInGosu;

/**
 * Class that is a Solr aware bean
 */
@PublishInGosu
public interface SolrDocument {
  // intentionally empty
}
