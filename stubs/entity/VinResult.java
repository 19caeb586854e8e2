// Stand-in for the host platform's VinResult: only the members this code base calls.
package entity;

public class VinResult {
}
