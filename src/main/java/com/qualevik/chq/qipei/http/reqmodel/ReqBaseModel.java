/*
 * Common base for request bodies, holding the sequenceId that every request subclass inherits.
 */
package com.qualevik.chq.qipei.http.reqmodel;

import com.qualevik.chq.qipei.model.BaseModel;

public class ReqBaseModel extends BaseModel{

	 private static final long serialVersionUID = -4253698057887781995L;

	    public String sequenceId;

	    /**
	     * The no-argument form leaves sequenceId null.
	     */
	    public ReqBaseModel(){}

	    public ReqBaseModel(String sequenceId){
	        this.sequenceId = sequenceId;
	    }
}
