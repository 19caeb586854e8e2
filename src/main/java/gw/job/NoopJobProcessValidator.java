/*
 * A JobProcessValidator in which every method shown has an empty body. Each validation it
 * overrides passes without reporting errors or throwing, whatever period, level or flags it is
 * given.
 */
package gw.job;

@java.lang.SuppressWarnings( { "unused", "deprecation", "overloads", "static-access", "UnusedDeclaration", "unchecked", "cast" } )
public class NoopJobProcessValidator extends gw.job.JobProcessValidator implements gw.lang.reflect.gs.IGosuClassObject
{
  static {
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }
  
  public void validatePeriodForUI(  entity.PolicyPeriod periodToValidate, typekey.ValidationLevel valLevel)  {
  }
  
  // warningsThrowException is ignored, so warnings never raise an exception through either
  // overload.
  public void validatePeriodForUI(  entity.PolicyPeriod period, typekey.ValidationLevel valLevel, boolean warningsThrowException)  {
  }
  
  // errorDisplayer is never invoked, so a caller that relies on it to show errors receives
  // nothing.
  public void validatePrimarySliceForQuote(  entity.PolicyPeriod period, typekey.ValidationLevel valLevel, gw.lang.function.IProcedure1 errorDisplayer, boolean warningsThrowException)  {
  }
  
  public void validateOOSESlicesForQuote(  entity.PolicyPeriod branch, gw.lang.function.IProcedure1 errorDisplayer)  {
  }
  
  public void validateOOSESlices(  entity.PolicyPeriod exportingPeriod, typekey.ValidationLevel level)  {
  }
  
  public void validateReinsurance(  entity.PolicyPeriod period)  {
  }
  
  public void validateCancellationDateNotTooSoon(  entity.PolicyPeriod period, entity.Cancellation aCancellation)  {
  }
      
  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }

}
