// Stand-in for the host platform's DiagnosticRatingWorksheetVersionList: only the members this code base calls.
package entity.windowed;

public class DiagnosticRatingWorksheetVersionList {
}
