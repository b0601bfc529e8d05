/*
 * Registration request: credentials, an int accountType, province, city and area fields, cityId,
 * pwd_notice and a company name, all in one flat object.
 */
package com.qualevik.chq.qipei.http.reqmodel;

public class ReqRegistModel extends ReqBaseModel {

    private static final long serialVersionUID = 8905285268894863771L;

    public String userName;
    public String password;
    public int accountType;
    public String province;
    public String area;
    public String city;
    public String cityId;
    public String pwd_notice;
    public String companyName;

}
