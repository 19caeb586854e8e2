package gw.rating.rtm.query;

/**
 * The criteria a rate book is picked by: renewal flag, jurisdiction, offering and UWCompany. A
 * criterion left null asks for books that are not specific to it.
 */
public class RateBookQueryFilter implements IRateBookQueryFilter {
  private boolean _renewalJob;
  private typekey.Jurisdiction _jurisdiction;
  private String _offering;
  private entity.UWCompany _uwCompany;

  public boolean isRenewalJob() { return _renewalJob; }
  public void setRenewalJob(boolean v) { _renewalJob = v; }
  public typekey.Jurisdiction getJurisdiction() { return _jurisdiction; }
  public void setJurisdiction(typekey.Jurisdiction v) { _jurisdiction = v; }
  public String getOffering() { return _offering; }
  public void setOffering(String v) { _offering = v; }
  public entity.UWCompany getUWCompany() { return _uwCompany; }
  public void setUWCompany(entity.UWCompany v) { _uwCompany = v; }
}
