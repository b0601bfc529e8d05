/*
 * Serializable model base; toJson serializes the runtime subclass's fields using a new Gson each
 * call.
 */
package com.qualevik.chq.qipei.model;

import com.google.gson.Gson;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {

    private static final long serialVersionUID = 893815873172516926L;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
