// Stand-in for the host platform's RateBookModel: only the members this code base calls.
package gw.rating.rtm.domain.table;

import entity.RateBook;
import gw.rating.rtm.domain.migration.RateBookXMLExportVisitor;

public class RateBookModel {
  public RateBookModel(RateBook rateBook, boolean b) {
  }

  public void accept(RateBookXMLExportVisitor rateBookXMLExportVisitor) {
  }
}
