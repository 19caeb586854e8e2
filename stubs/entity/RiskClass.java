// Stand-in for the host platform's RiskClass: only the members this code base calls.
package entity;

public class RiskClass {
}
