// Stand-in for the host platform's RIAgreement: only the members this code base calls.
package typekey;

public class RIAgreement {
  public static Object TC_FACEXCESSOFLOSSRIAGREEMENT;
  public static Object TC_FACNETEXCESSOFLOSSRIAGREEMENT;
  public static Object TC_FACPROPORTIONALRIAGREEMENT;
}
