// Stand-in for the host platform's Contact: only the members this code base calls.
package typekey;

public class Contact {
  public static Object TC_COMPANY;
  public static Object TC_PERSON;
  public static Contact TC_USERCONTACT;
}
