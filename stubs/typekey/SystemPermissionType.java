// Stand-in for the host platform's SystemPermissionType: only the members this code base calls.
package typekey;

public class SystemPermissionType {
  public static Object TC_ACTOWN;
  public static Object TC_ACTVIEW;
  public static Object TC_DOCDELETE;
  public static Object TC_DOCEDIT;
  public static Object TC_DOCMODIFYALL;
  public static Object TC_ORGDELETE;
  public static Object TC_ORGDELETEEX;
  public static Object TC_ORGEDITAGENCY;
  public static Object TC_ORGEDITBASIC;
  public static Object TC_ORGEDITBASICEX;
  public static Object TC_ORGVIEWBASIC;
  public static Object TC_PRODCODECREATE;
  public static Object TC_PRODCODEEDITADDR;
  public static Object TC_PRODCODEEDITBASIC;
  public static Object TC_PRODCODEEDITPREFUW;
  public static Object TC_USEREDITTYPE;
  public static Object TC_VIEWACCOUNT;
  public static Object TC_VIEWPOLICYFILE;
}
