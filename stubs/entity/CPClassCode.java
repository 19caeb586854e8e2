// Stand-in for the host platform's CPClassCode: only the members this code base calls.
package entity;

public class CPClassCode {
}
