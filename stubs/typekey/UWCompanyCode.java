// Stand-in for the host platform's UWCompanyCode: only the members this code base calls.
package typekey;

public class UWCompanyCode {
  public int compareTo(Object o) {
    return 0;
  }
}
