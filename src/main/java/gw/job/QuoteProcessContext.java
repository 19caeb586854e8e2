/*
 * Carries the options of one quote request: whether validation is skipped and, optionally, the job
 * wizard helper. The constructors set both values, and the getters read them back.
 */
package gw.job;

@java.lang.SuppressWarnings( { "unused", "deprecation", "overloads", "static-access", "UnusedDeclaration", "unchecked", "cast" } )
public class QuoteProcessContext implements gw.lang.reflect.gs.IGosuClassObject
{
  static {
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }
  
  boolean _skipValidation;
  gw.api.web.job.JobWizardHelper _jobWizardHelper;
  
  // This constructor leaves the wizard helper null, so getJobWizardHelper returns null for
  // contexts built this way.
  public QuoteProcessContext(  boolean pSkipValidation)
  {
    this._skipValidation = pSkipValidation;
  }
  
  public QuoteProcessContext(  boolean pSkipValidation, gw.api.web.job.JobWizardHelper helper)
  {
    this._skipValidation = pSkipValidation;
    this._jobWizardHelper = helper;
  }
  
  public boolean isSkipValidation()
  {
    return this._skipValidation;
  }
  public gw.api.web.job.JobWizardHelper getJobWizardHelper()
  {
    return this._jobWizardHelper;
  }
      
  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }

}
