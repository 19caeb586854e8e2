/*
 * Declares a Gosu-visible search plugin, generic over a criteria type T and a document type V, so
 * that search returns a SolrResponse typed to V. The other methods supply identifiers: a unique
 * key per policy period, an app id, a core prefix and a document type.
 */
package gw.plugin.solr;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyPeriod;

import gw.api.solr.SolrDocument;
import gw.api.solr.SolrResponse;
import gw.api.solr.SolrSearchCriteria;
import gw.lang.PublishInGosu;

@PublishInGosu
public interface ISolrSearchPlugin<T extends SolrSearchCriteria,V extends SolrDocument> extends InternalPlugin {
	public SolrResponse<V> search(T criteria);
	
	public String getSolrUniqueKey(PolicyPeriod period);
	
	public String getAppId();
	
	public String getPCCorePrefix();
	
	public String getDocumentType();
}
