package gw.solr.request;

import org.apache.solr.common.SolrInputDocument;

/**
 * A document to be indexed: its fields by name. A null value leaves its field out.
 */
public abstract class AbstractIndexDocument {
  private final SolrInputDocument _fields = new SolrInputDocument();

  protected void setField(String name, Object value) {
    if (value != null) {
      _fields.setField(name, value);
    }
  }

  public SolrInputDocument toSolrInputDocument() {
    return _fields;
  }
}
