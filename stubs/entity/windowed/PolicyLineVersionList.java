// Stand-in for the host platform's PolicyLineVersionList: only the members this code base calls.
package entity.windowed;

import entity.CoverageSymbolGroup;
import entity.DiagnosticRatingWorksheet;
import entity.HOPLine;
import entity.PolicyAddlInsured;
import entity.PolicyLineAnswer;
import java.util.Date;
import java.util.List;

/**
 * Every AsOf and get method gives null, and every addTo method stores nothing, in this stub; the
 * platform's version lists return the matching versions and add the bean.
 */
public interface PolicyLineVersionList {
  default List<? extends PolicyAddlInsured> AdditionalInsuredsAsOf(Date d) {
    return null;
  }

  default HOPLine AsOf(Date d) {
    return null;
  }

  default List<? extends CoverageSymbolGroup> CoverageSymbolGroupsAsOf(Date d) {
    return null;
  }

  default List<? extends DiagnosticRatingWorksheet> DiagnosticRatingWorksheetsAsOf(Date d) {
    return null;
  }

  default List<? extends PolicyLineAnswer> LineAnswersAsOf(Date d) {
    return null;
  }

  default void addToAdditionalInsureds(PolicyAddlInsured entity) {
  }

  default void addToCoverageSymbolGroups(CoverageSymbolGroup entity) {
  }

  default void addToDiagnosticRatingWorksheets(DiagnosticRatingWorksheet entity) {
  }

  default void addToLineAnswers(PolicyLineAnswer entity) {
  }

  default List<? extends PolicyAddlInsuredVersionList> getAdditionalInsureds() {
    return null;
  }

  default List<? extends HOPLine> getAllVersions() {
    return null;
  }

  default List<? extends CoverageSymbolGroupVersionList> getCoverageSymbolGroups() {
    return null;
  }

  default List<? extends DiagnosticRatingWorksheetVersionList> getDiagnosticRatingWorksheets() {
    return null;
  }

  default List<? extends PolicyLineAnswerVersionList> getLineAnswers() {
    return null;
  }
}
