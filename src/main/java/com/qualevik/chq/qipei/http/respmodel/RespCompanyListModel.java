/*
 * Response listing CompanyModel entries in companys; the field is null until a list is assigned.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.CompanyModel;

import java.util.ArrayList;

public class RespCompanyListModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public ArrayList<CompanyModel> companys;

}
