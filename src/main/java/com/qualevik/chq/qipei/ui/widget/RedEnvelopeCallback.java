/*
 * Receives the red envelope once enough of the scratch layer is cleared.
 */
package com.qualevik.chq.qipei.ui.widget;

import com.qualevik.chq.qipei.orm.RedEnvelopeModel;

public interface RedEnvelopeCallback {
    void onRedEnvelope(RedEnvelopeModel model);
}
