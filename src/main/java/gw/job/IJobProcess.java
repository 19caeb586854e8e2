/*
 * Contract for a job process: start editing, request a quote, a rate or a post-rating quote, and
 * expose its validator and permissions. Initialising the static begin$ field runs
 * GosuClassPathThing.init and stores true.
 */
package gw.job;

public interface IJobProcess extends gw.lang.reflect.gs.IGosuClassObject, gw.api.job.IJobProcess
{
  static boolean begin$ = begin$();
  
  static boolean begin$() {
    gw.lang.reflect.gs.GosuClassPathThing.init();
    return true;
  }
  
  public void beginEditing()  ;
  
  public gw.job.JobProcessValidator getJobProcessValidator() ;
  
  /**
   * requestQuote and requestRate take the same arguments: wizard helper, validation level, rating
   * style and a flag to skip validation.
   */
  public void requestQuote(  gw.api.web.job.JobWizardHelper jobWizardHelper, typekey.ValidationLevel valLevel, typekey.RatingStyle ratingStyle, boolean skipValidation)  ;
  
  public void requestRate(  gw.api.web.job.JobWizardHelper jobWizardHelper, typekey.ValidationLevel valLevel, typekey.RatingStyle ratingStyle, boolean skipValidation)  ;
  
  public void requestPostRatingQuote(  gw.api.web.job.JobWizardHelper jobWizardHelper)  ;
  
  public gw.job.JobTypePermissions getPermissions()  ;
}
