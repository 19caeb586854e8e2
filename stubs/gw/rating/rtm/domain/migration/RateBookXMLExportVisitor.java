// Stand-in for the host platform's RateBookXMLExportVisitor: only the members this code base calls.
package gw.rating.rtm.domain.migration;

public class RateBookXMLExportVisitor {
  public RateBookXMLExportVisitor(RatingXmlWriter ratingXmlWriter) {
  }
}
