package com.qualevik.chq.qipei.http.respmodel;

import com.google.gson.Gson;
import com.qualevik.chq.qipei.model.BaseModel;

/**
 * Base response holding the respCode and respInfo status strings.
 */
public class RespBaseModel extends BaseModel{

	    private static final long serialVersionUID = 4194768069631247696L;

	    public String respCode;
	    public String respInfo;

	    /**
	     * Gson reads the runtime class, so each subclass's public fields are written too.
	     */
	    @Override
	    public String toJson() {
	       return new Gson().toJson(this);
	    }
}
