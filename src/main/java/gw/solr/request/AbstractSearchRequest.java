package gw.solr.request;

import gw.api.solr.SolrDocument;
import gw.api.solr.SolrResponse;
import gw.api.solr.SolrSearchCriteria;
import gw.solr.mapper.Copy;
import gw.solr.mapper.IDataHolder;
import gw.solr.mapper.IResultHolder;
import gw.solr.mapper.ISolrQueryMapper;
import gw.solr.mapper.ISolrQueryResultMapper;
import gw.xsd.config.solr_search_config.DataProperty;
import gw.xsd.config.solr_search_config.ResultField;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.SolrQuery;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A search by criteria, as its search configuration file describes it. Each Query element of the
 * file makes one term field:value, and the terms are joined by AND (no term finds every document).
 * Its mapper, an ISolrQueryMapper class, gives the value from the criteria; without one the value
 * is the criteria property its DataProperty names, quoted where it holds a space or query syntax
 * other than the wildcards * and ?.
 * A null or empty value leaves the term out. Each Result element makes one property of a result
 * document from the found document's ResultField values, through its mapper, an
 * ISolrQueryResultMapper class (Copy where none is named).
 */
public abstract class AbstractSearchRequest<T extends SolrDocument> {
  private final SolrSearchCriteria _criteria;

  protected AbstractSearchRequest(SolrSearchCriteria criteria) {
    _criteria = criteria;
  }

  protected abstract File getConfigFile();

  /** The result document of the properties mapped from one found document. */
  protected abstract T toDocument(Map<String, Object> properties);

  public SolrResponse<T> execute(SolrClient client) throws Exception {
    Element config = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(getConfigFile()).getDocumentElement();
    IDataHolder criteria = property -> criteriaProperty(property.getName());
    List<String> terms = new ArrayList<>();
    for (Element query : children(config, "Query")) {
      List<DataProperty> properties = dataProperties(query);
      Object value = query.hasAttribute("mapper")
          ? ((ISolrQueryMapper<?>) newInstance(query.getAttribute("mapper"))).mapQuery(properties, criteria)
          : quote(criteria.lookup(properties.get(0)));
      if (value != null && !value.toString().isEmpty()) {
        terms.add(query.getAttribute("field") + ":" + value);
      }
    }
    List<T> results = new ArrayList<>();
    for (org.apache.solr.common.SolrDocument found : client.query(new SolrQuery(terms.isEmpty() ? "*:*" : String.join(" AND ", terms))).getResults()) {
      IResultHolder stored = (type, field) -> {
        Object value = found.getFieldValue(field.getName());
        return type.getJavaClass().isInstance(value) ? value : null;
      };
      Map<String, Object> properties = new HashMap<>();
      for (Element result : children(config, "Result")) {
        List<ResultField> fields = new ArrayList<>();
        for (Element field : children(result, "ResultField")) {
          fields.add(new ResultField(field.getAttribute("name")));
        }
        ISolrQueryResultMapper mapper = result.hasAttribute("mapper") ? (ISolrQueryResultMapper) newInstance(result.getAttribute("mapper")) : new Copy();
        properties.put(result.getAttribute("property"), mapper.mapQueryResult(fields, dataProperties(result), criteria, stored));
      }
      results.add(toDocument(properties));
    }
    return new SolrResponse<>(results);
  }

  private Object criteriaProperty(String name) {
    try {
      return _criteria.getClass().getMethod("get" + name).invoke(_criteria);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("The search criteria have no property " + name, e);
    }
  }

  private static String quote(Object value) {
    String text = value == null ? "" : value.toString();
    return text.isEmpty() || text.matches("[^\\s():\"/\\[\\]{}\\\\]+") ? text : "\"" + text.replace("\\", "\\\\").replace("\"", "") + "\"";
  }

  private static List<DataProperty> dataProperties(Element parent) {
    List<DataProperty> properties = new ArrayList<>();
    for (Element property : children(parent, "DataProperty")) {
      properties.add(new DataProperty(property.getAttribute("name")));
    }
    return properties;
  }

  private static List<Element> children(Element parent, String name) {
    List<Element> children = new ArrayList<>();
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element && name.equals(child.getNodeName())) {
        children.add((Element) child);
      }
    }
    return children;
  }

  private static Object newInstance(String className) throws ReflectiveOperationException {
    return Class.forName(className).getDeclaredConstructor().newInstance();
  }
}
