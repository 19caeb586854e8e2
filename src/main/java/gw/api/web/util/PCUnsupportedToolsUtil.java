package gw.api.web.util;

/**
 * Base for helpers that external tools call outside any user request. The work runs on a thread of
 * its own, so it sets up its own user and permissions and leaves the caller's thread untouched.
 */
public class PCUnsupportedToolsUtil {

  protected PCUnsupportedToolsUtil() {
  }

  /**
   * Runs the runnable on a new thread and returns when it has finished. If the calling thread is
   * interrupted while waiting, the interrupt is kept and the method returns at once.
   */
  public static void doRunnable(Runnable runnable) {
    Thread thread = new Thread(runnable);
    thread.start();
    try {
      thread.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
