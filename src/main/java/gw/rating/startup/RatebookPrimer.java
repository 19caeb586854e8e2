package gw.rating.startup;

/**
 * Run when the server enters multiuser mode (called by name from the server's start): builds the
 * rate routines of the active rate books and loads the rows of the tables held in memory, so the
 * first ratings do not pay for it.
 */
public class RatebookPrimer {

  public static void prime() {
    RTMLoadActions.primeForAllRateBooks();
  }
}
