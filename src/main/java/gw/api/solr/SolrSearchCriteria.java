/*
 * Empty marker interface published to Gosu; implementations gain only Serializable.
 */
package gw.api.solr;

import gw.lang.PublishInGosu;

import java.io.Serializable;

@PublishInGosu
public interface SolrSearchCriteria extends Serializable {
  //intentionally empty
}
