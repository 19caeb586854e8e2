// Stand-in for the host platform's RICededPremiumHistory: only the members this code base calls.
package entity;

public class RICededPremiumHistory {
}
