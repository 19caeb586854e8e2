// Stand-in for the outside search server: one index kept in memory, fed and queried through SolrJ.
package gw.solr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import org.apache.solr.client.solrj.SolrRequest;
import org.apache.solr.client.solrj.SolrServer;
import org.apache.solr.client.solrj.request.UpdateRequest;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.SolrInputDocument;
import org.apache.solr.common.params.SolrParams;
import org.apache.solr.common.util.NamedList;

/**
 * Keeps the documents it is sent by their "id" field and answers queries from them. A query is
 * made of terms field:value (the value may be quoted, or end in * for a prefix, or be a group of
 * values in parentheses), *:* for every document, and parentheses, joined by AND (also by plain
 * juxtaposition) and OR, each term optionally negated by NOT or -. Values compare without regard to
 * case, against every value of a multi-valued field. Filter queries (fq) narrow the result; start
 * and rows page it.
 */
public class InMemorySolrServer extends SolrServer {
  private final Map<String, SolrInputDocument> _documents = new ConcurrentHashMap<>();

  @Override
  public NamedList<Object> request(SolrRequest request, String collection) {
    NamedList<Object> response = new NamedList<>();
    NamedList<Object> header = new NamedList<>();
    header.add("status", 0);
    // QTime is always 0 here, where Solr reports the time the request took.
    header.add("QTime", 0);
    response.add("responseHeader", header);
    if (request instanceof UpdateRequest) {
      update((UpdateRequest) request);
    } else {
      response.add("response", search(request.getParams()));
    }
    return response;
  }

  private void update(UpdateRequest update) {
    if (update.getDeleteById() != null) {
      update.getDeleteById().forEach(_documents::remove);
    }
    if (update.getDeleteQuery() != null) {
      for (String q : update.getDeleteQuery()) {
        _documents.values().removeIf(doc -> new Parser(q).matches(doc));
      }
    }
    if (update.getDocuments() != null) {
      for (SolrInputDocument doc : update.getDocuments()) {
        // An added document replaces any kept under the same id and can be found at once, with no
        // commit, unlike Solr, where it shows in searches only after a commit.
        _documents.put(String.valueOf(doc.getFieldValue("id")), doc);
      }
    }
  }

  private SolrDocumentList search(SolrParams params) {
    List<String> queries = new ArrayList<>();
    queries.add(params == null || params.get("q") == null ? "*:*" : params.get("q"));
    if (params != null && params.getParams("fq") != null) {
      queries.addAll(List.of(params.getParams("fq")));
    }
    List<SolrInputDocument> found = new ArrayList<>();
    for (SolrInputDocument doc : _documents.values()) {
      if (queries.stream().allMatch(q -> new Parser(q).matches(doc))) {
        found.add(doc);
      }
    }
    // Results always come in order of the id text, and any sort parameter is ignored, unlike Solr,
    // which by default orders them by relevance score.
    found.sort((a, b) -> String.valueOf(a.getFieldValue("id")).compareTo(String.valueOf(b.getFieldValue("id"))));
    int start = params == null ? 0 : params.getInt("start", 0);
    int rows = params == null ? 10 : params.getInt("rows", 10);
    SolrDocumentList result = new SolrDocumentList();
    result.setNumFound(found.size());
    result.setStart(start);
    for (SolrInputDocument doc : found.subList(Math.min(start, found.size()), Math.min(start + rows, found.size()))) {
      SolrDocument out = new SolrDocument();
      for (String name : doc.getFieldNames()) {
        Collection<Object> values = doc.getFieldValues(name);
        out.setField(name, values != null && values.size() == 1 ? values.iterator().next() : values);
      }
      result.add(out);
    }
    return result;
  }

  @Override
  public void close() {
  }

  @Override
  public void shutdown() {
  }

  /** One query over one document: a recursive descent over the query text. */
  private static final class Parser {
    private final String _q;
    private int _pos;
    private SolrInputDocument _doc;

    Parser(String q) {
      _q = q.trim();
    }

    boolean matches(SolrInputDocument doc) {
      _doc = doc;
      _pos = 0;
      boolean result = or();
      skipSpace();
      if (_pos < _q.length()) {
        throw new IllegalArgumentException("Cannot parse query \"" + _q + "\" at " + _pos);
      }
      return result;
    }

    private boolean or() {
      boolean result = and();
      while (word("OR")) {
        result |= and();
      }
      return result;
    }

    private boolean and() {
      boolean result = unary();
      while (true) {
        skipSpace();
        if (_pos >= _q.length() || _q.charAt(_pos) == ')' || peekWord("OR")) {
          return result;
        }
        word("AND");
        result &= unary();
      }
    }

    private boolean unary() {
      skipSpace();
      if (word("NOT") || (_pos < _q.length() && _q.charAt(_pos) == '-' && ++_pos > 0)) {
        return !unary();
      }
      if (_pos < _q.length() && _q.charAt(_pos) == '(') {
        _pos++;
        boolean result = or();
        expect(')');
        return result;
      }
      String field = token();
      expect(':');
      if ("*".equals(field)) {
        token();
        return true;
      }
      skipSpace();
      if (_pos < _q.length() && _q.charAt(_pos) == '(') {
        _pos++;
        boolean any = false;
        while (true) {
          skipSpace();
          if (_pos < _q.length() && _q.charAt(_pos) == ')') {
            _pos++;
            return any;
          }
          if (!word("OR")) {
            any |= has(field, value());
          }
        }
      }
      return has(field, value());
    }

    private boolean has(String field, String value) {
      Collection<Object> values = _doc.getFieldValues(field);
      if (values == null) {
        return false;
      }
      // The whole stored value must match, unlike a Solr text field, whose analyzer splits it into
      // tokens that are matched one by one.
      Pattern pattern = Pattern.compile(Pattern.quote(value.toLowerCase(Locale.ROOT)).replace("*", "\\E.*\\Q"));
      return values.stream().anyMatch(v -> pattern.matcher(String.valueOf(v).toLowerCase(Locale.ROOT)).matches());
    }

    private String value() {
      skipSpace();
      if (_pos < _q.length() && _q.charAt(_pos) == '"') {
        int end = _q.indexOf('"', _pos + 1);
        String value = _q.substring(_pos + 1, end);
        _pos = end + 1;
        return value;
      }
      return token();
    }

    private String token() {
      skipSpace();
      int start = _pos;
      while (_pos < _q.length() && !Character.isWhitespace(_q.charAt(_pos)) && "():\"".indexOf(_q.charAt(_pos)) < 0) {
        _pos++;
      }
      return _q.substring(start, _pos).replace("\\", "");
    }

    private boolean peekWord(String word) {
      skipSpace();
      return _q.startsWith(word, _pos) && (_pos + word.length() == _q.length() || Character.isWhitespace(_q.charAt(_pos + word.length())) || _q.charAt(_pos + word.length()) == '(');
    }

    private boolean word(String word) {
      if (peekWord(word)) {
        _pos += word.length();
        return true;
      }
      return false;
    }

    private void expect(char c) {
      skipSpace();
      if (_pos >= _q.length() || _q.charAt(_pos) != c) {
        throw new IllegalArgumentException("Expected '" + c + "' in query \"" + _q + "\" at " + _pos);
      }
      _pos++;
    }

    private void skipSpace() {
      while (_pos < _q.length() && Character.isWhitespace(_q.charAt(_pos))) {
        _pos++;
      }
    }
  }
}
