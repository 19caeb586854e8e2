// Stand-in for the host platform's FXRateMarket: only the members this code base calls.
package typekey;

public class FXRateMarket {
}
