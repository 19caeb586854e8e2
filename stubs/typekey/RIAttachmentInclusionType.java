// Stand-in for the host platform's RIAttachmentInclusionType: only the members this code base calls.
package typekey;

public class RIAttachmentInclusionType {
  public static RIAttachmentInclusionType TC_INCLUDED;
}
