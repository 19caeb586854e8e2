// Stand-in for the host platform's Evaluator: only the members this code base calls.
package com.elnovio.solr.config;

public class Evaluator {
  public String getResolvedValue(String name) {
    return null;
  }

  public String resolveIndependentValue(String name, String value) {
    return null;
  }
}
