/*
 * Response listing RedEnvelopeModel entries in redEnvelopes; the list is null until assigned.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.RedEnvelopeModel;

import java.util.ArrayList;

public class RespRedEnvelopeListModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public ArrayList<RedEnvelopeModel> redEnvelopes;
}
