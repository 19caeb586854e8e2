// Stand-in for the host platform's IDataType: only the members this code base calls.
package gw.datatype;

public class IDataType {
}
