// Stand-in for the host platform's NVParam: only the members this code base calls.
package gw.api.webservice.pl.dataExtraction;

public class NVParam {
}
