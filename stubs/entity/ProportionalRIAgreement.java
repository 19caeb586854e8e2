// Stand-in for the host platform's ProportionalRIAgreement: only the members this code base calls.
package entity;

public interface ProportionalRIAgreement {
}
