// Stand-in for the host platform's PersonalDataDisposition: only the members this code base calls.
package gw.plugin.personaldata;

public class PersonalDataDisposition {
  public static PersonalDataDisposition MAY_DESTROY;
  public static PersonalDataDisposition MUST_DESTROY;
  public static PersonalDataDisposition MUST_NOT_DESTROY;
}
