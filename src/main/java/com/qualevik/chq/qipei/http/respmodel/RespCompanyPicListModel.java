/*
 * Response listing CompanyPicModel entries in companyPics, each tied to a company by company_id.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.CompanyPicModel;

import java.util.ArrayList;

public class RespCompanyPicListModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public ArrayList<CompanyPicModel> companyPics;
}
