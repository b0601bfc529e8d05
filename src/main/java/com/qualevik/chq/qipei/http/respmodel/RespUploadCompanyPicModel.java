/*
 * Response returning one CompanyPicModel in companyPic alongside the inherited status fields.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.CompanyPicModel;

public class RespUploadCompanyPicModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public CompanyPicModel companyPic;

}
