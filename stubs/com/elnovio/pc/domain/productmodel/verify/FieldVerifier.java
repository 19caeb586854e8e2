// Stand-in for the host platform's FieldVerifier: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.verify;

public interface FieldVerifier {
}
