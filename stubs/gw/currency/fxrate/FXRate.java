// Stand-in for the host platform's FXRate: only the members this code base calls.
package gw.currency.fxrate;

public interface FXRate {
}
