// Stand-in for the host platform's RiskAssessmentError: only the members this code base calls.
package typekey;

public class RiskAssessmentError {
  public static RiskAssessmentError TC_LACKSMULTIPLELOCATIONRISKASSESSMENTPERMISSION;
  public static RiskAssessmentError TC_LACKSSINGLELOCATIONRISKASSESSMENTPERMISSION;
}
