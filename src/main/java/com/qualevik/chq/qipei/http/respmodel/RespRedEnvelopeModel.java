/*
 * Response with one RedEnvelopeModel and an int choices, alongside respCode and respInfo.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.RedEnvelopeModel;

public class RespRedEnvelopeModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public RedEnvelopeModel redEnvelope;
    public int choices;
}
