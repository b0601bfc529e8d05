/*
 * Response wrapping one CompanyModel; its ORM-ignored products and pics lists still go into the
 * JSON.
 */
package com.qualevik.chq.qipei.http.respmodel;

import com.qualevik.chq.qipei.orm.CompanyModel;

public class RespCompanyModel extends RespBaseModel {

    private static final long serialVersionUID = -7173989944588986268L;

    public CompanyModel company;
}
