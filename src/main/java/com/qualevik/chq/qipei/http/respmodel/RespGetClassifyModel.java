/*
 * Response listing ClassifyModel entries; each can carry its details list, which the ORM does not
 * store.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.ClassifyModel;

import java.util.ArrayList;

public class RespGetClassifyModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public ArrayList<ClassifyModel> classifyModels;
}
