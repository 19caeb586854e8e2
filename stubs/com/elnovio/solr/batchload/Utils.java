// Stand-in for the host platform's Utils: only the members this code base calls.
package com.elnovio.solr.batchload;

import org.w3c.dom.Document;

public class Utils {
  public static Document parseXml(String s) {
    return null;
  }
}
