// Stand-in for the host platform's PerRisk: only the members this code base calls.
package entity;

public class PerRisk implements RIAgreement {
}
