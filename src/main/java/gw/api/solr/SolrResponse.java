package gw.api.solr;

import gw.lang.PublishInGosu;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a response from a Solr query.
 */
@PublishInGosu
public class SolrResponse<T extends SolrDocument> {
  /**
   * Holds its own list: the constructor copies the elements in, but getResults hands back this
   * list itself, so callers can change it.
   */
  private List<T> _results = new ArrayList<>();

  public SolrResponse() {
  }

  /**
   * Copies the given elements; a null list throws NullPointerException from addAll.
   */
  public SolrResponse(List<T> results) {
    _results.addAll(results);
  }

  public List<T> getResults() {
    return _results;
  }
}
