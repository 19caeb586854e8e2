// Stand-in for the host platform's AttachmentBasisType: only the members this code base calls.
package typekey;

public class AttachmentBasisType {
  public static AttachmentBasisType TC_COVERAGEPERIOD;
  public static AttachmentBasisType TC_LOSSDATEEARNED;
  public static AttachmentBasisType TC_LOSSDATEWRITTEN;
  public static AttachmentBasisType TC_POLICYATTACHMENT;

  public String getCode() {
    return null;
  }
}
