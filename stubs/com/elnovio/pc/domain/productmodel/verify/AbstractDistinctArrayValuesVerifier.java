// Stand-in for the host platform's AbstractDistinctArrayValuesVerifier: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.verify;

public class AbstractDistinctArrayValuesVerifier {
}
