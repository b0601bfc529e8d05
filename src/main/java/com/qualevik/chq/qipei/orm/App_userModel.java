/*
 * Maps to the app_user table; each public field becomes a column beside the inherited id.
 */
package com.qualevik.chq.qipei.orm;

import com.litesuits.orm.db.annotation.Table;

@Table("app_user")
public class App_userModel extends OrmBaseModel{

    private static final long serialVersionUID = -32558880898330420L;

    public String user_name;
    public String nickname;
    public String password;
    public String head;
    public int type;//帐号类型
    public int active;//激活等级
    /**
     * A float, so amounts are approximate.
     */
    public float balance;//余额
}
