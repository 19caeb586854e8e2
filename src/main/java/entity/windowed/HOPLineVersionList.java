/*
 * Declares, without implementation, a version-list view of an HOPLine: getAllVersions exposes the
 * HOPLine versions, the element getters return version lists for each kind of child entity, the
 * AsOf methods return the line or its children for a given date, and the addTo methods add child
 * entities. Each member overrides a method inherited from PolicyLineVersionList, with HOPLine or
 * child entity types in its signature.
 */
package entity.windowed;

import entity.CoverageSymbolGroup;
import entity.DiagnosticRatingWorksheet;
import entity.HOPLine;
import entity.PolicyAddlInsured;
import entity.PolicyLineAnswer;

import gw.lang.SimplePropertyProcessing;

import java.util.Date;
import java.util.List;

@SimplePropertyProcessing
public interface HOPLineVersionList extends PolicyLineVersionList
{

  @Override
  public List<? extends HOPLine> getAllVersions();

  //<editor-fold desc="Elements">
  @Override
  public List<? extends PolicyAddlInsuredVersionList> getAdditionalInsureds();
  @Override
  public List<? extends CoverageSymbolGroupVersionList> getCoverageSymbolGroups();
  @Override
  public List<? extends DiagnosticRatingWorksheetVersionList> getDiagnosticRatingWorksheets();
  @Override
  public List<? extends PolicyLineAnswerVersionList> getLineAnswers();
  //</editor-fold>

  //<editor-fold desc="PublicMethods">
  @Override
  public HOPLine AsOf( Date d );
  /**
   * Each child AsOf method takes a Date like AsOf above and returns plain entities rather than
   * version lists.
   */
  @Override
  public List<? extends PolicyAddlInsured> AdditionalInsuredsAsOf( Date d );
  @Override
  public List<? extends CoverageSymbolGroup> CoverageSymbolGroupsAsOf( Date d );
  @Override
  public List<? extends DiagnosticRatingWorksheet> DiagnosticRatingWorksheetsAsOf( Date d );
  @Override
  public List<? extends PolicyLineAnswer> LineAnswersAsOf( Date d );
  /**
   * The addTo methods take a single entity, not the version-list types that the element getters
   * return.
   */
  @Override
  public void addToAdditionalInsureds( PolicyAddlInsured entity );
  @Override
  public void addToCoverageSymbolGroups( CoverageSymbolGroup entity );
  @Override
  public void addToDiagnosticRatingWorksheets( DiagnosticRatingWorksheet entity );
  @Override
  public void addToLineAnswers( PolicyLineAnswer entity );
  //</editor-fold>
}
