// Stand-in for the host platform's PersonalDataObfuscator: only the members this code base calls.
package gw.api.personaldata.obfuscation;

public class PersonalDataObfuscator {
  public Object getOwner() {
    return null;
  }

  public void obfuscate() {
  }
}
