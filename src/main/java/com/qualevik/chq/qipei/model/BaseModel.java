package com.qualevik.chq.qipei.model;

import com.b.a.j;

import java.io.Serializable;

/**
 * Keep serialVersionUID fixed so that instances serialized earlier can still be read.
 */
public abstract class BaseModel implements Serializable {

    private static final long serialVersionUID = 893815873172516926L;

    public String toJson() {
        return new j().a(this);
    }
}
