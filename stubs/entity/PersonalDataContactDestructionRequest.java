// Stand-in for the host platform's PersonalDataContactDestructionRequest: only the members this code base calls.
package entity;

public class PersonalDataContactDestructionRequest {
  public Object getContactPublicID() {
    return null;
  }
}
