package gw.api.job;

import entity.User;

/**
 * Interface governing behavior of a policy change process.
 */
public interface IPolicyChangeProcess extends IJobProcess {

  /**
   * Starts the policy change process automatically on behalf of the specified user.
   *
   * @param changeCreator The user who is creating the policy change.
   */
  public void startAutomatic(User changeCreator);

}
